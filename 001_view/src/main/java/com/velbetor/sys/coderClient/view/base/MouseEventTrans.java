package com.velbetor.sys.coderClient.view.base;

import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Receives mouse events from below. arg0 is the component where the event arose, which may be
 * several levels down.
 */
public interface MouseEventTrans {
	public void mouseClicked(JComponent arg0, MouseEvent evt);

	public void mouseDragged(JComponent arg0, MouseEvent evt);
	public void mouseEntered(JComponent arg0, MouseEvent evt);
	public void mouseExited(JComponent arg0, MouseEvent evt);
	public void mousePressed(JComponent arg0, MouseEvent evt);
	public void mouseReleased(JComponent arg0, MouseEvent evt);
}
