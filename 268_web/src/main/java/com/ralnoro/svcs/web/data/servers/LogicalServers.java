package com.ralnoro.svcs.web.data.servers;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class LogicalServers.
 */
@XmlRootElement(name = "logicalServers")
public class LogicalServers
{

	/** The logical servers. */
	Collection<LogicalServerData>	logicalServers;

	/**
	 * Instantiates a new logical servers.
	 */
	public LogicalServers()
	{
		// Starts empty so the binder has a collection to add entries to.
		this.logicalServers = new ArrayList<>();
	}

	/**
	 * Instantiates a new logical servers.
	 * 
	 * @param serverList
	 *            the server list
	 */
	public LogicalServers(Collection<LogicalServerData> serverList)
	{
		// Stores the caller's collection, not a copy; a null argument makes the getter return
		// null.
		this.logicalServers = serverList;
	}

	/**
	 * Get the list of logical servers.
	 * 
	 * @return the logical servers
	 */
	@XmlElement(name = "logicalserver")
	public Collection<LogicalServerData> getLogicalServers()
	{
		return this.logicalServers;
	}

}
