/*
 * Stand-in for the platform's smart object of a profile report (a Transformation of public type
 * ProfileReport.DL in the metadata-server stand-in, com.ralnoro.metadata.server.MetadataServer): the
 * members that 157's profile smart object service calls. The report's internal identity is the
 * Identifier of its ExternalIdentity of Context GUID.
 */
package com.ralnoro.services.information.metadata.etl;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;

public interface ProfileReportInterface extends MetadataInterface
{
    /** The folder that holds the report, or null. */
    @Override
    default FolderInterface getParent() throws ServiceException, RemoteException
    {
        return (FolderInterface) MetadataInterface.super.getParent();
    }

    /** The id of the report in its store (the Identifier of the GUID external identity), or null. */
    default String getInternalIdentity() throws ServiceException, RemoteException
    {
        MdRecord identity = guid(MdTypes.record(this));
        return identity == null ? null : identity.attribute("Identifier");
    }

    default void setInternalIdentity(String id) throws ServiceException, RemoteException
    {
        MdRecord report = MdTypes.record(this);
        MdRecord identity = guid(report);
        if (identity == null)
        {
            identity = MetadataServer.get().create("ExternalIdentity", report.getRepositoryId(), null, report.getName());
            identity.setAttribute("Context", "GUID");
            MetadataServer.get().associate(report, "ExternalIdentities", identity);
        }
        identity.setAttribute("Identifier", id);
    }

    private static MdRecord guid(MdRecord report)
    {
        for (MdRecord identity : report.association("ExternalIdentities"))
        {
            if ("GUID".equals(identity.attribute("Context")))
            {
                return identity;
            }
        }
        return null;
    }
}
