/*
 * Ends the whole program with exit status zero as soon as a listened-to window starts closing.
 */
package com.auto.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class SpringExitListener extends WindowAdapter {
	SpringExitListener(final SpringDialogLauncher launcher) {

	}

	@Override
	public final void windowClosing(final WindowEvent e) {
		System.exit(0);
	}
}
