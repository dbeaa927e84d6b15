/*
 * Stand-in for an IOM binary stream over a fileref's file.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IBinaryStream extends org.omg.CORBA.Object
{
    /**
     * @return up to numBytes bytes; none at the end of the file
     */
    byte[] Read(int numBytes) throws GenericError;

    void Write(byte[] bytes) throws GenericError;

    void Close() throws GenericError;
}
