/*
 * Routes each action event to the static MainFrame.hibernateItemActionPerformed, together with the
 * frame captured by the constructor, so the handler knows its frame.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class HibernateItemListener implements ActionListener {
	private MainFrame frame;

	HibernateItemListener(MainFrame f) {
		this.frame = f;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.hibernateItemActionPerformed(this.frame, evt);
	}
}
