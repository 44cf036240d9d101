/*
 * Builds the modal MySQL connection form: a logo strip, a titled panel of host, port, user,
 * password and database fields, and Test, OK and Cancel buttons. The dialog has no event logic of
 * its own. Its package-visible fields are shared state for the three button listeners, which read
 * the text fields, store trimmed copies in the string fields, build a connection config and keep
 * the database list in results. OK hands that list and config to the owning main frame and
 * disposes the dialog, while Cancel only hides it.
 */
package com.auto.main;

import java.awt.Color;
import java.awt.Font;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

final class MySqlConnectDialog extends JDialog
{
	/**
	 * The owning frame. The Test and OK listeners push the database list and connection config
	 * into it.
	 */
	MainFrame mainFrame;
	
	private JPanel logoPanel;
	private JLabel logoLabel;

	private JPanel mysqlPanel;
	private JLabel hostLabel;
	private JLabel userLabel;
	private JLabel passwordLabel;
	private JLabel databaseLabel;
	
	/**
	 * These fields are package-visible so the listeners can read the typed values directly.
	 */
	JTextField hostField;
	JTextField portField;
	JTextField userField;
	JPasswordField passwordField;
	JTextField databaseField;
	private JLabel portLabel;
	
	private JButton testButton;
	private JButton okButton;
	private JButton cancelButton;
	
	/**
	 * Copies of the field text taken by whichever listener ran last. All except the password are
	 * trimmed.
	 */
	String host, port, user, password, database;
	
	/**
	 * Stays null until Test or OK builds a config from the fields, and OK passes it on to the main
	 * frame.
	 */
	a.DbConfig connection = null;
	
	/**
	 * Database names from the last listing. OK queries only while this is null, so a list stored
	 * by an earlier Test is reused without reading the fields again.
	 */
	Vector results = null;

	/**
	 * Passing true to the superclass makes the dialog modal over the frame, so setVisible(true)
	 * blocks its caller until the dialog is hidden or disposed.
	 */
	public MySqlConnectDialog(MainFrame frame, boolean modal)
	{
		super(frame, true);
		mainFrame = frame;
		setTitle("MySQL 连接向导");
		
		logoPanel = new JPanel();
		logoLabel = new JLabel();
		mysqlPanel = new JPanel();
		hostLabel = new JLabel();
		userLabel = new JLabel();
		passwordLabel = new JLabel();
		databaseLabel = new JLabel();
		hostField = new JTextField();
		portLabel = new JLabel();
		portField = new JTextField();
		userField = new JTextField();
		databaseField = new JTextField();
		passwordField = new JPasswordField();
		testButton = new JButton();
		okButton = new JButton();
		cancelButton = new JButton();

		// The window's close box disposes the dialog, whereas Cancel only hides it.
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		logoPanel.setBackground(new Color(255, 255, 255));

		// The logo is looked up from the classpath root, so the image has to be packaged under
		// /img.
		logoLabel.setIcon(new ImageIcon(getClass().getResource("/img/logo-mysql-110x57.png")));

		GroupLayout logoPanelLayout = new GroupLayout(logoPanel);
		logoPanel.setLayout(logoPanelLayout);
		// The logo sits 19 px from the left at a fixed width of 127 px. The trailing gap prefers
		// 290 px and takes up any extra width.
		logoPanelLayout.setHorizontalGroup(
			logoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(logoPanelLayout.createSequentialGroup()
				.addGap(19, 19, 19)
				.addComponent(logoLabel, GroupLayout.PREFERRED_SIZE, 127, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(290, Short.MAX_VALUE)));
		// Vertically, the label stretches to fill the space between the default container margins.
		logoPanelLayout.setVerticalGroup(
			logoPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(logoPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(logoLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addContainerGap()));

		mysqlPanel.setBorder(BorderFactory.createTitledBorder(null, "MySQL", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("宋体", Font.PLAIN, 13)));

		hostLabel.setText("MySQL Host:");

		userLabel.setText("用户名:");

		passwordLabel.setText("密码:");

		databaseLabel.setText("数据库:");

		// The defaults point at a local server on the standard MySQL port. The database field
		// starts empty, which the Test check allows.
		hostField.setText("127.0.0.1");

		portLabel.setText("端口:");

		portField.setText("3306");

		userField.setText("root");

		passwordField.setText("123456");

		GroupLayout mysqlPanelLayout = new GroupLayout(mysqlPanel);
		mysqlPanel.setLayout(mysqlPanelLayout);
		// The panel has two columns: labels right-aligned against each other, then the fields. The
		// field group is not resizable, so the user, password and database fields take the width
		// of the widest row. That row is the host row, made of the 166 px host field, the port
		// label and the 46 px port field.
		mysqlPanelLayout.setHorizontalGroup(
			mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(mysqlPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
					.addComponent(hostLabel)
					.addComponent(databaseLabel)
					.addComponent(passwordLabel)
					.addComponent(userLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addGroup(mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
					.addComponent(databaseField)
					.addComponent(passwordField)
					.addComponent(userField)
					.addGroup(mysqlPanelLayout.createSequentialGroup()
						.addComponent(hostField, GroupLayout.PREFERRED_SIZE, 166, GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(portLabel)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(portField, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Each row is a baseline-aligned group, so label text lines up with field text. The port
		// label and port field share the host row.
		mysqlPanelLayout.setVerticalGroup(
			mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(mysqlPanelLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(hostLabel)
					.addComponent(hostField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(portField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(portLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(userField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(userLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(passwordField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(passwordLabel))
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(mysqlPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
					.addComponent(databaseField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addComponent(databaseLabel))
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Only the accessible name changes here; the visible label text stays as set above.
		hostLabel.getAccessibleContext().setAccessibleName("MySQL");

		testButton.setFont(new Font("宋体", Font.PLAIN, 13));
		testButton.setText("测试");
		// Test, OK and Cancel each get a listener that holds this dialog, and through it they
		// reach the fields and the shared state.
		testButton.addActionListener(new TestButtonListener(this));

		okButton.setFont(new Font("宋体", Font.PLAIN, 13));
		okButton.setText("确定");
		okButton.addActionListener(new OkButtonListener(this));

		cancelButton.setFont(new Font("宋体", Font.PLAIN, 13));
		cancelButton.setText("取消");
		cancelButton.addActionListener(new CancelButtonListener(this));

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The button row is right-aligned. It runs as follows: a 30 px lead-in, Test, a gap of at
		// least 175 px that grows with the width, OK at 71 px, 7 px, Cancel at 70 px, then 22 px.
		layout.setHorizontalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addComponent(logoPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
			.addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
				.addGap(30, 30, 30)
				.addComponent(testButton)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 175, Short.MAX_VALUE)
				.addComponent(okButton, GroupLayout.PREFERRED_SIZE, 71, GroupLayout.PREFERRED_SIZE)
				.addGap(7, 7, 7)
				.addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 70, GroupLayout.PREFERRED_SIZE)
				.addGap(22, 22, 22))
			.addGroup(layout.createSequentialGroup()
				.addGap(10, 10, 10)
				.addComponent(mysqlPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		// Below the logo and the field panel, Test and the OK/Cancel pair sit in parallel
		// branches. Test's branch has a stretchable gap of at least 9 px, and OK and Cancel share
		// a baseline.
		layout.setVerticalGroup(
			layout.createParallelGroup(GroupLayout.Alignment.LEADING)
			.addGroup(layout.createSequentialGroup()
				.addComponent(logoPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(mysqlPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 9, Short.MAX_VALUE)
						.addComponent(testButton)
						.addContainerGap())
					.addGroup(layout.createSequentialGroup()
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(cancelButton)
							.addComponent(okButton))
						.addContainerGap()))));

		// Sizes the dialog to the preferred sizes of the layouts set above, so it has to run after
		// them.
		pack();
	}
}
