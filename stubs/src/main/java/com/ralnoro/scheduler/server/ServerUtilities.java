/*
 * Stand-in for the platform's scheduling library entry point (ServerUtilities), over the
 * metadata-server stand-in and the scheduling server stand-ins (com.ralnoro.scheduler.api.servers):
 * - scheduling servers are ServerComponents whose ClassIdentifier is one of Scheduler.KINDS (type
 *   1: the process manager, 2: the operating system's scheduler; 0: any); batch servers are
 *   ServerComponents with a ClassIdentifier of BATCH_SERVERS (type 0: any, else the index + 1; the
 *   sub type is not kept);
 * - deployed jobs and flows are JFJob objects (see api.oma.Records), created, read, changed and
 *   deleted here through the library's DeployedJob and DeployedFlow;
 * - scheduling a flow (batchSubmit) hands it to its scheduling server and marks it submitted for
 *   the user of the session; the server's operations (hold, release, trigger, history, ...) take the
 *   server's id (schId) and the flow's name there.
 * The library-wide settings that the scheduling preferences give apply to every instance: the flow's
 * name before its jobs' log names, output files beside the logs (the command lines of
 * CommandUtilities), the application server as a resource of process manager flows.
 */
package com.ralnoro.scheduler.server;

import com.ralnoro.filter.model.FilterSelector;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdFactoryImpl;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.net.crypto.SealedString;
import com.ralnoro.scheduler.api.oma.DeployedFlow;
import com.ralnoro.scheduler.api.oma.DeployedJob;
import com.ralnoro.scheduler.api.oma.MetaUtilities;
import com.ralnoro.scheduler.api.servers.FlowHistory;
import com.ralnoro.scheduler.api.servers.Scheduler;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.CompareDisplayInfoObjects;
import com.ralnoro.scheduler.model.DeployedJobCodeGenerationInterface;
import com.ralnoro.scheduler.model.DirectoryInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.FlowColumnSelectorModel;
import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.JobDeployerInterface;
import com.ralnoro.scheduler.model.JobInfo;
import com.ralnoro.scheduler.model.JobRendererInfo;
import com.ralnoro.scheduler.model.PromptCallbackInterface;
import com.ralnoro.scheduler.model.RunHistory;
import com.ralnoro.scheduler.model.SASFolder;
import com.ralnoro.scheduler.model.ScheduledFlowInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.scheduler.model.SchedulerServerInfo;
import com.ralnoro.scheduler.model.TriggerEventInfo;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.Vector;

public class ServerUtilities
{
    /** The attribute that holds a metadata object's name. */
    public static final String NAMEATTRIBUTENAME = "Name";

    /** The metadata type of a server definition. */
    public static final String SERVERCOMPONENTNAME = "ServerComponent";

    /** The class identifiers of the batch servers, by type (1, 2, 3). */
    public static final List<String> BATCH_SERVERS = Arrays.asList("DataStepBatchServer", "JavaBatchServer",
            "GenericBatchServer");

    private static volatile boolean allowFlowPrefixForLogfile = true;

    private static volatile boolean outputfile = true;

    private static volatile boolean appServerResource;

    private final UserContextInterface userContext;

    private final MdObjectStore store;

    public ServerUtilities(SessionContextInterface sessionContext, UserContextInterface userContext)
            throws SchedulerException
    {
        if (sessionContext == null || userContext == null)
        {
            throw new SchedulerException("A session and a user are required.");
        }
        this.userContext = userContext;
        try
        {
            this.store = new MdFactoryImpl().createObjectStore(null, "ServerUtilities");
        }
        catch (RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    /** Whether a job's log file name begins with its flow's name. */
    public void setAllowFlowPrefixForLogfile(boolean allow)
    {
        allowFlowPrefixForLogfile = allow;
    }

    public static boolean isAllowFlowPrefixForLogfile()
    {
        return allowFlowPrefixForLogfile;
    }

    /** Whether a job writes an output file beside its log. */
    public void setOutputfile(boolean write)
    {
        outputfile = write;
    }

    public static boolean isOutputfile()
    {
        return outputfile;
    }

    /** Whether flows sent to the process manager ask for the application server as a resource. */
    public void setAppServerResource(boolean resource)
    {
        appServerResource = resource;
    }

    public static boolean isAppServerResource()
    {
        return appServerResource;
    }

    public MdObjectStore getDefaultMdStore()
    {
        return store;
    }

    public String getDefaultMdRepository()
    {
        return MetadataServer.get().foundationRepositoryId();
    }

    /** The user's name: the primary identity's user id. */
    public String getUserID(UserContextInterface user)
    {
        try
        {
            return user.getName();
        }
        catch (RemoteException e)
        {
            return null;
        }
    }

    private String user()
    {
        return getUserID(userContext);
    }

    // ---- servers

    private static boolean typeMatches(List<String> kinds, String classIdentifier, int type)
    {
        int index = kinds.indexOf(classIdentifier);
        return index >= 0 && (type == 0 || type == index + 1);
    }

    public List<SchedulerServerInfo> getSchedulingServers(int type)
    {
        List<SchedulerServerInfo> servers = new ArrayList<SchedulerServerInfo>();
        for (MdRecord r : MetadataServer.get().search(SERVERCOMPONENTNAME,
                r -> typeMatches(Scheduler.KINDS, r.attribute("ClassIdentifier"), type)))
        {
            servers.add(schedulerInfo(r));
        }
        return servers;
    }

    private static SchedulerServerInfo schedulerInfo(MdRecord r)
    {
        SchedulerServerInfo info = new SchedulerServerInfo(r.getName(), r.attribute("ClassIdentifier"));
        info.setId(r.getId());
        info.setDescription(r.attribute("Desc"));
        MdRecord connection = r.association("SourceConnections").isEmpty() ? null : r.association("SourceConnections").get(0);
        if (connection != null)
        {
            info.setHost(connection.attribute("HostName"));
            info.setPort(connection.attribute("Port"));
        }
        return info;
    }

    private MdRecord server(SchedulerServerInfo info) throws SchedulerException
    {
        MdRecord r = info == null || info.getId() == null ? null : MetadataServer.get().getObject(info.getId());
        if (r == null || !Scheduler.KINDS.contains(r.attribute("ClassIdentifier")))
        {
            throw new SchedulerException("No scheduling server " + (info == null ? null : info.getName()) + ".");
        }
        return r;
    }

    public boolean isValidScheduler(SchedulerServerInfo info) throws SchedulerException
    {
        try
        {
            server(info);
            return true;
        }
        catch (SchedulerException e)
        {
            return false;
        }
    }

    /** The scheduling server of the model. */
    public Scheduler getSchedulingServer(SchedulerServerInfo info) throws SchedulerException
    {
        try
        {
            return Scheduler.of((ServerComponent) MdTypes.joma(server(info), store));
        }
        catch (MdException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    private Scheduler scheduler(String schId) throws SchedulerException
    {
        SchedulerServerInfo info = new SchedulerServerInfo();
        info.setId(schId);
        return getSchedulingServer(info);
    }

    /**
     * Connects the user to the scheduling server: its settings (time zone, output files, flow
     * directory, history sizes) go to its definition. 1 when connected.
     */
    public int makeSchedulerConnection(SchedulerServerInfo info, String user, SealedString password, String timeZone,
            String stdout, String stderr, boolean scoping, String flowDefDir, int maxHistory, int maxHistoryPerFlow)
            throws SchedulerException
    {
        MdRecord r = server(info);
        r.setAttribute("ConnectedUser", user == null ? user() : user);
        r.setAttribute("TimeZone", timeZone);
        r.setAttribute("Stdout", stdout);
        r.setAttribute("Stderr", stderr);
        r.setAttribute("Scoping", Boolean.toString(scoping));
        r.setAttribute("FlowDefDir", flowDefDir);
        r.setAttribute("MaxHistory", Integer.toString(maxHistory));
        r.setAttribute("MaxHistoryPerFlow", Integer.toString(maxHistoryPerFlow));
        return 1;
    }

    public void disconnectFromSchedulingServer(SchedulerServerInfo info)
    {
        MdRecord r = info == null || info.getId() == null ? null : MetadataServer.get().getObject(info.getId());
        if (r != null)
        {
            r.setAttribute("ConnectedUser", null);
        }
    }

    public List<BatchServerInfo> getBatchServers(int type, int subType)
    {
        List<BatchServerInfo> servers = new ArrayList<BatchServerInfo>();
        for (MdRecord r : MetadataServer.get().search(SERVERCOMPONENTNAME,
                r -> typeMatches(BATCH_SERVERS, r.attribute("ClassIdentifier"), type)))
        {
            BatchServerInfo info = new BatchServerInfo();
            info.setId(r.getId());
            info.setName(r.getName());
            info.setDescription(r.attribute("Desc"));
            servers.add(info);
        }
        return servers;
    }

    public boolean isValidBatchServer(BatchServerInfo info)
    {
        MdRecord r = info == null || info.getId() == null ? null : MetadataServer.get().getObject(info.getId());
        return r != null && BATCH_SERVERS.contains(r.attribute("ClassIdentifier"));
    }

    /** The deployer of jobs: it reads a batch server's JCL template (attribute JCLTemplate). */
    public JobDeployerInterface getDeployedJobUtilities(PromptCallbackInterface prompt,
            DeployedJobCodeGenerationInterface codeGeneration)
    {
        return batchServer -> {
            if (!isValidBatchServer(batchServer))
            {
                throw new IllegalArgumentException("No batch server " + batchServer.getName() + ".");
            }
            String template = MetadataServer.get().getObject(batchServer.getId()).attribute("JCLTemplate");
            return template == null ? "" : template;
        };
    }

    public List<Calendar> getHolidays(Calendar from, Calendar to)
    {
        return dates("Holidays", from, to);
    }

    public List<Calendar> getOutages(Calendar from, Calendar to)
    {
        return dates("Outages", from, to);
    }

    /** The dates (yyyy-mm-dd, a comma list in the attribute of the scheduling servers) in the range. */
    private List<Calendar> dates(String attribute, Calendar from, Calendar to)
    {
        TreeSet<Calendar> dates = new TreeSet<Calendar>();
        for (MdRecord r : MetadataServer.get().search(SERVERCOMPONENTNAME,
                r -> Scheduler.KINDS.contains(r.attribute("ClassIdentifier"))))
        {
            String list = r.attribute(attribute);
            if (list == null || list.isEmpty())
            {
                continue;
            }
            for (String day : list.split(","))
            {
                String[] ymd = day.trim().split("-");
                Calendar date = new GregorianCalendar(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1,
                        Integer.parseInt(ymd[2]));
                if (!date.before(from) && !date.after(to))
                {
                    dates.add(date);
                }
            }
        }
        return new ArrayList<Calendar>(dates);
    }

    // ---- deployed jobs

    private JobInfo folder(JobInfo info, SASFolder folder)
    {
        if (folder != null && info.getLocation() == null)
        {
            info.setLocation(folder.getLocation() != null ? folder.getLocation() : folder.getName());
        }
        return info;
    }

    public JobInfo createDeployedJob(String name, BatchServerInfo batchServer, SASFolder folder, DisplayInfo associatedJob,
            String jobArgs) throws SchedulerException
    {
        JobInfo info = new JobInfo(name, null, JobInfo.getIconName(false));
        info.setBatchServer(batchServer);
        info.setJob(associatedJob == null ? null : associatedJob.getId());
        info.setEncodedArgs(jobArgs);
        info.setUserId(user());
        return createDeployedJob(folder(info, folder));
    }

    public JobInfo createDataStepDeployedJob(String name, BatchServerInfo batchServer, SASFolder folder,
            String sourceFileName, DirectoryInfo deploymentDirectory) throws SchedulerException
    {
        JobInfo info = new JobInfo(name, null, JobInfo.getIconName(false));
        info.setBatchServer(batchServer);
        info.setSourceFile(sourceFileName);
        info.setSourceDir(deploymentDirectory == null ? null : deploymentDirectory.getLocation());
        info.setUserId(user());
        return createDeployedJob(folder(info, folder));
    }

    public JobInfo createDeployedJob(JobInfo info) throws SchedulerException
    {
        if (info.getBatchServer() != null && !isValidBatchServer(info.getBatchServer()))
        {
            throw new SchedulerException("No batch server " + info.getBatchServer().getName() + ".");
        }
        if (!getJobs(j -> info.getName().equals(j.getName())).isEmpty())
        {
            throw new SchedulerException("A deployed job " + info.getName() + " exists.");
        }
        info.setId(null);
        try
        {
            DeployedJob job = new DeployedJob(info, null, store, getDefaultMdRepository());
            return (JobInfo) job.getInfo();
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    public void updateDeployedJob(JobInfo info, String flowName) throws SchedulerException
    {
        if (getJobRecord(info.getId()) == null)
        {
            throw new SchedulerException("No deployed job " + info.getName() + ".");
        }
        try
        {
            new DeployedJob(info, flowName, store, getDefaultMdRepository());
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    private MdRecord getJobRecord(String id)
    {
        MdRecord r = id == null ? null : MetadataServer.get().getObject(id);
        return r != null && "JFJob".equals(r.getType()) && "Job".equals(r.attribute("JobType")) ? r : null;
    }

    public void deleteDeployedJob(JobInfo info) throws SchedulerException
    {
        if (!deleteDeployedJob(info.getId()))
        {
            throw new SchedulerException("No deployed job " + info.getName() + ".");
        }
    }

    /** Deletes the deployed job (out of every flow first); false when there is none. */
    public boolean deleteDeployedJob(String id) throws SchedulerException
    {
        MdRecord r = getJobRecord(id);
        if (r == null)
        {
            return false;
        }
        try
        {
            new DeployedJob((JFJob) MdTypes.joma(r, store)).delete();
            return true;
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    /** Takes the job out of every flow that holds it. */
    public void deleteFromListForAllJobsAndFlows(JobInfo info)
    {
        MdRecord r = getJobRecord(info.getId());
        if (r != null)
        {
            try
            {
                new DeployedJob((JFJob) MdTypes.joma(r, store)).removeAll();
            }
            catch (RemoteException e)
            {
                throw new IllegalStateException(e);
            }
        }
    }

    private List<JobInfo> getJobs(java.util.function.Predicate<JobInfo> accept)
    {
        List<JobInfo> jobs = new ArrayList<JobInfo>();
        for (MdRecord r : MetadataServer.get().search("JFJob", r -> "Job".equals(r.attribute("JobType"))))
        {
            JobInfo info = jobInfo(r);
            if (accept.test(info))
            {
                jobs.add(info);
            }
        }
        return jobs;
    }

    private DeployedJob deployedJob(MdRecord r)
    {
        try
        {
            return new DeployedJob((JFJob) MdTypes.joma(r, store));
        }
        catch (RemoteException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The model of the deployed job. */
    private JobInfo jobInfo(MdRecord r)
    {
        try
        {
            return (JobInfo) deployedJob(r).getInfo();
        }
        catch (MdException | RemoteException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** The deployed jobs that pass the filter (null: all). */
    public List<JobInfo> getDeployedJobs(FilterSelector filter) throws SchedulerException
    {
        return getJobs(j -> filter == null || filter.accepts(column -> "Name".equals(column) ? j.getName() : null));
    }

    public JobInfo getJobInfoFromId(String id) throws SchedulerException
    {
        MdRecord r = getJobRecord(id);
        if (r == null)
        {
            throw new SchedulerException("No deployed job " + id + ".");
        }
        return jobInfo(r);
    }

    /** The deployed job of the id, or null. */
    public ServerJobInfo getJob(String id)
    {
        MdRecord r = getJobRecord(id);
        return r == null ? null : new ServerJobInfo(jobInfo(r), null, this);
    }

    /** The deployed jobs and flows: JobInfo and FlowInfo objects. */
    public List<DisplayInfo> getAllJobsAndFlows(boolean sorted)
    {
        List<DisplayInfo> all = new ArrayList<DisplayInfo>(getJobs(j -> true));
        all.addAll(flows(f -> true));
        if (sorted)
        {
            all.sort(new CompareDisplayInfoObjects());
        }
        return all;
    }

    // ---- deployed flows

    private MdRecord getFlowRecord(String id)
    {
        MdRecord r = id == null ? null : MetadataServer.get().getObject(id);
        return r != null && "JFJob".equals(r.getType()) && "Flow".equals(r.attribute("JobType")) ? r : null;
    }

    private DeployedFlow deployedFlow(MdRecord r) throws SchedulerException
    {
        try
        {
            return new DeployedFlow((JFJob) MdTypes.joma(r, store), store);
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    private List<FlowInfo> flows(java.util.function.Predicate<FlowInfo> accept)
    {
        List<FlowInfo> flows = new ArrayList<FlowInfo>();
        for (MdRecord r : MetadataServer.get().search("JFJob", r -> "Flow".equals(r.attribute("JobType"))))
        {
            try
            {
                FlowInfo info = deployedFlow(r).getInfo();
                if (accept.test(info))
                {
                    flows.add(info);
                }
            }
            catch (SchedulerException e)
            {
                // not a flow
            }
        }
        return flows;
    }

    private static String column(FlowInfo flow, String column)
    {
        Vector<String> names = FlowInfo.getColumns();
        int index = names.indexOf(column);
        return index < 0 ? null : flow.getData(false).get(0).get(index);
    }

    public FlowInfo createFlow(String name, SchedulerServerInfo scheduler, SASFolder folder, List<?> jobs,
            TriggerEventInfo trigger) throws SchedulerException
    {
        FlowInfo info = new FlowInfo(name, null, FlowInfo.getIconName(false, false));
        info.setScheduler(scheduler);
        info.setLocation(folder == null ? null : folder.getLocation() != null ? folder.getLocation() : folder.getName());
        List<DisplayInfo> members = new ArrayList<DisplayInfo>();
        for (Object job : jobs)
        {
            members.add((DisplayInfo) job);
        }
        info.setJobs(members);
        info.setTriggerEvent(trigger);
        return createFlow(info);
    }

    public FlowInfo createFlow(String name, SchedulerServerInfo scheduler, SASFolder folder, List<?> jobs)
            throws SchedulerException
    {
        return createFlow(name, scheduler, folder, jobs, null);
    }

    public FlowInfo createFlow(FlowInfo info) throws SchedulerException
    {
        if (info.getScheduler() != null)
        {
            server(info.getScheduler());
        }
        if (!flows(f -> info.getName().equals(f.getName())).isEmpty())
        {
            throw new SchedulerException("A flow " + info.getName() + " exists.");
        }
        info.setId(null);
        try
        {
            return new DeployedFlow(info, store, getDefaultMdRepository()).getInfo();
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    /** Writes the flow's model to its deployed flow. */
    public void updateDeployedFlow(ServerFlowInfo flow) throws SchedulerException
    {
        if (getFlowRecord(flow.getId()) == null)
        {
            throw new SchedulerException("No flow " + flow.getName() + ".");
        }
        try
        {
            deployedFlow(getFlowRecord(flow.getId())).resetFromInfo(flow.getInfo(), null, null);
        }
        catch (MdException | RemoteException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    /** The flows of the repository (type 0: all), ordered by name. */
    public SortedSet<FlowInfo> getFlowsFromRepository(int type, boolean withJobs)
    {
        TreeSet<FlowInfo> set = new TreeSet<FlowInfo>(new CompareDisplayInfoObjects());
        set.addAll(flows(f -> true));
        return set;
    }

    /** The flows that pass the filter (by the columns of their data), ordered by name. */
    public SortedSet<FlowInfo> getFlowsFromRepository(FilterSelector filter, boolean withJobs) throws SchedulerException
    {
        TreeSet<FlowInfo> set = new TreeSet<FlowInfo>(new CompareDisplayInfoObjects());
        set.addAll(flows(f -> filter.accepts(column -> column(f, column))));
        return set;
    }

    /** The flows whose jobs' responsible party is the party. */
    public List<FlowInfo> getFlowsByParty(String party) throws SchedulerException
    {
        return flows(f -> f.getJobs().stream()
                .anyMatch(j -> j instanceof JobInfo && party.equals(((JobInfo) j).getResponsiblePartyDataBinding())));
    }

    /** The flows scheduled on their scheduling servers (any user, server and state when empty or null). */
    public List<FlowInfo> getSubmittedFlows(String user, String server, String state) throws SchedulerException
    {
        return flows(f -> f.isFlowSubmitted() && (user == null || user.isEmpty() || user.equals(f.getScheduledUser()))
                && (server == null || server.isEmpty() || (f.getScheduler() != null && server.equals(f.getScheduler().getId()))));
    }

    public FlowInfo getFlowInfoFromId(String id) throws SchedulerException
    {
        MdRecord r = getFlowRecord(id);
        if (r == null)
        {
            throw new SchedulerException("No flow " + id + ".");
        }
        return deployedFlow(r).getInfo();
    }

    /** The flow of the id, or null. */
    public ServerFlowInfo getFlow(String id)
    {
        try
        {
            return new ServerFlowInfo(getFlowInfoFromId(id), this, null);
        }
        catch (SchedulerException e)
        {
            return null;
        }
    }

    /** The jobs of the flow (its model's) that pass the filter. */
    public List<DisplayInfo> getJobsForFlow(FilterSelector filter, ServerFlowInfo flow)
    {
        List<DisplayInfo> jobs = new ArrayList<DisplayInfo>();
        for (DisplayInfo job : flow.getInfo().getJobs())
        {
            if (filter.accepts(column -> FlowColumnSelectorModel.getColumnNameForKey(0).equals(column) ? job.getName() : null))
            {
                jobs.add(new ServerJobInfo(job, flow, this));
            }
        }
        return jobs;
    }

    /** Gives the flow model its jobs from its deployed flow. */
    public void setJobListInFlow(FlowInfo info)
    {
        MdRecord r = getFlowRecord(info.getId());
        if (r != null)
        {
            info.setJobs(flowInfo(r).getJobs());
        }
    }

    /** The model of the deployed flow. */
    private FlowInfo flowInfo(MdRecord r)
    {
        try
        {
            return deployedFlow(r).getInfo();
        }
        catch (SchedulerException e)
        {
            throw new IllegalStateException(e);
        }
    }

    /** Deletes the flow from the metadata server (out of the flows that hold it first). */
    public boolean deleteFlowFromMetadata(ServerFlowInfo flow)
    {
        MdRecord r = getFlowRecord(flow.getId());
        if (r == null)
        {
            return false;
        }
        try
        {
            deployedFlow(r).delete();
            return true;
        }
        catch (SchedulerException | MdException | RemoteException e)
        {
            return false;
        }
    }

    /** Takes the flow off its scheduling server: 0 when done, 1 when it is still there. */
    public int removeScheduledFlow(ServerFlowInfo flow)
    {
        MdRecord r = getFlowRecord(flow.getId());
        if (r == null)
        {
            return 1;
        }
        try
        {
            DeployedFlow deployed = deployedFlow(r);
            Scheduler scheduler = deployed.getSchedulingServer();
            if (scheduler != null)
            {
                scheduler.removeFlow(deployed.getInfo());
            }
            deployed.setFlowSubmitted(false);
            return scheduler != null && scheduler.verifyFlowScheduled(deployed.getInfo()) ? 1 : 0;
        }
        catch (SchedulerException e)
        {
            return 1;
        }
    }

    /** Deletes a scheduled flow: off its server, then from the metadata server; 0 when done. */
    public int deleteScheduledFlow(ServerFlowInfo flow)
    {
        int rc = removeScheduledFlow(flow);
        return rc != 0 ? rc : deleteUnscheduledFlow(flow);
    }

    /** Deletes a flow that is not scheduled; 0 when done, 2 when it could not be deleted. */
    public int deleteUnscheduledFlow(ServerFlowInfo flow)
    {
        return deleteFlowFromMetadata(flow) ? 0 : 2;
    }

    /** Deletes the flow of the id (off its server first); 0 when done, 1 or 2 as deleteScheduledFlow. */
    public int deleteDeployedFlow(String id) throws SchedulerException
    {
        MdRecord r = getFlowRecord(id);
        if (r == null)
        {
            throw new SchedulerException("No flow " + id + ".");
        }
        return deleteScheduledFlow(new ServerFlowInfo(deployedFlow(r).getInfo(), this, null));
    }

    /** A name the scheduling server takes for the flow: letters, digits and '_' only, at most 64. */
    public String makeValidFlowName(String seed, SchedulerServerInfo scheduler)
    {
        if (seed == null)
        {
            return null;
        }
        String name = seed.replaceAll("[^A-Za-z0-9_]", "_");
        return name.length() > 64 ? name.substring(0, 64) : name;
    }

    // ---- scheduling

    /** Schedules the flow on its scheduling server for the session's user. */
    public SchedulerResultSet batchSubmit(ServerFlowInfo flow, boolean resubmit) throws SchedulerException
    {
        MdRecord r = getFlowRecord(flow.getId());
        if (r == null)
        {
            throw new SchedulerException("No flow " + flow.getName() + ".");
        }
        DeployedFlow deployed = deployedFlow(r);
        Scheduler scheduler = deployed.getSchedulingServer();
        if (scheduler == null)
        {
            throw new SchedulerException("The flow " + flow.getName() + " has no scheduling server.");
        }
        if (!resubmit && scheduler.verifyFlowScheduled(deployed.getInfo()))
        {
            throw new SchedulerException("The flow " + flow.getName() + " is scheduled already.");
        }
        SchedulerResultSet result = new SchedulerResultSet();
        result.setFlowNameDataBinding(scheduler.schedule(deployed.getInfo(), user()));
        MdRecord record = MdTypes.record(deployed.getMetadataObject());
        record.setAttribute("FlowSubmitted", "true");
        record.setAttribute("ScheduledUser", user());
        result.setScheduledDataBinding(true);
        result.setMessageDataBinding("Scheduled " + flow.getName() + " on " + scheduler.getServerComponent().getName());
        return result;
    }

    /** Schedules the flow again (off its server first; a failure there ends it when errorOnDelete). */
    public SchedulerResultSet batchResubmit(ServerFlowInfo flow, boolean errorOnDelete) throws SchedulerException
    {
        int rc = removeScheduledFlow(flow);
        if (rc != 0 && errorOnDelete)
        {
            throw new SchedulerException("The flow " + flow.getName() + " could not be taken off its server.");
        }
        return batchSubmit(flow, true);
    }

    public List<Calendar> getNextScheduledDates(FlowInfo flow, Calendar from, Calendar to, int count)
            throws SchedulerException
    {
        FlowInfo stored = getFlowInfoFromId(flow.getId());
        if (!stored.isFlowSubmitted())
        {
            return new ArrayList<Calendar>();
        }
        return getSchedulingServer(stored.getScheduler()).getNextScheduledDates(stored, from, to, count);
    }

    public String getFlowDefinition(String schId, String flowName) throws SchedulerException
    {
        return scheduler(schId).getFlowDefinition(flowName);
    }

    public boolean holdFlow(String schId, String flowName) throws SchedulerException
    {
        return scheduler(schId).hold(flowName);
    }

    public boolean releaseFlow(String schId, String flowName) throws SchedulerException
    {
        return scheduler(schId).release(flowName);
    }

    public boolean triggerFlow(String schId, String flowName) throws SchedulerException
    {
        return scheduler(schId).trigger(flowName);
    }

    public boolean killFlowInstance(String schId, String instance) throws SchedulerException
    {
        return scheduler(schId).endInstance(instance);
    }

    public boolean killItemInstance(String schId, String instance, String item) throws SchedulerException
    {
        return scheduler(schId).endInstance(instance);
    }

    public boolean pauseFlowInstance(String schId, String instance) throws SchedulerException
    {
        return scheduler(schId).endInstance(instance);
    }

    public boolean resumeFlowInstance(String schId, String instance) throws SchedulerException
    {
        return scheduler(schId).endInstance(instance);
    }

    public StringBuffer getStandardOutput(String schId, String instance, String job) throws SchedulerException
    {
        return scheduler(schId).getOutput(instance, job, false);
    }

    public StringBuffer getStandardErr(String schId, String instance, String job) throws SchedulerException
    {
        return scheduler(schId).getOutput(instance, job, true);
    }

    /** The server's job renderers: the command line's. */
    public List<JobRendererInfo> getJobrenderers(String schId) throws SchedulerException
    {
        scheduler(schId);
        JobRendererInfo renderer = new JobRendererInfo();
        renderer.setNameDataBinding("CommandLine");
        return new ArrayList<JobRendererInfo>(Arrays.asList(renderer));
    }

    /** The running jobs of the user's flows: the stand-in's runs end at once, so none. */
    public List<RunHistory> getRunningJobs(String schId, String user) throws SchedulerException
    {
        scheduler(schId);
        return new ArrayList<RunHistory>();
    }

    public List<ScheduledFlowInfo> getScheduledFlowsByScheduler(String schId, String user) throws SchedulerException
    {
        List<ScheduledFlowInfo> flows = new ArrayList<ScheduledFlowInfo>();
        for (Object[] s : scheduler(schId).getScheduled(user))
        {
            ScheduledFlowInfo info = new ScheduledFlowInfo();
            info.setFlowNameDataBinding((String) s[0]);
            info.setUserDataBinding((String) s[1]);
            info.setHeldDataBinding((Boolean) s[2]);
            flows.add(info);
        }
        return flows;
    }

    public List<com.ralnoro.scheduler.model.FlowHistory> getFlowHistoryList(String schId, String user, int count)
            throws SchedulerException
    {
        return history(scheduler(schId).getHistory(user, count));
    }

    /** The runs of the flows (all of the server's when none are named), the last count. */
    public List<com.ralnoro.scheduler.model.FlowHistory> getFlowHistoryList(SchedulerServerInfo server, String user,
            List<FlowInfo> flows, int count) throws SchedulerException
    {
        List<FlowHistory> runs = new ArrayList<FlowHistory>();
        for (FlowHistory run : getSchedulingServer(server).getHistory(user, count))
        {
            if (flows == null || flows.isEmpty() || flows.stream().anyMatch(f -> f.getName().equals(run.getFlowName())))
            {
                runs.add(run);
            }
        }
        return history(runs);
    }

    private static List<com.ralnoro.scheduler.model.FlowHistory> history(List<FlowHistory> runs)
    {
        List<com.ralnoro.scheduler.model.FlowHistory> list = new ArrayList<com.ralnoro.scheduler.model.FlowHistory>();
        for (FlowHistory run : runs)
        {
            com.ralnoro.scheduler.model.FlowHistory h = new com.ralnoro.scheduler.model.FlowHistory();
            h.setIdDataBinding((int) run.getID());
            h.setFlowNameDataBinding(run.getFlowName());
            h.setSchedulerFlowNameDataBinding(run.getSchedulerFlowName());
            h.setInstanceNameDataBinding(run.getInstanceName());
            h.setStateDataBinding(run.getState());
            h.setStatusDataBinding(run.getStatus());
            h.setErrorCodeDataBinding(run.getErrorCode());
            Calendar start = new GregorianCalendar();
            start.setTime(run.getStartTime());
            h.setStartTimeDataBinding(start);
            Calendar finish = new GregorianCalendar();
            finish.setTime(run.getFinishTime());
            h.setFinishTimeDataBinding(finish);
            list.add(h);
        }
        return list;
    }
}
