package com.ralnoro.svcs.dm.services.profilejob.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMetaReport;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportTable;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ReportStatus;
import com.ralnoro.svcs.server.TestServer;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The profile report data service as a remote caller uses it (over HttpInvoker, /remote): a job
 * with a report that profiled a table's columns, the job's recent report, the report of a column's
 * last successful profile, and the job's deletion with all of it.
 */
class ProfileReportDataServiceTest {

    @Test
    void aJobsReportsAndProfiledColumnsAreKeptAndRemoved() throws Exception {
        IProfileReportDataService service = TestServer.remote(IProfileReportDataService.class);

        String location = "HadoopServer=(id=dmsharedtest)&Schema=(name=sales" + System.nanoTime() + ")";
        IProfileJobMeta job = service.createNewJob("orders profile", "/dmshared/profiles");
        int jobId = service.saveJob(job);
        job = service.getJobById(jobId);
        assertEquals("orders profile", service.getJobByLocationAndName("/dmshared/profiles", "orders profile").getName());

        IProfileReportMeta running = service.createNewReport(job);
        IProfileReportMeta report = service.createNewReport(job);
        report.setStatus(ReportStatus.SUCCESS);
        report.setStartTime(new Date());
        report.setEndTime(new Date());
        service.saveReport(report);
        IProfileReportTable table = service.createNewReportTable(report, location, "ORDERS");
        service.addReportTableColumns(table, List.of("AMOUNT", "CITY"));
        service.addReportTableColumnDetails(table, "CITY", "c2", "<freq/>", "<patterns/>");

        IProfileJobMetaReport recent = service.getJobAndRecentReportByJobId(jobId);
        assertEquals(report.getId(), recent.getLastReport().getId());
        assertEquals(ReportStatus.SUCCESS, recent.getLastReport().getStatus());
        // the report that ended successfully is the column's last profile, not the running one
        assertEquals(String.valueOf(report.getId()), service.getLatestProfileLocationForColumn(location, "ORDERS", "CITY"));
        assertNull(service.getLatestProfileLocationForColumn(location, "ORDERS", "NO_SUCH_COLUMN"));
        assertEquals("<patterns/>", service.getColumnDetailsByIdAndName(table.getId(), "CITY").getPatternContent());
        assertEquals(2, service.getReports(job).size());

        service.deleteJob(job);
        assertNull(service.getJobById(jobId));
        assertNull(service.getReportById(running.getId()));
        assertNull(service.getTableById(table.getId()));
    }
}
