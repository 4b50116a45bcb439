package com.velbetor.sys.formLayout.view.dialog;

import com.velbetor.sys.formLayout.msg.MsgField;

/**
 * Column title of a field, shown as byName(name); the text is also the key of the dialog's
 * fieldMap.
 */
class FieldTitleShow {
	private MsgField field;

	public FieldTitleShow(MsgField field) {
		this.field = field;
	}

	public String toString() {
		return this.field.byName + "(" + this.field.name + ")";
	}
}
