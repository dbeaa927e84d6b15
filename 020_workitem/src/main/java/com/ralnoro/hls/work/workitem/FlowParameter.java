package com.ralnoro.hls.work.workitem;

import com.ralnoro.hls.common.Attribute;

import java.io.Serializable;

/**
 * Used to track execution parameters as Work Item attribute values.
 */
public class FlowParameter extends Attribute {

	private static final long serialVersionUID = 2626138673057159421L;

	private final FlowParameterType type;

	/**
	 * Defines flow parameter types
	 */
	public enum FlowParameterType {
		/**
		 * Nothing checks that the value's class agrees with the declared type.
		 */
		LONG, STRING, DATE
	}

	public FlowParameter(String name, Serializable value, FlowParameterType type) {
		super(name, value);
		this.type = type;
	}

	public FlowParameterType getType() {
		return type;
	}
}
