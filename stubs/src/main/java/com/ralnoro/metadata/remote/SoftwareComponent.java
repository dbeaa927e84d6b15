/*
 * Stand-in for the platform's metadata.remote SoftwareComponent (see CMetadata).
 */
package com.ralnoro.metadata.remote;

import java.rmi.RemoteException;

public interface SoftwareComponent extends PrimaryType
{
    String getClassIdentifier() throws RemoteException;

    void setClassIdentifier(String value) throws RemoteException;

    int getMajor() throws RemoteException;

    void setMajor(String value) throws RemoteException;

    int getMinor() throws RemoteException;

    void setMinor(String value) throws RemoteException;

    String getProductIdentifier() throws RemoteException;

    void setProductIdentifier(String value) throws RemoteException;

    String getProductName() throws RemoteException;

    void setProductName(String value) throws RemoteException;

    String getSoftwareVersion() throws RemoteException;

    void setSoftwareVersion(String value) throws RemoteException;

    String getSpecVendor() throws RemoteException;

    void setSpecVendor(String value) throws RemoteException;

    String getSpecVersion() throws RemoteException;

    void setSpecVersion(String value) throws RemoteException;

    String getVendor() throws RemoteException;

    void setVendor(String value) throws RemoteException;

    String getVendorIdentifier() throws RemoteException;

    void setVendorIdentifier(String value) throws RemoteException;

    /** The components and property sets this one implements (association ImplementedObjects). */
    AssociationList getImplementedObjects() throws MdException, RemoteException;

    AssociationList getPropertySets() throws MdException, RemoteException;

    /** The deployed components of this software component (association DeployedComponents). */
    AssociationList getDeployedComponents() throws MdException, RemoteException;

    /** The component's prompt groups (PromptGroup objects, association Prompts). */
    AssociationList getPrompts() throws MdException, RemoteException;

    /** Adds the list's property sets to the component's own. */
    default void setPropertySets(AssociationList value) throws MdException, RemoteException
    {
        AssociationList own = getPropertySets();
        for (Object set : value)
        {
            if (!own.contains(set))
            {
                own.add(set);
            }
        }
    }
}
