/*
 * Routes InputDialog's OK button straight to the abstract cmd_ok; checkVaild does not run first,
 * so a subclass calls it where needed.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InputDialog_b_ok_actionAdapter implements ActionListener {
	InputDialog adaptee;

	InputDialog_b_ok_actionAdapter(InputDialog adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cmd_ok();
	}
}
