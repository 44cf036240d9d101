/*
 * Shows a modal window where the user picks a database kind and then moves on to that kind's
 * connection dialog. The three radio buttons share one ButtonGroup, so at most one is selected.
 * Only MySQL can be picked with the mouse, because the other two are disabled. Next hides this
 * window and then opens MySqlConnectDialog or SqlserverDialog, each centred on mainFrame. Cancel
 * hides the window without disposing it, while the title-bar close button disposes it.
 */
package com.auto.main;

import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;

final class DatabaseSelectDialog extends JDialog {

	private JButton cancelButton;
	private JPanel dbPanel;
	private JButton nextButton;
	/**
	 * Owner of this dialog and of whichever connection dialog Next opens; Next centres that dialog
	 * on it.
	 */
	MainFrame mainFrame;
	JRadioButton mysqlRadio;
	JRadioButton sqlServerRadio;
	private JRadioButton oracleRadio;

	/**
	 * The modal argument is never read: super always receives true, so showing this dialog blocks
	 * its caller until the dialog is hidden or disposed.
	 */
	public DatabaseSelectDialog(MainFrame mainFrame, boolean modal) {
		super(mainFrame, true);
		this.mainFrame = mainFrame;
		initComponents();
	}

	private void initComponents() {
		dbPanel = new JPanel();
		mysqlRadio = new JRadioButton();
		sqlServerRadio = new JRadioButton();
		oracleRadio = new JRadioButton();
		nextButton = new JButton();
		cancelButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("选择数据库");
		setBounds(new Rectangle(0, 0, 0, 0));
		setResizable(false);

		dbPanel.setBorder(BorderFactory.createTitledBorder("数据库"));
		// MySQL starts selected and the other two start disabled, so a user can only proceed with
		// MySQL, and Next never runs with an empty selection from the user's side.
		mysqlRadio.setSelected(true);
		mysqlRadio.setText("MySQL");
		sqlServerRadio.setText("SQL Server");
		sqlServerRadio.setEnabled(false);
		oracleRadio.setText("Oracle");
		oracleRadio.setEnabled(false);

		GroupLayout dbPanelLayout = new GroupLayout(dbPanel);
		dbPanel.setLayout(dbPanelLayout);
		// Horizontally the three radios share one left edge 60 px in from the panel border, with a
		// trailing gap of at least 64 px that absorbs any extra width.
		dbPanelLayout.setHorizontalGroup(dbPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				dbPanelLayout.createSequentialGroup().addGap(60, 60, 60)
						.addGroup(
								dbPanelLayout
										.createParallelGroup(
												GroupLayout.Alignment.LEADING)
										.addComponent(oracleRadio)
										.addComponent(sqlServerRadio)
										.addComponent(mysqlRadio))
						.addContainerGap(64, Short.MAX_VALUE)));
		// Vertically a stretchable gap comes first, so extra height pushes the radios to the
		// bottom of the panel, separated by the look-and-feel's unrelated spacing.
		dbPanelLayout.setVerticalGroup(dbPanelLayout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				dbPanelLayout.createSequentialGroup().addContainerGap(
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(mysqlRadio)
		.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(sqlServerRadio)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(oracleRadio)));

		// The group makes selection exclusive, so at most one of the branches in
		// nextButtonActionPerformed can run on a single press.
		ButtonGroup buttonGroup = new ButtonGroup();
		buttonGroup.add(mysqlRadio);
		buttonGroup.add(sqlServerRadio);
		buttonGroup.add(oracleRadio);

		nextButton.setFont(new Font("宋体", Font.PLAIN, 12));
		nextButton.setText("下一步");
		nextButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				nextButtonActionPerformed(evt);
			}
		});

		cancelButton.setFont(new Font("宋体", Font.PLAIN, 12));
		cancelButton.setText("取消");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				cancelButtonActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The trailing-aligned row places Next (89 px) and Cancel (71 px) 1 px apart against the
		// right edge, and the panel sits left-aligned above them.
		layout
				.setHorizontalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.TRAILING)
														.addGroup(
																layout
																		.createSequentialGroup()
																		.addContainerGap(
																				94,
																				Short.MAX_VALUE)
																		.addComponent(
																				nextButton,
																				GroupLayout.PREFERRED_SIZE,
																				89,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(
																				1,
																				1,
																				1)
																		.addComponent(
																				cancelButton,
																				GroupLayout.PREFERRED_SIZE,
																				71,
																				GroupLayout.PREFERRED_SIZE))
														.addGroup(
																GroupLayout.Alignment.LEADING,
																layout
																		.createSequentialGroup()
																		.addContainerGap()
																		.addComponent(
																				dbPanel,
																				GroupLayout.PREFERRED_SIZE,
																				GroupLayout.DEFAULT_SIZE,
																				GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(35, Short.MAX_VALUE)));
		// The panel starts 6 px from the top, and both buttons share a baseline in the row below
		// it.
		layout
				.setVerticalGroup(layout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								layout
										.createSequentialGroup()
										.addGap(6, 6, 6)
										.addComponent(dbPanel,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												layout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																nextButton)
														.addComponent(
																cancelButton))
										.addContainerGap(24, Short.MAX_VALUE)));
	}

	/**
	 * Hides the dialog but keeps the instance, unlike the window's close button, which disposes it
	 * under DISPOSE_ON_CLOSE.
	 */
	private void cancelButtonActionPerformed(ActionEvent evt) {
		setVisible(false);
	}

	private void nextButtonActionPerformed(ActionEvent evt) {
		if(mysqlRadio.isSelected()){
			MySqlConnectDialog dialog=null;
			dialog=new MySqlConnectDialog(mainFrame, true);
			// This dialog is hidden before the modal child is shown, because the child's
			// setVisible(true) blocks until the child closes; in this order the selector is not
			// left on screen behind it.
			this.setVisible(false);
			dialog.setLocationRelativeTo(mainFrame);
			dialog.setVisible(true);
		}
		// Reached only when sqlServerRadio is selected. The disabled button prevents that by
		// mouse, but the field is package-visible, so other code in com.auto.main can change it.
		if(sqlServerRadio.isSelected()){
			SqlserverDialog dialog=null;
			dialog=new SqlserverDialog(mainFrame, true);
			this.setVisible(false);
			dialog.setLocationRelativeTo(mainFrame);
			dialog.setVisible(true);
		}
	}

}
