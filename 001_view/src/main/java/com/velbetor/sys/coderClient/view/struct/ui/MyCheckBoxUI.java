/*
 * Paints check boxes with one of four images chosen by selected and enabled state. The background
 * is light while the pointer is inside or the box has focus, normal otherwise, and focus adds an
 * outline. createUI attaches a mouse adapter holding the delegate and component, and mouseEntered
 * and mouseExited keep the mouseIn flag that paint reads.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;

public class MyCheckBoxUI extends BasicCheckBoxUI implements MouseEventUI
{
	/**
	 * Images load once when the class initializes and are shared by every check box.
	 */
	private static Image ON=MyUIConfig.getImage("check_on.gif");
	private static Image OFF=MyUIConfig.getImage("check_off.gif");
	private static Image ON_DIS=MyUIConfig.getImage("check_on_dis.gif");
	private static Image OFF_DIS=MyUIConfig.getImage("check_off_dis.gif");
	private boolean mouseIn=false;
	public static ComponentUI createUI(JComponent c)
	{
		// A new delegate per component, since mouseIn is per-component state.
		MyCheckBoxUI ui=new MyCheckBoxUI();
		c.addMouseListener(new UI_mouseAdapter(ui,c));
		return ui;
	}

	public void mouseEntered(MouseEvent e)
	{
		mouseIn=true;
	}

	public void mouseExited(MouseEvent e)
	{
		mouseIn=false;
	}
	public void paint(Graphics g,JComponent c)
	{
		// Any other component is left unpainted.
		if(c instanceof JCheckBox)
		{
			JCheckBox checkBox=(JCheckBox)c;
			int w=c.getBounds().width,h=c.getBounds().height;
			Image im=null;
			if(checkBox.isSelected())
			{
				if(checkBox.isEnabled())
				{
					im=ON;
				}
				else
				{
					im=ON_DIS;
				}
			}
			else
			{
				if(checkBox.isEnabled())
				{
					im=OFF;
				}
				else
				{
					im=OFF_DIS;
				}
			}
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
			// Centers the image: a 20-wide box with a 13-wide image gives mx=(20-13)/2=3.
			int mx=(w-im.getWidth(c))/2,my=(h-im.getHeight(c))/2;
			int mw=im.getWidth(c),mh=im.getHeight(c);
			// The sunken rectangle starts one pixel up and left of the image, framing it.
			g.draw3DRect(mx-1,my-1,mw,mh,false);
			g.drawImage(im,mx,my,mw,mh,c);
		}
	}
}
