package com.velbetor.sys.coderMsg;

import java.awt.Container;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Reads tables and columns from the database through JDBC metadata. The database is named by the
 * system properties coder.jdbc.url, coder.jdbc.user and coder.jdbc.password.
 */
public class MsgManager {

	/**
	 * Opens a connection to the configured database; user and password default to empty.
	 */
	public static Connection getConnection() throws SQLException {
		return DriverManager.getConnection(System.getProperty("coder.jdbc.url"), System.getProperty("coder.jdbc.user", ""),
				System.getProperty("coder.jdbc.password", ""));
	}

	/**
	 * The tables of the connection's current schema, each with its name and remark.
	 */
	public static TableModel[] get_mid_table_list(Container contract) throws Exception {
		List list = new ArrayList();
		try (Connection conn = getConnection(); ResultSet rs = conn.getMetaData().getTables(conn.getCatalog(), conn.getSchema(), null, new String[] { "TABLE" })) {
			while (rs.next()) {
				TableModel model = new TableModel();
				model.tabName = rs.getString("TABLE_NAME");
				model.remark = rs.getString("REMARKS");
				list.add(model);
			}
		}
		return (TableModel[]) list.toArray(new TableModel[list.size()]);
	}

	/**
	 * The columns of model's table in their database order; primary key columns get isKey "1"
	 * and are counted into model.keyCount.
	 */
	public static ColumnModel[] get_column_list(TableModel model, Container contract) throws Exception {
		List list = new ArrayList();
		try (Connection conn = getConnection()) {
			DatabaseMetaData meta = conn.getMetaData();
			Set keys = getPrimaryKeys(conn, model.tabName);
			try (ResultSet rs = meta.getColumns(conn.getCatalog(), conn.getSchema(), escape(meta, model.tabName), null)) {
				while (rs.next()) {
					ColumnModel column = new ColumnModel(rs.getString("COLUMN_NAME"));
					column.isKey = keys.contains(column.getName()) ? "1" : "0";
					list.add(column);
				}
			}
			model.keyCount = keys.size();
		}
		return (ColumnModel[]) list.toArray(new ColumnModel[list.size()]);
	}

	/**
	 * Names of the primary key columns of the table in the connection's current schema.
	 */
	public static Set getPrimaryKeys(Connection conn, String table) throws SQLException {
		Set keys = new HashSet();
		try (ResultSet rs = conn.getMetaData().getPrimaryKeys(conn.getCatalog(), conn.getSchema(), table)) {
			while (rs.next()) {
				keys.add(rs.getString("COLUMN_NAME"));
			}
		}
		return keys;
	}

	/**
	 * Escapes the pattern characters of a name, so that "A_B" matches no other table such as
	 * "AXB".
	 */
	public static String escape(DatabaseMetaData meta, String name) throws SQLException {
		String esc = meta.getSearchStringEscape();
		return name.replace(esc, esc + esc).replace("_", esc + "_").replace("%", esc + "%");
	}
}
