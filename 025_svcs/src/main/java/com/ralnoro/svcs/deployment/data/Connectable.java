package com.ralnoro.svcs.deployment.data;

import com.ralnoro.svcs.deployment.DiscoveryException;
import com.ralnoro.svcs.federation.data.model.ServerConnection;

/**
 * <P>
 * The {link Connecable} interface that must be implemented by any class that
 * want to support a connection.
 * </p>
 * 
 */
public interface Connectable {

    /**
     * <p>
     * Gets the {@link ServerConnection} for the datasource.
     * </p>
     * 
     * @param connectable
     *            the {@link ConfigurableObject} containing the connection
     *            properties
     * @return the {@link ServerConnection}.
     * @throws DiscoveryException
     *             , when an error occurs while retrieving the properties.
     */
    public ServerConnection getConnection(ConfigurableObject connectable)
            throws DiscoveryException;
}
