/*
 * Handles Test: checks the form, lists databases with the typed settings and reports success or
 * failure. The list is stored in the dialog, where OK can reuse it.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

final class TestButtonListener implements ActionListener
{
	private MySqlConnectDialog dialog;
	
	TestButtonListener(MySqlConnectDialog connectDialog)
	{
		dialog = connectDialog;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		// The password is taken exactly as typed, so leading or trailing spaces are kept; the
		// other values are trimmed before they are checked.
		dialog.host = dialog.hostField.getText().trim();
		dialog.port = dialog.portField.getText().trim();
		dialog.user = dialog.userField.getText().trim();
		dialog.password = dialog.passwordField.getText();
		dialog.database = dialog.databaseField.getText().trim();
		
		// Host, port and user must be non-empty after trimming, while password and database may be
		// blank. The first missing value is reported and the handler stops there.
		if ((dialog.host == null) || ("".equals(dialog.host)))
		{
			JOptionPane.showMessageDialog(null, "服务器不能为空！");
			return;
		}
		
		if ((dialog.port == null) || ("".equals(dialog.port)))
		{
			JOptionPane.showMessageDialog(null, "端口不能为空！");
			return;
		}
		
		if ((dialog.user == null) || ("".equals(dialog.user)))
		{
			JOptionPane.showMessageDialog(null, "用户名不能为空！");
			return;
		}
		
		dialog.connection = new a.DbConfig();
		dialog.connection.host(dialog.host);
		dialog.connection.port(dialog.port);
		dialog.connection.username(dialog.user);
		dialog.connection.password(dialog.password);
		dialog.connection.database(dialog.database);
		dialog.connection.databaseType("MySQL");
		dialog.connection.urlPrefix("jdbc:mysql://");
		dialog.connection.driverClassName("com.mysql.jdbc.Driver");
		
		c.DbMetadata myConnector = new c.DbMetadata(dialog.connection);
		try
		{
			dialog.results = myConnector.listDatabases();
		}
		catch (Exception e)
		{
		}
		System.out.println("size=" + dialog.results.size() + " name=" + dialog.results.get(0));
		
		// A single entry equal to "error" is treated as the failure signal from the listing. Any
		// other single name counts as success but is not passed to the main frame.
		if (dialog.results.size() == 1)
		{
			if (((String)dialog.results.get(0)).equals("error"))
			{
				JOptionPane.showMessageDialog(null, dialog.host + "连接失败！", "测试连接", JOptionPane.ERROR_MESSAGE);
				return;
			}
			else
			{
				JOptionPane.showMessageDialog(null, dialog.host + "连接成功！");
				return;
			}
		}
		else
		{
			// With two or more names, the list and config are also pushed to the main frame right
			// away, before OK is pressed.
			JOptionPane.showMessageDialog(null, dialog.host + "连接成功！");
			dialog.mainFrame.setDatabases(dialog.results);
			dialog.mainFrame.setDbConnection(dialog.connection);
			return;
		}
	}
}
