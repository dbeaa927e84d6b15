package com.ralnoro.svcs.common.query.execution.SASIOM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.SasDirectCommunicationDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

class WorkspaceExecutorTest {

    private static ExecServiceResponseDto submit(int port, String code) throws Exception {
        SasDirectCommunicationDto workspace = new SasDirectCommunicationDto();
        workspace.setHostName("localhost");
        workspace.setHostPort(port);
        workspace.setUserName("sasdemo");
        QueryExecutionWrapperDto request = new QueryExecutionWrapperDto();
        request.setCommunicationDto(workspace);
        request.setQueryText(code);
        request.setRetrieveResults(false);
        return TestServer.context().getBean("cqsExecutionService", ExecutionServiceInterface.class).executeCode(request);
    }

    @Test
    void codeIsSubmittedToTheWorkspaceServer() throws Exception {
        WorkspaceServer.start("localhost", 18591);

        ExecServiceResponseDto response = submit(18591, "data _null_;\nrun;");

        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        assertTrue(response.getLog().contains("data _null_;"), response.getLog());
        assertTrue(response.getLog().contains("run;"), response.getLog());
    }

    @Test
    void noServerNoExecution() throws Exception {
        ExecServiceResponseDto response = submit(18592, "data _null_; run;");

        assertEquals("QUERY_FAILED", response.getResponseStatusCode());
        assertTrue(response.getErrorMessage().contains("No workspace server is running at localhost:18592"), response.getErrorMessage());
    }
}
