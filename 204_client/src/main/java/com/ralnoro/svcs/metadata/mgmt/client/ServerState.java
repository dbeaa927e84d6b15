package com.ralnoro.svcs.metadata.mgmt.client;

import com.ralnoro.codepolicy.SASScope;

import java.io.Serializable;
import java.util.Date;

/**
 * The server state contains information about the state of the SAS Metadata
 * server and related resources. In some implementations, the setter methods may
 * only be invoked from the SAS Scope and are not visible to client callers!
 * 
 * 
 */
public class ServerState implements Serializable
{
	private static final long	serialVersionUID	= 1L;
	
	/**
	 * Represents the different states of the metadata server
	 */
	public enum Access
	{
		ONLINE, // server is online
		READONLY, // server is in read-only mode
		ADMIN, // all access is restricted to an administrator
		ADMIN_RO, // read-only access is restricted to an administrator
		OFFLINE, // metadata server is not available
		NOQUOROM, // cluster cannot achieve a quorum
		STARTING, // metadata server is not available as it is starting up
		RECOVERY // metadata server is in recovery mode
	}

	private String              pauseComment;
	private String              modelVersion;
	private String              platformVersion;
	private String              alertEmail;
	private Access              access;
	private Date                startedDate;
	private Date                currentDate;
	private String              serverPath;
	/**
	 * Node lists are held as single strings and stored unparsed.
	 */
	private String              currentNodes;
	private String              definedNodes;
	private String              clusterState;
	/**
	 * Kept as a String, not a boolean, and stored as given.
	 */
	private String              hasQuorum;
	private String              clusterGuid;
	
	public void setPauseComment(String pauseCommentIn)
	{
		pauseComment = pauseCommentIn;
	}
	
	public String getPauseComment()
	{
		return pauseComment;
	}
	
	@SASScope
	public void setModelVersion(String modelVersionIn)
	{
		modelVersion = modelVersionIn;
	}
	
	public String getModelVersion()
	{
		return modelVersion;
	}
	
	@SASScope
	public void setPlatformVersion(String platformVersionIn)
	{
		platformVersion = platformVersionIn;
	}
	
	public String getPlatformVersion()
	{
		return platformVersion;
	}
	
	@SASScope
	public void setAlertEmail(String emailAddressIn)
	{
		alertEmail = emailAddressIn;
	}
	
	public String getAlertEmail()
	{
		return alertEmail;
	}
	
	public void setAccess(Access accessIn)
	{
		access = accessIn;
	}
	
	public Access getAccess()
	{
		return access;
	}
	
	@SASScope
	public void setStartedDate(Date startedIn)
	{
		startedDate = startedIn;
	}
	
	public Date getStartedDate()
	{
		return startedDate;
	}
	
	@SASScope
	public void setCurrentDate(Date currentDateIn)
	{
		currentDate = currentDateIn;
	}
	
	public Date getCurrentDate()
	{
		return currentDate;
	}
	
	@SASScope
	public void setServerPath(String path)
	{
		serverPath = path;
	}
	
	public String getServerPath()
	{
		return serverPath;
	}
	
	@SASScope
	public void setCurrentNodes(String nodes)
	{
		currentNodes = nodes;
	}
	
	public String getCurrentNodes()
	{
		return currentNodes;
	}
	
	@SASScope
	public void setDefinedNodes(String nodes)
	{
		definedNodes = nodes;
	}
	
	public String getDefinedNodes()
	{
		return definedNodes;
	}
	
	@SASScope
	public void setClusterState(String clusterState)
	{
		this.clusterState = clusterState;
	}
	
	public String getClusterState()
	{
		return clusterState;
	}
	
	@SASScope
	public void setHasQuorum(String hasQuorum)
	{
		this.hasQuorum = hasQuorum;
	}
	
	public String getHasQuorum()
	{
		return hasQuorum;
	}
	
	@SASScope
	public void setClusterGUID(String clusterGuid)
	{
		this.clusterGuid = clusterGuid;
	}
	
	public String getClusterGUID()
	{
		return clusterGuid;
	}
}
