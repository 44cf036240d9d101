package com.auto.main;

import javax.swing.JFrame;

final class x implements Runnable {
	@Override
	public final void run() {
		JDialog_Spring ds = new JDialog_Spring(new JFrame(), true);
		// Closing the dialog's window ends the whole process, through y.
		ds.addWindowListener(new y(this));
		ds.setVisible(true);
	}
}
