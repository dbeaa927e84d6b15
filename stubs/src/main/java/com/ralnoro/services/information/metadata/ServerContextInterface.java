/*
 * Stand-in for the platform's smart object of a server context (an application server: the
 * servers it groups; metadata-server stand-in com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

public interface ServerContextInterface extends SoftwareComponentInterface
{
    /** The servers of the context (its UsingComponents). */
    default java.util.List getServers() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        return com.ralnoro.metadata.server.MdTypes.soi(com.ralnoro.metadata.server.MdTypes.record(this).association("UsingComponents"));
    }

    /** The data packages (libraries, directories) the context's servers reach (its DataPackages). */
    default java.util.List getDataPackages() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException
    {
        return com.ralnoro.metadata.server.MdTypes.soi(com.ralnoro.metadata.server.MdTypes.record(this).association("DataPackages"));
    }
}
