/*
 * Holds overlapping panes and keeps its own list of them in front-to-back order alongside the
 * Swing child list. Adding a DragContainer makes it the active one and calls its showMax.
 * setActive brings a container to the front of both lists and flags only that one as active. paint
 * draws the list back to front, so the front pane lands on top.
 */
package com.velbetor.sys.coderClient.view.base;

import java.awt.Container;
import java.awt.Graphics;
import java.util.Vector;

import javax.swing.JComponent;

public class OperPane extends MouseEventComponent {
	/**
	 * Index 0 is the front. The list holds every component given to add, not only DragContainers.
	 */
	protected Vector dragContainers = new Vector();

	private DragContainer active_component;
	public void add(JComponent component) {
		super.add(component);
		dragContainers.add(component);
		if (component instanceof DragContainer) {
			setActive((DragContainer)component);
			((DragContainer)component).showMax();
		}
	}

	public DragContainer getActive() {
		return active_component;
	}

	public DragContainer getDragContainer(int index) {
		Object object = dragContainers.get(index);
		if (object instanceof DragContainer){
			return (DragContainer) object;
        }
		else{
			return null;
        }
	}

	public int getDragContainerIndex(Container container) {
		return dragContainers.indexOf(container);
	}

	public int getDragContainerCount() {
		return dragContainers.size();
	}

	public void paint(Graphics graphics) {
		int count = dragContainers.size();
		for (int i = 0; i < count; i++) {
			// The loop counts down, so with 3 entries it draws indexes 2, 1, 0 and the front pane
			// is drawn last.
			JComponent dragContainer = (JComponent) dragContainers.get(count - i - 1);
			int x = dragContainer.getX();
			int y = dragContainer.getY();
			graphics.translate(x, y);
			dragContainer.paint(graphics);
			graphics.translate(-x, -y);
		}
	}

	public void remove(JComponent component) {
		super.remove(component);
		dragContainers.remove(component);
	}

	public void setActive(DragContainer active_dragContainer) {
		if (active_component != null)
			active_component.setActive(false);
		active_component = active_dragContainer;
		if (active_dragContainer != null) {
			// Re-adding at index 0 puts the pane first among Swing's children, matching its place
			// at the front of the list.
			super.remove(active_dragContainer);
			super.add(active_dragContainer, 0);

			int count  = dragContainers.size();
			// The list is rebuilt with the active pane first and the rest in their old order, so
			// [A, B, C] with C activated becomes [C, A, B].
			Vector vector = new Vector();
			vector.add(active_dragContainer);
			active_dragContainer.setActive(true);
			for (int i = 0; i < count; i++) {
				Object object = dragContainers.get(i);
				if (object != active_dragContainer) {
					if (object instanceof DragContainer) {
						DragContainer dragContainer = (DragContainer) object;
						dragContainer.setActive(false);
					}
					vector.add(object);
				}
			}
			dragContainers = vector;

		}
		repaint();
	}
}
