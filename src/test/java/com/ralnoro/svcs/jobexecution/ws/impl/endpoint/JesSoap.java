/*
 * Builds and posts job execution SOAP requests from strings and pulls element values back out of
 * the answers. call wraps a body in an envelope with the je and gen namespaces and an optional
 * username token, and returns the status code and body joined by a space. ok and fault assert on
 * that prefix. value and values extract element text with a regular expression. job and codeTask
 * assemble the request XML, and submitAndWait and status are the shortest common calls built on
 * top of them.
 */
package com.ralnoro.svcs.jobexecution.ws.impl.endpoint;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.server.TestServer;

import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Calls of the job execution service's SOAP endpoints, signed in with a username token.
 */
public final class JesSoap {

    /**
     * The je prefix's namespace. The gen prefix uses this namespace with "-generated" appended.
     */
    public static final String NS = "http://www.ralnoro.com/xml/schema/sas-svcs/jobexecutionservice";
    public static final String GENERATED = NS + "-generated";
    private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private static final String PROFILE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0";

    /**
     * Sign-in names for requests. The password is always derived from the name.
     */
    public static final String USER = "svcsuser";
    public static final String ADMIN = "jesadmin";

    private JesSoap() {
    }

    /** The answer (status code and body) to the body, sent by the user (null: no username token). */
    public static String call(String user, String body) throws Exception {
        // A null user sends no header at all. Otherwise the token's password is the user name
        // followed by "-pw", sent as plain text.
        String header = (null == user) ? "" : "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                + "<wsse:Username>" + user + "</wsse:Username><wsse:Password Type=\"" + PROFILE + "#PasswordText\">"
                + user + "-pw</wsse:Password></wsse:UsernameToken></wsse:Security></soapenv:Header>";
        HttpResponse<String> response = TestServer.post("/services/JobExecutionService", "text/xml",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\""
                        + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:je=\"" + NS + "\" xmlns:gen=\"" + GENERATED + "\">"
                        + header + "<soapenv:Body>" + body + "</soapenv:Body></soapenv:Envelope>");
        // The status code comes first, so ok can check for the "200 " prefix and fault for "500 ".
        return response.statusCode() + " " + response.body();
    }

    /** The body of a successful answer. */
    public static String ok(String user, String body) throws Exception {
        String answer = call(user, body);
        assertTrue(answer.startsWith("200 "), answer);
        return answer;
    }

    /** The message of the fault of the answer, whose detail is the exception type. */
    public static String fault(String user, String body, String exceptionType) throws Exception {
        String answer = call(user, body);
        // The exception type must be followed by a space in the answer, so a type name that is
        // only a prefix of another does not match.
        assertTrue(answer.startsWith("500 ") && answer.contains(exceptionType + " "), answer);
        // The first Message element of the fault is returned.
        return value(answer, "Message");
    }

    public static String value(String body, String element) {
        List<String> values = values(body, element);
        // Fails with the element name and the whole body, instead of returning null, when the
        // element is missing.
        assertTrue(!values.isEmpty(), element + " in " + body);
        return values.get(0);
    }

    public static List<String> values(String body, String element) {
        // Matches the element with or without a namespace prefix and captures text up to the next
        // tag. An element that holds child elements captures nothing, and the element name is
        // inserted into the pattern as given. For example, JobId in "<je:JobId>42</je:JobId>"
        // yields "42".
        Matcher m = Pattern.compile("<(?:\\w+:)?" + element + ">([^<]*)</").matcher(body);
        List<String> values = new ArrayList<String>();
        while (m.find()) {
            values.add(m.group(1));
        }
        return values;
    }

    /** A job of code tasks: each task is a name and its lines of code. */
    public static String job(String name, String executionType, String keyword, String... tasks) {
        // The job name goes into an attribute as given, with no escaping.
        StringBuilder job = new StringBuilder("<je:Job name=\"" + name + "\">");
        // A null keyword leaves out the Keywords element entirely.
        if (null != keyword) {
            job.append("<je:Keywords><je:Keyword>").append(keyword).append("</je:Keyword></je:Keywords>");
        }
        // The priority is always normal, and the caller chooses only the execution type.
        job.append("<je:JobControl><je:Priority>normal</je:Priority><je:ExecutionType>").append(executionType)
           .append("</je:ExecutionType></je:JobControl><je:JobTasks>");
        for (String task : tasks) {
            job.append(task);
        }
        return job.append("</je:JobTasks></je:Job>").toString();
    }

    /** A code task: its controls, its program's inputs and outputs (may be empty), its lines of code. */
    public static String codeTask(String name, String taskControl, String taskProgram, String... lines) {
        // The task control and program fragments are inserted as raw XML, and an empty string
        // leaves the control element empty and adds no program.
        StringBuilder task = new StringBuilder("<je:SasCodeTask name=\"" + name + "\"><je:TaskControl>" + taskControl + "</je:TaskControl>");
        task.append(taskProgram);
        task.append("<je:SourceCode>");
        for (String line : lines) {
            // Each argument becomes its own Line element, in order.
            task.append("<je:Line>").append(line).append("</je:Line>");
        }
        return task.append("</je:SourceCode></je:SasCodeTask>").toString();
    }

    public static String submitAndWait(String user, String job) throws Exception {
        // Returns the first JobId in the successful answer to a synchronous submit.
        return value(ok(user, "<je:SubmitJobAndWait>" + job + "</je:SubmitJobAndWait>"), "JobId");
    }

    public static String status(String user, String jobId) throws Exception {
        return ok(user, "<je:GetJobStatus><je:JobId>" + jobId + "</je:JobId></je:GetJobStatus>");
    }
}
