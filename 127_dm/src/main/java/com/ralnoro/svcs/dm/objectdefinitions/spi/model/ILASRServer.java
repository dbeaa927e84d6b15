/*
 * Declares the settings of a server whose type name is TYPE_LASRSERVER: a signer service path, the
 * UseSasIola flag, a default tag, a metadata server host, port and repository, the folders used
 * for libraries and new tables, and an SSH user id. Jackson builds it as LASRServer.
 */
package com.ralnoro.svcs.dm.objectdefinitions.spi.model;

import org.codehaus.jackson.map.annotate.JsonDeserialize;

/**
 * Accesses server information for LASR servers.
 *
 */
@JsonDeserialize(as=LASRServer.class)
public interface ILASRServer extends DataServiceServerInterface {
	public static final String TYPE_LASRSERVER = "LASRServer";

	public String getSignerServicePath();
	public void setSignerServicePath(String signerServicePath);
	
	public boolean getUseSasIola();
	public void setUseSasIola(boolean b);
	
	public String getDefaultTag();
	public void setDefaultTag(String value);	
	
	public String getMetadataServer();
	public void setMetadataServer(String value);
	
	public int getMetadataPort();
	public void setMetadataPort(int value);
	
	public String getMetadataRepository();
	public void setMetadataRepository(String value);
	
	public String getFolderForLibraryOfTables();
	public void setFolderForLibraryOfTables(String value);
	
	public String getFolderForNewTables();
	public void setFolderForNewTables(String value);
	
	public String getSshUserId();
	public void setSshUserId(String value);
}
