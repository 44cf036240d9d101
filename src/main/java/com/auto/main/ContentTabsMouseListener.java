/*
 * Forwards each mouse click, together with the MainFrame given to its constructor, to the static
 * MainFrame.contentTabsMouseClicked.
 */
package com.auto.main;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ContentTabsMouseListener extends MouseAdapter {
	private MainFrame frame;

	ContentTabsMouseListener(MainFrame m) {
		this.frame = m;
	}

	public final void mouseClicked(MouseEvent evt) {
		MainFrame.contentTabsMouseClicked(this.frame, evt);
	}
}
