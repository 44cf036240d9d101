/*
 * Forwards each action event from its button to JDialog_Hibernater.handleAction, together with the
 * dialog it was built with, and keeps no state of its own beyond that dialog.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class TestConnectionListener implements ActionListener
{
	private JDialog_Hibernater dialog;
	
	TestConnectionListener(JDialog_Hibernater hibernater)
	{
		dialog = hibernater;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		// 交给对话框自身处理
		JDialog_Hibernater.handleAction(dialog, event);
	}
}
