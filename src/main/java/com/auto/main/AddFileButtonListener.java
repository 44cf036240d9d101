/*
 * Forwards each action event to MainFrame.addFileButtonActionPerformed, together with the frame
 * given at construction.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AddFileButtonListener implements ActionListener {
	private MainFrame frame;

	AddFileButtonListener(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.addFileButtonActionPerformed(this.frame, evt);
	}
}
