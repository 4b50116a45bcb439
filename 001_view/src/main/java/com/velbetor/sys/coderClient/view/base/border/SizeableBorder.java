/*
 * Draws and handles one resize grip on an edge or corner of a DragContainer. top_bottom and
 * left_right pick the side: 0 is none, 1 is top or left, and 2 is bottom or right. Pressing
 * records the grab point within the grip. Each drag moves the chosen sides of the container by how
 * far the pointer has moved from that point, passes the new bounds to changeSize, and then relays
 * the event to the parent.
 */
package com.velbetor.sys.coderClient.view.base.border;

import com.velbetor.sys.coderClient.view.base.DragContainer;
import com.velbetor.sys.coderClient.view.base.MouseEventSourceComponent;
import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

public class SizeableBorder extends MouseEventSourceComponent {
	private DragContainer dragContainer;

	private int top_bottom = 0;

	private int left_right = 0;

	private int dx, dy;

	private static final int NONE = 0;

	private static final int TOP = 1;

	private static final int BOTTOM = 2;

	/**
	 * Sharing values with TOP and BOTTOM lets the constructor test top_bottom == left_right to
	 * find the top-left and bottom-right corners.
	 */
	private static final int LEFT = 1;

	private static final int RIGHT = 2;
	
	public static int width = 3;
	
	public SizeableBorder(DragContainer dragContainer, int top_bottom,
			int left_right) {
		dragContainer.setSizeableBorder(this, top_bottom, left_right);
		// An edge gets a straight resize cursor and a corner a diagonal one; with both sides 0 no
		// cursor is set.
		if (top_bottom == NONE || left_right == NONE) {
			if (top_bottom != NONE) {
				setCursor(Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR));
			} else if (left_right != NONE) {
				setCursor(Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR));
			}
		} else if (top_bottom == left_right) {
			setCursor(Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR));
		} else {
			setCursor(Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR));
		}
		this.top_bottom = top_bottom;
		this.left_right = left_right;
		this.dragContainer = dragContainer;
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void init() throws Exception {
		setForeground(Color.blue);
		setBackground(RectPattern.MYGREEN);
	}


	public void mouseDragged(MouseEvent evt) {
		Rectangle rectangle = dragContainer.getBounds();
		int x = rectangle.x;
		int y = rectangle.y;
		int wide = rectangle.width;
		int height = rectangle.height;
		int x1 = x, y1 = y, x2 = wide + x, y2 = height + y;
		// The pointer's offset from the press point moves only the chosen sides. With bounds (100,
		// 50, 200, 300), a RIGHT grip pressed at x 1 and dragged to x 11 gives x2 = 310 and width
		// 210, while a LEFT grip gives x1 = 110 and width 190.
		if (top_bottom == TOP) {
			y1 = y + evt.getY() - dy;
		} else if (top_bottom == BOTTOM) {
			y2 = y + height + evt.getY() - dy;
		}
		if (left_right == LEFT) {
			x1 = x + evt.getX() - dx;
		} else if (left_right == RIGHT) {
			x2 = wide + x + evt.getX() - dx;
		}
		dragContainer.changeSize(x1, y1, x2 - x1, y2 - y1);
		super.mouseDragged(evt);
	}


	public void mousePressed(MouseEvent e) {
		// The press is relayed before the grab point is stored, and later drags measure from that
		// point.
		super.mousePressed(e);
		dx = e.getX();
		dy = e.getY();
	}

	public void paint(Graphics graphics) {
		int wide = getWidth() - 1;
		int height = getHeight() - 1;
		Color color = getBackground();
		RectPattern.setColor(color);
		// Side grips start below the drag bar's height so they are not drawn beside it.
		int dragBarHeight = dragContainer.getDragBar().getBounds().height;
		for (int i = 0; i < width; i++) {
			// One line is drawn per pixel of thickness, each in a color RectPattern gives for i *
			// 32, shading across the grip.
			graphics.setColor(RectPattern.getReducedColor(i * 32));
			if (left_right == LEFT) {
				if (top_bottom == TOP) {
					graphics.drawLine(wide - i, height, wide, height - i);
				} else if (top_bottom == BOTTOM) {
					graphics.drawLine(wide - i, 0, wide, i);
				} else {
					graphics.drawLine(wide - i, dragBarHeight, wide - i, height);
				}
			} else if (left_right == RIGHT) {
				if (top_bottom == TOP) {
					graphics.drawLine(i, height, 0, height - i);
				} else if (top_bottom == BOTTOM) {
					graphics.drawLine(i, 0, 0, i);
				} else {
					graphics.drawLine(i, dragBarHeight, i, height);
				}
			} else {
				if (top_bottom == TOP) {
					graphics.drawLine(0, height - i, wide, height - i);
				} else if (top_bottom == BOTTOM) {
					graphics.drawLine(0, i, wide, i);
				}
			}
		}
	}

	public void setBoundsSize() {
		int wide = dragContainer.getWidth();
		int height = dragContainer.getHeight();
		// Edges are shortened by a grip width at each end to leave room for the corners. A 200 by
		// 300 container gives the left edge (0, 3, 3, 294) and the bottom-right corner (197, 297,
		// 3, 3). Both sides 0 matches no branch and leaves the bounds unchanged.
		int two_widths = width * 2;
		if (top_bottom == NONE && left_right == LEFT) {
			setBounds(0, width, width, height - two_widths);
		} else if (top_bottom == NONE && left_right == RIGHT) {
			setBounds(wide - width, width, width, height - two_widths);
		} else if (top_bottom == TOP && left_right == NONE) {
			setBounds(width, 0, wide - two_widths, width);
		} else if (top_bottom == BOTTOM && left_right == NONE) {
			setBounds(width, height - width, wide - two_widths, width);
		} else if (top_bottom == TOP && left_right == LEFT) {
			setBounds(0, 0, width, width);
		} else if (top_bottom == TOP && left_right == RIGHT) {
			setBounds(wide - width, 0, width, width);
		} else if (top_bottom == BOTTOM && left_right == LEFT) {
			setBounds(0, height - width, width, width);
		} else if (top_bottom == BOTTOM && left_right == RIGHT) {
			setBounds(wide - width, height - width, width, width);
		}
	}

	public static void setRectSizeableBorder(DragContainer dragContainer) {
		// Makes five grips: the left, right and bottom edges and the two bottom corners, with none
		// on top. Each constructor passes its grip to setSizeableBorder, so sb is only needed for
		// the setBoundsSize call.
		SizeableBorder sb = new SizeableBorder(dragContainer, NONE, LEFT);
		sb.setBoundsSize();
		sb = new SizeableBorder(dragContainer, NONE, RIGHT);
		sb.setBoundsSize();
		sb = new SizeableBorder(dragContainer, BOTTOM, NONE);
		sb.setBoundsSize();
		sb = new SizeableBorder(dragContainer, BOTTOM, LEFT);
		sb.setBoundsSize();
		sb = new SizeableBorder(dragContainer, BOTTOM, RIGHT);
		sb.setBoundsSize();
		
	}
}
