/*
 * Modal message, yes/no and yes/no/cancel boxes, laid out with absolute bounds inside a
 * FreeContainer. Each static show method builds the dialog and presets confirmOption as the answer
 * for a window closed without a button. It then blocks in show() and reads back the option that a
 * button's MyOptionPane_ActionListener wrote before hiding the dialog. Every public constructor
 * delegates to the private one, which builds the text area and OK button, then calls one setter
 * that fixes the type, wires listeners and places buttons. The first paint corrects the window
 * size and the next one moves focus.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.Container;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.LineBorder;

public class MyOptionPane extends JDialog {
	protected JButton b_ok = new JButton("确定");
	protected JButton b_yes = new JButton("是");
	protected JButton b_no = new JButton("否");
	protected JButton b_cancel = new JButton("取消");

	/**
	 * The type decides which buttons putButton positions and whether OK or Yes gets initial focus.
	 */
	public static final int DIALOG_MESSAGE = 0;
	public static final int DIALOG_CONFIRM = 1;
	public static final int DIALOG_INTERAL_CONFIRM = 2;
	public int dialogType = DIALOG_MESSAGE;

	/**
	 * 是/确定按钮索引
	 */
	public static final int OPTION_YES = 0;
	/**
	 * 否按钮索引
	 */
	public static final int OPTION_NO = 1;
	/**
	 * 取消按钮索引
	 */
	public static final int OPTION_CANCEL = 2;
	/**
	 * @see #showInternalConfirmDialog(Container, String, String, String,
	 *      String)
	 * @see #showConfirmDialog(Container, String, String, String)
	 * @see #OPTION_YES
	 * @see #OPTION_NO
	 * @see #OPTION_CANCEL
	 */
	int confirmOption = OPTION_CANCEL;

	/**
	 * resized is set by the first paint and showed by a later one, so each step runs once.
	 */
	private boolean showed = false, resized = false;
	protected JTextArea label;

	int count = 0;

	private FreeContainer content;

	/**
	 * Container the dialog was opened for; hide hands focus back to it.
	 */
	private Container opener;

	/**
	 * A single key listener, created in init, that is shared by the content pane, the text area
	 * and the buttons.
	 */
	private KeyListener kl;

	public MyOptionPane(Container frame, String title, boolean modal, String message, String buttonYes, String buttonNo) {
		this(frame, title, modal, message, null);
		this.setConfirmDialog(buttonYes, buttonNo);
	}

	public MyOptionPane(Container frame, String title, boolean modal, String message, String buttonYes, String buttonNo, String buttonCancel) {
		this(frame, title, modal, message, null);
		this.setInternalConfirmDialog(buttonYes, buttonNo, buttonCancel);
	}

	/**
	 * Returns focus to the opening component after hiding, so the caller's window is active again
	 * when show() returns.
	 */
	public void hide() {
		super.hide();
		this.opener.requestFocus();
	}

	public MyOptionPane(Container frame, String title, boolean modal, String message) {
		this(frame, title, modal, message, null);
		this.setMessageDialog();
	}

	/**
	 * The marker argument is not read; it only gives this constructor a signature distinct from
	 * the public four-argument one. Exceptions from init are printed and swallowed.
	 */
	private MyOptionPane(Container frame, String title, boolean modal, String message, Object marker) {
		// The owner is the outermost Frame above the given container. A frame not yet shown is
		// packed and shown as a side effect.
		super(MyOptionPane.getFrame(frame), title, modal);
		this.opener = frame;
		try {
			this.init(message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when no ancestor is a Frame; the dialog then has no frame owner, and Swing
	 * supplies its shared hidden one.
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
	 * Instance field initializers run after super() and before the constructor body, so FIT_WIDTH
	 * and FIT_HEIGHT already hold 360 and 150 here even though they are declared below.
	 */
	private void init(String message) throws Exception {
		this.b_yes.setMnemonic('Y');
		this.b_no.setMnemonic('N');
		this.b_cancel.setMnemonic(KeyEvent.VK_ESCAPE);
		content = new FreeContainer();
		label = new JTextArea(message);
		label.setEditable(false);
		// The listener goes on the content pane and the text area first, so keys work before any
		// type-specific buttons exist.
		this.getContentPane().addKeyListener(kl = new MyOptionPane_keyListener(this));
		label.addKeyListener(kl);
		content.add(this.b_ok);
		JScrollPane labelPane = new JScrollPane();
		content.add(labelPane);
		labelPane.getViewport().add(label);

		labelPane.setBorder(LineBorder.createGrayLineBorder());
		this.getContentPane().add(content);
		content.setBounds(0, 0, FIT_WIDTH, FIT_HEIGHT + 30);

		// Initial window size of 380x206, which includes a guessed allowance for borders and
		// title; paint corrects it once the real content-pane size is known.
		this.setViewSize(20 + FIT_WIDTH, 56 + FIT_HEIGHT);
		// The message area is 320x90 at 15,15, which leaves the strip at y=120 for the buttons.
		labelPane.setBounds(15, 15, FIT_WIDTH - 40, FIT_HEIGHT - 60);

	}
	/**
	 * Intended content-pane size; putButton and paint both work from it.
	 */
	private int FIT_WIDTH = 360, FIT_HEIGHT = 150;

	public void paint(Graphics g) {
		super.paint(g);
		if (!this.resized) {
			this.resized = true;
			// The decoration size is the window size minus the actual content-pane size, added to
			// the target size; for example, with a 364x168 pane the width becomes 380+360-364=376
			// and the height 206+150-168=188, which leaves the pane exactly 360x150.
			int width = this.view_width + this.FIT_WIDTH - this.getContentPane().getSize().width;
			int height = this.view_height + this.FIT_HEIGHT - this.getContentPane().getSize().height;
			this.setSize(width, height);
		} else if (!this.showed) {
			this.showed = true;
			if (this.dialogType == DIALOG_MESSAGE) {
				this.b_ok.requestFocus();
			} else {
				this.b_yes.requestFocus();
			}
		}

	}

	/**
	 * Buttons are 60x20 at y=120 and centred on fractions of the 360 width: OK at x=150; Yes and
	 * No at 90 and 210; Yes, No and Cancel at 60, 150 and 240.
	 */
	private void putButton() {
		int w = this.FIT_WIDTH;
		int h = this.FIT_HEIGHT - 30;
		if (this.dialogType == DIALOG_MESSAGE) {
			this.b_ok.setBounds(w / 2 - 30, h, 60, 20);
		} else if (this.dialogType == DIALOG_CONFIRM) {
			this.b_yes.setBounds(w / 3 - 30, h, 60, 20);
			this.b_no.setBounds(w * 2 / 3 - 30, h, 60, 20);
		} else if (this.dialogType == DIALOG_INTERAL_CONFIRM) {
			this.b_yes.setBounds(w / 4 - 30, h, 60, 20);
			this.b_no.setBounds(w / 2 - 30, h, 60, 20);
			this.b_cancel.setBounds(w * 3 / 4 - 30, h, 60, 20);
		}
	}

	/**
	 * 设置一个是/否消息框.
	 */
	private void setConfirmDialog(String yes, String no) {
		this.dialogType = DIALOG_CONFIRM;
		this.b_yes.setText(yes);
		this.b_no.setText(no);
		this.b_yes.addActionListener(new MyOptionPane_ActionListener(this, OPTION_YES));
		this.b_no.addActionListener(new MyOptionPane_ActionListener(this, OPTION_NO));
		this.content.add(this.b_yes);
		this.content.add(this.b_no);
		this.addKeyListener(kl);
		this.b_yes.addKeyListener(kl);
		this.b_no.addKeyListener(kl);
		// putButton branches on dialogType, so the type must be set before it runs.
		this.putButton();
	}

	private void setInternalConfirmDialog(String yes, String no, String cancel) {
		this.dialogType = DIALOG_INTERAL_CONFIRM;
		this.b_yes.setText(yes);
		this.b_no.setText(no);
		this.b_cancel.setText(cancel);
		this.b_yes.addActionListener(new MyOptionPane_ActionListener(this, OPTION_YES));
		this.b_no.addActionListener(new MyOptionPane_ActionListener(this, OPTION_NO));
		// Each button's listener carries its own OPTION index, which becomes the return value of
		// showInternalConfirmDialog.
		this.b_cancel.addActionListener(new MyOptionPane_ActionListener(this, OPTION_CANCEL));
		this.content.add(this.b_yes);
		this.content.add(this.b_no);
		this.content.add(this.b_cancel);
		this.getContentPane().addKeyListener(kl);
		this.b_yes.addKeyListener(kl);
		this.b_no.addKeyListener(kl);
		this.b_cancel.addKeyListener(kl);
		this.putButton();
	}

	/**
	 * 设置一个通常的消息框
	 */
	private void setMessageDialog() {
		this.dialogType = DIALOG_MESSAGE;
		// OK records OPTION_YES, but showMessageDialog never reads the result.
		this.b_ok.addActionListener(new MyOptionPane_ActionListener(this, OPTION_YES));
		this.addKeyListener(kl);
		this.b_ok.addKeyListener(kl);
		this.putButton();
	}

	/**
	 * Size requested before the first paint; paint uses it as the base for its correction.
	 */
	private int view_width, view_height;

	private void setViewSize(int w, int h) {
		this.view_width = w;
		this.view_height = h;
		this.setSize(w, h);
	}

	/**
	 * 显示一个是/否消息框.
	 * 
	 * @return 是否选择了"是"按钮
	 */
	public static boolean showConfirmDialog(Container c, String message, String buttonYes, String buttonNo) {
		MyOptionPane m = new MyOptionPane(c, "消息", true, message, buttonYes, buttonNo);
		// Preset to No, so closing the window without a button press returns false.
		m.confirmOption = OPTION_NO;
		m.show();
		return m.confirmOption == OPTION_YES;
	}

	/**
	 * 显示一个是/否/取消消息框.
	 * 
	 * @param c
	 *            对话框的父挂件
	 * @param message
	 *            显示的消息
	 * @param buttonYes
	 *            "是"按钮的文本
	 * @param buttonNo
	 *            "否"按钮的文本
	 * @param buttonCancel
	 *            "取消"按钮的文本
	 * @return 选择的按钮编号
	 * @see #OPTION_YES
	 * @see #OPTION_NO
	 * @see #OPTION_CANCEL
	 */
	public static int showInternalConfirmDialog(Container c, String message, String buttonYes, String buttonNo, String buttonCancel) {
		MyOptionPane m = new MyOptionPane(c, "消息", true, message, buttonYes, buttonNo, buttonCancel);
		// Preset to Cancel, so closing the window without a button press returns OPTION_CANCEL.
		m.confirmOption = OPTION_CANCEL;
		m.show();
		return m.confirmOption;
	}

	/**
	 * 显示通常的对话框消息.
	 * 
	 * @param pend
	 *            表示将显示消息的挂件
	 * @param message
	 *            将被显示的消息的文本
	 */
	public static void showMessageDialog(Container pend, String message) {
		MyOptionPane m = new MyOptionPane(pend, "消息", true, message);
		m.show();
	}

}
