package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 对话框动作监听器
 */

final class DialogActionListener implements ActionListener {
	private JDialog_Struts dialog; //联系的对话框
	DialogActionListener(final JDialog_Struts dialog) {
		this.dialog = dialog; //获取联系的对话框
	}
	/**
	 * Every event is passed unchanged to the dialog through JDialog_Struts.handleAction.
	 */
	public final void actionPerformed(ActionEvent e) {
		//利用对话框按钮控制方法进行控制
		JDialog_Struts.handleAction(this.dialog, e);
	}
}
