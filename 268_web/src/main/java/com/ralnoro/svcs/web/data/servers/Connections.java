package com.ralnoro.svcs.web.data.servers;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The Class Connections.
 */
@XmlRootElement(name = "connections")
public class Connections
{

	/** The connections. */
	Collection<ConnectionData>	connections;

	/**
	 * Instantiates a new connections.
	 */
	public Connections()
	{
		// Starts empty so the binder has a collection to add entries to.
		this.connections = new ArrayList<>();
	}

	/**
	 * Instantiates a new connections.
	 * 
	 * @param connectionList
	 *            the connection list
	 */
	public Connections(Collection<ConnectionData> connectionList)
	{
		// Stores the caller's collection, not a copy, so later changes to it appear in the output.
		// Passing null makes the getter return null.
		this.connections = connectionList;
	}

	/**
	 * Get the list of connections.
	 * 
	 * @return the connections
	 */
	@XmlElement(name = "connection")
	public Collection<ConnectionData> getConnections()
	{
		return this.connections;
	}

}
