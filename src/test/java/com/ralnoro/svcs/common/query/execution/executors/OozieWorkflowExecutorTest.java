/*
 * Runs one-action workflows through the execution service on an Oozie server started once for the
 * class. Each run writes a workflow.xml into a new temp directory and points the job configuration
 * at it. A shell action's output is expected in the log. A hive action is expected to end in a
 * killed job reported as QUERY_FAILED.
 */
package com.ralnoro.svcs.common.query.execution.executors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.OozieCommunicationDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import oozie.standin.OozieServer;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class OozieWorkflowExecutorTest {

    private static OozieServer oozie;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the server pick a free port. Its URL is read back with getUrl for each run.
        oozie = OozieServer.start(0);
    }

    @AfterAll
    static void stop() {
        oozie.stop();
    }

    private static ExecServiceResponseDto run(String action) throws Exception {
        Path app = Files.createTempDirectory("query-oozie");
        // The workflow goes from start to the one action, then to end on success or to the kill
        // node on error.
        Files.writeString(app.resolve("workflow.xml"), "<workflow-app xmlns=\"uri:oozie:workflow:0.5\" name=\"wf\">"
                + "<start to=\"step\"/><action name=\"step\">" + action + "<ok to=\"end\"/><error to=\"kill\"/></action>"
                + "<kill name=\"kill\"><message>step failed</message></kill><end name=\"end\"/></workflow-app>");
        OozieCommunicationDto communication = new OozieCommunicationDto();
        communication.setConnectionType("Oozie");
        communication.setOozieUrl(oozie.getUrl());
        Map<String, String> configuration = new LinkedHashMap<String, String>();
        // The application path names the directory holding workflow.xml, and LinkedHashMap keeps
        // the keys in insertion order.
        configuration.put("oozie.wf.application.path", app.toString());
        configuration.put("user.name", "sasdemo");
        communication.setJobConfiguration(configuration);
        QueryExecutionWrapperDto request = new QueryExecutionWrapperDto();
        request.setCommunicationDto(communication);
        request.setRetrieveResults(false);
        request.setHeartbeatInterval(20);
        return TestServer.context().getBean("cqsExecutionService", ExecutionServiceInterface.class).executeCode(request);
    }

    @Test
    void workflowRunsToItsEnd() throws Exception {
        ExecServiceResponseDto response = run("<shell xmlns=\"uri:oozie:shell-action:0.2\"><exec>echo</exec><argument>hello</argument></shell>");

        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        // The echoed argument is expected in the log.
        assertTrue(response.getLog().contains("hello"), response.getLog());
    }

    @Test
    void failedActionKillsTheJob() throws Exception {
        // This action is expected to fail on the server and be routed to the kill node, so the job
        // ends KILLED.
        ExecServiceResponseDto response = run("<hive xmlns=\"uri:oozie:hive-action:0.3\"><script>load.q</script></hive>");

        assertEquals("QUERY_FAILED", response.getResponseStatusCode());
        assertTrue(response.getErrorMessage().contains("KILLED"), response.getErrorMessage());
    }
}
