package com.velbetor.sys.coderClient.view.struct.ui;

import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

public class MyButtonUI extends BasicButtonUI implements MouseEventUI
{
	/**
	 * createUI makes a new delegate for each component, so hover state is never shared between
	 * buttons.
	 */
	private boolean mouseIn=false;
	public static ComponentUI createUI(JComponent c)
	{
		MyButtonUI ui=new MyButtonUI();
		c.addMouseListener(new UI_mouseAdapter(ui,c));
		return ui;
	}

	protected void installDefaults(AbstractButton b)
	{
		super.installDefaults(b);
		// Like MyTextFieldUI, drops the look's border and margins, so labels fit the dialogs' sizes.
		b.setBorder(null);
	}

	public void mouseEntered(MouseEvent e)
	{
		mouseIn=true;
	}

	public void mouseExited(MouseEvent e)
	{
		mouseIn=false;
	}

	/**
	 * Paints the back (pressed, hovered or plain), then lets the basic delegate draw the text and
	 * icon over it.
	 */
	public void paint(Graphics g,JComponent c)
	{
		ButtonModel model=((AbstractButton)c).getModel();
		int w=c.getBounds().width,h=c.getBounds().height;
		if(model.isArmed()&&model.isPressed()||model.isSelected())
		{
			RectPattern.paintSelectedBack(g,0,0,w,h);
		}
		else if(mouseIn&&model.isEnabled())
		{
			RectPattern.paintMouseInBack(g,0,0,w,h);
		}
		else
		{
			RectPattern.plastics(g,0,0,w,h,MyUIConfig.normalBackColor);
		}
		// The outline takes the dropped border's place, so buttons side by side stay apart.
		g.setColor(Color.gray);
		g.drawRect(0,0,w-1,h-1);
		super.paint(g,c);
	}

	protected void paintFocus(Graphics g,AbstractButton b,Rectangle viewRect,Rectangle textRect,Rectangle iconRect)
	{
		g.setColor(MyUIConfig.focusBorderColor);
		g.drawRect(0,0,b.getWidth()-1,b.getHeight()-1);
	}
}
