package com.ralnoro.dm.services.profile.server.model;

import com.ralnoro.svcs.dm.profile.model.job.Dmprofilereport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;

/**
 * Groups an XML profile report with its report model and source file.
 *
 */
public class ReportWorkingUnit {
    
    /**
     * All three fields are public, have no constructor, and stay null until assigned.
     */
    public Dmprofilereport xmlReport;
    public Report report;
    public IProfileReportMeta sourceFile;
}
