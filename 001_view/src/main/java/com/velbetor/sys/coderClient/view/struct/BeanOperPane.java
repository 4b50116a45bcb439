package com.velbetor.sys.coderClient.view.struct;

import com.velbetor.sys.coderClient.view.struct.toolbar.MySelectMenu;

/**
 * A pane with a MySelectMenu; the menu sends the index of the clicked item here.
 */
public abstract class BeanOperPane extends PaneWithTool
{
	public abstract void selectMenuActionPerformed(MySelectMenu menu,int index);
}
