package com.velbetor.sys.coderClient.view.base;

import java.awt.Container;
import java.awt.Font;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Relay container that passes events up the parent chain with the original source and event
 * unchanged, until a parent is not a MouseEventTrans.
 */
public class MouseEventTransComponent extends JComponent implements
		MouseEventTrans{
	public MouseEventTransComponent() {
		setFont((Font) UIManager.getDefaults().get("DefaultComponent.font"));
	}
	
	/**
	 * evt is not translated, so its coordinates stay relative to arg0, not to this component.
	 */
	public void mouseClicked(JComponent arg0, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseClicked(arg0, evt);
	}

	
	public void mouseDragged(JComponent arg0, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseDragged(arg0, evt);
	}
	public void mouseEntered(JComponent arg0, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseEntered(arg0, evt);
	}
	public void mouseExited(JComponent arg0, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseExited(arg0, evt);
	}
	public void mousePressed(JComponent arg0, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mousePressed(arg0, evt);
	}
	public void mouseReleased(JComponent arg0, MouseEvent evt) {
		Container c = getParent();
		if (c != null && c instanceof MouseEventTrans)
			((MouseEventTrans) c).mouseReleased(arg0, evt);
	}
	
}
