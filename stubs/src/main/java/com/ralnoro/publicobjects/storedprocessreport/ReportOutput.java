/*
 * Stand-in for the platform's stored process report output (see
 * StoredProcessReportOutputInterface): a Document object of the metadata-server stand-in in the
 * report's Documents association, with the attributes Generation, Creator, CreationDate and
 * ExpirationDate (milliseconds), SASConditionCode, Valid and Error. It has no result package:
 * the stand-in runs no stored process.
 */
package com.ralnoro.publicobjects.storedprocessreport;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.publish.ResultPackageInterface;

import java.util.Date;

class ReportOutput implements StoredProcessReportOutputInterface
{
    private final MdRecord record;

    ReportOutput(MdRecord record)
    {
        this.record = record;
    }

    public long getGeneration()
    {
        return Long.parseLong(record.attribute("Generation"));
    }

    public String getName()
    {
        return record.getName();
    }

    public Date getCreationDate()
    {
        return date("CreationDate");
    }

    public String getCreator()
    {
        return record.attribute("Creator");
    }

    public Date getExpirationDate()
    {
        return date("ExpirationDate");
    }

    public boolean isExpired()
    {
        Date expiration = getExpirationDate();
        return expiration != null && !expiration.after(new Date());
    }

    public int getSASConditionCode()
    {
        return Integer.parseInt(record.attribute("SASConditionCode"));
    }

    public boolean isValid()
    {
        return Boolean.parseBoolean(record.attribute("Valid"));
    }

    public String getError()
    {
        return record.attribute("Error");
    }

    public ResultPackageInterface getPackage()
    {
        return null;
    }

    public void delete()
    {
        MetadataServer.get().delete(record.getId());
    }

    private Date date(String attribute)
    {
        String value = record.attribute(attribute);
        return value == null || value.isEmpty() ? null : new Date(Long.parseLong(value));
    }
}
