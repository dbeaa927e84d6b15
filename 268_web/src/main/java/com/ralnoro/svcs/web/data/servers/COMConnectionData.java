package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.svcs.resource.platform.software.client.COMConnection;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * The Class COMConnectionData.
 */
public class COMConnectionData extends ConnectionData
{

	/** The connection. */
	COMConnection connection;

	/**
	 * Instantiates a new COM connection data.
	 */
	public COMConnectionData()
	{
		// Gives the binder an instance whose setters have a connection to write to.
		this(new COMConnection());
	}

	/**
	 * Instantiates a new COM connection data.
	 * 
	 * @param connection
	 *            the connection
	 */
	public COMConnectionData(COMConnection connection)
	{
		// The base class keeps the same object under its own field, so base and COM setters both
		// change this one connection.
		super(connection);
		this.connection = connection;
	}

	/**
	 * Gets the hostname.
	 * 
	 * @return the hostname
	 */
	@XmlAttribute
	public String getHostname()
	{
		return this.connection.getHostname();
	}

	/**
	 * Sets the hostname.
	 * 
	 * @param value
	 *            the new hostname
	 */
	public void setHostname(String value)
	{
		this.connection.setHostname(value);
	}
}
