/*
 * Stand-in for the platform's report repository support of a stored process report: the high
 * water mark of its output generations, recorded where an imported report's outputs are kept, so
 * that its next output is numbered above every generation it had (see StoredProcessReportInterface).
 */
package com.ralnoro.publicobjects.storedprocessreport;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.information.metadata.PathUrl;

public class RRSupport
{
    private final StoredProcessReportInterface report;

    public RRSupport(StoredProcessReportInterface report)
    {
        this.report = report;
    }

    public void createHighWaterMark(PathUrl pathUrl) throws Exception
    {
        long highest = 0;
        for (StoredProcessReportOutputInterface output : report.getAllOutput())
        {
            highest = Math.max(highest, output.getGeneration());
        }
        String old = MdTypes.record(report).attribute("HighWaterMark");
        if (old != null && !old.isEmpty())
        {
            highest = Math.max(highest, Long.parseLong(old));
        }
        MdTypes.record(report).setAttribute("HighWaterMark", String.valueOf(highest));
    }
}
