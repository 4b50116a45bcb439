/*
 * Forwards each mouse wheel event to the package-private this_mouseWheelMoved of the list passed
 * at construction.
 */
package com.velbetor.sys.coderClient.view.impl;

import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class PropertyListComponent_this_mouseWheelAdapter implements MouseWheelListener
{
	PropertyListComponent adaptee;
	PropertyListComponent_this_mouseWheelAdapter (PropertyListComponent adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseWheelMoved(MouseWheelEvent e)
	{
		adaptee.this_mouseWheelMoved (e);
	}
}
