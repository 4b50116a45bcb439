/*
 * Exercises RelationObjectComponent with two plain boxes: a three-row box at x 20 and a one-row
 * box at x 300, each 100x200. Mouse events go straight to rows and to the component itself. The
 * tests check that the toolbar switches between relating and selecting rows, that a drawn line is
 * picked only near where it runs, and that rows dragged within one box are reordered without
 * making a relation.
 */
package com.velbetor.sys.coderClient.view.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.event.MouseEvent;

import org.junit.Before;
import org.junit.Test;

public class RelationObjectComponentTest {
	private RelationObjectComponent roc = new RelationObjectComponent();
	/**
	 * Built anew for every test and added to the 600x400 component before each one.
	 */
	private DragObjectComponent left = box(20, "a", "b", "c"), right = box(300, "x");

	private DragObjectComponent box(int x, String... rows) {
		DragObjectComponent box = new DragObjectComponent(x, 20, 100, 200);
		for (String row : rows)
			box.addProperty(new PropertyComponent(row));
		// Lays the rows out in order, so row i sits at y 20 * i.
		box.sortProperties();
		return box;
	}

	@Before
	public void addBoxes() {
		roc.setBounds(0, 0, 600, 400);
		roc.add(left);
		roc.add(right);
	}

	private static void send(Component c, int id) {
		send(c, id, 5, 5);
	}

	private static void send(Component c, int id, int x, int y) {
		// Every event is sent with no modifiers and button 1.
		c.dispatchEvent(new MouseEvent(c, id, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	/**
	 * The drag events stay at 5,5 on the source; only the ENTERED event marks the row it ends on.
	 */
	private void drag(PropertyComponent from, PropertyComponent to) {
		send(from, MouseEvent.MOUSE_PRESSED);
		send(to, MouseEvent.MOUSE_ENTERED);
		send(from, MouseEvent.MOUSE_DRAGGED);
		send(from, MouseEvent.MOUSE_RELEASED);
		send(to, MouseEvent.MOUSE_EXITED);
	}

	private String rows(DragObjectComponent box) {
		String s = "";
		// Each row's text followed by its slot, y / 20, so three rows in order give "a0b1c2".
		for (int i = 0; i < box.getPropertiesCount(); i++)
			s += box.getProperty(i).getText() + box.getProperty(i).getY() / 20;
		return s;
	}

	@Test
	public void theToolbarSwitchesTheOperationMode() {
		// The toolbar's first button selects relation mode and its second property mode.
		Component relationButton = roc.toolBar.getComponent(0), propertyButton = roc.toolBar.getComponent(1);
		send(propertyButton, MouseEvent.MOUSE_PRESSED);
		assertEquals(roc.PROPERTY_SELECT, roc.getOperationMode());
		// In property mode the drag makes no relation.
		drag(left.getProperty(0), right.getProperty(0));
		assertEquals(0, roc.getRelationCount());
		send(relationButton, MouseEvent.MOUSE_PRESSED);
		assertEquals(roc.RELATION_SELECT, roc.getOperationMode());
		drag(left.getProperty(0), right.getProperty(0));
		assertEquals(1, roc.getRelationCount());
	}

	@Test
	public void aDrawnLineIsPickedWhereItRuns() {
		// Moves the one-row box far down and right, so the line is long and slanted and its
		// bounding box is wide.
		right.changeSize(1000, 700, 100, 200);
		drag(left.getProperty(0), right.getProperty(0));
		int x1 = left.getX() + left.getWidth() + 20, y1 = left.getProperty(0).getRealY() + 10;
		int x2 = right.getX() - 20, y2 = right.getProperty(0).getRealY() + 10;
		// Some 56 px beside the long line, though inside its bounds.
		send(roc, MouseEvent.MOUSE_PRESSED, (x1 + x2) / 2 + 40, (y1 + y2) / 2 - 40);
		assertNull(roc.getSelectedRelation());
		// The midpoint between the two row anchors lies on the line, and a press there selects it.
		send(roc, MouseEvent.MOUSE_PRESSED, (x1 + x2) / 2, (y1 + y2) / 2);
		assertSame(roc.getRelation(0), roc.getSelectedRelation());
		roc.removeSelectedRelation();
		assertEquals(0, roc.getRelationCount());
	}

	@Test
	public void rowsDraggedOntoEachOtherInOneBoxAreReordered() {
		assertEquals("a0b1c2", rows(left));
		// Dropping c on a moves c to the top and shifts a and b down a slot.
		drag(left.getProperty(2), left.getProperty(0));
		assertEquals("c0a1b2", rows(left));
		drag(left.getProperty(0), left.getProperty(2));
		assertEquals("a0b1c2", rows(left));
		// Drags within one box only reorder rows.
		assertEquals(0, roc.getRelationCount());
	}
}
