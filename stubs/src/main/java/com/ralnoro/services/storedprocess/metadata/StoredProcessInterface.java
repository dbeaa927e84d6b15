/*
 * Stand-in for the platform's stored process smart object: a stored process of the
 * metadata-server stand-in (a ClassifierMap whose PublicType is StoredProcess), with its keywords, its source code (the TextStore of its SourceCode
 * association), the logical server it runs on (ComputeLocations) and the kind of that server
 * (attribute LogicalServerType), and its service object.
 */
package com.ralnoro.services.storedprocess.metadata;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.LogicalServerInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.storedprocess.StoredProcess2;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

public interface StoredProcessInterface extends MetadataInterface
{
    enum LogicalServerType
    {
        WORKSPACE, STORED_PROCESS, ANY
    }

    default List<String> getKeywords() throws ServiceException, RemoteException
    {
        List<String> keywords = new ArrayList<String>();
        for (MdRecord keyword : MdTypes.record(this).association("Keywords"))
        {
            keywords.add(keyword.getName());
        }
        return keywords;
    }

    default LogicalServerType getLogicalServerType() throws ServiceException, RemoteException
    {
        String type = MdTypes.record(this).attribute("LogicalServerType");
        return type == null ? LogicalServerType.STORED_PROCESS : LogicalServerType.valueOf(type);
    }

    default LogicalServerInterface getServer() throws ServiceException, RemoteException
    {
        List<MdRecord> servers = MdTypes.record(this).association("ComputeLocations");
        return servers.isEmpty() ? null : (LogicalServerInterface) MdTypes.soi(servers.get(0));
    }

    /** The stored process's code, or null if it has none. */
    default String getSourceCode() throws ServiceException, RemoteException
    {
        List<MdRecord> texts = MdTypes.record(this).association("SourceCode");
        return texts.isEmpty() ? null : texts.get(0).attribute("StoredText");
    }

    /** The stored process prepared for a run (see StoredProcess2). */
    default Object newServiceObject() throws ServiceException, RemoteException
    {
        return new StoredProcess2(MdTypes.record(this), getLogicalServerType() == LogicalServerType.WORKSPACE ? 1 : 2);
    }
}
