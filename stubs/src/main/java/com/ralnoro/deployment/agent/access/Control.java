/*
 * Stand-in for the deployment agent's client (JMX "Control"): runs commands and moves files on a
 * host through the host's deployment agent. The stand-in reaches the agent of this machine only:
 * a host name that names this machine (localhost, its name or one of its addresses) connects, any
 * other does not. Commands run as processes of this program's user, with the program's Java
 * (JAVA_HOME) and class path (CLASSPATH), so the programs of this program that the agent starts on
 * the host (the host backup server) run from it; "pull" copies from the host's path to the local
 * path, "copy" the other way, both on this machine's file system.
 */
package com.ralnoro.deployment.agent.access;

import com.ralnoro.solstice.platform.core.access.IResults;
import com.ralnoro.solstice.platform.core.dao.Results;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

public class Control
{
    /** Status of a command the agent could not run (as the callers test it: not 0). */
    private static final int FAILED = 4;

    private final String host;
    private final String port;
    private Properties connectionProperties = new Properties();
    private boolean connected;

    public Control(String host)
    {
        this(host, "");
    }

    public Control(String host, String port)
    {
        this.host = host;
        this.port = port;
    }

    public String getHost()
    {
        return host;
    }

    public void setConnectionProperties(Properties properties)
    {
        connectionProperties = properties;
    }

    /** @return true when the host's agent is reached (the host is this machine) */
    public boolean connect()
    {
        connected = isLocal(host);
        return connected;
    }

    public void disconnect()
    {
        connected = false;
    }

    public boolean isHostAvailable()
    {
        return isLocal(host);
    }

    public IResults doExec(String[] command)
    {
        return doExec(command, 0);
    }

    /**
     * Runs the command on the host and waits for it, at most timeout seconds (0: no limit). The
     * status is 0 when the command ran; its exit status is the substatus, its output the message.
     */
    public IResults doExec(String[] command, int timeout)
    {
        Results results = new Results();
        if (!isLocal(host))
        {
            return failed(results, "The deployment agent of host " + host + " is not reachable.", null);
        }
        try
        {
            ProcessBuilder builder = new ProcessBuilder(Arrays.asList(command)).redirectErrorStream(true);
            builder.environment().put("JAVA_HOME", System.getProperty("java.home"));
            builder.environment().put("CLASSPATH", classPath());
            Process process = builder.start();
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            Thread reader = new Thread(() -> copy(process.getInputStream(), output));
            reader.start();
            boolean ended = timeout > 0 ? process.waitFor(timeout, TimeUnit.SECONDS) : process.waitFor() >= 0;
            if (!ended)
            {
                process.destroyForcibly();
                return failed(results, "The command did not end within " + timeout + " seconds.", null);
            }
            reader.join();
            results.setStatus(0);
            results.setSubstatus(process.exitValue());
            results.setMessage(output.toString());
        }
        catch (IOException e)
        {
            failed(results, e.getMessage(), e);
        }
        catch (InterruptedException e)
        {
            Thread.currentThread().interrupt();
            failed(results, e.getMessage(), e);
        }
        return results;
    }

    /** The stand-in agent runs commands as this program's user only. */
    public IResults doExecAsUser(String user, String password, String domain, String[] command)
    {
        return doExecAsUser(user, password, domain, command, 0);
    }

    public IResults doExecAsUser(String user, String password, String domain, String[] command, int timeout)
    {
        return failed(new Results(), "The deployment agent runs no command as another user.", null);
    }

    /** Copies the host's file (or folder) to the local path. */
    public IResults pullFile(String remote, String local)
    {
        return pullFile(remote, local, false);
    }

    public IResults pullFile(String remote, String local, boolean recursive)
    {
        return transfer(remote, local, recursive);
    }

    /** Copies the content of the host's folder into the local folder. */
    public IResults pullFolder(String remote, String local)
    {
        return transfer(remote, local, true);
    }

    /** Copies the files (not the subfolders) of the host's folder into the local folder. */
    public IResults pullFolderFiles(String remote, String local)
    {
        Results results = new Results();
        File[] files = new File(remote).listFiles(File::isFile);
        if (!isLocal(host) || files == null)
        {
            return failed(results, "No folder " + remote + " on host " + host + ".", null);
        }
        try
        {
            Files.createDirectories(new File(local).toPath());
            for (File file : files)
            {
                Files.copy(file.toPath(), new File(local, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        catch (IOException e)
        {
            failed(results, e.getMessage(), e);
        }
        return results;
    }

    /** Copies the local file (or folder) to the host's path. */
    public IResults copyFile(String local, String remote)
    {
        return copyFile(local, remote, false);
    }

    public IResults copyFile(String local, String remote, boolean recursive)
    {
        return transfer(local, remote, recursive);
    }

    public IResults copyFolder(String local, String remote)
    {
        return transfer(local, remote, true);
    }

    /**
     * @param folders true for the host folder's subfolders, false for its files
     * @return the names in the host's folder
     */
    public List<String> pullFolderList(String remote, boolean folders) throws IOException
    {
        File[] entries = new File(remote).listFiles(f -> folders ? f.isDirectory() : f.isFile());
        if (!isLocal(host) || entries == null)
        {
            throw new IOException("No folder " + remote + " on host " + host + ".");
        }
        List<String> names = new ArrayList<String>();
        for (File entry : entries)
        {
            names.add(entry.getName());
        }
        return names;
    }

    private IResults transfer(String from, String to, boolean recursive)
    {
        Results results = new Results();
        if (!isLocal(host))
        {
            return failed(results, "The deployment agent of host " + host + " is not reachable.", null);
        }
        Path source = new File(from).toPath();
        Path target = new File(to).toPath();
        try
        {
            if (Files.isDirectory(source))
            {
                if (!recursive)
                {
                    return failed(results, from + " is a folder.", null);
                }
                copyTree(source, target);
            }
            else if (Files.exists(source))
            {
                if (target.getParent() != null)
                {
                    Files.createDirectories(target.getParent());
                }
                Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
            }
            else
            {
                return failed(results, "No file " + from + " on host " + host + ".", null);
            }
        }
        catch (IOException e)
        {
            failed(results, e.getMessage(), e);
        }
        return results;
    }

    private static void copyTree(Path source, Path target) throws IOException
    {
        Files.walkFileTree(source, new SimpleFileVisitor<Path>()
        {
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException
            {
                Files.createDirectories(target.resolve(source.relativize(dir).toString()));
                return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException
            {
                Files.copy(file, target.resolve(source.relativize(file).toString()), StandardCopyOption.REPLACE_EXISTING);
                return FileVisitResult.CONTINUE;
            }
        });
    }

    private static Results failed(Results results, String message, Throwable cause)
    {
        results.setStatus(FAILED);
        results.setMessage(message);
        results.setException(cause);
        return results;
    }

    private static void copy(InputStream in, ByteArrayOutputStream out)
    {
        byte[] buffer = new byte[4096];
        try
        {
            for (int n; (n = in.read(buffer)) > 0;)
            {
                out.write(buffer, 0, n);
            }
        }
        catch (IOException e)
        {
            // the process ended
        }
    }

    /** The program's class path: its class loaders' and the JVM's, each entry absolute (the scripts change directory). */
    private static String classPath()
    {
        List<String> entries = new ArrayList<String>();
        for (ClassLoader loader = Control.class.getClassLoader(); loader != null; loader = loader.getParent())
        {
            if (loader instanceof URLClassLoader)
            {
                for (URL url : ((URLClassLoader) loader).getURLs())
                {
                    if ("file".equals(url.getProtocol()))
                    {
                        entries.add(new File(url.getPath()).getPath());
                    }
                }
            }
        }
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
        {
            if (!entry.isEmpty())
            {
                entries.add(new File(entry).getAbsolutePath());
            }
        }
        return String.join(File.pathSeparator, entries);
    }

    /** @return true when the host name names this machine */
    static boolean isLocal(String host)
    {
        if (host == null || host.isEmpty())
        {
            return false;
        }
        try
        {
            InetAddress address = InetAddress.getByName(host);
            return address.isLoopbackAddress() || address.isAnyLocalAddress()
                    || NetworkInterface.getByInetAddress(address) != null;
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
