package com.velbetor.sys.coderClient.view.impl.util;

import com.velbetor.sys.coderClient.view.impl.PropertyComponent;

import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;

/**
 * A list of rows that sorts itself by their order. The sort is stable, so rows of equal order
 * keep their places.
 */
public class SortVector extends Vector {
	public synchronized void sort() {
		Collections.sort(this, new Comparator() {
			public int compare(Object o1, Object o2) {
				return ((PropertyComponent) o1).getOrder() - ((PropertyComponent) o2).getOrder();
			}
		});
	}
}
