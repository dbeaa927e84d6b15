package com.ralnoro.svcs.dm.businessdata.report.server;

import com.ralnoro.svcs.dm.businessdata.report.client.model.TermReportOptions;

/**
 * Implementations return the finished PDF as a byte array, one report covering all the given term
 * ids.
 */
public interface ITermReportGenerator
{
    /**
     * Generates a report in PDF format for the given Business Data Terms.
     *
     * @param termIds		The ids of Terms to write to report
     * @param reportOptions	Various options for characteristics of the generated report
     */
    public byte[] generateTermReport(
    		String schema,
            int[] termIds,
            TermReportOptions reportOptions
    );

}
