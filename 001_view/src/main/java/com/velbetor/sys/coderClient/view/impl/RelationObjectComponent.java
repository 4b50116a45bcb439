/*
 * Holds the relation list for a panel of entity boxes and turns mouse callbacks into edits. A
 * press on a property records the source, entering another property records the object, and
 * release either adds a relation between properties of different lists or reorders properties
 * within one list, then clears both ends. Drags repaint the preview through the shared
 * RelationLine. paint draws all relations under the child components and the preview above them.
 * The toolbar buttons switch operationMode, which decides whether a press starts a connection and
 * whether a background click selects a relation.
 */
package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.base.DragBar;
import com.velbetor.sys.coderClient.view.base.OperPane;
import com.velbetor.sys.coderMsg.RelModel;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

/**
 * 领域结构（类）的表示面板
 */
public class RelationObjectComponent extends OperPane {
	/**
	 * Mode values carried by the two toolbar buttons; operationMode starts at 0, which is
	 * RELATION_SELECT.
	 */
	public final int PROPERTY_SELECT = 1;
	public final int RELATION_SELECT = 0;

	/**
	 * The type given to new relations and used for the preview color. RelationLine indexes its
	 * color arrays with it, so it must stay in 0..3.
	 */
	private int currentRelationType = 0;

	/**
	 * Endpoints from the previous drag event, kept so the old preview region can be repainted
	 * away.
	 */
	private PropertyComponent lastObjectProperty;

	private PropertyComponent lastSourceProperty;

	/**
	 * The property under the mouse, set on enter and cleared on exit; it becomes the target end of
	 * a new relation.
	 */
	private PropertyComponent objectProperty;

	private PropertyComponent selectedProperty;

	private PropertyComponent sourceProperty;

	/**
	 * Copies of the source and object ends. This pair feeds changeOrder while the plain pair feeds
	 * addRelation, and the mouse handlers set and clear both pairs together.
	 */
	private PropertyComponent sourcePrivateProperty;

	private PropertyComponent objectPrivateProperty;

	protected Vector relations;

	private RelationModel selectedRelation = null;

	private RelationLine relationLine;

	protected RelationObjectComponentSelectionToolBar toolBar = new RelationObjectComponentSelectionToolBar();

	/**
	 * Current drag point in this panel's coordinates.
	 */
	private int realx = 0;

	private int realy = 0;

	/**
	 * True from the first drag event until release; it gates the preview in paint.
	 */
	private boolean mouseDragged = false;

	private int operationMode;

	/**
	 * Constructor for RelationObjectComponent.
	 */
	public RelationObjectComponent() {
		super();
		relations = new Vector();
		relationLine = new RelationLine(this);
		buttonInit();
	}

	/**
	 * 添加聚合关系
	 */
	public boolean addRelation(RelationModel model) {
		int size = relations.size();
		for (int i = 0; i < size; i++) {
			RelationModel relation = (RelationModel) relations.get(i);
			// Duplicates are matched by identity in the same direction only, so a reverse pair
			// from p2 to p1 is accepted.
			if (model.getP1() == relation.getP1()) {
				if (model.getP2() == relation.getP2()) {
					return false;
				}
			}
		}

		relations.add(model);

		return true;
	}

	/**
	 * 检查已选择的关联关系是否有效（主要是实体间关联关系是否有效）,如果有效则加入（实体间）关联关系集合中
	 */
	public boolean addRelation() {
		if (objectProperty == null || sourceProperty == null) {
			return false;
		}
		// Rejects a property linked to itself or to a property in the same list, so relations made
		// here join two different lists.
		if (sourceProperty != objectProperty
				&& sourceProperty.getParent() != objectProperty.getParent()) {
			RelationModel r = new RelationModel(sourceProperty, objectProperty,
					currentRelationType);
			return addRelation(r);
		} else {
			return false;
		}
	}
	
	/**
	 * 初始化操作模式按钮，以控制鼠标操作时的业务功能
	 */
	private void buttonInit() {
		this.add(toolBar);
		toolBar.setBounds(0, 0, 50, 50);
		
		// Both buttons share the same two images and differ only in the mode value they carry.
		RelationObjectComponentOptionButton[] button = new RelationObjectComponentOptionButton[2];
		Image select = getImage("relationSelect.gif");
		Image unselect = getImage("relation.gif");
		button[0] = new RelationObjectComponentOptionButton(select, unselect,
				RELATION_SELECT);
		button[1] = new RelationObjectComponentOptionButton(select, unselect,
				PROPERTY_SELECT);

		for (int i = 0; i < button.length; i++) {
			toolBar.add(button[i]);
		}

	}

	/**
	 * 在同一实体内拖动属性时调整属性顺序
	 */
	public boolean changeOrder() {
		if (sourcePrivateProperty == null || objectPrivateProperty == null) {
			return false;
		}
		// Reordering applies only between two different properties of the same list.
		if (sourcePrivateProperty == objectPrivateProperty
				|| sourcePrivateProperty.getParent() != objectPrivateProperty
						.getParent()) {
			return false;
		} else {
			int s_order = sourcePrivateProperty.getOrder();
			int o_order = objectPrivateProperty.getOrder();
			
			// Places the source just past the target on the side it came from. Example: source
			// order 5 dropped on target 2 becomes 1 and sorts before it; source 2 dropped on
			// target 5 becomes 6 and sorts after it.
			if (s_order > o_order) {
				sourcePrivateProperty.setOrder(o_order - 1);
			} else {
				sourcePrivateProperty.setOrder(o_order + 1);
			}
			
			((PropertyListComponent) sourcePrivateProperty.getParent()).sort();
			return true;
		}
	}

	/**
	 * Returns the currentRelationType.
	 * @return int
	 */
	public int getCurrentRelationType() {
		return currentRelationType;
	}

	/**
	 * 顶部按钮图片
	 */
	private Image getImage(String fileName) {
		return new ImageIcon(RelationObjectComponent.class.getResource(fileName)).getImage();
	}

	/**
	 * 返回聚合关系的终点（实体属性）
	 */
	public PropertyComponent getObjectProperty() {
		return objectProperty;
	}

	/**
	 * Returns the operationMode.
	 * @return int
	 */
	public int getOperationMode() {
		return operationMode;
	}

	/**
	 * 关联关系集合
	 * @param index
	 * @return
	 */
	public RelationModel getRelation(int index) {
		return (RelationModel) relations.get(index);
	}

	/**
	 * 返回关联关系的数量
	 */
	public int getRelationCount() {
		return relations.size();
	}

	/**
	 * 返回聚合关系线
	 */
	public RelationLine getRelationLine() {
		return relationLine;
	}

	
	/**
	 * Converts each relation to a RelModel in insertion order. getContractModel also stores the
	 * endpoint names on each RelationModel.
	 */
	public RelModel[] getRelations() {
		int size = relations.size();
		RelModel[] r = new RelModel[size];
		for (int i = 0; i < size; i++) {
			r[i] = ((RelationModel) relations.get(i)).getContractModel();
		}
		return r;
	}

	/**
	 * 返回选择后的属性
	 */
	public PropertyComponent getSelectedProperty() {
		return selectedProperty;
	}

	/**
	 * Returns the selectedRelation.
	 * @return RelationModel
	 */
	public RelationModel getSelectedRelation() {
		return selectedRelation;
	}

	/**
	 * 返回聚合关系的起点
	 */
	public PropertyComponent getSourceProperty() {
		return sourceProperty;
	}

	/**
	 * 检查源关系是否有效
	 * @return boolean
	 */
	protected boolean isRelationSourceValid() {
		// A hook that paint consults before drawing the drag preview; here it always allows it.
		return true;
	}

	/**
	 * 鼠标拖动
	 */
	public void mouseDragged(JComponent c, MouseEvent e) {
		mouseDragged = true;

		if (c instanceof PropertyComponent)// 聚合关系的起点
		{
			Container temp = (Container) c; // 聚合关系的起点
			// 上一次终点的x与y
			int lastx = realx;
			int lasty = realy;
			// 当前终点的x与y
			realx = e.getX();
			realy = e.getY();

			// 得到相对于this的绝对的位置
			while (temp != this) {
				// Adds each ancestor's offset until reaching this panel, so c must sit inside it.
				// Example: point (5,8) in a property at (10,40), inside a list at (0,20), inside a
				// box at (200,100), gives (215,168).
				realx += temp.getBounds().x;
				realy += temp.getBounds().y;
				temp = temp.getParent();
			}

			// 重画上一次的聚合线区域
			if (lastSourceProperty != null) {
				if (lastObjectProperty != null) {
					relationLine.repaint(this, lastSourceProperty,
							lastObjectProperty);
				} else {
					relationLine.repaint(this, lastSourceProperty, lastx, lasty);
				}

			}

			lastSourceProperty = sourceProperty;
			lastObjectProperty = objectProperty;

			if (sourceProperty != null) {
				if (objectProperty != null) {
					relationLine.repaint(this, sourceProperty, objectProperty);
				} else {
					relationLine.repaint(this, sourceProperty, realx, realy);
				}
			}
		}
		else if (c instanceof DragBar)// 域结构实体
		{
			// Dragging a box's bar repaints every relation with an end in that box, which is c's
			// parent.
			int size = relations.size();
			for (int i = 0; i < size; i++) {
				RelationModel model = getRelation(i);
				PropertyComponent p1 = model.getP1();
				PropertyComponent p2 = model.getP2();
				if (p1.getParent().getParent() == c.getParent()
						|| p2.getParent().getParent() == c.getParent()) {
					relationLine.repaint(this, p1, p2);
				}
			}
		}
	}

	/**
	 * 鼠标进入时，设置属性
	 */
	public void mouseEntered(JComponent c, MouseEvent e) {
		if (c instanceof PropertyComponent) {
			objectProperty = (PropertyComponent) c;
			objectPrivateProperty = objectProperty;
		}
	}

	public void mouseExited(JComponent c, MouseEvent e) {
		if (c instanceof PropertyComponent) {
			objectProperty = null;
			objectPrivateProperty = null;
		}
	}

	public void mousePressed(MouseEvent e) {
		// Acts only in RELATION_SELECT mode. It clears the selected relation and property, then
		// the first editable relation under the mouse wins; read-only relations are skipped.
		if (operationMode == RELATION_SELECT) {
			int size = relations.size();
			selectedRelation = null;
			setActive(null);
			setSelectedProperty(null);
			for (int i = 0; i < size; i++) {
				RelationModel model = getRelation(i);
				if (!model.readOnly && relationLine.isMouseOn(e, model)) {
					selectedRelation = model;
					break;
				}
			}
			repaint();
		}
	}
	
	public void mousePressed(JComponent c, MouseEvent e) {
		super.mousePressed(c, e);
		if (c instanceof PropertyComponent) {
			setSelectedProperty((PropertyComponent) c);
		}

		// A press on any component other than this panel drops the relation selection.
		if (c != this && selectedRelation != null) {
			setSelectedRelation(null);
			repaint();
		}

		// Only this mode starts a connection or reorder drag.
		if (operationMode == RELATION_SELECT) {
			if (c instanceof PropertyComponent) {
				sourceProperty = (PropertyComponent) c;
				sourcePrivateProperty = (PropertyComponent) c;
			}
		}

		if (c instanceof RelationObjectComponentOptionButton) {
			RelationObjectComponentOptionButton button = (RelationObjectComponentOptionButton) c;
			setOperationMode(button.getValue());
		}
	}

	public void mouseReleased(JComponent jComponent, MouseEvent e) {
		// Each call checks its own conditions: addRelation acts across different lists, and
		// changeOrder acts within one list.
		addRelation();
		changeOrder();
		this.repaint();
		mouseDragged = false;
		// The last* pair is not cleared here.
		sourceProperty = objectProperty = sourcePrivateProperty = objectPrivateProperty = null;
	}

	public void paint(Graphics g) {
		int size = relations.size();

		for (int i = 0; i < size; i++) {
			// Selected flags are resynced from selectedRelation on every paint, so calling
			// setSelected on a model from elsewhere lasts only until the next paint.
			RelationModel model = (RelationModel) relations.get(i);
			if (model == selectedRelation)
			{
				model.setSelected(true);
				relationLine.drawRelationLine(g, model);
			}
			else {
				model.setSelected(false);
				relationLine.drawRelationLine(g, model);
			}
		}

		// Children paint over the relation lines, and the drag preview goes on top of both.
		super.paint(g);

		if (mouseDragged && sourceProperty != null
				&& isRelationSourceValid()) {
			if (objectProperty != null) {
				relationLine.drawRelationLine(g, sourceProperty, objectProperty);
			} else {
				relationLine.drawRelationLine(g, sourceProperty, realx, realy);
			}
		}

	}

	/**
	 * 移除关联关系
	 * @param rel
	 */
	protected void removeRelation(RelationModel rel) {
		relations.remove(rel);
	}

	/**
	 * 移除已选中的关联关系
	 */
	public void removeSelectedRelation() {
		if (selectedRelation != null) {
			relations.remove(selectedRelation);
			selectedRelation = null;
			repaint();
		}
	}

	/**
	 * Sets the currentRelationType.
	 * @param currentRelationType The currentRelationType to set
	 */
	public void setCurrentRelationType(int currentRelationType) {
		this.currentRelationType = currentRelationType;
	}

	/**
	 * Sets the objectProperty.
	 * @param objectProperty The objectProperty to set
	 */
	public void setObjectProperty(PropertyComponent objectProperty) {
		this.objectProperty = objectProperty;
	}

	/**
	 * Sets the operationMode.
	 * @param operationMode The operationMode to set
	 */
	public void setOperationMode(int operationMode) {
		this.operationMode = operationMode;
		
		// Any mode other than PROPERTY_SELECT drops the relation selection.
		if (operationMode != PROPERTY_SELECT) {
			selectedRelation = null;
		}
	}

	/**
	 * Sets the relationLine.
	 * @param relationLine The relationLine to set
	 */
	public void setRelationLine(RelationLine relationLine) {
		this.relationLine = relationLine;
	}

	/**
	 * Sets the selectedProperty.
	 * @param property The selectedProperty to set
	 */
	public void setSelectedProperty(PropertyComponent property) {
		this.selectedProperty = property;
		// Clears the selected flag on every property of every entity box in dragContainers, then
		// marks the given one; null only clears.
		int size = dragContainers.size();
		for (int i = 0; i < size; i++) {
			Object o = dragContainers.get(i);
			//属性
			if (o instanceof DragObjectComponent) {
				DragObjectComponent dc = (DragObjectComponent) o;
				int count = dc.getPropertiesCount();
				for (int j = 0; j < count; j++) {
					(dc.getProperty(j)).setSelected(false);
				}
			}
		}

		if (property != null) {
			property.setSelected(true);
		}

	}

	/**
	 * Sets the selectedRelation.
	 * @param selectedRelation The selectedRelation to set
	 */
	public void setSelectedRelation(RelationModel selectedRelation) {
		this.selectedRelation = selectedRelation;
	}

	/**
	 * Sets the sourceProperty.
	 * @param sourceProperty The sourceProperty to set
	 */
	public void setSourceProperty(PropertyComponent sourceProperty) {
		this.sourceProperty = sourceProperty;
	}

}
