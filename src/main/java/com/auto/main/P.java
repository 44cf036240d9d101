package com.auto.main;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

final class P implements Runnable {
	public final void run() {
		String windows;
		// Only the "windows" setting changes look and feel; if unsupported, the default stays and
		// the frame still opens.
		if ((windows = MainFrame.getLookAndFeelName()).equals("windows")) {
			try {
				UIManager.setLookAndFeel(new WindowsLookAndFeel());
			} catch (UnsupportedLookAndFeelException e) {
			}
		}
		new MainFrame().setVisible(true);
	}
}
