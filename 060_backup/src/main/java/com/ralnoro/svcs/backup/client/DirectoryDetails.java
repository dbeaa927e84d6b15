/*
 * Pairs a directory id with its path for serialization.
 */
package com.ralnoro.svcs.backup.client;

import java.io.Serializable;

/**
 * POJO class to hold name and path details of directory
 *
 */

public class DirectoryDetails implements Serializable{
	
	private static final long serialVersionUID = 1L;
	private String directoryPath;
	private String id;
	public DirectoryDetails(String id, String directoryPath){
		super();
		this.id = id;
		this.directoryPath = directoryPath;
	}
	
	public String getDirectoryPath() {
		return directoryPath;
	}
	/**
	 * Null or empty input is ignored and the previous path kept; only the constructor can store a
	 * null path.
	 */
	public void setDirectoryPath(String directoryPath) {
		if ((directoryPath==null) || (directoryPath.equals(""))){
			return;
		}
		this.directoryPath = directoryPath;
	}
	
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	

}
