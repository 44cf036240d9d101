/*
 * Hands each action event to the static MainFrame.deleteButtonActionPerformed, passing the frame
 * stored at construction as the frame to act on.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DeleteButtonListener implements ActionListener {
	private MainFrame frame;

	DeleteButtonListener(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.deleteButtonActionPerformed(this.frame, evt);
	}
}
