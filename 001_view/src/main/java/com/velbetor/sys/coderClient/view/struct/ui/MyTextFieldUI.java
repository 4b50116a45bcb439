/*
 * A text field delegate that paints its own background and focus outline in place of a border, and
 * narrows the editor area by 3 pixels on each side. createUI registers a mouse adapter for hover
 * tracking and a focus listener that selects all text on focus.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextFieldUI;

public class MyTextFieldUI extends BasicTextFieldUI implements MouseEventUI
{
	private JComponent c;
	private boolean mouseIn=false;

	/**
	 * Keeps the component because getVisibleEditorRect and paintBackground read it directly.
	 */
	public MyTextFieldUI(JComponent c)
	{
		super();
		this.c=c;
	}

	public static ComponentUI createUI(JComponent c)
	{
		MyTextFieldUI ui=new MyTextFieldUI(c);
		c.addMouseListener(new UI_mouseAdapter(ui,c));
		// The cast means this delegate works only for JTextField and its subclasses.
		c.addFocusListener(new MyTextField_FocusListener((JTextField)c));
		return ui;
	}

	protected Rectangle getVisibleEditorRect()
	{
		// Gives component-local coordinates: bounds of 100 by 20 with zero insets yield x=3, y=0,
		// width 94, height 20.
		Rectangle alloc=c.getBounds();
		if((alloc.width>0)&&(alloc.height>0))
		{
			alloc.x=3;
			alloc.y=0;
			Insets insets=c.getInsets();
			alloc.x+=insets.left;
			alloc.y+=insets.top;
			alloc.width-=insets.left+insets.right+6;
			alloc.height-=insets.top+insets.bottom;
			return alloc;
		}
		// A zero-sized field has no editor area.
		return null;
	}
	public void mouseEntered(MouseEvent e)
	{
		mouseIn=true;
	}

	public void mouseExited(MouseEvent e)
	{
		mouseIn=false;
	}
	public void paintBackground(Graphics g)
	{
		// Clearing the border on each paint leaves only the outline drawn below.
		c.setBorder(null);
		int w=c.getBounds().width,h=c.getBounds().height;
		if(mouseIn||c.hasFocus())
		{
			RectPattern.paintLightBack(g,0,0,w,h);
		}
		else
		{
			RectPattern.paintBack(g,0,0,w,h,MyUIConfig.normalBackColor,c);
		}

		if(c.hasFocus())
		{
			g.setColor(MyUIConfig.focusBorderColor);
			g.drawRect(0,0,w-1,h-1);
		}
	}
}
