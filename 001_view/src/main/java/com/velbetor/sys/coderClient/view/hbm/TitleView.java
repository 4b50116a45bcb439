/*
 * A drag bar whose text is read from its BeanView on every getText call.
 */
package com.velbetor.sys.coderClient.view.hbm;

import com.velbetor.sys.coderClient.view.base.DragBar;

public class TitleView extends DragBar
{
	private BeanView beanView;
	public TitleView(BeanView beanView)
	{
		this.beanView = beanView;
	}
	public String getText()
	{
		return beanView.getText();
	}
}
