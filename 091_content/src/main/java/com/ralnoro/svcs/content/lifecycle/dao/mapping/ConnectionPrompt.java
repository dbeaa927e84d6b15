package com.ralnoro.svcs.content.lifecycle.dao.mapping;

import java.io.Serializable;

/**
 * ConnectionPrompt class is a container for connection prompt data.
 * 
 */	
public class ConnectionPrompt implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * These values match MappingValueProvider.ATTRIBUTE_NAME and ATTRIBUTE_PATH.
	 */
	public static final String PROMPTTYPE_NAME = "Name";
	public static final String PROMPTTYPE_PATH = "Path";
	
	private String _sourceValue;
	private String _targetValue;
	private String _type;
	
	/**
	 * The parent is serialized together with the child, so the whole parent chain is written with
	 * it.
	 */
	private ConnectionPrompt _parentPrompt;
	
	public String getSourceValue() {
		return _sourceValue;
	}

	/**
	 * Sets the value of the source object
	 */
	public void setSourceValue(String value) {
		_sourceValue = value;
	}

	/**
	 * Returns the value of the target object ie what the connection is mapped to
	 */
	public String getTargetValue() {
		return _targetValue;
	}

	/**
	 * Sets the value of the target object ie what the connection should be mapped to
	 */
	public void setTargetValue(String value) {
		_targetValue = value;
	}

	/**
	 * Returns the type of prompt - currently either PROMPTTYPE_NAME or PROMPTTYPE_PATH
	 */
	public String getPromptType() {
		return _type;
	}

	/**
	 * Sets the type of prompt - currently either PROMPTTYPE_NAME or PROMPTTYPE_PATH
	 */
	public void setPromptType(String type) {
		_type = type;
	}

	/**
	 * If there is a parent/child dependency relationship between this connection and another
	 * connection, the parent prompt is set on the child connection
	 */
	public void setParentPrompt(ConnectionPrompt parentPrompt) {
		// Null means this prompt has no parent. The prompt stores the reference as given.
		_parentPrompt = parentPrompt;
	}

	/**
	 * Gets the parent connection in a parent/child dependency relationship
	 */
	public ConnectionPrompt getParentPrompt() {
		return _parentPrompt;
	}		
}
