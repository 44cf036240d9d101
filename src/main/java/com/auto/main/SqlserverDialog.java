package com.auto.main;

import javax.swing.JDialog;

/**
 * SQL Server connection step. DatabaseSelectDialog keeps its radio button disabled, and the rest of
 * the program handles MySQL only, so this dialog holds nothing but its title.
 */
final class SqlserverDialog extends JDialog {

	public SqlserverDialog(MainFrame frame, boolean modal) {
		super(frame, true);
		setTitle("SQL Server 连接向导");
	}
}
