package com.ralnoro.svcs.saslog.impl.persistence.jdbc;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.svcs.data.dao.mybatis.BulkSQLSessionDAOSupport;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.SASLogPersistenceInterface;
import com.ralnoro.svcs.saslog.client.types.LineItem;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItem;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.client.types.LogListingDeleteRequest;
import com.ralnoro.svcs.saslog.client.types.TaskLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLineItemList;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItem;
import com.ralnoro.svcs.saslog.client.types.TaskLogLineItemList;

import java.util.Date;
import java.util.List;

/**
 * This class is the base class for all MyBatis DAO implementations of
 * {@link SASLogPersistenceInterface}. The purpose of this class is to share a
 * significant amount of functionality common to these implementations.
 */
@SASScope
public abstract class AbstractSqlMapSASLogDAO extends BulkSQLSessionDAOSupport implements SASLogPersistenceInterface
{
   /**
    * The MyBatis namespace in which operations reside in the SQL map.
    */
   private String _namespace;

   /**
    * This constructor creates an instance of this object that will access a
    * namespace with the specified name.
    * 
    * @param namespace
    *           - a string containing the SQL namespace in which the operations
    *           reside.
    */
   public AbstractSqlMapSASLogDAO(final String namespace)
   {
      // setNamespace is final, so a subclass cannot intercept this call during construction. A
      // null namespace is accepted and leaves every operation name unqualified.
      setNamespace(namespace);
   }

   /**
    * This method gets and returns the namespace for the SQL map configuration
    * resources.
    * 
    * @return a string containing the MyBatis namespace specified via the
    *         corresponding setter method. If the setter method was not invoked,
    *         <code>null</code> is returned.
    */
   public final String getNamespace()
   {
      return _namespace;
   }

   /**
    * This method sets the namespace for the SQL map configuration resources.
    * 
    * @param namespace
    *           - a string containing the SQL map namespace in which the
    *           operations reside. The value may be <code>null</code>.
    */
   public final void setNamespace(final String namespace)
   {
      _namespace = namespace;
   }

   /**
    * This method deletes the result of a task from the relational database.
    * 
    * @param taskID
    *           - a string containing the taskID that identifies the input line
    *           item list to be deleted. This must not be <code>null</code>.
    */
   public void deleteTask(final String taskID)
   {
      // This runs the single "deleteTask" statement with the task ID as its parameter. Unlike
      // deleteSASLogListing, it takes no delete flags.
      this.getSqlSession().delete(getNamespaceQualifiedOperation("deleteTask"), taskID);
   }

   /**
    * This method deletes the listing and log entries for a task from the
    * relational database.
    * 
    * @param deleteRequest
    *           - a log listing delete request object. This must not be
    *           <code>null</code>.
    * @throws SASLogException
    */
   public void deleteSASLogListing(LogListingDeleteRequest deleteRequest) throws SASLogException
   {
      // The two flags are independent. Either, both or neither may be set, and when neither is set
      // nothing is deleted.
      final String taskID = deleteRequest.getTaskID();
      if (deleteRequest.isDeleteLog()) {
         // The log is deleted before the listing. If this delete throws, the listing delete is
         // never attempted, so the listing stays in place.
         deleteTaskLogEntries(taskID);
      }
      if (deleteRequest.isDeleteListing()) {
         deleteTaskListEntries(taskID);
      }
   }

   /**
    * This method retrieves specific log line items from the relational database
    * for a task.
    * 
    * @param logSegment
    *           - a log list segment object that identifies the log line items
    *           to be returned. This must not be <code>null</code>.
    * @return an object of type LogLineItemList that contains the retrieved log
    *         line items. If there are no items to return, then the list
    *         contains zero elements.
    * @throws SASLogException
    */
   public LogLineItemList getTaskLogEntries(LogListSegment logSegment) throws SASLogException
   {
      final LogLineItemList logLineItemList = new LogLineItemList();
      final List<LogLineItem> list = getSqlSession().selectList(
            getNamespaceQualifiedOperation("getTaskLogEntries"), logSegment);
      // Null line text is replaced before the list is handed out, so callers never see a null
      // line. The items are changed in place, not copied.
      replaceNullLineItemWithEmptyString(list);
      logLineItemList.setItems(list);
      return logLineItemList;
   }

   /**
    * This method retrieves the summary log line items from the relational
    * database for a task.
    * 
    * @param taskID
    *           - a string containing the taskID of task whose log is to
    *           retrieved. This must not be <code>null</code>.
    * @return an object of type LogLineItemList that contains the retrieved log
    *         line items. If there are no items to return, then the list
    *         contains zero elements.
    */
   public LogLineItemList getTaskLogSummaryEntries(String taskID)
   {
      final LogLineItemList logLineItemList = new LogLineItemList();
      final List<LogLineItem> list = getSqlSession().selectList(
            getNamespaceQualifiedOperation("getTaskLogSummaryEntries"), taskID);
      // Same null-line handling as getTaskLogEntries, applied to the summary rows.
      replaceNullLineItemWithEmptyString(list);
      logLineItemList.setItems(list);
      return logLineItemList;
   }

   /**
    * This method retrieves specific listing items from the relational database
    * for a task.
    * 
    * @param listingSegment
    *           - a parameters object that identifies which task listing
    *           segments should be retrieved. This must not be
    *           <code>null</code>.
    * @return an object of type LineItemList that contains all of the line items
    *         for a task listing. If there are no items to return, then the list
    *         contains zero elements.
    * @throws SASLogException
    */
   public LineItemList getTaskListEntries(LogListSegment listingSegment) throws SASLogException
   {
      final LineItemList lineItemList = new LineItemList();
      final List<LineItem> list = getSqlSession().selectList(
            getNamespaceQualifiedOperation("getTaskListEntries"), listingSegment);
      // Same null-line handling as the log queries, applied to listing rows.
      replaceNullLineItemWithEmptyString(list);
      lineItemList.setItems(list);
      return lineItemList;
   }

   /**
    * This method inserts a single task listing item into the relational
    * database.
    * 
    * @param lineItem
    *           - an object of type TaskLineItem that represents a single task
    *           listing item. This must not be <code>null</code>.
    * @throws SASLogException
    */
   public void insertTaskListEntry(TaskLineItem lineItem) throws SASLogException
   {
      this.getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskListEntry"), lineItem);
   }

   /**
    * This method inserts a single task log item into the relational database.
    * 
    * @param lineItem
    *           - an object of type TaskLogLineItem that represents a single
    *           task log item. This must not be <code>null</code>.
    * @throws SASLogException
    */
   public void insertTaskLogEntry(TaskLogLineItem lineItem) throws SASLogException
   {
      this.getSqlSession().insert(getNamespaceQualifiedOperation("insertTaskLogEntry"), lineItem);
   }

   /**
    * This method deletes all task list entries for the specified task ID.
    * 
    * @param taskID
    *           - a string containing the taskID that identifies the task list
    *           entries are to be deleted. This must not be <code>null</code>.
    * @throws SASLogException
    */
   private void deleteTaskListEntries(String taskID) throws SASLogException
   {
      this.getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskListEntries"), taskID);
   }

   /**
    * This method deletes all task log entries for the specified task ID.
    * 
    * @param taskID
    *           - a string containing the taskID that identifies the task log
    *           entries are to be deleted. This must not be <code>null</code>.
    * @throws SASLogException
    */
   private void deleteTaskLogEntries(String taskID) throws SASLogException
   {
      this.getSqlSession().delete(getNamespaceQualifiedOperation("deleteTaskLogEntries"), taskID);
   }

   /**
    * This method inserts a list of task listing items into the relational
    * database.
    * 
    * @param taskListItems
    *           - an object of type TaskLineItemList that represents the task
    *           listing items. This must not be <code>null</code>.
    * @throws SASLogException
    */
   public int insertTaskListEntries(final TaskLineItemList taskListItems) throws SASLogException
   {
      // The whole item list goes to bulkUpdate under one qualified statement name. taskListItems
      // must be non-null, since getItems is called on it.
      return this.bulkUpdate(getNamespaceQualifiedOperation("insertTaskListEntries"), taskListItems.getItems());
   }

   /**
    * This method inserts a list of task log items into the relational database.
    * 
    * @param taskLogItems
    *           - an object of type TaskLogLineItemList that represents the task
    *           log items. This must not be <code>null</code>.
    * @throws SASLogException
    */
   public int insertTaskLogEntries(final TaskLogLineItemList taskLogItems) throws SASLogException
   {
      // Same pattern as insertTaskListEntries, using the log statement and the log item list.
      return this.bulkUpdate(getNamespaceQualifiedOperation("insertTaskLogEntries"), taskLogItems.getItems());
   }

   /**
    * This method is notified that the read of the SAS log for a task has
    * started.
    * 
    * @param taskID
    *           - a string containing the taskID that identifies the task. This
    *           must not be <code>null</code>.
    * @param dateTime
    *           - a dateTime object that is associated with this request.
    * @throws SASLogException
    */
   public abstract void readStarted(String taskID, Date dateTime) throws SASLogException;

   /**
    * This method allows the persistence implementation to take some
    * post-processing actions after the listing and log items have been inserted
    * into the database.
    * 
    * @param taskID
    *           - a string containing the taskID that identifies the task. This
    *           must not be <code>null</code>.
    * @param dateTime
    *           - a dateTime object that is associated with this request.
    * @throws SASLogException
    */
   public void readCompleted(String taskID, Date dateTime) throws SASLogException
   {
      // This method is here for persistence implementations to override if they
      // need it.
   }

   /**
    * This method returns the number of lines in the listing for the specified
    * SAS log ID.
    * 
    * @param taskID
    *           - a string containing the taskID to be matched. This must not be
    *           <code>null</code>.
    * @return an integer representing the number of line items in the listing.
    * @throws SASLogException
    */
   public int getSASListingLineCount(String taskID) throws SASLogException
   {
      // The statement result is cast to Integer, so the mapped statement must return an Integer
      // and no other numeric type.
      final Integer lineCount = (Integer) this.getSqlSession().selectOne(
            getNamespaceQualifiedOperation("getSASListingLineCount"), taskID);
     
      // Returning the Integer as an int unboxes it, so the statement must yield a non-null count
      // for every task ID it is asked about.
      return lineCount;
   }

   /**
    * This method returns the number of lines in the SAS log for the specified
    * SAS log ID.
    * 
    * @param taskID
    *           - a string containing the taskID of the SAS log to be matched.
    *           This must not be <code>null</code>.
    * @return an integer representing the number of line items in the SAS log.
    * @throws SASLogException
    */
   public int getSASLogLineCount(String taskID) throws SASLogException
   {
     
      // The same Integer cast and unboxing rule as getSASListingLineCount applies here.
      final Integer lineCount = (Integer) this.getSqlSession().selectOne(
            getNamespaceQualifiedOperation("getSASLogLineCount"), taskID);
      
      return lineCount;
   }

   /**
    * This method prepends the configured namespace prefix to the specified SQL
    * mapping operation name.
    * 
    * @param operation
    *           - the SQL mapping operation name to be namespace qualified.
    * @return the namespace qualified operation.
    */
   protected String getNamespaceQualifiedOperation(final String operation)
   {
      // Every statement name in this class passes through here. For example, namespace "saslog"
      // and operation "deleteTask" give "saslog.deleteTask", and a null namespace gives plain
      // "deleteTask".
      return getNamespacePrefix() + operation;
   }

   /**
    * This method returns the namespace qualification string to prepend to SQL
    * mapping statements.
    * 
    * @return the namespace prefix. If there is no namespace defined, an empty
    *         string is returned.
    */
   protected final String getNamespacePrefix()
   {
      // The separating dot is added only when a namespace is set, so an unset namespace never
      // produces a leading ".".
      return _namespace == null ? "" : _namespace + '.';
   }
   
   /**
    * This is public and static so that other code can apply the same rule to any LineItem subtype
    * list. The list and its elements must be non-null, and an empty list is left unchanged. An
    * item whose line is null ends up with "", while every other line is kept as it is.
    */
   public static void replaceNullLineItemWithEmptyString(List<? extends LineItem> list)
   {
      for (LineItem item : list) {
         if (null == item.getLine()) {
            item.setLine("");
         }
      }
   }
}
