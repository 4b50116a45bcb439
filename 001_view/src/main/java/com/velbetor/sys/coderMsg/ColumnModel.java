package com.velbetor.sys.coderMsg;

/**
 * A column of a TableModel.
 */
public class ColumnModel {
	private String name;
	/**
	 * "1" for a primary key column, "0" for any other.
	 */
	public String isKey = "0";
	/**
	 * Cleared while the column is taken by a relation, restored when it is freed.
	 */
	public boolean isOperator = true;

	public ColumnModel(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	public String getIsKey() {
		return this.isKey;
	}
}
