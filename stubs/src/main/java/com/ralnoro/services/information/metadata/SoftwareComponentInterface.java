/*
 * Stand-in for the platform's smart object of a software component (metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer): its SoftwareTrees association, as folders, its
 * class identifier and the components it depends on and that depend on it, its deployed
 * components and property sets, and its product attributes.
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface SoftwareComponentInterface extends MetadataInterface
{
    default String getName() throws RemoteException
    {
        return MdTypes.record(this).getName();
    }

    List getSoftwareTrees() throws ServiceException, RemoteException;

    String getClassIdentifier() throws ServiceException, RemoteException;

    /** The object's id, e.g. A0000001.SC000004. */
    default String getIdentifier() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getId();
    }

    /** The components this one depends on (its DependsOnComponents association). */
    default List getDependsOnComponents() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("DependsOnComponents"));
    }

    /** The components that depend on this one (its DependentComponents association). */
    default List getDependentComponents() throws ServiceException, RemoteException
    {
        return MdTypes.soi(MdTypes.record(this).association("DependentComponents"));
    }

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
