/*
 * Selects the field's whole text when focus arrives and repaints on both focus changes, so the
 * delegate redraws its focus-dependent background and outline.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JTextField;

class MyTextField_FocusListener implements FocusListener
{
	JTextField textField;
	public MyTextField_FocusListener(JTextField textField)
	{
		this.textField=textField;
	}
	public void focusGained(FocusEvent e)
	{
		String text=textField.getText();
		// With null text the selection collapses to position 0.
		if(text!=null)
		{
			textField.setSelectionStart(0);
			textField.setSelectionEnd(text.length());
		}
		else
		{
			textField.setSelectionStart(0);
			textField.setSelectionEnd(0);
		}
		textField.repaint();
	}
	public void focusLost(FocusEvent e)
	{
		textField.repaint();
	}

}
