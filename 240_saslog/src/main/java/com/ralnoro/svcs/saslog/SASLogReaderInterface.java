package com.ralnoro.svcs.saslog;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.saslog.client.types.ReadSASLogListing;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.impl.AppMessage;

import java.util.List;

/**
 * Reads the log and the listing of a task, sorts the log lines into a summary and hands the lines
 * to the persistence that is set.
 */
@SASScope
public interface SASLogReaderInterface
{
    void setPersistence(SASLogPersistenceInterface persistence);

    void setTaskName(String taskName);

    String getTaskName();

    void setReadSASLogListing(ReadSASLogListing logListingRequest);

    ReadSASLogListing getReadSASLogListing();

    void setAppMessagePrefixes(List<AppMessage> appMessagePrefixes);

    void setBufferSize(int bufferSize);

    /**
     * Reads the log, then the listing, as the read request asks, for the task of the given ID.
     */
    void read(String taskID) throws SASLogException;

    void readLog(String taskID) throws SASLogException;

    void readListing(String taskID) throws SASLogException;

    SASLogSummary getSummary();
}
