/*
 * Answers MyOptionPane's message, two-way confirm and three-way confirm dialogs from a Dialogs
 * thread while the test thread waits in the blocking show method. The answers use button clicks,
 * window closing and key presses. confirm and confirm3 start the answer, show the dialog with
 * fixed texts and return what it answered after rethrowing any failure from the answer thread.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MyOptionPaneTest {
	private JPanel p = Dialogs.opener();

	private boolean confirm(Dialogs.Answer<MyOptionPane> answer) throws Throwable {
		Dialogs d = Dialogs.answer(MyOptionPane.class, answer);
		boolean yes = MyOptionPane.showConfirmDialog(p, "删除?", "是", "否");
		d.check();
		return yes;
	}

	private int confirm3(Dialogs.Answer<MyOptionPane> answer) throws Throwable {
		Dialogs d = Dialogs.answer(MyOptionPane.class, answer);
		// Returns one of the OPTION_ constants, not a boolean.
		int option = MyOptionPane.showInternalConfirmDialog(p, "保存?", "是", "否", "取消");
		d.check();
		return option;
	}

	private static void key(Component c, int code) throws Exception {
		// Dispatches a KEY_PRESSED straight to the component on the event thread.
		Dialogs.edt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED)));
	}

	/**
	 * The opener's window, already shown, keeps its size.
	 */
	@Test(timeout = 20000)
	public void messageClosesOnOk() throws Throwable {
		Window w = SwingUtilities.getWindowAncestor(p);
		Dialogs.edt(() -> {
			// The opener's frame is shown at 500x400 first, so the message box opens over a
			// visible window.
			w.setSize(500, 400);
			w.setVisible(true);
		});
		Dialogs d = Dialogs.answer(MyOptionPane.class, m -> {
			assertEquals("文件已生成", m.label.getText());
			Dialogs.edt(() -> m.b_ok.doClick());
		});
		MyOptionPane.showMessageDialog(p, "文件已生成");
		d.check();
		// The frame's width is unchanged after the message closes.
		assertEquals(500, w.getWidth());
	}

	@Test(timeout = 20000)
	public void confirmAnswers() throws Throwable {
		assertTrue(confirm(m -> Dialogs.edt(() -> m.b_yes.doClick())));
		// Closing the window, with no button pressed, answers false.
		assertFalse(confirm(m -> Dialogs.edt(() -> m.dispatchEvent(new WindowEvent(m, WindowEvent.WINDOW_CLOSING)))));
	}

	@Test(timeout = 20000)
	public void internalConfirmAnswers() throws Throwable {
		// Yes in the three-way dialog gives OPTION_YES.
		assertEquals(MyOptionPane.OPTION_YES, confirm3(m -> Dialogs.edt(() -> m.b_yes.doClick())));
	}

	/**
	 * Enter presses the focused button, not the first one; Escape gives the default answer.
	 */
	@Test(timeout = 20000)
	public void keys() throws Throwable {
		assertFalse(confirm(m -> {
			// Yes holds focus when the dialog opens; focus moves to No before Enter is pressed.
			Dialogs.until(() -> m.getFocusOwner() == m.b_yes);
			Dialogs.edt(() -> m.b_no.requestFocusInWindow());
			Dialogs.until(() -> m.getFocusOwner() == m.b_no);
			// Enter on the focused No answers false.
			key(m.b_no, KeyEvent.VK_ENTER);
		}));
		assertEquals(MyOptionPane.OPTION_CANCEL, confirm3(m -> {
			Dialogs.until(() -> m.getFocusOwner() == m.b_yes);
			// Escape in the three-way dialog gives OPTION_CANCEL.
			key(m.b_yes, KeyEvent.VK_ESCAPE);
		}));
	}
}
