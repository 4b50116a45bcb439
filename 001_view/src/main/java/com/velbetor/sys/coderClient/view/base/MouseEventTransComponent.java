/*
 * Passes mouse events received from a child up to its own parent when that parent is also a
 * MouseEventTrans, keeping the original source and event unchanged. Nesting these lets an event
 * from a MouseEventSourceComponent climb level by level for as long as each parent implements
 * MouseEventTrans.
 */
package com.velbetor.sys.coderClient.view.base;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class MouseEventTransComponent extends JComponent implements
		MouseEventTrans{
	public MouseEventTransComponent() {
		// Uses the same default font as MouseEventSourceComponent, read from the UIManager
		// defaults.
		setFont((Font) UIManager.getDefaults().get("DefaultComponent.font"));
	}
	
	/**
	 * evt is not translated, so its coordinates stay relative to source, not to this component.
	 */
	public void mouseClicked(JComponent source, MouseEvent evt) {
		Container c = getParent();
		// Without a MouseEventTrans parent the event is dropped here, because this component does
		// not act on it itself.
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseClicked(source, evt);
	}

	
	public void mouseDragged(JComponent source, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseDragged(source, evt);
	}
	public void mouseEntered(JComponent source, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseEntered(source, evt);
	}
	public void mouseExited(JComponent source, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseExited(source, evt);
	}
	public void mousePressed(JComponent source, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mousePressed(source, evt);
	}
	public void mouseReleased(JComponent source, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseReleased(source, evt);
	}
	
}
