package com.velbetor.sys.formLayout.view.dialog;

import javax.swing.table.DefaultTableCellRenderer;

/**
 * Renders the cells of the list preview empty; row 0 holds each column's MsgField, which is not
 * meant to be read.
 */
class ListTableCellRenderer extends DefaultTableCellRenderer {
	protected void setValue(Object value) {
		super.setValue(null);
	}
}
