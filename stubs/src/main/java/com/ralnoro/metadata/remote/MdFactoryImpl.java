/*
 * Stand-in for the platform's MdFactoryImpl: the factory of metadata.remote objects over the
 * metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.metadata.remote;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;

import java.rmi.RemoteException;

public class MdFactoryImpl implements MdFactory
{
    @Override
    public MdObjectStore createObjectStore(MdObjectStore parent, String name) throws RemoteException
    {
        return new Store(this, name);
    }

    @Override
    public CMetadata createComplexMetadataObject(MdObjectStore store, MdObjectStore parentStore, String name,
            String type, String repositoryId) throws RemoteException
    {
        MetadataServer server = MetadataServer.get();
        String reposId = repositoryId == null || repositoryId.length() == 0 ? server.foundationRepositoryId()
                : repositoryId;
        if (server.repositoryName(reposId) == null)
        {
            throw new RemoteException("No repository " + repositoryId);
        }
        MdRecord record = server.create(type, reposId, null, name);
        return (CMetadata) MdTypes.joma(record, store);
    }

    private final MdUtil util = new MdUtil();

    private boolean debug;

    private boolean loggingEnabled;

    private MdConnection connection;

    public MdFactoryImpl()
    {
    }

    /** A factory connected as the user (a server's factory, OMIServer.getMdFactory). */
    public MdFactoryImpl(String user)
    {
        connection = new MdConnection(user, null);
    }

    @Override
    public void makeOMRConnection(String host, String port, String user, String password) throws MdException
    {
        // the stand-in server lives in this program: the connection only names it
        if (host == null || port == null || user == null)
        {
            throw new MdException("host, port and user are required");
        }
        connection = new MdConnection(user, password);
        if (loggingEnabled)
        {
            util.log("connected to " + user + "@" + host + ":" + port);
        }
    }

    @Override
    public void setDebug(boolean debug)
    {
        this.debug = debug;
    }

    @Override
    public void setLoggingEnabled(boolean enabled)
    {
        loggingEnabled = enabled;
    }

    @Override
    public MdConnection getConnection()
    {
        return connection;
    }

    @Override
    public MdUtil getUtil()
    {
        return util;
    }

    /** The store of the metadata.remote objects that smart objects hand out. */
    public static MdObjectStore smartObjectStore()
    {
        return new Store(new MdFactoryImpl(), "smart object");
    }

    /** An object store: a name, and whether it was disposed. */
    static final class Store implements MdObjectStore
    {
        private final MdFactory factory;
        private final String name;
        private volatile boolean disposed;

        Store(MdFactory factory, String name)
        {
            this.factory = factory;
            this.name = name;
        }

        @Override
        public MdFactory getFactory()
        {
            return factory;
        }

        @Override
        public void dispose()
        {
            disposed = true;
        }

        @Override
        public boolean isDisposed()
        {
            return disposed;
        }

        @Override
        public String toString()
        {
            return "MdObjectStore[" + name + "]";
        }
    }
}
