/*
 * Holds one column's name, type and length text as read; type and length may be null.
 */
package com.ralnoro.datamanagement.dataflow;

public class DataFlowStepColumn {

	public String mName = null;
	public String mType = null;
	public String mLength = null;

	public DataFlowStepColumn(final String name, final String type, final String length) {
		mName = name;
		mType = type;
		mLength = length;
	}

}
