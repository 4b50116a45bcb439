package com.velbetor.sys.coderClient.view.base;

import com.velbetor.sys.coderClient.view.base.border.SizeableBorder;
import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

/**
 * A box on an OperPane: a drag bar on top, the content below it and resize handles around them.
 * Events of its children are passed up, and a press anywhere inside makes it the active box.
 */
public class DragContainer extends MouseEventTransComponent {
	private DragBar dragBar;

	private JComponent content;

	/**
	 * Handles indexed as [top_bottom][left_right], as SizeableBorder names its edges.
	 */
	private SizeableBorder[][] borders = new SizeableBorder[3][3];

	private int titleHeight = 20;

	private Dimension minimumArea = new Dimension(0, titleHeight + SizeableBorder.width * 2);

	private Dimension maximumArea = new Dimension(Short.MAX_VALUE, Short.MAX_VALUE);

	private boolean active = false;

	private Color backColors = RectPattern.MYGREEN;

	private Color foreColors = Color.white;

	public DragContainer(int x, int y, int w, int h) {
		this.setBounds(x, y, w, h);
		this.setDragBar(new DragBar());
		SizeableBorder.setRectSizeableBorder(this);
	}

	/**
	 * Lays out the drag bar, the content and the handles for the current size.
	 */
	public void autoResize() {
		int b = SizeableBorder.width;
		int w = this.getBounds().width, h = this.getBounds().height;
		dragBar.setBounds(b, b, w - b * 2, titleHeight);
		content.setBounds(b, b + titleHeight, w - b * 2, h - b * 2 - titleHeight);
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 3; j++)
				if (borders[i][j] != null)
					borders[i][j].setBoundsSize();
		this.repaint();
	}

	public void changeSize(int x, int y, int w, int h) {
		this.setBounds(x, y, w, h);
		this.autoResize();
	}

	public Color getBackColors() {
		return backColors;
	}

	public DragBar getDragBar() {
		return dragBar;
	}

	public Color getForeColors() {
		return foreColors;
	}

	public Dimension getMaximumArea() {
		return maximumArea;
	}

	public Dimension getMinimumArea() {
		return minimumArea;
	}

	/**
	 * The title's width plus the side borders and a little room on each side of the text.
	 */
	public int getMinWidth() {
		FontMetrics fm = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).getGraphics().getFontMetrics();
		return fm.stringWidth(dragBar.getText()) + SizeableBorder.width * 2 + 20;
	}

	public int getTitleHeight() {
		return titleHeight;
	}

	public boolean isActive() {
		return active;
	}

	public void mousePressed(JComponent c, MouseEvent e) {
		if (!active)
			((OperPane) this.getParent()).setActive(this);
		super.mousePressed(c, e);
	}

	public void setActive(boolean active) {
		this.active = active;
		this.repaint();
	}

	public void setBackColors(Color color) {
		this.backColors = color;
		this.repaint();
	}

	public void setContent(JComponent content) {
		this.content = content;
		this.add(content);
		this.autoResize();
	}

	/**
	 * The bar is kept first among the children, so it lies over the handles' upper ends.
	 */
	public void setDragBar(DragBar dragBar) {
		if (this.dragBar != null)
			this.remove(this.dragBar);
		this.dragBar = dragBar;
		this.add(dragBar, 0);
		int b = SizeableBorder.width;
		dragBar.setBounds(b, b, this.getBounds().width - b * 2, titleHeight);
	}

	public void setForeColors(Color color) {
		this.foreColors = color;
		this.repaint();
	}

	public void setMaximumArea(int w, int h) {
		maximumArea.setSize(w, h);
	}

	public void setSizeableBorder(SizeableBorder sizeableBorder, int top_bottom, int left_right) {
		borders[top_bottom][left_right] = sizeableBorder;
		this.add(sizeableBorder);
	}

	/**
	 * Grows to the maximum height, so that every row shows.
	 */
	public void showMax() {
		Dimension max = this.getMaximumArea();
		this.changeSize(this.getBounds().x, this.getBounds().y, this.getBounds().width, max.height);
	}
}
