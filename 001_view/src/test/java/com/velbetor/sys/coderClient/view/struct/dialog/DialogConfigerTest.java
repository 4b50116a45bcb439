/*
 * Checks that DialogConfiger.renewTables_ fills a combo box with the tables of its own in-memory
 * H2 database, sorted by name with the first selected. It keeps the list cached until a call
 * passes true to reload it.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import static org.junit.Assert.assertEquals;

import com.velbetor.sys.coderMsg.MsgManager;

import java.sql.Connection;
import java.sql.Statement;

import javax.swing.JComboBox;

import org.junit.BeforeClass;
import org.junit.Test;

public class DialogConfigerTest {

	@BeforeClass
	public static void createTables() throws Exception {
		System.setProperty("coder.jdbc.url", "jdbc:h2:mem:configer;DB_CLOSE_DELAY=-1");
		// A table with a two-column key and one with a text key, so the list has two names.
		execute("CREATE TABLE ORDERS (QTY INT, ID INT, LINE INT, PRIMARY KEY (ID, LINE))");
		execute("CREATE TABLE ITEMS (CODE VARCHAR(10) PRIMARY KEY)");
	}

	private static void execute(String sql) throws Exception {
		try (Connection conn = MsgManager.getConnection(); Statement st = conn.createStatement()) {
			st.execute(sql);
		}
	}

	private static String items(JComboBox box) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < box.getItemCount(); i++)
			sb.append(box.getItemAt(i)).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void tablesAreCachedUntilReloaded() throws Exception {
		JComboBox box = new JComboBox();
		// Passing true reads the tables from the database; the combo lists them sorted and selects
		// the first.
		DialogConfiger.renewTables_(null, box, true);
		assertEquals("ITEMS ORDERS", items(box));
		assertEquals("ITEMS", box.getSelectedItem());
		execute("CREATE TABLE EXTRA (ID INT)");
		// Passing false uses the cached list, so EXTRA, created after the load, is not listed.
		DialogConfiger.renewTables_(null, box, false);
		assertEquals("ITEMS ORDERS", items(box));
		DialogConfiger.renewTables_(null, box, true);
		assertEquals("EXTRA ITEMS ORDERS", items(box));
		// After the reload the first item, and so the selection, is still ITEMS.
		assertEquals("ITEMS", box.getSelectedItem());
	}
}
