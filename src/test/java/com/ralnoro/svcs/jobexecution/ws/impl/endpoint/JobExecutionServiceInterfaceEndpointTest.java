/*
 * Drives the job execution SOAP endpoint end to end through the JesSoap helpers: a job is built
 * from task XML, submitted as a given caller, then read back through status, results, log, listing
 * and job list requests, whose answers are checked as raw XML text. ok returns the answer of a
 * request expected to succeed, fault expects a fault of the named type, and value and values pull
 * element text out of an answer. Each job name carries the per-test run id, so jobs left in the
 * shared server by other tests or earlier runs never match the names, keywords or ids a test looks
 * for.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.ADMIN;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.USER;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.codeTask;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.fault;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.job;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.ok;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.status;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.submitAndWait;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.value;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The job execution endpoint over SOAP: jobs submitted, run on the execution queues' server, their
 * status, results, logs and the jobs in the system.
 */
class JobExecutionServiceInterfaceEndpointTest {

    /**
     * JUnit builds a new instance for each test method, so every test gets its own id; it is
     * appended to job names and keywords so that the keyword query and the stored process paths
     * below only ever match this test's jobs.
     */
    private final String run = UUID.randomUUID().toString();

    /**
     * Task program with one input variable, year = 2024, and no outputs; the server turns each
     * input into a macro assignment ahead of the task's code, which is why the first log line read
     * below is "%let year=2024;".
     */
    private static final String INPUT = "<je:TaskProgram><je:TaskInputs><je:TaskInputVariable name=\"year\"><je:Value>2024</je:Value>"
            + "</je:TaskInputVariable></je:TaskInputs><je:TaskOutputs/></je:TaskProgram>";

    @Test
    void aJobRunsItsCodeOnTheServerAndAnswersItsStatusResultsAndLog() throws Exception {
        // submitAndWait submits the job and hands back its id; the immediate job has no keyword
        // and two code tasks run in order, the first getting INPUT. The code is XML-escaped
        // because it travels inside the SOAP body, and values() later returns it still escaped.
        String jobId = submitAndWait(USER, job("report-" + run, "immediate", null,
                codeTask("extract", "", INPUT, "data work.sales; set sales.y&amp;year.; run;"),
                codeTask("print", "", "", "data _null_; file print; put 'Sales of 2024'; run;")));

        String status = status(USER, jobId);
        assertEquals("completed", value(status, "ExecutionState"), status);
        // One completion code per task, in task order, so two normal entries mean both tasks ran.
        assertEquals(List.of("normal", "normal"), values(status, "CompletionCode"), status);

        String results = ok(USER, "<je:GetJobResults><je:JobId>" + jobId + "</je:JobId></je:GetJobResults>");
        // The results name the server context the job ran on; the batch test below expects a
        // different one for a batch job.
        assertTrue(results.contains("<ns2:Name>sas.servercontext.name</ns2:Name><ns2:Value>SASApp</ns2:Value>"), results);
        assertTrue(results.contains("<ns2:NumLogLines>3</ns2:NumLogLines>"), results);

        // the log of the task as the server wrote it: its input as a macro variable, then its code
        String log = ok(USER, "<gen:GetSASLogLinesJobExecutionServiceInterfaceRequest><je:LogListSegment><je:Id>" + jobId
                + "</je:Id><je:TaskName>extract</je:TaskName><je:StartLine>1</je:StartLine><je:LineCount>2</je:LineCount>"
                + "</je:LogListSegment></gen:GetSASLogLinesJobExecutionServiceInterfaceRequest>");
        assertEquals(List.of("%let year=2024;", "data work.sales; set sales.y&amp;year.; run;"), values(log, "Line"), log);
        // the listing of the task that prints
        String listing = ok(USER, "<gen:GetSASListingLinesJobExecutionServiceInterfaceRequest><je:LogListSegment><je:Id>" + jobId
                + "</je:Id><je:TaskName>print</je:TaskName><je:StartLine>1</je:StartLine><je:LineCount>5</je:LineCount>"
                + "</je:LogListSegment></gen:GetSASListingLinesJobExecutionServiceInterfaceRequest>");
        // Asking for five listing lines returns only the one line the print task wrote, so a count
        // past the end is cut short without a fault.
        assertEquals(List.of("Sales of 2024"), values(listing, "Line"), listing);

        ok(USER, "<je:ReleaseJob><je:JobId>" + jobId + "</je:JobId></je:ReleaseJob>");
        // Once released, the job is gone: a status request for its id faults instead of answering.
        fault(USER, "<je:GetJobStatus><je:JobId>" + jobId + "</je:JobId></je:GetJobStatus>", "JobExecutionException");
    }

    @Test
    void aSubmittedJobIsQueuedAndRunsWhileTheCallerGoesOn() throws Exception {
        // Unlike submitAndWait, a bare SubmitJob returns the id at once while the job may still be
        // queued, so the test polls for it to finish.
        String jobId = value(ok(USER, "<je:SubmitJob>" + job("async-" + run, "immediate", null,
                codeTask("only", "", "", "%put hello;")) + "</je:SubmitJob>"), "JobId");
        String state = "";
        // Polls at most 100 times, 50 ms apart, so about five seconds before the assertion below
        // fails with whatever state was seen last.
        for (int i = 0; i < 100 && !"completed".equals(state); i++) {
            Thread.sleep(50);
            state = value(status(USER, jobId), "ExecutionState");
        }
        assertEquals("completed", state);
    }

    @Test
    void theJobsInTheSystemAreListedForACallerWithTheCapability() throws Exception {
        String mine = submitAndWait(USER, job("listed-" + run, "immediate", "kw-" + run, codeTask("t", "", "", "run;")));
        String other = submitAndWait(USER, job("other-" + run, "immediate", null, codeTask("t", "", "", "run;")));

        // The job list may hold jobs of other tests, so only containment of these two ids is
        // checked.
        assertTrue(values(ok(ADMIN, "<je:GetJobsInSystem/>"), "JobId").containsAll(List.of(mine, other)));
        List<String> byKeyword = values(ok(ADMIN, "<je:GetJobsInSystemUsingQueryOptions><je:JobQueryOptions><je:Keyword>kw-" + run
                + "</je:Keyword></je:JobQueryOptions></je:GetJobsInSystemUsingQueryOptions>"), "JobId");
        // Only the first job was given the keyword, so the keyword query must return exactly its
        // id.
        assertEquals(List.of(mine), byKeyword);

        // role-based security is enabled: the caller without the capability may not list the jobs
        fault(USER, "<je:GetJobsInSystem/>", "JobException");
    }

    @Test
    void onlyTheSubmitterOrAHolderOfTheCapabilitySeesAJob() throws Exception {
        String jobId = submitAndWait(USER, job("private-" + run, "immediate", null, codeTask("t", "", "", "run;")));
        // ADMIN may read a job submitted by USER; the third caller, who neither submitted it nor
        // holds the capability, gets a fault on status and results (JobExecutionException) and on
        // cancel (JobException).
        ok(ADMIN, "<je:GetJobResults><je:JobId>" + jobId + "</je:JobId></je:GetJobResults>");
        fault("sasdemo", "<je:GetJobStatus><je:JobId>" + jobId + "</je:JobId></je:GetJobStatus>", "JobExecutionException");
        fault("sasdemo", "<je:GetJobResults><je:JobId>" + jobId + "</je:JobId></je:GetJobResults>", "JobExecutionException");
        fault("sasdemo", "<je:CancelJob><je:JobId>" + jobId + "</je:JobId></je:CancelJob>", "JobException");
    }

    @Test
    void aJobIsSubmittedOnlyByASignedInCaller() throws Exception {
        // A null caller sends the request unauthenticated; fault returns the fault's message for
        // the check below.
        String message = fault(null, "<je:SubmitJob>" + job("anonymous-" + run, "immediate", null,
                codeTask("t", "", "", "run;")) + "</je:SubmitJob>", "JobSubmissionException");
        assertTrue(message.contains("authenticated caller"), message);
    }

    @Test
    void aTaskThatCannotRunEndsTheJobAndCancelsTheTasksAfterIt() throws Exception {
        // The second task names a server context the test expects not to exist, so it cannot
        // start.
        String jobId = submitAndWait(USER, job("failing-" + run, "immediate", null,
                codeTask("first", "", "", "run;"),
                codeTask("second", "<je:ServerContextName>NoSuchContext</je:ServerContextName>", "", "run;"),
                codeTask("third", "", "", "run;")));
        String status = status(USER, jobId);
        assertEquals("completed", value(status, "ExecutionState"), status);
        // The job still ends completed: the first task ran normally, the failing one ends in
        // exception and every task after it is canceled without running.
        assertEquals(List.of("normal", "exception", "canceled"), values(status, "CompletionCode"), status);
    }

    @Test
    void aTaskWhoseServerCannotBeFoundCancelsTheTasksAfterIt() throws Exception {
        // the logical server of a stored process task is that of its stored process, which the path does not name
        String jobId = submitAndWait(USER, job("unresolved-" + run, "immediate", null,
                "<je:StoredProcessTask name=\"missing\"><je:TaskControl/><je:StoredProcessPath>/Job Execution/none-" + run
                        + "</je:StoredProcessPath></je:StoredProcessTask>",
                codeTask("after", "", "", "run;")));
        String status = status(USER, jobId);
        // The stored process path names nothing, so the first task fails in exception and the code
        // task after it is canceled.
        assertEquals(List.of("exception", "canceled"), values(status, "CompletionCode"), status);
    }

    @Test
    void aTaskInputMayReferToAnOutputOfATaskBeforeIt() throws Exception {
        // The second task's input value "@first:SAS.ServerContext.Name" refers to an output of the
        // task named first; it is resolved before the second task runs.
        String jobId = submitAndWait(USER, job("chained-" + run, "immediate", null,
                codeTask("first", "", "", "run;"),
                codeTask("second", "", "<je:TaskProgram><je:TaskInputs><je:TaskInputVariable name=\"ctx\">"
                        + "<je:Value>@first:SAS.ServerContext.Name</je:Value></je:TaskInputVariable></je:TaskInputs>"
                        + "<je:TaskOutputs/></je:TaskProgram>", "%put &amp;ctx;")));
        String log = ok(USER, "<gen:GetSASLogLinesJobExecutionServiceInterfaceRequest><je:LogListSegment><je:Id>" + jobId
                + "</je:Id><je:TaskName>second</je:TaskName><je:StartLine>1</je:StartLine><je:LineCount>1</je:LineCount>"
                + "</je:LogListSegment></gen:GetSASLogLinesJobExecutionServiceInterfaceRequest>");
        // The reference was replaced by the first task's server context name, so the macro
        // assignment carries the resolved value and not the reference text.
        assertEquals(List.of("%let ctx=SASApp;"), values(log, "Line"), log);
    }

    @Test
    void aBatchJobRunsOnTheBatchServerContext() throws Exception {
        String jobId = submitAndWait(USER, job("batch-" + run, "batch", null, codeTask("t", "", "", "run;")));
        String results = ok(USER, "<je:GetJobResults><je:JobId>" + jobId + "</je:JobId></je:GetJobResults>");
        // A job of type batch runs on a server context other than the one immediate jobs use.
        assertTrue(results.contains("<ns2:Name>sas.servercontext.name</ns2:Name><ns2:Value>BatchApp</ns2:Value>"), results);
    }

    @Test
    void aBatchJobWhoseTaskCannotRunCompletes() throws Exception {
        // a batch job has no fallback servers: its task fails on the batch queues alone
        String jobId = value(ok(USER, "<je:SubmitJob>" + job("batch-failing-" + run, "batch", null,
                codeTask("t", "<je:ServerContextName>NoSuchContext</je:ServerContextName>", "", "run;")) + "</je:SubmitJob>"), "JobId");
        String status = status(USER, jobId);
        // Same polling bound as above, about five seconds; the loop ends early once the state
        // reads completed.
        for (int i = 0; i < 100 && !"completed".equals(value(status, "ExecutionState")); i++) {
            Thread.sleep(50);
            status = status(USER, jobId);
        }
        // The single task ends in exception, with no other task to cancel.
        assertEquals(List.of("exception"), values(status, "CompletionCode"), status);
    }

    @Test
    void aScheduledJobRunsWhenTriggeredAndKeepsTheHistoryOfItsRuns() throws Exception {
        String jobId = submitAndWait(USER, job("scheduled-" + run, "scheduled", null, codeTask("nightly", "", "", "run;")));
        // submitAndWait returns for a scheduled job that has not run yet; it stays submitted until
        // it is triggered.
        assertEquals("submitted", value(status(USER, jobId), "ExecutionState"));

        // another user without the capability may not trigger it
        fault("sasdemo", "<je:TriggerScheduledJob><je:JobId>" + jobId + "</je:JobId></je:TriggerScheduledJob>", "JobException");
        // Each trigger runs the job once; after two triggers it reads completed with two completed
        // executions.
        ok(USER, "<je:TriggerScheduledJob><je:JobId>" + jobId + "</je:JobId></je:TriggerScheduledJob>");
        ok(USER, "<je:TriggerScheduledJob><je:JobId>" + jobId + "</je:JobId></je:TriggerScheduledJob>");
        String status = status(USER, jobId);
        assertEquals("completed", value(status, "ExecutionState"), status);
        assertEquals("2", value(status, "CompletedExecutions"), status);

        // Asks for up to five history entries of the nightly task, starting at index 0.
        String history = ok(USER, "<je:GetTaskStatusHistory><je:JobId>" + jobId + "</je:JobId><je:TaskName>nightly</je:TaskName>"
                + "<je:Start>0</je:Start><je:Count>5</je:Count></je:GetTaskStatusHistory>");
        assertEquals(List.of("normal"), values(history, "CompletionCode"), history);
    }

    /** A task made from the stored process runs on SASApp's stored process server, with its input, log and listing. */
    @Test
    void aStoredProcessTaskRunsOnTheStoredProcessServer() throws Exception {
        String made = ok(USER, "<je:NewTaskFromStoredProcessDefinition><je:StoredProcessPath>/Job Execution/Sales Report"
                + "</je:StoredProcessPath></je:NewTaskFromStoredProcessDefinition>");
        // Cuts the StoredProcessTask element out of the answer (24 is the length of its closing
        // tag), declares on it the namespace prefixes it used from the enclosing answer so it
        // parses on its own, and fills its empty inputs with year = 2024.
        String task = made.substring(made.indexOf("<ns2:StoredProcessTask "), made.indexOf("</ns2:StoredProcessTask>") + 24)
                .replace("<ns2:StoredProcessTask ", "<ns2:StoredProcessTask xmlns:ns2=\"" + JesSoap.NS
                        + "\" xmlns:ns3=\"http://www.ralnoro.com/xml/schema/sas-svcs/saslog-9.3\" ")
                .replace("<ns2:TaskInputs/>", "<ns2:TaskInputs><ns2:TaskInputVariable name=\"year\"><ns2:Value>2024</ns2:Value>"
                        + "</ns2:TaskInputVariable></ns2:TaskInputs>");
        // The task keeps the name the definition gave it, which is why the log and listing below
        // are read under "Sales Report".
        String jobId = submitAndWait(USER, job("stored-" + run, "immediate", null, task));

        assertEquals(List.of("normal"), values(status(USER, jobId), "CompletionCode"));
        String log = ok(USER, "<gen:GetSASLogLinesJobExecutionServiceInterfaceRequest><je:LogListSegment><je:Id>" + jobId
                + "</je:Id><je:TaskName>Sales Report</je:TaskName><je:StartLine>1</je:StartLine><je:LineCount>1</je:LineCount>"
                + "</je:LogListSegment></gen:GetSASLogLinesJobExecutionServiceInterfaceRequest>");
        // The first log line is the macro assignment made from the year input set above.
        assertEquals(List.of("%let year=2024;"), values(log, "Line"), log);
        String listing = ok(USER, "<gen:GetSASListingLinesJobExecutionServiceInterfaceRequest><je:LogListSegment><je:Id>" + jobId
                + "</je:Id><je:TaskName>Sales Report</je:TaskName><je:StartLine>1</je:StartLine><je:LineCount>5</je:LineCount>"
                + "</je:LogListSegment></gen:GetSASListingLinesJobExecutionServiceInterfaceRequest>");
        // its put statement's quoted text, as it prints it
        assertEquals(List.of("Sales of &amp;year."), values(listing, "Line"), listing);

        // a task of a path that names no stored process ends failed
        String failed = submitAndWait(USER, job("stored-missing-" + run, "immediate", null, "<je:StoredProcessTask name=\"missing\">"
                + "<je:TaskControl/><je:StoredProcessPath>/Job Execution/none-" + run + "</je:StoredProcessPath></je:StoredProcessTask>"));
        // The test expects the missing stored process to fail the task, and with no other task in
        // the job that is its only completion code.
        assertEquals(List.of("exception"), values(status(USER, failed), "CompletionCode"));
    }

    @Test
    void theServerNamesAreTheLogicalServersOfTheQueues() throws Exception {
        String names = ok(USER, "<gen:GetServerNamesJobExecutionServiceInterfaceRequest/>");
        // The names come back in this order, one for each queue's logical server, and the answer
        // carries no fault.
        assertEquals(List.of("Logical Pooled Workspace Server", "Logical Stored Process Server"), values(names, "ServerName"), names);
        assertFalse(names.contains("Fault"));
    }
}
