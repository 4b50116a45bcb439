package com.velbetor.sys.coderClient.view.base;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Forwards drags and moves to the source's method of the same name.
 */
class MouseEventSourceComponent_this_mouseMotionAdapter extends MouseMotionAdapter {
	MouseEventSource adaptee;

	MouseEventSourceComponent_this_mouseMotionAdapter(MouseEventSource adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseDragged(MouseEvent e) {
		adaptee.mouseDragged(e);
	}

	public void mouseMoved(MouseEvent e) {
		adaptee.mouseMoved(e);
	}
}
