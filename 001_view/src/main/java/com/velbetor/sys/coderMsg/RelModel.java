/*
 * Plain bean for one saved relation: the host and related tables and columns, the middle table
 * with its two columns, the relation type and the inverse flag. Each property has a getter and a
 * setter that store and return the value exactly as given.
 */
package com.velbetor.sys.coderMsg;

/**
 * A saved relation between two table columns, with the middle table of a many-to-many relation.
 */
public class RelModel {
	private String table_host;
	private String table_related;
	private String column_host;
	private String column_related;
	/**
	 * The three mid_table fields belong with the many-to-many case; nothing here clears them when
	 * type changes.
	 */
	private String mid_table;
	private String mid_table_host;
	private String mid_table_related;
	/**
	 * The relation type, 0 to 3; 3 is many-to-many.
	 */
	private int type;
	/**
	 * "1" for an inverse relation, "0" for any other.
	 */
	private String inverse;

	public String getTable_host() {
		return this.table_host;
	}

	public void setTable_host(String table_host) {
		this.table_host = table_host;
	}

	public String getTable_related() {
		return this.table_related;
	}

	public void setTable_related(String table_related) {
		this.table_related = table_related;
	}

	public String getColumn_host() {
		return this.column_host;
	}

	public void setColumn_host(String column_host) {
		this.column_host = column_host;
	}

	public String getColumn_related() {
		return this.column_related;
	}

	public void setColumn_related(String column_related) {
		this.column_related = column_related;
	}

	public String getMid_table() {
		return this.mid_table;
	}

	public void setMid_table(String mid_table) {
		this.mid_table = mid_table;
	}

	public String getMid_table_host() {
		return this.mid_table_host;
	}

	public void setMid_table_host(String mid_table_host) {
		this.mid_table_host = mid_table_host;
	}

	public String getMid_table_related() {
		return this.mid_table_related;
	}

	public void setMid_table_related(String mid_table_related) {
		this.mid_table_related = mid_table_related;
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Stores any int; nothing here keeps it within 0 to 3.
	 */
	public void setType(int type) {
		this.type = type;
	}

	public String getInverse() {
		return this.inverse;
	}

	/**
	 * Stores the string as given, so null or values other than "1" and "0" pass through.
	 */
	public void setInverse(String inverse) {
		this.inverse = inverse;
	}
}
