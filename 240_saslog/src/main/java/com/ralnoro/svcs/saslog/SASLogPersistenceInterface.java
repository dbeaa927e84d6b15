package com.ralnoro.svcs.saslog;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;

import java.util.Date;

/**
 * This interface is implemented to provide a functionality to save 
 * log information to some persistent storage, which may or may 
 * not be the default.
 */
@SASScope
public interface SASLogPersistenceInterface
{
    /**
     * Delete the listing logs for the specified task name
     * 
     * @param request the request
     * @throws SASLogException 
     */
    void deleteSASLogListing (final LogListingDeleteRequest request) throws SASLogException;

    /**
     * Get the task listing items from persistent storage
     * 
     * @param logListSegment the log list segment
     * @return the listing items
     * @throws SASLogException 
     */
    LineItemList getTaskListEntries(final LogListSegment logListSegment) throws SASLogException;

    /**
     * Get the log items from persistent storage
     * 
     * @param logListSegment the log list segment
     * @return the log items
     * @throws SASLogException 
     */
    LogLineItemList getTaskLogEntries(final LogListSegment logListSegment) throws SASLogException;

    /**
     * insert a task line item
     * 
     * @param taskLineItem
     * @throws SASLogException 
     */
    void insertTaskListEntry (final TaskLineItem taskLineItem) throws SASLogException;

    /**
     * Insert task listing entries into repository
     * 
     * @param taskLineItemList the task line item list
     * @throws SASLogException 
     */
    int insertTaskListEntries (final TaskLineItemList taskLineItemList) throws SASLogException;

    /**
     *Log a task line item
     * 
     * @param taskLogLineItem the task log line item
     * @throws SASLogException 
     */
    void insertTaskLogEntry (final TaskLogLineItem taskLogLineItem) throws SASLogException;

    /**
     * Log task line items
     * 
     * @param taskLogLineItemList the list of task log line items
     * @throws SASLogException
     */
    int insertTaskLogEntries (final TaskLogLineItemList taskLogLineItemList) throws SASLogException;

    /**
     * Notification that a task read has started
     * 
     * @param taskName taskName
     * @param taskStartDate the task start date
     * @throws SASLogException 
     */
    void readStarted (final String taskName, final Date taskStartDate) throws SASLogException;

    /**
     * Notification that a task read has completed
     * 
     * @param taskName taskName
     * @param taskEndDate the task end date
     * @throws SASLogException 
     */
    void readCompleted (final String taskName, final Date taskEndDate) throws SASLogException;

    /**
     * Get the number of listing lines stored for a task.
     * 
     * @param taskID the task ID
     * @return the number of listing lines
     * @throws SASLogException 
     */
    int getSASListingLineCount(String taskID) throws SASLogException;

    /**
     * Get the number of log lines stored for a task.
     * 
     * @param taskID the task ID
     * @return the number of log lines
     * @throws SASLogException 
     */
    int getSASLogLineCount(String taskID) throws SASLogException;

}
