package com.auto.main;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.rules.ExternalResource;

import static org.junit.Assert.fail;

/**
 * Drives the program's windows from a test thread, and makes the test database on the server that
 * .ci/run starts. Clicks run later on the event thread, since a modal dialog blocks whoever shows it.
 */
public final class Gui {

	public static final String DB = "autojava_test";

	private static final String URL = "jdbc:mysql://127.0.0.1:3306/";

	/**
	 * users: a single auto-increment key, and a zero date in its first row; orders: a two-column
	 * key; item: a foreign key to users.
	 */
	public static void createDatabase() throws Exception {
		dropDatabase();
		try (Connection con = DriverManager.getConnection(URL, "root", "123456");
				Statement st = con.createStatement()) {
			st.execute("create database " + DB);
			st.execute("use " + DB);
			st.execute("create table users (id int auto_increment primary key, name varchar(32),"
					+ " note text, price decimal(10,2), created datetime) engine=InnoDB");
			st.execute("create table orders (order_no int, line_no int, qty int,"
					+ " primary key (order_no, line_no)) engine=InnoDB");
			st.execute("create table item (id int primary key, user_id int,"
					+ " foreign key (user_id) references users(id)) engine=InnoDB");
			try (PreparedStatement ps = con.prepareStatement("insert into users (name, note, price, created) values (?, ?, ?, '0000-00-00')")) {
				ps.setString(1, "");
				ps.setString(2, "first");
				ps.setBigDecimal(3, new java.math.BigDecimal("1.50"));
				ps.executeUpdate();
				ps.setString(1, "second");
				ps.executeUpdate();
			}
		}
	}

	/** For a test class's @ClassRule: the test database stands while its tests run. */
	public static ExternalResource database() {
		return new ExternalResource() {
			@Override
			protected void before() throws Exception {
				createDatabase();
			}

			@Override
			protected void after() {
				try {
					dropDatabase();
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			}
		};
	}

	/** Closes what a test left open, dialogs and frames alike. */
	static void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				w.dispose();
			}
		});
	}

	public static void dropDatabase() throws Exception {
		try (Connection con = DriverManager.getConnection(URL, "root", "123456");
				Statement st = con.createStatement()) {
			st.execute("drop database if exists " + DB);
		}
	}

	static void waitFor(String what, BooleanSupplier condition) throws Exception {
		for (int i = 0; i < 200; i++) {
			final boolean[] ok = new boolean[1];
			SwingUtilities.invokeAndWait(() -> ok[0] = condition.getAsBoolean());
			if (ok[0]) {
				return;
			}
			Thread.sleep(50);
		}
		fail("timed out waiting for " + what);
	}

	static void sync() throws Exception {
		SwingUtilities.invokeAndWait(() -> { });
	}

	static void click(AbstractButton button) throws Exception {
		SwingUtilities.invokeLater(button::doClick);
		sync();
	}

	/** The visible window of this type, once it shows. */
	static <T extends Window> T window(Class<T> type) throws Exception {
		final Object[] found = new Object[1];
		waitFor(type.getSimpleName(), () -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing()) {
					found[0] = w;
					return true;
				}
			}
			return false;
		});
		return type.cast(found[0]);
	}

	/** Reads the message of the option pane on screen and answers it with the given option. */
	static String answer(int option) throws Exception {
		final JOptionPane[] pane = new JOptionPane[1];
		waitFor("a message", () -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane p = find(JOptionPane.class, (Container) w, null);
					if (p != null) {
						pane[0] = p;
						return true;
					}
				}
			}
			return false;
		});
		String message = String.valueOf(pane[0].getMessage());
		SwingUtilities.invokeLater(() -> pane[0].setValue(option));
		waitFor("the message to close", () -> !pane[0].isShowing());
		return message;
	}

	static String message() throws Exception {
		return answer(JOptionPane.OK_OPTION);
	}

	/** The first component of this type, and with this text if one is given, under the container. */
	static <T extends Component> T find(Class<T> type, Container in, String text) {
		for (Component c : in.getComponents()) {
			if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
				return type.cast(c);
			}
			if (c instanceof Container) {
				T t = find(type, (Container) c, text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static AbstractButton button(Container in, String text) {
		return find(AbstractButton.class, in, text);
	}

	/** The toolbar's buttons in order: connect, disconnect, new project, delete project. */
	static AbstractButton tool(MainFrame frame, int index) {
		return (AbstractButton) find(JToolBar.class, frame.getContentPane(), null).getComponentAtIndex(index);
	}

	/** Presses, releases and clicks the mouse in the middle of the area, as a person would. */
	static void clickAt(Component c, Rectangle r, int count) throws Exception {
		int x = r.x + r.width / 2;
		int y = r.y + r.height / 2;
		SwingUtilities.invokeLater(() -> {
			long now = System.currentTimeMillis();
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, now, MouseEvent.BUTTON1_DOWN_MASK, x, y, count, false, MouseEvent.BUTTON1));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED, now, 0, x, y, count, false, MouseEvent.BUTTON1));
			c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, now, 0, x, y, count, false, MouseEvent.BUTTON1));
		});
		sync();
	}

	/** The path to the named child of the path's node, after showing the node's children. */
	static TreePath child(JTree tree, TreePath parent, String name) throws Exception {
		final TreePath[] found = new TreePath[1];
		waitFor(name + " under " + parent, () -> {
			TreeNode node = (TreeNode) parent.getLastPathComponent();
			for (int i = 0; i < node.getChildCount(); i++) {
				if (name.equals(node.getChildAt(i).toString())) {
					found[0] = parent.pathByAddingChild(node.getChildAt(i));
					tree.expandPath(parent);
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static void clickNode(JTree tree, TreePath path) throws Exception {
		final Rectangle[] r = new Rectangle[1];
		SwingUtilities.invokeAndWait(() -> {
			tree.expandPath(path.getParentPath() == null ? path : path.getParentPath());
			r[0] = tree.getPathBounds(path);
		});
		clickAt(tree, r[0], 1);
	}

	static TreePath root(JTree tree) {
		return new TreePath(tree.getModel().getRoot());
	}

	/** The MySQL dialog, reached as a person does: the toolbar's connect button, then 下一步. */
	static MySqlConnectDialog connectDialog(MainFrame frame) throws Exception {
		click(tool(frame, 0));
		click(button(window(DatabaseSelectDialog.class), "下一步"));
		return window(MySqlConnectDialog.class);
	}

	/** Connects the frame through its toolbar with the dialog's defaults, as a person would. */
	static MainFrame connected() throws Exception {
		MainFrame frame = new MainFrame();
		SwingUtilities.invokeAndWait(() -> frame.setVisible(true));
		click(button(connectDialog(frame), "确定"));
		waitFor("the connection", () -> frame.getDbConnection() != null);
		return frame;
	}
}
