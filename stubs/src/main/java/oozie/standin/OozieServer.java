/*
 * Stand-in for an Oozie server: its REST API for starting a workflow job, reading its status and
 * its log. A job runs the workflow.xml found at the configuration's oozie.wf.application.path on
 * this machine. Of the actions it runs the shell actions (as local processes) and the file-system
 * actions (mkdir, delete); any other action type ends in its error transition.
 */
package oozie.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class OozieServer
{
    private final HttpServer http;
    private final Map<String, Job> jobs = new ConcurrentHashMap<String, Job>();
    private final AtomicInteger jobCount = new AtomicInteger();

    private static final class Job
    {
        final String id;
        volatile String status = "PREP";
        final StringBuffer log = new StringBuffer();

        Job(String id)
        {
            this.id = id;
        }
    }

    private OozieServer(int port) throws IOException
    {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/oozie", this::handle);
        http.start();
    }

    /**
     * Starts a server on the port (0 for a free one) of this machine.
     */
    public static OozieServer start(int port) throws IOException
    {
        return new OozieServer(port);
    }

    public void stop()
    {
        http.stop(0);
    }

    /**
     * @return the server's URL, such as http://localhost:11000/oozie
     */
    public String getUrl()
    {
        return "http://localhost:" + http.getAddress().getPort() + "/oozie";
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
        try
        {
            if ("POST".equals(exchange.getRequestMethod()) && path.matches("/oozie/v\\d/jobs") && query.contains("action=start"))
            {
                Map<String, String> configuration = readConfiguration(exchange.getRequestBody());
                Job job = new Job(String.format("%07d-oozie-W", jobCount.incrementAndGet()));
                jobs.put(job.id, job);
                Thread runner = new Thread(() -> run(job, configuration), "oozie-job-" + job.id);
                runner.setDaemon(true);
                runner.start();
                answer(exchange, 201, "application/json", "{\"id\":\"" + job.id + "\"}");
            }
            else if ("GET".equals(exchange.getRequestMethod()) && path.matches("/oozie/v\\d/job/.+"))
            {
                Job job = jobs.get(path.substring(path.lastIndexOf('/') + 1));
                if (job == null)
                {
                    answer(exchange, 404, "text/plain", "no such job");
                }
                else if (query.contains("show=log"))
                {
                    answer(exchange, 200, "text/plain", job.log.toString());
                }
                else
                {
                    // Gives only id, status and consoleUrl; Oozie's job info also carries fields
                    // such as appName, user, createdTime and the list of actions.
                    answer(exchange, 200, "application/json", "{\"id\":\"" + job.id + "\",\"status\":\"" + job.status
                            + "\",\"consoleUrl\":\"" + getUrl() + "/v2/job/" + job.id + "?show=log\"}");
                }
            }
            else
            {
                answer(exchange, 400, "text/plain", "not an Oozie request: " + exchange.getRequestMethod() + " " + path);
            }
        }
        catch (Exception e)
        {
            answer(exchange, 400, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    private static void answer(HttpExchange exchange, int code, String contentType, String body) throws IOException
    {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }

    private static Map<String, String> readConfiguration(InputStream body) throws Exception
    {
        Document document = parse(body);
        Map<String, String> configuration = new LinkedHashMap<String, String>();
        NodeList properties = document.getElementsByTagName("property");
        for (int i = 0; i < properties.getLength(); i++)
        {
            Element property = (Element) properties.item(i);
            configuration.put(text(property, "name"), text(property, "value"));
        }
        return configuration;
    }

    private static Document parse(InputStream in) throws Exception
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return factory.newDocumentBuilder().parse(in);
    }

    private static List<Element> children(Element parent, String localName)
    {
        List<Element> found = new ArrayList<Element>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
        {
            if (n instanceof Element && (localName == null || localName.equals(localName((Element) n))))
            {
                found.add((Element) n);
            }
        }
        return found;
    }

    private static String localName(Element element)
    {
        return element.getLocalName() == null ? element.getTagName() : element.getLocalName();
    }

    private static String text(Element parent, String localName)
    {
        List<Element> found = children(parent, localName);
        return found.isEmpty() ? null : found.get(0).getTextContent().trim();
    }

    private void run(Job job, Map<String, String> configuration)
    {
        job.status = "RUNNING";
        try
        {
            String appPath = configuration.get("oozie.wf.application.path");
            if (appPath == null)
            {
                throw new IllegalArgumentException("no oozie.wf.application.path in the job configuration");
            }
            File workflowFile = new File(appPath.replaceFirst("^file:(//)?", ""), "workflow.xml");
            job.log.append("Workflow ").append(workflowFile).append('\n');
            Element app;
            try (InputStream in = new java.io.FileInputStream(workflowFile))
            {
                // No ${...} expression in the workflow is resolved against the job configuration,
                // unlike Oozie, which substitutes them before running the nodes.
                app = parse(in).getDocumentElement();
            }
            Map<String, Element> nodes = new LinkedHashMap<String, Element>();
            for (Element node : children(app, null))
            {
                if (node.hasAttribute("name"))
                {
                    nodes.put(node.getAttribute("name"), node);
                }
            }
            String next = children(app, "start").get(0).getAttribute("to");
            job.status = walk(job, nodes, next, null);
        }
        catch (Exception e)
        {
            job.log.append("Error: ").append(e).append('\n');
            job.status = "FAILED";
        }
    }

    /**
     * Runs the nodes from the named one until the end, a kill or the given join.
     *
     * @return the job's status, or "JOINED" when the join was reached
     */
    private String walk(Job job, Map<String, Element> nodes, String name, String join) throws Exception
    {
        while (true)
        {
            Element node = nodes.get(name);
            if (node == null)
            {
                throw new IllegalArgumentException("no node " + name);
            }
            String kind = localName(node);
            job.log.append(kind).append(' ').append(name).append('\n');
            switch (kind)
            {
            case "end":
                return "SUCCEEDED";
            case "kill":
                job.log.append(text(node, "message")).append('\n');
                return "KILLED";
            case "join":
                if (name.equals(join))
                {
                    return "JOINED";
                }
                name = node.getAttribute("to");
                break;
            case "fork":
                String joinName = null;
                // Runs the fork's paths one after another on this thread and returns at the first
                // that does not reach its join; Oozie runs fork paths concurrently.
                for (Element path : children(node, "path"))
                {
                    String end = walk(job, nodes, path.getAttribute("start"), findJoin(nodes, path.getAttribute("start")));
                    if (!"JOINED".equals(end))
                    {
                        return end;
                    }
                    joinName = findJoin(nodes, path.getAttribute("start"));
                }
                name = nodes.get(joinName).getAttribute("to");
                break;
            case "decision":
                // Always takes the switch's default transition; Oozie evaluates the case
                // predicates in order and takes the first that is true, using default only when
                // none holds.
                name = children(children(node, "switch").get(0), "default").get(0).getAttribute("to");
                break;
            case "action":
                boolean ok = runAction(job, children(node, null).get(0));
                name = children(node, ok ? "ok" : "error").get(0).getAttribute("to");
                break;
            default:
                throw new IllegalArgumentException("unknown node " + kind);
            }
        }
    }

    private static String findJoin(Map<String, Element> nodes, String from)
    {
        String name = from;
        for (int i = 0; i < nodes.size(); i++)
        {
            Element node = nodes.get(name);
            if (node == null)
            {
                return null;
            }
            if ("join".equals(localName(node)))
            {
                return name;
            }
            List<Element> ok = children(node, "ok");
            name = ok.isEmpty() ? node.getAttribute("to") : ok.get(0).getAttribute("to");
        }
        return null;
    }

    private static boolean runAction(Job job, Element action)
    {
        String type = localName(action);
        try
        {
            if ("shell".equals(type))
            {
                List<String> command = new ArrayList<String>();
                // Only exec and argument are read; the env-var, file, archive and capture-output
                // elements, which Oozie honours, are ignored.
                command.add(text(action, "exec"));
                for (Element argument : children(action, "argument"))
                {
                    command.add(argument.getTextContent().trim());
                }
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                process.getOutputStream().close();
                job.log.append(new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
                int exit = process.waitFor();
                job.log.append("exit code ").append(exit).append('\n');
                return exit == 0;
            }
            if ("fs".equals(type))
            {
                for (Element step : children(action, null))
                {
                    File file = new File(step.getAttribute("path").replaceFirst("^file:(//)?", ""));
                    // Steps other than mkdir and delete, such as move, chmod, chgrp or touchz, are
                    // skipped and count as done, while Oozie performs them.
                    if ("mkdir".equals(localName(step)) && !file.isDirectory() && !file.mkdirs())
                    {
                        return false;
                    }
                    if ("delete".equals(localName(step)) && file.exists() && !file.delete())
                    {
                        return false;
                    }
                }
                return true;
            }
            job.log.append("The action type ").append(type).append(" is not run by this server.\n");
            return false;
        }
        catch (Exception e)
        {
            job.log.append("Error: ").append(e).append('\n');
            return false;
        }
    }

}
