/*
 * Drives the program's Swing window end to end with JUnit: tests work the new-project dialog, the
 * project tree, the content tabs, the toolbar and the menus through the click and lookup helpers
 * statically imported from Gui, then check lists, messages, tree nodes, generated files and the
 * log pane. Changes to component state are made inside SwingUtilities.invokeAndWait, so they
 * finish on the event thread before the next click reads them. Each test gets its own temporary
 * folder, one database resource spans the whole class, and closeAll runs after every test. The
 * exit test runs this class's main in a separate JVM.
 */
package com.auto.main;

import static com.auto.main.Gui.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.After;
import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

/** New project, generating it, the project tree and tabs, delete, the menus' dialogs and exit. */
public class ProjectJobsTest {

	/**
	 * A fresh folder for each test, deleted after it, so project names and paths never collide
	 * between tests.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Built once by Gui's database() and wrapped around the whole class, not around each test.
	 */
	@ClassRule
	public static ExternalResource database = database();

	@After
	public void closeAll() throws Exception {
		// Runs after every test, pass or fail, so windows it left open don't reach the next test.
		closeWindows();
	}

	/**
	 * Joins each element's text with one space and trims the last one, so an empty model gives ""
	 * and the three test tables give "item orders users".
	 */
	private static String items(JList list) {
		ListModel model = list.getModel();
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < model.getSize(); i++) {
			s.append(model.getElementAt(i)).append(' ');
		}
		return s.toString().trim();
	}

	private static NewProjectDialog openNewProject(MainFrame frame) throws Exception {
		// The toolbar button at index 2 opens the dialog; the database is chosen before returning,
		// so the dialog's table list can be filled.
		click(tool(frame, 2));
		NewProjectDialog dialog = window(NewProjectDialog.class);
		SwingUtilities.invokeAndWait(() -> dialog.databaseCombo.setSelectedItem(DB));
		return dialog;
	}

	private static void finish(NewProjectDialog dialog, String name, String path) throws Exception {
		// Both fields are set in one event-thread task, so the dialog reads the new text when the
		// button is clicked.
		SwingUtilities.invokeAndWait(() -> {
			dialog.projectNameField.setText(name);
			dialog.projectPathField.setText(path);
		});
		click(button(dialog, "完成"));
	}

	/** The projects' folder, whose name has a dot in it. */
	private File work() {
		// mkdirs just returns false when the folder exists, so repeated calls give the same path;
		// newProject relies on that by calling work() twice.
		File work = new File(folder.getRoot(), "my.work");
		work.mkdirs();
		return work;
	}

	/** A project made through the dialog, with the test database's tables item and users. */
	private TreePath newProject(MainFrame frame, String name) throws Exception {
		NewProjectDialog dialog = openNewProject(frame);
		// Indices 0 and 2 pick item and users from "item orders users" and leave orders out, which
		// is why generation makes no orders files.
		SwingUtilities.invokeAndWait(() -> dialog.tableList.setSelectedIndices(new int[] {0, 2}));
		click(button(dialog, ">"));
		finish(dialog, name, work().getPath());
		waitFor("the dialog to close", () -> !dialog.isShowing());
		// A project node's label is its name followed by its path in parentheses, for example
		// "demo(<temp>/my.work)".
		return child(frame.projectTree, root(frame.projectTree), name + "(" + work().getPath() + ")");
	}

	/**
	 * Scans each menu and its items in order and returns the first item whose text matches
	 * exactly; it fails the test with the missing text otherwise.
	 */
	private static JMenuItem menuItem(MainFrame frame, String text) {
		for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
			JMenu menu = frame.getJMenuBar().getMenu(i);
			for (int j = 0; j < menu.getItemCount(); j++) {
				if (text.equals(menu.getItem(j).getText())) {
					return menu.getItem(j);
				}
			}
		}
		throw new AssertionError(text);
	}

	@Test
	public void tablesMoveBetweenTheLists() throws Exception {
		NewProjectDialog dialog = openNewProject(connected());
		assertEquals("item orders users", items(dialog.tableList));

		SwingUtilities.invokeAndWait(() -> dialog.tableList.setSelectedIndices(new int[] {0, 2}));
		click(button(dialog, ">"));
		assertEquals("item users", items(dialog.selectedList));

		SwingUtilities.invokeAndWait(() -> dialog.selectedList.setSelectedIndex(0));
		// Moving item back leaves the source list at all three tables: '>' copies into the
		// selected list without shrinking the source.
		click(button(dialog, "<"));
		assertEquals("users", items(dialog.selectedList));
		assertEquals("item orders users", items(dialog.tableList));
		// With nothing selected any more, a second '<' changes nothing.
		click(button(dialog, "<"));
		assertEquals("users", items(dialog.selectedList));

		click(button(dialog, ">>"));
		assertEquals("item orders users", items(dialog.selectedList));
		assertEquals("", items(dialog.tableList));
		click(button(dialog, "<<"));
		assertEquals("", items(dialog.selectedList));
		assertEquals("item orders users", items(dialog.tableList));

		// only a MySQL connection lists tables; another type empties the list
		SwingUtilities.invokeAndWait(() -> {
			dialog.mainFrame.getDbConnection().databaseType("Oracle");
			// Selecting the combo item reloads the tables, and that reload sees the Oracle type.
			dialog.databaseCombo.setSelectedItem("mysql");
		});
		assertEquals("", items(dialog.tableList));
	}

	@Test
	public void finishRefusesBadInputAndAddsTheProject() throws Exception {
		MainFrame frame = connected();
		String path = folder.getRoot().getPath();
		NewProjectDialog dialog = openNewProject(frame);
		// A name of a single space counts as blank. Each refusal shows a message and keeps the
		// dialog open, so the same dialog is reused for the next try.
		finish(dialog, " ", path);
		assertEquals("项目名称不能为空！", message());
		finish(dialog, "demo", "");
		assertEquals("项目路径不能为空！", message());
		finish(dialog, "demo", path);
		assertEquals("请选择数据表！", message());
		click(button(dialog, ">>"));
		finish(dialog, "demo", path);
		waitFor("the dialog to close", () -> !dialog.isShowing());
		assertNotNull(child(frame.projectTree, root(frame.projectTree), "demo(" + path + ")"));
		assertEquals("demo", ((a.NamedItem) frame.getProjects().get(0)).name());

		NewProjectDialog again = openNewProject(frame);
		click(button(again, ">>"));
		// The second dialog shows the same rule for a repeated name; "shop" is then accepted and
		// becomes the second project.
		finish(again, "demo", path);
		assertEquals("项目名称重复！", message());
		finish(again, "shop", path);
		waitFor("the dialog to close", () -> !again.isShowing());
		assertEquals(2, ((TreeNode) frame.projectTree.getModel().getRoot()).getChildCount());
		assertEquals(2, frame.getProjects().size());
		a.NamedItem shop = (a.NamedItem) frame.getProjects().get(1);
		assertEquals(DB, shop.database());
		// The project keeps the chosen database and all three tables in list order.
		assertEquals(Arrays.asList("item", "orders", "users"), shop.tables());
	}

	@Test
	public void generateWritesTheProjectAndItsFilesOpen() throws Exception {
		MainFrame frame = connected();
		TreePath project = newProject(frame, "demo");
		clickNode(frame.projectTree, project);
		// Clicking the project node opens its panel in the selected tab.
		ProjectPanel panel = find(ProjectPanel.class, (Container) frame.contentTabs.getSelectedComponent(), null);
		assertEquals("demo", panel.projectName);
		SwingUtilities.invokeAndWait(() -> frame.getDbConnection().database("mysql"));

		click(panel.generateButton);
		// secondThread is set only once generation starts, so the test polls for it before
		// joining, waiting at most 60 seconds.
		waitFor("generation to start", () -> panel.secondThread != null);
		panel.secondThread.join(60000);

		File base = new File(work(), "demo");
		String[] files = {"src/com/demo/vo/users.hbm.xml", "src/com/demo/vo/users.java", "src/com/demo/vo/item.java",
				"src/com/demo/vo/item.hbm.xml", "src/com/demo/dao/usersDAO.java",
				"src/com/demo/dao/base/ToolesHibernateDaoSupport.java", "src/com/demo/dao/service/usersDaoService.java",
				"src/com/demo/service/usersService.java", "src/com/demo/service/impl/usersServiceImpl.java",
				"src/com/demo/action/itemAction.java", "src/struts.xml", "src/jdbc.properties",
				"WebRoot/WEB-INF/web.xml", "WebRoot/WEB-INF/applicationContext.xml", ".classpath", ".mymetadata", ".project"};
		for (String f : files) {
			// Each path must exist and be non-empty; a missing file has length 0 and fails with
			// its own name.
			assertTrue(f, new File(base, f).length() > 0);
		}
		assertFalse(new File(base, "src/com/demo/vo/orders.hbm.xml").exists());
		String item = new String(Files.readAllBytes(new File(base, "src/com/demo/vo/item.hbm.xml").toPath()), StandardCharsets.UTF_8);
		assertTrue(item, item.contains("class=\"com.demo.vo.users\""));

		Element web = new SAXReader().read(new File(base, "WebRoot/WEB-INF/web.xml")).getRootElement();
		assertEquals("http://java.sun.com/xml/ns/javaee", web.getNamespaceURI());
		assertEquals(2, web.element("context-param").elements().size());
		assertEquals("org.springframework.web.context.ContextLoaderListener", web.element("listener").elementText("listener-class"));
		assertEquals(2, web.elements("filter").size());
		assertNotNull(web.element("welcome-file-list"));
		Element spring = new SAXReader().read(new File(base, "WebRoot/WEB-INF/applicationContext.xml")).getRootElement();
		assertEquals("http://www.springframework.org/schema/beans", spring.getNamespaceURI());
		assertEquals("http://www.springframework.org/schema/tx", spring.getNamespaceForPrefix("tx").getURI());
		// The transaction advice's id must equal the advisor's advice-ref, which ties the tx
		// advice to the aop config.
		assertEquals(spring.element("advice").attributeValue("id"), spring.element("config").element("advisor").attributeValue("advice-ref"));
		assertTrue(spring.asXML().contains("<value>com/demo/vo/users.hbm.xml</value>"));
		assertTrue(spring.asXML().contains("<ref bean=\"datasource\"/>"));
		// Each bean whose class is in com.demo must have a generated source, for example
		// com.demo.dao.usersDAO at src/com/demo/dao/usersDAO.java.
		for (Object bean : spring.elements("bean")) {
			String type = ((Element) bean).attributeValue("class");
			if (type.startsWith("com.demo.")) {
				assertTrue(type, new File(base, "src/" + type.replace('.', '/') + ".java").exists());
			}
		}
		String log = frame.logPane.getText();
		int at = 0;
		for (String step : new String[] {"实体映射文件", "实体文件", "Dao文件", "DaoBase文件", "DaoService文件", "Service文件",
				"ServiceImpl文件", "Action文件", "Struts配置文件", "Spring文件", "数据库配置文件", "项目基础文件"}) {
			// Each search starts at the previous match, so the steps must be logged in exactly
			// this order; a step that is missing or out of order gives -1.
			at = log.indexOf(" " + step + "生成完成！..", at);
			assertTrue(step, at > 0);
		}

		TreePath src = child(frame.projectTree, project, "src");
		assertNotNull(child(frame.projectTree, project, "WebRoot"));
		// After generation the project node holds just src and WebRoot.
		assertEquals(2, ((TreeNode) project.getLastPathComponent()).getChildCount());
		clickNode(frame.projectTree, src);
		// a folder clicked again lists its entries once
		clickNode(frame.projectTree, src);
		// src holds com, struts.xml and jdbc.properties, counted once despite the two clicks.
		assertEquals(3, ((TreeNode) src.getLastPathComponent()).getChildCount());
		TreePath com = child(frame.projectTree, src, "com");
		clickNode(frame.projectTree, com);
		clickNode(frame.projectTree, com);
		assertEquals(1, ((TreeNode) com.getLastPathComponent()).getChildCount());
		clickNode(frame.projectTree, child(frame.projectTree, src, "jdbc.properties"));
		// Opening a file adds a tab titled with the file name; the test waits until that tab is
		// selected.
		waitFor("the file tab", () -> "jdbc.properties".equals(frame.contentTabs.getTitleAt(frame.contentTabs.getSelectedIndex())));
		JEditorPane text = find(JEditorPane.class, (Container) frame.contentTabs.getSelectedComponent(), null);
		assertTrue(text.getText().contains("jdbc.url=jdbc:mysql://127.0.0.1:3306/" + DB));
	}

	@Test
	public void generationThatCannotWriteAFileSaysSo() throws Exception {
		MainFrame frame = connected();
		newProject(frame, "demo");
		File base = new File(work(), "demo");
		// A folder at the jdbc.properties path makes writing that file fail. generate() is called
		// directly on this thread, so the log can be checked right after it returns.
		assertTrue(new File(base, "src/jdbc.properties").mkdirs());
		new b.CodeGenerator("demo", base.getPath(), "com.demo", frame).generate();
		assertTrue(frame.logPane.getText(), frame.logPane.getText().contains("项目生成失败：java.io.FileNotFoundException"));
		assertFalse(new File(base, "WebRoot/WEB-INF/web.xml").exists());
	}

	@Test
	public void deleteProjectAndCloseTabs() throws Exception {
		MainFrame frame = connected();
		// Delete with no project selected only shows a prompt.
		click(tool(frame, 3));
		assertEquals("请选择项目！", message());

		TreePath project = newProject(frame, "demo");
		clickNode(frame.projectTree, project);
		// The Home tab plus the project's panel.
		assertEquals(2, frame.contentTabs.getTabCount());
		// A double click on a tab's bounds closes it; Home stays after the same double click, so
		// it cannot be closed.
		clickAt(frame.contentTabs, frame.contentTabs.getBoundsAt(1), 2);
		assertEquals(1, frame.contentTabs.getTabCount());
		clickAt(frame.contentTabs, frame.contentTabs.getBoundsAt(0), 2);
		assertEquals("Home", frame.contentTabs.getTitleAt(0));

		// The project node is still selected from the earlier click, so delete removes both the
		// tree node and the project entry.
		click(tool(frame, 3));
		assertEquals(0, ((TreeNode) frame.projectTree.getModel().getRoot()).getChildCount());
		assertTrue(frame.getProjects().isEmpty());
	}

	@Test
	public void menusOpenTheDialogsAndOkHidesThem() throws Exception {
		MainFrame frame = new MainFrame();
		String[] items = {"Struts", "Hibernate", "Spring", "关于"};
		// Parallel to items: the dialog at each index is the one its menu item opens.
		Class<?>[] dialogs = {JDialog_Struts.class, JDialog_Hibernater.class, JDialog_Spring.class, JDialog_Author.class};
		for (int i = 0; i < items.length; i++) {
			click(menuItem(frame, items[i]));
			JDialog dialog = window(dialogs[i].asSubclass(JDialog.class));
			click(button(dialog, "OK"));
			// OK hides the dialog; the test polls until it is no longer showing.
			waitFor(items[i] + " to hide", () -> !dialog.isShowing());
		}
	}

	@Test
	public void eachDialogsMainShowsIt() throws Exception {
		// Each main shows its dialog, which is disposed so it doesn't stay open for the next
		// lookup.
		JDialog_Struts.main(null);
		window(JDialog_Struts.class).dispose();
		JDialog_Hibernater.main(null);
		window(JDialog_Hibernater.class).dispose();
		JDialog_Spring.main(null);
		window(JDialog_Spring.class).dispose();
		JDialog_Author.main(null);
		window(JDialog_Author.class).dispose();
	}

	/** Run in a process of its own by exitEndsTheProgram: opens the window and picks 文件 → 退出. */
	public static void main(String[] args) throws Exception {
		// Starts the program as its own main would, then picks the exit item; exitEndsTheProgram
		// expects this JVM to end with status 0.
		MainFrame.main(args);
		click(menuItem(window(MainFrame.class), "退出"));
	}

	/** The program's classes are reached through a folder whose path does not name Autojava. */
	@Test
	public void exitEndsTheProgram() throws Exception {
		// Converting through a URI turns the code-source URL into a file path, decoding escapes
		// such as %20.
		Path classes = Paths.get(MainFrame.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Path elsewhere = folder.getRoot().toPath().resolve("app");
		try (Stream<Path> files = Files.walk(classes)) {
			for (Path f : (Iterable<Path>) files::iterator) {
				// Files.walk visits each folder before its contents, and the root itself maps to
				// elsewhere, so every folder is made before its files are copied.
				Files.copy(f, elsewhere.resolve(classes.relativize(f).toString()));
			}
		}
		// The copies come first on the class path, so the program's classes load from the new
		// folder instead of the build folder.
		Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				elsewhere + File.pathSeparator + System.getProperty("java.class.path"), ProjectJobsTest.class.getName())
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// waitFor returns false after 30 seconds; the process is killed either way, so none is
		// left running, and exitValue is only reached once it has ended.
		boolean ended = p.waitFor(30, TimeUnit.SECONDS);
		p.destroyForcibly();
		assertTrue("the program is still running", ended);
		assertEquals(0, p.exitValue());
	}
}
