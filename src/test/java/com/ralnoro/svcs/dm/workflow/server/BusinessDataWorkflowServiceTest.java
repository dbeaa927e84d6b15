/*
 * Starts an approval workflow through the engine of the /businessdata context and follows it
 * through the workflow service as different users sign in. as sets the current user and signOut
 * clears it after the test. The checks walk the potential owners' notifications before and after
 * one of them claims the review step.
 */
package com.ralnoro.svcs.dm.workflow.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.workflow.client.IBusinessDataWorkflowService;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowTask;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.workflow.framework.client.TaskDataMap;
import com.ralnoro.workflow.framework.client.WorkflowEngine;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The glossary's workflows (129's workflow service over the workflow engine): a started approval
 * waits on the work lists of its step's potential owners until one of them claims the step.
 */
class BusinessDataWorkflowServiceTest {

    /**
     * The tag that selects the glossary's workflow definitions and notifications.
     */
    private static final String[] TAGS = { "BusinessData" };

    /** Signs the user in (the sign-in stand-in's users, whose password is the name with "-pw"). */
    private static void as(String user) {
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken(user, user + "-pw", Collections.emptyList()));
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void aStartedApprovalWaitsOnItsPotentialOwnersUntilOneClaimsIt() throws Exception {
        IBusinessDataWorkflowService workflows = TestServer.context("/businessdata").getBean(IBusinessDataWorkflowService.class);
        WorkflowEngine engine = TestServer.context("/businessdata").getBean(WorkflowEngine.class);
        assertEquals("Approve a term", workflows.getDefinitionInfos(TAGS, 0)[0].label);

        as("sasdemo");
        String approval = engine.createWorkflow("TermApproval", "Approve Revenue");
        engine.start(approval, new TaskDataMap());
        WorkflowTask review = workflows.getCurrentTasks(new int[] { 11 }, new String[] { approval })[0];
        assertEquals("Review the term", review.label);
        // The starting user may claim the review step but does not own it yet.
        assertTrue(review.isPotentialOwner && !review.isActualOwner);

        as("svcsuser");
        // A potential owner other than the starter sees the approval among notifications, while an
        // account outside the owners does not.
        assertTrue(Arrays.asList(workflows.getNotificationWorkflowIDs(TAGS, 0)).contains(approval));
        as("sasadm");
        assertFalse(Arrays.asList(workflows.getNotificationWorkflowIDs(TAGS, 0)).contains(approval));

        as("sasdemo");
        // Claiming returns the task with the claimer as actual owner, which takes the approval off
        // the other owners' notifications but keeps it on the claimer's.
        assertTrue(workflows.claim(new String[] { review.id })[0].isActualOwner);
        as("svcsuser");
        assertFalse(Arrays.asList(workflows.getNotificationWorkflowIDs(TAGS, 0)).contains(approval));
        as("sasdemo");
        assertTrue(Arrays.asList(workflows.getNotificationWorkflowIDs(TAGS, 0)).contains(approval));
    }
}
