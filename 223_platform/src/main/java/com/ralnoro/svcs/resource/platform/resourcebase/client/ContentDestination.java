package com.ralnoro.svcs.resource.platform.resourcebase.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.Node;

/**
 * A Node subclass holding a server identity plus four path strings. Each setter stores its value
 * as given, so nothing keeps basePathDirectory, basePath, directory and path consistent with each
 * other.
 */
public class ContentDestination extends Node implements java.io.Serializable {

	/**
	 * Changing this value makes objects serialized with the old value fail to deserialize.
	 */
	private final static long serialVersionUID = 1l;
	
	private ObjectIdentity server;
	
	private String basePathDirectory;
	
	private String basePath;
	
	private String directory;

	private String path;

	/**
	 * @return Returns the server.
	 */
	public ObjectIdentity getServer() {
		return server;
	}

	/**
	 * @param aServer The server to set.
	 */
	public void setServer(ObjectIdentity aServer) {
		server = aServer;
	}

	/**
	 * @return Returns the basePathDirectory.
	 */
	public String getBasePathDirectory() {
		return basePathDirectory;
	}

	/**
	 * @param aBasePathDirectory The basePathDirectory to set.
	 */
	public void setBasePathDirectory(String aBasePathDirectory) {
		basePathDirectory = aBasePathDirectory;
	}

	/**
	 * @return Returns the basePath.
	 */
	public String getBasePath() {
		return basePath;
	}

	/**
	 * @param aBasePath The basePath to set.
	 */
	public void setBasePath(String aBasePath) {
		basePath = aBasePath;
	}
	
	/**
	 * @return Returns the directory.
	 */
	public String getDirectory() {
		return directory;
	}

	/**
	 * @param aDirectory The directory to set.
	 */
	public void setDirectory(String aDirectory) {
		directory = aDirectory;
	}
	
	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}

	/**
	 * @param aPath The path to set.
	 */
	public void setPath(String aPath) {
		path = aPath;
	}
}
