/*
 * Ends the JVM with status 0 when the Hibernater dialog's window begins closing, so the process
 * stops with it.
 */
package com.auto.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class HibernaterExitListener extends WindowAdapter
{
	HibernaterExitListener(HibernaterDialogLauncher launcher)
	{
	}
	
	public final void windowClosing(WindowEvent event)
	{
		System.exit(0);
	}
}
