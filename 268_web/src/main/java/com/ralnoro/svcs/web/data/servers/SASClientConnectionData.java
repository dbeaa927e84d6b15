package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.svcs.resource.platform.software.client.SASClientConnection;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * The Class SASClientConnectionData.
 */
public class SASClientConnectionData extends ConnectionData
{

	/** The connection. */
	SASClientConnection connection;

	/**
	 * Instantiates a new SAS client connection data.
	 */
	public SASClientConnectionData()
	{
		// Gives the binder an instance whose setters have a connection to write to.
		this(new SASClientConnection());
	}

	/**
	 * Instantiates a new SAS client connection data.
	 * 
	 * @param connection
	 *            the connection
	 */
	public SASClientConnectionData(SASClientConnection connection)
	{
		// The base class gets the same object, so inherited setters and the port and address
		// setters here change one connection.
		super(connection);
		this.connection = connection;
	}

	/**
	 * Gets the port.
	 * 
	 * @return the port
	 */
	@XmlAttribute
	public long getPort()
	{
		// The port is a primitive long, so it is always written as an attribute, even when never
		// set.
		return this.connection.getPort();
	}

	/**
	 * Get the remote address.
	 * 
	 * @return the remote address
	 */
	@XmlAttribute
	public String getRemoteAddress()
	{
		return this.connection.getRemoteAddress();
	}

	/**
	 * Get the host server name.
	 * 
	 * @return the server short name
	 */
	@XmlAttribute
	public String getServerShortName()
	{
		return this.connection.getServerShortName();
	}

	/**
	 * Get the value of service.
	 * 
	 * @return the service
	 */
	@XmlAttribute
	public String getService()
	{
		return this.connection.getService();
	}

	/**
	 * Set the port.
	 * 
	 * @param value
	 *            the new port
	 */
	public void setPort(long value)
	{
		this.connection.setPort(value);
	}

	/**
	 * Set the remote address.
	 * 
	 * @param value
	 *            the new remote address
	 */
	public void setRemoteAddress(String value)
	{
		this.connection.setRemoteAddress(value);
	}

	/**
	 * Set the host server name.
	 * 
	 * @param value
	 *            the new server short name
	 */
	public void setServerShortName(String value)
	{
		this.connection.setServerShortName(value);
	}

	/**
	 * Set the service value.
	 * 
	 * @param value
	 *            the new service
	 */
	public void setService(String value)
	{
		this.connection.setService(value);
	}

}
