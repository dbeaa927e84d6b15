/*
 * Stand-in for the workspace (IOM) server: a started server on a host and port gives each
 * connection its own workspace with a language service. It runs nothing of the maker's language.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;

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

    private WorkspaceServer()
    {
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

    /** A JDBC connection to the data of the server of the workspace. */
    public static java.sql.Connection openData(IWorkspace workspace) throws SQLException
    {
        WorkspaceServer server = workspace instanceof Workspace ? ((Workspace) workspace).server : null;
        return openData(server);
    }

    /** A JDBC connection to the data of the server of the workspace's data service. */
    public static java.sql.Connection openData(IDataService dataService) throws SQLException
    {
        return openData(dataService instanceof DataService ? ((DataService) dataService).workspace.server : null);
    }

    private static java.sql.Connection openData(WorkspaceServer server) throws SQLException
    {
        if (server == null || server.dataUrl == null)
        {
            throw new SQLException("The workspace server keeps no data.");
        }
        return DriverManager.getConnection(server.dataUrl, server.dataUser, server.dataPassword);
    }

    public static WorkspaceServer start(String host, int port)
    {
        WorkspaceServer server = new WorkspaceServer();
        RUNNING.put(host + ":" + port, server);
        return server;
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
        final Workspace workspace = new Workspace();
        workspace.server = server;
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
        private final LanguageServiceImpl languageService = new LanguageServiceImpl();
        private final ResultPackageServiceImpl utilities = new ResultPackageServiceImpl(this);
        private final DataService dataService = new DataService(this);
        private WorkspaceServer server;

        @Override
        public IUtilities Utilities()
        {
            return utilities;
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
    }

    /** The data service of a workspace: its data are the server's (see data). */
    static final class DataService extends IOMObject implements IDataService
    {
        private final Workspace workspace;

        DataService(Workspace workspace)
        {
            this.workspace = workspace;
        }

        @Override
        public String[] _ids()
        {
            return new String[] { "IDL:SAS/IDataService:1.0" };
        }
    }
}
