package com.auto.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Handles clicks only; other mouse events fall to MouseAdapter's no-ops.
 */
final class X extends MouseAdapter {
	private MainFrame frame;

	X(MainFrame m) {
		this.frame = m;
	}

	public final void mouseClicked(MouseEvent evt) {
		MainFrame.access$800(this.frame, evt);
	}
}
