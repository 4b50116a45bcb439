package com.velbetor.sys.coderMsg;

import com.velbetor.sys.coder.model.TableInterface;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A database table and its ColumnModel fields.
 */
public class TableModel implements TableInterface {
	public String tabName;
	/**
	 * Insertion-ordered, so the fields keep the order of the database columns.
	 */
	public Set fields = new LinkedHashSet();
	/**
	 * Number of primary key columns, set by MsgManager.get_column_list.
	 */
	public int keyCount;
	/**
	 * The table's remark in the database, or null when it has none.
	 */
	String remark;

	public String getTabName() {
		return this.tabName;
	}

	public Set getFields() {
		return this.fields;
	}

	/**
	 * The remark when the database gave one, else the table name.
	 */
	public String getLogName() {
		if (this.remark != null && this.remark.length() > 0)
			return this.remark;
		return this.tabName;
	}
}
