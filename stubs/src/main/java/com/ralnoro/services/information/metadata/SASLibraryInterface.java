/*
 * Stand-in for the platform's smart object of a library (metadata type SASLibrary): its libref and
 * engine, the flags IsDBMSLibname and IsPreassigned, the packages it uses (directories, schemas),
 * its tables and the servers it is assigned to; its substitution properties are the paths of its
 * directories, its localizable properties its name and description (metadata-server stand-in
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.List;

public interface SASLibraryInterface extends DeployedDataPackageInterface, com.ralnoro.storage.editableproperties.SubstitutionProperties,
        com.ralnoro.storage.editableproperties.LocalizableProperties, com.ralnoro.storage.editableproperties.MultiLocaleProperties
{
    /** The key of the library's object: its id. */
    default String getEntityKey() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).getId();
    }

    String getLibref() throws ServiceException, RemoteException;

    void setLibref(String libref) throws ServiceException, RemoteException;

    String getEngine() throws ServiceException, RemoteException;

    void setEngine(String engine) throws ServiceException, RemoteException;

    default boolean isDBMSLibname() throws ServiceException, RemoteException
    {
        return "1".equals(MdTypes.record(this).attribute("IsDBMSLibname"));
    }

    default void setIsDBMSLibname(boolean value) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("IsDBMSLibname", value ? "1" : "0");
    }

    default boolean isPreassigned() throws ServiceException, RemoteException
    {
        return "1".equals(MdTypes.record(this).attribute("IsPreassigned"));
    }

    default void setIsPreassigned(boolean value) throws ServiceException, RemoteException
    {
        MdTypes.record(this).setAttribute("IsPreassigned", value ? "1" : "0");
    }

    /** The library's tables (its Tables). */
    List getTables() throws ServiceException, RemoteException;

    /** The packages the library uses (its UsingPackages: directories, schemas). */
    List getUsingPackages() throws ServiceException, RemoteException;

    /** The packages the library uses; the flag (whether to read them from the server again) is not needed here. */
    default List getUsingPackages(boolean fromServer) throws ServiceException, RemoteException
    {
        return getUsingPackages();
    }

    List getUsedByPackages() throws ServiceException, RemoteException;

    /** Assigns the library to a server (one of its DeployedComponents). */
    default void addServer(MetadataInterface server) throws ServiceException, RemoteException
    {
        MetadataServer.get().associate(MdTypes.record(this), "DeployedComponents", MdTypes.record(server));
    }

    /** The paths of the directories that the library uses, DirPath(1), DirPath(2), ... in their order. */
    default com.ralnoro.storage.editableproperties.PropertyList getSubstitutionProperties()
    {
        com.ralnoro.storage.editableproperties.PropertyList list = new com.ralnoro.storage.editableproperties.PropertyList();
        int index = 1;
        for (com.ralnoro.metadata.server.MdRecord used : MdTypes.record(this).association("UsingPackages"))
        {
            if (MdTypes.isA(used.getType(), "Directory"))
            {
                list.addProperty(com.ralnoro.storage.editableproperties.PropertyMap.makeIndexedPropertyName("DirPath", index++),
                        used.attribute("DirectoryName"));
            }
        }
        return list;
    }

    /** Sets the paths of the directories that the map names (DirPath(i) for the i-th). */
    default void setSubstitutionProperties(com.ralnoro.storage.editableproperties.PropertyMap properties)
    {
        int index = 1;
        for (com.ralnoro.metadata.server.MdRecord used : MdTypes.record(this).association("UsingPackages"))
        {
            if (MdTypes.isA(used.getType(), "Directory"))
            {
                if (properties.containsIndexedProperty("DirPath", index))
                {
                    used.setAttribute("DirectoryName", properties.getProperty("DirPath", index));
                }
                index++;
            }
        }
    }
}
