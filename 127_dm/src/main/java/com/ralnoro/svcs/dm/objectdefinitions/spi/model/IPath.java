/*
 * Declares a path tied to a server through its serverId, with an id, a name and string properties.
 * Jackson writes the concrete class into an @class property so that it can rebuild the subtype.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.Map;

import org.codehaus.jackson.annotate.JsonTypeInfo;

@JsonTypeInfo(use=JsonTypeInfo.Id.CLASS, include=JsonTypeInfo.As.PROPERTY, property="@class")
public interface IPath extends IDataType, ObjectTypeInterface {
	String getPath();
	void setPath(String value);
	
	@Override
	String getName();
	@Override
	void setName(String value);
	
	String getServerId();
	void setServerId(String serverId);
	
	String getId();
	void setId(String value);
	
	Map<String, String> getProperties();
	void setProperties(Map<String, String> properties);
}
