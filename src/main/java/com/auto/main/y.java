package com.auto.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class y extends WindowAdapter {
	y(final x xTest) {

	}

	@Override
	public final void windowClosing(final WindowEvent e) {
		// Exits the JVM with status 0, ending every other window too.
		System.exit(0);
	}
}
