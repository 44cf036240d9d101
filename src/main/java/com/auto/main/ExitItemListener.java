/*
 * Forwards each action event, together with the MainFrame given to its constructor, to the static
 * MainFrame.exitItemActionPerformed.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ExitItemListener implements ActionListener {
	private MainFrame frame;

	ExitItemListener(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.exitItemActionPerformed(this.frame, evt);
	}
}
