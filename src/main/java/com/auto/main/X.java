package com.auto.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JFrame;

/**
 * Handles clicks only; other mouse events fall to MouseAdapter's no-ops.
 */
final class X extends MouseAdapter {
	private MainFrame frame;

	X(MainFrame m) {
		this.frame = m;
	}

	public final void mouseClicked(MouseEvent evt) {
		MainFrame.logTabsMouseClicked(this.frame, evt);
	}
}

final class x implements Runnable {
	@Override
	public final void run() {
		JDialog_Spring ds = new JDialog_Spring(new JFrame(), true);
		// Closing the dialog's window ends the whole process, through y.
		ds.addWindowListener(new y(this));
		ds.setVisible(true);
	}
}
