package com.velbetor.sys.coderClient.view.base;

import java.awt.event.MouseEvent;

/**
 * Relay container that also handles its own mouse events: a press on its empty space, where no
 * child is hit, reaches mousePressed(MouseEvent). The handlers do nothing until a subclass
 * overrides them.
 */
public class MouseEventComponent extends MouseEventTransComponent implements MouseEventSource {
	public MouseEventComponent() {
		this.addMouseMotionListener(new MouseEventSourceComponent_this_mouseMotionAdapter(this));
		this.addMouseListener(new MouseEventSourceComponent_this_mouseAdapter(this));
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
	}

	public void mouseReleased(MouseEvent e) {
	}
}
