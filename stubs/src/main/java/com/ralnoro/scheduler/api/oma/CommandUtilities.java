/*
 * Stand-in for the platform's scheduling command helpers: paths, a deployed job's command line,
 * and reading a file of the workspace server's machine (this machine).
 */
package com.ralnoro.scheduler.api.oma;

import com.ralnoro.iom.SAS.IFileService;
import com.ralnoro.iom.SASIOMDefs.GenericError;
import com.ralnoro.metadata.remote.JFJob;
import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.scheduler.server.ServerUtilities;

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
