/*
 * Exercises the profile services from the test server's Spring context in one flow. A job is saved
 * through the report data service, and a comment is created under the job id and read back through
 * the comment service. A report for the job is then saved as RUNNING with a start time 48 hours in
 * the past. Listing profile objects through the explorer is then expected to drop that job, and
 * afterwards its id no longer resolves to a job.
 */
package com.ralnoro.dm.services.profile.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.dm.services.profile.server.model.ProfileComment;
import com.ralnoro.dm.services.profile.spi.IProfileCommentService;
import com.ralnoro.dm.services.profile.spi.IProfileExplorerService;
import com.ralnoro.dm.services.profile.spi.model.IComment;
import com.ralnoro.dm.services.profile.spi.model.IProfileObject;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileReportDataService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileJobMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileReportMeta;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.ReportStatus;
import com.ralnoro.svcs.server.TestServer;

import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The profile explorer and comment services of the program: a job's comments kept as its notes, the
 * explorer's list of jobs, and its removal of a report left running longer than the setting allows.
 */
class ProfileServicesTest {

    @Test
    void commentsAreKeptAndAStaleRunningReportIsRemovedWithItsJob() throws Exception {
        IProfileReportDataService reports = TestServer.context().getBean(IProfileReportDataService.class);
        // nanoTime makes the job name distinct from jobs of other runs, so the noneMatch check
        // below concerns only this job.
        String name = "customers " + System.nanoTime();
        int jobId = reports.saveJob(reports.createNewJob(name, "/lineage/profiles"));
        IProfileJobMeta job = reports.getJobById(jobId);

        IProfileCommentService comments = TestServer.context().getBean(IProfileCommentService.class);
        ProfileComment comment = new ProfileComment();
        comment.setSubject("nulls");
        comment.setText("CITY has nulls");
        comment.setAuthor("svcsuser");
        // The returned id is compared with the one found below, so find must return this comment
        // as the job's only entry.
        String commentId = comments.create(jobId, comment);
        List<IComment> found = comments.find(jobId);
        assertEquals(1, found.size());
        assertEquals(commentId, found.get(0).getId());
        assertEquals("CITY has nulls", found.get(0).getText());

        // a report started two days ago and still running is older than the 24 hours of the setting
        IProfileReportMeta report = reports.createNewReport(job);
        report.setStatus(ReportStatus.RUNNING);
        // 48 * 3600 * 1000 gives 172,800,000 ms, and the L suffix makes the multiplication long
        // arithmetic.
        report.setStartTime(new Date(System.currentTimeMillis() - 48L * 3600 * 1000));
        reports.saveReport(report);

        IProfileExplorerService explorer = TestServer.context().getBean(IProfileExplorerService.class);
        // Calling getProfileObjects is the step expected to remove the job. The next two
        // assertions check its effect on the listing and on the data service.
        List<IProfileObject> objects = explorer.getProfileObjects();
        assertTrue(objects.stream().noneMatch(o -> name.equals(o.getName())), "the job of the stale report is gone");
        assertNull(reports.getJobById(jobId));
    }
}
