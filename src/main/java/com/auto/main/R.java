package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class R implements ActionListener {
	private MainFrame frame;

	R(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.addFileButtonActionPerformed(this.frame, evt);
	}
}
