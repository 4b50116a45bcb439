/*
 * Plain JComponent with no layout manager, so children need explicit bounds.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

import javax.swing.JComponent;

public class FreeContainer extends JComponent{
	public FreeContainer() {
		super();
		this.setBounds(0,0,250,50);
	}
}
