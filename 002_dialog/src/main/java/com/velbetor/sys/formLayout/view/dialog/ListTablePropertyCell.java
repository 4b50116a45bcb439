/*
 * Builds one Swing widget per property row of a list-column table and hands out the widget for a
 * given row, already loaded with the cell's value. getCellComponent picks the widget by comparing
 * the row with the ID_ constants, then fills it by widget kind: a combo box takes an Integer
 * index, the check box a Boolean, and the text area the value's text. The editor and the renderer
 * each construct their own instance, so neither one's widgets are changed by the other.
 */
package com.velbetor.sys.formLayout.view.dialog;

import com.velbetor.sys.formLayout.msg.MsgDict;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;

class ListTablePropertyCell
{

	public JComboBox showtype;

	public JTextArea byName;

	public JCheckBox isDict;// 是否字典

	public JComboBox dictlistid;// 字典表id

	// 字典字段属性
	public JComboBox dicttype;

	public JComboBox dictvalgettypes;

	public JComboBox dictshowtype;

	/**
	 * Each label array lists its combo items in order, and its _VAL array has the same length, so
	 * a stored selection index i pairs with entry i of the matching _VAL array.
	 */
	private static String SHOWTYPES[] =
		{ "下拉列表", "文本框", "文本区域", "上传文件", "文本按钮", "单选框", "复选框", "不显示", "标准列", "计算列" };

	public static String SHOWTYPES_VAL[] =
		{ "select", "input", "textarea", "inputfile", "inputwin", "radio", "checkbox", "invisible", "dict", "cal" };

	private static String DICTTYPES[] =
		{ "树", "列表" };

	public static String DICTTYPES_VAL[] =
		{ "tree", "radio" };

	private static String DICTVALGETTYPES[] =
		{ "叶子节点", "全部节点" };

	public static String DICTVALGETTYPES_VAL[] =
		{ "leaf", "all" };

	private static String DICTSHOWTYPES[] =
		{ "单选", "多选" };

	public static String DICTSHOWTYPES_VAL[] =
		{ "pickselect2", "pickselect1" };

	/**
	 * Row numbers of the property table; getCellComponent compares the row argument against these
	 * to choose a widget.
	 */
	public static int ID_NAME = 0;

	public static int ID_SHOWTYPE = 1;

	public static int ID_ISDICT = 2;

	public static int ID_DICTLISTID = 3;

	public static int ID_DICTTYPE = 4;

	public static int ID_DICTVALTYPES = 5;

	public static int ID_DICTSHOWTYPE = 6;

	/**
	 * Labels appear in row order, matching the ID_ row numbers.
	 */
	public static String[][] PROPERTY_NAMES =
		{
			{ "名称" },
			{ "显示类型" },
			{ "使用字典" },
			{ "选择字典" },
			{ "字典展示类型" },
			{ "字典取值类型" },
			{ "字典选择类型" } };

	private RelatedListEditorDialog relatedListEditorDialog;

	public ListTablePropertyCell(MsgDict[] dictList, RelatedListEditorDialog relatedListEditorDialog)
	{
		this.relatedListEditorDialog = relatedListEditorDialog;
		showtype = new JComboBox(SHOWTYPES);
		byName = new JTextArea();
		isDict = new JCheckBox();
		// The dictionary combo shows one name per MsgDict in array order, so its selected index is
		// also an index into dictList; dictList must not be null.
		String[] DICTLISTID = new String[dictList.length];
		for (int i = 0; i < dictList.length; i++)
		{
			DICTLISTID[i] = dictList[i].name;
		}
		dictlistid = new JComboBox(DICTLISTID);

		// 字典字段属性
		dicttype = new JComboBox(DICTTYPES);
		dictvalgettypes = new JComboBox(DICTVALGETTYPES);

		dictshowtype = new JComboBox(DICTSHOWTYPES);

	}

	// 属性面板生成
	public Component getCellComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		// 属性面板选择判定
		JComponent current = null;
		if (row == ID_SHOWTYPE)
		{
			current = showtype;
		}
		else if (row == ID_ISDICT)
		{
			current = isDict;
		}
		else if (row == ID_DICTTYPE)
		{
			current = dicttype;
		}
		else if (row == ID_DICTVALTYPES)
		{
			current = dictvalgettypes;
		}
		else if (row == ID_DICTSHOWTYPE)
		{
			current = dictshowtype;
		}
		else if (row == ID_DICTLISTID)
		{
			current = dictlistid;
		}
		else if (row == ID_NAME)
		{
			current = byName;
		}
		else
		{
			current = dictlistid;
		}
		// 赋值判定
		if (current instanceof JComboBox)
		{
			// A non-null value must be an Integer within the combo's item range, since it is cast
			// and used as the selected index; null selects index 0.
			if (value != null)
				((JComboBox) current).setSelectedIndex(((Integer) value).intValue());
			else
				((JComboBox) current).setSelectedIndex(0);
		}
		else if (current instanceof JCheckBox)
		{
			if (value != null && value instanceof Boolean)
				((JCheckBox) current).setSelected(((Boolean) value).booleanValue());
			else
				((JCheckBox) current).setSelected(false);
		}
		else if (current instanceof JTextArea)
		{
			if (value != null)
				((JTextArea) current).setText(value.toString());
			else
				((JTextArea) current).setText("");
		}
		return current;
	}
}
