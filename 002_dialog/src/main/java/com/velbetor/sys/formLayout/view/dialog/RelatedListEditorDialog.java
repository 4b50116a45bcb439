/*
 * Lets the user pick which fields a related list shows and in what order, with their widths,
 * display properties and per-column script, and writes the result into a ListItemModel. init loads
 * the table's fields from MsgManager into the left list and into two maps, then rebuilds the
 * model's saved columns in the lower table, with each column's MsgField in row 0. When the
 * selected column changes, the column listener saves the property editor into the previously
 * selected column's ColumnField and loads the newly selected one. cmd_ok saves the open column,
 * then copies every column's field, width share and script into the model. cmd_cancel only hides
 * the dialog.
 */
package com.velbetor.sys.formLayout.view.dialog;

import com.velbetor.sys.coderClient.view.struct.dialog.InputDialog;
import com.velbetor.sys.coderClient.view.struct.dialog.InputDialog_ItemInputActionListener;
import com.velbetor.sys.formLayout.model.ListItemModel;
import com.velbetor.sys.formLayout.msg.MsgDict;
import com.velbetor.sys.formLayout.msg.MsgField;
import com.velbetor.sys.formLayout.msg.MsgManager;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableModel;

/**
 * 相关列表编辑器
 */
public class RelatedListEditorDialog extends InputDialog {

	/**
	 * Stored list-type codes, in the same order as the three combo box labels; getIndex maps a
	 * code to a combo index, and setListItem maps an index back by position.
	 */
	private static String[] LISTTYPE = { "normal", "dict", "simple" };

	JButton b_add = new JButton(" 添加 ");

	JButton b_remove = new JButton(" 删除 ");

	private Container container;

	private MsgDict[] dictlist;

	/**
	 * Maps a column title (the FieldTitleShow text) to its ColumnField, and every table column is
	 * looked up through it; two fields with the same title would share one entry.
	 */
	private Map fieldMap;

	/**
	 * View index of the column whose properties are in the editor, or -1 when there is none.
	 */
	private int lastSelectedTableColumnIndex = -1;

	private JList list;

	/**
	 * Keyed by field name, as shown in the left list; b_add resolves the selected names through
	 * it.
	 */
	private Map listFieldMap;

	/**
	 * The same cell object the property editor uses, so the widgets that loadItem and setItem
	 * touch are the ones the editor shows.
	 */
	private ListTablePropertyCell listTablePropertyCell;

	private JComboBox listType;

	private DefaultListModel listModel = new DefaultListModel();

	private ListItemModel model;

	private JCheckBox permission;

	private JTabbedPane propertyArea;

	private JTable propertyTable;

	private DefaultTableModel propertyTm = new DefaultTableModel();

	private JTextArea propertyTextarea;

	private JTable table;

	private DefaultTableModel tableModel = new DefaultTableModel();

	public RelatedListEditorDialog(Frame frame, String title, boolean modal, ListItemModel model, Container container) {
		super(frame, title, modal);

		permission = new JCheckBox();
		listType = new JComboBox();
		this.model = model;
		this.container = container;

		init();
		setViewSize(500, 300);

	}

	public void cmd_cancel() {
		hide();
	}

	/**
	 * setItem must run before setListItem, so that the open column's edits reach its ColumnField
	 * before all columns are copied into the model.
	 */
	public void cmd_ok() {
		setItem();
		setListItem();
		hide();
	}

	/**
	 * Returns the position of value in strs, or 0 for null or no match; for example, "dict" in
	 * LISTTYPE gives 1, and an unknown code falls back to "normal".
	 */
	private int getIndex(String[] strs, String value) {
		if (value == null) {
			return 0;
		}
		for (int i = 0; i < strs.length; i++) {
			if (value.equals(strs[i])) {
				return i;
			}
		}
		return 0;
	}

	/**
	 * The Object overloads expect an Integer cell value; a null value picks the first entry.
	 */
	private String getIntegerIndexValue(String[] dict, Object value) {
		if (value == null) {
			return dict[0];
		}
		return dict[((Integer) value).intValue()];
	}

	/**
	 * Any index of 0 or below, including -1 for a combo with no selection, yields dict[0].
	 */
	private String getIntegerIndexValue(String[] dict, int index) {
		if (index > 0) {
			return dict[index];
		}
		return dict[0];
	}

	private String getIntegerIndexValue(MsgDict[] dict, Object value) {
		if (value == null) {
			return dict[0].getAbbr();
		}
		return dict[((Integer) value).intValue()].getAbbr();
	}

	/**
	 * Same rule as above, but returns the MsgDict's abbr code.
	 */
	private String getIntegerIndexValue(MsgDict[] dict, int index) {
		if (index > 0) {
			return dict[index].abbr;
		}
		return dict[0].abbr;
	}

	public void init() {
		list = new JList();
		list.setModel(listModel);

		Box box = Box.createVerticalBox();
		this.getContentPane().add(box);

		JScrollPane jsp = new JScrollPane();
		jsp.getViewport().add(list);

		Box box1 = Box.createHorizontalBox();
		box1.add(new JLabel("列表类型"));

		listType = new JComboBox(new Object[] { "一般列表", "自定义列表", "标准列表" });
		// A null or unknown model.type selects the first label through getIndex's fallback.
		listType.setSelectedIndex(getIndex(LISTTYPE, model.type));

		permission.setSelected(model.perm);

		box1.add(listType);
		listType.setMaximumSize(new Dimension(200, 20));
		box1.add(new JLabel("使用权限"));
		box1.add(permission);
		box.add(box1);

		box.add(jsp);

		JSplitPane splitPane = new JSplitPane();
		// Adding jsp to the split pane takes it out of box, because a Swing component has only one
		// parent.
		splitPane.setLeftComponent(jsp);

		propertyArea = new JTabbedPane();

		JScrollPane propertyPane = new JScrollPane();
		propertyTable = new JTable();
		propertyPane.getViewport().add(propertyTable);
		propertyTable.setModel(propertyTm);
		propertyArea.add("列属性", propertyPane);

		JScrollPane propertyTextPane = new JScrollPane();
		propertyTextarea = new JTextArea();
		propertyTextPane.getViewport().add(propertyTextarea);
		propertyArea.add("计算公式", propertyTextPane);

		splitPane.setRightComponent(propertyArea);
		splitPane.setDividerLocation(150);

		Box box2 = Box.createHorizontalBox();
		box2.add(splitPane);
		box.add(box2);

		table = new JTable();
		table.setModel(tableModel);
		// Only columns can be selected, so a click selects a whole column and fires
		// columnSelectionChanged.
		table.setRowSelectionAllowed(false);
		table.setColumnSelectionAllowed(true);
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		jsp = new JScrollPane();
		jsp.getViewport().add(table);
		box.add(jsp);

		Box cmd_box = Box.createHorizontalBox();
		box.add(cmd_box);

		cmd_box.add(b_add);
		cmd_box.add(b_remove);

		cmd_box.add(b_ok);
		cmd_box.add(b_cancel);

		b_add.addActionListener(new InputDialog_ItemInputActionListener(this, b_add));
		b_remove.addActionListener(new InputDialog_ItemInputActionListener(this, b_remove));

		TableColumnModelListener l = new TableColumnModelListener() {
			public void columnAdded(TableColumnModelEvent e) {
			}

			public void columnMarginChanged(ChangeEvent e) {
			}

			// A header drag moves its column one place at a time, so the remembered index follows
			// the open column, or steps aside for the column that takes its place.
			public void columnMoved(TableColumnModelEvent e) {
				if (lastSelectedTableColumnIndex == e.getFromIndex()) {
					lastSelectedTableColumnIndex = e.getToIndex();
				} else if (lastSelectedTableColumnIndex == e.getToIndex()) {
					lastSelectedTableColumnIndex = e.getFromIndex();
				}
			}

			public void columnRemoved(TableColumnModelEvent e) {
			}

			// Writes the editor's values back to the previously selected column before
			// lastSelectedTableColumnIndex is overwritten. Reversing the order would store the
			// edits on the new column instead. The bounds check allows for columns removed since
			// the last selection. While a header is dragged, the selection only moves with its
			// column, and columnMoved keeps the index.
			public void columnSelectionChanged(ListSelectionEvent e) {
				if (table.getTableHeader().getDraggedColumn() != null) {
					return;
				}
				if (lastSelectedTableColumnIndex >= 0 && lastSelectedTableColumnIndex < table.getColumnCount()) {
					String columnname = table.getColumnName(lastSelectedTableColumnIndex);
					if (columnname != null) {
						ColumnField columnField = (ColumnField) fieldMap.get(columnname);
						if (columnField != null && columnField.field != null) {
							setItem(columnField);
						}
					}
				}
				lastSelectedTableColumnIndex = table.getSelectedColumn();
				if (lastSelectedTableColumnIndex >= 0 && lastSelectedTableColumnIndex < table.getColumnCount()) {
					ColumnField columnField = (ColumnField) fieldMap.get(table.getColumnName(lastSelectedTableColumnIndex));
					if (columnField != null) {
						loadItem(columnField);
					}
				}
			}
		};

		table.getColumnModel().addColumnModelListener(l);
		table.addMouseListener(new TableMouseListener(this));

		try {

			// Five empty rows are created. Row 0 holds each column's MsgField, which the loops
			// below and b_add write.
			for (int i = 0; i < 5; i++) {
				tableModel.addRow(new Object[] {});
			}
			fieldMap = new HashMap();
			listFieldMap = new HashMap();
			MsgField[] fields = MsgManager.getFieldList(container, model.table);
			dictlist = MsgManager.getDictList(container);
			ListTablePropertyCellEditor celleditor = new ListTablePropertyCellEditor(dictlist, this);
			propertyTable.setDefaultEditor(Object.class, celleditor);
			propertyTable.setDefaultRenderer(Object.class, new ListTablePropertyCellRenderer(
					dictlist, this));
			table.setDefaultRenderer(Object.class, new ListTableCellRenderer());

			table.getTableHeader().setDefaultRenderer(new ListTablePropertyCellHeaderRenderer());

			// Keeps a reference to the editor's widgets, which loadItem and setItem read and write
			// directly.
			listTablePropertyCell = celleditor.listTablePropertyCell;

			// The row header lists the property names, one per row; propertyTm gets the same
			// number of rows below so the two line up.
			JTable propertyTableHead = new JTable(ListTablePropertyCell.PROPERTY_NAMES, new Object[] { "" });
			propertyTableHead.setBackground(new Color(200, 225, 255));
			propertyPane.setRowHeaderView(propertyTableHead);
			propertyPane.getRowHeader().setPreferredSize(new Dimension(100, 0));

			for (int i = 0; i < ListTablePropertyCell.PROPERTY_NAMES.length; i++) {
				propertyTm.addRow(new Object[] {});
			}

			propertyTm.addColumn("");

			for (int i = 0; i < fields.length; i++) {
				// Every available field first gets a ColumnField with no script; fields already in
				// the model get their entries replaced below.
				fieldMap.put(new FieldTitleShow(fields[i]).toString(), new ColumnField(fields[i], null));
				listFieldMap.put(fields[i].name, new ColumnField(fields[i], null));

				listModel.addElement(fields[i].name);

				// The last field whose iskey is "1" becomes model.fid; a null iskey throws and is
				// caught below, which disables OK.
				if (fields[i].iskey.equals("1")) {
					model.fid = fields[i];
				}

			}

			// If either array is null, the model is treated as having no saved columns.
			if (model.fields == null || model.widths == null) {
				model.fields = new MsgField[0];
				model.widths = new int[0];
			}

			for (int i = 0; i < model.fields.length; i++) {
				if (model.fields[i] != null) {
					tableModel.addColumn(new FieldTitleShow(model.fields[i]));
					// Replaces the map entry, so this column's ColumnField carries the saved
					// script.
					fieldMap.put(new FieldTitleShow(model.fields[i]).toString(), new ColumnField(model.fields[i], model.script[i]));
					listFieldMap.put(model.fields[i].name, new ColumnField(model.fields[i], null));
				}

			}

			table.revalidate();

			for (int i = 0; i < model.fields.length; i++) {
				table.getColumn(tableModel.getColumnName(i)).setWidth(model.widths[i]);

				// Stores the MsgField in row 0, matching what b_add writes.
				table.setValueAt(model.fields[i], 0, i);
			}

			list.revalidate();

		} catch (Exception ex) {
			ex.printStackTrace();
			// 未读全的列表不能写回
			b_ok.setEnabled(false);
		}

	}

	/**
	 * Called through InputDialog_ItemInputActionListener; component says which of the two buttons
	 * fired.
	 */
	public void itemActionPerformed(ActionEvent e, JComponent component) {
		if (component == b_add) {
			// Each selected field name becomes a new column at the right end. No fieldMap entry is
			// added; the entry init made for the same title is used.
			Object[] selectedValues = list.getSelectedValues();
			for (int i = 0; i < selectedValues.length; i++) {
				MsgField field = ((ColumnField) listFieldMap.get(selectedValues[i])).field;
				tableModel.addColumn(new FieldTitleShow(field));
				tableModel.setValueAt(field, 0, tableModel.getColumnCount() - 1);
			}
			table.revalidate();
			table.updateUI();
		} else if (component == b_remove) {
			int i = table.getSelectedColumn();
			// Reset before the model is replaced, so the next selection change cannot save the
			// editor into a column that has shifted into that index.
			lastSelectedTableColumnIndex = -1;
			if (i >= 0) {

				// Builds a new model that copies every column except i, in the order shown. Column j
				// maps to y, which skips the removed position.
				DefaultTableModel newtm = new DefaultTableModel();

				newtm.addRow(new Object[] {});
				newtm.addRow(new Object[] {});
				newtm.addRow(new Object[] {});
				newtm.addRow(new Object[] {});
				newtm.addRow(new Object[] {});

				// For example, with columns A, B, C and i = 1: j = 0 goes to y = 0, j = 2 goes to
				// y = 1, and B is dropped.
				for (int j = 0, y = 0; j < tableModel.getColumnCount(); j++) {
					if (i != j) {
						newtm.addColumn(new FieldTitleShow(((ColumnField) fieldMap.get(table.getColumnName(j))).field));
						for (int x = 0; x < tableModel.getRowCount(); x++) {
							newtm.setValueAt(table.getValueAt(x, j), x, y);
						}
						y++;
					}
				}
				tableModel = newtm;
				// The table rebuilds its columns from newtm.
				table.setModel(tableModel);
			}
			table.revalidate();
			table.updateUI();
		}
	}

	/**
	 * Fills the property table cells (Integer indices, a Boolean, a String) and the shared editor
	 * widgets from the field, then puts the script in the text area.
	 */
	private void loadItem(ColumnField columnField) {
		MsgField field = columnField.field;
		// Index of the dictionary whose abbr equals the field's dictListId; if there is no id or
		// no match, it stays 0.
		int dictListId = 0;
		if (field.getDictListId() != null) {
			for (int i = 0; i < dictlist.length; i++) {
				if (field.getDictListId().equals(dictlist[i].abbr)) {
					dictListId = i;
					break;
				}
			}
		}

		propertyTable.setValueAt(Integer.valueOf(getIndex(ListTablePropertyCell.SHOWTYPES_VAL, field.showType)), ListTablePropertyCell.ID_SHOWTYPE, 0);
		propertyTable.setValueAt(Integer.valueOf(getIndex(ListTablePropertyCell.DICTTYPES_VAL, field.dictType)), ListTablePropertyCell.ID_DICTTYPE, 0);
		propertyTable.setValueAt(Integer.valueOf(getIndex(ListTablePropertyCell.DICTVALGETTYPES_VAL, field.dictvalGetType)), ListTablePropertyCell.ID_DICTVALTYPES, 0);
		propertyTable.setValueAt(Integer.valueOf(getIndex(ListTablePropertyCell.DICTSHOWTYPES_VAL, field.dictvalShowType)), ListTablePropertyCell.ID_DICTSHOWTYPE, 0);
		propertyTable.setValueAt(Integer.valueOf(dictListId), ListTablePropertyCell.ID_DICTLISTID, 0);
		propertyTable.setValueAt(Boolean.valueOf("1".equals(field.isDict)), ListTablePropertyCell.ID_ISDICT, 0);
		propertyTable.setValueAt(field.byName, ListTablePropertyCell.ID_NAME, 0);

		// The widgets are set as well as the cells, because setItem reads only the widgets.
		listTablePropertyCell.showtype.setSelectedIndex(getIndex(ListTablePropertyCell.SHOWTYPES_VAL, field.showType));
		listTablePropertyCell.dicttype.setSelectedIndex(getIndex(ListTablePropertyCell.DICTTYPES_VAL, field.dictType));
		listTablePropertyCell.dictvalgettypes.setSelectedIndex(getIndex(ListTablePropertyCell.DICTVALGETTYPES_VAL, field.dictvalGetType));
		listTablePropertyCell.dictshowtype.setSelectedIndex(getIndex(ListTablePropertyCell.DICTSHOWTYPES_VAL, field.dictvalShowType));
		listTablePropertyCell.dictlistid.setSelectedIndex(dictListId);
		listTablePropertyCell.byName.setText(field.byName);
		listTablePropertyCell.isDict.setSelected("1".equals(field.isDict));

		propertyTextarea.setText(columnField.script);

	}

	/**
	 * Reads only the editor widgets and writes the chosen codes into the MsgField in place, then
	 * stores the script text on the ColumnField.
	 */
	private void setItem(ColumnField columnField) {
		MsgField field = columnField.field;

		if (listTablePropertyCell.isDict.isSelected()) {
			field.isDict = "1";
		} else {
			field.isDict = "0";
		}
		field.showType = getIntegerIndexValue(ListTablePropertyCell.SHOWTYPES_VAL, listTablePropertyCell.showtype.getSelectedIndex());
		field.dictType = getIntegerIndexValue(ListTablePropertyCell.DICTTYPES_VAL, listTablePropertyCell.dicttype.getSelectedIndex());
		field.dictvalGetType = getIntegerIndexValue(ListTablePropertyCell.DICTVALGETTYPES_VAL, listTablePropertyCell.dictvalgettypes.getSelectedIndex());
		field.dictvalShowType = getIntegerIndexValue(ListTablePropertyCell.DICTSHOWTYPES_VAL, listTablePropertyCell.dictshowtype.getSelectedIndex());
		field.dictListId = getIntegerIndexValue(dictlist, listTablePropertyCell.dictlistid.getSelectedIndex());
		field.byName = listTablePropertyCell.byName.getText();
		// Choosing showType "dict" on any column forces the list type to dict, and the combo is
		// updated so setListItem keeps that choice.
		if (field.showType.equals("dict")) {
			model.type = "dict";
			listType.setSelectedIndex(getIndex(LISTTYPE, model.type));
		}

		columnField.script = propertyTextarea.getText();
	}

	/**
	 * Saves the editor into the column at lastSelectedTableColumnIndex, but only if that index is
	 * still within the table.
	 */
	void setItem() {
		if (lastSelectedTableColumnIndex >= 0 && lastSelectedTableColumnIndex < table.getColumnCount()) {
			ColumnField columnField = (ColumnField) fieldMap.get(table.getColumnName(lastSelectedTableColumnIndex));
			if (columnField != null) {
				setItem(columnField);
			}
		}
	}

	/**
	 * Rebuilds all three model arrays from the table's columns in their current view order.
	 */
	private void setListItem() {
		model.fields = new MsgField[table.getColumnCount()];
		model.widths = new int[table.getColumnCount()];
		model.script = new String[table.getColumnCount()];

		int width = 0;
		for (int i = 0; i < table.getColumnCount(); i++) {
			ColumnField columnField = (ColumnField) fieldMap.get(table.getColumnName(i));
			model.fields[i] = columnField.field;
			model.widths[i] = table.getColumn(table.getColumnName(i)).getWidth();
			model.script[i] = columnField.script;
			width += model.widths[i];
		}
		for (int i = 0; i < model.widths.length; i++) {
			// Converts widths into integer percentages of the total. For example, 150 and 50
			// become 75 and 25, while 100, 100, 100 become 33 each. With no columns the loop does
			// not run, so the zero total is never divided by.
			model.widths[i] = (model.widths[i] * 100) / width;
		}

		// Combo indices map to LISTTYPE codes in order; with no selection (-1), model.type is left
		// as it was.
		if (this.listType.getSelectedIndex() == 0) {
			model.type = "normal";
		} else if (this.listType.getSelectedIndex() == 1) {
			model.type = "dict";
		} else if (this.listType.getSelectedIndex() == 2) {
			model.type = "simple";
		}

		model.perm = this.permission.isSelected();

	}

	/**
	 * Only loads the editor; edits are written back by columnSelectionChanged or cmd_ok.
	 */
	public void tableMouseReleased(MouseEvent e) {
		int index = table.getSelectedColumn();
		if (index < 0) {
			return;
		}
		ColumnField columnField = (ColumnField) fieldMap.get(table.getColumnName(index));
		loadItem(columnField);

	}

}
