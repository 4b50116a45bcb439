package com.velbetor.sys.coderClient.view.hbm;

import com.velbetor.sys.coderClient.view.impl.RelationLine;

import java.awt.Component;

public class RelationLineView extends RelationLine
{
	public RelationLineView(GlobeView gv) {
		super(gv);
	}
	protected boolean lessThan (int x1,int x2)
	{
		// Treats the line as "less than" whenever there is no current relation model or that model
		// is inverse, and ignores x1 and x2.
		return this.currRelationModel == null || currRelationModel.isInverse;
	}
	protected void repaintLine (Component com,int startX,int startY,int endX,int endY,int step)
	{
		// Repaints the whole component and does not use the given coordinates.
		com.repaint();
	}
}
