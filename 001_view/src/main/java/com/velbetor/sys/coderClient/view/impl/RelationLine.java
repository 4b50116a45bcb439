/*
 * Draws, hit-tests and repaints the connector between two property rows in different entity boxes.
 * calculatePosition fills the shared x1, y1, x2, y2 fields, and drawRelation, isMouseOn and
 * repaint read them right after, so each public call recomputes them first. A connector is two
 * horizontal stubs leaving the facing box edges plus a segment joining the stub ends. The model
 * overloads set currRelationModel for one call, and the point overloads draw the drag preview.
 */
package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.pattern.RectPattern;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public class RelationLine {
	/**
	 * Indexed by relation type, so a type must lie in 0..3.
	 */
	public static Color[] relationTypeColor = {new Color(0, 128, 0), Color.red,
		new Color(0, 128, 0), Color.blue};

	/**
	 * Same hues at alpha 100 of 255, used for read-only models.
	 */
	public static Color[] relationTypeColor_readOnly = {
		new Color(0, 128, 0, 100), new Color(255, 0, 0, 100),
		new Color(0, 128, 0, 100), new Color(0, 0, 255, 100)
	};
	public Color selectedColor = Color.white;
	/**
	 * Padding in pixels around each repainted segment.
	 */
	private int step = 10;

	/**
	 * Stub length. Labels, selection boxes and the hit-tested segment all sit at the stub ends.
	 */
	private int outlength = 20;

	private boolean autoSide = true;

	protected int x1, y1, x2, y2;

	private RelationObjectComponent relationObjectComponent;
	
	/**
	 * Set only for the duration of drawRelationLine(Graphics, RelationModel) and
	 * isMouseOn(MouseEvent, RelationModel).
	 */
	protected RelationModel currRelationModel = null;

	/**
	 * Constructor for RelationLine.
	 */
	public RelationLine(RelationObjectComponent p) {
		super();
		this.relationObjectComponent = p;
	}
	
	/**
	 * 根据聚合关系的起点与聚合关系的终点，算出x1,y1,x2,y2（屏幕坐标系）
	 */
	protected void calculatePosition(PropertyComponent p1, PropertyComponent p2) {
		// Each property's grandparent is its entity box. x starts at the box's left edge and y at
		// the middle of the property row.
		DragObjectComponent doc = (DragObjectComponent) p1.getParent()
				.getParent();
		int w1 = doc.getBounds().width;
		x1 = doc.getBounds().x;
		y1 = (int) (p1.getRealY() + p1.getBounds().getHeight() / 2.0);

		// A property scrolled out of its list falls back to the middle of its entity's drag bar.
		if (!p1.isInView()) {
			y1 = doc.getY() + doc.getDragBar().getHeight()
					/ 2;
		}

		doc = (DragObjectComponent) p2.getParent().getParent();
		int w2 = doc.getBounds().width;
		x2 = doc.getBounds().x;
		y2 = (int) (p2.getRealY() + p2.getBounds().getHeight() / 2.0);

		if (!p2.isInView()) {
			y2 = doc.getY() + doc.getDragBar().getHeight()
					/ 2;
		}

		// The left box's endpoint moves to its right edge so the facing sides are joined. Example:
		// box 1 at x=100 with width 150 and box 2 at x=400 give x1=250 and x2=400. Equal x values
		// take the else branch.
		if (lessThan(x1 , x2)) {
			x1 += w1;
		} else {
			x2 += w2;
		}

	}

	/**
	 * 画出关联关系符
	 */
	private void drawRelation(Graphics g) {
		int halfoutlength = outlength >> 1;

		// A model's own type overrides the panel's current type.
		int type = relationObjectComponent.getCurrentRelationType();
		if(currRelationModel != null){
			type = currRelationModel.getRelationType();
		}
		
		if (currRelationModel != null && currRelationModel.readOnly) {
			g.setColor(relationTypeColor_readOnly[type]);
		} else {
			g.setColor(relationTypeColor[type]);
		}

		String chars1 = "";
		String chars2 = "";

		if (type == 0) {
			chars1 = "1";
			chars2 = "1";
		} else if (type == 1) {
			chars1 = "1";
			chars2 = "*";
		} else if (type == 2) {
			chars1 = "*";
			chars2 = "1";
		} else if (type == 3) {
			chars1 = "*";
			chars2 = "*";
		}
		// This is the left-to-right case; the else branch mirrors every offset. An arrowhead half
		// a stub wide is drawn only for a model: at the p2 end when the relation is inverse,
		// otherwise at the p1 end.
		if(lessThan(x1 , x2)) {
			if(currRelationModel != null){
				if(currRelationModel.isInverse) {
					// 绘制箭头
					RectPattern.leftArrow(g, x2 - halfoutlength, y2 - 5, halfoutlength, 10);
				}else {
					// 绘制箭头
					RectPattern.rightArrow(g, x1, y1-5, halfoutlength, 10);
				}
			}
			g.drawLine(x1 + outlength, y1, x1, y1);
			g.drawLine(x2 - outlength, y2, x2, y2);
			g.drawLine(x1 + outlength, y1, x2 - outlength, y2);
			g.drawString(chars1, x1 + outlength, y1);
			g.drawString(chars2, x2 - outlength, y2);

		} else {
			if(currRelationModel != null){
				if(currRelationModel.isInverse) {
					// 绘制箭头
					RectPattern.rightArrow(g, x2, y2 - 5, halfoutlength, 10);
				}else {
					// 绘制箭头
					RectPattern.leftArrow(g, x1 - halfoutlength, y1 - 5, halfoutlength, 10);
				}
			
			}
			g.drawLine(x1 - outlength, y1, x1, y1);
			
			g.drawLine(x2 + outlength, y2, x2, y2);
			g.drawLine(x1 - outlength, y1, x2 + outlength, y2);
			g.drawString(chars1, x1 - outlength, y1);
			g.drawString(chars2, x2 + outlength, y2);
		}

		// draw selected model
		int boxsize = 3;
		// A selected model gets a 7-pixel black outline with a 6-pixel selectedColor fill at each
		// stub end.
		if (currRelationModel != null) {
			if (currRelationModel.isSelected()) {
				if (lessThan(x1 , x2)) {
					g.setColor(Color.black);
					g.drawRect(x1 + outlength - boxsize, y1 - boxsize,
							boxsize * 2 + 1, boxsize * 2 + 1);
					g.drawRect(x2 - outlength - boxsize, y2 - boxsize,
							boxsize * 2 + 1, boxsize * 2 + 1);
					g.setColor(selectedColor);
					g.fillRect(x1 + outlength - boxsize + 1, y1 - boxsize + 1,
							boxsize * 2, boxsize * 2);
					g.fillRect(x2 - outlength - boxsize + 1, y2 - boxsize + 1,
							boxsize * 2, boxsize * 2);

				} else {
					g.setColor(Color.black);
					g.drawRect(x1 - outlength - boxsize, y1 - boxsize,
							boxsize * 2 + 1, boxsize * 2 + 1);
					g.drawRect(x2 + outlength - boxsize, y2 - boxsize,
							boxsize * 2 + 1, boxsize * 2 + 1);
					g.setColor(selectedColor);
					g.fillRect(x1 - outlength - boxsize + 1, y1 - boxsize + 1,
							boxsize * 2, boxsize * 2);
					g.fillRect(x2 + outlength - boxsize + 1, y2 - boxsize + 1,
							boxsize * 2, boxsize * 2);
				}
			}
			if (currRelationModel.readOnly) {
				g.setColor(relationTypeColor_readOnly[currRelationModel
						.getRelationType()]);
			} else {
				g.setColor(relationTypeColor[currRelationModel
						.getRelationType()]);
			}
		}
	}

	/**
	 * 根据现有的聚合关系绘制聚合关系线
	 * @param g
	 * @param model
	 */
	public void drawRelationLine(Graphics g, RelationModel model) {
		this.currRelationModel = model;
		drawRelationLine(g, model.getP1(), model.getP2());
		this.currRelationModel = null;
	}

	/**
	 * 根据现有的聚合关系绘制聚合关系线
	 * @param g
	 * @param p1
	 * @param p2
	 */
	public void drawRelationLine(Graphics g, PropertyComponent p1,
			PropertyComponent p2) {
		calculatePosition(p1, p2);

		drawRelation(g);
	}

	/**
	 * 根据拖动聚合线时的末点（屏幕坐标系）绘制聚合关系线（两点直线）
	 * @param g
	 * @param p1
	 * @param x
	 * @param y
	 */
	public void drawRelationLine(Graphics g, PropertyComponent p1, int x, int y) {
		// Draws the drag preview toward the mouse point in the panel's current type color, without
		// labels or arrow.
		int type = relationObjectComponent.getCurrentRelationType();
		g.setColor(relationTypeColor[type]);

		x1 = p1.getRealX();
		y1 = (int) (p1.getRealY() + p1.getBounds().getHeight() / 2.0);

		x2 = x;
		y2 = y;

		if (!p1.isInView()) {
			DragObjectComponent doc = (DragObjectComponent) p1.getParent()
					.getParent();
			y1 = doc.getY() + doc.getDragBar().getHeight()
					/ 2;
		}

		// The line starts from the right edge when the mouse is right of the property's middle.
		// Example: a property at x=100 with width 80 and the mouse at x=300 give 100 < 260, so
		// x1=180 and the stub runs to 200.
		if (lessThan(x1 , x2 - p1.getBounds().getWidth() / 2.0)) {
			x1 += p1.getBounds().getWidth();

		}

		if (lessThan(x1 , x2)) {
			g.drawLine(x1 + outlength, y1, x1, y1);
			g.drawLine(x1 + outlength, y1, x2, y2);

		} else {
			g.drawLine(x1 - outlength, y1, x1, y1);
			g.drawLine(x1 - outlength, y1, x2, y2);
		}

	}

	/**
	 * Returns the autoSide.
	 * @return boolean
	 */
	private boolean isAutoSide() {
		return autoSide;
	}

	/**
	 * 检查目标点是否在某一线段上（屏幕坐标系）
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 * @param x
	 * @param y
	 * @return
	 */
	private boolean isInLine(int x1, int y1, int x2, int y2, int x, int y) {
		// temp is the cross product, so |temp| divided by the segment length is the point's
		// distance to the line. Longs keep the products from wrapping.
		long temp = ((long) (x - x1) * (y1 - y2) - (long) (x1 - x2) * (y - y1));
		long lengthSquared = (long) (x1 - x2) * (x1 - x2) + (long) (y1 - y2) * (y1 - y2);

		// A hit needs the point inside the segment's bounding box, edges included, and under 10
		// pixels from the line. Example: segment (0,0)-(100,100) and point (50,55) give temp=500,
		// and 250000 < 100*20000.
		return (x - x1) * (x - x2) <= 0 && (y - y1) * (y - y2) <= 0
				&& temp * temp < 100 * lengthSquared;

	}

	/**
	 * 检查鼠标位置是否在某一特定类型关联关系线上
	 * @param e
	 * @param p1
	 * @param p2
	 * @return
	 */
	public boolean isMouseOn(MouseEvent e, PropertyComponent p1,
			PropertyComponent p2) {
		calculatePosition(p1, p2);

		if (lessThan(x1 , x2)) {
			// Only the middle segment counts, not the stubs.
			return isInLine(x1 + outlength, y1, x2 - outlength, y2, e.getX(),
					e.getY());

		} else {
			return isInLine(x1 - outlength, y1, x2 + outlength, y2, e.getX(),
					e.getY());
		}

	}

	/**
	 * 检查鼠标位置是否在某一关联关系线上
	 */
	public boolean isMouseOn(MouseEvent e, RelationModel model) {
		// As in drawRelationLine, the line is worked out with its own model.
		this.currRelationModel = model;
		boolean on = isMouseOn(e, model.getP1(), model.getP2());
		this.currRelationModel = null;
		return on;
	}

	private boolean lessThan(int x1, double x2) {
		// Truncates the double, so 109.5 compares as 109.
		return lessThan(x1 , (int)x2);
	}
	
	/**
	 * Every left/right decision in this class goes through this method, so an override changes
	 * drawing, hit testing and repainting together.
	 */
	protected boolean lessThan(int x1, int x2) {
		return x1 < x2;
	}

	public void repaint(Component component, PropertyComponent p1,
			PropertyComponent p2) {
		calculatePosition(p1, p2);

		// Mirrors drawRelation's geometry, so both stubs and the middle segment are invalidated.
		if (lessThan(x1 , x2)) {
			repaintLine(component, x1 + outlength, y1, x1, y1, this.step);
			repaintLine(component, x2 - outlength, y2, x2, y2, this.step);
			repaintLine(component, x1 + outlength, y1, x2 - outlength, y2,
					this.step);

		} else {
			repaintLine(component, x1 - outlength, y1, x1, y1, this.step);
			repaintLine(component, x2 + outlength, y2, x2, y2, this.step);
			repaintLine(component, x1 - outlength, y1, x2 + outlength, y2,
					this.step);
		}
	}

	/**
	 * 重画聚合线
	 * @param component
	 * @param p1
	 * @param x
	 * @param y
	 */
	public void repaint(Component component, PropertyComponent p1, int x, int y) {
		// Mirrors the drag preview geometry so that its earlier region can be invalidated.
		x1 = p1.getRealX();
		y1 = (int) (p1.getRealY() + p1.getBounds().getHeight() / 2.0);

		x2 = x;
		y2 = y;

		if (!p1.isInView()) {
			DragObjectComponent doc = (DragObjectComponent) p1.getParent()
					.getParent();
			y1 = doc.getY() + doc.getDragBar().getHeight()
					/ 2;
		}

		if (lessThan(x1 , x2 - p1.getBounds().getWidth() / 2.0)) {
			x1 += p1.getBounds().getWidth();

		}

		if (lessThan(x1 , x2)) {
			repaintLine(component, x1 + outlength, y1, x1, y1, this.step);
			repaintLine(component, x1 + outlength, y1, x2, y2, this.step);

		} else {
			repaintLine(component, x1 - outlength, y1, x1, y1, this.step);
			repaintLine(component, x1 - outlength, y1, x2, y2, this.step);
		}

	}

	/**
	 * 重画单一线段所在的区域
	 * @param component
	 * @param startX
	 * @param startY
	 * @param endX
	 * @param endY
	 * @param step
	 */
	protected void repaintLine(Component component, int startX, int startY,
			int endX, int endY, int step) {
		// Uses the bounding box grown by step on each side. Example: (120,50) to (100,50) with
		// step 10 gives x=90, y=40, w=40, h=20.
		int w = Math.abs(startX - endX) + (step << 1);
		int h = Math.abs(startY - endY) + (step << 1);
		int x = Math.min(startX, endX) - step;
		int y = Math.min(startY, endY) - step;
		component.repaint(x, y, w, h);
	}

	/**
	 * Sets the autoSide.
	 * @param autoSide The autoSide to set
	 */
	private void setAutoSide(boolean autoSide) {
		this.autoSide = autoSide;
	}

}
