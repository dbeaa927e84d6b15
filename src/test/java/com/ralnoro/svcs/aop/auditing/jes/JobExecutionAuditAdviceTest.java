/*
 * A JDK dynamic proxy implements the job execution service: submitJob returns "job-17", and any
 * other method throws a JobException naming its first argument. An AspectJProxyFactory wraps it
 * with the submit and cancel audit advices from the context. The test calls the wrapped service
 * under a session id in SessionHolder and a signed-in user, then reads the audits by that session.
 * Both holders are cleared after each test.
 */
package com.ralnoro.svcs.aop.auditing.jes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.commons.holders.SessionHolder;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.audit.dao.SqlMapAuditDAO;
import com.ralnoro.svcs.jobexecution.client.JobException;
import com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface;
import com.ralnoro.svcs.jobexecution.client.impl.SASJob;
import com.ralnoro.svcs.server.TestServer;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The program's job execution audit advices on a job execution service (a service that accepts
 * submissions and refuses cancellations, so that no job runs on the workspace server): the caller's
 * submissions and failed cancellations are audited in the audit store.
 */
class JobExecutionAuditAdviceTest {

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
        SessionHolder.clear();
    }

    @Test
    void submissionAndFailedCancellationAreAudited() throws Exception {
        JobExecutionServiceInterface service = (JobExecutionServiceInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {JobExecutionServiceInterface.class}, (proxy, method, args) -> {
                    // Only the method name is checked, so cancelJob falls through to the throw,
                    // and "job-18" gives "No job job-18".
                    if (method.getName().equals("submitJob")) {
                        return "job-17";
                    }
                    throw new JobException("No job " + args[0]);
                });
        // Only calls through the proxy built here run the two advices. Calls made on the inner
        // service directly would not be audited.
        AspectJProxyFactory factory = new AspectJProxyFactory(service);
        factory.addAspect(TestServer.context().getBean(SuccessfulSubmitJobAuditAdvice.class));
        factory.addAspect(TestServer.context().getBean(FailedCancelJobAuditAdvice.class));
        JobExecutionServiceInterface audited = factory.getProxy();

        // A random session id makes findBySession return this test's audits alone.
        String session = "session-" + UUID.randomUUID();
        SessionHolder.set(session);
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken("ann", "pw", List.of()));
        audited.submitJob(new SASJob("nightly", "the nightly job"));
        // The JobException still reaches the caller after the failed-cancel advice has recorded
        // it.
        assertThrows(JobException.class, () -> audited.cancelJob("job-18"));

        List<AuditData> audits = TestServer.context().getBean(SqlMapAuditDAO.class).findBySession(session);
        assertEquals(2, audits.size());
        // The indexes assume findBySession returns the audits in call order, submit first.
        AuditData submit = audits.get(0);
        assertEquals("ann", submit.getUserId());
        assertEquals("Submit", submit.getActionType());
        // The object id is the value submitJob returned, not the job name. The name is recorded as
        // the "jobName" entry.
        assertEquals("job-17", submit.getObjectId());
        assertEquals("job", submit.getObjectType());
        assertTrue(submit.isActionSucceeded());
        assertEquals("jobName", submit.getAuditEntries().get(0).getPropertyName());
        assertEquals("nightly", submit.getAuditEntries().get(0).getNewValue());
        AuditData cancel = audits.get(1);
        assertEquals("Cancel", cancel.getActionType());
        assertEquals("job-18", cancel.getObjectId());
        assertFalse(cancel.isActionSucceeded());
        // The audit info holds the message of the exception thrown by the cancel.
        assertEquals("No job job-18", cancel.getAuditInfo());
    }
}
