/*
 * Stand-in for the DM server: the data management server that the client services of 164 call over
 * SOAP. It runs no job language. It is a plain HTTP endpoint on this machine that answers the
 * payloads of the archserver namespace those services send (read and written with 164's soap wire
 * types) and keeps in memory what it is told:
 * - the objects posted to it (data jobs, process jobs, process services, profile jobs, ...), by
 *   type and name: listed, fetched and deleted;
 * - the loaded processes of data jobs: preloaded and unloaded;
 * - account permissions: a DENY for the signed-in user refuses that command.
 * It has no licence to check the caller's licence hash against, so it refuses every request that
 * carries one (Reserved1: running data jobs, process jobs, streamed process jobs, profile jobs and
 * process services, and asking for their parameters): the job is not licensed. So no job runs on it,
 * and its job history, job logs and job states hold none. Every request needs HTTP basic
 * authentication of a configured user; an error is a SOAP fault.
 *
 * Settings (start(port, settings), or main: port key=value ...): users=name:password,...;
 * version and product.version (major.minor.revision); build; libraries, datapacks (comma lists);
 * repositories (name:type:version,...); authserver.
 */
package com.ralnoro.dmserver;

import com.ralnoro.svcs.dmserver.server.soap.AccessValue;
import com.ralnoro.svcs.dmserver.server.soap.CmdPermBit;
import com.ralnoro.svcs.dmserver.server.soap.CmdPermElement;
import com.ralnoro.svcs.dmserver.server.soap.DisAccount;
import com.ralnoro.svcs.dmserver.server.soap.GetArchitectServicePreloadResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetArchitectServiceUnloadResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetDeleteAccountResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetDeleteObjectResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetObjFileResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetObjectListResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetPostObjectResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetServerVersionResponseType;
import com.ralnoro.svcs.dmserver.server.soap.GetSetPermissionsResponseType;
import com.ralnoro.svcs.dmserver.server.soap.ObjectDefinition;
import com.ralnoro.svcs.dmserver.server.soap.ObjectFactory;
import com.ralnoro.svcs.dmserver.server.soap.ObjectType;
import com.ralnoro.svcs.dmserver.server.soap.PreloadServiceDefinition;
import com.ralnoro.svcs.dmserver.server.soap.RepositoryInfo;
import com.ralnoro.svcs.dmserver.server.soap.SendArchitectServicePreloadRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendArchitectServiceUnloadRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendDeleteAccountRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendDeleteJobLogRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendDeleteObjectRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendExecutingJobInfoRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendJobLogRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendObjFileRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendPostObjectRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendSetPermissionsRequestType;
import com.ralnoro.svcs.dmserver.server.soap.SendTerminateJobRequestType;
import com.ralnoro.svcs.dmserver.server.soap.UnloadServiceDefinition;
import com.ralnoro.svcs.dmserver.server.util.ConversionUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPConstants;
import javax.xml.soap.SOAPMessage;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public final class DMServer implements HttpHandler
{
    private final Properties settings;
    private final Map<String, String> users = new HashMap<String, String>();
    private final Date started = new Date();
    private final ObjectFactory factory = new ObjectFactory();
    private final JAXBContext jaxb;
    private final MessageFactory messages;
    private HttpServer http;
    private ExecutorService threads;

    private final Map<String, Obj> objects = new TreeMap<String, Obj>();
    private final Map<Integer, String> processes = new TreeMap<Integer, String>();
    private final Map<String, Map<CmdPermBit, AccessValue>> accounts = new HashMap<String, Map<CmdPermBit, AccessValue>>();
    private int nextProcess = 1;

    /** An object posted to the server. */
    private static final class Obj
    {
        ObjectType type;
        String name;
        byte[] data;
    }

    /** An error that the server answers with a SOAP fault. */
    private static final class Fault extends Exception
    {
        private static final long serialVersionUID = 1L;

        Fault(String message)
        {
            super(message);
        }
    }

    private DMServer(Properties settings) throws Exception
    {
        this.settings = settings;
        for (String user : list("users"))
        {
            int colon = user.indexOf(':');
            users.put(user.substring(0, colon), user.substring(colon + 1));
        }
        jaxb = JAXBContext.newInstance(ObjectFactory.class);
        messages = MessageFactory.newInstance();
    }

    /** Starts a server on this machine's port (0: a free one). */
    public static DMServer start(int port, Properties settings) throws Exception
    {
        DMServer server = new DMServer(settings);
        server.http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.threads = Executors.newCachedThreadPool();
        server.http.setExecutor(server.threads);
        server.http.createContext("/", server);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception
    {
        Properties settings = new Properties();
        for (String arg : Arrays.copyOfRange(args, 1, args.length))
        {
            settings.setProperty(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
        }
        System.out.println("DM server stand-in at " + start(Integer.parseInt(args[0]), settings).getUrl());
    }

    public URL getUrl() throws IOException
    {
        return new URL("http", "localhost", http.getAddress().getPort(), "/");
    }

    public void stop()
    {
        http.stop(0);
        threads.shutdown();
    }

    // ---- HTTP and SOAP

    @Override
    public void handle(HttpExchange exchange) throws IOException
    {
        try
        {
            byte[] body = exchange.getRequestBody().readAllBytes();
            String user = signIn(exchange.getRequestHeaders().getFirst("Authorization"));
            if (user == null)
            {
                exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"DMServer\"");
                exchange.sendResponseHeaders(401, -1);
                return;
            }
            MimeHeaders headers = new MimeHeaders();
            headers.addHeader("Content-Type", exchange.getRequestHeaders().getFirst("Content-Type"));
            SOAPMessage request = messages.createMessage(headers, new ByteArrayInputStream(body));
            Node payload = request.getSOAPBody().getFirstChild();
            while (payload != null && payload.getNodeType() != Node.ELEMENT_NODE)
            {
                payload = payload.getNextSibling();
            }
            JAXBElement<?> element = (JAXBElement<?>) jaxb.createUnmarshaller().unmarshal(payload);

            SOAPMessage response = messages.createMessage();
            int status = 200;
            try
            {
                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
                jaxb.createMarshaller().marshal(answer(user, element), document);
                response.getSOAPBody().addDocument(document);
            }
            catch (Fault fault)
            {
                response.getSOAPBody().addFault(new QName(SOAPConstants.URI_NS_SOAP_1_1_ENVELOPE, "Server"), fault.getMessage());
                status = 500;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            response.writeTo(out);
            exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
            exchange.sendResponseHeaders(status, out.size());
            try (OutputStream stream = exchange.getResponseBody())
            {
                out.writeTo(stream);
            }
        }
        catch (Exception e)
        {
            if (exchange.getResponseCode() == -1)
            {
                exchange.sendResponseHeaders(500, -1);
            }
        }
        finally
        {
            exchange.close();
        }
    }

    /** The user that the basic authentication header signs in, or null. */
    private String signIn(String authorization)
    {
        if (authorization == null || !authorization.startsWith("Basic "))
        {
            return null;
        }
        String pair = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        String user = pair.substring(0, Math.max(colon, 0));
        return colon > 0 && pair.substring(colon + 1).equals(users.get(user)) ? user : null;
    }

    private synchronized JAXBElement<?> answer(String user, JAXBElement<?> request) throws Fault
    {
        Object value = request.getValue();
        switch (request.getName().getLocalPart())
        {
            case "GetServerVersionRequest":
                return factory.createGetServerVersionResponse(serverVersion());
            case "SendSetPermissionsRequest":
                return factory.createGetSetPermissionsResponse(setPermissions(((SendSetPermissionsRequestType) value).getAccount()));
            case "SendDeleteAccountRequest":
                return factory.createGetDeleteAccountResponse(deleteAccount(((SendDeleteAccountRequestType) value).getAccount()));
            case "SendPostObjectRequest":
                return factory.createGetPostObjectResponse(post(user, (SendPostObjectRequestType) value));
            case "SendObjFileRequest":
                return factory.createGetObjFileResponse(objFile(((SendObjFileRequestType) value).getObject()));
            case "SendDeleteObjectRequest":
                return factory.createGetDeleteObjectResponse(delete(user, ((SendDeleteObjectRequestType) value).getJob()));
            case "SendObjectListRequest":
                return factory.createGetObjectListResponse(list(user, (ObjectType) value));
            // the jobs and services whose requests carry the caller's licence hash (Reserved1): the
            // stand-in has no licence to check a hash against, so it refuses them all
            case "SendArchitectServiceRequest":
            case "SendArchitectServiceParamRequest":
            case "SendArchSvcVariablesRequest":
            case "SendWorkFlowServiceRequest":
            case "SendWorkFlowJobParamsRequest":
            case "SendRunArchitectJobRequest":
            case "SendRunProfileJobRequest":
                throw new Fault("The job is not licensed: " + request.getName().getLocalPart() + " is refused");
            case "SendArchitectServicePreloadRequest":
                return factory.createGetArchitectServicePreloadResponse(preload((SendArchitectServicePreloadRequestType) value));
            case "SendArchitectServiceUnloadRequest":
                return factory.createGetArchitectServiceUnloadResponse(unload((SendArchitectServiceUnloadRequestType) value));
            case "SendJobStatusRequest":
                return factory.createGetJobStatusResponse(factory.createGetJobStatusResponseType());
            case "SendJobStatus2Request":
                return factory.createGetJobStatus2Response(factory.createGetJobStatus2ResponseType());
            // no job runs here (above), so the history holds none and no job is found by its id
            case "SendJobLogRequest":
                throw new Fault("No job " + ((SendJobLogRequestType) value).getJobId());
            case "SendDeleteJobLogRequest":
                throw new Fault("No job " + ((SendDeleteJobLogRequestType) value).getJobId());
            case "SendTerminateJobRequest":
                throw new Fault("No job " + ((SendTerminateJobRequestType) value).getJobId());
            case "SendExecutingJobInfoRequest":
                throw new Fault("No job " + ((SendExecutingJobInfoRequestType) value).getJobId());
            default:
                throw new Fault("Unsupported request " + request.getName().getLocalPart());
        }
    }

    // ---- server information and accounts

    private GetServerVersionResponseType serverVersion()
    {
        GetServerVersionResponseType response = factory.createGetServerVersionResponseType();
        int[] version = version("version");
        response.setFullVersionStr(settings.getProperty("version"));
        response.setMajorVersionInt(version[0]);
        response.setMinorVersionInt(version[1]);
        response.setRevisionVersionInt(version[2]);
        response.setBuildNumberInt(Integer.parseInt(settings.getProperty("build", "0")));
        int[] product = version("product.version");
        response.setFullProductVersion(settings.getProperty("product.version"));
        response.setMajorProductVersion(product[0]);
        response.setMinorProductVersion(product[1]);
        response.setRevisionProductVersion(product[2]);
        response.getLibraryVersion().addAll(list("libraries"));
        response.getDatabaseVersion().addAll(list("datapacks"));
        for (String repository : list("repositories"))
        {
            String[] parts = repository.split(":");
            RepositoryInfo info = factory.createRepositoryInfo();
            info.setName(parts[0]);
            info.setUuid(UUID.nameUUIDFromBytes(parts[0].getBytes(StandardCharsets.UTF_8)).toString());
            info.setType(parts[1]);
            info.setVersion(Integer.parseInt(parts[2]));
            response.getReposInfo().add(info);
        }
        response.setAuthSvrConn(settings.getProperty("authserver"));
        Date now = new Date();
        response.setStartupDateTime(ConversionUtil.asServerDateTime(started));
        response.setCurrentDateTime(ConversionUtil.asServerDateTime(now));
        response.setMinutesFromGmt(TimeZone.getDefault().getOffset(now.getTime()) / 60000);
        return response;
    }

    private GetSetPermissionsResponseType setPermissions(DisAccount account)
    {
        Map<CmdPermBit, AccessValue> permissions = accounts.computeIfAbsent(account.getAccType() + ":" + account.getAccId(),
                key -> new HashMap<CmdPermBit, AccessValue>());
        for (CmdPermElement permission : account.getPerms())
        {
            if (permission.getBitVal() == AccessValue.INHERIT)
            {
                permissions.remove(permission.getPermBit());
            }
            else
            {
                permissions.put(permission.getPermBit(), permission.getBitVal());
            }
        }
        GetSetPermissionsResponseType response = factory.createGetSetPermissionsResponseType();
        response.setStatus(permissions.size() + " permissions set");
        return response;
    }

    private GetDeleteAccountResponseType deleteAccount(DisAccount account) throws Fault
    {
        String key = account.getAccType() + ":" + account.getAccId();
        if (accounts.remove(key) == null)
        {
            throw new Fault("No permissions are set for account " + key);
        }
        GetDeleteAccountResponseType response = factory.createGetDeleteAccountResponseType();
        response.setStatus("deleted");
        return response;
    }

    /** Refuses the command (EXEC, POST, DEL, LIST) on the object type where the user is denied it. */
    private void permit(String user, String command, ObjectType type) throws Fault
    {
        String kind = type == ObjectType.ARCHSERVICE ? "ARCHSVC" : type == ObjectType.PROCSERVICE ? "PROCSVC"
                : type == ObjectType.ARCHITECT ? "ARCHJOB" : type == ObjectType.REPOSOBJECT || type == ObjectType.PROFILE ? "PROFJOB" : null;
        Map<CmdPermBit, AccessValue> permissions = accounts.get("USER:" + user);
        if (kind != null && permissions != null && permissions.get(CmdPermBit.valueOf(command + "_" + kind)) == AccessValue.DENY)
        {
            throw new Fault("User " + user + " is denied " + CmdPermBit.valueOf(command + "_" + kind).value());
        }
    }

    // ---- objects

    private Obj object(ObjectType type, String name) throws Fault
    {
        Obj object = objects.get(type + ":" + name);
        if (object == null)
        {
            throw new Fault("No object " + name + " of type " + type);
        }
        return object;
    }

    private GetPostObjectResponseType post(String user, SendPostObjectRequestType request) throws Fault
    {
        permit(user, "POST", request.getObject().getObjectType());
        Obj object = new Obj();
        object.type = request.getObject().getObjectType();
        object.name = request.getObject().getObjectName();
        object.data = request.getData();
        GetPostObjectResponseType response = factory.createGetPostObjectResponseType();
        response.setStatus(objects.put(object.type + ":" + object.name, object) == null ? "created" : "replaced");
        return response;
    }

    private GetObjFileResponseType objFile(ObjectDefinition definition) throws Fault
    {
        GetObjFileResponseType response = factory.createGetObjFileResponseType();
        response.setData(object(definition.getObjectType(), definition.getObjectName()).data);
        return response;
    }

    private GetDeleteObjectResponseType delete(String user, ObjectDefinition definition) throws Fault
    {
        permit(user, "DEL", definition.getObjectType());
        String key = object(definition.getObjectType(), definition.getObjectName()).type + ":" + definition.getObjectName();
        objects.remove(key);
        processes.values().removeIf(key::equals);
        GetDeleteObjectResponseType response = factory.createGetDeleteObjectResponseType();
        response.setStatus("deleted");
        return response;
    }

    private GetObjectListResponseType list(String user, ObjectType type) throws Fault
    {
        permit(user, "LIST", type);
        GetObjectListResponseType response = factory.createGetObjectListResponseType();
        for (Obj object : objects.values())
        {
            if (object.type == type)
            {
                response.getObjectName().add(object.name);
            }
        }
        return response;
    }

    // ---- data jobs: loaded processes

    private GetArchitectServicePreloadResponseType preload(SendArchitectServicePreloadRequestType request)
    {
        GetArchitectServicePreloadResponseType response = factory.createGetArchitectServicePreloadResponseType();
        for (PreloadServiceDefinition definition : request.getPreloadSvc())
        {
            String key = ObjectType.ARCHSERVICE + ":" + definition.getName();
            for (int i = 0; i < definition.getCount() && objects.containsKey(key); i++)
            {
                processes.put(nextProcess++, key);
            }
            if (objects.containsKey(key))
            {
                response.setNumberStarted(response.getNumberStarted() + definition.getCount());
            }
            else
            {
                response.setNumberNotStarted(response.getNumberNotStarted() + definition.getCount());
            }
        }
        return response;
    }

    /** Flag 1 kills the processes; 0 unloads them when idle, which they are between requests. */
    private GetArchitectServiceUnloadResponseType unload(SendArchitectServiceUnloadRequestType request)
    {
        GetArchitectServiceUnloadResponseType response = factory.createGetArchitectServiceUnloadResponseType();
        for (UnloadServiceDefinition definition : request.getUnloadSvc())
        {
            String key = ObjectType.ARCHSERVICE + ":" + definition.getName();
            List<Integer> unloaded = new ArrayList<Integer>();
            for (Map.Entry<Integer, String> process : processes.entrySet())
            {
                if (process.getValue().equals(key) && (definition.getSvcId() < 0 || process.getKey() == definition.getSvcId()))
                {
                    unloaded.add(process.getKey());
                }
            }
            if (unloaded.isEmpty() && definition.getSvcId() >= 0)
            {
                response.setSomeFailed(response.getSomeFailed() + 1);
            }
            processes.keySet().removeAll(unloaded);
            if (definition.getFlag() == 1)
            {
                response.setNumberKilled(response.getNumberKilled() + unloaded.size());
            }
            else
            {
                response.setNumberSchedToUnload(response.getNumberSchedToUnload() + unloaded.size());
            }
        }
        return response;
    }

    // ---- settings

    private List<String> list(String key)
    {
        String value = settings.getProperty(key, "").trim();
        return value.isEmpty() ? new ArrayList<String>() : Arrays.asList(value.split("\\s*,\\s*"));
    }

    private int[] version(String key)
    {
        int[] version = new int[3];
        String[] parts = settings.getProperty(key, "").split("\\.");
        for (int i = 0; i < Math.min(parts.length, 3) && !parts[i].isEmpty(); i++)
        {
            version[i] = Integer.parseInt(parts[i]);
        }
        return version;
    }
}
