/*
 * Runs a workspace's lifecycle through the factory client as a signed-in user, then reads the
 * audit rows it wrote with plain SQL. The highest audit id read before the calls is the lower
 * bound of the later query, so only rows from this run are seen. Those rows are further limited to
 * the user and to service object types, in id order.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.SubmitType;
import com.ralnoro.svcs.workspace.endpoint.WorkspaceServiceEndpointTest;

import java.util.List;

import javax.sql.DataSource;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The workspace audit advices on the program's workspace services: a workspace made, code
 * submitted in it and the workspace released through the factory's client are audited once each,
 * as the caller.
 */
class WorkspaceAuditAdviceTest {

    @AfterEach
    void signOut() {
        // Clears the identity set by the test so it does not carry over to other tests on the same
        // thread.
        SecurityContextHolder.clearContext();
    }

    @Test
    void eachWorkspaceCallIsAuditedOnce() throws Exception {
        WorkspaceServiceEndpointTest.published();
        JdbcTemplate jdbc = new JdbcTemplate(TestServer.context().getBean("dataSource", DataSource.class));
        // COALESCE turns an empty table into 0, so every later row has an id above the bound.
        long before = jdbc.queryForObject("SELECT COALESCE(MAX(AUDIT_ID), 0) FROM AUDIT", Long.class);

        // The identity must be set before the workspace is made, because the query below only
        // counts rows whose USER_ID is this name.
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("svcsuser", "svcsuser-pw", "ROLE_USER"));
        WorkspaceServiceInterface workspace = TestServer.context()
                .getBean("workspaceFactoryServiceClient", WorkspaceFactoryServiceInterface.class).newWorkspace();
        SubmitType submit = new SubmitType();
        submit.setSourceLine("data _null_; run;");
        workspace.getLanguageService(new LanguageServiceEventsProfileType()).submit(submit);
        workspace.destroy();

        List<String> audits = jdbc.queryForList("SELECT ACTION_TYPE_CD || ' ' || OBJECT_TYPE_CD FROM AUDIT"
                + " WHERE AUDIT_ID > ? AND USER_ID = 'svcsuser' AND OBJECT_TYPE_CD LIKE 'sas.svcs.%Service' ORDER BY AUDIT_ID",
                String.class, before);
        // Expected rows: a create for the workspace, a create when the language service is
        // obtained, an execute for the submit, and a release on destroy.
        assertEquals(List.of("Create sas.svcs.workspaceService", "Create sas.svcs.languageService",
                "Execute sas.svcs.languageService", "Release sas.svcs.workspaceService"), audits);
    }
}
