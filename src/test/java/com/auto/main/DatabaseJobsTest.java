/*
 * Drives the real main window against a live MySQL server. The class rule builds the test database
 * once and drops it after all tests. Every window is disposed after each test, so a leftover modal
 * dialog cannot block the next test. Tests act through Gui's helpers: toolbar button 0 connects
 * and button 1 disconnects. They also read option-pane messages.
 */
package com.auto.main;

import static com.auto.main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Container;

import javax.swing.JEditorPane;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;

/** The main window and its database jobs: connect, browse databases, tables and rows, disconnect. */
public class DatabaseJobsTest {

	@ClassRule
	public static ExternalResource database = database();

	@After
	public void closeAll() throws Exception {
		closeWindows();
	}

	/**
	 * Joins the trimmed titles with single spaces, so tabs "数据库" and "项目" give "数据库 项目".
	 */
	private static String titles(JTabbedPane tabs) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			s.append(tabs.getTitleAt(i).trim()).append(' ');
		}
		return s.toString().trim();
	}

	@Test
	public void mainWindowOpensWithItsTabs() throws Exception {
		// The frame is found by waiting for it to show. The home page may load later, so the test
		// waits for it too.
		MainFrame.main(new String[0]);
		MainFrame frame = window(MainFrame.class);
		JEditorPane home = find(JEditorPane.class, frame.contentTabs, null);
		waitFor("the home page", () -> home.getPage() != null);
		assertEquals("数据库 项目", titles(frame.leftTabs));
		assertEquals("Home", titles(frame.contentTabs));
		assertEquals("日志", titles(frame.logTabs));
	}

	@Test
	public void connectDialogTestsThenConnects() throws Exception {
		MainFrame frame = new MainFrame();
		MySqlConnectDialog dialog = connectDialog(frame);

		// A host of one space is refused with a message before any connection, so the frame still
		// has no database list.
		SwingUtilities.invokeAndWait(() -> dialog.hostField.setText(" "));
		click(button(dialog, "测试"));
		assertEquals("服务器不能为空！", message());
		assertNull(frame.getDatabases());

		SwingUtilities.invokeAndWait(() -> dialog.hostField.setText("127.0.0.1"));
		click(button(dialog, "测试"));
		assertEquals("127.0.0.1连接成功！", message());
		// A successful test stores both the database list and the dialog's own connection object
		// on the frame.
		assertTrue(frame.getDatabases().contains(DB));
		assertSame(dialog.connection, frame.getDbConnection());

		click(button(dialog, "确定"));
		waitFor("the dialog to close", () -> !dialog.isShowing());
		// After OK, the tree root is named host plus "(Mysql)", with one child per database.
		TreeNode root = (TreeNode) frame.databaseTree.getModel().getRoot();
		assertEquals("127.0.0.1(Mysql)", root.toString());
		assertEquals(frame.getDatabases().size(), root.getChildCount());
		assertNotNull(child(frame.databaseTree, root(frame.databaseTree), DB));
	}

	@Test
	public void wrongPasswordGivesTheErrorEntry() throws Exception {
		MainFrame frame = new MainFrame();
		MySqlConnectDialog dialog = connectDialog(frame);
		SwingUtilities.invokeAndWait(() -> dialog.passwordField.setText("wrong"));
		click(button(dialog, "测试"));
		assertEquals("127.0.0.1连接失败！", message());
		click(button(dialog, "确定"));
		TreeNode root = (TreeNode) frame.databaseTree.getModel().getRoot();
		// After a failed test, OK still fills the tree, with a single child named "error".
		assertEquals(1, root.getChildCount());
		assertEquals("error", root.getChildAt(0).toString());
	}

	@Test
	public void databaseListsTablesAndTableShowsRows() throws Exception {
		MainFrame frame = connected();
		TreePath db = child(frame.databaseTree, root(frame.databaseTree), DB);
		clickNode(frame.databaseTree, db);
		TreePath users = child(frame.databaseTree, db, "users");
		// The three tables created by Gui.createDatabase: users, orders and item.
		assertEquals(3, ((TreeNode) db.getLastPathComponent()).getChildCount());
		TreeNode root = (TreeNode) frame.databaseTree.getModel().getRoot();
		int databases = root.getChildCount();
		// Clicking the root again must not add its database children a second time.
		clickNode(frame.databaseTree, root(frame.databaseTree));
		assertEquals(databases, root.getChildCount());

		clickNode(frame.databaseTree, users);
		waitFor("the rows tab", () -> frame.logTabs.getTabCount() == 2);
		assertEquals("users", frame.logTabs.getTitleAt(frame.logTabs.getSelectedIndex()));
		JTable table = find(JTable.class, (Container) frame.logTabs.getSelectedComponent(), null);
		assertEquals("name", table.getColumnName(1));
		// The first row's empty name is shown as "(NULL)"; column 2 holds its note.
		assertEquals("(NULL)", table.getValueAt(0, 1));
		assertEquals("first", table.getValueAt(0, 2));
		// the rows after a zero date are read too
		assertEquals("second", table.getValueAt(1, 1));

		// Clicking the table again while the log is selected reuses and selects the existing tab
		// instead of adding one.
		SwingUtilities.invokeAndWait(() -> frame.logTabs.setSelectedIndex(0));
		clickNode(frame.databaseTree, users);
		assertEquals(2, frame.logTabs.getTabCount());
		assertEquals(1, frame.logTabs.getSelectedIndex());

		// a double click closes the rows tab, but never the log
		clickAt(frame.logTabs, frame.logTabs.getBoundsAt(1), 2);
		assertEquals("日志", titles(frame.logTabs));
		clickAt(frame.logTabs, frame.logTabs.getBoundsAt(0), 2);
		assertEquals("日志", titles(frame.logTabs));
	}

	@Test
	public void disconnectEmptiesTheTree() throws Exception {
		MainFrame frame = connected();
		// Confirming the disconnect clears the connection and resets the tree to an empty
		// "Database" root.
		click(tool(frame, 1));
		assertEquals("确定断开数据库连接？", answer(JOptionPane.YES_OPTION));
		assertNull(frame.getDbConnection());
		TreeNode root = (TreeNode) frame.databaseTree.getModel().getRoot();
		assertEquals("Database", root.toString());
		assertEquals(0, root.getChildCount());

		// With no connection, disconnect only shows the not-connected message.
		click(tool(frame, 1));
		assertEquals("您未连接数据库！ ", message());
	}
}
