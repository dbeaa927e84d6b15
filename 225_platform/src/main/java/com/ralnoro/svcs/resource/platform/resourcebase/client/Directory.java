package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.io.Serializable;
import java.util.Properties;

/**
 * <p>Java class for Directory complex type.
 * 
 * <pre>
 * &lt;complexType name="Directory">
 *   &lt;complexContent>
 *     &lt;extension base="DataPackage">
 *       &lt;sequence>
 *         &lt;element ref="Directory" minOccurs="0"/>
 *         &lt;element ref="Servers" minOccurs="0"/>
 *         &lt;element ref="ServerData" minOccurs="0"/>
 *         &lt;element ref="File" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="Properties" type="{http://java.sun.com/dtd/properties.dtd}propertiesType" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="directoryPath" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="relative" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * 
 * </pre>
 */
public class Directory extends DataPackage implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * The constructor fills this with an empty Reference, but setParent may still store null. The
	 * getter documents that it can be null.
	 */
	protected Reference<Directory> parent;
	
    /**
     *     DEPRECATED - Use SERVER_DATA now.  Kept for backward compatibility.
     *     Specific servers associated with this resource.
     *     
     */
	@Deprecated
	protected ReferenceList<SoftwareResourceBase> servers;

    /**
     *     This describes various server-specific properties like directory
     *     path, directory extension, etc.  In a server component context, the
     *     list will contain only one entry for a server binding to that server.
     *     This list in a user context will typically have only one entry
     *     referencing the Execution server.
     *     
     */
	protected ReferenceList<SoftwareResourceBase> serverData;
	protected ReferenceList<File> files;
	protected Properties properties;
	protected String directoryPath;
	protected boolean relative;

	/**
	 * Empty parent and lists are created here so getters on a new Directory do not return null.
	 * Properties and directoryPath start null, and relative starts false.
	 */
	public Directory() {
		super();
		this.parent = new Reference<Directory>();
		this.servers = new ReferenceList<SoftwareResourceBase>();
		this.serverData = new ReferenceList<SoftwareResourceBase>();
		this.files = new ReferenceList<File>();
	}

	/**
	 * Gets the value of the parent property. Can be null.
	 * 
	 * @return Reference to the parent object
	 */
	public Reference<Directory> getParent() {
		return parent;
	}

	/**
	 * Sets the value of the parent property.
	 * 
	 * @param value
	 *            The parent.
	 */
	public void setParent(Reference<Directory> value) {
		// Null is accepted, replacing the empty Reference made by the constructor.
		this.parent = value;
	}

	/**
	 * @return The value of the server property.
	 */
	public ReferenceList<SoftwareResourceBase> getServers() {
		// This is still created empty in the constructor, so older readers of servers get an empty
		// list rather than null.
		return servers;
	}

	/**
	 * Gets the value of the serverData property. This accessor method returns a
	 * reference to the live list, not a snapshot. Therefore any modification
	 * you make to the returned list will be present inside the Java object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getServerData().getReferences().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link SoftwareResourceBase }
	 * 
	 * @return List of server data associated with this resource
	 */
	public ReferenceList<SoftwareResourceBase> getServerData() {
		// The constructor creates this list, but setServerData can replace it with null.
		return serverData;
	}

	/**
	 * Gets the value of the files property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the Java object.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getFiles().getReferences().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link File }
	 * 
	 * @return A list of files in this directory
	 */
	public ReferenceList<File> getFiles() {
		// This is the same list that setFiles stored, so adding through getReferences changes the
		// caller's list too.
		return files;
	}

	/**
	 * Gets the value of the properties property.
	 * 
	 * @return List of properties that will be added to the properties file
	 */
	public Properties getProperties() {
		// This stays null until setProperties runs. No default Properties object is created.
		return properties;
	}

	/**
	 * Sets the value of the properties property.
	 * 
	 * @param value Properties that will be added to the properties file.
	 */
	public void setProperties(Properties value) {
		this.properties = value;
	}


	/**
	 * Gets the value of the directoryPath property.
	 * 
	 * @return directory path
	 */
	public String getDirectoryPath() {
		return directoryPath;
	}

	/**
	 * Sets the value of the directoryPath property.
	 * 
	 * @param value Directory path.
	 */
	public void setDirectoryPath(String value) {
		this.directoryPath = value;
	}

	/**
	 * Gets the value of the relative property.
	 * 
	 * @return whether the directory path is relative
	 */
	public boolean isRelative() {
		// Defaults to false on a new Directory.
		return relative;
	}

	/**
	 * Sets the value of the relative property.
	 * 
	 * @param value Whether the directory path is relative
	 */
	public void setRelative(boolean value) {
		this.relative = value;
	}

	/**
	 * @param servers
	 *            The server property to set.
	 */
	public void setServers(ReferenceList<SoftwareResourceBase> servers) {
		// The deprecated list is replaced wholesale. A null here makes getServers return null.
		this.servers = servers;
	}

	/**
	 * @param serverData
	 *            The server data property to set.
	 */
	public void setServerData(ReferenceList<SoftwareResourceBase> serverData) {
		this.serverData = serverData;
	}

	/**
	 * @param files
	 *            The files property to set.
	 */
	public void setFiles(ReferenceList<File> files) {
		// The list is stored by reference, not copied.
		this.files = files;
	}
}
