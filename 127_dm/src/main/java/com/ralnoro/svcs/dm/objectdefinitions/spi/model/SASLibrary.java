/*
 * Serializable model of a workspace-server library, bound to the saslibrary element by JAXB and to
 * JSON by Jackson. It extends Schema and overrides the object type, name, server id and resource
 * path. Most fields are plain values that the accessors only store and return. The options live in
 * one insertion-ordered map that setProperties never leaves null, so getProperty, addProperty and
 * removeProperty need no null checks. The object type and the resource path are kept out of XML,
 * and their getters are also ignored by Jackson.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * A library of a workspace server: its libref, engine and options (properties), the server that
 * holds it and, for a library defined in the metadata server, its id, folder and pre-assignment.
 */
@XmlRootElement(name = "saslibrary")
public class SASLibrary extends Schema {

	private static final long serialVersionUID = 1L;

	/**
	 * Every instance reports this constant from getObjectType.
	 */
	public static final String OBJECT_TYPE = "SASLibrary";

	private String id;
	private String name;
	private String description;
	private String libref;
	private String engine;
	private String path;
	private String folderPath;
	private String preCode;
	private String databaseType;
	/**
	 * Primitive, so it defaults to false. The accessors getIsPreassigned and setIsPreassigned give
	 * the bean property the name isPreassigned.
	 */
	private boolean isPreassigned;
	private String serverId;
	/**
	 * LinkedHashMap keeps insertion order. Putting an existing key again changes its value but not
	 * its position: adding a, then b, then a again still iterates a, b.
	 */
	private Map<String, String> properties = new LinkedHashMap<String, String>();
	/**
	 * Kept out of XML, so it is never written or read back by JAXB.
	 */
	@XmlTransient
	private IResourcePath resourcePath;

	@Override
	@XmlTransient
	@JsonIgnore
	public String getObjectType() {
		return OBJECT_TYPE;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLibref() {
		return libref;
	}

	public void setLibref(String libref) {
		this.libref = libref;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getFolderPath() {
		return folderPath;
	}

	public void setFolderPath(String folderPath) {
		this.folderPath = folderPath;
	}

	public String getPreCode() {
		return preCode;
	}

	public void setPreCode(String preCode) {
		this.preCode = preCode;
	}

	public String getDatabaseType() {
		return databaseType;
	}

	public void setDatabaseType(String databaseType) {
		this.databaseType = databaseType;
	}

	public boolean getIsPreassigned() {
		return isPreassigned;
	}

	public void setIsPreassigned(boolean isPreassigned) {
		this.isPreassigned = isPreassigned;
	}

	/**
	 * The library's options by name, in the order they were added.
	 */
	public Map<String, String> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, String> properties) {
		// A null argument becomes an empty LinkedHashMap. Any other map is stored as given, so
		// later changes by the caller show through here, and that map's own iteration order
		// applies.
		this.properties = properties == null ? new LinkedHashMap<String, String>() : properties;
	}

	public String getProperty(String name) {
		// Returns null both for a name that is absent and for a name mapped to null.
		return properties.get(name);
	}

	public void addProperty(String name, String value) {
		// A duplicate name overwrites the old value.
		properties.put(name, value);
	}

	public void removeProperty(String name) {
		// Removing an absent name does nothing.
		properties.remove(name);
	}

	@Override
	public String getServerId() {
		return serverId;
	}

	@Override
	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	@Override
	@XmlTransient
	@JsonIgnore
	public IResourcePath getResourcePath() {
		return resourcePath;
	}

	@Override
	public void setResourcePath(IResourcePath resourcePath) {
		this.resourcePath = resourcePath;
	}
}
