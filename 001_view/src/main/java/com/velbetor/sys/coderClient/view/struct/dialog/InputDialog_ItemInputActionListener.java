package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;

/**
 * Sends a field's or button's action to the dialog's itemActionPerformed, along with the
 * component it was registered for.
 */
public class InputDialog_ItemInputActionListener implements ActionListener {
	InputDialog adaptee;
	JComponent component;

	public InputDialog_ItemInputActionListener(InputDialog adaptee, JComponent component) {
		this.adaptee = adaptee;
		this.component = component;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.itemActionPerformed(e, component);
	}
}
