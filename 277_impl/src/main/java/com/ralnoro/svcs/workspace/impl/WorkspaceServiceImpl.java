/*
 * Holds one caller's open server connection and the workspace object on it, and hands out
 * language, data, file and utilities wrappers built on that object. The factory creates it and
 * calls init. destroy closes the connection and clears both fields, after which every getter fails
 * through open. Because destroy and open are synchronized, a getter either gets the workspace
 * before destroy or fails after it. disconnect and storeConnection hand this same object to the
 * factory's reconnect map or to the drop box.
 */
package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.iom.SAS.IWorkspace;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ArrayOfODSFileWorkspaceEvents;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DisconnectInfo;
import com.ralnoro.svcs.workspace.client.types.ExceptionType;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.ODSEventsProfile;
import com.ralnoro.svcs.workspace.client.types.WorkspaceServiceInfo;

import java.math.BigInteger;

import org.apache.log4j.Logger;

/**
 * A workspace: the caller's session of a workspace server, and the services over it.
 */
public class WorkspaceServiceImpl implements WorkspaceServiceInterface
{
    private static final Logger LOGGER = Logger.getLogger(WorkspaceServiceImpl.class);

    /**
     * Fixed per instance; destroy returns it again on repeated calls.
     */
    private final String _id = GUID.newGUID();

    private WorkspaceFactoryServiceImpl factory;
    private String name;
    private ConnectionInterface connection;
    private IWorkspace workspace;
    private ODSEventsProfile odsEventsProfile;

    /**
     * Must run before any other call; the factory's connect does this right after construction.
     */
    void init(WorkspaceFactoryServiceImpl factory, String name, ConnectionInterface connection, IWorkspace workspace,
            ODSEventsProfile odsEventsProfile)
    {
        this.factory = factory;
        this.name = name;
        this.connection = connection;
        this.workspace = workspace;
        this.odsEventsProfile = odsEventsProfile;
    }

    @Override
    public WorkspaceServiceInfo getInfo()
    {
        WorkspaceServiceInfo info = new WorkspaceServiceInfo();
        info.setID(_id);
        info.setWorkspaceName(name);
        return info;
    }

    @Override
    public synchronized String destroy()
    {
        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Destroyed workspace " + _id);
        }
        // A second destroy finds connection null and only returns the id again, so the connection
        // is closed at most once.
        if (connection != null)
        {
            connection.close();
            connection = null;
            workspace = null;
        }
        return _id;
    }

    @Override
    public String disconnect(DisconnectInfo disconnectInfo) throws ConnectionExceptionHolder
    {
        // This read is not synchronized. A workspace destroyed earlier is refused, and one still
        // open is registered with its connection kept open.
        if (workspace == null)
        {
            ExceptionType type = new ExceptionType();
            type.setMessage("The workspace is closed");
            throw new ConnectionExceptionHolder(type);
        }
        // Returns a one-time reconnect URI from the factory; the same workspace can be registered
        // more than once under different URIs.
        return factory.disconnected(this);
    }

    @Override
    public LanguageServiceInterface getLanguageService(LanguageServiceEventsProfileType languageServiceEventsProfile)
            throws GeneralServiceExceptionHolder
    {
        LanguageServiceImpl languageService = new LanguageServiceImpl();
        // Each call makes a new wrapper over the server's language service; earlier wrappers are
        // not reused.
        languageService.init(open().LanguageService(), languageServiceEventsProfile);
        return languageService;
    }

    /**
     * The data service (librefs and data connections), whose JDBC connections the program's
     * result-set viewing service takes in.
     */
    @Override
    public DataServiceInterface getDataService(DataServiceEventsProfileType dataServiceEventsProfile)
            throws GeneralServiceExceptionHolder
    {
        IDataService iDataService = open().DataService();
        DataServiceImpl dataService = new DataServiceImpl();
        // This session gets the factory's result-set viewing service, unlike
        // Utilities.defaultSession, which passes null.
        dataService.init(new WorkspaceSession(iDataService, factory.getResultSetViewingService()), iDataService,
                dataServiceEventsProfile);
        return dataService;
    }

    @Override
    public FileServiceInterface getFileService() throws GeneralServiceExceptionHolder
    {
        FileServiceImpl fileService = new FileServiceImpl();
        fileService.init(open().FileService());
        return fileService;
    }

    @Override
    public UtilitiesServiceInterface getUtilitiesService() throws GeneralServiceExceptionHolder
    {
        UtilitiesServiceImpl utilities = new UtilitiesServiceImpl();
        utilities.init(open().Utilities());
        return utilities;
    }

    @Override
    public void setODSEventsProfile(ODSEventsProfile odsEventsProfile)
    {
        this.odsEventsProfile = odsEventsProfile;
    }

    @Override
    public ODSEventsProfile getODSEventsProfile()
    {
        return odsEventsProfile;
    }

    /**
     * No output is made by the workspace server's language (nothing of it runs), so there are no
     * ODS file events.
     */
    @Override
    public ArrayOfODSFileWorkspaceEvents getODSFileEvents()
    {
        return new ArrayOfODSFileWorkspaceEvents();
    }

    @Override
    public String storeConnection(BigInteger timeoutMillis)
    {
        // A null timeout is passed as 0, and a BigInteger beyond the long range loses its high
        // bits in longValue. The key returned by the drop box is what retrieveConnection takes.
        return factory.getDropBox().store(this, null, timeoutMillis == null ? 0 : timeoutMillis.longValue());
    }

    private synchronized IWorkspace open() throws GeneralServiceExceptionHolder
    {
        if (workspace == null)
        {
            throw Utilities.exceptionToGSEH(new IllegalStateException(), "The workspace is closed");
        }
        return workspace;
    }
}
