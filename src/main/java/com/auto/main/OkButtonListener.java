/*
 * Handles OK in the MySQL dialog. It gets the database list, turns it into a one-level tree, and
 * hands the tree, the connection config and the list to the main frame before disposing the
 * dialog.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

final class OkButtonListener implements ActionListener
{
	private MySqlConnectDialog dialog;
	
	OkButtonListener(MySqlConnectDialog connectDialog)
	{
		dialog = connectDialog;
	}
	
	public final void actionPerformed(ActionEvent event)
	{
		// If an earlier Test click already stored a list, this block is skipped, and the fields
		// and config from that test are used unchanged.
		if (dialog.results == null)
		{
			dialog.host = dialog.hostField.getText().trim();
			dialog.port = dialog.portField.getText().trim();
			dialog.user = dialog.userField.getText().trim();
			dialog.password = dialog.passwordField.getText();
			dialog.database = dialog.databaseField.getText().trim();
			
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
				// A failed listing leaves results null and the dialog open, with no message shown,
				// so OK can be pressed again.
				return;
			}
		}
		
		DefaultMutableTreeNode root = new DefaultMutableTreeNode(dialog.hostField.getText() + "(Mysql)");
		
		for (int i = 0; i < dialog.results.size(); i++)
		{
			DefaultMutableTreeNode dataBase = new DefaultMutableTreeNode(dialog.results.elementAt(i));
			
			root.add(dataBase);
		}
		
		DefaultTreeModel model = new DefaultTreeModel(root);
		
		System.out.println(MainFrame.defaultWidth);
		dialog.mainFrame.setDatabaseTreeModel(model);
		dialog.mainFrame.setDbConnection(dialog.connection);
		dialog.mainFrame.setDatabases(dialog.results);
		// The dialog is disposed only after the main frame has been updated, which ends the modal
		// wait in the code that showed it.
		dialog.dispose();
	}
}
