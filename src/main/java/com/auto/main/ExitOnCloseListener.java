/*
 * Ends the whole JVM with status 0 as soon as the window it watches starts closing.
 */
package com.auto.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ExitOnCloseListener extends WindowAdapter
{
	ExitOnCloseListener(AuthorDialogLauncher launcher)
	{
	}
	
	public final void windowClosing(WindowEvent event)
	{
		System.exit(0);
	}
}
