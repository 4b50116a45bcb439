/*
 * Wraps a PropertyListComponent as the content of a draggable container. Each add or remove
 * recomputes the maximum height so the box can grow no taller than its title plus every row plus
 * the border on both sides. changeSize clamps a requested size between the minimum and maximum
 * areas and then lays out the rows again.
 */
package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.base.DragContainer;
import com.velbetor.sys.coderClient.view.base.border.SizeableBorder;

public class DragObjectComponent extends DragContainer {
	private PropertyListComponent list = new PropertyListComponent () ;
	public DragObjectComponent(int x, int y, int w, int h) {
		super(x, y, w, h);
		this.setContent(list);
		max_min_SizeRefresh();
	}
	public void addProperty (PropertyComponent p)
	{
		list.add(p);
		max_min_SizeRefresh();
	}
	public void autoResize ()
	{
		super.autoResize();
		list.autoResize();
	}
	public void changeSize (int x,int y,int w,int h)
	{
		// The minimum width is only ever raised: first to the widest row's minimum, then to the
		// container's own minimum. For example, a list minimum of 90 with a request of w=60 gives
		// w=90.
		if (this.getMinimumArea().width < this.list.getMinWidth())
		{
			this.getMinimumArea().width = this.list.getMinWidth();
		}
		if (this.getMinimumArea().width < this.getMinWidth())
		{
			this.getMinimumArea().width = this.getMinWidth();
		}
		if (w < this.getMinimumArea().width)
		{
			w = this.getMinimumArea().width;
		}
		if (h < this.getMinimumArea().height)
		{
			h = this.getMinimumArea().height;	
		}
		if (w > this.getMaximumArea().width)
		{
			w = this.getMaximumArea().width;
		}
		if (h > this.getMaximumArea().height)
		{
			h = this.getMaximumArea().height;
		}
		this.setBounds(x,y,w,h);
		// autoResize lets the list re-place its rows for the new width and scroll bounds.
		this.autoResize();
	}
	public int getPropertiesCount ()
	{
		return list.getPropertiesCount();
	}
	public PropertyComponent getProperty (int index)
	{
		return list.getProperty(index);
	}
	private void max_min_SizeRefresh ()
	{
		// Only the maximum height changes here, and the current maximum width is kept.
		this.setMaximumArea(this.getMaximumArea().width,getTitleHeight() + list.getContentHeight() + SizeableBorder.width * 2);
	}
	public void  removeProperty (PropertyComponent p)
	{
		list.remove(p);
		max_min_SizeRefresh();
	} 
	public void sortProperties ()
	{
		list.sort();
	}
}
