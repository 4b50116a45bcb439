/*
 * Shows MyIntegerInputDialog, WriteFileDialog and TextDialog from the test thread. A Dialogs
 * thread finds each modal dialog and answers it. Answers change Swing state through Dialogs.edt
 * and wait with Dialogs.until for focus to arrive before the next step. The tests check the value
 * or flags each dialog leaves after OK or cancel.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.velbetor.sys.coder.model.IdTypeInterface;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class InputDialogTest {
	/**
	 * A panel in an unshown frame, new for each test.
	 */
	private JPanel p = Dialogs.opener();

	/**
	 * Depth-first search for the first component of the type, and when text is given, with that
	 * text. Callers give text only for labels and buttons.
	 */
	private static Component find(Container c, Class type, String text) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && (text == null || text.equals(child instanceof JLabel ? ((JLabel) child).getText() : ((AbstractButton) child).getText())))
				return child;
			Component found = child instanceof Container ? find((Container) child, type, text) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	/**
	 * The answer thread runs until the dialog closes, so a timeout keeps a stuck dialog from
	 * hanging the run.
	 */
	@Test(timeout = 20000)
	public void integerInput() throws Throwable {
		Dialogs d = Dialogs.answer(MyIntegerInputDialog.class, i -> {
			JSpinner spinner = (JSpinner) find(i, JSpinner.class, null);
			JTextField field = ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
			Dialogs.edt(() -> {
				// The spinner opens on the value passed to showDialog, 3.
				assertEquals(3, spinner.getValue());
				field.requestFocusInWindow();
			});
			// Typed text is taken when the field loses focus, as on a mouse press on OK.
			Dialogs.until(() -> i.getFocusOwner() == field);
			Dialogs.edt(() -> {
				field.setText("7");
				// Moving focus to OK makes the field commit "7" before the click.
				i.b_ok.requestFocusInWindow();
			});
			Dialogs.until(() -> i.getFocusOwner() == i.b_ok);
			Dialogs.edt(() -> i.b_ok.doClick());
		});
		// showDialog blocks until the answer thread clicks OK, then returns the typed 7.
		assertEquals(7, MyIntegerInputDialog.showDialog(p, "列数", 3));
		d.check();
		d = Dialogs.answer(MyIntegerInputDialog.class, i -> Dialogs.edt(() -> i.b_cancel.doClick()));
		// Cancel returns -10000 whatever the spinner holds.
		assertEquals(-10000, MyIntegerInputDialog.showDialog(p, "列数", 3));
		d.check();
	}

	/**
	 * An id type that starts at 2; the test changes it while the dialog is open.
	 */
	static class IdType implements IdTypeInterface {
		int type = 2;

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}

	/**
	 * The answer thread starts before show, because show blocks the test thread until the dialog
	 * closes.
	 */
	private WriteFileDialog writeFile(IdType id, Dialogs.Answer<WriteFileDialog> answer) throws Throwable {
		WriteFileDialog w = new WriteFileDialog(MyOptionPane.getFrame(p), "生成", true, id, () -> "T_USER");
		Dialogs d = Dialogs.answer(WriteFileDialog.class, answer);
		w.show();
		d.check();
		return w;
	}

	/**
	 * The toggle sets all four files to overwrite and then back; OK writes the mask and the id
	 * type it was opened with.
	 */
	@Test(timeout = 20000)
	public void writeFileOptions() throws Throwable {
		IdType id = new IdType();
		WriteFileDialog w = writeFile(id, f -> Dialogs.edt(() -> {
			assertEquals("文件自动生成(T_USER)", f.getTitle());
			// Changed while the dialog is open; after OK it is 2 again.
			id.type = -1;
			((AbstractButton) find(f, AbstractButton.class, "全部设为覆盖")).doClick();
			f.b_ok.doClick();
		}));
		assertTrue(w.okClicked);
		// 15 is binary 1111, one bit set for each of the four files.
		assertEquals(15, w.overWriteFiles);
		assertEquals(2, id.type);
		w = writeFile(id, f -> Dialogs.edt(() -> {
			((AbstractButton) find(f, AbstractButton.class, "全部设为覆盖")).doClick();
			((AbstractButton) find(f, AbstractButton.class, "全部设为不覆盖")).doClick();
			f.b_ok.doClick();
		}));
		// Toggling to overwrite and back clears every bit.
		assertEquals(0, w.overWriteFiles);
		w = writeFile(id, f -> Dialogs.edt(() -> f.b_cancel.doClick()));
		// Cancel leaves okClicked false.
		assertEquals(false, w.okClicked);
	}

	@Test
	public void textDialogShowsText() throws Exception {
		Dialogs.edt(() -> {
			// TextDialog is not modal, so it is shown, checked and disposed within one
			// event-thread call.
			TextDialog t = new TextDialog((Frame) SwingUtilities.getWindowAncestor(p), "代码", false, "class A {}");
			t.setVisible(true);
			assertEquals("class A {}", t.jTextArea1.getText());
			assertTrue(t.jTextArea1.isShowing());
			t.dispose();
		});
	}
}
