/*
 * Stand-in for the platform's smart object of a software component (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its SoftwareTrees association, as folders, its
 * deployed components and property sets, and its product attributes.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface SoftwareComponentInterface extends MetadataInterface
{
    List getSoftwareTrees() throws ServiceException, RemoteException;

    /** The components that deploy this one (its DeployedComponents association). */
    List getDeployedComponents() throws ServiceException, RemoteException;

    List<PropertySetInterface> getPropertySets() throws ServiceException, RemoteException;

    void setVendor(String vendor) throws ServiceException, RemoteException;

    void setVendorIdentifier(String vendorIdentifier) throws ServiceException, RemoteException;

    void setProductName(String productName) throws ServiceException, RemoteException;

    void setProductIdentifier(String productIdentifier) throws ServiceException, RemoteException;

    void setSpecVendor(String specVendor) throws ServiceException, RemoteException;

    void setSpecVersion(String specVersion) throws ServiceException, RemoteException;

    void setSoftwareVersion(String softwareVersion) throws ServiceException, RemoteException;
}
