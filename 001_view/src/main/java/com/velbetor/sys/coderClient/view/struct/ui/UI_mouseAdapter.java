package com.velbetor.sys.coderClient.view.struct.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Tells the delegate when the mouse enters or leaves, then repaints the component so the hover
 * look shows at once.
 */
class UI_mouseAdapter extends MouseAdapter
{
	MouseEventUI ui;
	JComponent c;
	UI_mouseAdapter(MouseEventUI ui,JComponent c)
	{
		this.ui=ui;
		this.c=c;
	}

	public void mouseEntered(MouseEvent e)
	{
		ui.mouseEntered(e);
		c.repaint();
	}

	public void mouseExited(MouseEvent e)
	{
		ui.mouseExited(e);
		c.repaint();
	}
}
