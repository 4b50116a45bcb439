/*
 * A single label, centred once in the constructor, is reused for every header cell and restyled on
 * each call.
 */
package com.velbetor.sys.formLayout.view.dialog;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

/**
 * Column headers of the list preview, centred in the look of the table's header.
 */
class ListTablePropertyCellHeaderRenderer extends DefaultTableCellRenderer {
	public ListTablePropertyCellHeaderRenderer() {
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The super call sets the text from value; the styling after it is re-read from the header
		// on every call, so it follows any later change to the header's colours or font.
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		JTableHeader header = table.getTableHeader();
		setForeground(header.getForeground());
		setBackground(header.getBackground());
		setFont(header.getFont());
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		return this;
	}
}
