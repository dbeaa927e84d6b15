package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionInterface;

/**
 * Makes the connections of one execution to a workspace server.
 */
public interface SasConnectionProviderInterface {

    ConnectionInterface newConnection(long loginTimeout) throws ServiceException;

    void close(ConnectionInterface connection);

    /**
     * Releases what the provider holds once its connections are closed.
     */
    void shutdown();
}
