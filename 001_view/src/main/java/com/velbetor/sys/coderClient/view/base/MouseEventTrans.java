package com.velbetor.sys.coderClient.view.base;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Receives mouse events from below. source is the component where the event arose, which may be
 * several levels down.
 */
public interface MouseEventTrans {
	public void mouseClicked(JComponent source, MouseEvent evt);

	public void mouseDragged(JComponent source, MouseEvent evt);
	public void mouseEntered(JComponent source, MouseEvent evt);
	public void mouseExited(JComponent source, MouseEvent evt);
	public void mousePressed(JComponent source, MouseEvent evt);
	public void mouseReleased(JComponent source, MouseEvent evt);
}
