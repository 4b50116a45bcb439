package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.Dialog;
import java.awt.Window;
import java.util.function.BooleanSupplier;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Answers a modal dialog that the test thread shows: a second thread waits for the dialog, then
 * runs the answer.
 */
public class Dialogs extends Thread {
	public interface Answer<T> {
		void run(T dialog) throws Exception;
	}

	interface Step {
		void run() throws Exception;
	}

	private final Class type;
	private final Answer answer;
	private final Thread shower = Thread.currentThread();
	private Throwable error;

	private Dialogs(Class type, Answer answer) {
		this.type = type;
		this.answer = answer;
	}

	public static <T extends Dialog> Dialogs answer(Class<T> type, Answer<T> answer) {
		Dialogs d = new Dialogs(type, answer);
		d.start();
		return d;
	}

	public void run() {
		Dialog d = null;
		try {
			d = waitFor(type);
			until(this::blocked);
			answer.run(d);
		} catch (Throwable e) {
			error = e;
			if (d != null)
				d.setVisible(false);
		}
	}

	/**
	 * True once the showing thread waits in the modal loop: hiding the dialog before then would
	 * leave show() waiting.
	 */
	private boolean blocked() {
		if (shower.getState() != Thread.State.WAITING)
			return false;
		for (StackTraceElement e : shower.getStackTrace())
			if (e.getClassName().endsWith("WaitDispatchSupport"))
				return true;
		return false;
	}

	/**
	 * Rethrows a failure of the answer in the test thread.
	 */
	public void check() throws Throwable {
		join(5000);
		if (error != null)
			throw error;
	}

	static <T extends Dialog> T waitFor(Class<T> type) throws InterruptedException {
		for (int i = 0; i < 200; i++) {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing())
					return type.cast(w);
			Thread.sleep(25);
		}
		throw new AssertionError(type.getSimpleName() + " not shown");
	}

	static void until(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; !condition.getAsBoolean(); i++) {
			if (i == 200)
				throw new AssertionError("timed out");
			Thread.sleep(25);
		}
	}

	static void edt(Step step) throws Exception {
		Exception[] e = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				step.run();
			} catch (Exception x) {
				e[0] = x;
			}
		});
		if (e[0] != null)
			throw e[0];
	}

	/**
	 * A panel in a frame, as the dialogs' callers pass.
	 */
	static JPanel opener() {
		JFrame f = new JFrame();
		JPanel p = new JPanel();
		f.getContentPane().add(p);
		return p;
	}
}
