/*
 * Stand-in for the IOM file entry of a result package: a text or binary file.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface IResultPackageFileEntry extends IResultPackageEntry
{
    String MIMEType();

    String OriginalFileName();

    /** A text stream (ITextStream) for a text file, a binary stream (IBinaryStream) otherwise. */
    org.omg.CORBA.Object Open(StreamOpenMode mode, int maxLineLength) throws GenericError;
}
