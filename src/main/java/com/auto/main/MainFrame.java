/*
 * Builds the main window: a toolbar, a left pane with a database tree and a project tree, a top
 * area of content tabs whose first tab shows an HTML home page, a bottom area of log tabs, a
 * status bar with a progress bar, and menus. Each static handler takes the frame and an event and
 * acts on its trees and tabs. Database clicks list tables through dbConnection and open table rows
 * in log tabs, while project clicks list folders from disk and open files or project panels in
 * content tabs. Three fields hold the shared state: dbConnection, databases and projects;
 * databases must be set before the project tree and add-file handlers go on. Tabs are found again
 * by their titles, so a second click on the same item selects the open tab instead of adding one.
 */
package com.auto.main;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.event.HyperlinkEvent;
import javax.swing.table.DefaultTableModel;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * All widgets are fields: those marked public can be reached by any class, and the package-private
 * trees and content tabs by classes in com.auto.main.
 */
public class MainFrame extends JFrame{


	private JButton deleteButton;
    

    private JButton clearButton;

	private JButton databaseButton;
	private JButton addFileButton;
	private JEditorPane homePane;

	private JMenu configMenu;
	private JMenu helpMenu;
	private JMenuBar menuBar;
	private JMenuItem openItem;
	private JMenuItem undoItem;
	private JMenuItem saveItem;
	private JMenuItem exitItem;
	private JMenuItem aboutItem;
	private JMenuItem hibernateItem;
	private JMenuItem springItem;
	private JMenuItem strutsItem;



	private JMenu editMenu;
	private JMenu fileMenu;
	private JPanel statusPanel;
	public JProgressBar progressBar;
	private JScrollPane homeScroll;
	private JScrollPane databaseScroll;
	public JScrollPane projectScroll;
	public JScrollPane logScroll;
	private JSplitPane contentSplit;
	private JSplitPane mainSplit;
	/**
	 * Tab titles here serve as keys: file tabs are found by file name, project tabs by trimmed
	 * project name, and the "Home" title keeps the home tab from being closed.
	 */
	JTabbedPane contentTabs;
	public JTabbedPane leftTabs;
	public JTabbedPane logTabs;
	public JTextPane logPane;
	private JToolBar toolBar;

	JTree databaseTree;
	public JTree projectTree;
	private int midletCount = 0;
	/**
	 * Upper end of the progress bar's range, read once in the constructor; assigning it later does
	 * not change the bar.
	 */
	private int progressMax = 100;

    static int defaultWidth = 800;


	/**
	 * Null means no connection. clearButtonActionPerformed checks it and sets it back to null, but
	 * the database tree handler calls it with no check, so it must be set before a database or
	 * table node is clicked.
	 */
	a.DbConfig dbConnection;
	/**
	 * Null until setDatabases is called; the add-file and project tree handlers treat null as not
	 * connected and stop with a message.
	 */
	Vector databases;
    /**
     * Starts empty and is never null. getProjects returns this same list, so entries added
     * through it are seen by the size check in projectTreeMouseClicked.
     */
    List projects = new ArrayList();
	
	/**
	 * Creates every component first, then configures and wires them, loads the home page and lays
	 * them out. Each listener is given this frame. The trees must exist before their listeners are
	 * added, which the creation step above ensures.
	 */
	public MainFrame() {
		toolBar = new JToolBar();
		//删除工程
		deleteButton = new javax.swing.JButton();
        

        clearButton = new javax.swing.JButton();

		databaseButton = new javax.swing.JButton();
		addFileButton= new javax.swing.JButton();
		
		mainSplit = new javax.swing.JSplitPane();
		leftTabs = new javax.swing.JTabbedPane();
		databaseScroll = new javax.swing.JScrollPane();
		// The field is still null here, so a tree with a single "Database" root and no children is
		// always built; that childless root is what a double-click in databaseTreeMouseClicked
		// looks for.
		if (databaseTree == null) {
            databaseTree = new JTree();
			TreeNode anode = new DefaultMutableTreeNode("Database");
			DefaultTreeModel dbmodel = new DefaultTreeModel(
					anode);
			databaseTree.setModel(dbmodel);
		}

		projectScroll = new javax.swing.JScrollPane();
        if (projectTree == null) {
            projectTree = new JTree();
            // Root of the project tree. Nodes directly below it are projects, which
            // deleteButtonActionPerformed finds by a path count of 2.
            TreeNode anode = new DefaultMutableTreeNode("新建项目");
			DefaultTreeModel probmodel = new DefaultTreeModel(
					anode);
			projectTree.setModel(probmodel);
        }
		contentSplit = new javax.swing.JSplitPane();
		contentTabs = new javax.swing.JTabbedPane();
		homeScroll = new javax.swing.JScrollPane();
		homePane = new javax.swing.JEditorPane();
		logTabs = new javax.swing.JTabbedPane();
		logScroll = new javax.swing.JScrollPane();
		logPane = new javax.swing.JTextPane();
		statusPanel = new javax.swing.JPanel();
		// Range 0 to progressMax, which is 100 here.
		progressBar = new JProgressBar(0, progressMax);
		menuBar = new javax.swing.JMenuBar();
		fileMenu = new javax.swing.JMenu();
		openItem = new javax.swing.JMenuItem();
		exitItem = new javax.swing.JMenuItem();
		editMenu = new javax.swing.JMenu();
		undoItem = new javax.swing.JMenuItem();
		saveItem = new javax.swing.JMenuItem();
		configMenu = new javax.swing.JMenu();
		strutsItem = new javax.swing.JMenuItem();
		hibernateItem = new javax.swing.JMenuItem();
		springItem = new javax.swing.JMenuItem();
		helpMenu = new javax.swing.JMenu();
		aboutItem = new javax.swing.JMenuItem();

		setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		setTitle("Auto_Java2.1 Beta.");
		// Gives the frame an 800 by 600 size so the centering below has a size to work with; pack
		// at the end then resizes the frame to its layout's preferred size.
		setBounds(new java.awt.Rectangle(0, 0, 800, 600));
		setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		setFont(new java.awt.Font("新宋体", java.awt.Font.PLAIN, 12));
		
		toolBar.setRollover(true);
		toolBar.setEnabled(false);

		// Icons are read from /img on the class path; a missing image gives a null URL, and
		// ImageIcon then throws, so the frame cannot be built without these files.
		databaseButton.setIcon(new ImageIcon(getClass().getResource("/img/databases.png")));
		databaseButton.setToolTipText("");
		databaseButton.setFocusable(false);
		databaseButton
				.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		databaseButton
				.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
		databaseButton
				.addActionListener(new DatabaseButtonListener(this));
		toolBar.add(databaseButton);

        clearButton.setIcon(new ImageIcon(getClass().getResource("/img/databaseclear.png")));
        clearButton.setFocusable(false);
        clearButton.setHorizontalTextPosition(SwingConstants.CENTER);
        clearButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        clearButton.addActionListener(new ClearButtonListener(this));
        toolBar.add(clearButton);

		addFileButton.setIcon(new ImageIcon(getClass().getResource("/img/application_add.png")));
		addFileButton.setFocusable(false);
		addFileButton.setHorizontalTextPosition(SwingConstants.CENTER);
		addFileButton.setVerticalTextPosition(SwingConstants.BOTTOM);
		addFileButton.addActionListener(new AddFileButtonListener(this));
		toolBar.add(addFileButton);
		//删除工程按钮
        deleteButton.setIcon(new ImageIcon(getClass().getResource("/img/application_delete.png")));
        deleteButton.setFocusable(false);
        deleteButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        deleteButton.addActionListener(new DeleteButtonListener(this));
        toolBar.add(deleteButton);
 

		// The left pane starts 200 pixels wide.
		mainSplit.setDividerLocation(200);

		databaseTree.addMouseListener(new DatabaseTreeMouseListener(this));

		databaseScroll.setViewportView(databaseTree);

		leftTabs.addTab("数据库", databaseScroll);
		projectTree.addMouseListener(new ProjectTreeMouseListener(this));
		projectScroll.setViewportView(projectTree);

		leftTabs.addTab("项目", projectScroll);

		mainSplit.setLeftComponent(leftTabs);
		leftTabs.getAccessibleContext().setAccessibleName("");

		contentSplit.setDividerLocation(300);
		// Vertical split with content tabs on top and log tabs below, since setRightComponent on a
		// vertical split sets the bottom part.
		contentSplit.setOrientation(javax.swing.JSplitPane.VERTICAL_SPLIT);

		contentTabs.addMouseListener(new ContentTabsMouseListener(this));

		homePane.addHyperlinkListener(new HomePaneHyperlinkListener(this));

		homeScroll.setViewportView(homePane);
		
		//设置主页
		Class thisClass = this.getClass();
		// Looks up the resource path of this class's own .class file,
		// "com/auto/main/MainFrame.class" for this class, so the install folder can be found from
		// where the class was loaded.
		URL classUrl = thisClass.getClassLoader().getResource(thisClass.getName().replaceAll("\\.", "/") + ".class");
		String classPath = classUrl.getPath();

		// For example, "/opt/Autojava/bin/com/auto/main/MainFrame.class" gives "/opt/". A class
		// path without "Autojava" gives "", and the page is then looked for in the working folder.
		String homePath = classPath.substring(0, Math.max(0, classPath.indexOf("Autojava")));

		System.out.println(homePath);
		String realHomePath = homePath + "Autojava/main.html";
		// The log starts by showing the home page path that was tried.
		logPane.setText(realHomePath);

		homePane.setEditable(false);

		// Any failure to load the page is ignored and leaves the home pane empty. A plain path,
		// as a class folder gives, is read as a file: URL; a jar's path already has file:.
		try {
			homePane.setPage(new URL(new URL("file:"), realHomePath));
		} catch (Exception ex) {
		}
		// The title "Home" must match the string in contentTabsMouseClicked, which keeps this tab
		// from being closed.
		contentTabs.addTab("Home", homeScroll);

		contentSplit.setTopComponent(contentTabs);

		contentTabs.getAccessibleContext().setAccessibleName("Home");

		logTabs.addMouseListener(new LogTabsMouseListener(this));

		logPane.setFocusable(false);

		logScroll.setViewportView(logPane);

		// This title must match the one in logTabsMouseClicked, which keeps the log tab from being
		// closed.
		logTabs.addTab("日志", logScroll);

		contentSplit.setRightComponent(logTabs);

		logTabs.getAccessibleContext().setAccessibleName("");

		mainSplit.setRightComponent(contentSplit);

		// Puts the progress bar at the right, at its preferred size, with a stretchable gap of at
		// least 531 before it and a fixed gap of 146 after it.
		GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
		statusPanel.setLayout(statusPanelLayout);
		statusPanelLayout
				.setHorizontalGroup(statusPanelLayout
						.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addGroup(
								GroupLayout.Alignment.TRAILING,
								statusPanelLayout.createSequentialGroup()
										.addContainerGap(531, Short.MAX_VALUE)
										.addComponent(progressBar,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addGap(146, 146, 146)));
		statusPanelLayout.setVerticalGroup(statusPanelLayout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(progressBar, GroupLayout.PREFERRED_SIZE,
            				GroupLayout.DEFAULT_SIZE,
            				GroupLayout.PREFERRED_SIZE));

		menuBar.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 12));

		fileMenu.setMnemonic('f');
		fileMenu.setText("文件(F)");
		fileMenu.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 12));

		openItem.setText("打开");

		fileMenu.add(openItem);

		exitItem.setText("退出");
		exitItem.addActionListener(new ExitItemListener(this));

		fileMenu.add(exitItem);

		menuBar.add(fileMenu);

		editMenu.setMnemonic('e');
		editMenu.setText("编辑(E)");
		editMenu.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 12));

		undoItem.setText("撤销");
		editMenu.add(undoItem);

		saveItem.setText("保存");
		editMenu.add(saveItem);

		menuBar.add(editMenu);

		configMenu.setMnemonic('c');
		configMenu.setText("配置(C)");
		configMenu.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 12));

		strutsItem.setText("Struts");
		strutsItem.addActionListener(new StrutsItemListener(this));

		configMenu.add(strutsItem);

		hibernateItem.setText("Hibernate");
		hibernateItem.addActionListener(new HibernateItemListener(this));

		configMenu.add(hibernateItem);

		springItem.setText("Spring");
		springItem.addActionListener(new SpringItemListener(this));

		configMenu.add(springItem);

		menuBar.add(configMenu);

		helpMenu.setMnemonic('H');
		helpMenu.setText("帮助(H)");
		helpMenu.setFont(new java.awt.Font("宋体", java.awt.Font.PLAIN, 12));

		aboutItem.setText("关于");
		aboutItem.addActionListener(new AboutItemListener(this));

		helpMenu.add(aboutItem);

		menuBar.add(helpMenu);

		setJMenuBar(menuBar);
		double w = java.awt.Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        double h = java.awt.Toolkit.getDefaultToolkit().getScreenSize().getHeight();//获取屏幕的尺寸
        // Centers using the 800 by 600 size from setBounds, since pack has not run yet. On a 1920
        // by 1080 screen this gives (1920-800)/2 = 560 and (1080-600)/2 = 240.
        this.setLocation((int)(w - this.getWidth())/2, (int)(h - this.getHeight())/2);//设置窗口位置

		// Toolbar on top at height 25, the main split in the middle taking all spare height (527
		// preferred), the status panel at the bottom; all three span the full width.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING)
				.addComponent(toolBar, GroupLayout.DEFAULT_SIZE, 827,
					Short.MAX_VALUE)
				.addComponent(statusPanel, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(mainSplit,
						GroupLayout.Alignment.TRAILING));

		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addComponent(toolBar,
										GroupLayout.PREFERRED_SIZE, 25,
										GroupLayout.PREFERRED_SIZE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(mainSplit,
										GroupLayout.DEFAULT_SIZE, 527,
										Short.MAX_VALUE)
								.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(statusPanel,
										GroupLayout.PREFERRED_SIZE,
										GroupLayout.DEFAULT_SIZE,
										GroupLayout.PREFERRED_SIZE)
								.addContainerGap()));

		// Resizes to the preferred sizes from the layouts above; the location already set is kept.
		pack();
	}

	public static void main(String args[]) {

        // Queues a MainFrameLauncher on the AWT event queue, so whatever it does runs on the event
        // dispatch thread.
        java.awt.EventQueue.invokeLater(new MainFrameLauncher());
	}

    public final List getProjects()
    {
        return projects;
    }

    public final Vector getDatabases()
    {
        // Null until setDatabases is called.
        return databases;
    }

    public final void setDatabases(Vector databases)
    {
        this.databases = databases;
    }

    public final a.DbConfig getDbConnection()
    {
        return dbConnection;
    }

    public final void setDbConnection(a.DbConfig dbConnection)
    {
        this.dbConnection = dbConnection;
    }

	/**
	 * Replaces the whole model, so the old tree's nodes and expanded state are dropped.
	 */
	public final void setDatabaseTreeModel(DefaultTreeModel aModel) {
		System.out.println("tree ");
		databaseTree.setModel(aModel);
	}

	/**
	 * Also brings the project tab to the front so the new tree is shown.
	 */
	public final void setProjectTreeModel(DefaultTreeModel aModel) {
		System.out.println("Proj  tree ");
		projectTree.setModel(aModel);
		leftTabs.setSelectedComponent(projectScroll);
	}
	/**
	 * Matches the case-sensitive os.name property, checking Windows first. "Windows Vista" gives
	 * "windows vista" (Vista found at index 8), "Windows 10" gives "windows", "Mac OS X" gives
	 * "mac", "Linux" gives "linux", and any other name gives "os".
	 */
	public static String getOsType(){
		Properties prop=System.getProperties();
		String os = prop.getProperty("os.name");
		System.out.println(os);
		if(os.indexOf("Win")>=0){
			if(os.indexOf("Vista")>0){
				return "windows vista";
			}
			return "windows";
		}else if(os.indexOf("Mac")>=0){
			return "mac";
		}else if(os.indexOf("Linux")>=0){
			return "linux";
		}
		return "os";
	}

	/**
	 * Opens the modal database dialog, and setVisible returns only when it closes.
	 * setLocationRelativeTo after setBounds keeps the 295 by 250 size but moves the dialog over
	 * the frame.
	 */
	static void databaseButtonActionPerformed(MainFrame frame, ActionEvent evt) {
		DatabaseSelectDialog dialog = new DatabaseSelectDialog(frame, true);
		dialog.setBounds(0, 0, 295, 250);
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}

	/**
	 * With no connection, only a message is shown. Otherwise it asks to confirm; any answer other
	 * than yes, including closing the dialog, leaves everything as it is.
	 */
	static void clearButtonActionPerformed(MainFrame frame, ActionEvent evt) {
		if (frame.dbConnection == null) {
			JOptionPane.showMessageDialog(null, "您未连接数据库！ ");
			return;
		}
		int answer = JOptionPane.showConfirmDialog(null,
				"确定断开数据库连接？",
				"删除数据库连接！", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
		// Only the tree and dbConnection are reset. databases is not touched here.
		if (answer == JOptionPane.YES_OPTION) {
			// A fresh root with no children, so a double-click on it opens the connection dialog
			// again.
			DefaultMutableTreeNode root = new DefaultMutableTreeNode("Database");
			DefaultTreeModel model = new DefaultTreeModel(root);
			frame.databaseTree.setModel(model);
			frame.dbConnection = null;
		}
	}

	/**
	 * Needs databases set, and otherwise only shows a message. The new project dialog is modal.
	 */
	static void addFileButtonActionPerformed(MainFrame frame, ActionEvent evt) {
		if (frame.databases == null) {
			JOptionPane.showMessageDialog(null, "请先连接数据库！");
			return;
		}
		NewProjectDialog dialog = new NewProjectDialog(frame, true);
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}

	/**
	 * Works on the selected node, not the clicked one. A path count of 2 means the node is a
	 * direct child of the root; any other selection, or none, shows a message.
	 */
	static void deleteButtonActionPerformed(MainFrame frame, ActionEvent evt) {
		TreePath path = frame.projectTree.getSelectionPath();
		// a project node sits right under the root and reads "name(path)"; its files stay on disk
		if (path != null && path.getPathCount() == 2) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			// Takes the text before the first "(", so "demo(/work)" gives "demo". A project node
			// must contain "(", since indexOf returns -1 otherwise and substring(0, -1) throws.
			String projectName = node.toString().substring(0, node.toString().indexOf("("));
			// Removes only the first entry whose name() matches; the tree node is removed even
			// when no entry matches.
			for (int i = 0; i < frame.projects.size(); i++) {
				if (projectName.equals(((a.NamedItem) frame.projects.get(i)).name())) {
					frame.projects.remove(i);
					break;
				}
			}
			((DefaultTreeModel) frame.projectTree.getModel()).removeNodeFromParent(node);
			return;
		}
		JOptionPane.showMessageDialog(frame, "请选择项目！");
	}

	static void databaseTreeMouseClicked(MainFrame frame, MouseEvent evt) {
		// Uses the node under the pointer, so clicks on empty space do nothing.
		TreePath path = frame.databaseTree.getPathForLocation(evt.getX(), evt.getY());
		if (path != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			// double-click on an empty root opens the connection dialog
			if (evt.getClickCount() == 2 && node.isRoot() && node.getChildCount() <= 0) {
				// Same dialog as the toolbar button opens, here at 265 by 210.
				DatabaseSelectDialog dialog = new DatabaseSelectDialog(frame, true);
				dialog.setBounds(0, 0, 265, 210);
				dialog.setLocationRelativeTo(frame);
				dialog.setVisible(true);
			}
			System.out.println("点击 = " + node.toString() + " path=" + path.toString()
					+ "live=" + path.toString().split(",").length);
			// A click first empties the clicked node, and a database node is refilled below. The
			// root keeps its databases.
			if (!node.isRoot()) {
				node.removeAllChildren();
			}
			// Depth comes from counting commas in the path text: "[Database, mydb]" splits into 2
			// parts and is a database node, and "[Database, mydb, users]" splits into 3 and is a
			// table node. Node names must not contain a comma, or the depth is miscounted.
			if (path.toString().split(",").length == 2) {
				// a database node: list its tables
				if (!node.toString().equals("error")) {
					Vector tableNames = null;
					// Selects the clicked database on the shared connection before the table list
					// is read.
					frame.dbConnection.database(node.toString());
					// Tables are listed only when databaseType() is "MySQL". For any other value the node
					// stays empty.
					if (frame.dbConnection.databaseType() != null && frame.dbConnection.databaseType().equals("MySQL")
							|| "MySQL".equals(frame.dbConnection.databaseType())) {
						c.DbMetadata reader = new c.DbMetadata(frame.dbConnection);
						try {
							// Any failure leaves tableNames null, so the node stays empty.
							tableNames = reader.listTables();
						} catch (Exception ex) {
						}
					} else if ((frame.dbConnection.databaseType() == null || !frame.dbConnection.databaseType().equals("SQL Server"))
							&& !"SQL Server".equals(frame.dbConnection.databaseType())
							&& (frame.dbConnection.databaseType() == null || !frame.dbConnection.databaseType().equals("Oracle"))) {
						frame.dbConnection.databaseType();
					}
					if (tableNames != null) {
						for (int i = 0; i < tableNames.size(); i++) {
							node.add(new DefaultMutableTreeNode(tableNames.elementAt(i)));
						}
					}
					// Nodes were changed directly rather than through the model, so the tree is
					// redrawn with updateUI.
					frame.databaseTree.updateUI();
					return;
				}
			} else {
				// a table node: show its rows in a log tab
				if (path.toString().split(",").length == 3 && (frame.dbConnection.databaseType() != null
						&& frame.dbConnection.databaseType().equals("MySQL") || "MySQL".equals(frame.dbConnection.databaseType()))) {
					// The second path part is the database name: "[Database, mydb, users]" gives
					// "mydb", which is selected before the rows are read.
					frame.dbConnection.database(path.toString().split(",")[1].trim());
					c.DbMetadata reader = new c.DbMetadata(frame.dbConnection);
					DefaultTableModel model = reader.getTableModel(node.toString(), 50);
					TableDataPanel table = new TableDataPanel(model);
					JScrollPane pane = new JScrollPane();
					pane.setViewportView(table);
					// An open log tab with the same title is selected instead, and the panel built
					// above is dropped. Tabs are matched by table name alone, so same-named tables
					// from two databases share one tab.
					for (int i = 0; i < frame.logTabs.getTabCount(); i++) {
						if (node.toString().trim().equals(frame.logTabs.getTitleAt(i).trim())) {
							frame.logTabs.setSelectedIndex(i);
							frame.logTabs.updateUI();
							return;
						}
					}
					frame.logTabs.addTab(node.toString(),
							new ImageIcon(frame.getClass().getResource("/img/Xion.png")), pane);
					frame.logTabs.setSelectedComponent(pane);
				}
				if (!node.isLeaf()) {}
			}
		}
	}

	static void projectTreeMouseClicked(MainFrame frame, MouseEvent evt) {
		TreePath path = frame.projectTree.getPathForLocation(evt.getX(), evt.getY());
		// Ends any edit in progress before the path text is read.
		frame.projectTree.stopEditing();
		// Both checks run only when the click lands on a node. databases must be set before any
		// project node is handled.
		if (path != null) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
			if (frame.databases == null) {
				JOptionPane.showMessageDialog(null, "请先连接数据库！");
				return;
			}
			// While no project exists, any click on a node opens the new project dialog and does
			// nothing else.
			if (frame.projects.size() <= 0) {
				NewProjectDialog dialog = null;
				try {
					dialog = new NewProjectDialog(frame, true);
				} catch (Exception ex) {
				}
				dialog.setLocationRelativeTo(frame);
				dialog.setVisible(true);
				return;
			}
			// A click on the root (level 0) does nothing further.
			if (node.getLevel() > 0) {
				// the second path element has the form "name(directory)"
				String[] parts = path.toString().split(",");
				// The split keeps the leading space: for "[新建项目, demo(/work), src]" this is "
				// demo(/work)", giving projectName " demo" and projectPath "/work"; last is "src]"
				// and fileName is "src".
				String project = parts[1];
				String projectName = project.substring(0, project.indexOf("("));
				String projectPath = project.substring(project.indexOf("(") + 1, project.indexOf(")"));
				String last = parts[parts.length - 1].trim();
				// drop the closing "]" of the path string
				String fileName = last.substring(0, last.length() - 1);
				// Three parts means a direct child of the project. The file is looked up under
				// projectPath/projectName, so the example gives "/work/demo/src".
				if (parts.length == 3) {
					String filePath = projectPath + "/" + projectName.trim() + "/" + fileName;
					System.out.println("------------ps size=" + parts.length + "pas=" + project + " pp=" + filePath
							+ " pname=" + projectName + " ppath=" + projectPath);
					File file = new File(filePath);
					System.out.println("is file =" + file.isDirectory());
					// A folder is listed one level deep, its entries added as children in the
					// order File.list returns them.
					if (file.isDirectory()) {
						System.out.print("file list=" + file.list().length + "");
						String[] names = file.list();
						// a folder clicked again is listed afresh, not twice
						node.removeAllChildren();
						for (int i = 0; i < names.length; i++) {
							node.add(new DefaultMutableTreeNode(names[i]));
						}
						frame.projectTree.updateUI();
						return;
					}
					if (file.isFile()) {
						// An open content tab with the same file name is selected instead of
						// adding a second one.
						for (int i = 0; i < frame.contentTabs.getTabCount(); i++) {
							if (fileName.trim().equals(frame.contentTabs.getTitleAt(i).trim())) {
								frame.contentTabs.setSelectedIndex(i);
								frame.contentTabs.updateUI();
								return;
							}
						}
						FileViewerPanel editor = new FileViewerPanel(file);
						JScrollPane pane = new JScrollPane();
						pane.setViewportView(editor);
						frame.contentTabs.addTab(fileName, new ImageIcon(frame.getClass().getResource("/img/Xion.png")), pane);
						frame.contentTabs.setSelectedComponent(pane);
						frame.contentTabs.updateUI();
						return;
					}
				} else if (parts.length >= 4) {
					String relativePath = "";
					// Every part after the project is joined with "/", and the text is cut at the
					// "]". For example, "[新建项目, demo(/work), src, Main.java]" gives
					// "src/Main.java]/", which becomes "src/Main.java".
					for (int i = 2; i < parts.length; i++) {
						relativePath = relativePath + parts[i].trim() + "/";
					}
					String subPath = relativePath.substring(0, relativePath.indexOf("]"));
					// Same base as above, so the example gives "/work/demo/src/Main.java".
					String filePath = projectPath + "/" + projectName.trim() + "/" + subPath;
					System.out.println("ppp=" + filePath);
					File file = new File(filePath);
					System.out.println("is file =" + file.isDirectory());
					if (file.isDirectory()) {
						System.out.print("file list=" + file.list().length + "");
						String[] names = file.list();
						// a folder clicked again is listed afresh, not twice
						node.removeAllChildren();
						for (int i = 0; i < names.length; i++) {
							node.add(new DefaultMutableTreeNode(names[i]));
						}
						frame.projectTree.updateUI();
						return;
					}
					if (file.isFile()) {
						for (int i = 0; i < frame.contentTabs.getTabCount(); i++) {
							// Tabs are matched by the last name only, so two files with the same
							// name in different folders share one tab.
							if (fileName.trim().equals(frame.contentTabs.getTitleAt(i).trim())) {
								frame.contentTabs.setSelectedIndex(i);
								frame.contentTabs.updateUI();
								return;
							}
						}
						FileViewerPanel editor = new FileViewerPanel(file);
						JScrollPane pane = new JScrollPane();
						pane.setViewportView(editor);
						frame.contentTabs.addTab(fileName, new ImageIcon(frame.getClass().getResource("/img/Xion.png")), pane);
						frame.contentTabs.setSelectedComponent(pane);
						frame.contentTabs.updateUI();
						return;
					}
				}
				// Reached for a project node (two parts), or when the built path is neither a
				// folder nor a file; an open tab with the trimmed project name is selected.
				for (int i = 0; i < frame.contentTabs.getTabCount(); i++) {
					System.out.println("tab=" + frame.contentTabs.getTitleAt(i) + " tname=" + projectName + " is "
							+ projectName.equals(frame.contentTabs.getTitleAt(i)));
					if (projectName.trim().equals(frame.contentTabs.getTitleAt(i).trim())) {
						frame.contentTabs.setSelectedIndex(i);
						frame.contentTabs.updateUI();
						return;
					}
				}
				// pad short names so the tab title is not too narrow
				if (projectName.length() < 4) {
					for (int i = 0; i < 2; i++) {
						projectName = " " + projectName;
					}
				}
				System.out.println("=======pname==" + projectName + "    ==========ppath==" + projectPath);
				// The panel gets the trimmed name, the project directory and the clicked project
				// node.
				ProjectPanel projectPanel = new ProjectPanel(frame, projectName.trim(), projectPath, node);
				JScrollPane pane = new JScrollPane();
				pane.setViewportView(projectPanel);
				frame.contentTabs.addTab(projectName, new ImageIcon(frame.getClass().getResource("/img/Xion.png")), pane);
				frame.contentTabs.setSelectedComponent(pane);
				frame.contentTabs.updateUI();
			}
		}
	}

	static void contentTabsMouseClicked(MainFrame frame, MouseEvent evt) {
		// double-click closes a tab, except the home page
		if (frame.contentTabs.indexAtLocation(evt.getX(), evt.getY()) != -1 && evt.getClickCount() == 2
				&& (frame.contentTabs.getTitleAt(frame.contentTabs.getSelectedIndex()) != "Home"
				|| !"Home".equals(frame.contentTabs.getTitleAt(frame.contentTabs.getSelectedIndex())))) {
			// The tab removed is the selected one, which the first click of the double-click has
			// already selected; the pointer check only makes sure a tab was hit.
			frame.contentTabs.remove(frame.contentTabs.getComponent(frame.contentTabs.getSelectedIndex()));
		}
	}

	static void homePaneHyperlinkUpdate(MainFrame frame, HyperlinkEvent evt) {
		// Only activations act; hover enter and exit events are ignored.
		if (evt.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
			JEditorPane pane = (JEditorPane) evt.getSource();
			// Links inside an HTML frameset are handed to the document, which loads the target
			// frame in place.
			if (evt instanceof HTMLFrameHyperlinkEvent) {
				HTMLFrameHyperlinkEvent frameEvent = (HTMLFrameHyperlinkEvent) evt;
				HTMLDocument doc = (HTMLDocument) pane.getDocument();
				doc.processHTMLFrameHyperlinkEvent(frameEvent);
				return;
			}
			try {
				// Other links replace the page in the same pane; a failure leaves the current page
				// shown.
				pane.setPage(evt.getURL());
				return;
			} catch (Throwable ex) {
				return;
			}
		}
	}

	static void logTabsMouseClicked(MainFrame frame, MouseEvent evt) {
		// double-click closes a tab, except the log
		if (frame.logTabs.indexAtLocation(evt.getX(), evt.getY()) != -1 && evt.getClickCount() == 2
				&& (frame.logTabs.getTitleAt(frame.logTabs.getSelectedIndex()) != "日志"
				|| !"日志".equals(frame.logTabs.getTitleAt(frame.logTabs.getSelectedIndex())))) {
			// As for the content tabs, the selected tab is the one removed.
			frame.logTabs.remove(frame.logTabs.getComponent(frame.logTabs.getSelectedIndex()));
		}
	}

	static void exitItemActionPerformed(MainFrame frame, ActionEvent evt) {
		// Ends the process with status 0, as closing the window does under EXIT_ON_CLOSE.
		System.exit(0);
	}

	static void strutsItemActionPerformed(MainFrame frame, ActionEvent evt) {
		// This dialog and the ones in the handlers below are modal and centered on the frame;
		// setVisible returns only when the dialog closes.
		JDialog_Struts dialog = new JDialog_Struts(frame, true);
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}

	static void hibernateItemActionPerformed(MainFrame frame, ActionEvent evt) {
		JDialog_Hibernater dialog = new JDialog_Hibernater(frame, true);
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}

	static void springItemActionPerformed(MainFrame frame, ActionEvent evt) {
		JDialog_Spring dialog = new JDialog_Spring(frame, true);
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}

	static void aboutItemActionPerformed(MainFrame frame, ActionEvent evt) {
		JDialog_Author dialog = new JDialog_Author(frame, true);
		dialog.setLocationRelativeTo(frame);
		dialog.setVisible(true);
	}
}
