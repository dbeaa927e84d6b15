/*
 * Holds the body of the DisconnectInfo root element, whose only content is an optional timeout in
 * milliseconds, kept as a BigInteger so its size is not limited to a long.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"timeoutMillis"})
@XmlRootElement(name = "DisconnectInfo")
public class DisconnectInfo implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Optional: a null value leaves TimeoutMillis out of the XML, which is distinct from a timeout
    // of 0; no sign or range check is done here.
    @XmlElement(name = "TimeoutMillis")
    protected BigInteger timeoutMillis;

    public BigInteger getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setTimeoutMillis(BigInteger value) {
        this.timeoutMillis = value;
    }
}
