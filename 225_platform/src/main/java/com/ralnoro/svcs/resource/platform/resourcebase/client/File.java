package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * A File captures information on a Data File resource and where it resides
 * on a server.
 * 
 * <p>
 * Java class for File complex type.
 * 
 * The following schema fragment specifies the expected content contained
 * within this class.
 * 
 * <pre>
 * &lt;complexType name="File"&gt; 
 *   &lt;complexContent&gt; 
 *     &lt;extension base="DataPackage"&gt;
 *       &lt;sequence&gt; 
 *         &lt;element ref="Directory" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element ref="Servers" minOccurs="0"/&gt;
 *         &lt;element ref="FileRef" maxOccurs="unbounded" minOccurs="0"/&gt;
 *         &lt;element name="Properties" type="{http://java.sun.com/dtd/properties.dtd}propertiesType" minOccurs="0"/&gt;
 *       &lt;/sequence&gt; 
 *       &lt;attribute name="fileExtension" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="fileName" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="relativeName" type="{http://www.w3.org/2001/XMLSchema}boolean" /&gt;
 *       &lt;attribute name="textRole" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *       &lt;attribute name="textType" type="{http://www.w3.org/2001/XMLSchema}string" /&gt;
 *     &lt;/extension&gt; 
 *   &lt;/complexContent&gt; 
 * &lt;/complexType&gt;
 * 
 * </pre>
 */
public class File extends DataPackage implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * Not created in the constructor, so getDirectories returns null on a new File.
	 */
	protected ReferenceList<Directory> directories; // Required directories that should exist to get to the file
	
	@Deprecated
	protected ReferenceList<SoftwareResourceBase> servers; /*
    												 * DEPRECATED - Use SERVER_DATA now. Kept for backward compatibility. Specific servers
    												 * associated with this resource.
    												 */
	protected ReferenceList<SoftwareResourceBase> serverData; /*
    												 * This describes various server-specific properties like directory path, directory
    												 * extension, etc. In a server component context, the list will contain only one entry
    												 * for a server binding to that server. This list in a user context will typically have
    												 * only one entry referencing the Execution server.
    												 */
    protected Properties properties;	// Properties that will be added to the properties file
	/**
	 * Read this through getFileRefList, which replaces null with an empty list. The field itself
	 * may be null.
	 */
	protected List<FileRef> fileRefList;
	protected String fileExtension;
	protected String fileName;
	/**
	 * Defaults to false on a new File.
	 */
	protected boolean relativeName;
	protected String textRole;// Static Class Role: documentation, include, keys, header, footer, template, etc.
	protected String textType;

	/**
	 * Only serverData is created here. Directories, servers and properties start null, and
	 * fileRefList is created lazily by its getter.
	 */
	public File() {
		super();
		this.serverData = new ReferenceList<SoftwareResourceBase>();
	}

    /**
     * Gets the value of the directories property. Can be null.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Java object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     *
     *    getDirectories().getReferences().add(newItem);
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Directory }
     * 
     * 
     * @return a list of directories to recurse into
     */
	public ReferenceList<Directory> getDirectories() {
		return directories;
	}

	/**
     * This is now deprecated.  You should now use getServerData()
     * directly for server specific settings.
     * 
	 * @return the value of the server property.
	 */
	public ReferenceList<SoftwareResourceBase> getServers() {
		// Unlike Directory, File never creates this list, so the result is null until setServers
		// runs.
		return servers;
	}

    
    /**
     * Gets the value of the serverdata property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the Java object.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     *
     *    getServerData().getReferences().add(newItem);
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link SoftwareResourceBase }
     * 
     * 
     * @return list of server data associated with this resource
     */
	public ReferenceList<SoftwareResourceBase> getServerData() {
		// This is non-null on a new File, but setServerData may replace it with null.
		return serverData;
	}

	/**
	 * Gets the value of the properties property.
	 * 
	 * @return the properties of this File, if any.
	 */
	public Properties getProperties() {
		// This stays null until setProperties is called.
		return properties;
	}

	/**
	 * Sets the value of the properties property.
	 * 
	 * @param value
	 *            New properties value.
	 */
	public void setProperties(Properties value) {
		this.properties = value;
	}

	/**
	 * Gets the value of the fileRefList property, creating an empty list if none is set.
	 * 
	 * @return the list of file references for this File.
	 */
	public List<FileRef> getFileRefList() {
		// Lazy creation means this getter never returns null, even after setFileRefList(null). The
		// new empty list is stored, so items added to it are kept.
		if (fileRefList == null) {
			fileRefList = new ArrayList<FileRef>();
		}
		return this.fileRefList;
	}

	/**
	 * Gets the value of the fileExtension property.
	 * 
	 * @return file extension string from the File's file
	 */
	public String getFileExtension() {
		return fileExtension;
	}

	/**
	 * Sets the value of the fileExtension property.
	 * 
	 * @param value
	 *            New value of file extension.
	 */
	public void setFileExtension(String value) {
		this.fileExtension = value;
	}

	/**
	 * Gets the value of the fileName property.
	 * 
	 * @see #fileName
	 * @return
	 *     FileName for the File
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * Sets the value of the fileName property.
	 * 
	 * @param value
	 *            New value for fileName.
	 */
	public void setFileName(String value) {
		this.fileName = value;
	}

	/**
	 * Gets the value of the relativeName property.
	 * 
	 * @return Whether the file name is relative.
	 */
	public boolean isRelativeName() {
		return relativeName;
	}

	/**
	 * Sets the value of the relativeName property.
	 * 
	 * @param value
	 *            Set the relative name attribute.
	 */
	public void setRelativeName(boolean value) {
		this.relativeName = value;
	}

	/**
	 * Gets the value of the textRole property.
	 * 
	 * @return fragment, include, keys, header, footer, template, text, etc
	 */
	public String getTextRole() {
		return textRole;
	}

	/**
	 * Sets the value of the textRole property.
	 * 
	 * @param value
	 *            the new value.  fragment, include, keys, header, footer, template, text, etc
	 */
	public void setTextRole(String value) {
		this.textRole = value;
	}

	/**
	 * Gets the value of the textType property.
	 * 
	 * @return the value of the textType property.
	 */
	public String getTextType() {
		return textType;
	}

	/**
	 * Sets the value of the textType property.
	 * 
	 * @param value
	 *            The textType to set.
	 */
	public void setTextType(String value) {
		this.textType = value;
	}
	
	/**
	 * @param directories
	 *            The directory property to set.
	 */
	public void setDirectories(ReferenceList<Directory> directories) {
		// Null is allowed and matches the initial state.
		this.directories = directories;
	}

	/**
	 * @param servers
	 *            The server property to set.
	 */
	public void setServers(ReferenceList<SoftwareResourceBase> servers) {
		// The list is stored by reference. Passing null brings back the initial state.
		this.servers = servers;
	}

	/**
	 * @param serverData
	 *            The server data property to set.
	 */
	public void setServerData(ReferenceList<SoftwareResourceBase> serverData) {
		// Null replaces the list the constructor made, and getServerData then returns null.
		this.serverData = serverData;
	}

	/**
	 * @param fileRefList
	 *            The file reference list to set.
	 */
	public void setFileRefList(List<FileRef> fileRefList) {
		// Null is allowed here. The next getFileRefList call stores a fresh empty list in its
		// place.
		this.fileRefList = fileRefList;
	}
}
