package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class JobExecutionServiceEndpointTest {

    static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice";
    static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    static final String PROFILE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

    @BeforeAll
    static void startWorkspaceServer() {
        // the workspace server of the execution queues' logical server (metadata/g01b-servers.xml)
        WorkspaceServer.start("localhost", 8591);
    }

    static String call(String user, String password, String body) throws Exception {
        String header = "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                + "<wsse:Username>" + user + "</wsse:Username><wsse:Password Type=\"" + PROFILE + "#PasswordText\">"
                + password + "</wsse:Password></wsse:UsernameToken></wsse:Security></soapenv:Header>";
        HttpResponse<String> response = TestServer.post("/services/JobExecutionService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:je=\"" + NS + "\">"
                        + header + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
        return response.statusCode() + " " + response.body();
    }

    static String value(String body, String element) {
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + ">([^<]*)</").matcher(body);
        assertTrue(m.find(), body);
        return m.group(1);
    }

    @Test
    void aSubmittedJobRunsItsCodeAndAnswersItsStatusAndResults() throws Exception {
        String submitted = call("svcsuser", "svcsuser-pw", "<je:SubmitJobAndWait><je:Job name=\"hello\">"
                + "<je:JobControl><je:Priority>normal</je:Priority><je:ExecutionType>immediate</je:ExecutionType></je:JobControl>"
                + "<je:JobTasks><je:SasCodeTask name=\"step1\"><je:TaskControl/><je:SourceCode><je:Line>data _null_; run;</je:Line></je:SourceCode></je:SasCodeTask></je:JobTasks>"
                + "</je:Job></je:SubmitJobAndWait>");
        assertTrue(submitted.startsWith("200"), submitted);
        String jobId = value(submitted, "JobId");

        String status = call("svcsuser", "svcsuser-pw", "<je:GetJobStatus><je:JobId>" + jobId + "</je:JobId></je:GetJobStatus>");
        assertTrue(status.startsWith("200"), status);
        System.out.println(status);
        String results = call("svcsuser", "svcsuser-pw", "<je:GetJobResults><je:JobId>" + jobId + "</je:JobId></je:GetJobResults>");
        System.out.println(results);
        assertTrue(results.startsWith("200"), results);
    }
}
