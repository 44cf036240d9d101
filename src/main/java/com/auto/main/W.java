package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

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
		MainFrame.homePaneHyperlinkUpdate(this.frame, evt);
	}
}

/**
 * Hands each action event, with the dialog given at construction, to JDialog_Spring.handleAction.
 */
final class w implements ActionListener {
	w(final JDialog_Spring spring) {
		dialog = spring;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		JDialog_Spring.handleAction(dialog, e);
	}

	private JDialog_Spring dialog;
}
