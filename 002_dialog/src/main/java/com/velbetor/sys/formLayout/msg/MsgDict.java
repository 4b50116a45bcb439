package com.velbetor.sys.formLayout.msg;

/**
 * A dictionary, a row of the msg_dict table.
 */
public class MsgDict {
	public String name;
	public String abbr;

	public String getAbbr() {
		return this.abbr;
	}
}
