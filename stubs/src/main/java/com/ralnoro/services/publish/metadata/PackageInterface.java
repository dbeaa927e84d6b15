/*
 * Stand-in for the platform publishing framework's smart object of a package published to a
 * channel (metadata type PublishPackage): its descriptive attributes, and its content, read from
 * the archive that holds it (attribute ArchiveFile).
 */
package com.ralnoro.services.publish.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ContentDestination;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.publish.ArchiveResultPackage;
import com.ralnoro.services.util.AttributeMapInterface;

import java.io.File;
import java.rmi.RemoteException;

public interface PackageInterface extends MetadataInterface
{
    String getAbstract() throws ServiceException, RemoteException;

    String getDisplayName() throws ServiceException, RemoteException;

    String getDisplayDescription() throws ServiceException, RemoteException;

    String getPublisherAlias() throws ServiceException, RemoteException;

    /** The time the package expires, in milliseconds (0: never). */
    long getExpirationDate() throws ServiceException, RemoteException;

    /** Where the package was delivered (an archive holds it: no other destination), or null. */
    default ContentDestination getContentDestination() throws ServiceException, RemoteException
    {
        return null;
    }

    /** The package's name-value pairs. */
    default AttributeMapInterface getProperties() throws ServiceException, RemoteException
    {
        return ((ArchiveResultPackage) newServiceObject()).getNameValuePairs();
    }

    /** The package's content as a result package of the publishing framework. */
    default Object newServiceObject() throws ServiceException, RemoteException
    {
        return new ArchiveResultPackage(new File(MdTypes.record(this).attribute("ArchiveFile")), getName());
    }
}
