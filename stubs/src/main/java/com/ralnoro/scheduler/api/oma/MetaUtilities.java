/*
 * Stand-in for the platform's scheduling metadata helpers (MetaUtilities): deployed jobs and flows,
 * their jobs, and the scheduling and batch servers, read from the metadata-server stand-in (see
 * Records); the library's messages and resource bundles.
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.Job;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.MdObjectStore;
import com.ralnoro.metadata.remote.MdStore;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.scheduler.api.servers.Scheduler;
import com.ralnoro.scheduler.model.BatchServerInfo;
import com.ralnoro.scheduler.model.SchedulerException;
import com.ralnoro.scheduler.model.SchedulerServerInfo;

import java.net.PasswordAuthentication;
import java.rmi.RemoteException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

public final class MetaUtilities
{
    /** The characters that a file name may not hold. */
    public static final String INVALIDFILENAMECHARACTERS = "\\/:*?\"<>|";

    private MetaUtilities()
    {
    }

    /** The Resources bundle of the class's package. */
    public static ResourceBundle getMyResourceBundle(Class<?> c)
    {
        return ResourceBundle.getBundle(c.getPackage().getName() + ".Resources");
    }

    public static String messageString(String format, String... arguments)
    {
        return MessageFormat.format(format, (Object[]) arguments);
    }

    public static boolean isValidFilename(String name)
    {
        if (name == null || name.isEmpty())
        {
            return false;
        }
        for (char c : INVALIDFILENAMECHARACTERS.toCharArray())
        {
            if (name.indexOf(c) >= 0)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidFlowName(String name)
    {
        return DeployedFlow.isValid(name, 0);
    }

    /** Whether a deployed flow of the name is in the repository. */
    public static boolean doesFlowExist(String name, MdObjectStore store, String repository)
    {
        for (MdRecord flow : Records.all(Records.FLOW))
        {
            if (flow.getName().equals(name) && (repository == null || flow.getRepositoryId().equals(repository)))
            {
                return true;
            }
        }
        return false;
    }

    /** The name with each character that a flow's name may not hold replaced by '_'. */
    public static String makeValidFlowName(String name)
    {
        return replaceChars(name, DeployedFlow.getInvalidChars(0));
    }

    /** The name with each character that a deployed job's name may not hold replaced by '_'. */
    public static String makeValidJobName(String name)
    {
        return replaceChars(name, DeployedJob.getInvalidChars());
    }

    private static String replaceChars(String name, String invalid)
    {
        StringBuilder valid = new StringBuilder(name == null ? "" : name.trim());
        for (int i = 0; i < valid.length(); i++)
        {
            if (invalid.indexOf(valid.charAt(i)) >= 0)
            {
                valid.setCharAt(i, '_');
            }
        }
        return valid.length() == 0 ? "_" : valid.toString();
    }

    /** The batch server's subtype (attribute SubType, a number; 0 when it has none). */
    public static int getBatchServerSubType(ServerComponent server)
    {
        String subtype = MdTypes.record(server).attribute("SubType");
        return subtype == null || subtype.isEmpty() ? 0 : Integer.parseInt(subtype);
    }

    /** Whether the library's debug output is on (system property scheduler.debug). */
    public static boolean isDebug()
    {
        return Boolean.getBoolean("scheduler.debug");
    }

    public static String replaceString(String text, String from, String to)
    {
        return text.replace(from, to);
    }

    /** The object of the id (or of its FQID, OMSOBJ:Type/id) in the repository. */
    static MdRecord object(String id, String repository)
    {
        if (id == null)
        {
            return null;
        }
        String plain = id.startsWith("OMSOBJ:") ? id.substring(id.indexOf('/') + 1) : id;
        MdRecord record = MetadataServer.get().getObject(plain);
        return record == null || (repository != null && !repository.isEmpty() && !record.getRepositoryId().equals(repository))
                ? null : record;
    }

    /** The ServerComponent of the given id, in the given repository, as an object of the store. */
    public static ServerComponent getSchedulerServer(String id, MdObjectStore store, String repositoryId)
            throws MdException
    {
        MdRecord record = object(id, repositoryId);
        if (record == null || !MdTypes.isA(record.getType(), "ServerComponent"))
        {
            throw new MdException("No scheduling server " + id + " in repository " + repositoryId);
        }
        return (ServerComponent) MdTypes.joma(record, store);
    }

    /** The scheduling servers of the repository (at most max). */
    public static List<ServerComponent> getSchedulerServers(int max, MdStore store, String repository)
            throws MdException
    {
        List<ServerComponent> servers = new ArrayList<ServerComponent>();
        for (MdRecord record : MetadataServer.get().search("ServerComponent",
                r -> Scheduler.KINDS.contains(r.attribute("ClassIdentifier"))
                        && (repository == null || repository.isEmpty() || r.getRepositoryId().equals(repository))))
        {
            if (servers.size() < max)
            {
                servers.add((ServerComponent) MdTypes.joma(record, store));
            }
        }
        return servers;
    }

    public static Scheduler getSchedulingServer(ServerComponent server) throws MdException, RemoteException
    {
        return Scheduler.of(server);
    }

    public static Scheduler getSchedulingServer(SchedulerServerInfo info) throws SchedulerException
    {
        return getSchedulingServer(info, null);
    }

    public static Scheduler getSchedulingServer(SchedulerServerInfo info, MdStore store) throws SchedulerException
    {
        if (info == null)
        {
            return null;
        }
        MdRecord record = object(info.getId(), null);
        if (record == null)
        {
            throw new SchedulerException("No scheduling server " + info.getName() + ".");
        }
        try
        {
            return Scheduler.of((ServerComponent) MdTypes.joma(record, store));
        }
        catch (MdException e)
        {
            throw new SchedulerException(e.getMessage());
        }
    }

    /** The batch server of the model, as an object of the store. */
    public static ServerComponent getBatchServerComponent(BatchServerInfo info, MdObjectStore store, String repository)
            throws MdException
    {
        MdRecord record = object(info.getId(), repository);
        if (record == null)
        {
            throw new MdException("No batch server " + info.getName() + ".");
        }
        return (ServerComponent) MdTypes.joma(record, store);
    }

    /** The deployed job or flow of the id. */
    public static JFJob getJFJob(String id, MdObjectStore store, String repository) throws MdException, RemoteException
    {
        MdRecord record = object(id, repository);
        if (record == null || !"JFJob".equals(record.getType()))
        {
            throw new MdException("No deployed job or flow " + id + ".");
        }
        return Records.view(record, store);
    }

    /** The deployed job or flow of the id; the template (the associations to read with it) is not needed. */
    public static JFJob getJFJob(String id, String template, MdStore store, String repository) throws MdException, SchedulerException, RemoteException
    {
        return getJFJob(id, (MdObjectStore) store, repository);
    }

    /** The jobs (their JFJob objects) of the flow of the id. */
    public static List<JFJob> getJobsFromRepository(String flowId, MdStore store, String repository, boolean deep) throws MdException, RemoteException
    {
        JFJob flow = getJFJob(flowId, (MdObjectStore) store, repository);
        List<JFJob> jobs = new ArrayList<JFJob>();
        for (MdRecord member : Records.record(flow).association("Jobs"))
        {
            jobs.add(Records.view(member, (MdObjectStore) store));
        }
        return jobs;
    }

    /** The Job (the program) of the id. */
    public static Job getAssociatedJob(String id, MdObjectStore store, String repository) throws MdException
    {
        MdRecord record = object(id, repository);
        if (record == null || !"Job".equals(record.getType()))
        {
            throw new MdException("No job " + id + ".");
        }
        return (Job) MdTypes.joma(record, store);
    }

    /** The stand-in's objects are written at once, so the object is its own editable copy. */
    public static Root createNewEditableObject(Root object, MdStore store) throws MdException
    {
        return object;
    }

    /** The login that the server's definition names (attributes LoginUser, LoginPassword), or null. */
    public static PasswordAuthentication getLoginIdentity(ServerComponent server)
    {
        MdRecord record = MdTypes.record(server);
        String user = record.attribute("LoginUser");
        return user == null ? null : new PasswordAuthentication(user,
                String.valueOf(record.attribute("LoginPassword")).toCharArray());
    }

    /** Whether the scheduler runs a flow's jobs by their dependencies (the process manager does). */
    public static boolean isDependenciesEnabled(Scheduler scheduler, DeployedFlow flow) throws MdException
    {
        return scheduler instanceof com.ralnoro.scheduler.api.servers.lsf.LSFScheduler;
    }
}
