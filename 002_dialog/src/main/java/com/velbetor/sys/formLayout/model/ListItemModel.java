package com.velbetor.sys.formLayout.model;

import com.velbetor.sys.formLayout.msg.MsgField;

/**
 * A related list: its table, type, columns with their widths and formulas.
 */
public class ListItemModel {
	public String table;
	/**
	 * "normal", "dict" or "simple".
	 */
	public String type;
	/**
	 * Whether the list is under permission control.
	 */
	public boolean perm;
	/**
	 * The table's key field.
	 */
	public MsgField fid;
	/**
	 * The columns in view order; widths and script are parallel to it, widths in percent of the
	 * total width.
	 */
	public MsgField[] fields;
	public int[] widths;
	public String[] script;
}
