/*
 * Describes one endpoint call: its URI, method, parameters, return value type, root, a condition
 * map and a default flag. The parameters are an untyped Object, so Jackson fills them with
 * whatever JSON shape arrives. IStep holds these endpoints in a map keyed by string. Jackson
 * builds a URIEndpoint for this type.
 */
package com.ralnoro.dm.datadirector.spi.model.ui;

import java.util.Map;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

@JsonDeserialize(as=URIEndpoint.class)
public interface IURIEndpoint
{
	public abstract String getUri();

	public abstract void setUri(String uri);

	public abstract String getMethod();

	public abstract void setMethod(String method);

	public abstract Object getParams();

	public abstract void setParams(Object params);

	public abstract String getReturnValueType();

	public abstract String getRoot();

	public abstract void setRoot(String root);

	public abstract void setReturnValueType(String returnValueType);

	public abstract Map<String, Object> getCondition();

	public abstract void setCondition(Map<String, Object> condition);
	
	public abstract boolean getIsDefault();
	
	public abstract void setIsDefault(boolean isDefault);	
}
