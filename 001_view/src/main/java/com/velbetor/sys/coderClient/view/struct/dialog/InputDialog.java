package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;

/**
 * Base of the input dialogs: rows of a label and a field placed on a FreeContainer, with the OK
 * and cancel buttons below them. The dialog is packed to fit after every row added.
 */
public abstract class InputDialog extends JDialog {
	protected JButton b_ok = new JButton("确定");
	protected JButton b_cancel = new JButton("取消");

	private static final int MARGIN = 10, ROW_HEIGHT = 22, ROW_SPACE = 6, BUTTON_WIDTH = 70;

	private int labelWidth = 90, textWidth = 150;

	private FreeContainer content = new FreeContainer();

	/**
	 * One entry per row, in the order added.
	 */
	private List items = new ArrayList();

	private static class Item {
		JLabel label;
		JComponent field;
		JButton[] buttons;
		int buttonWidth;
		boolean notNull;
	}

	public InputDialog(Frame frame, String title, boolean modal) {
		super(frame, title, modal);
		this.b_ok.addActionListener(new InputDialog_b_ok_actionAdapter(this));
		this.b_cancel.addActionListener(new InputDialog_b_cancel_actionAdapter(this));
		this.content.add(this.b_ok);
		this.content.add(this.b_cancel);
		this.getContentPane().add(this.content, BorderLayout.CENTER);
		this.layoutItems();
	}

	public abstract void cmd_ok();

	public abstract void cmd_cancel();

	/**
	 * Called by the InputDialog_ItemInputActionListener of a field or button; does nothing here.
	 */
	public void itemActionPerformed(ActionEvent e, JComponent c) {
	}

	public void addItem(String name, JComponent field) {
		this.addItem(name, field, null, 0, false);
	}

	/**
	 * Adds a row that checkVaild refuses while it is empty.
	 */
	public void addItemNOTNULL(String name, JComponent field) {
		this.addItem(name, field, null, 0, true);
	}

	/**
	 * Adds a required row with the buttons right of the box, each buttonWidth wide. The box and
	 * the buttons report to itemActionPerformed.
	 */
	public void addItem_NOTNULL(String name, JComboBox field, JButton[] buttons, int buttonWidth) {
		field.addActionListener(new InputDialog_ItemInputActionListener(this, field));
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].addActionListener(new InputDialog_ItemInputActionListener(this, buttons[i]));
		}
		this.addItem(name, field, buttons, buttonWidth, true);
	}

	private void addItem(String name, JComponent field, JButton[] buttons, int buttonWidth, boolean notNull) {
		Item item = new Item();
		item.label = new JLabel(name);
		item.field = field;
		item.buttons = buttons;
		item.buttonWidth = buttonWidth;
		item.notNull = notNull;
		this.items.add(item);
		this.content.add(item.label);
		this.content.add(field);
		if (buttons != null) {
			for (int i = 0; i < buttons.length; i++) {
				this.content.add(buttons[i]);
			}
		}
		this.layoutItems();
	}

	public void setLabelWidth(int labelWidth) {
		this.labelWidth = labelWidth;
		this.layoutItems();
	}

	public void setTextWidth(int textWidth) {
		this.textWidth = textWidth;
		this.layoutItems();
	}

	/**
	 * Sets the window size, replacing the packed one.
	 */
	public void setViewSize(int w, int h) {
		this.setSize(w, h);
	}

	/**
	 * Places the rows and the buttons below them, then packs the dialog around them. A row's
	 * buttons take their width from the field, so every row ends at the same x.
	 */
	private void layoutItems() {
		int x = MARGIN + this.labelWidth;
		int y = MARGIN;
		for (int i = 0; i < this.items.size(); i++) {
			Item item = (Item) this.items.get(i);
			int count = item.buttons == null ? 0 : item.buttons.length;
			int fieldWidth = this.textWidth - count * item.buttonWidth;
			item.label.setBounds(MARGIN, y, this.labelWidth, ROW_HEIGHT);
			item.field.setBounds(x, y, fieldWidth, ROW_HEIGHT);
			for (int j = 0; j < count; j++) {
				item.buttons[j].setBounds(x + fieldWidth + j * item.buttonWidth, y, item.buttonWidth, ROW_HEIGHT);
			}
			y += ROW_HEIGHT + ROW_SPACE;
		}
		int w = Math.max(MARGIN * 2 + this.labelWidth + this.textWidth, MARGIN * 3 + BUTTON_WIDTH * 2);
		y += MARGIN;
		this.b_ok.setBounds(w / 2 - 5 - BUTTON_WIDTH, y, BUTTON_WIDTH, ROW_HEIGHT);
		this.b_cancel.setBounds(w / 2 + 5, y, BUTTON_WIDTH, ROW_HEIGHT);
		this.content.setPreferredSize(new Dimension(w, y + ROW_HEIGHT + MARGIN));
		this.pack();
	}

	/**
	 * Returns false, after a message naming it, for the first required row left empty: a combo
	 * box with no or a blank selected item, or a text component with blank text.
	 */
	public boolean checkVaild() {
		for (int i = 0; i < this.items.size(); i++) {
			Item item = (Item) this.items.get(i);
			if (item.notNull && isEmpty(item.field)) {
				MyOptionPane.showMessageDialog(this, "\"" + item.label.getText() + "\"不能为空");
				return false;
			}
		}
		return true;
	}

	private static boolean isEmpty(JComponent field) {
		if (field instanceof JComboBox) {
			Object o = ((JComboBox) field).getSelectedItem();
			return o == null || o.toString().trim().length() == 0;
		}
		return false;
	}
}
