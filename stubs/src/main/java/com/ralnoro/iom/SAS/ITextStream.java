/*
 * Stand-in for an IOM text stream of the workspace server: text read in characters and written
 * in lines, each ended by the separator.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;

public interface ITextStream extends org.omg.CORBA.Object
{
    void Separator(String separator);

    /** The next characters (at most the number asked for); none at the end. */
    String Read(int numChars) throws GenericError;

    void WriteLines(String[] lines) throws GenericError;

    void Close() throws GenericError;
}
