/*
 * Exercises the job monitor REST API against the running test server with plain java.net.http
 * requests and Jackson trees. One test records two runs of a job, steps under a run, messages and
 * a two-block log with PUT, reads them back with GET, then deletes the runs; the other checks the
 * status codes of bad requests. The job path is a fresh UUID per run, so both PUTs land on a job
 * no earlier run created.
 */
package com.ralnoro.svcs.jobmonitor.rest;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.ralnoro.svcs.server.TestServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.UUID;

import org.junit.jupiter.api.Test;

/**
 * The job monitor over HTTP, from the program's start: job runs, step runs, messages and log blocks
 * recorded with PUT and read back with GET.
 */
class JobMonitorRestTest {

    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Sends one request and returns the response whatever its status; a new HttpClient is built
     * for each call and no connection or state is kept between calls.
     */
    private static HttpResponse<String> send(String method, String path, String body) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(TestServer.url(path)))
                .header("Accept", "application/json");
        // A null body sends a request with no body and no Content-Type header; any other body is
        // sent as JSON text.
        if (body == null) {
            request.method(method, HttpRequest.BodyPublishers.noBody());
        } else {
            request.header("Content-Type", "application/json").method(method, HttpRequest.BodyPublishers.ofString(body));
        }
        return HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * Records one run of the job at the given path, asserting 200 before parsing, so every caller
     * gets the stored run back as JSON with its ids and derived values.
     */
    private static JsonNode putJobExecution(String path, String start, String end, String status) throws Exception {
        HttpResponse<String> response = send("PUT", "/jobexecutions", "{\"jobName\":\"load\",\"jobPath\":\"" + path
                + "\",\"platform\":\"test\",\"jobType\":\"DataJob\",\"deployedDate\":1000,\"status\":\"" + status
                + "\",\"startDate\":" + start + ",\"endDate\":" + end + "}");
        assertEquals(200, response.statusCode(), response.body());
        return JSON.readTree(response.body());
    }

    @Test
    void jobRunsStepsMessagesAndLogs() throws Exception {
        String path = "/jobs/" + UUID.randomUUID();
        // Both runs share a path, so the second PUT joins the first one's job and gets the same
        // jobID with a new executionID.
        JsonNode first = putJobExecution(path, "10000", "12000", "Success");
        JsonNode second = putJobExecution(path, "20000", "23000", "Error");
        int jobID = first.get("jobID").asInt();
        assertEquals(jobID, second.get("jobID").asInt());
        // Elapsed time is derived from the dates: 12000 - 10000 = 2000 for the first run.
        assertEquals(2000, first.get("elapsedTime").asLong());
        int executionID = second.get("executionID").asInt();

        JsonNode runs = JSON.readTree(send("GET", "/jobexecutions?jobID=" + jobID, null).body()).get("jobExecutions");
        assertEquals(2, runs.size());
        // The second run comes first in the list, so runs are listed newest first.
        assertEquals(executionID, runs.get(0).get("executionID").asInt());
        // The longest run is the second one, 23000 - 20000 = 3000, ahead of the first one's 2000.
        assertEquals(3000, JSON.readTree(send("GET", "/jobexecutions/maxelapsedtime?jobID=" + jobID, null).body()).get("value").asLong());
        assertEquals(executionID, JSON.readTree(send("GET", "/jobexecutions/mostrecent?jobID=" + jobID, null).body()).get("executionID").asInt());

        // a step run under the job run, and a child step under it
        HttpResponse<String> step = send("PUT", "/stepexecutions", "{\"jobID\":" + jobID + ",\"executionID\":" + executionID
                + ",\"deployedVersion\":1,\"stepNodeID\":\"n1\",\"stepName\":\"read\",\"status\":\"Success\"}");
        assertEquals(200, step.statusCode(), step.body());
        // The step's id returned here becomes the parent of the next step through
        // parentStepExecutionID.
        int parentID = JSON.readTree(step.body()).get("stepExecutionID").asInt();
        HttpResponse<String> child = send("PUT", "/stepexecutions", "{\"jobID\":" + jobID + ",\"executionID\":" + executionID
                + ",\"deployedVersion\":1,\"stepNodeID\":\"n2\",\"stepName\":\"sort\",\"parentStepExecutionID\":" + parentID + "}");
        int childID = JSON.readTree(child.body()).get("stepExecutionID").asInt();
        // The parent has exactly one descendant, the child step, and the child's first ancestor is
        // the parent.
        JsonNode descendants = JSON.readTree(send("GET", "/stepexecutions/" + parentID + "/descendants", null).body()).get("stepExecutions");
        assertEquals(1, descendants.size());
        assertEquals(childID, descendants.get(0).get("stepExecutionID").asInt());
        assertEquals(parentID, JSON.readTree(send("GET", "/stepexecutions/" + childID + "/ancestors", null).body())
                .get("stepExecutions").get(0).get("stepExecutionID").asInt());

        // messages: a job-level one and one of the child step; deep reads both
        assertEquals(200, send("PUT", "/jobexecutions/" + executionID + "/messages", "{\"messages\":[{\"executionID\":"
                + executionID + ",\"index\":0,\"text\":\"started\"}]}").statusCode());
        assertEquals(200, send("PUT", "/stepexecutions/" + childID + "/messages", "{\"messages\":[{\"executionID\":"
                + executionID + ",\"stepExecutionID\":" + childID + ",\"index\":0,\"text\":\"sorted\"}]}").statusCode());
        // A plain read returns only the job-level message; deep=true adds the one recorded on the
        // child step, giving two.
        assertEquals(1, JSON.readTree(send("GET", "/jobexecutions/" + executionID + "/messages", null).body()).get("messages").size());
        assertEquals(2, JSON.readTree(send("GET", "/jobexecutions/" + executionID + "/messages?deep=true", null).body()).get("messages").size());
        // The message's executionID differs from the run in the path, and the service rejects it
        // with 400.
        assertEquals(400, send("PUT", "/jobexecutions/" + executionID + "/messages", "{\"messages\":[{\"executionID\":"
                + (executionID + 1) + ",\"index\":1,\"text\":\"x\"}]}").statusCode());

        // a log in two blocks, read across them
        send("PUT", "/joblogs", "{\"jobID\":" + jobID + ",\"executionID\":" + executionID
                + ",\"blockIndex\":0,\"startLineNumber\":1,\"lineCount\":2,\"text\":\"one\\ntwo\\n\"}");
        send("PUT", "/joblogs", "{\"jobID\":" + jobID + ",\"executionID\":" + executionID
                + ",\"blockIndex\":1,\"startLineNumber\":3,\"lineCount\":2,\"text\":\"three\\nfour\\n\"}");
        JsonNode lines = JSON.readTree(send("GET", "/joblogs?executionID=" + executionID + "&start=2&limit=2", null).body());
        assertEquals("two\nthree\n", lines.get("text").asText());
        assertEquals(2, lines.get("lineCount").asInt());
        assertEquals("three\nfour\n", JSON.readTree(send("GET", "/joblogs?executionID=" + executionID + "&start=3", null).body())
                .get("text").asText());

        // deleting the last run but one keeps the job; deleting its last run removes the job
        assertEquals(200, send("DELETE", "/jobexecutions/" + first.get("executionID").asInt(), null).statusCode());
        assertEquals(200, send("DELETE", "/jobexecutions/" + executionID, null).statusCode());
        assertEquals(404, send("GET", "/jobexecutions/mostrecent?jobID=" + jobID, null).statusCode());
    }

    @Test
    void failuresAnswerWithTheirStatus() throws Exception {
        // A large id the test expects no run to have, answered with 404.
        assertEquals(404, send("GET", "/jobexecutions/2147483000", null).statusCode());
        // A DELETE without a run id in the path answers 400.
        assertEquals(400, send("DELETE", "/jobexecutions", null).statusCode());
        // A negative start answers 416, not 400.
        assertEquals(416, send("GET", "/jobexecutions?start=-1", null).statusCode());
        // Asking for a log by blockIndex together with a line limit is rejected with 400.
        assertTrue(send("GET", "/joblogs?executionID=1&blockIndex=0&limit=5", null).statusCode() == 400);
    }
}
