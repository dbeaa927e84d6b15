package com.ralnoro.svcs.workspace.impl;

import com.ralnoro.iom.SAS.IDBMSConnection;
import com.ralnoro.iom.SAS.IDataService;
import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultsetviewing.impl.ServerResultSetViewingServiceInterface;

/**
 * What the data services of one workspace share: the workspace's data service, and the
 * result-set viewing service that takes in their JDBC connections (data connections, data sets).
 */
public class WorkspaceSession
{
    private final IDataService dataService;
    private final ServerResultSetViewingServiceInterface resultSetViewingService;

    public WorkspaceSession(IDataService dataService, ServerResultSetViewingServiceInterface resultSetViewingService)
    {
        this.dataService = dataService;
        this.resultSetViewingService = resultSetViewingService;
    }

    public IDataService getDataService()
    {
        return dataService;
    }

    public ServerResultSetViewingServiceInterface getResultSetViewingService()
    {
        if (resultSetViewingService == null)
        {
            throw new IllegalStateException("The workspace session has no result-set viewing service");
        }
        return resultSetViewingService;
    }

    /**
     * The listener of the stored and destroyed events of a data connection of the connection's
     * data service: none, as the connection closes its JDBC connection itself and the workspace's
     * server objects live as long as the workspace.
     */
    public StatefulServiceLifecycleEventListenerInterface getLifecycleEventListener(IDBMSConnection connection)
    {
        return null;
    }
}
