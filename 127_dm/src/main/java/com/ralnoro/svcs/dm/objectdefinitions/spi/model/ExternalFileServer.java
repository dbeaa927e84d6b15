/*
 * A server definition whose own data is four folder paths. Each path is kept in the inherited
 * property store under a fixed key and read back from there. The getters are hidden from XML and
 * JSON binding, so the paths are not emitted as separate fields. getObjectType returns a fixed
 * tag.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlTransient;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * External file storage. It basically holds properties for the root folder.
 */
@XmlRootElement(name="externalfileserver")
public class ExternalFileServer extends BaseServer implements IExternalFileServer {
	private static final long serialVersionUID = 2477471802788035714L;
	public final static String OBJECT_TYPE = "ExternalFileServer";

	/**
	 * These strings are the property-store keys; renaming one makes values stored under the old
	 * key unreachable through these accessors.
	 */
	protected final static String EXTERNAL_DM_CONTENT_PATH = "external_dm_content_path";
	protected final static String EXTERNAL_FILES_PATH = "external_files_path";
		
	protected final static String EXTERNAL_MY_DATA_PATH = "external_data_file_path";
	protected final static String EXTERNAL_MY_STRUCTURE_PATH = "external_my_structure_path";
	
	/**
	 * Sets no properties, so every path starts unset.
	 */
	public ExternalFileServer() {
		
	}
	
	@XmlTransient
	@JsonIgnore
	public String getExternalDmContentPath() {
		return this.getProperty(EXTERNAL_DM_CONTENT_PATH);
	}
	
	public void setExternalDmContentPath(String path) {
		this.setProperty(EXTERNAL_DM_CONTENT_PATH, path);
	}

	@XmlTransient
	@JsonIgnore
	public String getExternalFilesPath() {
		return this.getProperty(EXTERNAL_FILES_PATH);
	}
	
	public void setExternalFilesPath(String path) {
		this.setProperty(EXTERNAL_FILES_PATH, path);
	}
	
	@XmlTransient
	@JsonIgnore
	public String getExternalMyDataPath() {
		return this.getProperty(EXTERNAL_MY_DATA_PATH);
	}
	
	public void setExternalMyDataPath(String path) {
		this.setProperty(EXTERNAL_MY_DATA_PATH, path);
	}
	
	@XmlTransient
	@JsonIgnore	
	public String getExternalMyStructurePath() {
		return this.getProperty(EXTERNAL_MY_STRUCTURE_PATH);
	}
	
	public void setExternalMyStructurePath(String path) {
		this.setProperty(EXTERNAL_MY_STRUCTURE_PATH, path);
	}
	
	public @JsonIgnore @XmlTransient String getObjectType() {
		return OBJECT_TYPE;
	}
}
