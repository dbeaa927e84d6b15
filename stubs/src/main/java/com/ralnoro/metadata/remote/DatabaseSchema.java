/*
 * Stand-in for the platform's metadata.remote DatabaseSchema (see CMetadata): a database schema.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface DatabaseSchema extends RelationalSchema
{
    String getSchemaName() throws RemoteException;

    void setSchemaName(String value) throws RemoteException;
}
