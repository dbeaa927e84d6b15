/*
 * Stand-in for the platform's holder of the lines of a workspace server's log or list: the
 * holders that a flush of the language service fills (lines, carriage controls, line types),
 * read after the flush.
 */
package com.ralnoro.editor;

import com.ralnoro.iom.SAS.ILanguageServicePackage.CarriageControlSeqHolder;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineType;
import com.ralnoro.iom.SAS.ILanguageServicePackage.LineTypeSeqHolder;
import com.ralnoro.iom.SASIOMDefs.StringSeqHolder;

public class LogListHolder
{
    private final StringSeqHolder lines;
    private final CarriageControlSeqHolder carriageControls;
    private final LineTypeSeqHolder lineTypes;

    public LogListHolder(StringSeqHolder lines, CarriageControlSeqHolder carriageControls, LineTypeSeqHolder lineTypes)
    {
        this.lines = lines;
        this.carriageControls = carriageControls;
        this.lineTypes = lineTypes;
    }

    public String[] getLineArray()
    {
        return lines.value == null ? new String[0] : lines.value;
    }

    public LineType[] getLineTypes()
    {
        return lineTypes.value == null ? new LineType[0] : lineTypes.value;
    }
}
