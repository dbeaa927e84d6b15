/*
 * Stand-in for the platform's scheduling library: a deployed job, over its JFJob object in the
 * metadata-server stand-in (see Records for what it holds). Changes go to the object at once;
 * commitChanges and updateChanges only stamp the modification time.
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.File;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.remote.TransformationActivity;
import com.ralnoro.metadata.remote.TransformationStep;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.scheduler.api.servers.IWorkspaceServer;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.DisplayInfo;
import com.ralnoro.scheduler.model.JobInfo;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DeployedJob
{
    /** The characters that a deployed job's name may not hold. */
    private static final String INVALID_CHARS = "\\/:*?\"<>|";

    private final JFJob jfjob;

    private final MdObjectStore store;

    public DeployedJob(JFJob jfjob) throws RemoteException
    {
        this.jfjob = jfjob;
        this.store = jfjob.getObjectStore();
    }

    /** A deployed job written from the model: the existing one of info's id, or a new one. */
    public DeployedJob(JobInfo info, String flowName, MdObjectStore store, String repository)
            throws MdException, RemoteException
    {
        MdRecord record = info.getId() == null ? null : MetadataServer.get().getObject(info.getId());
        if (record == null)
        {
            record = Records.create(Records.JOB, info.getName(), repository);
            info.setId(record.getId());
        }
        this.jfjob = Records.view(record, store);
        this.store = store;
        write(record, info);
    }

    static void write(MdRecord record, JobInfo info) throws MdException
    {
        if (info.getName() == null || !isValidName(info.getName()))
        {
            throw new MdException("Invalid deployed job name: " + info.getName());
        }
        record.setAttribute("Name", info.getName());
        record.setAttribute("Desc", info.getDescription());
        record.setAttribute("Location", info.getLocation());
        record.setAttribute("CommandLine", info.getCommandLine());
        record.setAttribute("RawCommandLine", info.getRawCommandLine());
        record.setAttribute("CommandLineDerived", Boolean.toString(info.isCommandLineDerived()));
        record.setAttribute("EncodedArgs", info.getEncodedArgs());
        record.setAttribute("JCL", info.getJCL());
        record.setAttribute("SourceDir", info.getSourceDir());
        record.setAttribute("SourceFile", info.getSourceFile());
        if (info.getSourceFile() != null)
        {
            Records.sourceCode(record, info.getSourceFile(), info.getSourceDir());
        }
        record.setAttribute("OriginalSourceFile", info.getOriginalSourceFileDataBinding());
        record.setAttribute("ResponsibleParty", info.getResponsiblePartyDataBinding());
        record.setAttribute("SchedulerProperties", info.getSchedulerProperties());
        record.setAttribute("SchedulerResources", info.getSchedulerResources());
        record.setAttribute("UserId", info.getUserId());
        record.setAttribute("RunAs", info.getUserId());
        MdRecord server = info.getBatchServer() == null || info.getBatchServer().getId() == null ? null
                : MetadataServer.get().getObject(info.getBatchServer().getId());
        Records.replace(record, "TargetSpecifications", server);
        MdRecord job = info.getJob() == null ? null : MetadataServer.get().getObject(info.getJob());
        if (job != null)
        {
            Records.replace(record, "AssociatedJob", job);
        }
        Records.touch(record);
    }

    /** The model of the deployed job. */
    static JobInfo info(MdRecord record)
    {
        JobInfo info = new JobInfo(record.getName(), record.attribute("Desc"), JobInfo.getIconName(false));
        info.setId(record.getId());
        info.setLocation(record.attribute("Location"));
        info.setCommandLine(record.attribute("CommandLine"), record.attribute("RawCommandLine"),
                Boolean.parseBoolean(record.attribute("CommandLineDerived")));
        info.setEncodedArgs(record.attribute("EncodedArgs"));
        info.setJCL(record.attribute("JCL"));
        info.setSourceDir(record.attribute("SourceDir"));
        info.setSourceFile(record.attribute("SourceFile"));
        info.setOriginalSourceFileDataBinding(record.attribute("OriginalSourceFile"));
        info.setResponsiblePartyDataBinding(record.attribute("ResponsibleParty"));
        info.setSchedulerProperties(record.attribute("SchedulerProperties"));
        info.setSchedulerResources(record.attribute("SchedulerResources"));
        info.setUserId(record.attribute("UserId"));
        MdRecord server = Records.first(record, "TargetSpecifications");
        if (server != null)
        {
            BatchServerInfo batchServer = new BatchServerInfo();
            batchServer.setId(server.getId());
            batchServer.setName(server.getName());
            info.setBatchServer(batchServer);
        }
        MdRecord job = Records.first(record, "AssociatedJob");
        info.setJob(job == null ? null : job.getId());
        info.setErrors(server == null);
        return info;
    }

    private MdRecord record()
    {
        return Records.record(jfjob);
    }

    public JFJob getDeployedJobObject()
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

    public void setName(String name) throws MdException, RemoteException
    {
        if (!isValidName(name))
        {
            throw new MdException("Invalid deployed job name: " + name);
        }
        jfjob.setName(name);
        Records.touch(record());
    }

    /** Renames the job; the flow it is renamed in does not change the name. */
    public void setName(String name, DeployedFlow flow) throws MdException, RemoteException
    {
        setName(name);
    }

    public DisplayInfo getInfo() throws MdException, RemoteException
    {
        return info(record());
    }

    /** The model of the job as a member of the flow of the name. */
    public DisplayInfo getInfo(String flowName) throws MdException, RemoteException
    {
        return getInfo();
    }

    public Job getJobObject() throws MdException, RemoteException
    {
        return jfjob.getAssociatedJob();
    }

    public ServerComponent getBatchServer()
    {
        return getBatchServer(jfjob);
    }

    public static ServerComponent getBatchServer(JFJob jfjob)
    {
        MdRecord server = Records.first(Records.record(jfjob), "TargetSpecifications");
        return server == null ? null : (ServerComponent) MdTypes.joma(server, ((com.ralnoro.metadata.server.MdView) jfjob).mdStore());
    }

    public void setBatchServer(ServerComponent server) throws MdException, RemoteException
    {
        Records.replace(record(), "TargetSpecifications", server == null ? null : MdTypes.record(server));
        Records.touch(record());
    }

    public File getSourceCode() throws MdException, RemoteException
    {
        MdRecord file = Records.first(record(), "SourceCode");
        return file == null ? null : (File) MdTypes.joma(file, store);
    }

    public File getJCL() throws MdException, RemoteException
    {
        MdRecord file = Records.first(record(), "JCLFile");
        return file == null ? null : (File) MdTypes.joma(file, store);
    }

    public String getRunAs() throws MdException, RemoteException
    {
        return getRunAs(jfjob);
    }

    public static String getRunAs(JFJob jfjob) throws MdException, RemoteException
    {
        return Records.record(jfjob).attribute("RunAs");
    }

    public String getResponsiblePartyForDeployment() throws MdException, RemoteException
    {
        return getResponsiblePartyForDeployment(jfjob);
    }

    public static String getResponsiblePartyForDeployment(JFJob jfjob) throws MdException, RemoteException
    {
        return Records.record(jfjob).attribute("ResponsibleParty");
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
        return getDateModified(jfjob);
    }

    public String getDateModified(boolean localFormat)
    {
        return getDateModified(jfjob, localFormat);
    }

    public static Date getDateModified(JFJob jfjob)
    {
        return Records.date(Records.record(jfjob), "ModifiedTime");
    }

    public static String getDateModified(JFJob jfjob, boolean localFormat)
    {
        return Records.format(getDateModified(jfjob), localFormat);
    }

    /** The flows that hold the job (their JFJob objects). */
    public List<JFJob> getListofFlows() throws MdException, RemoteException
    {
        List<JFJob> flows = new ArrayList<JFJob>();
        for (MdRecord flow : Records.flowsOf(record()))
        {
            flows.add(Records.view(flow, store));
        }
        return flows;
    }

    /** A deployed job needs a batch server to run on. */
    public boolean hasErrors()
    {
        return getBatchServer() == null;
    }

    /** 1 when the job has errors. */
    public int getErrorFlag()
    {
        return hasErrors() ? 1 : 0;
    }

    public String errorConditions()
    {
        return hasErrors() ? "The deployed job has no batch server." : "";
    }

    /** The stand-in works out the errors when asked. */
    public void reevaluateErrors()
    {
    }

    /** The stand-in's object is always current. */
    public void refresh() throws MdException, RemoteException
    {
    }

    public boolean commitChanges() throws MdException, RemoteException
    {
        Records.touch(record());
        return true;
    }

    public void updateChanges() throws MdException, RemoteException
    {
        Records.touch(record());
    }

    public void delete() throws MdException, RemoteException
    {
        removeAll();
        jfjob.delete();
    }

    /** Takes the job out of every flow. */
    public void removeAll()
    {
        MetadataServer server = MetadataServer.get();
        for (MdRecord flow : Records.flowsOf(record()))
        {
            server.dissociate(flow, "Jobs", record());
            Records.touch(flow);
        }
    }

    /** The step of the flow's activity that runs this job; the stand-in's flows have no steps. */
    public TransformationStep getLogicalJob(TransformationActivity activity) throws MdException, RemoteException
    {
        return null;
    }

    /** The log file of the job's run in the step, as the workspace server names it. */
    public String getLogFile(TransformationStep step, IWorkspaceServer server) throws MdException, RemoteException
    {
        String dir = record().attribute("SourceDir");
        return (dir == null ? "" : dir + "/") + getName() + ".log";
    }

    public static String getInvalidChars()
    {
        return INVALID_CHARS;
    }

    public static boolean isValidName(String name)
    {
        if (name == null || name.trim().isEmpty())
        {
            return false;
        }
        for (char c : INVALID_CHARS.toCharArray())
        {
            if (name.indexOf(c) >= 0)
            {
                return false;
            }
        }
        return true;
    }

    /** The command line that a step of a flow sets for the job, or null. */
    public static String getCmdLineProperty(TransformationStep step) throws MdException, RemoteException
    {
        return step == null ? null : MdTypes.record(step).attribute("CmdLine");
    }

    public static void removeCmdLineProperty(TransformationStep step) throws MdException, RemoteException
    {
        if (step != null)
        {
            MdTypes.record(step).setAttribute("CmdLine", null);
        }
    }
}
