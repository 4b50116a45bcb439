/*
 * Renders one bean column as a list row. The label is the column model's name, coloured by whether
 * the owning bean view is the main one, and a key icon or a plain property icon is drawn at the
 * left edge. All instances share four tinted variants of each icon, and allPaint picks one from
 * the main-view and selection state.
 */
package com.velbetor.sys.coderClient.view.hbm;

import com.velbetor.sys.coderClient.view.impl.PropertyComponent;
import com.velbetor.sys.coderMsg.ColumnModel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;

public class PropertyView extends PropertyComponent
{
	private static final Color MAINCOLOR = new Color (0,0,128);
	private static final Color NOTMAINCOLOR = new Color (0,128,0);
	private BeanView beanView;
	private ColumnModel columnModel;
	// indexed as [main ? 0 : 1][selected ? 0 : 1]
	private static Image[][] keyIcon = new Image[2][2];
	private static Image[][] propertyIcon = new Image[2][2];
	static
	{
		PropertyView.keyIcon [0][0] = PropertyView.getImage ("keyProperty.gif");
		PropertyView.propertyIcon [0][0] = PropertyView.getImage("property.gif");
	}
	public PropertyView (ColumnModel columnModel,BeanView beanView)
	{	
		// The base text stays empty because getText is overridden to return the column name, so
		// both painting and the inherited width measurement use that name.
		super("");
		// build the tinted icon variants once
		if (PropertyView.keyIcon[1][1] == null){
			PropertyView.keyIcon [0][0] = ColorImageFilter.getImage (PropertyView.keyIcon [0][0],this,192,0);
			PropertyView.propertyIcon [0][0] = ColorImageFilter.getImage (PropertyView.propertyIcon [0][0],this,192,0);
			PropertyView.keyIcon [0][1] = ColorImageFilter.getImage (PropertyView.keyIcon [0][0],this,128,0);
			PropertyView.propertyIcon [0][1] = ColorImageFilter.getImage (PropertyView.propertyIcon [0][0],this,128,0);
			PropertyView.keyIcon [1][1] = ColorImageFilter.getImage (PropertyView.keyIcon [0][0],this,128,255);
			PropertyView.propertyIcon [1][1] = ColorImageFilter.getImage (PropertyView.propertyIcon [0][0],this,128,255);
			PropertyView.keyIcon [1][0] = ColorImageFilter.getImage (PropertyView.keyIcon [0][0],this,192,255);
			PropertyView.propertyIcon [1][0] = ColorImageFilter.getImage (PropertyView.propertyIcon [0][0],this,192,255);
		}
		this.beanView = beanView;
		this.columnModel = columnModel;
	}
	protected void allPaint (Graphics g)
	{
		String key = this.getModel().getIsKey();
		int index_main = 1;
		int index_select = 1;
		// The foreground must be set before super.allPaint, because the base class draws the text
		// in getForeground().
		if (this.getBeanView().isMainBeanView())
		{
			this.setForeground (PropertyView.MAINCOLOR);
			index_main = 0;
		}else
		{
			this.setForeground (PropertyView.NOTMAINCOLOR);
		}
		super.allPaint(g);
		int iconx = 1;
		if (this.isSelected())
		{
			index_select = 0;	
		}
		// The model marks key columns with the string "1", and null or any other value gets the
		// plain icon. The icon is drawn at (1,1), after the background, in the left margin kept
		// free by x_offset.
		if (key != null && key.equals("1"))
		{
			g.drawImage(PropertyView.keyIcon[index_main][index_select],iconx,1,this);
		}else
		{
			g.drawImage(PropertyView.propertyIcon[index_main][index_select],iconx,1,this);
		}
	}
	public BeanView getBeanView ()
	{
		return this.beanView;
	}
	private static Image getImage (String image)
	{
		// Loads the image as a resource relative to this class's package.
		return new ImageIcon (PropertyView.class.getResource(image)).getImage();
	}
	public  ColumnModel getModel() {
		return this.columnModel;
	}
	public int getOrder() {
		return 1;
	}
	public String getText() {
		if (this.columnModel != null && this.columnModel.getName() != null)
		{
			return columnModel.getName(); 	
		}
		return "";
	}
	public void setBeanView (BeanView beanView)
	{
		this.beanView = beanView;
	}
	public void setOrder(int order) 
	{
		
	}
	public void setSelected (boolean selected)
	{
		// In a non-main bean view a request to select is ignored, so the row never takes the
		// selected look there, while deselecting always goes through.
		if (selected)
		{
			if (this.getBeanView().isMainBeanView())
			{
				super.setSelected(true);
			}
		}else
		{
			super.setSelected(false);	
		}
	}
}
