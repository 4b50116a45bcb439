package com.velbetor.sys.coderClient.view.hbm;

import com.velbetor.sys.coderClient.view.impl.RelationLine;

import java.awt.Component;

public class RelationLineView extends RelationLine
{
	public RelationLineView(GlobeView gv) {
		super(gv);
	}
	protected boolean lessThan (int x,int y)
	{
		// Treats the line as "less than" whenever there is no current relation model or that model
		// is inverse, and ignores x and y.
		return this.currRelationModel == null || currRelationModel.isInverse;
	}
	protected void repaintLine (Component com,int _y,int y1,int x2,int y2,int widthOrHeight)
	{
		// Repaints the whole component and does not use the given coordinates.
		com.repaint();
	}
}
