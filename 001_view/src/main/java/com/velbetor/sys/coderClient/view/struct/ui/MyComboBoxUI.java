/*
 * Combo box delegate with the basic look unchanged; createUI gives each box its own instance.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

public class MyComboBoxUI extends BasicComboBoxUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new MyComboBoxUI();
	}
}
