/*
 * Stand-in for the platform's metadata.remote File (see CMetadata).
 */
package com.ralnoro.metadata.remote;

public interface File extends DeployedDataPackage
{

    String getFileName() throws java.rmi.RemoteException;

    void setFileName(String value) throws java.rmi.RemoteException;

    String getFileExtension() throws java.rmi.RemoteException;

    void setFileExtension(String value) throws java.rmi.RemoteException;

    boolean getIsARelativeName() throws java.rmi.RemoteException;

    void setIsARelativeName(boolean value) throws java.rmi.RemoteException;

    String getTextRole() throws java.rmi.RemoteException;

    void setTextRole(String value) throws java.rmi.RemoteException;

    String getTextType() throws java.rmi.RemoteException;

    void setTextType(String value) throws java.rmi.RemoteException;

    AssociationList getFileRefs() throws MdException, java.rmi.RemoteException;

    /** The directories that hold the file. */
    java.util.List getDirectories() throws MdException, java.rmi.RemoteException;
}
