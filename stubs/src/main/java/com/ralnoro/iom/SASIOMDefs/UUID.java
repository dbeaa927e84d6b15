/*
 * Stand-in for the IOM UUID: the sixteen bytes of a UUID.
 */
package com.ralnoro.iom.SASIOMDefs;

public final class UUID implements java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    public byte[] value;

    public UUID(byte[] value)
    {
        this.value = value;
    }
}
