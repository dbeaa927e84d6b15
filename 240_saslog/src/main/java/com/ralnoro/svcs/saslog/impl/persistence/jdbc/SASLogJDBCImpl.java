/*
 * Forwards every persistence call to the DAO injected through setSASLogDAO, which must be called
 * first because each DAO call dereferences the field. The delete path checks the request and its
 * task ID before reaching the DAO. Single-row inserts, segment reads, deletes and the read-start
 * and read-complete notifications catch SASLogException, log it with the task ID, and rethrow the
 * same exception. Bulk inserts and line counts pass straight through without logging.
 */
package com.ralnoro.svcs.saslog.impl.persistence.jdbc;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.SASLogPersistenceInterface;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;

import java.util.Date;

import org.apache.log4j.Logger;

/**
 * This class implements {@link SASLogPersistenceInterface} by delegating to a
 * configured DAO and logging any failures it reports.
 */
@ServerEnvironment
@SASScope
public class SASLogJDBCImpl implements SASLogPersistenceInterface
{
   private static final Logger LOGGER =
      Logger.getLogger(SASLogJDBCImpl.class);

   /**
    * Holds the DAO that does all the actual storage work; it stays null until setSASLogDAO is
    * called, so any forwarding call before then fails with a NullPointerException.
    */
   private SASLogPersistenceInterface _dao;

   public void setSASLogDAO(SASLogPersistenceInterface dao)
   {
      this._dao = dao;
   }

   public void deleteSASLogListing(LogListingDeleteRequest deleteRequest)
      throws SASLogException
   {
      // A null request or a null task ID is only logged at error level, and the method then
      // returns normally, so the caller gets no exception and nothing is deleted.
      if (null == deleteRequest)
         LOGGER.error("Unable to delete SAS log and output listing since the delete request is null.");
      else if (null == deleteRequest.getTaskID())
         LOGGER.error("Unable to delete SAS log and output listing since the task ID is null.");
      else {
         try {
            this._dao.deleteSASLogListing(deleteRequest);
         }
         catch (SASLogException e) {
            LOGGER.error("Unable to delete SAS log and output listing for task ID \""
               + deleteRequest.getTaskID() + "\".", e);
            // Rethrowing the same exception after logging keeps the failure visible to the caller,
            // while the log entry adds the task ID.
            throw e;
         }
      }
   }

   public LineItemList getTaskListEntries(
      final LogListSegment listingSegment) throws SASLogException
   {
      try {
         return this._dao.getTaskListEntries(listingSegment);
      }
      catch (SASLogException e) {
         // The message carries the task ID and the start line so the segment that failed can be
         // found in the log.
         LOGGER.error(
            "Unable to get segment of SAS output listing for task ID \""
               + listingSegment.getTaskID()
               + "\" from line "
               + listingSegment.getStartLine() + '.', e);
         throw e;
      }
   }

   public LogLineItemList getTaskLogEntries(LogListSegment logSegment)
      throws SASLogException
   {
      try {
         return this._dao.getTaskLogEntries(logSegment);
      }
      catch (SASLogException e) {
         LOGGER.error(
            "Unable to get segment of SAS log for task ID \""
               + logSegment.getTaskID() + "\" from line "
               + logSegment.getStartLine() + '.', e);
         throw e;
      }
   }

   public void insertTaskListEntry(TaskLineItem lineItem)
      throws SASLogException
   {
      try {

         this._dao.insertTaskListEntry(lineItem);
      }
      catch (SASLogException e) {
         // Logs the line number and task ID of the row that failed, then rethrows the exception.
         LOGGER.error("Unable insert SAS output listing line number "
            + lineItem.getLineNumber() + " into database for task ID \""
            + lineItem.getTaskID(), e);
         throw e;
      }
   }

   public int insertTaskListEntries(TaskLineItemList lineItems)
      throws SASLogException
   {
      // Bulk inserts are not wrapped, so a failure reaches the caller unlogged, and the returned
      // count comes unchanged from the DAO.
      return this._dao.insertTaskListEntries(lineItems);
   }

   public void insertTaskLogEntry(TaskLogLineItem lineItem)
      throws SASLogException
   {
      try {

         this._dao.insertTaskLogEntry(lineItem);
      }
      catch (SASLogException e) {
         LOGGER.error("Unable insert SAS log line number "
            + lineItem.getLineNumber() + " into database for task ID \""
            + lineItem.getTaskID(), e);
         throw e;
      }
   }

   public int insertTaskLogEntries(TaskLogLineItemList lineItems)
      throws SASLogException
   {
      return this._dao.insertTaskLogEntries(lineItems);
   }

   public void readStarted(String taskID, Date dateTime) throws SASLogException
   {
      // The isDebugEnabled check skips building the message string when debug logging is off.
      if (LOGGER.isDebugEnabled())
         LOGGER.debug("Reading the SAS log for task ID \"" + taskID + "\".");
      try {
         // If the DAO extends AbstractSqlMapSASLogDAO, this behavior comes from its subclass,
         // since readStarted is abstract there.
         this._dao.readStarted(taskID, dateTime);

      }
      catch (SASLogException e) {
         LOGGER.error("Error handling notification that the read of the SAS log for task ID \""
            + taskID + "\" has started.", e);
         throw e;
      }
   }

   public void readCompleted(String taskID, Date dateTime)
      throws SASLogException
   {
      if (LOGGER.isDebugEnabled())
         LOGGER.debug("The SAS log for task ID \"" + taskID
            + "\" has been read.");
      try {
         // For a DAO built on AbstractSqlMapSASLogDAO, this call does nothing unless a subclass
         // overrides readCompleted.
         this._dao.readCompleted(taskID, dateTime);

      }
      catch (SASLogException e) {
         LOGGER.error("Error handling notification that the SAS log for task ID \""
            + taskID + "\" has been read.", e);
         throw e;
      }
   }
   
   public int getSASListingLineCount(String taskID) throws SASLogException
   {
      // The count from the DAO is returned as is, and a failure here is not logged, unlike the
      // single-row operations.
      final int numLines = this._dao.getSASListingLineCount(taskID);
     
      return numLines;
   }
   
   public int getSASLogLineCount(String taskID) throws SASLogException
   {
      final int numLines = this._dao.getSASLogLineCount(taskID);
     
      return numLines;
   }
}
