/*
 * Pairs a display object, shown through toString, with a value; equals compares its argument
 * against that value, not against another ValueItem.
 */
package com.velbetor.sys.coderClient.view.struct.dialog;

public class ValueItem {
	private Object show, value;
	public ValueItem(Object show, Object value){
		this.show = show;
		this.value = value;
	}
	
	public boolean equals(Object o) {
		boolean v = false;
		if(o!=null)
			v = o.equals(value);
		return v;
	}
	
	public Object getValue(){
		return value;
	}
	public String toString(){
		return this.show.toString();
	}
}
