/*
 * Stand-in for the platform's profile report smart object: a Transformation of public type
 * ProfileReport.DL (transform role ProfileReport) in the metadata-server stand-in
 * (com.ralnoro.metadata.server.MetadataServer), made in a folder or read from an object there.
 */
package com.ralnoro.publicobjects.etl;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.Metadata;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.information.metadata.etl.ProfileReportInterface;

import java.rmi.RemoteException;

public class ProfileReport extends Metadata implements ProfileReportInterface
{
    private static final long serialVersionUID = 1L;

    /** The report that the metadata object is. */
    public ProfileReport(MetadataInterface object) throws RemoteException
    {
        super(MdTypes.joma(MdTypes.record(object), null));
    }

    /** Makes a report of the name in the repository and files it in the folder. */
    public ProfileReport(RepositoryInterface repository, String name, FolderInterface folder) throws ServiceException, RemoteException
    {
        super(MdTypes.joma(create(repository, name), null));
        setRepository(repository);
        folder.addItem(this);
    }

    private static MdRecord create(RepositoryInterface repository, String name) throws ServiceException, RemoteException
    {
        MdRecord record = MetadataServer.get().create("Transformation", repository.getId(), null, name);
        record.setAttribute("PublicType", "ProfileReport.DL");
        record.setAttribute("TransformRole", "ProfileReport");
        return record;
    }
}
