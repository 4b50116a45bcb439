package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.base.MouseEventSourceComponent;

import java.awt.Color;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;

/**
 * A toolbar button for one operation mode. A press reaches the diagram, which switches to this
 * button's value; the button shows its select image while that mode is on.
 */
public class RelationObjectComponentOptionButton extends MouseEventSourceComponent {
	private Image select;

	private Image unselect;

	private int value;

	public RelationObjectComponentOptionButton(Image select, Image unselect, int value) {
		this.select = select;
		this.unselect = unselect;
		this.value = value;
	}

	public int getValue() {
		return value;
	}

	private boolean isSelected() {
		Container c = this.getParent();
		while (c != null && !(c instanceof RelationObjectComponent))
			c = c.getParent();
		return c != null && ((RelationObjectComponent) c).getOperationMode() == value;
	}

	/**
	 * The press switches the mode on its way up; the bar is then repainted to show it.
	 */
	public void mousePressed(MouseEvent e) {
		super.mousePressed(e);
		this.getParent().repaint();
	}

	public void paint(Graphics g) {
		int w = this.getWidth(), h = this.getHeight();
		boolean selected = isSelected();
		g.drawImage(selected ? select : unselect, 2, 2, w - 4, h - 4, this);
		g.setColor(Color.lightGray);
		g.draw3DRect(0, 0, w - 1, h - 1, !selected);
	}
}
