/*
 * Passes each hyperlink event, of any event type, to the static MainFrame.homePaneHyperlinkUpdate
 * with the frame kept from construction; the handler decides which events matter.
 */
package com.auto.main;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

final class HomePaneHyperlinkListener implements HyperlinkListener {
	private MainFrame frame;

	HomePaneHyperlinkListener(MainFrame m) {
		this.frame = m;
	}

	public final void hyperlinkUpdate(HyperlinkEvent evt) {
		MainFrame.homePaneHyperlinkUpdate(this.frame, evt);
	}
}
