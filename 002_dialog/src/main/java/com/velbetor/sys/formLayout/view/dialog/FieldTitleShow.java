package com.velbetor.sys.formLayout.view.dialog;

import com.velbetor.sys.formLayout.msg.MsgField;

/**
 * Column title of a field, shown as byName(name) as it was when the column was made; the text is
 * also the key of the dialog's fieldMap.
 */
class FieldTitleShow {
	private String title;

	public FieldTitleShow(MsgField field) {
		this.title = field.byName + "(" + field.name + ")";
	}

	public String toString() {
		return this.title;
	}
}
