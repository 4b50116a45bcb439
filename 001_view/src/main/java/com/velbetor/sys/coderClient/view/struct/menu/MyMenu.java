/*
 * A popup menu tied to one pane: each added item gets a Menu_actionAdapter holding this menu and
 * the item, and menu_actionPerformed hands events to the pane's menuActionPerformed.
 */
package com.velbetor.sys.coderClient.view.struct.menu;

import com.velbetor.sys.coderClient.view.struct.PaneWithTool;

import java.awt.event.ActionEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class MyMenu extends JPopupMenu
{
	private PaneWithTool pane;
	public MyMenu(PaneWithTool pane)
	{
		this.pane=pane;
	}
	public JMenuItem add(JMenuItem item)
	{
		// A null item is not added to the menu.
		if(item!=null)
		{
			item.addActionListener(new Menu_actionAdapter(this,item));
			return super.add(item);
		}
		else
		{
			return item;
		}
	}
	public void menu_actionPerformed(ActionEvent e,JMenuItem item)
	{
		pane.menuActionPerformed(e,item);
	}
	public void show(int x,int y)
	{
		// Pops up relative to the owning pane.
		show(pane,x,y);
	}
}
