package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Map;

/**
 * Defines a URI endpoint node.  It resolves a URI to an endpoint
 * based on a method and a condition. 
 *
 */
public class URIEndpoint implements IURIEndpoint {
	
	private String 						_uri;
	private String 						_method;
	/**
	 * Typed as Object, so equals and hashCode depend on the params object's own equals and
	 * hashCode.
	 */
	private Object 						_params;
	private String 						_returnValueType;
	private boolean 					_isDefault;
	/**
	 * Compared with Map.equals, that is, by entries and not by insertion order.
	 */
	private Map<String, Object>			_condition;
	private String 						_root;
	
	/**
	 * The target uri reference.
	 * 
	 * @return the value of the property
	 */
	public String getUri() {
		return _uri;
	}
	
	/**
	 * The target uri reference.
	 * 
	 * @param value the property value to set
	 */
	public void setUri(String value) {
		_uri = value;
	}
	
	/**
	 * Defines the HTTP method of the endpoint associated with the condition
	 * 
	 * @return the value of the property
	 */
	public String getMethod() {
		return _method;
	}
	
	/**
	 * Defines the HTTP method of the endpoint associated with the condition
	 * 
	 * @param value the property value to set
	 */
	public void setMethod(String value) {
		_method = value;
	}
	
	/**
	 * Defines the parameters passed to the resolved uri endpoint.
	 * 
	 * @return the value of the property
	 */
	public Object getParams() {
		return _params;
	}

	/**
	 * Defines the parameters passed to the resolved uri endpoint.
	 * 
	 * @param value the property value to set
	 */
	public void setParams(Object value) {
		_params = value;
	}
	
	/**
	 * Defines the return value type of the request.
	 * 
	 * @return the value of the property
	 */
	public String getReturnValueType() {
		return _returnValueType;
	}

	/**
	 * Defines the return value type of the request.
	 * 
	 * @param value the property value to set
	 */
	public void setReturnValueType(String value) {
		_returnValueType = value;
	}
	
	/**
	 * Defines the condition that determines which endpoint to resolve for the url.
	 * 
	 * @return the value of the property
	 */
	public Map<String, Object> getCondition() {
		return _condition;
	}
	/**
	 * Defines the condition that determines which endpoint to resolve for the url.
	 * 
	 * @param value the property value to set
	 */
	public void setCondition(Map<String, Object> value) {
		_condition = value;
	}
	
	/**
	 * Defines whether the endpoint is the default that should be used when none of the
	 * conditions is met. 
	 * 
	 * @return the value of the property
	 */
	public boolean getIsDefault() {
		// The getIsDefault/setIsDefault pair makes the bean property name "isDefault" rather than
		// "default".
		return _isDefault;
	}
	
	/**
	 * Defines whether the endpoint is the default that should be used when none of the
	 * conditions is met. 
	 * 
	 * @param value the property value to set
	 */
	public void setIsDefault(boolean value) {
		_isDefault = value;
	}
	

	/**
	 * Defines the root value of the returned result.
	 * 
	 * @return the value of the property
	 */
	public String getRoot() {
		return _root;
	}

	/**
	 * Defines the root value of the returned result.
	 * 
	 * @param value the property value to set
	 */
	public void setRoot(String value) {
		_root = value;
	}

	/**
	 * hashCode and equals use all seven fields. Keep the two in step, and don't change a field
	 * while the endpoint is a key in a hash-based collection, or it can no longer be found.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_condition == null) ? 0 : _condition.hashCode());
		// 1231 and 1237 are the values Boolean.hashCode gives for true and false.
		result = prime * result + (_isDefault ? 1231 : 1237);
		result = prime * result + ((_method == null) ? 0 : _method.hashCode());
		result = prime * result + ((_params == null) ? 0 : _params.hashCode());
		result = prime * result + ((_returnValueType == null) ? 0 : _returnValueType.hashCode());
		result = prime * result + ((_root == null) ? 0 : _root.hashCode());
		result = prime * result + ((_uri == null) ? 0 : _uri.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// The instanceof test lets subclass instances compare equal. That stays symmetric only
		// while subclasses don't override equals.
		if (!(obj instanceof URIEndpoint))
			return false;
		URIEndpoint other = (URIEndpoint) obj;
		if (_condition == null) {
			if (other._condition != null)
				return false;
		} else if (!_condition.equals(other._condition))
			return false;
		if (_isDefault != other._isDefault)
			return false;
		if (_method == null) {
			if (other._method != null)
				return false;
		} else if (!_method.equals(other._method))
			return false;
		if (_params == null) {
			if (other._params != null)
				return false;
		} else if (!_params.equals(other._params))
			return false;
		if (_returnValueType == null) {
			if (other._returnValueType != null)
				return false;
		} else if (!_returnValueType.equals(other._returnValueType))
			return false;
		if (_root == null) {
			if (other._root != null)
				return false;
		} else if (!_root.equals(other._root))
			return false;
		if (_uri == null) {
			if (other._uri != null)
				return false;
		} else if (!_uri.equals(other._uri))
			return false;
		return true;
	}

}
