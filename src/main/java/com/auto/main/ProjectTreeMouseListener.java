/*
 * Forwards each mouse click, together with the MainFrame given to its constructor, to the static
 * MainFrame.projectTreeMouseClicked.
 */
package com.auto.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ProjectTreeMouseListener extends MouseAdapter {
	private MainFrame frame;

	ProjectTreeMouseListener(MainFrame m) {
		this.frame = m;
	}

	public final void mouseClicked(MouseEvent evt) {
		MainFrame.projectTreeMouseClicked(this.frame, evt);
	}
}
