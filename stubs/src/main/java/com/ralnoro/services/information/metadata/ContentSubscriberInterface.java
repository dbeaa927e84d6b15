/*
 * Stand-in for the platform's smart object of a content subscriber (metadata type
 * ITContentSubscriber): how it receives packages (e-mail address and format, archive, WebDAV) and
 * its entry, MIME type and name-value filters (each kept as one attribute, a filter per line).
 */
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public interface ContentSubscriberInterface extends SubscriberInterface
{
    String getArchiveReceiveBy() throws ServiceException, RemoteException;

    void setArchiveReceiveBy(String value) throws ServiceException, RemoteException;

    String getDavUrlType() throws ServiceException, RemoteException;

    void setDavUrlType(String type) throws ServiceException, RemoteException;

    String getMail() throws ServiceException, RemoteException;

    void setMail(String address) throws ServiceException, RemoteException;

    String getEmailFormat() throws ServiceException, RemoteException;

    void setEmailFormat(String format) throws ServiceException, RemoteException;

    default List<String> entryExclusionFilters() throws ServiceException, RemoteException
    {
        return filters(this, "EntryExclusionFilters");
    }

    default void addEntryExclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "EntryExclusionFilters", filter, true);
    }

    default void removeEntryExclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "EntryExclusionFilters", filter, false);
    }

    default List<String> entryInclusionFilters() throws ServiceException, RemoteException
    {
        return filters(this, "EntryInclusionFilters");
    }

    default void addEntryInclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "EntryInclusionFilters", filter, true);
    }

    default void removeEntryInclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "EntryInclusionFilters", filter, false);
    }

    default List<String> fileMimeTypeExclusionFilters() throws ServiceException, RemoteException
    {
        return filters(this, "FileMimeTypeExclusionFilters");
    }

    default void addFileMimeTypeExclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "FileMimeTypeExclusionFilters", filter, true);
    }

    default void removeFileMimeTypeExclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "FileMimeTypeExclusionFilters", filter, false);
    }

    default List<String> fileMimeTypeInclusionFilters() throws ServiceException, RemoteException
    {
        return filters(this, "FileMimeTypeInclusionFilters");
    }

    default void addFileMimeTypeInclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "FileMimeTypeInclusionFilters", filter, true);
    }

    default void removeFileMimeTypeInclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "FileMimeTypeInclusionFilters", filter, false);
    }

    default List<String> nameValueExclusionFilters() throws ServiceException, RemoteException
    {
        return filters(this, "NameValueExclusionFilters");
    }

    default void addNameValueExclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "NameValueExclusionFilters", filter, true);
    }

    default void removeNameValueExclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "NameValueExclusionFilters", filter, false);
    }

    default List<String> nameValueInclusionFilters() throws ServiceException, RemoteException
    {
        return filters(this, "NameValueInclusionFilters");
    }

    default void addNameValueInclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "NameValueInclusionFilters", filter, true);
    }

    default void removeNameValueInclusionFilter(String filter) throws ServiceException, RemoteException
    {
        changeFilter(this, "NameValueInclusionFilters", filter, false);
    }

    static List<String> filters(Object view, String attribute)
    {
        String value = MdTypes.record(view).attribute(attribute);
        return value == null || value.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split("\n")));
    }

    static void changeFilter(Object view, String attribute, String filter, boolean add)
    {
        List<String> filters = filters(view, attribute);
        if (add)
        {
            filters.add(filter);
        }
        else
        {
            filters.remove(filter);
        }
        MdTypes.record(view).setAttribute(attribute, String.join("\n", filters));
    }
}
