package com.velbetor.sys.coder.model;

/**
 * A table handed to the file generation dialog.
 */
public interface TableInterface {
	public String getTabName();
}
