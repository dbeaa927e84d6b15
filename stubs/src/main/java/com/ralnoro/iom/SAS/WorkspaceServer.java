/*
 * Stand-in for the workspace (IOM) server: a started server on a host and port gives each
 * connection its own workspace with a language service, a file service over the files of a
 * directory on disk (the server's root, where each user has a home directory) and utilities
 * that tell the host and keep the session's options. It runs nothing of the maker's language.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkspaceServer
{
    private static final Map<String, WorkspaceServer> RUNNING = new ConcurrentHashMap<String, WorkspaceServer>();

    private final String host;
    private final Path root;

    private WorkspaceServer(String host, Path root)
    {
        this.host = host;
        this.root = root;
    }

    /**
     * Starts a server whose files are in a new temporary directory.
     */
    public static WorkspaceServer start(String host, int port)
    {
        try
        {
            return start(host, port, Files.createTempDirectory("workspace-server-"));
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Starts a server whose files are those under root.
     */
    public static WorkspaceServer start(String host, int port, Path root)
    {
        WorkspaceServer server = new WorkspaceServer(host, root.toAbsolutePath().normalize());
        RUNNING.put(host + ":" + port, server);
        return server;
    }

    /**
     * The directory that holds the server's files.
     */
    public Path getRoot()
    {
        return root;
    }

    String getHost()
    {
        return host;
    }

    public static void stop(String host, int port)
    {
        RUNNING.remove(host + ":" + port);
    }

    /**
     * Connects to the server running at the host and port, in a new workspace.
     */
    public static ConnectionInterface connect(String host, int port, String userName, String password) throws ConnectionFactoryException
    {
        WorkspaceServer server = RUNNING.get(host + ":" + port);
        if (server == null)
        {
            throw new ConnectionFactoryException("No workspace server is running at " + host + ":" + port);
        }
        final Workspace workspace = new Workspace(server, userName);
        return new ConnectionInterface()
        {
            @Override
            public org.omg.CORBA.Object getObject()
            {
                return workspace;
            }

            @Override
            public void close()
            {
                workspace.languageService.Reset();
                workspace.fileService.close();
            }

            @Override
            public String toString()
            {
                return "IOM connection to " + host + ":" + port + " as " + userName;
            }
        };
    }

    static final class Workspace extends org.omg.CORBA.portable.ObjectImpl implements IWorkspace
    {
        private final LanguageServiceImpl languageService = new LanguageServiceImpl();
        private final FileServiceImpl fileService;
        private final UtilitiesImpl utilities;

        Workspace(WorkspaceServer server, String userName)
        {
            fileService = new FileServiceImpl(server.root, userName);
            utilities = new UtilitiesImpl(server.host, userName);
        }

        @Override
        public String[] _ids()
        {
            return new String[] { "IDL:SAS/IWorkspace:1.0" };
        }

        @Override
        public ILanguageService LanguageService()
        {
            return languageService;
        }

        @Override
        public IFileService FileService()
        {
            return fileService;
        }

        @Override
        public IUtilities Utilities()
        {
            return utilities;
        }
    }
}
