/*
 * Forwards each action event, together with the MainFrame given to its constructor, to the static
 * MainFrame.springItemActionPerformed.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SpringItemListener implements ActionListener {
	private MainFrame frame;

	SpringItemListener(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.springItemActionPerformed(this.frame, evt);
	}
}
