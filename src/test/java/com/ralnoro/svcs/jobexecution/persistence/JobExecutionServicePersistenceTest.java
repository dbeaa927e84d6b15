/*
 * Checks that a job dropped from the persistent store's set of held jobs is rebuilt from its
 * stored rows without change. The job is submitted and waited for over SOAP, and its status and
 * results are recorded while the store still holds it. The held object is then dequeued, and the
 * test requires a new object on the next lookup and identical answers to the same two SOAP calls.
 */
package com.ralnoro.svcs.jobexecution.persistence;

import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.USER;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.codeTask;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.job;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.ok;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.status;
import static com.ralnoro.svcs.jobexecution.ws.impl.endpoint.JesSoap.submitAndWait;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import com.ralnoro.svcs.jobexecution.SubmittedJobInterface;
import com.ralnoro.svcs.server.TestServer;

import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The persistent store: a job it no longer holds as running is read back from its rows, with the
 * status and results it was stored with.
 */
class JobExecutionServicePersistenceTest {

    @Test
    void aJobNoLongerHeldIsRebuiltFromItsRows() throws Exception {
        // A fresh UUID makes the job name and keyword unique to this run.
        String run = UUID.randomUUID().toString();
        // The second task names a different server context, so the stored rows must carry per-task
        // settings and not just one shared context.
        String jobId = submitAndWait(USER, job("stored-" + run, "immediate", "kw-" + run,
                codeTask("first", "", "", "data a; run;"),
                codeTask("second", "<je:ServerContextName>NoSuchContext</je:ServerContextName>", "", "run;")));
        String statusWhileHeld = status(USER, jobId);
        String resultsWhileHeld = ok(USER, "<je:GetJobResults><je:JobId>" + jobId + "</je:JobId></je:GetJobResults>");

        JobExecutionServicePersistenceInterface store = TestServer.context()
                .getBean("jesPersistentStore", JobExecutionServicePersistenceInterface.class);
        // Dequeuing the held object forces the next lookup to come from the stored rows, which
        // assertNotSame confirms.
        SubmittedJobInterface held = store.getSubmittedJob(jobId);
        store.dequeue(held);
        assertNotSame(held, store.getSubmittedJob(jobId));

        // The status and results are compared as whole answer strings, status code included, so
        // any difference after the rebuild fails the test.
        assertEquals(statusWhileHeld, status(USER, jobId));
        assertEquals(resultsWhileHeld, ok(USER, "<je:GetJobResults><je:JobId>" + jobId + "</je:JobId></je:GetJobResults>"));
    }
}
