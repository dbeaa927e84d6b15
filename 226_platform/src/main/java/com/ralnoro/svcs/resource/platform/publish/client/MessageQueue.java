package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlType;

import java.io.Serializable;

/**
 * <p>
 * Java class for MessageQueue complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageQueue", propOrder = { "serverConnection", "queueURI" })
public class MessageQueue extends ContentObject implements Serializable {

	// Changing this value breaks deserialization of queues serialized earlier.
	private static final long serialVersionUID = 1L;
	// Holds a Reference to the connection rather than the connection itself. The setter stores
	// null or any value without checks.
	protected Reference<TCPIPConnection> serverConnection;
	// Kept as a plain String, and no URI syntax is checked here.
	protected String queueURI;

	/**
	 * Gets the value of the serverConnection property.
	 * 
	 * @return possible object is {@link Reference }
	 */
	public Reference<TCPIPConnection> getServerConnection() {
		return serverConnection;
	}

	/**
	 * Sets the value of the serverConnection property.
	 * 
	 * @param value
	 *            allowed object is {@link Reference }
	 */
	public void setServerConnection(Reference<TCPIPConnection> value) {
		this.serverConnection = value;
	}

	/**
	 * Gets the value of the queueURI property.
	 * 
	 * @return possible object is {@link String }
	 */
	public String getQueueURI() {
		return queueURI;
	}

	/**
	 * Sets the value of the queueURI property.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 */
	public void setQueueURI(String value) {
		this.queueURI = value;
	}

}
