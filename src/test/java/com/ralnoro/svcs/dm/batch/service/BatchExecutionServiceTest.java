/*
 * Runs a one-model flow, built by BatchModelServiceTest.markFlow, through the execution service
 * and checks which callers see its execution. The flow is built before anyone signs in, then run
 * as one user and looked for as another. signOut clears the context after the test.
 */
package com.ralnoro.svcs.dm.batch.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.context.WebApplicationContext;

import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.server.TestServer;

/**
 * The execution service runs a flow to its end and lists it to the user who ran it, and to no one
 * else who asks for that user's executions without the administer capability.
 */
class BatchExecutionServiceTest {

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void aFlowRunsAndIsListedForItsUserOnly() throws Exception {
        WebApplicationContext context = TestServer.context();
        IBatchExecutionService service = context.getBean("batchExecutionService", IBatchExecutionService.class);
        Flow flow = BatchModelServiceTest.markFlow(context, "batchexecflow");

        signIn("batchrunner");
        // The status is already COMPLETED when executeFlow returns, so the job has run to its end
        // by then.
        JobStatusResponse response = service.executeFlow(flow, false, 0);
        assertEquals(BatchStatus.COMPLETED, response.getBatchStatus());
        // getExecutions lists the signed-in user's executions, so the id of the new execution must
        // be among them.
        List<JobExecution> mine = service.getExecutions();
        assertTrue(mine.stream().anyMatch(e -> e.getId().equals(response.getExecutionId())));
        assertEquals(BatchStatus.COMPLETED, service.getJobExecutionStatus(response.getExecutionId()));

        signIn("batchother");
        // For the second user, the same execution is missing from that user's own list, and asking
        // for the first user's status responses throws.
        assertTrue(service.getExecutions().stream().noneMatch(e -> e.getId().equals(response.getExecutionId())));
        assertThrows(BatchServiceException.class, () -> service.getJobStatusResponses(null, null, "batchrunner"));
    }

    /**
     * The token carries an empty authority list, so the caller is authenticated but holds no
     * granted authorities.
     */
    private static void signIn(String user) {
        SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, "pw", List.of()));
    }
}
