package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JButton;

/**
 * Enter presses the focused button. Escape hides the box, leaving the answer its show method
 * preset.
 */
class MyOptionPane_keyListener extends KeyAdapter {
	MyOptionPane dialog;

	public MyOptionPane_keyListener(MyOptionPane dialog) {
		this.dialog = dialog;
	}

	public void keyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			Component c = dialog.getFocusOwner();
			if (c == dialog.b_ok || c == dialog.b_yes || c == dialog.b_no || c == dialog.b_cancel) {
				((JButton) c).doClick();
			}
		} else if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			dialog.hide();
		}
	}
}
