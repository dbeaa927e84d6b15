package com.ralnoro.svcs.resource.platform.publish.client;

import com.ralnoro.svcs.common.client.Reference;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.resource.platform.software.client.TCPIPConnection;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly and bypasses the getters and
 * setters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MessageQueue", propOrder = {
    "serverConnection",
    "queueURI"
})
public class MessageQueue
    extends ContentObject
    implements Serializable
{

    private final static long serialVersionUID = 1L;
    // Holds a Reference to the connection rather than the connection object.
    protected Reference<TCPIPConnection> serverConnection;
    // Kept as a plain string, with no URI syntax check on set.
    protected String queueURI;

    /**
     * Gets the value of the serverConnection property.
     * 
     * @return
     *     possible object is
     *     {@link TCPIPConnection }
     *     
     */
    public Reference<TCPIPConnection> getServerConnection() {
        return serverConnection;
    }

    /**
     * Sets the value of the serverConnection property.
     * 
     * @param value
     *     allowed object is
     *     {@link TCPIPConnection }
     *     
     */
    public void setServerConnection(Reference<TCPIPConnection> value) {
        this.serverConnection = value;
    }

    /**
     * Gets the value of the queueURI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQueueURI() {
        return queueURI;
    }

    /**
     * Sets the value of the queueURI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQueueURI(String value) {
        this.queueURI = value;
    }

}
