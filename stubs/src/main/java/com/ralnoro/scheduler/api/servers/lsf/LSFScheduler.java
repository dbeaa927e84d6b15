/*
 * Stand-in for the platform's process manager scheduling server (see Scheduler): also the job
 * flow definitions of a flow's jobs and its exception handlers (the process manager's job flow
 * API stand-in, com.platform.LSFJobFlow.api).
 */
package com.ralnoro.scheduler.api.servers.lsf;

import com.platform.LSFJobFlow.api.JFException;
import com.platform.LSFJobFlow.api.JFFlowEvent;
import com.platform.LSFJobFlow.api.JFHandler;
import com.platform.LSFJobFlow.api.JFJob;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.scheduler.api.servers.Scheduler;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.server.ServerUtilities;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class LSFScheduler extends Scheduler
{
    public LSFScheduler(ServerComponent server)
    {
        super(server);
    }

    /** The process manager's definition also asks for the application server when the setting says so. */
    @Override
    public synchronized String getFlowDefinition(String flowName) throws SchedulerException
    {
        String definition = super.getFlowDefinition(flowName);
        return ServerUtilities.isAppServerResource() ? definition + "\n  resource appserver" : definition;
    }

    /** The job flow definition of the flow's job: its name, the flow's user and the job's properties. */
    public JFJob getJFJob(JobInfo job, FlowInfo flow) throws SchedulerException
    {
        if (flow.getJob(job.getId()) == null)
        {
            throw new SchedulerException(job.getName() + " is not a job of the flow " + flow.getName() + ".");
        }
        JFJob jfjob = new JFJob();
        jfjob.setName(job.getName());
        jfjob.setUserName(flow.getScheduledUser());
        String properties = job.getSchedulerProperties();
        if (properties != null)
        {
            for (String attribute : properties.split(";"))
            {
                int eq = attribute.indexOf('=');
                if (eq > 0)
                {
                    jfjob.setAttribute(attribute.substring(0, eq), attribute.substring(eq + 1));
                }
            }
        }
        return jfjob;
    }

    /** The flow's exception handlers as XML: Handler elements with action, delay, rerun and event attributes. */
    public String genFlowHandlersXML(JFHandler[] handlers)
    {
        StringBuilder xml = new StringBuilder("<Handlers>");
        for (JFHandler handler : handlers)
        {
            xml.append("<Handler action=\"").append(handler.getAction()).append("\" delay=\"").append(handler.getDelay())
                    .append("\" rerun=\"").append(handler.getNumberRerun()).append("\" event=\"")
                    .append(handler.getEvent() == null ? "" : escape(handler.getEvent().getAttributes().toString()))
                    .append("\"/>");
        }
        return xml.append("</Handlers>").toString();
    }

    private static String escape(String text)
    {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }

    /** The handlers of the XML that genFlowHandlersXML wrote (none for null). */
    public JFHandler[] getFlowHandlers(String xml) throws SchedulerException
    {
        List<JFHandler> handlers = new ArrayList<JFHandler>();
        if (xml == null || xml.isEmpty())
        {
            return new JFHandler[0];
        }
        try
        {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            NodeList elements = factory.newDocumentBuilder().parse(new InputSource(new StringReader(xml)))
                    .getElementsByTagName("Handler");
            for (int i = 0; i < elements.getLength(); i++)
            {
                Element e = (Element) elements.item(i);
                JFHandler handler = new JFHandler();
                handler.setAction(Integer.parseInt(e.getAttribute("action")));
                handler.setDelay(Integer.parseInt(e.getAttribute("delay")));
                handler.setNumberRerun(Integer.parseInt(e.getAttribute("rerun")));
                JFFlowEvent event = new JFFlowEvent();
                for (String attribute : e.getAttribute("event").split(";"))
                {
                    int eq = attribute.indexOf('=');
                    if (eq > 0)
                    {
                        event.setAttribute(attribute.substring(0, eq), attribute.substring(eq + 1));
                    }
                }
                handler.setEvent(event);
                handlers.add(handler);
            }
        }
        catch (JFException | NumberFormatException | ParserConfigurationException | SAXException | IOException e)
        {
            throw new SchedulerException("Invalid flow handlers: " + e.getMessage());
        }
        return handlers.toArray(new JFHandler[0]);
    }
}
