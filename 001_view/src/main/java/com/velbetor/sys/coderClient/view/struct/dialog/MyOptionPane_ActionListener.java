/*
 * Records which button of a MyOptionPane was pressed by writing its option index into
 * confirmOption, then hides the dialog so the blocked show() returns.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MyOptionPane_ActionListener implements ActionListener {
	MyOptionPane dialog;
	int buttonIndex;

	public MyOptionPane_ActionListener(MyOptionPane dialog, int buttonIndex) {
		this.dialog = dialog;
		this.buttonIndex = buttonIndex;
	}

	public void actionPerformed(ActionEvent e) {
		dialog.confirmOption = buttonIndex;
		dialog.hide();
	}
}
