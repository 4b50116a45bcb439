/*
 * Callbacks: resized gets a new width and height, and gvChanged takes no arguments.
 */
package com.velbetor.sys.coderClient.view.hbm;

public interface ResizeOper
{
	public void resized(int width, int height);
	public void gvChanged(); 
}
