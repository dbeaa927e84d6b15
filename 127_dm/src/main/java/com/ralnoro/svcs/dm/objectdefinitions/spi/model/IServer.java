package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.List;
import java.util.Map;

import org.codehaus.jackson.annotate.JsonTypeInfo;

/**
 * Contains metadata about a server object.
 *
 */
@JsonTypeInfo(use=JsonTypeInfo.Id.CLASS, include=JsonTypeInfo.As.PROPERTY, property="@class")
public interface IServer extends ObjectTypeInterface, ResourceObject {
		
	/**
	 * The unique identifier for this object.  Every
	 * object must have an ID.
	 * 
	 * @return
	 */
	public String getId();
	
	/**
	 * Sets the ID of the server object.
	 * 
	 * @param id
	 */
	public void setId(String id);
	
	/** 
	 * Gets the name of this object.  The name is different than
	 * the ID of the object.  The name does not have to be 
	 * unique in a collection.
	 * 
	 * @return
	 */
	@Override
	public String getName(); 
	
	/**
	 * Sets the descriptive name for the object.
	 * 
	 * @param name
	 */
	@Override
	public void setName(String name);
	
	/**
	 * Gets the specific description for a given type or 
	 * instance of an object.
	 * 
	 * @return
	 */
	public String getDescription();
	
	/**
	 * Sets the description of the object.
	 * 
	 * @param description
	 */
	public void setDescription(String description);   
	
	/**
	 * Gets the host name where the data exists.
	 * 
	 * @return
	 */
	public String getHostName();
	
	/**
	 * Sets the host name for the server.
	 * 
	 * @param hostName
	 */
	public void setHostName(String hostName);
	
	/**
	 * Gets a collection of properties that have the key-value pairs,
	 * or null if not set.
	 * 
	 * @return
	 */
	public Map<String, String> getProperties();
	
	/**
	 * Gets a collection of properties that reflect all of the details in 
	 * Path, Server, and Library.
	 * 
	 * @return
	 */
	public Map<String,String> getAdvancedLibraryProperties();  

	/**
	 * Sets the properties for a server.
	 * 
	 * @param properties
	 */
	public void setProperties(Map<String, String> properties);
	
	/**
	 * Returns a property for a given key.
	 * 
	 * @param key
	 * @return
	 */
	public String getProperty(String key);
	
	/**
	 * Sets the value of a property given a key.
	 * 
	 * @param key
	 * @param value
	 */
	public void setProperty(String key, String value);
	
	/**
	 * Gets the authentication domain used to connect to the server.
	 * 
	 * @return
	 */
	public String getAuthDomain();
	
	/**
	 * Sets the authentication domain used to connect to the server.
	 * 
	 * @param domain
	 */
	public void setAuthDomain(String domain);
	
	/**
	 * When applicable, specifies a type of authorization used
	 * to connect to the server.
	 * 
	 * @return
	 */
	public String getAuthType();
	
	/**
	 * Sets the type of authentication to connect to the server,
	 * if required.  This is an optional field.
	 * 
	 * @param value
	 */
	public void setAuthType(String value);
	
	/** 
	 * If applicable, gets the collection of Paths that are associated
	 * with the server.  Null is returned if there are no paths 
	 * associated.
	 * 
	 * @return
	 */
	public List<IPath> getPaths();
	
	/**
	 * Sets the collection of paths.
	 * 
	 * @param paths
	 */
	public void setPaths(List<IPath> paths);
	
	/**
	 * Adds the in-memory object representation of a path 
	 * associated with this server.
	 * 
	 * @param path
	 */
	public void addPath(IPath path);
	
	/**
	 * Removes the in-memory object representation of a path 
	 * from the server object.
	 * 
	 * @param path
	 */
	public void removePath(IPath path);
	
	/**
	 * Retrieves the port number associated with the server.
	 * 
	 * @return
	 */
	public int getPort(); 
	
	/**
	 * Sets the port number associated with the server.
	 * 
	 * @param port
	 */
	public void setPort(int port);

	/**
	 * Gets the collection of defaults associated with 
	 * this server
	 * 
	 * @return
	 */
	public Map<String, String> getDefaults();
	
	/**
	 * Sets the defaults for the server object.
	 * 
	 * @param defaults
	 */
	public void setDefaults(Map<String,String> defaults);
	
	/**
	 * Adds a default attribute.
	 * 
	 * @param key
	 * @param value
	 */
	public void setDefault(String key, String value);
	
	/**
	 * Returns the value given a key as an instance of the given class.
	 * 
	 * @param key
	 * @return
	 */
	public <T> T getDefault(String key, Class<T> clazz);
	
	/**
	 * Returns the String defined by a default.
	 * 
	 * @param key
	 * @return
	 */
	public String getDefault(String key);
	
	/**
	 * The name of the Spring bean to use for the data service implementation.
	 * 
	 * @return
	 */
	public String getDataServiceBeanName();
}
