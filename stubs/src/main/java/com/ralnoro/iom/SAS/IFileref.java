/*
 * Stand-in for an IOM fileref: the name of a file (or directory) of the server's host, opened as
 * streams.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

import org.omg.CORBA.BooleanHolder;
import org.omg.CORBA.LongHolder;

public interface IFileref extends org.omg.CORBA.Object
{
    String FilerefName();

    String PhysicalName();

    /**
     * Whether the file exists, its size in bytes and its last change (milliseconds since 1970).
     */
    void FileInfo(BooleanHolder exists, LongHolder size, LongHolder lastModified) throws GenericError;

    IBinaryStream OpenBinaryStream(StreamOpenMode openMode) throws GenericError;

    ITextStream OpenTextStream(StreamOpenMode openMode, int maxLineLength) throws GenericError;

    void DeleteFile() throws GenericError;
}
