/*
 * Stand-in for the report repository library's ReportEntryInterface: the smart object of a report
 * entry (a Transformation of the metadata-server stand-in whose PublicType is Report,
 * Report.Component or Report.Image; see OMRReportEntry). Its type is its public type; its keywords
 * are the names of its Keyword objects.
 */
package com.ralnoro.report.repository;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MdTypes;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public interface ReportEntryInterface extends MetadataInterface
{
    /** The names of the entry's keywords. */
    default List<String> getKeywords() throws ServiceException, RemoteException
    {
        List<String> keywords = new ArrayList<String>();
        for (MdRecord keyword : MdTypes.record(this).association("Keywords"))
        {
            keywords.add(keyword.getName());
        }
        return keywords;
    }

    /** When the entry was made (attribute MetadataCreated, in milliseconds), or null. */
    default Date getCreateDate() throws ServiceException, RemoteException
    {
        String created = MdTypes.record(this).attribute("MetadataCreated");
        return created == null ? null : new Date(Long.parseLong(created));
    }

    /** Who made the entry (attribute CreatedBy), or null. */
    default String getCreatedBy() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("CreatedBy");
    }

    /** Who changed the entry last (attribute ModifiedBy), or null. */
    default String getModifiedBy() throws ServiceException, RemoteException
    {
        return MdTypes.record(this).attribute("ModifiedBy");
    }
}
