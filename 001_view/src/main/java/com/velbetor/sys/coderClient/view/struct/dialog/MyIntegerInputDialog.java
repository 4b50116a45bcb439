package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.Container;
import java.awt.Frame;

import javax.swing.JSpinner;

public class MyIntegerInputDialog extends InputDialog {
	private int value;
	private JSpinner valueInput = new JSpinner();
	public MyIntegerInputDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		// -10000 is what showDialog returns when OK is never pressed.
		value = -10000;
		this.addItem("缺省表单列数", valueInput);
	}
	@Override
	public void cmd_cancel() {
		this.hide();
	}

	@Override
	public void cmd_ok() {
		// A default JSpinner holds Integer values, so the cast holds.
		value = ((Integer)(valueInput.getValue())).intValue();
		this.hide();
	}

	/**
	 * Keeps the outermost Frame among the ancestors, and packs and shows it if it is not shown yet,
	 * so it can own the dialog.
	 */
	protected static Frame getFrame(Container component) {
		Frame f = null;
		for (Container c = component; c != null; c = c.getParent()) {
			if (c instanceof Frame) {
				f = (Frame) c;
			}
		}
		if (f != null && !f.isVisible()) {
			f.pack();
			f.setVisible(true);
		}
		return f;
	}

	/**
	 * 显示整数输入对话框.
	 * 
	 * @param c
	 *            对话框的父挂件
	 * @param title
	 *            对话框标题
	 * @param initValue
	 *            初始值
	 * @return 输入的值, 未确认时为 -10000
	 */
	public static int showDialog(Container c, String title, int initValue) {
		MyIntegerInputDialog d = new MyIntegerInputDialog(getFrame(c), title, true);
		d.valueInput.setValue(Integer.valueOf(initValue));
		// The dialog is modal, so this blocks until cmd_ok or cmd_cancel hides it. Only then is
		// value read.
		d.show();
		return d.value;
	}
}
