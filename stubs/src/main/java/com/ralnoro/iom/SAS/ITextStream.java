/*
 * Stand-in for an IOM text stream over a fileref's file: lines end with the stream's separator.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.iom.SASIOMDefs.LongSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public interface ITextStream extends org.omg.CORBA.Object
{
    String Separator();

    void Separator(String separator);

    /**
     * Reads up to numLines lines; truncatedLines holds the indexes of those cut at the maximum line
     * length.
     */
    void ReadLines(int numLines, LongSeqHolder truncatedLines, StringSeqHolder lines) throws GenericError;

    /**
     * @return up to numChars characters; none at the end of the file
     */
    String ReadText(int numChars) throws GenericError;

    void Write(String text) throws GenericError;

    void Close() throws GenericError;
}
