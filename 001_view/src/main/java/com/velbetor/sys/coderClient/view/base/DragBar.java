package com.velbetor.sys.coderClient.view.base;

import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

/**
 * The title bar of a DragContainer. Dragging it moves the box, keeping the point that was pressed
 * under the pointer.
 */
public class DragBar extends MouseEventSourceComponent {
	private int dx, dy;

	private DragContainer getDragContainer() {
		return (DragContainer) this.getParent();
	}

	public String getText() {
		return "";
	}

	/**
	 * The box is moved before the event goes up, so listeners above see its new place.
	 */
	public void mouseDragged(MouseEvent e) {
		DragContainer c = getDragContainer();
		c.setLocation(c.getX() + e.getX() - dx, c.getY() + e.getY() - dy);
		super.mouseDragged(e);
	}

	public void mousePressed(MouseEvent e) {
		dx = e.getX();
		dy = e.getY();
		super.mousePressed(e);
	}

	public void paint(Graphics g) {
		DragContainer c = getDragContainer();
		int w = this.getWidth(), h = this.getHeight();
		RectPattern.plastics(g, 0, 0, w, h, c.getBackColors());
		g.setFont(this.getFont());
		FontMetrics fm = g.getFontMetrics();
		g.setColor(c.getForeColors());
		g.drawString(this.getText(), (w - fm.stringWidth(this.getText())) / 2, (h + fm.getAscent() - fm.getDescent()) / 2);
	}
}
