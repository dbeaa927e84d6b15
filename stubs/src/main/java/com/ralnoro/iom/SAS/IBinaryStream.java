/*
 * Stand-in for an IOM binary stream of the workspace server.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IBinaryStream extends org.omg.CORBA.Object
{
    /** The next bytes (at most the number asked for); none at the end. */
    byte[] Read(int numBytes) throws GenericError;

    void Write(byte[] data) throws GenericError;

    void Close() throws GenericError;
}
