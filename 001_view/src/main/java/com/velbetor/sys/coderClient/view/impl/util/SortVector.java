package com.velbetor.sys.coderClient.view.impl.util;

import com.velbetor.sys.coderClient.view.impl.PropertyComponent;

import java.util.Comparator;
import java.util.Vector;

/**
 * A list of rows that sorts itself by their order. The sort is stable, so rows of equal order
 * keep their places.
 */
public class SortVector extends Vector {
	public synchronized void sort() {
		this.sort(Comparator.comparingInt(o -> ((PropertyComponent) o).getOrder()));
	}
}
