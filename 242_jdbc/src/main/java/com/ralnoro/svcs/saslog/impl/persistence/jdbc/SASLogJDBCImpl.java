package com.ralnoro.svcs.saslog.impl.persistence.jdbc;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.SASLogPersistenceInterface;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.LogMessageTypeEnum;
import com.ralnoro.svcs.saslog.client.types.SASLogSummary;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;
import com.ralnoro.svcs.saslog.impl.persistence.LogTypeSegment;

import java.util.Date;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This class is an implementation of the {@link SASLogPersistenceInterface} 
 * that is based on the data access object ({@code dao}) pattern. Calls are 
 * delegated to the injected {@code dao}, with errors being logged before 
 * they are rethrown.
 *
 * @see SASLogPersistenceInterface SASLogPersistenceInterface
 */
@ServerEnvironment
@SASScope
public class SASLogJDBCImpl implements SASLogPersistenceInterface
{
    // The private static final log variable (LOGGER).
    private static final Logger LOGGER = 
        LogManager.getLogger(SASLogJDBCImpl.class);

    // The data access object for reading/writing SAS log data.
    private SASLogPersistenceInterface _dao;

    /** 
     * Create a SASLogJDBCImpl instance. 
     */
    public SASLogJDBCImpl() { }

    /**
     * Set the injected data access object that calls are delegated to.
     */
    public void setSASLogDAO(SASLogPersistenceInterface dao)
    {
        // Every method except setSASLogSummary and the two read-completed notifications
        // dereferences this field, so it must be set before any of them is called.
        _dao = dao;
    }

    /**
     * Delete a listing (SAS log and output listing) from the data store.
     *
     * @param   deleteRequest  The delete request.
     * @throws  SASLogException  An error occurs while deleting the data.
     * @see SASLogPersistenceInterface#deleteSASLogListing(com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest)
     */
    @Override
    public void deleteSASLogListing(LogListingDeleteRequest deleteRequest) 
        throws SASLogException
    {
        // A null request or a null task ID is only logged. The method returns normally without
        // calling the DAO or throwing, so callers get no failure signal for these cases.
        if (null == deleteRequest) {
           LOGGER.error("Unable to delete SAS log and output listing since "
                + "the delete request is null.");
        } else if (null == deleteRequest.getTaskID()) {
           LOGGER.error("Unable to delete SAS log and output "
                + "listing since the task ID is null.");
        } else {
           try {
              _dao.deleteSASLogListing(deleteRequest);
           } catch (final SASLogException e) {
              LOGGER.error("Unable to delete SAS log and output "
                    + "listing for task ID \"" + deleteRequest.getTaskID() 
                    + "\".", e);
              // Rethrown after logging, so the caller still sees the failure while the task ID is
              // kept in this log.
              throw e;
           }
        }
    }

    /**
     * Get the persisted SAS output listing for the given task ID. 
     *
     * @param   listingSegment  The segment of the SAS output listing to be read.
     * @return  The lines from the SAS output listing for a given task ID.
     * @throws  SASLogException  An error occurred while reading the SAS output 
     * listing.
     * @see SASLogPersistenceInterface#getTaskListEntries(com.ralnoro.svcs.saslog.client.types.LogListSegment)
     */
    @Override
    public LineItemList getTaskListEntries(LogListSegment listingSegment) 
        throws SASLogException
    {
        // A DAO failure is logged with the task ID and start line, then rethrown unchanged.
        try {
           return _dao.getTaskListEntries(listingSegment);
        } catch (final SASLogException e) {
           LOGGER.error("Unable to get segment of SAS output listing for "
                 + "task ID \"" + listingSegment.getTaskID() + "\" from line " 
                 + listingSegment.getStartLine() + '.', e);
           throw e;
        }
    }

    /**
     * Get the persisted SAS log for the given task ID. If a SAS log line filter 
     * is specified, then only the SAS log lines of the specified type are 
     * returned.
     *
     * @param   logSegment  The SAS log segment to be read.
     * @return  The log entries from the SAS log for a given task ID.
     * @throws  SASLogException  An error occurs while reading the SAS log.
     * @see SASLogPersistenceInterface#getTaskLogEntries
     * (com.ralnoro.svcs.saslog.client.types.LogListSegment)
     */
    @Override
    public LogLineItemList getTaskLogEntries(LogListSegment logSegment) 
        throws SASLogException
    {
        try {
           return _dao.getTaskLogEntries(logSegment);
        } catch (final SASLogException e) {
           LOGGER.error("Unable to get segment of SAS log for task ID \"" 
                 + logSegment.getTaskID() + "\" from line " 
                 + logSegment.getStartLine() + '.', e);
           throw e;
        }
    }

    /**
     * Insert a line from the SAS output listing.
     *
     * @param   lineItem  The SAS output listing line.
     * @throws  SASLogException  An error occurs while inserting the SAS output
     * listing line.
     * @see SASLogPersistenceInterface#insertTaskListEntry(TaskLineItem)
     */
    @Override
    public void insertTaskListEntry(TaskLineItem lineItem) throws SASLogException
    {
        // On failure the line number and task ID are logged, and the same exception is rethrown.
        try {
           _dao.insertTaskListEntry(lineItem);
        } catch (final SASLogException e) {
           LOGGER.error("Unable insert SAS output listing line number " 
                 + lineItem.getLineNumber() + " into database for task ID \"" 
                 + lineItem.getTaskID(), e);
           throw e;
        }
    }

    /**
     * Insert a set of lines from the SAS output listing.
     *
     * @param   lineItems  The SAS output listing lines.
     * @returns The number of lines inserted.
     * @throws  SASLogException  An error occurs while inserting the SAS output
     * listing line.
     * @see SASLogPersistenceInterface#insertTaskListEntries(TaskLineItemList)
     */
    @Override
    public int insertTaskListEntries(TaskLineItemList lineItems) 
        throws SASLogException
    {
        // Delegated without a try block, so a failure reaches the caller with no entry from this
        // class.
        return _dao.insertTaskListEntries(lineItems);
    }

    /**
     * Insert a line of the SAS log for the given task ID.
     *
     * @param   lineItem  The SAS log line for a task.
     * @throws  SASLogException  An error occurs while inserting the SAS log 
     * line.
     * @see SASLogPersistenceInterface#insertTaskLogEntry(TaskLogLineItem)
     */
    @Override
    public void insertTaskLogEntry(TaskLogLineItem lineItem) throws SASLogException
    {
        try {
           _dao.insertTaskLogEntry(lineItem);
        } catch (final SASLogException e) {
           LOGGER.error("Unable insert SAS log line number " 
                 + lineItem.getLineNumber() + " into database for task ID \"" 
                 + lineItem.getTaskID(), e);
           throw e;
        }
    }

    /**
     * Insert a set of lines of the SAS log for the given task ID.
     *
     * @param lineItems The SAS log lines for the task.
     * @returns The number of lines inserted.
     * @throws  SASLogException  An error occurs while inserting the SAS log 
     * lines.
     * @see SASLogPersistenceInterface#insertTaskLogEntries(TaskLogLineItemList)
     */
    @Override
    public int insertTaskLogEntries(TaskLogLineItemList lineItems) 
        throws SASLogException
    {
        // Delegated without a try block, so a failure reaches the caller with no entry from this
        // class.
        return _dao.insertTaskLogEntries(lineItems);
    }

    /**
     * Notify the persistence layer that reading the SAS log has begun.
     *
     * @param   taskID  The ID of the task.
     * @param   dateTime  The date of the read action.
     * @throws  SASLogException  An error occurred while saving the read information.
     * @see SASLogPersistenceInterface#readStarted
     * (java.lang.String, java.util.Date)
     */
    @Override
    public void readStarted(String taskID, Date dateTime) throws SASLogException
    {
        // The guard avoids building the message string when debug logging is off.
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("Reading the SAS log for task ID \"" + taskID + "\".");

        try {
            _dao.readStarted(taskID, dateTime);
        } catch (final SASLogException e) {
            LOGGER.error("Error handling notification that the read of the SAS "
                  + "log for task ID \"" + taskID + "\" has started.", e);
            throw e;
        }
    }

    /**
     * Notify the persistence layer that reading the SAS log has completed.
     *
     * @param   sasLogSummary  A SASLogSummary instance about the task.
     * @param   dateTime  The date of the read action.
     * @throws  SASLogException  An error occurred while saving the read information.
     * @see SASLogPersistenceInterface#readCompleted
     * (com.ralnoro.svcs.saslog.client.types.SASLogSummary, java.util.Date)
     */
    @Override
    public void readCompleted(SASLogSummary sasLogSummary, Date dateTime) 
        throws SASLogException
    {
        // The summary is dereferenced before the try block, so a null summary fails here before
        // the DAO is reached.
        final String taskID = sasLogSummary.getTaskID();

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("The SAS log for task ID \"" + taskID + "\" has been read.");

        try {
           _dao.readCompleted(sasLogSummary, dateTime);
        } catch (final SASLogException e) {
           LOGGER.error("Error handling notification that the SAS log for task ID \"" 
                 + taskID + "\" has been read.", e);
           throw e;
        }
    }

    /**
     * Get a count of the number of lines in a SAS output listing for a task.
     *
     * @param   taskID  The task ID.
     * @returns The line count of the SAS output listing.
     * @throws  SASLogException  An error occurred while reading the SAS output 
     * listing.
     */
    @Override
    public int getSASListingLineCount(String taskID) throws SASLogException
    {
        // DAO exceptions are not caught here. The count is logged only when the call succeeds.
        final int numLines = _dao.getSASListingLineCount(taskID);

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("SASListing[ID=" + taskID + "][lineCount=" 
                  + numLines + ']');

        return numLines;
    }

    /**
     * Get a count of the number of lines in a SAS log for a given task.
     *
     * @param   taskID  The task ID.
     * @returns The line count of the SAS log.
     * @throws  SASLogException  An error occurred while reading the SAS log.
     */
    @Override
    public int getSASLogLineCount(String taskID) throws SASLogException
    {
        final int numLines = _dao.getSASLogLineCount(taskID);

        if (LOGGER.isDebugEnabled())
            LOGGER.debug("SASLog[ID=" + taskID + "][lineCount=" + numLines + ']');

        return numLines;
    }

    /**
     * Return totals about the SAS log and SAS output listing for a given task. 
     * Totals of errors, messages, and warnings are searched out and embedded in a 
     * summary structure. Return the SASLogSummary instance to be displayed.
     *
     * @param taskID The ID of the task.
     * @return The SASLoG and SAS Output Listing information for a task.
     * @throws SASLogException An error occurred while processing/reading the 
     * task summary information.
     * @see SASLogPersistenceInterface#getSASLogSummary(java.lang.String)
     */
    @Override
    public SASLogSummary getSASLogSummary(String taskID)
        throws SASLogException
    {
        // A new summary is built on every call and keyed by the given task ID. No state from
        // setSASLogSummary is read.
        SASLogSummary sasLogSummary = new SASLogSummary();
        sasLogSummary.setTaskID(taskID);
    
        // These counts go through this class's own methods, so they are debug-logged. Failures
        // from the DAO propagate unlogged.
        final int lineCountListing = getSASListingLineCount(taskID);
        final int lineCountLog     = getSASLogLineCount(taskID);
    
        sasLogSummary.setNumListingLines(lineCountListing);
        sasLogSummary.setNumLogLines(lineCountLog);
    
        // Create the SASLog summary items- 
        // app errors, app messages, SAS errors, and SAS warnings
        final LogLineItemList appErrorsItems = new LogLineItemList();
        final LogLineItemList appMessagesItems = new LogLineItemList();
        final LogLineItemList sasErrorsItems = new LogLineItemList();
        final LogLineItemList sasWarningsItems = new LogLineItemList();
    
        // Items are appended through these lists, while the LogLineItemList wrappers are what get
        // stored in the summary below.
        final List<LogLineItem> appErrors = appErrorsItems.getItems();
        final List<LogLineItem> appMessages = appMessagesItems.getItems();
        final List<LogLineItem> sasErrors = sasErrorsItems.getItems();
        final List<LogLineItem> sasWarnings = sasWarningsItems.getItems();
    
        // Stays null when the log has no lines, because it is only assigned inside the loop.
        LogLineItemList logLineItemList = null;
    
        // Read the database for a summary of the log file.
        // Divide up the reads into "chunks" of lines.
        if (0 < lineCountLog) {
    
            // One segment object is reused for every read. Only the start line and the message
            // type change between calls.
            final LogTypeSegment logSegment = new LogTypeSegment();
            logSegment.setTaskID(taskID);

            // Read at most 1000 lines per chunk.
            int numLinesPerSegment = Math.min(lineCountLog, 1000);
            // The line count is fixed once and shared by every chunk, so it is capped at the log
            // size. A 300-line log asks for 300 lines, not 1000.
            logSegment.setLineCount(numLinesPerSegment);
            int startLine = 1;
            
            // Steps through the log in chunks of numLinesPerSegment lines. With 2500 lines the
            // start lines are 1, 1001 and 2001, and the last read still asks for 1000 lines
            // although only 500 remain. With 1000 lines or fewer there is a single pass starting
            // at line 1.
            for (startLine = 1; startLine <= lineCountLog; startLine += numLinesPerSegment) {
                logSegment.setStartLine(startLine);
    
                // Get the application error events from the log file.
                logSegment.setMessageType(LogMessageTypeEnum.APP_ERROR);
                // Each chunk costs four DAO reads, one per message type. These calls go straight
                // to the DAO rather than through getTaskLogEntries above, so a failure here
                // propagates without this class logging it.
                logLineItemList = _dao.getTaskLogEntries(logSegment);
                appErrors.addAll(logLineItemList.getItems());
    
                // Get the application message events from the log file.
                logSegment.setMessageType(LogMessageTypeEnum.APP_MSG);
                logLineItemList = _dao.getTaskLogEntries(logSegment);
                appMessages.addAll(logLineItemList.getItems());
    
                // Get the SAS error events from the log file.
                logSegment.setMessageType(LogMessageTypeEnum.SAS_ERROR);
                logLineItemList = _dao.getTaskLogEntries(logSegment);
                sasErrors.addAll(logLineItemList.getItems());
    
                // Get the SAS warning events from the log file.
                logSegment.setMessageType(LogMessageTypeEnum.SAS_WARN);
                logLineItemList = _dao.getTaskLogEntries(logSegment);
                sasWarnings.addAll(logLineItemList.getItems());
            }
        }
    
        // The four lists are set even when the log is empty, so the summary always holds them,
        // possibly with no items.
        sasLogSummary.setApplicationErrors(appErrorsItems);
        sasLogSummary.setApplicationMessages(appMessagesItems);
        sasLogSummary.setSASErrors(sasErrorsItems);
        sasLogSummary.setSASWarnings(sasWarningsItems);
    
        return sasLogSummary;
    }

    /**
     * Do nothing for optional JDBC persistence layer.
     *
     * @param  sasLogSummary  The new SASLogSummary
     * @throws SASLogException  Declared by the interface; never thrown here.
     */
    @Override
    public void setSASLogSummary(SASLogSummary sasLogSummary) throws SASLogException
    {
    }

    /**
     * Delete a task from the data store.
     *
     * @param   taskID  The ID of the task to delete.
     * @throws  SASLogException  An error occurs while deleting the data.
     * @see SASLogPersistenceInterface#deleteTask(java.lang.String)
     */
    @Override
    public void deleteTask(String taskID) throws SASLogException
    {
        // Delegated without a try block, so a failure reaches the caller with no entry from this
        // class.
        _dao.deleteTask(taskID);
    }

    /**
     * Only logs the notification; nothing is persisted.
     */
    @Override
    public void readListingCompleted(String taskID)
    {
        // Nothing is passed to the DAO for this notification. Only the debug message is written.
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("The SAS output listing has been read for task[ID=" 
                 + taskID + ']');
    }

    /**
     * Only logs the notification; nothing is persisted.
     */
    @Override
    public void readLogCompleted(String taskID)
    {
        if (LOGGER.isDebugEnabled())
            LOGGER.debug("The SAS log has been read for task[ID=" 
                 + taskID + ']');
    }
}
