package com.velbetor.sys.coderClient.view.struct.menu;

import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

public class MyMenuItemUI extends BasicMenuItemUI
{
	public static ComponentUI createUI(JComponent c)
	{
		return new MyMenuItemUI();
	}

	/**
	 * The armed item gets the hover back; any other opaque item its own background. The colour is
	 * restored, since the item's text is drawn in it.
	 */
	protected void paintBackground(Graphics g,JMenuItem menuItem,Color bgColor)
	{
		Color oldColor=g.getColor();
		ButtonModel model=menuItem.getModel();
		int w=menuItem.getWidth(),h=menuItem.getHeight();
		if(model.isArmed())
		{
			RectPattern.paintMouseInBack(g,0,0,w,h);
		}
		else if(menuItem.isOpaque())
		{
			RectPattern.paintBack(g,0,0,w,h,menuItem.getBackground(),menuItem);
		}
		g.setColor(oldColor);
	}
}
