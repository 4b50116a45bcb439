/*
 * Relays mouse presses, releases, clicks, drags, enters and exits from this component to its
 * parent, passing this component as the source, but only when the parent implements
 * MouseEventTrans. Moves are not relayed. SizeableBorder overrides press and drag and calls super
 * so the relay still happens.
 */
package com.velbetor.sys.coderClient.view.base;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class MouseEventSourceComponent extends JComponent implements MouseEventSource {
	public MouseEventSourceComponent() {
		try {
			// Any exception from init is printed rather than thrown, so the component is still
			// created.
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() throws Exception {
		setFont((Font) UIManager.getDefaults().get("DefaultComponent.font"));
		this.addMouseMotionListener(new MouseEventSourceComponent_this_mouseMotionAdapter(this));
		this.addMouseListener(new MouseEventSourceComponent_this_mouseAdapter(this));
	}

	public void mouseClicked(MouseEvent e) {
		Container c = getParent();
		// With no parent, or a parent that is not a MouseEventTrans, the event stops here.
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseClicked(this, e);
	}

	public void mouseDragged(MouseEvent e) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseDragged(this, e);
	}

	public void mouseEntered(MouseEvent e) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseEntered(this, e);
	}

	public void mouseExited(MouseEvent e) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseExited(this, e);
	}

	/**
	 * Moves are dropped, so parents never see motion without a button held.
	 */
	public void mouseMoved(MouseEvent e) {
	}

	public void mousePressed(MouseEvent e) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mousePressed(this, e);
	}

	public void mouseReleased(MouseEvent e) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseReleased(this, e);
	}
}
