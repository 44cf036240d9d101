package com.auto.main;

import javax.swing.JFrame;

final class SpringDialogLauncher implements Runnable {
	@Override
	public final void run() {
		JDialog_Spring ds = new JDialog_Spring(new JFrame(), true);
		// Closing the dialog's window ends the whole process, through SpringExitListener.
		ds.addWindowListener(new SpringExitListener(this));
		ds.setVisible(true);
	}
}
