/*
 * Runs MsgManager's table and column listing against an in-memory H2 database chosen through the
 * coder.jdbc.url system property. The tables are made once for the whole class and every test
 * reads the same database, so wrongUrlIsThrown restores the property in finally.
 */
package com.velbetor.sys.coderMsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.BeforeClass;
import org.junit.Test;

public class MsgManagerTest {

	@BeforeClass
	public static void createTables() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive after the connection below closes.
		System.setProperty("coder.jdbc.url", "jdbc:h2:mem:msgmanager;DB_CLOSE_DELAY=-1");
		try (Connection conn = MsgManager.getConnection(); Statement st = conn.createStatement()) {
			st.execute("CREATE TABLE PERSON (ID INT PRIMARY KEY, NAME VARCHAR(20), AGE INT)");
			st.execute("COMMENT ON TABLE PERSON IS '人员'");
			st.execute("CREATE TABLE LINK_T (A INT, B INT, NOTE VARCHAR(10), PRIMARY KEY (A, B))");
			// matches the pattern LINK_T if its underscore is left unescaped
			st.execute("CREATE TABLE LINKXT (X INT)");
		}
	}

	/**
	 * Joins name=isKey pairs with spaces, e.g. ID=1 NAME=0 AGE=0 for PERSON.
	 */
	private static String columns(ColumnModel[] cm) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < cm.length; i++)
			sb.append(cm[i].getName()).append('=').append(cm[i].getIsKey()).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void listsTablesWithTheirLogicalNames() throws Exception {
		TableModel[] tm = MsgManager.get_mid_table_list(null);
		// Tables come sorted by name, and LINKXT sorts before LINK_T because 'X' is below '_' in
		// character order.
		assertEquals(3, tm.length);
		assertEquals("LINKXT", tm[0].getTabName());
		// LINK_T has no table comment, so its logical name falls back to its table name.
		assertEquals("LINK_T", tm[1].getLogName());
		assertEquals("PERSON", tm[2].getTabName());
		assertEquals("人员", tm[2].getLogName());
	}

	@Test
	public void listsColumnsInOrderWithTheirKey() throws Exception {
		TableModel model = new TableModel();
		model.tabName = "PERSON";
		assertEquals("ID=1 NAME=0 AGE=0", columns(MsgManager.get_column_list(model, null)));
		assertEquals(1, model.keyCount);
	}

	@Test
	public void countsEveryColumnOfACompositeKey() throws Exception {
		TableModel model = new TableModel();
		model.tabName = "LINK_T";
		assertEquals("A=1 B=1 NOTE=0", columns(MsgManager.get_column_list(model, null)));
		assertEquals(2, model.keyCount);
	}

	@Test
	public void wrongUrlIsThrown() throws Exception {
		String url = System.getProperty("coder.jdbc.url");
		// IFEXISTS=TRUE stops H2 from creating the missing database, so connecting must fail with
		// SQLException.
		System.setProperty("coder.jdbc.url", "jdbc:h2:mem:nosuchdb;IFEXISTS=TRUE");
		try {
			MsgManager.get_mid_table_list(null);
			fail();
		} catch (SQLException e) {
		} finally {
			System.setProperty("coder.jdbc.url", url);
		}
	}
}
