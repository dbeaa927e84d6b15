/*
 * Holds the named XML type FlushLinesInputType, which carries one required count of lines as an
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
@XmlType(name = "FlushLinesInputType", propOrder = {"numLinesRequested"})
public class FlushLinesInputType implements Serializable
{
    private static final long serialVersionUID = 1L;

    // Required by the schema, but neither the setter nor the field rejects null, zero or negative
    // counts; a null count is just omitted on marshal.
    @XmlElement(name = "NumLinesRequested", required = true)
    protected BigInteger numLinesRequested;

    public BigInteger getNumLinesRequested() {
        return numLinesRequested;
    }

    public void setNumLinesRequested(BigInteger value) {
        this.numLinesRequested = value;
    }
}
