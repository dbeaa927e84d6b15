package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;

/**
 * A workspace communication dto over a connection its caller has already opened (a job's
 * workspace session): the code runs on that connection, which the caller closes.
 */
public class SasOpenedCommunication extends WorkspaceCommunicationDto {

    private static final long serialVersionUID = 1L;

    private transient ConnectionInterface connection;

    public ConnectionInterface getConnection() {
        return connection;
    }

    public void setConnection(ConnectionInterface connection) {
        this.connection = connection;
    }
}
