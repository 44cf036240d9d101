/*
 * Forwards each action event to the static MainFrame.databaseButtonActionPerformed, along with the
 * frame given at construction, so that handler acts on that frame.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DatabaseButtonListener implements ActionListener {
	private MainFrame frame;

	DatabaseButtonListener(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.databaseButtonActionPerformed(this.frame, evt);
	}
}
