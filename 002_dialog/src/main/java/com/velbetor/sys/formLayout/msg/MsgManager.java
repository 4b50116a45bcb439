/*
 * Builds MsgField and MsgDict arrays from database metadata and the msg_dict table, using
 * connections from com.velbetor.sys.coderMsg.MsgManager; each call opens and closes its own
 * connection.
 */
package com.velbetor.sys.formLayout.msg;

import java.awt.Container;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Reads fields and dictionaries from the database of com.velbetor.sys.coderMsg.MsgManager.
 */
public class MsgManager {

	/**
	 * The columns of table in their database order.
	 */
	public static MsgField[] getFieldList(Container c, String table) throws Exception {
		List list = new ArrayList();
		try (Connection conn = com.velbetor.sys.coderMsg.MsgManager.getConnection()) {
			DatabaseMetaData meta = conn.getMetaData();
			// Key names are read before the column scan so each column's iskey is a set lookup.
			Set keys = com.velbetor.sys.coderMsg.MsgManager.getPrimaryKeys(conn, table);
			// getColumns takes a LIKE pattern, so the name is escaped; unescaped, LINK_T would
			// also match LINKXT. A null column pattern returns all columns.
			try (ResultSet rs = meta.getColumns(conn.getCatalog(), conn.getSchema(), com.velbetor.sys.coderMsg.MsgManager.escape(meta, table), null)) {
				while (rs.next()) {
					MsgField field = new MsgField();
					field.name = rs.getString("COLUMN_NAME");
					String remarks = rs.getString("REMARKS");
					field.byName = (remarks == null || remarks.length() == 0) ? field.name : remarks;
					field.iskey = keys.contains(field.name) ? "1" : "0";
					list.add(field);
				}
			}
		}
		return (MsgField[]) list.toArray(new MsgField[list.size()]);
	}

	/**
	 * The rows of the msg_dict table (schema in dict.sql beside this class), ordered by abbr.
	 */
	public static MsgDict[] getDictList(Container c) throws Exception {
		List list = new ArrayList();
		try (Connection conn = com.velbetor.sys.coderMsg.MsgManager.getConnection();
				PreparedStatement ps = conn.prepareStatement("SELECT abbr, name FROM msg_dict ORDER BY abbr");
				ResultSet rs = ps.executeQuery()) {
			while (rs.next()) {
				MsgDict dict = new MsgDict();
				// Read by position, matching the SELECT's order of abbr then name.
				dict.abbr = rs.getString(1);
				dict.name = rs.getString(2);
				list.add(dict);
			}
		}
		return (MsgDict[]) list.toArray(new MsgDict[list.size()]);
	}
}
