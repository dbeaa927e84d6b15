/*
 * Stand-in for the platform's connection factory: it hands out connections to the server of its
 * configuration, with a credential (a password credential or the security package's), a security
 * package's credential or a user's name and password.
 */
package com.ralnoro.services.connection;

public interface ConnectionFactoryInterface
{
    ConnectionInterface getConnection(Credential credential) throws ConnectionFactoryException;

    ConnectionInterface getConnection(SecurityPackageCredential credential) throws ConnectionFactoryException;

    ConnectionInterface getConnection(String userName, String password) throws ConnectionFactoryException;
}
