package com.ralnoro.svcs.resultsetviewing.impl;

import com.ralnoro.svcs.cluster.httpinvoker.stateful.StatefulServiceLifecycleEventListenerInterface;
import com.ralnoro.svcs.resultsetviewing.client.ResultSetViewingServiceInterface;

import java.sql.Connection;

/**
 * The result-set viewing service as other services of the server use it: it also takes in a JDBC
 * connection that another service opened, as the session of a database connection of its own.
 */
public interface ServerResultSetViewingServiceInterface extends ResultSetViewingServiceInterface
{
    void importConnection(Connection sqlConnection, DatabaseConnectionImpl dbc,
            StatefulServiceLifecycleEventListenerInterface listener);
}
