package com.velbetor.sys.formLayout.msg;

/**
 * A table column and how a related list shows it.
 */
public class MsgField {
	public String name;
	/**
	 * The display name: the column's comment, or its name when it has none.
	 */
	public String byName;
	/**
	 * "1" for a primary key column, "0" for any other.
	 */
	public String iskey;
	public String showType;
	/**
	 * "1" when the column takes its values from a dictionary.
	 */
	public String isDict;
	/**
	 * The abbr of the dictionary.
	 */
	public String dictListId;
	public String dictType;
	public String dictvalGetType;
	public String dictvalShowType;

	public String getDictListId() {
		return this.dictListId;
	}
}
