/*
 * Forwards each mouse click, together with the MainFrame given to its constructor, to the static
 * MainFrame.databaseTreeMouseClicked.
 */
package com.auto.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class DatabaseTreeMouseListener extends MouseAdapter {
	private MainFrame frame;

	DatabaseTreeMouseListener(MainFrame m) {
		this.frame = m;
	}

	public final void mouseClicked(MouseEvent evt) {
		MainFrame.databaseTreeMouseClicked(this.frame, evt);
	}
}
