package com.velbetor.sys.formLayout.view.dialog;

import com.velbetor.sys.formLayout.msg.MsgField;

/**
 * A column of the list being edited: its field and its formula.
 */
class ColumnField {
	public MsgField field;

	public String script;

	public ColumnField(MsgField field, String script) {
		this.field = field;
		this.script = script;
	}
}
