/*
 * Hides the connection dialog when Cancel is pressed. It does not dispose the dialog or clear any
 * values the other listeners have stored in it.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelButtonListener implements ActionListener
{
	private MySqlConnectDialog dialog;
	
	CancelButtonListener(MySqlConnectDialog connectDialog)
	{
		dialog = connectDialog;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		dialog.setVisible(false);
	}
}
