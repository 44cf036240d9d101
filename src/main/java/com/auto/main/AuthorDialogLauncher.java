/*
 * Shows the modal author dialog on a new frame, and ends the program once that dialog starts
 * closing.
 */
package com.auto.main;

import javax.swing.JFrame;

// 信息对话框的打开关闭
final class AuthorDialogLauncher implements Runnable
{
	public final void run()
	{
		JDialog_Author author = new JDialog_Author(new JFrame(), true);
		author.addWindowListener(new ExitOnCloseListener(this));
		author.setVisible(true);
	}
}
