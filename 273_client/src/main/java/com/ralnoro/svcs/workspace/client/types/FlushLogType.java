/*
 * Holds the named XML type FlushLogType, whose one required character count is kept as an
 * unbounded BigInteger.
 */
package com.ralnoro.svcs.workspace.client.types;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FlushLogType", propOrder = {"numCharsRequested"})
public class FlushLogType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // The setter stores any BigInteger, including null, zero or negative values, without checks;
    // null leaves the element out.
    @XmlElement(name = "NumCharsRequested", required = true)
    protected BigInteger numCharsRequested;

    public BigInteger getNumCharsRequested() {
        return numCharsRequested;
    }

    public void setNumCharsRequested(BigInteger value) {
        this.numCharsRequested = value;
    }
}
