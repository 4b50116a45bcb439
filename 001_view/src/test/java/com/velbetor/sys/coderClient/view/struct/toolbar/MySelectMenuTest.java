/*
 * Checks that clicking the second item of a MySelectMenu, built from parallel arrays of image
 * files and labels, reports that menu and index 1 to the pane's selectMenuActionPerformed, and
 * that getImage returns the image for that position.
 */
package com.velbetor.sys.coderClient.view.struct.toolbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.velbetor.sys.coderClient.view.struct.BeanOperPane;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;

import org.junit.Test;

public class MySelectMenuTest {
	static class Pane extends BeanOperPane {
		MySelectMenu menu;
		/**
		 * Starts at -1 so a callback that never fires cannot pass as index 0.
		 */
		int index = -1;

		public void menuActionPerformed(ActionEvent e, JMenuItem item) {
		}

		public void selectMenuActionPerformed(MySelectMenu menu, int index) {
			this.menu = menu;
			this.index = index;
		}
	}

	@Test
	public void itemClickGivesItsIndex() {
		Pane pane = new Pane();
		MySelectMenu menu = new MySelectMenu(pane, new String[] { "one.gif", "two.gif" }, new String[] { "一", "二" });
		((JMenuItem) menu.getComponent(1)).doClick();
		assertSame(menu, pane.menu);
		assertEquals(1, pane.index);
		// The files are 16 and 12 pixels wide.
		assertEquals(12, menu.getImage(1).getWidth(null));
	}
}
