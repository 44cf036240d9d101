package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Holds only the frame; the work is done in MainFrame.
 */
final class N implements ActionListener {
	private MainFrame frame;

	N(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.springItemActionPerformed(this.frame, evt);
	}
}
