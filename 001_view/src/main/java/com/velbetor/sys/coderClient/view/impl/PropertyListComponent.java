/*
 * A vertical list of fixed-height rows with a scroll offset listY. The rows are kept both as AWT
 * children and in a SortVector that sets their order. autoResize clamps the offset and re-places
 * every row. The wheel scrolls by a third of a row per notch, and paint draws each row itself
 * through a translated Graphics.
 */
package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.base.MouseEventComponent;
import com.velbetor.sys.coderClient.view.impl.util.SortVector;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.MouseWheelEvent;

import javax.swing.JComponent;

public class PropertyListComponent extends MouseEventComponent  
{
	
	private int itemHeight = 20,listY = 0;
	private int minWidth = -1;
	private SortVector properties = new SortVector ();
	
	public PropertyListComponent ()
	{
		try {
			jbInit ();
		}catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	public void add (JComponent c)
	{
		super.add(c);
		properties.add(c);
		autoResize();
	}
	public void autoResize ()
	{
		int size = properties.size();
		int height = 0,h = this.getHeight();
		// The end of the content is never left above the bottom edge, and the offset is never
		// positive. For a height of 100 with 3 rows of 20, listY becomes 40 and is then clamped to
		// 0. With 10 rows and listY=-150 it becomes -100.
		if (listY + size * itemHeight < h)
		{
			listY = h - size * itemHeight;	
		}
		if (listY > 0)
		{
			listY = 0;
		}
		height = listY;
		int width = this.getWidth();
		for (int i = 0;i<size;i++)
		{
			JComponent c = (JComponent) properties.get(i);
			c.setBounds(0,height,width,itemHeight);
			height += itemHeight;
		}
	}
	public int getContentHeight ()
	{
		return properties.size() * itemHeight;
	}
	protected int getMinWidth ()
	{
		// The value stays -1 while the list is empty and is recomputed on later calls. Once
		// positive it is kept, even if rows are added or removed afterwards.
		if (minWidth < 0)
		{
			int size = properties.size();
			for (int i= 0;i<size;i++)
			{
				PropertyComponent c = (PropertyComponent) properties.get(i);
				if (c.getMinWidth() > minWidth)
				{
					minWidth = c.getMinWidth();	
				}
			}
		}
		return minWidth;
	}
	public int getPropertiesCount ()
	{
		return properties.size();
	}
	public PropertyComponent getProperty(int index)
	{
		return (PropertyComponent) properties.get(index);	
	}
	private void jbInit() throws Exception
	{	
		this.addMouseWheelListener(new PropertyListComponent_this_mouseWheelAdapter(this));
	}
	
	public void paint(Graphics g)
	{
		int size = properties.size();
		for (int i = 0;i<size;i++)
		{
			PropertyComponent c = (PropertyComponent) properties.get(i);
			int x = c.getBounds().x;
			int y = c.getBounds().y;
			g.translate(x,y);
			c.paint(g);
			g.translate(-x,-y);
		}
	}
	public void remove(JComponent c)
	{
		super.remove(c);
		properties.remove(c);
		autoResize();
	}
	public void setItemHeight (int itemHeight)
	{
		this.itemHeight = itemHeight;
	}
	public void sort()
	{
		// The list is sorted, its rows are renumbered 0, 2, 4 and so on through setOrder, and then
		// it is sorted again on those numbers.
		properties.sort();
		int size  = properties.size();
		for (int i = 0;i<size;i++)
		{
			((PropertyComponent)properties.get(i)).setOrder(i*2);
		}
		properties.sort();
		this.autoResize();
	}
	void this_mouseWheelMoved (MouseWheelEvent e)
	{
		// The division is integer division, so one notch with 20-pixel rows moves the list by 6.
		listY += e.getWheelRotation() * itemHeight / 3;
		this.autoResize();
		Container c = this;
		while (!(c instanceof RelationObjectComponent)) c = c.getParent();
		c.repaint();
	}
}
