/*
 * Builds a DbConfig for a local MySQL server on port 3306 and checks what DbMetadata returns. With
 * a null database, the list call still returns the server's databases. With a wrong password, both
 * list calls return a single "error" entry. The row read then gives an empty model, and the
 * structure read throws IllegalStateException.
 */
package c;

import static org.junit.Assert.*;

import a.DbConfig;

import java.util.Arrays;

import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** DbMetadata without a database name, and when the connection fails: the entities' read says so. */
public class DbMetadataTest {

	private static DbConfig config(String password, String database) {
		DbConfig c = new DbConfig();
		c.host("127.0.0.1");
		c.port("3306");
		c.username("root");
		c.password(password);
		c.database(database);
		c.urlPrefix("jdbc:mysql://");
		c.driverClassName("com.mysql.jdbc.Driver");
		return c;
	}

	@Test
	public void withNoDatabaseListsTheServersDatabases() {
		assertTrue(new DbMetadata(config("123456", null)).listDatabases().contains("information_schema"));
	}

	@Test
	public void failedConnectionGivesErrorOrNothing() {
		DbMetadata metadata = new DbMetadata(config("wrong", "mysql"));
		assertEquals(Arrays.asList("error"), metadata.listDatabases());
		assertEquals(Arrays.asList("error"), metadata.listTables());
		DefaultTableModel model = metadata.getTableModel("user", 50);
		assertEquals(0, model.getRowCount());
		assertEquals(0, model.getColumnCount());
		assertThrows(IllegalStateException.class, () -> metadata.getTableStructures("com.demo.vo"));
	}
}
