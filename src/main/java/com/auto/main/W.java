package com.auto.main;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Every hyperlink event, including entered and exited, goes to MainFrame.
 */
final class W implements HyperlinkListener {
	private MainFrame frame;

	W(MainFrame m) {
		this.frame = m;
	}

	public final void hyperlinkUpdate(HyperlinkEvent evt) {
		MainFrame.access$700(this.frame, evt);
	}
}
