/*
 * Stand-in for the platform's metadata.remote RelationalSchema (see CMetadata): a relational schema.
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface RelationalSchema extends DeployedDataPackage
{
    AssociationList getUsedByPackages() throws MdException, RemoteException;

    AssociationList getTables() throws MdException, RemoteException;

    default AssociationList getUsedByPackages(boolean fromServer) throws MdException, RemoteException
    {
        return getUsedByPackages();
    }
}
