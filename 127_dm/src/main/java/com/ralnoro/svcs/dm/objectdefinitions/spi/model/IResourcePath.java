package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.List;

import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * This interface represents a path element in a ResourcePath hierarchy.  
 * Implementations of this interface are more generic than what is represented by IPath. 
 * For instance, there exist resources that describe metadata server folders, 
 * which are virtual constructs and cannot be represented as an IPath. 
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.CLASS, include=JsonTypeInfo.As.PROPERTY, property="@class")
public interface IResourcePath {

	public IResourcePath getParent();
	public void setParent(IResourcePath value);	
	
	public String getParentPath();
	
	public String getResourceURI();
	
	public String getId();
	public void setId(String value);
	
	public String getName();
	public void setName(String value);
	
	public String getType();
	public void setType(String value);
	
	public List<IResourcePath> getAllParents();
}
