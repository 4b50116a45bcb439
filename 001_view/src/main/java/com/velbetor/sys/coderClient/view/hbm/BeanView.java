/*
 * Shows one TableModel as a draggable box, with a TitleView as its drag bar and one PropertyView
 * per ColumnModel. The constructor builds views from the model's existing fields and then calls
 * sortProperties. The public addProperty also appends the column to the model's fields, and
 * removeProperty takes it out of both. propertyModSet stops any column model from getting a second
 * view.
 */
package com.velbetor.sys.coderClient.view.hbm;

import com.velbetor.sys.coderClient.view.impl.DragObjectComponent;
import com.velbetor.sys.coderClient.view.impl.PropertyComponent;
import com.velbetor.sys.coderMsg.ColumnModel;
import com.velbetor.sys.coderMsg.TableModel;

import java.awt.Color;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class BeanView extends DragObjectComponent {
	private TableModel beanModel;
    public static int defaultWidth = 100;
	private boolean isMainBeanView = false;
	/**
	 * Holds the column models already shown; membership uses the models' equals and hashCode.
	 */
	private Set propertyModSet = new HashSet();

	private BeanView(int x, int y, int defaultWidth, int defaultHeight) {
		super(x, y, defaultWidth, defaultHeight);
		setDragBar(new TitleView(this));
	}

	public BeanView(int x, int y, TableModel beanModel) {
		// Width comes from the static defaultWidth, 100 unless changed, and height from a fixed
		// 300.
		this(x, y, defaultWidth, 300);
		this.beanModel = beanModel;
		Iterator it = beanModel.getFields().iterator();
		while (it.hasNext()) {
			addProperty_((ColumnModel) it.next());
		}
		sortProperties();
	}

	public BeanView(TableModel beanModel) {
		this(0, 0, beanModel);
	}

	public PropertyView addProperty(PropertyView propertyView) {
		getModel().fields.add(propertyView.getModel());
		return addProperty_(propertyView);
	}

	public PropertyView addProperty(ColumnModel propertyMod) {
		return addProperty(new PropertyView(propertyMod, this));
	}

	private PropertyView addProperty_(PropertyView propertyView) {
		// A column already in the set gets no view, and the caller gets null.
		if (!propertyModSet.contains(propertyView.getModel())) {
			propertyModSet.add(propertyView.getModel());
			super.addProperty(propertyView);
			return propertyView;
		} else
			return null;
	}

	private PropertyView addProperty_(ColumnModel propertyMod) {
		return addProperty_(new PropertyView(propertyMod, this));
	}

	/**
	 * Returns the first property whose isKey is the string "1", or null if there is none.
	 */
	public PropertyView getKeyPropertyView() {
		int count = getPropertiesCount();
		for (int i = 0; i < count; i++) {
			PropertyView pv = (PropertyView) getProperty(i);
			String iskey = pv.getModel().getIsKey();
			if (iskey != null && iskey.equals("1"))
				return pv;
		}
		return null;
	}

	public TableModel getModel() {
		return beanModel;
	}

	public PropertyView getPropertyView(String propertyName) {
		int count = getPropertiesCount();
		for (int i = 0; i < count; i++) {
			PropertyView pv = (PropertyView) getProperty(i);
			// A null name never matches, so the result is null.
			if (propertyName != null && propertyName.equals(pv.getModel().getName()))
				return pv;
		}
		return null;
	}

	/**
	 * Returns an empty string when there is no model or the model has no table name.
	 */
	public String getText() {
		if (beanModel != null && beanModel.getTabName() != null)
			return beanModel.getTabName();
		else
			return "";
	}

	public boolean isMainBeanView() {
		return this.isMainBeanView;
	}

	public void removeProperty(PropertyComponent propertyComponent) {
		super.removeProperty(propertyComponent);
		if (propertyComponent instanceof PropertyView) {
			getModel().fields.remove(((PropertyView) propertyComponent).getModel());
			propertyModSet.remove(((PropertyView) propertyComponent).getModel());
		}
	}

	public void setMainBeanView(boolean isMainBeanView) {
		this.isMainBeanView = isMainBeanView;
		// The main view is blue and the others dark green; both use yellow text.
		if (isMainBeanView) {
			setBackColors(new Color(0, 0, 255));
			setForeColors(new Color(255, 255, 0));
		} else {
			setBackColors(new Color(0, 128, 0));
			setForeColors(new Color(255, 255, 0));
		}
	}
}
