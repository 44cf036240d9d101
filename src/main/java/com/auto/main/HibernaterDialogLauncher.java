/*
 * Shows the modal Hibernater dialog on a new frame, and ends the program once that dialog starts
 * closing.
 */
package com.auto.main;

import javax.swing.JFrame;

final class HibernaterDialogLauncher implements Runnable
{
	public final void run()
	{
		JDialog_Hibernater hibernater = new JDialog_Hibernater(new JFrame(), true);
		hibernater.addWindowListener(new HibernaterExitListener(this));
		hibernater.setVisible(true);
	}
}
