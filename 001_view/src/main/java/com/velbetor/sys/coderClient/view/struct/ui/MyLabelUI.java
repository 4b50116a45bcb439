/*
 * Paints labels as a background plus their text, left-aligned; no icon is drawn.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Font;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicLabelUI;

public class MyLabelUI extends BasicLabelUI
{
	public MyLabelUI()
	{
		super();
	}

	public static ComponentUI createUI(JComponent b)
	{
		return new MyLabelUI();
	}

	public void paint(Graphics g,JComponent c)
	{
		if(c instanceof JLabel)
		{
			JLabel label=(JLabel)c;
			int w=c.getBounds().width,h=c.getBounds().height;
			Font font=label.getFont();
			g.setFont(font);
			// An identity comparison: only the very Color object held in
			// MyUIConfig.selectionBackColor picks the highlighted background, not an equal color.
			if(c.getBackground()==MyUIConfig.selectionBackColor)
			{
				RectPattern.paintMouseInBack(g,0,0,w,h);
			}
			else
			{
				RectPattern.paintBack(g,0,0,w,h,c.getBackground(),c);
			}
			g.setColor(label.getForeground());
			if(label.getText()!=null)
			{
				// Approximate vertical centering: with h=20 and font size 12 the baseline is
				// y=(20+12)/2=16, three pixels in from the left.
				g.drawString(label.getText(),3,(h+font.getSize())/2);
			}
		}
	}
}
