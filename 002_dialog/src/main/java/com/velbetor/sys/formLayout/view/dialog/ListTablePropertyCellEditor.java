/*
 * Edits property cells in place with the widgets ListTablePropertyCell builds, and turns the
 * edited widget back into a cell value. getTableCellEditorComponent must run first: it stores the
 * chosen widget in current, which getCellEditorValue later reads as an Integer index, a Boolean or
 * a String. Editing starts on a single click and ends when any of the widgets loses focus.
 */
package com.velbetor.sys.formLayout.view.dialog;

import com.velbetor.sys.formLayout.msg.MsgDict;

import java.awt.Component;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.DefaultCellEditor;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

class ListTablePropertyCellEditor extends DefaultCellEditor
{

	private Component current;

	public ListTablePropertyCell listTablePropertyCell;

	private RelatedListEditorDialog relatedListEditorDialog;

	public ListTablePropertyCellEditor(MsgDict[] dictList, RelatedListEditorDialog relatedListEditorDialog)
	{
		// The JTextField only satisfies the superclass constructor; getTableCellEditorComponent
		// returns the property widgets instead.
		super(new JTextField());
		setClickCountToStart(1);
		this.relatedListEditorDialog = relatedListEditorDialog;

		listTablePropertyCell = new ListTablePropertyCell(dictList, relatedListEditorDialog);

		// 失去焦点时结束编辑
		FocusListener listener = new FocusListener()
		{
			public void focusGained(FocusEvent e)
			{
			}

			public void focusLost(FocusEvent e)
			{
				// Commits the widget's value through getCellEditorValue and closes the editor.
				stopCellEditing();
			}
		};
		listTablePropertyCell.byName.addFocusListener(listener);
		listTablePropertyCell.showtype.addFocusListener(listener);
		listTablePropertyCell.dictlistid.addFocusListener(listener);
		listTablePropertyCell.dictshowtype.addFocusListener(listener);
		listTablePropertyCell.dicttype.addFocusListener(listener);
		listTablePropertyCell.dictvalgettypes.addFocusListener(listener);
		listTablePropertyCell.isDict.addFocusListener(listener);
	}

	//值获取
	public Object getCellEditorValue()
	{
		if (current == null)
		{
			// Before any widget has been handed out there is nothing to read, so 0 is returned.
			return Integer.valueOf(0);
		}

		if (current instanceof JComboBox)
		{
			JComboBox combobox = (JComboBox) current;
			// Example: picking the third show-type item yields Integer 2, which getCellComponent
			// later turns back into that same selection.
			return Integer.valueOf(combobox.getSelectedIndex());
		}
		else if (current instanceof JCheckBox)
		{
			return Boolean.valueOf(((JCheckBox) current).isSelected());
		}
		else if (current instanceof JTextArea)
		{
			return ((JTextArea) current).getText();
		}
		else
		{
			return Integer.valueOf(0);
		}
	}

	//属性面板生成
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column)
	{
		current = listTablePropertyCell.getCellComponent(table, value, isSelected, row, column);
		return current;
	}

}
