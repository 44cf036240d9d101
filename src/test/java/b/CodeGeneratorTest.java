/*
 * Checks the code generator without a database. A private static type mapper is reached by
 * reflection. The mapping, entity, action and Struts writers run on EntityInfo objects built in
 * memory. Each test then reads the written files back from a JUnit temporary folder and looks for
 * fixed substrings. The helpers fix the database to "shop" and the column package to
 * "com.demo.vo", so expected class names carry com.demo.vo.
 */
package b;

import static org.junit.Assert.*;

import a.EntityInfo;
import a.KeyColumn;
import a.ColumnInfo;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The type mapping and the branches of the Hibernate mapping writer. */
public class CodeGeneratorTest {

	/**
	 * A new empty folder per test, removed afterwards, so a file written by one test can never
	 * satisfy another test's read.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * getDeclaredMethod finds the private method and setAccessible lets invoke call it. The null
	 * receiver works only while the method stays static, and a rename or signature change fails
	 * here with NoSuchMethodException.
	 */
	private static String[] map(String type) throws Exception {
		Method m = CodeGenerator.class.getDeclaredMethod("mapColumnType", String.class);
		m.setAccessible(true);
		return (String[]) m.invoke(null, type);
	}

	@Test
	public void mapColumnTypeGivesJavaTypeNameAndLength() throws Exception {
		// Only the first three entries are compared, since the array may be longer. The third is
		// the length text: empty for int, "32" from the brackets of "varchar(32)", and fixed
		// values for text and blob.
		assertEquals(Arrays.asList("java.lang.Integer", "Integer", ""), Arrays.asList(map("int")).subList(0, 3));
		assertEquals(Arrays.asList("java.lang.String", "String", "32"), Arrays.asList(map("varchar(32)")).subList(0, 3));
		assertEquals(Arrays.asList("java.lang.String", "String", "65535"), Arrays.asList(map("text")).subList(0, 3));
		// Compared whole: "decimal(10,2)" yields exactly four entries, with the bracketed numbers
		// "10" and "2" as the last two.
		assertEquals(Arrays.asList("java.lang.Long", "Long", "10", "2"), Arrays.asList(map("decimal(10,2)")));
		assertEquals(Arrays.asList("java.lang.String", "String", "200"), Arrays.asList(map("blob")).subList(0, 3));
	}

	private static ColumnInfo column(String table, String name, String key, String type, String isNull, String extra) {
		ColumnInfo c = new ColumnInfo();
		c.database("shop");
		c.packageName("com.demo.vo");
		c.tableName(table);
		c.columnName(name);
		c.key(key);
		c.type(type);
		c.nullable(isNull);
		c.extra(extra);
		return c;
	}

	private static KeyColumn key(String name, String type) {
		KeyColumn k = new KeyColumn();
		k.columnName(name);
		k.type(type);
		return k;
	}

	/**
	 * The columns are copied into a new ArrayList, so the entity gets a growable list rather than
	 * the fixed-size view from Arrays.asList.
	 */
	private static EntityInfo entity(String table, List keys, ColumnInfo... columns) {
		EntityInfo e = new EntityInfo();
		e.tableName = table;
		e.columns = new ArrayList(Arrays.asList(columns));
		e.entries(keys);
		return e;
	}

	private String read(String file) throws Exception {
		return new String(Files.readAllBytes(new File(folder.getRoot(), file).toPath()), StandardCharsets.UTF_8);
	}

	/**
	 * Runs the mapping writer for this one entity into the folder root with base package
	 * "com.demo", then returns the named file.
	 */
	private String write(EntityInfo e, String file) throws Exception {
		new CodeGenerator(Arrays.asList(e)).writeHibernateMappings(folder.getRoot().getPath(), "com.demo");
		return read(file);
	}

	@Test
	public void singleKeyWritesIdManyToOneAndProperties() throws Exception {
		// One key column gives a plain id, and auto_increment on it gives the identity generator.
		// The MUL column user_id becomes a many-to-one with a not-null column. "bigint(20)" has no
		// scale in its type, so it maps to precision 20 and scale 0.
		String hbm = write(entity("item", Arrays.asList(key("id", "int(11)")),
				column("item", "id", "PRI", "int(11)", "NO", "auto_increment"),
				column("item", "user_id", "MUL", "int(11)", "NO", ""),
				column("item", "name", "", "varchar(32)", "YES", ""),
				column("item", "price", "", "decimal(10,2)", "YES", ""),
				column("item", "stock", "", "bigint(20)", "YES", "")), "item.hbm.xml");
		assertTrue(hbm, hbm.contains(" \"http://hibernate.sourceforge.net/hibernate-mapping-3.0.dtd\">"));
		assertTrue(hbm, hbm.contains("<class name=\"com.demo.vo.item\" table=\"item\" catalog=\"shop\""));
		assertTrue(hbm, hbm.contains("<id name=\"id\" type=\"java.lang.Integer\">"));
		assertTrue(hbm, hbm.contains("<generator class=\"identity\"/>"));
		assertTrue(hbm, hbm.contains("<column name=\"user_id\" not-null=\"true\"/>"));
		assertTrue(hbm, hbm.contains("<many-to-one name=\"item\""));
		assertTrue(hbm, hbm.contains("<property name=\"name\" type=\"java.lang.String\">"));
		assertTrue(hbm, hbm.contains("<column name=\"name\" length=\"32\"/>"));
		assertTrue(hbm, hbm.contains("<column name=\"price\" precision=\"10\" scale=\"2\"/>"));
		assertTrue(hbm, hbm.contains("<column name=\"stock\" precision=\"20\" scale=\"0\"/>"));
		assertFalse(new File(folder.getRoot(), "itemId.java").exists());
	}

	@Test
	public void twoKeysWriteCompositeIdAndItsClass() throws Exception {
		// Two key columns give a composite-id. Its class, ordersId, takes the keys in list order,
		// with int(11) as Integer and varchar(8) as String.
		String hbm = write(entity("orders", Arrays.asList(key("order_no", "int(11)"), key("line_no", "varchar(8)")),
				column("orders", "order_no", "PRI", "int(11)", "NO", ""),
				column("orders", "line_no", "PRI", "varchar(8)", "NO", "")), "orders.hbm.xml");
		assertTrue(hbm, hbm.contains("<composite-id name=\"id\" class=\"com.demo.vo.ordersId\">"));
		assertTrue(hbm, hbm.contains("<key-property name=\"line_no\" type=\"java.lang.String\">"));
		// Every column is a key column here, so no plain property is written.
		assertFalse(hbm, hbm.contains("<property"));
		String id = read("ordersId.java");
		assertTrue(id, id.contains("public ordersId(Integer order_no,String line_no){"));
	}

	@Test
	public void compositeKeyClassesAndTheStrutsActionsMeet() throws Exception {
		CodeGenerator generator = new CodeGenerator(Arrays.asList(entity("orders",
				Arrays.asList(key("order_no", "int(11)"), key("line_no", "int(11)")),
				column("orders", "order_no", "PRI", "int(11)", "NO", ""),
				column("orders", "line_no", "PRI", "int(11)", "NO", ""),
				column("orders", "qty", "", "int(11)", "YES", ""),
				column("orders", "note", "", "varchar(20)", "YES", ""))));
		String root = folder.getRoot().getPath();
		// writeEntity takes the package as a path, while writeAction takes the base path. Both
		// write under src in the root.
		generator.writeEntity(root, "com/demo/vo");
		generator.writeAction(root, "com/demo");
		generator.writeStrutsConfig(root);
		String entity = read("src/com/demo/vo/orders.java");
		assertTrue(entity, entity.contains(" public  ordersId getId(){"));
		String action = read("src/com/demo/action/ordersAction.java");
		assertTrue(action, action.contains(" orderss.setordersId(new ordersId(order_no,line_no));"));
		assertTrue(action, action.contains("orders orderss = new orders();" + System.lineSeparator()
				+ "     orderss = ordersvice.get(new ordersId(order_no,line_no));"));
		// Together with the check above, this means every "new orders()" is followed by more text,
		// such as its semicolon, before the line break.
		assertFalse(action, action.contains("new orders()" + System.lineSeparator()));

		SAXReader reader = new SAXReader();
		// Turns off fetching the external DTD, so parsing needs no network access.
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		List<String> names = new ArrayList<String>();
		for (Object o : reader.read(new File(root, "src/struts.xml")).getRootElement().element("package").elements("action")) {
			Element a = (Element) o;
			// Action names must be unique, and each method attribute must name a no-argument
			// public String method in the written action.
			assertFalse(names.contains(a.attributeValue("name")));
			names.add(a.attributeValue("name"));
			assertTrue(a.attributeValue("method"), action.contains(" public String " + a.attributeValue("method") + "(){"));
		}
		assertEquals(5, names.size());
	}
}
