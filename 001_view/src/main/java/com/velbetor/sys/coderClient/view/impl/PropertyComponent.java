/*
 * A single list row. It paints a background chosen by hover, press or selection state and draws
 * its text centred. paint renders into the shared BackGraphics buffer and copies back only the
 * vertical slice that is visible inside the parent list, and it must have a PropertyListComponent
 * as parent. The real-coordinate helpers and repaintCovered assume the nesting row, list,
 * container, and then a RelationObjectComponent.
 */
package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.base.BackGraphics;
import com.velbetor.sys.coderClient.view.base.DragContainer;
import com.velbetor.sys.coderClient.view.base.MouseEventSourceComponent;
import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

public class PropertyComponent extends MouseEventSourceComponent	
{	
	private boolean inView = true;
	private static Color lightColor = new Color (0,255,0,60);
	private int minWidth = -1;
	private boolean mouseIn = false;
	private boolean mousePressed = false;
	private int order = 0;
	private boolean selected = false;
	private String text;
	protected int x_offset = 20;	
	public PropertyComponent (String text)
	{
		this.setBounds(10,10,10,10);
		this.setText(text);
	}
	protected void allPaint(Graphics g) 
	{	
		Font font = this.getFont();	
		g.setFont(font);
		FontMetrics fm = g.getFontMetrics(font);
		int w = this.getWidth();
		int h = this.getHeight();
		int mw = fm.stringWidth(this.getText()) + x_offset;
		// The text block (text width plus offset) is centred, then shifted by x_offset. For
		// example, w=200 and a text width of 60 give mw=80 and x=80.
		int x = (w - mw) / 2 + x_offset;
		int y = (h + font.getSize()) / 2;
		// Hover or press takes priority over selection, and selection over the plain background.
		if (mouseIn || mousePressed)
		{
			RectPattern.paintMouseInBack(g,0,0,w,h);
		}else
		{
			if (selected)
			{
				RectPattern.paintSelectedBack(g,0,0,w,h);
			}else
			{
				RectPattern.plastics(g,0,0,w,h,this.getBackground());
			}
		}
		g.setColor (this.getForeground());
		g.drawString(this.getText(),x,y);
	}
	protected int getMinWidth ()
	{
		// The width is measured once and cached. The result is the text width plus x_offset twice:
		// a 50-pixel text with an offset of 20 caches 70 and returns 90.
		if (minWidth < 0)
		{
			// scratch image only used to obtain font metrics
			java.awt.Image noUse = new BufferedImage (10,10,BufferedImage.TYPE_INT_ARGB);  
			Graphics  g = noUse.getGraphics();
			FontMetrics  fm = g.getFontMetrics();
			minWidth = fm.stringWidth(this.getText()) + x_offset;
		}
		return minWidth + x_offset;
	}
	public int getOrder()
	{
		return order;
	}
	public int getRealX ()
	{
		int x = 0;
		Component c = this;
		// The bounds of this row and its next two ancestors are summed, giving the position in the
		// third ancestor's coordinates.
		for (int i=0;i<3;i++)
		{
			x += c.getBounds().getX();
			c = c.getParent();
		}
		return x;
	}
	public int getRealY ()
	{
		int y = 0;
		Component c = this;
		for (int i=0;i<3;i++)
		{
			y += c.getBounds().getY();
			c = c.getParent();
		}
		return y;
	}
	public String getText ()
	{
		return this.text;
	}
	public boolean isInView()
	{
		return inView;
	}
	public boolean isSelected ()
	{
		return selected;
	}
	public void mouseEntered (MouseEvent e)
	{
		super.mouseEntered (e);
		this.mouseIn = true;
		this.repaint();
	}
	public void mouseExited(MouseEvent e)
	{
		super.mouseExited(e);
		this.mouseIn = false;
		this.repaint();
	}
	public void mousePressed (MouseEvent e)	
	{
		super.mousePressed(e);
		this.mousePressed = true;
	}
	public void mouseReleased (MouseEvent e)	
	{
		super.mouseReleased(e);
		this.mousePressed  = false;
	}
	public synchronized void paint(Graphics og)
	{
		// _y is negative once the list has scrolled this row partly above the top, so top_limit
		// counts the hidden rows above and bottom_limit counts the rows still above the list's
		// bottom edge.
		PropertyListComponent parent = (PropertyListComponent) this.getParent();
		int _h = parent.getBounds().height;
		int _y = this.getBounds().y;
		int w = this.getWidth();
		int itemHeight = this.getBounds().height;
		// clip the item to the visible area of the list
		int bottom_limit = _h - _y;
		int top_limit = - _y;
		bottom_limit = bottom_limit < itemHeight ? bottom_limit : itemHeight;
		top_limit = top_limit < 0 ? 0 : top_limit;
		// A row counts as in view when at most half is cut off at the top and more than half shows
		// at the bottom. With a height of 20 and y=-8, top=8 and bottom=20, so it is in view; with
		// y=-12, top=12, so it is not, though rows 12 to 20 are still drawn.
		if (top_limit * 2 <= itemHeight && (bottom_limit * 2 > itemHeight))
		{
			this.setInView(true);	
		}else
		{
			this.setInView(false);	
		}
		// When nothing is visible the buffer is left untouched.
		if (bottom_limit <= top_limit) return;
		allPaint(BackGraphics.g);
		og.drawImage(BackGraphics.img, 0,top_limit , w, bottom_limit, 0,top_limit,w,bottom_limit,this);
	}
	public void repaintCovered ()
	{
		Container  parent = this;
		int realx=  0,realy = 0;
		for (int i=0;i<3;i++)
		{
			realx += parent.getBounds().x;
			realy += parent.getBounds().y;
			parent = parent.getParent();
		}
		int w = this.getBounds().width,h = this.getBounds().height;
		if (parent instanceof RelationObjectComponent)
		{
			RelationObjectComponent c  = (RelationObjectComponent)parent;
			int start = c.getDragContainerIndex(this.getParent().getParent());
			Rectangle r1 = new Rectangle (realx,realy,w,h);
			// Every non-null drag container with an index below the one holding this row is
			// repainted, walking down to index 0.
			for (int i = start-1;i>=0;i--)
			{
				DragContainer  con = c.getDragContainer(i);
				if (con != null)
				{
					Rectangle r2 = con.getBounds().intersection(r1);
					r2.x -= con.getBounds().x;
					r2.y -= con.getBounds().y;
					con.repaint();
				}
			}
		}
	}
	public void setInView(boolean inView)
	{
		this.inView = inView;
	}
	public void setOrder(int order)
	{
		this.order = order;
	}
	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}
	public void setText (String text)
	{
		// null is stored as an empty string, so getText never returns null here.
		if (text == null) text = "";
		this.text = text; 
	}
}
