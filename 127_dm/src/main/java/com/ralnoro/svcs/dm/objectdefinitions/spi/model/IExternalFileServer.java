/*
 * Accessors for the four folder paths of an external file server, each paired as getter and
 * setter. Jackson reads JSON for this interface into ExternalFileServer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * External file storage. It basically holds properties for the root folder.
 */
@JsonDeserialize(as=ExternalFileServer.class)
public interface IExternalFileServer extends IServer, DataServiceServerInterface {
	public final static String DEFAULT_EXTERNAL_FILE_SERVER_IMPL_ID = "ABC00001.12345678";

	public String getExternalDmContentPath();
	
	public void setExternalDmContentPath(String path);

	public String getExternalFilesPath();
	
	public void setExternalFilesPath(String path);
	
	public String getExternalMyDataPath();
	
	public void setExternalMyDataPath(String path);
	
	public String getExternalMyStructurePath();
	
	public void setExternalMyStructurePath(String path);
	
}
