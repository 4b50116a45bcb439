package com.velbetor.sys.coderClient.view.struct.menu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

/**
 * Sends an item's click to its menu, along with the item.
 */
class Menu_actionAdapter implements ActionListener
{
	MyMenu adaptee;
	JMenuItem item;
	Menu_actionAdapter(MyMenu adaptee,JMenuItem item)
	{
		this.adaptee=adaptee;
		this.item=item;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.menu_actionPerformed(e,item);
	}
}
