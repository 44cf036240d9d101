/*
 * Sends each action event to the static JDialog_Spring.handleAction with the dialog given at
 * construction; the dialog field is set once and never reassigned here.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SpringDialogActionListener implements ActionListener {
	SpringDialogActionListener(final JDialog_Spring spring) {
		dialog = spring;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		JDialog_Spring.handleAction(dialog, e);
	}

	private JDialog_Spring dialog;
}
