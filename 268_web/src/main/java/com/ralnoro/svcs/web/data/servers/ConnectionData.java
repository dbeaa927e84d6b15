package com.ralnoro.svcs.web.data.servers;

import com.ralnoro.commons.rest.util.Properties;
import com.ralnoro.svcs.resource.platform.software.client.Connection;
import com.ralnoro.svcs.web.data.content.ContentObjectAttrData;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

import java.util.ArrayList;
import java.util.Map;

/**
 * Base class of connection data classes.
 */
public class ConnectionData extends ContentObjectAttrData
{

	/** The connection data version. */
	protected String	CONNECTION_DATA_VERSION	= "1";

	/** The connection. */
	Connection			connection;

	/**
	 * Instantiates a new connection data.
	 */
	public ConnectionData()
	{
		// A fresh Connection lets the XML binder create this class and fill it through the
		// setters.
		this(new Connection());
	}

	/**
	 * Instantiates a new connection data.
	 * 
	 * @param connection
	 *            the connection
	 */
	public ConnectionData(Connection connection)
	{
		// Subclasses pass their narrower connection here as well, so every field in the hierarchy
		// refers to one object.
		super(connection);
		this.connection = connection;
	}

	/**
	 * Gets the application protocol.
	 * 
	 * @return the application protocol
	 */
	@XmlAttribute
	public String getApplicationProtocol()
	{
		return this.connection.getApplicationProtocol();
	}

	/**
	 * Gets the authentication domain.
	 * 
	 * @return the authentication domain
	 */
	@XmlAttribute
	public String getAuthenticationDomain()
	{
		return this.connection.getAuthenticationDomain();
	}

	/**
	 * Gets the authentication type.
	 * 
	 * @return the authentication type
	 */
	@XmlAttribute
	public String getAuthenticationType()
	{
		return this.connection.getAuthenticationType();
	}

	/**
	 * Gets the communication protocol.
	 * 
	 * @return the communication protocol
	 */
	@XmlAttribute
	public String getCommunicationProtocol()
	{
		return this.connection.getCommunicationProtocol();
	}

	/**
	 * Gets the encryption algorithm.
	 * 
	 * @return the encryption algorithm
	 */
	@XmlAttribute
	public String getEncryptionAlgorithm()
	{
		return this.connection.getEncryptionAlgorithm();
	}

	/**
	 * Gets the encryption level.
	 * 
	 * @return the encryption level
	 */
	@XmlAttribute
	public String getEncryptionLevel()
	{
		return this.connection.getEncryptionLevel();
	}

	/**
	 * Get the properties for this connection.
	 * 
	 * @return the properties
	 */
	@XmlElement
	public Properties getBaseConfiguration()
	{
		java.util.Properties properties = this.connection.getProperties();
		ArrayList<Properties.Property> propertyList = new ArrayList<>();
		// Each key and value is cast to String, so a non-String entry throws ClassCastException.
		// Output order follows the hashtable's iteration order, not insertion order.
		for (Map.Entry<Object, Object> nextEntry : properties.entrySet()) {
			propertyList.add(new Properties.Property((String) nextEntry.getKey(), (String) nextEntry.getValue()));
		}
		return new Properties(propertyList);
	}

	/**
	 * Sets the properties for this connection from the base configuration element.
	 * 
	 * @param properties
	 *            the new properties
	 */
	private void setBaseConfiguration(Properties properties)
	{
		setProperties(properties);
	}

	/**
	 * Sets the application protocol.
	 * 
	 * @param value
	 *            the new application protocol
	 */
	public void setApplicationProtocol(String value)
	{
		this.connection.setApplicationProtocol(value);
	}

	/**
	 * Sets the authentication domain.
	 * 
	 * @param value
	 *            the new authentication domain
	 */
	public void setAuthenticationDomain(String value)
	{
		this.connection.setAuthenticationDomain(value);
	}

	/**
	 * Sets the authentication type.
	 * 
	 * @param value
	 *            the new authentication type
	 */
	public void setAuthenticationType(String value)
	{
		this.connection.setAuthenticationType(value);
	}

	/**
	 * Sets the communication protocol.
	 * 
	 * @param value
	 *            the new communication protocol
	 */
	public void setCommunicationProtocol(String value)
	{
		this.connection.setCommunicationProtocol(value);
	}

	/**
	 * Sets the encryption algorithm.
	 * 
	 * @param value
	 *            the new encryption algorithm
	 */
	public void setEncryptionAlgorithm(String value)
	{
		this.connection.setEncryptionAlgorithm(value);
	}

	/**
	 * Sets the encryption level.
	 * 
	 * @param value
	 *            the new encryption level
	 */
	public void setEncryptionLevel(String value)
	{
		this.connection.setEncryptionLevel(value);
	}

	/**
	 * Set the properties for this connection; a null value is ignored.
	 * 
	 * @param properties
	 *            the new properties
	 */
	public void setProperties(Properties properties)
	{
		// A null argument means the element was absent, so the connection keeps its current
		// properties.
		if(properties == null) {
			return;
		}
		// The new set replaces the connection's properties rather than merging with them; an empty
		// list clears them all.
		java.util.Properties connectionProperties = new java.util.Properties();
		for(Properties.Property nextProperty : properties.getProperties()) {
			// Properties is a Hashtable, so a property with a null name or value throws
			// NullPointerException here.
			connectionProperties.setProperty(nextProperty.getName(), nextProperty.getValue());
		}
		this.connection.setProperties(connectionProperties);
	}

	/**
	 * Get base connection XML schema version.
	 * 
	 * @return the version
	 */
	@XmlAttribute
	public String getVersion()
	{
		// The value comes from a protected instance field, so subclasses report "1" unless they
		// assign that field.
		return CONNECTION_DATA_VERSION;
	}

}
