/*
 * Stand-in for an IOM text stream of the workspace server (over a fileref's file or a result
 * package's entry): lines end with the stream's separator.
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

    /** Writes each line followed by the separator. */
    default void WriteLines(String[] lines) throws GenericError
    {
        StringBuilder text = new StringBuilder();
        for (String line : lines)
        {
            text.append(line).append(Separator());
        }
        Write(text.toString());
    }

    void Close() throws GenericError;
}
