package com.velbetor.sys.coderClient.view.base;

import java.awt.event.MouseEvent;

/**
 * A component that handles its own mouse events, handed to it by its adapters.
 */
public interface MouseEventSource {
	public void mouseClicked(MouseEvent e);

	public void mouseDragged(MouseEvent e);
	public void mouseEntered(MouseEvent e);
	public void mouseExited(MouseEvent e);
	public void mouseMoved(MouseEvent e);
	public void mousePressed(MouseEvent e);
	public void mouseReleased(MouseEvent e);
}
