/*
 * Ends the whole program with exit status 0 as soon as the user closes the dialog; the launcher
 * passed to the constructor is not kept.
 */
package com.auto.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * 对话框关闭器
 */

final class DialogCloser extends WindowAdapter {
	DialogCloser(DialogLauncher dialogLauncher) {
	}
	public final void windowClosing(WindowEvent e) {
		//单击关闭键后直接退出程序
		System.exit(0);
	}
}
