/*
 * Stand-in for the platform's smart object of a relational schema (metadata type RelationalSchema
 * and its subtypes; metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface RelationalSchemaInterface extends DeployedDataPackageInterface
{
    /** The libraries that use the schema (its UsingPackages). */
    List getUsingPackages() throws ServiceException, RemoteException;
}
