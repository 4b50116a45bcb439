/*
 * Checks that a MyMenu built for a PaneWithTool opens with that pane as its invoker and passes a
 * clicked item to the pane's menuActionPerformed; all steps run on the event thread through
 * invokeAndWait.
 */
package com.velbetor.sys.coderClient.view.struct.menu;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velbetor.sys.coderClient.view.struct.PaneWithTool;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MyMenuTest {
	static class Pane extends PaneWithTool {
		JMenuItem clicked;

		/**
		 * Records the item so the test can check by identity which one reached the pane.
		 */
		public void menuActionPerformed(ActionEvent e, JMenuItem item) {
			clicked = item;
		}
	}

	@Test
	public void itemClickReachesThePane() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Pane pane = new Pane();
			pane.setPreferredSize(new Dimension(200, 100));
			JFrame f = new JFrame();
			f.getContentPane().add(pane);
			f.pack();
			f.setVisible(true);
			MyMenu menu = new MyMenu(pane);
			menu.add(new JMenuItem("新建"));
			JMenuItem delete = menu.add(new JMenuItem("删除"));
			menu.show(10, 20);
			assertTrue(menu.isShowing());
			assertSame(pane, menu.getInvoker());
			delete.doClick();
			assertSame(delete, pane.clicked);
			f.dispose();
		});
	}
}
