/*
 * Checks the look installed by MyUIConfig.config: button labels stay within fixed widths, buttons,
 * combo boxes and scroll bars get their own delegates, and several components visibly change when
 * hovered or armed. Pixels are compared by painting components into off-screen images, and the
 * frame work runs on the event thread.
 */
package com.velbetor.sys.coderClient.view.struct.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.RepaintManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class MyUIConfigTest {

	/**
	 * Paints into an RGB image of the component's current size, so the component must already be
	 * laid out; BufferedImage rejects a zero width or height.
	 */
	private static BufferedImage paint(Component c) {
		BufferedImage img = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
		c.paint(img.getGraphics());
		return img;
	}

	/**
	 * The mouse entering the component asks for a repaint and changes its pixel at (4, 4).
	 */
	private static void assertHighlights(JComponent c) {
		int before = paint(c).getRGB(4, 4);
		// Clears earlier dirty regions so the check below sees only the repaint that the enter
		// event itself requests.
		RepaintManager.currentManager(c).markCompletelyClean(c);
		// Dispatched straight to the component, so its listeners run now rather than from the
		// event queue.
		c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
		assertFalse(RepaintManager.currentManager(c).getDirtyRegion(c).isEmpty());
		assertNotEquals(c.getClass().getName(), before, paint(c).getRGB(4, 4));
	}

	/** The labels fit in the sizes the dialogs give their buttons. */
	@Test
	public void buttonLabelsFit() {
		MyUIConfig.config();
		assertTrue(new JButton("不保存").getPreferredSize().width <= 60);
		assertTrue(new JButton("全部设为不覆盖").getPreferredSize().width <= 100);
	}

	@Test
	public void componentsPaintWithTheseDelegates() throws Exception {
		MyUIConfig.config();
		SwingUtilities.invokeAndWait(() -> {
			JFrame f = new JFrame();
			JPanel p = new JPanel();
			f.getContentPane().add(p);
			JButton button = new JButton("确定");
			JCheckBox check = new JCheckBox("选择");
			JTextField text = new JTextField("文本", 8);
			JComboBox combo = new JComboBox(new String[] { "甲", "乙" });
			JScrollPane scroll = new JScrollPane(new JTextArea(20, 40));
			scroll.setPreferredSize(new Dimension(100, 60));
			p.add(button);
			p.add(check);
			p.add(new JLabel("标签"));
			p.add(text);
			p.add(combo);
			p.add(scroll);
			assertEquals(MyButtonUI.class, button.getUI().getClass());
			assertEquals(MyComboBoxUI.class, combo.getUI().getClass());
			assertEquals(MyScrollBarUI.class, scroll.getVerticalScrollBar().getUI().getClass());
			// Packing lays out every component so each has a non-zero size before paint is called
			// on it.
			f.pack();
			f.setVisible(true);
			paint(f.getContentPane());
			assertHighlights(check);
			assertHighlights(text);
			assertHighlights(button);

			JPopupMenu menu = new JPopupMenu();
			JMenuItem armed = new JMenuItem("复制");
			menu.add(armed);
			// The popup must be showing so its item has a size to paint.
			menu.show(p, 0, 0);
			int back = paint(armed).getRGB(4, 4);
			armed.setArmed(true);
			assertNotEquals(back, paint(armed).getRGB(4, 4));
			f.dispose();
		});
	}
}
