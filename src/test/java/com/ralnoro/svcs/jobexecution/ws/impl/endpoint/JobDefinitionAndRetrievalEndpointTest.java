/*
 * Drives the job definition and retrieval operations end to end over SOAP, using folder paths
 * under a single metadata folder. Each name carries a short random suffix, so repeated runs do not
 * collide. The first test adds a job definition, rejects a duplicate, finds it by name, reads it
 * back, runs it by path, reads its log and removes it. A second test does the same lookup for a
 * name with an apostrophe. Task definitions, stored process tasks and empty new jobs and tasks
 * follow the same pattern of success answers checked with ok and failures checked with fault.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.USER;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.codeTask;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.fault;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.job;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.ok;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.status;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.value;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.values;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The job definition and job retrieval endpoints over SOAP: job and task definitions kept in
 * metadata, found by name, read back as jobs and tasks, and submitted by their path.
 */
class JobDefinitionAndRetrievalEndpointTest {

    private static final String FOLDER = "/Job Execution";

    /**
     * The first eight characters of a fresh UUID, enough to separate this run's names from earlier
     * ones on the same server.
     */
    private final String run = UUID.randomUUID().toString().substring(0, 8);

    @Test
    void aJobDefinitionIsAddedFoundReadSubmittedAndRemoved() throws Exception {
        String jobName = "nightly-" + run;
        // The task's input variable sets table to sales, and its code refers to it through an
        // ampersand, which has to be written as &amp; inside the XML.
        ok(USER, "<je:AddJob>" + job(jobName, "immediate", null,
                codeTask("load", "", "<je:TaskProgram><je:TaskInputs><je:TaskInputVariable name=\"table\"><je:Value>sales</je:Value>"
                        + "</je:TaskInputVariable></je:TaskInputs><je:TaskOutputs/></je:TaskProgram>", "data x; set &amp;table.; run;"))
                + "<je:JobPath>" + FOLDER + "</je:JobPath></je:AddJob>");
        // Adding a job of the same name to the same folder is refused with a definition fault,
        // even though the task differs.
        fault(USER, "<je:AddJob>" + job(jobName, "immediate", null, codeTask("load", "", "", "run;"))
                + "<je:JobPath>" + FOLDER + "</je:JobPath></je:AddJob>", "JobDefinitionException");

        String paths = ok(USER, "<je:GetJobPaths><je:JobName>" + jobName + "</je:JobName><je:Keywords/></je:GetJobPaths>");
        // The path comes back without the leading slash that FOLDER has.
        assertEquals(List.of("Job Execution/" + jobName), values(paths, "JobName"), paths);

        // Reading the job back by its full path returns the task name and its code as they were
        // stored.
        String definition = ok(USER, "<je:NewJobFromDefinition><je:JobName>" + FOLDER + "/" + jobName
                + "</je:JobName></je:NewJobFromDefinition>");
        assertTrue(definition.contains("name=\"load\""), definition);
        assertTrue(definition.contains("data x; set &amp;table.; run;"), definition);

        String jobId = value(ok(USER, "<je:SubmitNamedJobAndWait><je:JobName>" + FOLDER + "/" + jobName
                + "</je:JobName></je:SubmitNamedJobAndWait>"), "JobId");
        String status = status(USER, jobId);
        // values finds exactly one completion code, so the single task ended normally.
        assertEquals(List.of("normal"), values(status, "CompletionCode"), status);
        String log = ok(USER, "<gen:GetSASLogLinesJobExecutionServiceInterfaceRequest><je:LogListSegment><je:Id>" + jobId
                + "</je:Id><je:TaskName>load</je:TaskName><je:StartLine>1</je:StartLine><je:LineCount>1</je:LineCount>"
                + "</je:LogListSegment></gen:GetSASLogLinesJobExecutionServiceInterfaceRequest>");
        // That first log line assigns the input variable before the task's own code runs, which
        // shows the stored input reached the run.
        assertEquals(List.of("%let table=sales;"), values(log, "Line"), log);

        ok(USER, "<je:RemoveJob><je:JobName>" + FOLDER + "/" + jobName + "</je:JobName></je:RemoveJob>");
        // Once the job is removed, reading the job by its path fails with a retrieval fault.
        fault(USER, "<je:NewJobFromDefinition><je:JobName>" + FOLDER + "/" + jobName + "</je:JobName></je:NewJobFromDefinition>",
                "JobRetrievalException");
    }

    @Test
    void aJobDefinitionWhoseNameHasAnApostropheIsFoundByItsName() throws Exception {
        // The apostrophe tests that the name survives the search for a path.
        String jobName = "Ann's report-" + run;
        ok(USER, "<je:AddJob>" + job(jobName, "immediate", null, codeTask("load", "", "", "run;"))
                + "<je:JobPath>" + FOLDER + "</je:JobPath></je:AddJob>");
        String paths = ok(USER, "<je:GetJobPaths><je:JobName>" + jobName + "</je:JobName><je:Keywords/></je:GetJobPaths>");
        assertEquals(List.of("Job Execution/" + jobName), values(paths, "JobName"), paths);
        ok(USER, "<je:RemoveJob><je:JobName>" + FOLDER + "/" + jobName + "</je:JobName></je:RemoveJob>");
    }

    @Test
    void aTaskDefinitionIsAddedFoundReadAndRemoved() throws Exception {
        String taskName = "cleanup-" + run;
        // The task is given its concrete type through xsi:type, since AddTask takes a task without
        // a job around it.
        ok(USER, "<je:AddTask><je:Task xsi:type=\"je:SasCodeTaskType\" name=\"" + taskName + "\"><je:TaskControl/>"
                + "<je:SourceCode><je:Line>proc datasets lib=work kill; run;</je:Line></je:SourceCode></je:Task>"
                + "<je:JobPath>" + FOLDER + "</je:JobPath></je:AddTask>");

        // The search is limited to FOLDER itself, with subfolders excluded.
        String paths = ok(USER, "<je:GetTaskPathsForFolder><je:TaskName>" + taskName + "</je:TaskName><je:Keywords/>"
                + "<je:JobFolder>" + FOLDER + "</je:JobFolder><je:SearchingSubfolders>false</je:SearchingSubfolders>"
                + "</je:GetTaskPathsForFolder>");
        // Task paths are returned in JobName elements too.
        assertEquals(List.of("Job Execution/" + taskName), values(paths, "JobName"), paths);

        String task = ok(USER, "<je:NewTaskFromDefinition><je:TaskName>" + FOLDER + "/" + taskName
                + "</je:TaskName></je:NewTaskFromDefinition>");
        assertTrue(task.contains("proc datasets lib=work kill; run;"), task);
        // The task was added on its own, so no job contains it.
        assertEquals(List.of(), values(ok(USER, "<je:GetJobsContainingTask><je:TaskName>" + taskName
                + "</je:TaskName></je:GetJobsContainingTask>"), "JobName"));

        ok(USER, "<je:RemoveTask><je:TaskName>" + FOLDER + "/" + taskName + "</je:TaskName></je:RemoveTask>");
        fault(USER, "<je:NewTaskFromDefinition><je:TaskName>" + FOLDER + "/" + taskName + "</je:TaskName></je:NewTaskFromDefinition>",
                "JobRetrievalException");
    }

    @Test
    void aStoredProcessTaskTakesTheStoredProcessDescriptionAndOutputs() throws Exception {
        // the stored process that the program's metadata files in the folder
        String task = ok(USER, "<je:NewTaskFromStoredProcessDefinition><je:StoredProcessPath>" + FOLDER + "/Sales Report"
                + "</je:StoredProcessPath></je:NewTaskFromStoredProcessDefinition>");
        assertTrue(task.contains("name=\"Sales Report\""), task);
        // The stored process's description becomes the task's Description, and its output named
        // total appears in the task.
        assertEquals("The sales of a year, printed", value(task, "Description"), task);
        assertTrue(task.contains("name=\"total\""), task);
        // An unknown stored process path gives the same retrieval fault as a removed definition.
        fault(USER, "<je:NewTaskFromStoredProcessDefinition><je:StoredProcessPath>" + FOLDER + "/none-" + run
                + "</je:StoredProcessPath></je:NewTaskFromStoredProcessDefinition>", "JobRetrievalException");
    }

    @Test
    void newJobsAndTasksAreEmpty() throws Exception {
        String job = ok(USER, "<je:NewJob/>");
        assertTrue(job.contains("NewJobResponse"), job);
        // sasCode selects the code task type, which the answer names as SasCodeTaskType.
        String task = ok(USER, "<je:NewTask><je:TaskType>sasCode</je:TaskType></je:NewTask>");
        assertTrue(task.contains("SasCodeTaskType"), task);
    }
}
