package com.auto.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Overrides clicks only; other mouse events keep MouseAdapter's empty handlers.
 */
final class U extends MouseAdapter {
	private MainFrame frame;

	U(MainFrame m) {
		this.frame = m;
	}

	public final void mouseClicked(MouseEvent evt) {
		MainFrame.projectTreeMouseClicked(this.frame, evt);
	}
}
