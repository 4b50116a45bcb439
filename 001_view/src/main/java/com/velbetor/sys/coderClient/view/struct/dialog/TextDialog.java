/*
 * Shows a text in an editable, scrolling text area inside a dialog; the no-argument constructor
 * builds an empty, ownerless and non-modal one.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class TextDialog extends JDialog {
	BorderLayout borderLayout1;
	JScrollPane jScrollPane1;
	JTextArea jTextArea1;
	JPanel panel1 = new JPanel();

	public TextDialog() {
		this(null, "", false, "");
	}

	public TextDialog(Frame frame, String title, boolean modal, String text) {
		super(frame, title, modal);
		borderLayout1 = new BorderLayout();
		jScrollPane1 = new JScrollPane();
		jTextArea1 = new JTextArea();
		try {
			this.jTextArea1.setText(text);
			jbInit();
			// pack() resizes the dialog to the preferred sizes, so the 500x500 preferred sizes set
			// in jbInit decide the final size, not setSize.
			pack();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void jbInit() throws Exception {
		panel1.setLayout(borderLayout1);
		jTextArea1.setToolTipText("");
		this.getContentPane().add(this.panel1);
		panel1.add(jScrollPane1, BorderLayout.CENTER);
		jScrollPane1.getViewport().add(jTextArea1, null);
		Dimension size = new Dimension(500, 500);
		this.setSize(size);
		panel1.setPreferredSize(size);
		jScrollPane1.setPreferredSize(size);
	}
}
