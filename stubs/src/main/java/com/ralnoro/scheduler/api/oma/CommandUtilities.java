/*
 * Stand-in for the platform's scheduling command helpers: paths, a deployed job's command line,
 * a deployed job's batch server and the workspace server beside it, and reading a file of the
 * workspace server's machine (this machine).
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.ServerComponent;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MdView;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.scheduler.server.ServerUtilities;

import java.io.File;
import java.io.IOException;
import java.rmi.RemoteException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class CommandUtilities
{
    private CommandUtilities()
    {
    }

    /** The path of the file in the directory; separator 1: '\', 2: '/'. */
    public static String createFullPath(String directory, String file, int separator)
    {
        if (directory == null || directory.isEmpty())
        {
            return file;
        }
        char sep = separator == 1 ? '\\' : '/';
        return directory.charAt(directory.length() - 1) == sep ? directory + file : directory + sep + file;
    }

    public static String getCommandLine(JFJob jfjob, String flowName) throws MdException, RemoteException
    {
        return getCommandLine(jfjob, flowName, " ");
    }

    /** The job's command line (its own, or its source file's run), its parts joined by the separator. */
    public static String getCommandLine(JFJob jfjob, String flowName, String separator) throws MdException, RemoteException
    {
        MdRecord record = Records.record(jfjob);
        String commandLine = record.attribute("CommandLine");
        if (commandLine != null && !commandLine.isEmpty())
        {
            return commandLine;
        }
        String source = createFullPath(record.attribute("SourceDir"), String.valueOf(record.attribute("SourceFile")), 2);
        String prefix = flowName == null || !ServerUtilities.isAllowFlowPrefixForLogfile() ? "" : flowName + "_";
        String command = String.join(separator, "run", source, "-log", prefix + record.getName() + ".log");
        return ServerUtilities.isOutputfile() ? String.join(separator, command, "-print", prefix + record.getName() + ".lst")
                : command;
    }

    /** The batch server that runs the deployed job, or null. */
    public static ServerComponent getServerComponentForJob(JFJob jfjob)
    {
        return DeployedJob.getBatchServer(jfjob);
    }

    /** The path separator of the batch server's machine (this machine), as createFullPath takes it. */
    public static int getTargetOSForBatchServer(ServerComponent server)
    {
        return File.separatorChar == '\\' ? 1 : 2;
    }

    /**
     * The workspace server on the batch server's machine: the first workspace server of the batch
     * server's repository that a logical server uses, or null.
     */
    public static ServerComponent getWorkspaceServerComponentFromBatchServer(ServerComponent server)
    {
        MdRecord batch = MdTypes.record(server);
        for (MdRecord record : MetadataServer.get().search("ServerComponent",
                r -> r.getRepositoryId().equals(batch.getRepositoryId())
                        && ("WorkspaceServer".equals(r.attribute("ClassIdentifier")) || "Server.Workspace".equals(r.attribute("PublicType")))))
        {
            if (!record.association("UsedByComponents").isEmpty())
            {
                return (ServerComponent) MdTypes.joma(record, ((MdView) server).mdStore());
            }
        }
        return null;
    }

    /** The batch server of the class identifier and subtype in the job's repository, or null. */
    public static ServerComponent findServerComponentForJob(JFJob jfjob, String classIdentifier, int subtype)
    {
        MdRecord job = Records.record(jfjob);
        for (MdRecord record : MetadataServer.get().search("ServerComponent",
                r -> r.getRepositoryId().equals(job.getRepositoryId()) && classIdentifier != null
                        && classIdentifier.equals(r.attribute("ClassIdentifier"))))
        {
            ServerComponent server = (ServerComponent) MdTypes.joma(record, ((MdView) jfjob).mdStore());
            if (MetaUtilities.getBatchServerSubType(server) == subtype)
            {
                return server;
            }
        }
        return null;
    }

    /** Notes on the job the class identifier of the batch server it needs (when none is found). */
    public static void setServerComponentPropertyForJob(JFJob jfjob, String classIdentifier)
    {
        Records.record(jfjob).setAttribute("ServerComponentClassIdentifier", classIdentifier);
        Records.touch(Records.record(jfjob));
    }

    /** The application server that the job names (attribute AppServerName), or null. */
    public static String getAppServerName(JFJob jfjob)
    {
        return Records.record(jfjob).attribute("AppServerName");
    }

    public static StringBuffer readFromRemoteFile(IFileService files, String path) throws GenericError
    {
        try
        {
            return new StringBuffer(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        }
        catch (IOException e)
        {
            throw new GenericError("Cannot read " + path + ": " + e.getMessage());
        }
    }
}
