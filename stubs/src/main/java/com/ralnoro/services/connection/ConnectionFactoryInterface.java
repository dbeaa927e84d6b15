/*
 * Stand-in for the platform's connection factory: it hands out connections to the server of its
 * configuration.
 */
package com.ralnoro.services.connection;

public interface ConnectionFactoryInterface
{
    ConnectionInterface getConnection(SecurityPackageCredential credential) throws ConnectionFactoryException;
}
