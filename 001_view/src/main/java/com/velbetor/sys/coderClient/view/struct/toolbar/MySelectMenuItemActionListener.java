package com.velbetor.sys.coderClient.view.struct.toolbar;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends an item's click to the menu's pane as the item's index.
 */
class MySelectMenuItemActionListener implements ActionListener
{
	MySelectMenu menu;
	int index;
	MySelectMenuItemActionListener(MySelectMenu menu,int index)
	{
		this.menu=menu;
		this.index=index;
	}

	public void actionPerformed(ActionEvent e)
	{
		menu.pane.selectMenuActionPerformed(menu,index);
	}
}
