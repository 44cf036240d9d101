/*
 * Builds the modal main dialog over a new JFrame, attaches DialogCloser so closing it exits, then
 * shows it.
 */
package com.auto.main;

import javax.swing.JFrame;

/**
 * 对话框启动者
 */

final class DialogLauncher implements Runnable {
	public final void run() {
		//实例化一个对话框
		JDialog_Struts dialog = new JDialog_Struts(new JFrame(), true);
		//加入窗口关闭事件监听器
		dialog.addWindowListener(new DialogCloser(this));
		//设置可视
		dialog.setVisible(true);
	}
}
