/*
 * Drives the workspace service with SOAP envelopes posted to /services/WorkspaceService, and in
 * one test through the Flex AMF message broker. Each test opens a workspace with a signed-in call,
 * pulls the id of a sub-service out of the reply with a regular expression, and passes that id in
 * the next request, so every step depends on the one before it. Before any test runs, the class
 * waits for this server's workspace factory to appear in the service URL table and deletes entries
 * of other servers that no longer accept connections. One test sends no security header and
 * expects a fault.
 */
package com.ralnoro.svcs.workspace.endpoint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.services.config.dao.ServiceURL;
import com.ralnoro.framework.services.config.dao.ServiceURLDAO;
import com.ralnoro.svcs.cluster.httpinvoker.ServicePublisher;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.types.FlushLogResponse;
import com.ralnoro.svcs.workspace.client.types.FlushLogType;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.SubmitType;

import flex.messaging.io.SerializationContext;
import flex.messaging.io.amf.client.AMFConnection;
import flex.messaging.validators.ClassDeserializationValidator;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.math.BigInteger;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The workspace service over SOAP, as the services server serves it under /services: a caller
 * signed in with a username token opens a workspace on the workspace-server stand-in and works in
 * it through the stateful services the workspace hands out.
 */
public class WorkspaceServiceEndpointTest {

    /**
     * G and W are the namespaces bound to the g and w prefixes in every envelope; request wrappers
     * and ids use g, payload elements use w.
     */
    private static final String G = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice-generated";
    private static final String W = "http://www.ralnoro.com/xml/schema/sas-svcs/workspaceservice";
    /**
     * WSSE and TEXT are the WS-Security namespace and the plain-text password type that the
     * username token header uses.
     */
    private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";
    private static final String TEXT = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText";

    /**
     * Waits until this server has published its workspace factory, which the endpoints call; a
     * workspace factory that an ended test server left in the service URL table (it no longer
     * answers) is removed, since a client would wait for it to come back.
     */
    @BeforeAll
    public static void published() throws Exception {
        ServiceURLDAO dao = TestServer.context().getBean("com.ralnoro.svcs.serviceURLDAO", ServiceURLDAO.class);
        // Entries in the service URL table are keyed by the publisher's prefix followed by the
        // interface's class name.
        String key = ServicePublisher.SERVICE_PREFIX + WorkspaceFactoryServiceInterface.class.getName();
        // This server's own entry is recognised by its servlet context, built from the local host
        // address and the port the connector actually bound.
        String servletContext = "http://" + InetAddress.getLocalHost().getHostAddress() + ":"
                + TestServer.tomcat().getConnector().getLocalPort() + "/remote";
        // Polls 120 times, 500 ms apart, so it waits about 60 seconds before failing.
        for (int i = 0; i < 120; i++) {
            List<ServiceURL> urls = dao.getServiceURLsForKey(key);
            if (urls.stream().anyMatch(url -> servletContext.equals(url.getServletContext()))) {
                for (ServiceURL url : urls) {
                    // Only entries of other servers that refuse a TCP connection are deleted; this
                    // server's entry and reachable ones are kept.
                    if (!servletContext.equals(url.getServletContext()) && !answers(url.getServletContext())) {
                        dao.delete(url);
                    }
                }
                // The cleanup runs once, on the first poll that finds this server's entry, and
                // ends the wait.
                return;
            }
            Thread.sleep(500);
        }
        throw new AssertionError("The workspace factory was not published under " + servletContext);
    }

    /**
     * Tells whether a TCP connection to the URL's host and port opens within 2000 ms; nothing is
     * sent, and any IOException, a timeout included, counts as no answer.
     */
    private static boolean answers(String servletContext) {
        try (Socket socket = new Socket()) {
            URI uri = URI.create(servletContext);
            socket.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), 2000);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Wraps a payload in a SOAP 1.1 envelope that declares the soapenv, g and w prefixes; when
     * signedIn is true a WS-Security header with a plain-text username token is added, otherwise
     * the header is left out entirely.
     */
    private static HttpResponse<String> call(boolean signedIn, String payload) throws Exception {
        String header = signedIn ? "<soapenv:Header><wsse:Security xmlns:wsse=\"" + WSSE + "\"><wsse:UsernameToken>"
                + "<wsse:Username>svcsuser</wsse:Username><wsse:Password Type=\"" + TEXT + "\">svcsuser-pw</wsse:Password>"
                + "</wsse:UsernameToken></wsse:Security></soapenv:Header>" : "";
        return TestServer.post("/services/WorkspaceService", "text/xml;charset=UTF-8",
                "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:g=\"" + G
                        + "\" xmlns:w=\"" + W + "\">" + header + "<soapenv:Body>" + payload + "</soapenv:Body></soapenv:Envelope>");
    }

    /**
     * Asserts a 200 and returns the text of the first element whose name ends with the given name,
     * whatever its prefix or attributes: for FullPath and a reply holding
     * <ns2:FullPath>/x/reports</ns2:FullPath>, the match starts at FullPath, [^>]* takes nothing,
     * and the group is /x/reports.
     */
    private static String id(HttpResponse<String> response, String element) {
        assertEquals(200, response.statusCode(), response.body());
        Matcher m = Pattern.compile(element + "[^>]*>([^<]+)</").matcher(response.body());
        assertTrue(m.find(), response.body());
        return m.group(1);
    }

    /**
     * Opens a workspace with a signed-in factory call and returns its id, which the following
     * requests pass as WorkspaceServiceInterfaceId.
     */
    private static String newWorkspace() throws Exception {
        return id(call(true, "<g:NewWorkspaceWorkspaceFactoryServiceInterfaceRequest/>"), "WorkspaceServiceInterfaceId");
    }

    @Test
    void codeSubmittedInAWorkspaceIsReadBackFromItsLog() throws Exception {
        String workspace = newWorkspace();
        // The language service is requested with event listening on, and the events check at the
        // end of the test depends on it.
        String language = id(call(true, "<g:GetLanguageServiceWorkspaceServiceInterfaceRequest><g:WorkspaceServiceInterfaceId>"
                + workspace + "</g:WorkspaceServiceInterfaceId><w:LanguageServiceEventsProfile>"
                + "<w:ListeningForLanguageEvents>true</w:ListeningForLanguageEvents></w:LanguageServiceEventsProfile>"
                + "</g:GetLanguageServiceWorkspaceServiceInterfaceRequest>"), "LanguageServiceInterfaceId");

        HttpResponse<String> submit = call(true, "<g:SubmitLanguageServiceInterfaceRequest><g:LanguageServiceInterfaceId>" + language
                + "</g:LanguageServiceInterfaceId><w:Submit><w:SourceLine>data _null_; run;</w:SourceLine></w:Submit>"
                + "</g:SubmitLanguageServiceInterfaceRequest>");
        // The submit answers 202 rather than 200 and returns no log, so the log is read with a
        // separate flush call.
        assertEquals(202, submit.statusCode(), submit.body());

        // Asks for up to 1000 characters of log, and expects the submitted line echoed in the
        // LogBuffer.
        HttpResponse<String> log = call(true, "<g:FlushLogLanguageServiceInterfaceRequest><g:LanguageServiceInterfaceId>" + language
                + "</g:LanguageServiceInterfaceId><w:FlushLog><w:NumCharsRequested>1000</w:NumCharsRequested></w:FlushLog>"
                + "</g:FlushLogLanguageServiceInterfaceRequest>");
        assertEquals(200, log.statusCode(), log.body());
        assertTrue(log.body().contains("LogBuffer>data _null_; run;"), log.body());

        HttpResponse<String> events = call(true, "<g:GetLanguageEventsLanguageServiceInterfaceRequest><g:LanguageServiceInterfaceId>"
                + language + "</g:LanguageServiceInterfaceId></g:GetLanguageEventsLanguageServiceInterfaceRequest>");
        assertTrue(events.body().contains("SubmitComplete"), events.body());

        // The workspace is destroyed only if every earlier assertion passed; the other tests here
        // leave their workspaces open.
        HttpResponse<String> destroy = call(true, "<g:DestroyWorkspaceServiceInterfaceRequest><g:WorkspaceServiceInterfaceId>" + workspace
                + "</g:WorkspaceServiceInterfaceId></g:DestroyWorkspaceServiceInterfaceRequest>");
        assertEquals(200, destroy.statusCode(), destroy.body());
    }

    /** The Flex endpoints (the message broker's destinations) work in a workspace opened over SOAP. */
    @Test
    void codeSubmittedOverFlexInAWorkspaceIsReadBackFromItsLog() throws Exception {
        // The workspace is opened over SOAP and its id is passed to the Flex calls, so both
        // transports work on the same server-side workspace.
        String workspace = newWorkspace();
        AMFConnection amf = new AMFConnection();
        ClassDeserializationValidator answers = new ClassDeserializationValidator();
        // Only classes of the workspace client types package may be deserialized from the AMF
        // answers, and FlushLogResponse is one of them.
        answers.addAllowClassPattern("com\\.ralnoro\\.svcs\\.workspace\\.client\\.types\\..*");
        // the client reads the answers in this thread's serialization context
        SerializationContext.getSerializationContext().setDeserializationValidator(answers);
        // The Authorization header is added after connect and before any call, so each AMF request
        // that follows carries Basic credentials.
        amf.connect(TestServer.url("/messagebroker/amf"));
        amf.addHttpRequestHeader("Authorization", "Basic " + Base64.getEncoder().encodeToString("svcsuser:svcsuser-pw".getBytes()));
        try {
            // Each call names a destination and method as bean.method and passes the ids and
            // request types as arguments; getLanguageService returns the language service id as a
            // plain string.
            String language = (String) amf.call("workspaceServiceInterfaceFlexEndpoint.getLanguageService", workspace,
                    new LanguageServiceEventsProfileType());
            SubmitType submit = new SubmitType();
            submit.setSourceLine("data _null_; run;");
            amf.call("languageServiceInterfaceFlexEndpoint.submit", language, submit);
            FlushLogType flush = new FlushLogType();
            // The count is a BigInteger to match the generated type's field, whereas the SOAP form
            // sends it as element text.
            flush.setNumCharsRequested(BigInteger.valueOf(1000));
            FlushLogResponse log = (FlushLogResponse) amf.call("languageServiceInterfaceFlexEndpoint.flushLog", language, flush);
            assertTrue(log.getLogBuffer().contains("data _null_; run;"), log.getLogBuffer());
        } finally {
            amf.close();
            // Clearing the thread-local objects resets this thread's serialization context, the
            // validator set above included, so later code on this thread does not inherit it.
            SerializationContext.clearThreadLocalObjects();
        }
    }

    @Test
    void theFileServiceMakesAndListsTheCallersDirectories() throws Exception {
        String workspace = newWorkspace();
        // The file service id is wrapped in its element once, and that wrapper begins every file
        // request below.
        String files = id(call(true, "<g:GetFileServiceWorkspaceServiceInterfaceRequest><g:WorkspaceServiceInterfaceId>" + workspace
                + "</g:WorkspaceServiceInterfaceId></g:GetFileServiceWorkspaceServiceInterfaceRequest>"), "FileServiceInterfaceId");
        String fileService = "<g:FileServiceInterfaceId>" + files + "</g:FileServiceInterfaceId>";

        String made = id(call(true, "<g:MakeDirectoryFileServiceInterfaceRequest>" + fileService + "<w:MakeDirectory>"
                + "<w:ParentDirectory>.</w:ParentDirectory><w:DirectoryName>reports</w:DirectoryName></w:MakeDirectory>"
                + "</g:MakeDirectoryFileServiceInterfaceRequest>"), "FullPath");
        // The directory is made below the signed-in user's own directory, so its full path ends
        // with users, the user name and reports.
        assertTrue(made.endsWith("/users/svcsuser/reports"), made);

        HttpResponse<String> listed = call(true, "<g:ListFilesInUserRootFileServiceInterfaceRequest>" + fileService
                + "<w:ListFilesInUserRoot><w:Names>true</w:Names><w:TypeNames>true</w:TypeNames></w:ListFilesInUserRoot>"
                + "</g:ListFilesInUserRootFileServiceInterfaceRequest>");
        assertEquals(200, listed.statusCode(), listed.body());
        // (?s) lets .* run across line breaks, so the name and the Directory type may appear
        // anywhere after each other in the reply.
        assertTrue(listed.body().matches("(?s).*fileName>reports</.*typeName>Directory</.*"), listed.body());
        // only the fields the output control asks for
        assertTrue(!listed.body().contains("size>"), listed.body());

        HttpResponse<String> noPath = call(true, "<g:ListFilesInPathFileServiceInterfaceRequest>" + fileService
                + "<w:ListFilesInPath><w:Path></w:Path></w:ListFilesInPath></g:ListFilesInPathFileServiceInterfaceRequest>");
        // An empty Path is refused: the fault comes back as HTTP 500, the status SOAP 1.1 gives
        // faults, and carries the exception class and its message.
        assertEquals(500, noPath.statusCode());
        assertTrue(noPath.body().matches("(?s).*IllegalArgumentException.*You must supply a path.*"), noPath.body());
    }

    @Test
    void aWorkspaceOpenedByLogicalNameIsReconnectedAfterItsDisconnect() throws Exception {
        // This workspace is opened by logical server name, then disconnected with a 60000 ms
        // timeout, which returns a reconnect URI.
        String workspace = id(call(true, "<g:NewWorkspaceByLogicalNameWorkspaceFactoryServiceInterfaceRequest>"
                + "<w:NewWorkspaceByLogicalName>Platform Logical Workspace Server</w:NewWorkspaceByLogicalName>"
                + "</g:NewWorkspaceByLogicalNameWorkspaceFactoryServiceInterfaceRequest>"), "WorkspaceServiceInterfaceId");
        String uri = id(call(true, "<g:DisconnectWorkspaceServiceInterfaceRequest><g:WorkspaceServiceInterfaceId>" + workspace
                + "</g:WorkspaceServiceInterfaceId><w:DisconnectInfo><w:TimeoutMillis>60000</w:TimeoutMillis></w:DisconnectInfo>"
                + "</g:DisconnectWorkspaceServiceInterfaceRequest>"), "ReconnectURI");

        // Reconnecting with that URI yields a workspace id that must differ from the id of the
        // disconnected workspace.
        String reconnected = id(call(true, "<g:ReconnectWorkspaceFactoryServiceInterfaceRequest><w:ReconnectURI>" + uri
                + "</w:ReconnectURI></g:ReconnectWorkspaceFactoryServiceInterfaceRequest>"), "WorkspaceServiceInterfaceId");
        assertTrue(!reconnected.equals(workspace), reconnected);
    }

    @Test
    void theDataServiceAssignsALibrefWhoseDataSetsItMakesAndLists() throws Exception {
        String workspace = newWorkspace();
        // Data events are on and member events off, so the events reply should hold the library
        // assignment but no MemberCreate.
        String data = "<g:DataServiceInterfaceId>" + id(call(true, "<g:GetDataServiceWorkspaceServiceInterfaceRequest>"
                + "<g:WorkspaceServiceInterfaceId>" + workspace + "</g:WorkspaceServiceInterfaceId><w:DataServiceEventsProfile>"
                + "<w:ListeningForDataEvents>true</w:ListeningForDataEvents><w:ListeningForDataMemberEvents>false"
                + "</w:ListeningForDataMemberEvents></w:DataServiceEventsProfile></g:GetDataServiceWorkspaceServiceInterfaceRequest>"),
                "DataServiceInterfaceId") + "</g:DataServiceInterfaceId>";
        // Assigns libref wstest with the BASE engine at /data/wstest; the events report its name
        // upper-cased, as WSTEST.
        String libref = id(call(true, "<g:AssignLibrefDataServiceInterfaceRequest>" + data + "<w:AssignLibref>"
                + "<w:LibrefName>wstest</w:LibrefName><w:Engine>BASE</w:Engine><w:Path>/data/wstest</w:Path><w:Options></w:Options>"
                + "<w:ListeningForEvents>true</w:ListeningForEvents></w:AssignLibref></g:AssignLibrefDataServiceInterfaceRequest>"),
                "LibrefServiceInterfaceId");
        // A hex nanosecond suffix gives a new data set name on each run, since both data tests
        // assign the same libref and path.
        String member = "ds" + Long.toHexString(System.nanoTime());
        // Only the 200 and the presence of a result set viewer id are checked; the returned id is
        // not used.
        id(call(true, "<g:CreateDatasetLibrefServiceInterfaceRequest><g:LibrefServiceInterfaceId>" + libref
                + "</g:LibrefServiceInterfaceId><w:CreateDataset><w:DatasetName>" + member + "</w:DatasetName><w:Columns>"
                + "<w:Name>name</w:Name><w:Type>Character</w:Type><w:Length>20</w:Length></w:Columns></w:CreateDataset>"
                + "</g:CreateDatasetLibrefServiceInterfaceRequest>"), "ResultSetViewerInterfaceId");

        HttpResponse<String> listed = call(true, "<g:ListDatasetsLibrefServiceInterfaceRequest><g:LibrefServiceInterfaceId>"
                + libref + "</g:LibrefServiceInterfaceId></g:ListDatasetsLibrefServiceInterfaceRequest>");
        // Data set names come back upper-cased, so the member name is compared in upper case.
        assertTrue(listed.body().contains("DatasetName>" + member.toUpperCase() + "</"), listed.body());
        HttpResponse<String> events = call(true, "<g:GetDataEventsDataServiceInterfaceRequest>" + data
                + "</g:GetDataEventsDataServiceInterfaceRequest>");
        assertTrue(events.body().matches("(?s).*Type>LibraryAssign</.*LibrefName>WSTEST</.*"), events.body());
        assertTrue(!events.body().contains("MemberCreate"), events.body());
    }

    @Test
    void aMemberEventNamesTheDataSetItConcerns() throws Exception {
        String workspace = newWorkspace();
        // The reverse of the profile above: member events on and data events off, so the event to
        // look for is the one for the created data set.
        String data = "<g:DataServiceInterfaceId>" + id(call(true, "<g:GetDataServiceWorkspaceServiceInterfaceRequest>"
                + "<g:WorkspaceServiceInterfaceId>" + workspace + "</g:WorkspaceServiceInterfaceId><w:DataServiceEventsProfile>"
                + "<w:ListeningForDataEvents>false</w:ListeningForDataEvents><w:ListeningForDataMemberEvents>true"
                + "</w:ListeningForDataMemberEvents></w:DataServiceEventsProfile></g:GetDataServiceWorkspaceServiceInterfaceRequest>"),
                "DataServiceInterfaceId") + "</g:DataServiceInterfaceId>";
        String libref = id(call(true, "<g:AssignLibrefDataServiceInterfaceRequest>" + data + "<w:AssignLibref>"
                + "<w:LibrefName>wstest</w:LibrefName><w:Engine>BASE</w:Engine><w:Path>/data/wstest</w:Path><w:Options></w:Options>"
                + "<w:ListeningForEvents>true</w:ListeningForEvents></w:AssignLibref></g:AssignLibrefDataServiceInterfaceRequest>"),
                "LibrefServiceInterfaceId");
        String member = "ds" + Long.toHexString(System.nanoTime());
        id(call(true, "<g:CreateDatasetLibrefServiceInterfaceRequest><g:LibrefServiceInterfaceId>" + libref
                + "</g:LibrefServiceInterfaceId><w:CreateDataset><w:DatasetName>" + member + "</w:DatasetName><w:Columns>"
                + "<w:Name>name</w:Name><w:Type>Character</w:Type><w:Length>20</w:Length></w:Columns></w:CreateDataset>"
                + "</g:CreateDatasetLibrefServiceInterfaceRequest>"), "ResultSetViewerInterfaceId");

        HttpResponse<String> events = call(true, "<g:GetDataEventsDataServiceInterfaceRequest>" + data
                + "</g:GetDataEventsDataServiceInterfaceRequest>");
        // MemberCreate must appear before the member name in the reply, which ties the event to
        // this data set.
        assertTrue(events.body().matches("(?s).*Type>MemberCreate</.*MemberName>" + member.toUpperCase() + "</.*"), events.body());
    }

    @Test
    void aCallerWithoutIdentityGetsNoWorkspace() throws Exception {
        // Without the security header the factory call is made with no caller identity at all.
        HttpResponse<String> response = call(false, "<g:NewWorkspaceWorkspaceFactoryServiceInterfaceRequest/>");

        // The refusal comes back as a SOAP fault with HTTP 500, and its body names the missing
        // identity for the DefaultAuth domain.
        assertEquals(500, response.statusCode());
        assertTrue(response.body().contains("MissingIdentityForDomainInfo"), response.body());
        assertTrue(response.body().contains("DefaultAuth"), response.body());
    }
}
