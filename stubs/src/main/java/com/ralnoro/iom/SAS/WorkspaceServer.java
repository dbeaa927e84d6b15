/*
 * Stand-in for the workspace (IOM) server: a started server on a host and port gives each
 * connection its own workspace with a language service. It runs nothing of the maker's language.
 */
package com.ralnoro.iom.SAS;

import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkspaceServer
{
    private static final Map<String, WorkspaceServer> RUNNING = new ConcurrentHashMap<String, WorkspaceServer>();

    private WorkspaceServer()
    {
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
        if (!RUNNING.containsKey(host + ":" + port))
        {
            throw new ConnectionFactoryException("No workspace server is running at " + host + ":" + port);
        }
        final Workspace workspace = new Workspace();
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

    static final class Workspace extends org.omg.CORBA.portable.ObjectImpl implements IWorkspace
    {
        private final LanguageServiceImpl languageService = new LanguageServiceImpl();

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
}
