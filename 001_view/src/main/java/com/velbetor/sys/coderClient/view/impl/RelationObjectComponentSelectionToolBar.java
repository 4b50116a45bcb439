package com.velbetor.sys.coderClient.view.impl;

import com.velbetor.sys.coderClient.view.base.MouseEventTransComponent;

import java.awt.Component;

/**
 * Holds the option buttons in a row and passes their events up to the diagram.
 */
public class RelationObjectComponentSelectionToolBar extends MouseEventTransComponent {
	private static final int BUTTON_SIZE = 20;

	public Component add(Component button) {
		button.setBounds(this.getComponentCount() * (BUTTON_SIZE + 2), 0, BUTTON_SIZE, BUTTON_SIZE);
		return super.add(button);
	}
}
