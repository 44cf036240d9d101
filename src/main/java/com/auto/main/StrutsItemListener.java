/*
 * Forwards each action event to the static MainFrame.strutsItemActionPerformed, handing over the
 * frame given to the constructor so the handler acts on it.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StrutsItemListener implements ActionListener {
	private MainFrame frame;

	StrutsItemListener(MainFrame m) {
		this.frame = m;
	}

	public final void actionPerformed(ActionEvent evt) {
		MainFrame.strutsItemActionPerformed(this.frame, evt);
	}
}
