/*
 * Lets a UI delegate track whether the pointer is over its component.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import java.awt.event.MouseEvent;

public interface MouseEventUI
{
		public void mouseEntered(MouseEvent ev);
		public void mouseExited(MouseEvent ev);
}
