/*
 * Relays a component's clicks, presses, releases and pointer crossings to a MouseEventSource.
 * MouseEventComponent registers one with itself as the source, beside the motion adapter that
 * carries drags and moves.
 */
package com.velbetor.sys.coderClient.view.base;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards each mouse event to the source's method of the same name.
 */
class MouseEventSourceComponent_this_mouseAdapter extends MouseAdapter {
	/**
	 * Set once by the constructor; each handler calls it without a null check.
	 */
	MouseEventSource adaptee;

	MouseEventSourceComponent_this_mouseAdapter(MouseEventSource adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.mouseClicked(e);
	}

	public void mouseEntered(MouseEvent e) {
		adaptee.mouseEntered(e);
	}

	public void mouseExited(MouseEvent e) {
		adaptee.mouseExited(e);
	}

	public void mousePressed(MouseEvent e) {
		adaptee.mousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
		adaptee.mouseReleased(e);
	}
}
