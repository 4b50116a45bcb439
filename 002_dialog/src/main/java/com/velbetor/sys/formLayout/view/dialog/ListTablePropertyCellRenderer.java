/*
 * Draws each property cell with the same kind of widget the editor uses, so a row looks the same
 * whether or not it is being edited.
 */
package com.velbetor.sys.formLayout.view.dialog;

import com.velbetor.sys.formLayout.msg.MsgDict;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * 用于生成属性面板 获取显示单元格
 */
class ListTablePropertyCellRenderer extends DefaultTableCellRenderer
{
	//属性面板
	private ListTablePropertyCell listTablePropertyCell;

	public ListTablePropertyCellRenderer(MsgDict[] dictList, RelatedListEditorDialog relatedListEditorDialog)
	{
		// A separate ListTablePropertyCell keeps rendering from resetting the editor's live
		// widgets.
		listTablePropertyCell = new ListTablePropertyCell(dictList, relatedListEditorDialog);
	}

	//属性面板生成
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		return listTablePropertyCell.getCellComponent(table, value, isSelected, row, column);
	}
}
