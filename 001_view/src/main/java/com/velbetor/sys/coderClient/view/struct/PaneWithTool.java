package com.velbetor.sys.coderClient.view.struct;

import java.awt.event.ActionEvent;

import javax.swing.JComponent;
import javax.swing.JMenuItem;

/**
 * A pane with a popup MyMenu; the menu sends every item click here.
 */
public abstract class PaneWithTool extends JComponent
{
	public abstract void menuActionPerformed(ActionEvent e,JMenuItem item);
}
