/*
 * Builds an icon-only popup menu from parallel arrays of image resource names and tooltip texts,
 * one 23 by 23 item per entry. Each item's listener gets this menu and the item's index, and
 * getImage returns the image behind an item's icon.
 */
package com.velbetor.sys.coderClient.view.struct.toolbar;

import com.velbetor.sys.coderClient.view.struct.BeanOperPane;

import java.awt.Dimension;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MySelectMenu extends JPopupMenu{
	private JMenuItem[] item;
	BeanOperPane pane;
	public MySelectMenu(BeanOperPane pane,String[] imgfile,String[] tiptext)
	{
		this.pane=pane;
		// The count comes from imgfile alone, so tiptext needs at least as many entries or the
		// loop throws ArrayIndexOutOfBoundsException.
		int count=imgfile.length;
		item=new JMenuItem[count];
		for(int i=0;i<count;i++)
		{
			item[i]=new JMenuItem();
			item[i].setIcon(getImageIcon(imgfile[i]));
			item[i].setToolTipText(tiptext[i]);
			item[i].addActionListener(new MySelectMenuItemActionListener(this,i));
			item[i].setPreferredSize(new Dimension(23,23));
			add(item[i]);
		}
	}
	public Image getImage(int i)
	{
		// The cast relies on the icon still being the ImageIcon set in the constructor.
		return ((ImageIcon)item[i].getIcon()).getImage();
	}

	private static ImageIcon getImageIcon(String fileName)
	{
		// fileName is resolved relative to this class's package.
		return new ImageIcon(MySelectMenu.class.getResource(fileName));
	}



}
