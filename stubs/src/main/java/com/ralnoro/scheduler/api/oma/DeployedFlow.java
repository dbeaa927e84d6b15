/*
 * Stand-in for the platform's scheduling library: a deployed flow, over its JFJob object in the
 * metadata-server stand-in (see Records for what it holds): its jobs and subflows in order, the
 * scheduling server, queue and trigger it is scheduled with, whether it is submitted, and the
 * notification, completion and job defaults of its model. Changes go to the object at once.
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.scheduler.api.servers.Scheduler;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TimeEventInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DeployedFlow
{
    /** The characters that a flow's name (0) or a job's name in a flow (1) may not hold. */
    private static final String[] INVALID_CHARS = { "\\/:*?\"<>| ", "\\/:*?\"<>|" };

    private final JFJob jfjob;

    private final MdObjectStore store;

    private Scheduler scheduler;

    private FlowInfo info;

    public DeployedFlow(JFJob jfjob, MdObjectStore store) throws SchedulerException, MdException, RemoteException
    {
        this(jfjob, store, null);
    }

    public DeployedFlow(JFJob jfjob, MdObjectStore store, Scheduler scheduler) throws SchedulerException
    {
        if (!Records.FLOW.equals(Records.record(jfjob).attribute("JobType")))
        {
            throw new SchedulerException(Records.record(jfjob).getName() + " is not a deployed flow.");
        }
        this.jfjob = jfjob;
        this.store = store;
        this.scheduler = scheduler;
    }

    /** A deployed flow written from the model: the existing one of info's id, or a new one. */
    public DeployedFlow(FlowInfo info, MdStore store, String repository) throws SchedulerException, MdException, RemoteException
    {
        this(info, null, null, store, repository);
    }

    public DeployedFlow(FlowInfo info, PromptCallbackInterface prompt, Scheduler scheduler, MdStore store,
            String repository) throws SchedulerException, MdException, RemoteException
    {
        if (!isValid(info.getName(), 0))
        {
            throw new SchedulerException("Invalid flow name: " + info.getName());
        }
        MdRecord record = info.getId() == null ? null : MetadataServer.get().getObject(info.getId());
        if (record == null)
        {
            record = Records.create(Records.FLOW, info.getName(), repository);
            info.setId(record.getId());
        }
        this.store = (MdObjectStore) store;
        this.jfjob = Records.view(record, this.store);
        this.scheduler = scheduler;
        resetFromInfo(info, prompt, scheduler);
    }

    private MdRecord record()
    {
        return Records.record(jfjob);
    }

    /** Writes the model's name, folder, scheduling server, queue, trigger, jobs and options. */
    public void resetFromInfo(FlowInfo info, PromptCallbackInterface prompt, Scheduler scheduler) throws MdException, RemoteException, SchedulerException
    {
        MdRecord record = record();
        MetadataServer server = MetadataServer.get();
        record.setAttribute("Name", info.getName());
        record.setAttribute("Desc", info.getDescription());
        record.setAttribute("Location", info.getLocation());
        record.setAttribute("Queue", info.getSchedulerQueue());
        record.setAttribute("Exclusive", Boolean.toString(info.isExclusive()));
        record.setAttribute("EmailLevel", Integer.toString(info.emailNotificationLevel()));
        record.setAttribute("EmailAddress", info.emailAddress());
        record.setAttribute("CompletionLevel", Integer.toString(info.completionLevel()));
        record.setAttribute("CompletionJobs", info.completionSelectedJobs());
        record.setAttribute("JobDefaultPriority", Integer.toString(info.getJobDefaultPriority()));
        record.setAttribute("JobDefaultEnvironment", info.getJobDefaultEnvironmentVariables());
        SchedulerServerInfo schedulerInfo = info.getScheduler();
        MdRecord schedulerRecord = schedulerInfo == null || schedulerInfo.getId() == null ? null
                : server.getObject(schedulerInfo.getId());
        Records.replace(record, "SchedulerServer", schedulerRecord);
        setTrigger(record, info.getTriggerEvent());
        for (MdRecord old : record.association("Jobs"))
        {
            server.dissociate(record, "Jobs", old);
        }
        for (DisplayInfo job : info.getJobs())
        {
            MdRecord member = job.getId() == null ? null : server.getObject(job.getId());
            if (member == null)
            {
                throw new SchedulerException("The flow's job " + job.getName() + " is not deployed.");
            }
            server.associate(record, "Jobs", member);
        }
        if (scheduler != null)
        {
            this.scheduler = scheduler;
        }
        Records.touch(record);
        this.info = null;
    }

    static void setTrigger(MdRecord record, TriggerEventInfo trigger)
    {
        if (trigger instanceof TimeEventInfo && ((TimeEventInfo) trigger).getStartTimeDataBinding() != null)
        {
            TimeEventInfo time = (TimeEventInfo) trigger;
            record.setAttribute("TriggerStart", Long.toString(time.getStartTimeDataBinding().getTimeInMillis()));
            record.setAttribute("TriggerInterval", Integer.toString(time.getIntervalMinutesDataBinding()));
        }
        else
        {
            record.setAttribute("TriggerStart", null);
            record.setAttribute("TriggerInterval", null);
        }
    }

    static TimeEventInfo trigger(MdRecord record)
    {
        Date start = Records.date(record, "TriggerStart");
        if (start == null)
        {
            return null;
        }
        TimeEventInfo time = new TimeEventInfo();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        time.setStartTimeDataBinding(calendar);
        String interval = record.attribute("TriggerInterval");
        time.setIntervalMinutesDataBinding(interval == null ? 0 : Integer.parseInt(interval));
        return time;
    }

    /** The model of the flow (read once; a change to the flow reads it again). */
    public FlowInfo getInfo()
    {
        if (info == null)
        {
            info = info(record());
        }
        return info;
    }

    static FlowInfo info(MdRecord record)
    {
        FlowInfo info = new FlowInfo(record.getName(), record.attribute("Desc"), FlowInfo.getIconName(
                Boolean.parseBoolean(record.attribute("FlowSubmitted")), false));
        info.setId(record.getId());
        info.setLocation(record.attribute("Location"));
        info.setSchedulerQueue(record.attribute("Queue"));
        info.setFlowSubmitted(Boolean.parseBoolean(record.attribute("FlowSubmitted")), record.attribute("ScheduledUser"));
        MdRecord scheduler = Records.first(record, "SchedulerServer");
        if (scheduler != null)
        {
            SchedulerServerInfo schedulerInfo = new SchedulerServerInfo(scheduler.getName(), scheduler.attribute("ClassIdentifier"));
            schedulerInfo.setId(scheduler.getId());
            info.setScheduler(schedulerInfo);
        }
        info.setTriggerEvent(trigger(record));
        info.setExclusive(Boolean.parseBoolean(record.attribute("Exclusive")));
        String level = record.attribute("EmailLevel");
        if (level != null && !"-1".equals(level))
        {
            info.setEmailNotification(true, Integer.parseInt(level), record.attribute("EmailAddress"));
        }
        level = record.attribute("CompletionLevel");
        if (level != null && !"0".equals(level))
        {
            info.setCompletion(true, Integer.parseInt(level), record.attribute("CompletionJobs"));
        }
        String priority = record.attribute("JobDefaultPriority");
        info.setJobDefaultPriority(priority == null ? 0 : Integer.parseInt(priority));
        info.setJobDefaultEnvironmentVariables(record.attribute("JobDefaultEnvironment"));
        List<DisplayInfo> jobs = new ArrayList<DisplayInfo>();
        for (MdRecord member : record.association("Jobs"))
        {
            JobInfo job = DeployedJob.info(member);
            job.setSubflow(Records.FLOW.equals(member.attribute("JobType")));
            jobs.add(job);
        }
        info.setJobs(jobs);
        info.resetDirty(info.getId());
        return info;
    }

    public JFJob getMetadataObject()
    {
        return jfjob;
    }

    public MdObjectStore getStore()
    {
        return store;
    }

    public String getId() throws RemoteException
    {
        return jfjob.getId();
    }

    public String getName() throws RemoteException
    {
        return jfjob.getName();
    }

    /** The flow's members: DeployedJob and DeployedFlow objects, in order. */
    public List<Object> getJobs()
    {
        List<Object> jobs = new ArrayList<Object>();
        for (MdRecord member : record().association("Jobs"))
        {
            JFJob view = Records.view(member, store);
            try
            {
                jobs.add(Records.FLOW.equals(member.attribute("JobType")) ? new DeployedFlow(view, store) : new DeployedJob(view));
            }
            catch (SchedulerException | MdException | RemoteException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return jobs;
    }

    public int getNumofJobs()
    {
        return record().associationIds("Jobs").size();
    }

    /** The flows that hold this one as a subflow (their JFJob objects). */
    public List<JFJob> getListofFlows()
    {
        List<JFJob> flows = new ArrayList<JFJob>();
        for (MdRecord flow : Records.flowsOf(record()))
        {
            flows.add(Records.view(flow, store));
        }
        return flows;
    }

    public boolean addJobToFlow(DeployedJob job) throws RemoteException
    {
        return add(MdTypes.record(job.getDeployedJobObject()));
    }

    public boolean addSubFlowToFlow(DeployedFlow flow)
    {
        if (flow.record().getId().equals(record().getId()))
        {
            return false;
        }
        return add(flow.record());
    }

    private boolean add(MdRecord member)
    {
        if (record().associationIds("Jobs").contains(member.getId()))
        {
            return false;
        }
        MetadataServer.get().associate(record(), "Jobs", member);
        Records.touch(record());
        info = null;
        return true;
    }

    public boolean removeJob(DeployedJob job)
    {
        return remove(MdTypes.record(job.getDeployedJobObject()));
    }

    public boolean removeJob(DeployedFlow subflow)
    {
        return remove(subflow.record());
    }

    public boolean remove(DeployedFlow subflow)
    {
        return remove(subflow.record());
    }

    private boolean remove(MdRecord member)
    {
        if (!record().associationIds("Jobs").contains(member.getId()))
        {
            return false;
        }
        MetadataServer.get().dissociate(record(), "Jobs", member);
        Records.touch(record());
        info = null;
        return true;
    }

    public void removeThisSubFlowFromAllFlows()
    {
        for (MdRecord flow : Records.flowsOf(record()))
        {
            MetadataServer.get().dissociate(flow, "Jobs", record());
            Records.touch(flow);
        }
    }

    public void delete() throws MdException, RemoteException
    {
        removeThisSubFlowFromAllFlows();
        jfjob.delete();
    }

    public ServerComponent getSchedulerComponent() throws MdException, RemoteException
    {
        return getSchedulerComponent(jfjob);
    }

    public static ServerComponent getSchedulerComponent(JFJob jfjob) throws MdException, RemoteException
    {
        MdRecord server = Records.first(Records.record(jfjob), "SchedulerServer");
        return server == null ? null
                : (ServerComponent) MdTypes.joma(server, ((com.ralnoro.metadata.server.MdView) jfjob).mdStore());
    }

    /** The scheduling server the flow is scheduled on, or null. */
    public Scheduler getSchedulingServer() throws SchedulerException
    {
        try
        {
            if (scheduler == null && getSchedulerComponent() != null)
            {
                scheduler = MetaUtilities.getSchedulingServer(getSchedulerComponent());
            }
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
        return scheduler;
    }

    public void setScheduleServer(Scheduler scheduler)
    {
        this.scheduler = scheduler;
        Records.replace(record(), "SchedulerServer",
                scheduler == null ? null : MetadataServer.get().getObject(scheduler.getServerComponent().getId()));
        Records.touch(record());
        info = null;
    }

    public boolean isFlowSubmitted()
    {
        return isFlowSubmitted(jfjob);
    }

    public static boolean isFlowSubmitted(JFJob jfjob)
    {
        return Boolean.parseBoolean(Records.record(jfjob).attribute("FlowSubmitted"));
    }

    public void setFlowSubmitted(boolean submitted)
    {
        record().setAttribute("FlowSubmitted", Boolean.toString(submitted));
        if (!submitted)
        {
            record().setAttribute("ScheduledUser", null);
        }
        info = null;
    }

    public String getScheduledUser() throws MdException, RemoteException
    {
        return getScheduledUser(jfjob);
    }

    public static String getScheduledUser(JFJob jfjob) throws MdException, RemoteException
    {
        return Records.record(jfjob).attribute("ScheduledUser");
    }

    public String getQueue()
    {
        return getQueue(jfjob);
    }

    public static String getQueue(JFJob jfjob)
    {
        return Records.record(jfjob).attribute("Queue");
    }

    public boolean setQueue(String queue)
    {
        record().setAttribute("Queue", queue);
        info = null;
        return true;
    }

    public void removeTriggerEvent() throws MdException, RemoteException
    {
        setTrigger(record(), null);
        info = null;
    }

    /** The trigger of the model goes to the flow. */
    public void checkInfoAfterSelectingTriggers(FlowInfo info)
    {
        setTrigger(record(), info.getTriggerEvent());
        Records.touch(record());
        this.info = null;
    }

    public void setExclusive(boolean exclusive) throws MdException, RemoteException
    {
        record().setAttribute("Exclusive", Boolean.toString(exclusive));
    }

    public void setEmailNotification(boolean on, int level, String address) throws MdException, RemoteException
    {
        record().setAttribute("EmailLevel", Integer.toString(on ? level : -1));
        record().setAttribute("EmailAddress", on ? address : null);
    }

    public void setCompletion(boolean on, int level, String jobs) throws MdException, RemoteException
    {
        record().setAttribute("CompletionLevel", Integer.toString(on ? level : 0));
        record().setAttribute("CompletionJobs", on ? jobs : null);
    }

    public void setJobDefaultEmailNotification(boolean on, int level, String address) throws MdException, RemoteException
    {
        record().setAttribute("JobDefaultEmailLevel", Integer.toString(on ? level : -1));
        record().setAttribute("JobDefaultEmailAddress", on ? address : null);
    }

    public void setJobDefaultPriority(int priority) throws MdException, RemoteException
    {
        record().setAttribute("JobDefaultPriority", Integer.toString(priority));
    }

    public void setJobDefaultEnvironmentVariables(String variables) throws MdException, RemoteException
    {
        record().setAttribute("JobDefaultEnvironment", variables);
    }

    /** The flow's process flow diagram; the stand-in keeps none, so there is nothing to reset. */
    public boolean setPFD(String diagram) throws RemoteException, MdException
    {
        return diagram == null;
    }

    /** How the flow's jobs are grouped by default: 0, in order. */
    public int getDefaultGrouping()
    {
        return 0;
    }

    public String getExceptionHandlers()
    {
        return getExceptionHandlers(jfjob);
    }

    public static String getExceptionHandlers(JFJob jfjob)
    {
        return Records.record(jfjob).attribute("ExceptionHandlers");
    }

    public void setExceptionHandlers(String xml)
    {
        setExceptionHandlers(jfjob, xml);
    }

    public static void setExceptionHandlers(JFJob jfjob, String xml)
    {
        Records.record(jfjob).setAttribute("ExceptionHandlers", xml);
    }

    /** The flow's activity; the stand-in's flows keep their jobs directly, so none. */
    public TransformationActivity getTA()
    {
        return null;
    }

    public static TransformationActivity getTA(JFJob jfjob)
    {
        return null;
    }

    public Date getDateCreated()
    {
        return getDateCreated(jfjob);
    }

    public String getDateCreated(boolean localFormat)
    {
        return getDateCreated(jfjob, localFormat);
    }

    public static Date getDateCreated(JFJob jfjob)
    {
        return Records.date(Records.record(jfjob), "CreationTime");
    }

    public static String getDateCreated(JFJob jfjob, boolean localFormat)
    {
        return Records.format(getDateCreated(jfjob), localFormat);
    }

    public Date getDateModified()
    {
        return getDateModified(jfjob, store);
    }

    public String getDateModified(boolean localFormat)
    {
        return getDateModified(jfjob, store, localFormat);
    }

    public static Date getDateModified(JFJob jfjob, MdStore store)
    {
        return Records.date(Records.record(jfjob), "ModifiedTime");
    }

    public static String getDateModified(JFJob jfjob, MdStore store, boolean localFormat)
    {
        return Records.format(getDateModified(jfjob, store), localFormat);
    }

    /** A flow needs a scheduling server, and its jobs their batch servers. */
    public boolean hasErrors()
    {
        return hasCriticalErrors() || hasErrorsInJobs();
    }

    public boolean hasCriticalErrors()
    {
        return Records.first(record(), "SchedulerServer") == null;
    }

    public boolean hasErrorsInJobs()
    {
        for (MdRecord member : record().association("Jobs"))
        {
            if (Records.FLOW.equals(member.attribute("JobType")) ? Records.first(member, "SchedulerServer") == null
                    : Records.first(member, "TargetSpecifications") == null)
            {
                return true;
            }
        }
        return false;
    }

    /** The stand-in works out the errors when asked. */
    public void checkAssociatedJobForErrors(DeployedJob job)
    {
    }

    public void checkAssociatedSubflowForErrors(DeployedFlow flow)
    {
    }

    public void reevaluateErrors()
    {
    }

    /** The stand-in's object is always current; the model is read again. */
    public void refresh() throws MdException, RemoteException, SchedulerException
    {
        info = null;
    }

    public boolean commitChanges() throws SchedulerException, RemoteException
    {
        if (hasCriticalErrors())
        {
            throw new SchedulerException("The flow " + getName() + " has no scheduling server.");
        }
        Records.touch(record());
        return true;
    }

    public boolean commitChangesWithNoValidation() throws MdException, RemoteException
    {
        Records.touch(record());
        return true;
    }

    public static String getInvalidChars(int kind)
    {
        return INVALID_CHARS[kind];
    }

    public boolean isValidName(String name, int kind)
    {
        return isValid(name, kind);
    }

    static boolean isValid(String name, int kind)
    {
        if (name == null || name.trim().isEmpty())
        {
            return false;
        }
        for (char c : INVALID_CHARS[kind].toCharArray())
        {
            if (name.indexOf(c) >= 0)
            {
                return false;
            }
        }
        return true;
    }
}
