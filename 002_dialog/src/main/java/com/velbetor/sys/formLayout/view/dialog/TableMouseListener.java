/*
 * Forwards each mouse release on the column table to RelatedListEditorDialog.tableMouseReleased,
 * which loads the selected column's properties.
 */
package com.velbetor.sys.formLayout.view.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {
	
	private RelatedListEditorDialog rled;

	public TableMouseListener( RelatedListEditorDialog rled ) {
		this.rled = rled;
	}
	
	public void mouseReleased(MouseEvent e) {
		this.rled.tableMouseReleased( e );
	}

	
}
