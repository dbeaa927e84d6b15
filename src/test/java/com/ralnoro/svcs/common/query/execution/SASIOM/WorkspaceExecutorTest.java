/*
 * Submits code through the execution service to a workspace server started in-process on a local
 * port, and checks the status and log in the response. Each test uses its own port. One has a
 * running server, one has none so the call fails, and in one the server holds a macro variable
 * that the embedded-process discovery reads back as the installed status.
 */
package com.ralnoro.svcs.common.query.execution.SASIOM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.metadata.services.DiscoverEPService;
import com.ralnoro.svcs.common.query.model.HadoopLibrefDto;
import com.ralnoro.svcs.common.query.model.SasDirectCommunicationDto;
import com.ralnoro.svcs.common.query.model.SasEPDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.server.TestServer;

import org.junit.jupiter.api.Test;

class WorkspaceExecutorTest {

    /**
     * Connection settings for a server on localhost at the given port, with a user name and no
     * password.
     */
    private static SasDirectCommunicationDto workspace(int port) {
        SasDirectCommunicationDto workspace = new SasDirectCommunicationDto();
        workspace.setHostName("localhost");
        workspace.setHostPort(port);
        workspace.setUserName("sasdemo");
        return workspace;
    }

    private static ExecServiceResponseDto submit(int port, String code) throws Exception {
        QueryExecutionWrapperDto request = new QueryExecutionWrapperDto();
        request.setCommunicationDto(workspace(port));
        request.setQueryText(code);
        // Results are not fetched, so the tests look only at the status and the log.
        request.setRetrieveResults(false);
        return TestServer.context().getBean("cqsExecutionService", ExecutionServiceInterface.class).executeCode(request);
    }

    @Test
    void codeIsSubmittedToTheWorkspaceServer() throws Exception {
        // Port 18591 is used only by this test. The response is expected to be OK, with both
        // submitted lines in the log.
        WorkspaceServer.start("localhost", 18591);

        ExecServiceResponseDto response = submit(18591, "data _null_;\nrun;");

        assertEquals("OK", response.getResponseStatusCode(), response.getErrorMessage());
        assertTrue(response.getLog().contains("data _null_;"), response.getLog());
        assertTrue(response.getLog().contains("run;"), response.getLog());
    }

    @Test
    void noServerNoExecution() throws Exception {
        // Nothing listens on 18592, so the service is expected to return QUERY_FAILED with the
        // host and port in the message instead of throwing.
        ExecServiceResponseDto response = submit(18592, "data _null_; run;");

        assertEquals("QUERY_FAILED", response.getResponseStatusCode());
        assertTrue(response.getErrorMessage().contains("No workspace server is running at localhost:18592"), response.getErrorMessage());
    }

    @Test
    void theEmbeddedProcessStatusIsTheServersMacroVariable() throws Exception {
        // The server is given SYSEPPING=1 before discovery, and the status is expected to report 1
        // as installed.
        WorkspaceServer.start("localhost", 18593).macroVariable("SYSEPPING", "1");
        HadoopLibrefDto hadoop = new HadoopLibrefDto();
        hadoop.setLibref("hdp");
        hadoop.setEngine("HADOOP");
        // The work unit carries only a libref. Discovery is expected to issue a libname statement
        // for it, which shows in the status log.
        WorkUnitDto workUnit = new WorkUnitDto.Builder(new Object[0]).hadoopLibref(hadoop).build();

        // The status is the first metadata object of the discovery result.
        SasEPDto status = (SasEPDto) TestServer.context().getBean("cqsEPDiscoverer", DiscoverEPService.class)
                .getEPStatus(workspace(18593), workUnit).getMetadataObjects().get(0);

        assertEquals(1, status.getEpInstalled());
        assertTrue(status.getLog().contains("libname hdp HADOOP"), status.getLog());
    }
}
