/*
 * Forwards each action event, together with the MainFrame given to its constructor, to the static
 * MainFrame.aboutItemActionPerformed.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutItemListener implements ActionListener {
	private MainFrame frame;

	AboutItemListener(MainFrame f) {
		this.frame = f;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.aboutItemActionPerformed(this.frame, evt);
	}
}
