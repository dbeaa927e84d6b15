/*
 * Picks how an execution gets its workspace server connection from its communication dto. A dto
 * that carries an opened connection gets a provider that lends that connection. A direct dto gets
 * a provider that connects anew with the dto's host, port, user and password. Any other dto, or
 * null, records an error on the status and yields no provider.
 */
package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.iom.SAS.WorkspaceServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionFactoryException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.SasDirectCommunicationDto;

/**
 * Makes connection providers for workspace communication dtos: a direct communication dto names the
 * server's host and port and the user to connect as.
 */
public class SasConnectionFactoryManager {

    /**
     * @return the provider for the communication dto, or null (with the error on the status) when it
     *         names no server
     */
    public SasConnectionProviderInterface newInstance(ExecutionStatus status, CommunicationDtoInterface communicationDto) {
        // Checked first: an opened connection is used as is, whatever else the dto holds; a null
        // connection falls through to the type check below.
        if (communicationDto instanceof SasOpenedCommunication && ((SasOpenedCommunication) communicationDto).getConnection() != null) {
            final ConnectionInterface opened = ((SasOpenedCommunication) communicationDto).getConnection();
            return new SasConnectionProviderInterface() {
                @Override
                public ConnectionInterface newConnection(long loginTimeout) {
                    return opened;
                }

                @Override
                public void close(ConnectionInterface connection) {
                }

                @Override
                public void shutdown() {
                }
            };
        }
        if (!(communicationDto instanceof SasDirectCommunicationDto)) {
            // For a null dto the message reads "of type null".
            status.setError("No workspace server connection can be made for a communication dto of type "
                    + (communicationDto == null ? null : communicationDto.getClass().getName()) + ".", null);
            return null;
        }
        final SasDirectCommunicationDto direct = (SasDirectCommunicationDto) communicationDto;
        return new SasConnectionProviderInterface() {
            @Override
            public ConnectionInterface newConnection(long loginTimeout) throws ServiceException {
                // Opens a new connection at each call; a connection factory failure is rethrown as
                // a ServiceException with the same message.
                try {
                    return WorkspaceServer.connect(direct.getHostName(), direct.getHostPort(), direct.getUserName(), direct.getUserPassword());
                } catch (ConnectionFactoryException e) {
                    throw new ServiceException(e.getMessage(), e);
                }
            }

            @Override
            public void close(ConnectionInterface connection) {
                connection.close();
            }

            @Override
            public void shutdown() {
            }

            @Override
            public String toString() {
                return "workspace server " + direct.getHostName() + ":" + direct.getHostPort();
            }
        };
    }
}
