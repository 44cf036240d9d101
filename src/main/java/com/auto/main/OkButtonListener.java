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
	
	/**
	 * Builds a tree with the host as root and one child per result entry. It hands the tree to the
	 * main frame and closes the dialog.
	 */
	public final void actionPerformed(ActionEvent event)
	{
		// Reuses results from an earlier test. Otherwise it reads the form and connects without
		// the empty-field checks the test button makes.
		if (dialog.results == null)
		{
			dialog.host = dialog.hostField.getText().trim();
			dialog.port = dialog.portField.getText().trim();
			dialog.user = dialog.userField.getText().trim();
			dialog.password = dialog.passwordField.getText();
			dialog.database = dialog.databaseField.getText().trim();
			
			dialog.connection = new a.a_2();
			dialog.connection.Users(dialog.host);
			dialog.connection.Administrator(dialog.port);
			dialog.connection.Autojava2(dialog.user);
			dialog.connection.Documents(dialog.password);
			dialog.connection.NetBeansProjects(dialog.database);
			dialog.connection.dist("MySQL");
			dialog.connection.C("jdbc:mysql://");
			dialog.connection.injars("com.mysql.jdbc.Driver");
			
			c.b_2 myConnector = new c.b_2(dialog.connection);
			try
			{
				dialog.results = myConnector.injars();
			}
			catch (Exception e)
			{
				// On failure the dialog stays open and nothing reaches the main frame.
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
		
		System.out.println(MainFrame.dist);
		dialog.mainFrame.injars(model);
		dialog.mainFrame.injars(dialog.connection);
		dialog.mainFrame.injars(dialog.results);
		dialog.dispose();
	}
}
