/*
 * Collects a new project from the user and records it in mainFrame's project list and project
 * tree. Picking a database in the combo loads that database's table names into the left list. The
 * four arrow buttons move entries to and from the right list by installing new list models rather
 * than editing models in place. The 完成 handler checks name, path, chosen tables and name
 * uniqueness before it builds the tree node and the a.NamedItem. The left list stays empty until
 * the user first picks in the combo.
 */
package com.auto.main;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public final class NewProjectDialog extends JDialog {

	private JButton addAllButton;
	private JButton addOneButton;
	private JButton cancelButton;
	private JButton chooseButton;
	JComboBox databaseCombo;
	private JLabel databaseLabel;
	private JPanel dataPanel;
	private JButton okButton;
	private JButton removeAllButton;
	private JButton removeOneButton;
	private JLabel projectPathLabel;
	private JLabel projectNameLabel;
	private JPanel namePanel;
	JList selectedList;
	private JScrollPane selectedScroll;
	JList tableList;
	private JScrollPane tableScroll;
	JTextField projectPathField;
	JTextField projectNameField;

	/**
	 * Filled from mainFrame in the constructor; initComponents calls toArray on it, so it must be
	 * non-null before that call.
	 */
	private Vector databases = null;
	/**
	 * Replaced by a new a.NamedItem on each 完成 press that passes the three input checks. It is added to
	 * mainFrame.getProjects() only if the name check also passes.
	 */
	a.NamedItem project;
	MainFrame mainFrame;

	public NewProjectDialog(MainFrame mainFrame, boolean modal) {
		super(mainFrame, true);
		this.mainFrame = mainFrame;
		databases = mainFrame.getDatabases();
		// Runs after databases is assigned, because the combo model is built from that vector
		// here.
		initComponents();
	}

	private void initComponents() {
		dataPanel = new JPanel();
		databaseLabel = new JLabel();
		databaseCombo = new JComboBox();
		tableScroll = new JScrollPane();
		tableList = new JList();
		selectedScroll = new JScrollPane();
		selectedList = new JList();
		addAllButton = new JButton();
		addOneButton = new JButton();
		removeAllButton = new JButton();
		removeOneButton = new JButton();
		namePanel = new JPanel();
		projectNameLabel = new JLabel();
		projectPathLabel = new JLabel();
		projectNameField = new JTextField();
		projectPathField = new JTextField();
		chooseButton = new JButton();
		okButton = new JButton();
		cancelButton = new JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("新建项目");
		dataPanel.setBorder(BorderFactory.createTitledBorder("选择数据"));
		databaseLabel.setText("数据库：");
		// The combo receives a snapshot array of the vector's current elements, so later additions
		// to the vector do not appear in it.
		databaseCombo.setModel(new DefaultComboBoxModel(databases.toArray()));
		// The listener is attached after the model is set, so the initial selection does not load
		// any tables; the user has to pick in the combo first.
		databaseCombo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				databaseComboActionPerformed(evt);
			}
		});
		tableScroll.setViewportView(tableList);
		selectedScroll.setViewportView(selectedList);

		addOneButton.setFont(new Font("宋体", Font.PLAIN, 13));
		addOneButton.setText(">");
		addOneButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				addOneButtonActionPerformed(evt);
			}
		});

		addAllButton.setFont(new Font("宋体", Font.PLAIN, 13));
		addAllButton.setText(">>");
		addAllButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				addAllButtonActionPerformed(evt);
			}
		});

		removeAllButton.setFont(new Font("宋体", Font.PLAIN, 13));
		removeAllButton.setText("<<");
		removeAllButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				removeAllButtonActionPerformed(evt);
			}
		});

		removeOneButton.setFont(new Font("宋体", Font.PLAIN, 13));
		removeOneButton.setText("<");
		removeOneButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				removeOneButtonActionPerformed(evt);
			}
		});

		GroupLayout dataPanelLayout = new GroupLayout(dataPanel);
		dataPanel.setLayout(dataPanelLayout);
		// The first row holds the label and a combo that stretches to the row width. The second
		// row holds the left list (153 px), the arrow column and the right list (170 px), with 18
		// px gaps on each side of the arrow column; the arrow buttons stretch to a common width.
		dataPanelLayout
				.setHorizontalGroup(dataPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								dataPanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												dataPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
														.addGroup(
																dataPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				databaseLabel)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				databaseCombo,
																				0,
																				-1,
																				Short.MAX_VALUE))
														.addGroup(
																dataPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				tableScroll,
																				GroupLayout.PREFERRED_SIZE,
																				153,
																				GroupLayout.PREFERRED_SIZE)
																		.addGap(18,
																				18,
																				18)
																		.addGroup(
																				dataPanelLayout
																						.createParallelGroup(
																								GroupLayout.Alignment.LEADING,
																								false)
																						.addComponent(
																								addOneButton,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								addAllButton,
																								GroupLayout.DEFAULT_SIZE,
																								53,
																								Short.MAX_VALUE)
																						.addComponent(
																								removeAllButton,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE)
																						.addComponent(
																								removeOneButton,
																								GroupLayout.DEFAULT_SIZE,
																								GroupLayout.DEFAULT_SIZE,
																								Short.MAX_VALUE))
																		.addGap(18,
																				18,
																				18)
																		.addComponent(
																				selectedScroll,
																				GroupLayout.PREFERRED_SIZE,
																				170,
																				GroupLayout.PREFERRED_SIZE)))
										.addContainerGap(39, Short.MAX_VALUE)));
		// The arrow buttons stack at the top of the middle column with 28 px below them, while
		// both lists take a preferred height of 157 px and may grow.
		dataPanelLayout
				.setVerticalGroup(dataPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								dataPanelLayout
										.createSequentialGroup()
										.addGroup(
												dataPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																databaseCombo,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																databaseLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												dataPanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																dataPanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				addOneButton)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				addAllButton)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				removeAllButton)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				removeOneButton)
																		.addGap(28,
																				28,
																				28))
														.addComponent(
																tableScroll,
																GroupLayout.Alignment.TRAILING,
																GroupLayout.DEFAULT_SIZE,
																157,
																Short.MAX_VALUE)
														.addComponent(
																selectedScroll,
																GroupLayout.DEFAULT_SIZE,
																157,
																Short.MAX_VALUE))
										.addContainerGap()));

		namePanel.setBorder(BorderFactory.createTitledBorder("名称/路径"));
		projectNameLabel.setText("项目名：");
		projectPathLabel.setText("项目路径：");

		chooseButton.setFont(new Font("宋体", Font.PLAIN, 13));
		chooseButton.setText("选择");
		chooseButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				chooseButtonActionPerformed(evt);
			}
		});

		GroupLayout namePanelLayout = new GroupLayout(namePanel);
		namePanel.setLayout(namePanelLayout);
		// The labels are right-aligned in one column. The path field and the choose button share a
		// row, and the name field spans the width of both.
		namePanelLayout
				.setHorizontalGroup(namePanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								namePanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												namePanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.TRAILING)
														.addComponent(
																projectPathLabel)
														.addComponent(
																projectNameLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												namePanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.LEADING)
														.addGroup(
																namePanelLayout
																		.createSequentialGroup()
																		.addComponent(
																				projectPathField,
																				GroupLayout.DEFAULT_SIZE,
																				283,
																				Short.MAX_VALUE)
																		.addPreferredGap(
																				LayoutStyle.ComponentPlacement.RELATED)
																		.addComponent(
																				chooseButton))
														.addComponent(
																projectNameField,
																GroupLayout.DEFAULT_SIZE,
																352,
																Short.MAX_VALUE))
										.addContainerGap()));
		namePanelLayout
				.setVerticalGroup(namePanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								namePanelLayout
										.createSequentialGroup()
										.addContainerGap()
										.addGroup(
												namePanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																projectNameField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																projectNameLabel))
										.addPreferredGap(
												LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(
												namePanelLayout
														.createParallelGroup(
																GroupLayout.Alignment.BASELINE)
														.addComponent(
																projectPathLabel)
														.addComponent(
																projectPathField,
																GroupLayout.PREFERRED_SIZE,
																GroupLayout.DEFAULT_SIZE,
																GroupLayout.PREFERRED_SIZE)
														.addComponent(
																chooseButton))
										.addContainerGap(
												GroupLayout.DEFAULT_SIZE,
												Short.MAX_VALUE)));

		okButton.setFont(new Font("宋体", Font.PLAIN, 13));
		okButton.setText("完成");
		okButton.addActionListener(new ActionListener() {

			@SuppressWarnings("unchecked")
			public void actionPerformed(ActionEvent e) {
				// Both values are trimmed, so input made only of spaces counts as empty in the
				// checks below.
				String name = projectNameField.getText().trim();
				String path = projectPathField.getText().trim();

				// Each failed check shows a message and returns before project is replaced, and
				// the dialog stays open so the user can correct the input.
				if (name == null || "".equals(name)) {
					JOptionPane.showMessageDialog(null, "项目名称不能为空！");
					return;
				}
				if (path == null || "".equals(path)) {
					JOptionPane.showMessageDialog(null, "项目路径不能为空！");
					return;
				}
				// The right-hand list's model must hold at least one table name.
				if (selectedList.getModel().getSize() <= 0) {
					JOptionPane.showMessageDialog(null, "请选择数据表！");
					return;
				}

				project = new a.NamedItem();

				List tableNames = new ArrayList();
				// Two paths follow: with existing projects, the name is checked for duplicates and
				// a node is appended to the current tree root; with none, a new root replaces the
				// tree model.
				if (mainFrame.getProjects().size() > 0) {
					for (int i = 0; i < mainFrame.getProjects().size(); i++) {
						// The comparison is case-sensitive: with an existing project "demo", the
						// name "demo" is rejected here and "Demo" passes.
						if (name == ((a.NamedItem) mainFrame.getProjects().get(i)).name()
						|| name.equals(((a.NamedItem) mainFrame.getProjects()
						.get(i)).name())) {
							JOptionPane.showMessageDialog(NewProjectDialog.this, "项目名称重复！");
							return;
						}
					}
					// The node text joins the name and the path, e.g. name "demo" and path "out"
					// give "demo(out)".
					DefaultMutableTreeNode projectNode = new DefaultMutableTreeNode(
							name + "(" + path + ")");
					// The cast assumes the current tree model's root is a DefaultMutableTreeNode,
					// as the other branch creates.
					DefaultMutableTreeNode root = (DefaultMutableTreeNode) mainFrame.projectTree.getModel().getRoot();
					// Adds directly to the existing root, which fires no model event. The new
					// model built on that same root is what gets passed to mainFrame.setProjectTreeModel.
					root.add(projectNode);
					DefaultTreeModel treeModel = new DefaultTreeModel(root);
					project.name(name);
					project.database(databaseCombo.getSelectedItem().toString());
					// The table names are copied as Strings in the right-hand list's display
					// order.
					for (int i = 0; i < selectedList.getModel().getSize(); i++) {
						tableNames.add(selectedList.getModel().getElementAt(i).toString());
					}
					project.tables(tableNames);
					mainFrame.getDbConnection().databaseType();
					mainFrame.setProjectTreeModel(treeModel);
					// Switches the left tabs to the project tree so the new node is in view, then
					// updateUI refreshes the tab pane.
					mainFrame.leftTabs.setSelectedComponent(mainFrame.projectScroll);
					mainFrame.leftTabs.updateUI();

					// The project joins the list only after every check has passed, so a rejected
					// duplicate never reaches mainFrame.getProjects().
					mainFrame.getProjects().add(project);
					dispose();
				} else {
					project.name(name);
					project.database(databaseCombo.getSelectedItem().toString());

					for (int i = 0; i < selectedList.getModel().getSize(); i++) {
						tableNames.add(selectedList.getModel().getElementAt(i).toString());
					}
					project.tables(tableNames);

					mainFrame.getDbConnection().databaseType();

					// For the first project, a fresh root labelled 项目 with this one child replaces
					// whatever model the tree held.
					DefaultMutableTreeNode root = new DefaultMutableTreeNode("项目");
					root.add(new DefaultMutableTreeNode(name + "(" + path + ")"));
					DefaultTreeModel treeModel = new DefaultTreeModel(root);
					mainFrame.setProjectTreeModel(treeModel);
					mainFrame.getProjects().add(project);
					dispose();
				}

			}
		});

		cancelButton.setFont(new Font("宋体", Font.PLAIN, 13));
		cancelButton.setText("取消");
		// Cancel disposes without touching mainFrame, so nothing entered here is kept.
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				dispose();
			}
		});

		// The data panel and the name panel stack full width, and the 完成/取消 row starts 293 px from
		// the left below them.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup().addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.TRAILING)
												.addComponent(
														dataPanel,
														GroupLayout.Alignment.LEADING,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.DEFAULT_SIZE,
														Short.MAX_VALUE)
												.addGroup(
														GroupLayout.Alignment.LEADING,
														layout.createParallelGroup(
																GroupLayout.Alignment.LEADING,
																false)
																.addGroup(
																		layout.createSequentialGroup()
																				.addGap(293,
																						293,
																						293)
																				.addComponent(
																						okButton,
																						GroupLayout.PREFERRED_SIZE,
																						72,
																						GroupLayout.PREFERRED_SIZE)
																				.addPreferredGap(
																						LayoutStyle.ComponentPlacement.RELATED)
																				.addComponent(
																						cancelButton,
																						GroupLayout.PREFERRED_SIZE,
																						67,
																						GroupLayout.PREFERRED_SIZE))
																.addComponent(
																		namePanel,
																		GroupLayout.DEFAULT_SIZE,
																		GroupLayout.DEFAULT_SIZE,
																		Short.MAX_VALUE)))
								.addContainerGap()));
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addComponent(dataPanel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.UNRELATED)
								.addComponent(namePanel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(okButton)
												.addComponent(cancelButton))
								.addContainerGap(17, Short.MAX_VALUE)));
		// Sizes the dialog to the preferred sizes set up by the three layouts above.
		pack();
	}

	private void databaseComboActionPerformed(ActionEvent evt) {
		// A new model is built on every combo action, so the tables of the previous database never
		// mix with the new ones.
		DefaultListModel tables = new DefaultListModel();
		// Stays empty when the tables cannot be read, so the list is emptied rather than kept.
		Vector tblist = new Vector();
		try{
			String dbName = databaseCombo.getSelectedItem().toString();
			Vector result = null;
			// Called with the selected name before the type checks below read
			// mainFrame.getDbConnection().databaseType().
			mainFrame.getDbConnection().database(dbName);
			// only MySQL databases are queried for their tables
			if (mainFrame.getDbConnection().databaseType() != null && mainFrame.getDbConnection().databaseType().equals("MySQL")
					|| "MySQL".equals(mainFrame.getDbConnection().databaseType())) {
				// Only this branch assigns result, as the Vector that listTables() returns for the
				// connection just switched to dbName.
				result = new c.DbMetadata(mainFrame.getDbConnection()).listTables();
			} else if ((mainFrame.getDbConnection().databaseType() == null || !mainFrame.getDbConnection().databaseType().equals("SQL Server"))
					&& !"SQL Server".equals(mainFrame.getDbConnection().databaseType())
					&& (mainFrame.getDbConnection().databaseType() == null || !mainFrame.getDbConnection().databaseType().equals("Oracle"))) {
				mainFrame.getDbConnection().databaseType();
			}
			// Writes the table count to standard output before the vector is taken as the list
			// content.
			System.out.println("vetor size = " + result.size());
			tblist = result;
		}catch(Exception ex){}
		// Copies the entries one by one, in their vector order, into the fresh model, which then
		// replaces the left list's model.
		for (int i = 0; i < tblist.size(); i++) {
			tables.addElement(tblist.get(i));
		}
		tableList.setModel(tables);
	}

	/**
	 * The right list is replaced by the current left-hand selection, converted to Strings. Entries
	 * already on the right are dropped, and the left list keeps its entries: with [a, b] on the
	 * right and c, d selected on the left, the right becomes [c, d]. An empty selection changes
	 * nothing.
	 */
	private void addOneButtonActionPerformed(ActionEvent evt) {
		DefaultListModel tables = new DefaultListModel();
		Object addOneTable[] = tableList.getSelectedValues();
		if(addOneTable.length!=0){
			for (int i = 0; i < addOneTable.length; i++) {
				tables.addElement(addOneTable[i].toString());
			}
			selectedList.setModel(tables);
		}
	}

	/**
	 * The left list's model object itself moves to the right list, so the right shows every loaded
	 * table, its previous entries are lost, and the left gets a new empty model.
	 */
	private void addAllButtonActionPerformed(ActionEvent evt) {
		selectedList.setModel(tableList.getModel());
		tableList.setModel(new DefaultListModel());
	}

	private void removeAllButtonActionPerformed(ActionEvent evt) {
		// The size check stops an empty right list from replacing, and so emptying, the left list.
		if(selectedList.getModel().getSize() > 0){
			tableList.setModel(selectedList.getModel());
			selectedList.setModel(new DefaultListModel());	
		}	
	}

	/**
	 * The counterpart of addOne: the selected entries leave the right-hand list, and tableList is
	 * left as it is. An empty selection changes nothing.
	 */
	private void removeOneButtonActionPerformed(ActionEvent evt) {
		// The right list is rebuilt from its unselected entries only: [a, b, c] with b selected
		// becomes [a, c].
		DefaultListModel tables = new DefaultListModel();
		if(!selectedList.isSelectionEmpty()){
			for (int i = 0; i < selectedList.getModel().getSize(); i++) {
				if (!selectedList.isSelectedIndex(i)) {
					tables.addElement(selectedList.getModel().getElementAt(i));
				}
			}
			selectedList.setModel(tables);
		}
	}

	private void chooseButtonActionPerformed(ActionEvent evt) {
		String path = null;
		// An empty path field opens the chooser in the working directory "."; otherwise it opens
		// in the trimmed text of the field.
		if (projectPathField.getText() == null || "".equals(projectPathField.getText())) {
			path = ".";
		} else {
			path = projectPathField.getText().trim();
		}
		JFileChooser chooser = new JFileChooser(path);
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		// The chooser shows with itself as parent and "ok" as the approve button text, and only
		// directories can be chosen.
		int actionDialog = chooser.showDialog(chooser, "ok");
		// Only an approved choice writes the absolute path into the field; cancelling leaves the
		// field as it was.
		if (actionDialog == JFileChooser.APPROVE_OPTION) {
			String chosenPath = chooser.getSelectedFile().getAbsolutePath();
			projectPathField.setText(chosenPath);
		}
	}

}
