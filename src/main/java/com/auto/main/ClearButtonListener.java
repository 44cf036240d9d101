/*
 * Forwards each action event, together with the MainFrame given to its constructor, to the static
 * MainFrame.clearButtonActionPerformed.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearButtonListener implements ActionListener {
	private MainFrame frame;

	ClearButtonListener(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.clearButtonActionPerformed(this.frame, evt);
	}
}
