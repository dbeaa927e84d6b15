/*
 * Stand-in for the workspace (IOM) server: a started server on a host and port gives each
 * connection its own workspace with a language service, a file service over the files of a
 * directory on disk (the server's root, where each user has a home directory) and utilities
 * that tell the host, keep the session's options and browse result packages; its data service's
 * tables are those of a database (see data). It runs nothing of the maker's language; each session
 * holds the server's macro variables (SYSEPPING, whether the embedded process answers: 0, none is
 * installed here; see macroVariable).
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkspaceServer
{
    private static final Map<String, WorkspaceServer> RUNNING = new ConcurrentHashMap<String, WorkspaceServer>();

    /** Where the server keeps its data: a JDBC URL and the user it connects as (see data). */
    private volatile String dataUrl;
    private volatile String dataUser;
    private volatile String dataPassword;

    private final String host;
    private final Path root;
    private final Map<String, String> macroVariables = new ConcurrentHashMap<String, String>(Map.of("SYSEPPING", "0"));

    private WorkspaceServer(String host, Path root)
    {
        this.host = host;
        this.root = root;
    }

    /**
     * Keeps the server's data (its libraries' tables) in the database at the URL: the JDBC
     * connections of the server's workspaces are connections to it.
     */
    public WorkspaceServer data(String url, String user, String password)
    {
        this.dataUrl = url;
        this.dataUser = user;
        this.dataPassword = password;
        return this;
    }

    /** Gives each new session of the server the macro variable with the value. */
    public WorkspaceServer macroVariable(String name, String value)
    {
        macroVariables.put(name, value);
        return this;
    }

    /** A JDBC connection to the data of the server of the workspace. */
    public static java.sql.Connection openData(IWorkspace workspace) throws SQLException
    {
        WorkspaceServer server = workspace instanceof Workspace ? ((Workspace) workspace).server : null;
        return openData(server);
    }

    /** A JDBC connection to the data of the server of the workspace's data service. */
    public static java.sql.Connection openData(IDataService dataService) throws SQLException
    {
        return openData(dataService instanceof DataService ? ((DataService) dataService).server() : null);
    }

    static java.sql.Connection openData(WorkspaceServer server) throws SQLException
    {
        if (server == null || server.dataUrl == null)
        {
            throw new SQLException("The workspace server keeps no data.");
        }
        return DriverManager.getConnection(server.dataUrl, server.dataUser, server.dataPassword);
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

    static final class Workspace extends IOMObject implements IWorkspace
    {
        private final LanguageServiceImpl languageService;
        private final FileServiceImpl fileService;
        private final UtilitiesImpl utilities;
        private final DataService dataService = new DataService(this);
        final WorkspaceServer server;

        Workspace(WorkspaceServer server, String userName)
        {
            this.server = server;
            languageService = new LanguageServiceImpl(server.macroVariables);
            fileService = new FileServiceImpl(server.root, userName);
            utilities = new UtilitiesImpl(server.host, userName, new ResultPackageServiceImpl(this));
        }

        @Override
        public IDataService DataService()
        {
            return dataService;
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
