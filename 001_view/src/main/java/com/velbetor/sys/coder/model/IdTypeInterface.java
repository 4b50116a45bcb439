package com.velbetor.sys.coder.model;

/**
 * Holds the key generator chosen in the file generation dialog, as an index into its type list.
 */
public interface IdTypeInterface {
	public int getType();

	public void setType(int type);
}
