/*
 * Drives the scheduling service bean of the running server through jobs in one test group. runOnce
 * creates a job with connection arguments and SQL, schedules a daily trigger that starts now, and
 * polls the run history until a run appears. The tests check the recorded return code and error
 * message, a last-day-of-month cron trigger's next fire time with pause and resume, a trigger kept
 * in another group, and the refusal of a malformed cron expression. Every test shares the static
 * service and group, whose history is cleared once before all of them.
 */
package com.ralnoro.svcs.dm.scheduler.vendor.quartz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.scheduler.client.ISchedulingService;
import com.ralnoro.svcs.dm.scheduler.client.exception.SchedulerParseException;
import com.ralnoro.svcs.dm.scheduler.client.model.IJobDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.ITriggerDetail;
import com.ralnoro.svcs.dm.scheduler.client.model.JobStatus;
import com.ralnoro.svcs.server.TestServer;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The DM scheduler as the program starts it: jobs that run SQL on the federation server (the
 * TKTS driver stand-in over PostgreSQL) and record their runs in SCHED_JOBSTAT.
 */
class QuartzSchedulingServiceTest {

    /**
     * Every job and trigger of these tests lives in this group, so clearing its history in start
     * resets what earlier runs recorded.
     */
    private static final String GROUP = "scheduling-test";

    /**
     * Set once in start and read by every test and helper; being static, it outlives the test
     * instance JUnit makes for each method.
     */
    private static ISchedulingService service;

    @BeforeAll
    static void start() throws Exception {
        service = TestServer.context().getBean(ISchedulingService.class);
        // Clearing the history first lets scheduledJobRunsItsCodeAndRecordsTheRun expect exactly
        // one recorded run.
        service.deleteRuntimeHistoryForGroup(GROUP);
    }

    /**
     * The code goes under CODETORUN, which triggersOfAJob reads back from the created job's
     * properties.
     */
    private static Map<String, String> jobArgs(String code) {
        Map<String, String> args = new HashMap<>();
        args.put("URL", "jdbc:sastkts://localhost:5432");
        args.put("userName", "svcs");
        args.put("password", "svcs");
        args.put("constring", "(DSN=svcs)");
        args.put("CODETORUN", code);
        return args;
    }

    /**
     * Polls up to 100 times with 100 ms sleeps, so a job has about 10 seconds to record a run
     * before the AssertionError.
     */
    private static List<JobStatus> runOnce(String job, String code) throws Exception {
        service.createJob(job, GROUP, jobArgs(code));
        // The trigger starts at the current time with no end and repeats daily, so its first fire
        // is due at once and no second one falls inside the test; its name is the job name plus
        // -now, which the run records as its trigger.
        ITriggerDetail trigger = service.makeDateIntervalTrigger(job + "-now", GROUP, job, GROUP, new Date(), null,
                ITriggerDetail.Trigger_Interval.DAY, 1);
        service.scheduleJob(trigger);
        for (int i = 0; i < 100; i++) {
            List<JobStatus> history = service.getJobRuntimeHistory(job, GROUP);
            if (!history.isEmpty()) {
                return history;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the job did not run: " + job);
    }

    @Test
    void scheduledJobRunsItsCodeAndRecordsTheRun() throws Exception {
        List<JobStatus> history = runOnce("refresh-ok", "select 1");
        assertEquals(1, history.size());
        JobStatus run = history.get(0);
        assertEquals("refresh-ok", run.strJobName);
        assertEquals("refresh-ok-now", run.strTriggerName);
        // A successful run has return code 0 and an empty, not null, message.
        assertEquals(0, run.iJobRC);
        assertEquals("", run.strErrorMessage);
        assertTrue(service.getAllJobGroups().contains(GROUP));
    }

    @Test
    void failingCodeIsRecordedWithItsMessage() throws Exception {
        JobStatus run = runOnce("refresh-bad", "select * from scheduling_no_such_table").get(0);
        assertTrue(run.strErrorMessage.contains("scheduling_no_such_table"), run.strErrorMessage);

        service.deleteJobRuntimeHistory("refresh-bad", GROUP);
        assertTrue(service.getJobRuntimeHistory("refresh-bad", GROUP).isEmpty());

        // a message longer than the table keeps is recorded by its end
        run = runOnce("refresh-long", "DO $$ BEGIN RAISE EXCEPTION '%', repeat('x', 300) || 'END'; END $$").get(0);
        // The raised text is 300 x characters then END, longer than 255, and the stored 255
        // characters must still hold the join of the x run and END.
        assertEquals(255, run.strErrorMessage.length());
        assertTrue(run.strErrorMessage.contains("xEND"), run.strErrorMessage);
    }

    @Test
    void triggersOfAJob() throws Exception {
        IJobDetail job = service.createJob("triggers", GROUP, jobArgs("select 1"));
        assertEquals("select 1", job.getJobProperties().getProperty("CODETORUN"));
        assertEquals("triggers", job.getJobProperties().getProperty("JOBNAME"));

        // The start is 1 February of next year, so the first last-day fire is 28 or 29 February,
        // which the getActualMaximum check covers either way.
        Calendar start = Calendar.getInstance();
        start.add(Calendar.YEAR, 1);
        start.set(Calendar.MONTH, Calendar.FEBRUARY);
        start.set(Calendar.DAY_OF_MONTH, 1);
        ITriggerDetail monthly = service.makeLastDayOfMonthTrigger("monthly", GROUP, "triggers", GROUP,
                start.getTime(), 23, 30, null);
        service.scheduleJob(monthly);

        List<ITriggerDetail> triggers = service.getAllTriggersOfJob("triggers", GROUP);
        assertEquals(1, triggers.size());
        ITriggerDetail trigger = triggers.get(0);
        assertEquals(ITriggerDetail.Trigger_Type.CRON_TRIGGER, trigger.getTriggerType());
        // Second 0, minute 30, hour 23, L for the last day of the month, every month, no weekday.
        assertEquals("0 30 23 L * ?", trigger.getCronExpression());
        Calendar next = Calendar.getInstance();
        next.setTime(trigger.getNextRefresh());
        assertEquals(Calendar.FEBRUARY, next.get(Calendar.MONTH));
        assertEquals(next.getActualMaximum(Calendar.DAY_OF_MONTH), next.get(Calendar.DAY_OF_MONTH));
        assertEquals(23, next.get(Calendar.HOUR_OF_DAY));

        assertEquals(ITriggerDetail.Trigger_Status.NORMAL, trigger.getStatus());
        // The status is read from the same trigger object after each call, so pauseTrigger and
        // resumeTrigger must update the object the caller holds.
        service.pauseTrigger(trigger);
        assertEquals(ITriggerDetail.Trigger_Status.PAUSED, trigger.getStatus());
        service.resumeTrigger(trigger);
        assertEquals(ITriggerDetail.Trigger_Status.NORMAL, trigger.getStatus());

        service.deleteTrigger(job, trigger);
        assertTrue(service.getAllTriggersOfJob("triggers", GROUP).isEmpty());
        service.deleteJob(job);
        assertFalse(service.getAllJobsInGroup(GROUP).stream().anyMatch(j -> j.getName().equals("triggers")));
    }

    @Test
    void monthlyTriggerOfAnotherGroupRunsTheJobOfItsJobGroup() throws Exception {
        IJobDetail job = service.createJob("monthly-job", GROUP, jobArgs("select 1"));
        // The trigger sits in the group with -triggers appended while naming the job of GROUP, and
        // is still listed among that job's triggers.
        ITriggerDetail monthly = service.makeLastDayOfMonthTrigger("monthly-other", GROUP + "-triggers", "monthly-job",
                GROUP, new Date(), 23, 30, null);
        service.scheduleJob(monthly);
        assertEquals(1, service.getAllTriggersOfJob("monthly-job", GROUP).size());
        service.deleteTrigger(job, monthly);
        service.deleteJob(job);
    }

    @Test
    void badCronExpressionIsRefused() {
        // A free-text schedule is not a cron expression, so building the trigger throws.
        assertThrows(SchedulerParseException.class,
                () -> service.makeCronTrigger("cron", GROUP, "triggers", GROUP, "every day"));
    }
}
