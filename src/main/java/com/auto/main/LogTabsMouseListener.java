/*
 * Reacts only to mouse clicks, forwarding them with the stored frame to
 * MainFrame.logTabsMouseClicked; other mouse events keep MouseAdapter's empty handlers.
 */
package com.auto.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class LogTabsMouseListener extends MouseAdapter {
	private MainFrame frame;

	LogTabsMouseListener(MainFrame m) {
		this.frame = m;
	}

	public final void mouseClicked(MouseEvent evt) {
		MainFrame.logTabsMouseClicked(this.frame, evt);
	}
}
