/*
 * Scroll bar delegate with the basic look unchanged; createUI returns a fresh instance per bar.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class MyScrollBarUI extends BasicScrollBarUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new MyScrollBarUI();
	}
}
