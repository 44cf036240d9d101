/*
 * Switches to the Windows look and feel when MainFrame.getOsType() returns "windows", ignoring any
 * failure, then creates and shows a new MainFrame.
 */
package com.auto.main;

import javax.swing.UIManager;

final class MainFrameLauncher implements Runnable {
	public final void run() {
		String windows;
		if ((windows = MainFrame.getOsType()).equals("windows")) {
			try {
				UIManager.setLookAndFeel("com.sun.java.swing.plaf.windows.WindowsLookAndFeel");
			} catch (Exception e) {
			}
		}
		new MainFrame().setVisible(true);
	}
}
