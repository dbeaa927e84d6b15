package com.ralnoro.svcs.common.query.execution.executors;

import com.ralnoro.framework.commons.i18n.RB;
import com.ralnoro.svcs.common.query.execution.CodeExecutionFactory;
import com.ralnoro.svcs.common.query.generation.sql.SqlUtil;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.JndiCommunicationDto;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;

import java.beans.ConstructorProperties;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.commons.dbcp.BasicDataSource;

/**
 * An executor handler for executing JDBC programs via connections that use DataSource object
 * connection definitions
 */
public class JdbcScriptExecutor extends AbstractCodeExecutor
{
   /** The action used for heartbeat or logging messages produced by this class. */
   public static final String HEARTBEAT_JDBCSCRIPT_ACTION = "JdbcScriptExecutor";

   /**
    * Tag returned with a heartbeat message when a data source object is created.
    * 
    * The value for the tag is the data source object.
    * 
    * Tag value = "dataSource="
    */
   public static final String HEARTBEAT_TAG_DATASOURCE_OBJECT = "dataSource=";

   /**
    * Tag returned with a heartbeat message when a java.sql.Connection object is created.
    * 
    * The value for the tag is the connection object.
    * 
    * Tag value = "sqlConnection="
    */
   public static final String HEARTBEAT_TAG_SQLCONNECTION_OBJECT = "sqlConnection=";

   /**
    * Tag returned with a logging or heartbeat message when a java.sql.DatabaseMetadata object is
    * received.
    * 
    * The value for the tag is the metat data object.
    * 
    * Tag value = "databaseMetadata="
    */
   public static final String HEARTBEAT_TAG_DATABASEMETADATA_OBJECT = "databaseMetadata=";

   /**
    * Tag returned with a logging or heartbeat message when a java.sql.PreparedStatement object is
    * received.
    * 
    * The value for the tag is the PreparedStatement object.
    * 
    * Tag value = "sqlPreparedStatement="
    */
   public static final String HEARTBEAT_TAG_SQL_PREPARED_STATEMENT = "sqlPreparedStatement=";

   /**
    * Tag returned with a logging or heartbeat message when the tag for the next statement item is
    * identified.
    * 
    * The value for the tag is the tag string value.
    * 
    * Tag value = "nextResultTag="
    */
   public static final String HEARTBEAT_TAG_NEXT_RESULT_TAG = "nextResultTag=";

   /**
    * Tag returned with a logging or heartbeat message when the list of execution items is
    * identified.
    * 
    * The value for the tag is the list of the execution items object.
    * 
    * Tag value = "executionItems="
    */
   public static final String HEARTBEAT_TAG_EXECUTION_ITEMS = "executionItems=";

   /**
    * Tag returned with a logging or heartbeat message when the count of statements found is
    * identified.
    * 
    * The value for the tag is the count value.
    * 
    * Tag value = "countOfStatementsFound="
    */
   public static final String HEARTBEAT_TAG_COUNT_OF_STATEMENTS_FOUND = "countOfStatementsFound=";

   /**
    * Tag returned with a logging or heartbeat message when the statement result definition object is
    * identified.
    * 
    * The value for the tag is the result definition object.
    * 
    * Tag value = "resultDefinition="
    */
   public static final String HEARTBEAT_TAG_RESULT_DEFINITION = "resultDefinition=";

   /**
    * Tag returned with a logging or heartbeat message when the row count returned by a successful
    * parepared or non-prepared update statement.
    * 
    * The value for the tag is the row count.
    * 
    * Tag value = "updateRowCount="
    */
   public static final String HEARTBEAT_TAG_UPDATE_ROW_COUNT = "updateRowCount=";

   /**
    * Tag returned with a logging or heartbeat message after a command has been executed.
    * 
    * The value for the tag is the value returned by Statement.execute() for the command, true when
    * the first result is a result set; otherwise false.
    * 
    * Tag value = "commandResultSetCreated="
    */
   public static final String HEARTBEAT_TAG_COMMAND_RESULT_SET_CREATED = "commandResultSetCreated=";

   /**
    * Tag returned with a logging or heartbeat message after a query has been executed.
    * 
    * The value for the tag is true when a result set was returned without an exception occurring;
    * otherwise false.
    * 
    * Tag value = "queryResultSetCreated="
    */
   public static final String HEARTBEAT_TAG_QUERY_RESULT_SET_CREATED = "queryResultSetCreated=";

   /**
    * Tag returned with a logging or heartbeat message when the non-prepared statement is
    * identified.
    * 
    * The value for the tag is the statement.
    * 
    * Tag value = "sqlNonPreparedStatement="
    */
   public static final String HEARTBEAT_TAG_SQL_NON_PREPARED_STATEMENT = "sqlNonPreparedStatement=";

   /**
    * Replacement value that selects the captured result tag group of REGEX_EXTRACT_RESULTTAG_PAT.
    * 
    * Value = "$4"
    */
   protected static final String REGEX_EXTRACT_RESULTTAG_LOC = "$4";

   /**
    * Regular expression value that extracts the result tag value from the line of code.
    * 
    * Value = "[\\s]*((\\-\\-)|(\\\\\\*)).+?\\{[\\s]*[rR][eE][sS][uU][lL][tT][tT][aA][gG][\\s]*:[\\s]*([^}]+?)[\\s]*\\}.*$"
    */
   protected static final String REGEX_EXTRACT_RESULTTAG_PAT = "[\\s]*((\\-\\-)|(\\\\\\*)).+?\\{[\\s]*[rR][eE][sS][uU][lL][tT][tT][aA][gG][\\s]*:[\\s]*([^}]+?)[\\s]*\\}.*$";

   /**
    * The javax.naming.Context.lookup context name for the 'java:' javax naming context for data
    * sources that are Java Enterprise Edition (Java EE) definitions.
    * 
    * Value = "java:/comp/env"
    */
   protected static final String JAVA_COMP_ENV = "java:/comp/env";

   /**
    * When true comment lines are kept as execution items when the JDBC code is split into
    * statements.
    * 
    * Default is false which causes comment lines to be removed from the code.
    */
   private boolean keepComments = false;

   /**
    * Construct the single instance of this class.
    * 
    * Registers this class with the code execution factory.
    * 
    * @param codeExecutionFactory The factory this class registers itself with
    * @param communicationType The value used to identify this class as a communication type for
    *           execution
    * @param fedRestCoreDTO The federaton REST core object
    * @param dataCoreDAO The data core object
    */
   @ConstructorProperties(
   { "codeExecutionFactory", "communicationType", "fedRestCoreDTO", "dataCoreDAO" })
   protected JdbcScriptExecutor(final CodeExecutionFactory codeExecutionFactory,
      final String communicationType, final FederationRestCoreDTO fedRestCoreDTO,
      final DataCoreDAO dataCoreDAO)
   {
      // The superclass is initialized first, and field initializers run right after it, so
      // keepComments is already false when the instance is handed out.
      super(fedRestCoreDTO, dataCoreDAO);
      // The instance is handed to the factory before the constructor returns. It is registered
      // under communicationType, which the factory uses to pick this executor.
      codeExecutionFactory.addMapping(communicationType, this);
   }

   /**
    * An enumeration that defines error action used when returning from the execute() method.
    */
   public enum RETURN_CODE
   {
      /** If an error did not occur processing code from the code container. */
      NO_ERRORS(false, false),
      /** If an error occurred submitting the code. */
      ERROR_SUBMITTING(true, false),
      /** If the results could not be retrieved. */
      ERROR_RETRIEVING(false, true),
      /** If an error was detected from the status object after an action occurred. */
      ERROR_FROM_STATUS(true, true);

      /** An enumeration constant boolean error flag #1. */
      boolean flag1;
      /** An enumeration constant boolean error flag #2. */
      boolean flag2;

      /** @see execute() for an explanation of the return values of the flags. */
      RETURN_CODE(final boolean flag1, final boolean flag2)
      {
         // flag1 marks submit or status errors, and flag2 marks retrieval or status errors.
         // ERROR_FROM_STATUS sets both, and NO_ERRORS sets neither.
         this.flag1 = flag1;
         this.flag2 = flag2;
      }

      /**
       * Return an array of the current error flags.
       * 
       * @return the error flags if any occurred.
       */
      public boolean[] getReturnValues()
      {
         // A new array is built on each call, so callers may change it without touching the
         // constant.
         return new boolean[]
         { flag1, flag2 };
      }

      /**
       * Return whether any error was detected.
       * 
       * @return true when an error occurred; otherwise false.
       */
      public boolean hasError()
      {
         // This is true for every constant except NO_ERRORS.
         return flag1 || flag2;
      }
   }

   /**
    * Java class to store the results of a request to process and/or retrieve jdbc actions.
    */
   static class JdbcExecutionItem
   {
      /** The status associated with this execution item. */
      private final JdbcExecutionStatus status;
      /** The resode bundle to use for system messages. */
      private final ResourceBundle rb;
      /** The jdbc statement text for this execution item. */
      private final String codeStmtText;
      /**
       * The jdbc statement type for this execution item.
       * 
       * @see JdbcScriptLineTypes
       */
      private final JdbcScriptLineTypes codeStmtType;
      /** The result definition object for this execution item. */
      private final ResultDefinition resultDefinition;
      /** The result item definition object for this execution item. */
      private final ResultItemDefinition resultItemDefinition;

      /** The result tag for this execution item. */
      private String resultTag = null;
      /**
       * The prepared exception thrown by connection.prepare() for this execution item. Used to
       * determine if the prepare failed.
       */
      private Throwable prepException = null;
      /**
       * The statement exception thrown by connection.createStatement() for this execution item.
       * Used to determine if the create statement step failed.
       */
      private Throwable stmtException = null;
      /** The execution exception thrown by execution of the statement. */
      private Throwable execException = null;
      /** The value returned by execute() for a command; true when the first result is a result set. */
      private boolean executeResult;
      /** true of statement executed with no exceptions were thrown, otherwise false. */
      private boolean isOk;
      /** true if result set was created, false if not, null if unknown status. */
      private Boolean hasResults = null;
      /** The number of rows updated in a successful update SQL statement. */
      private int rowCount = 0;
      /** The prepared statement if one successfully created; otherwise null. */
      private PreparedStatement preparedStatement = null;
      /** The non-prepare statement if one successfully created; otherwise null. */
      private Statement nonPreparedStatement = null;
      /** The statement object containing the result set. */
      private Statement resultStatement = null;
      /** The result sat for this statement if any are created; otherwise null. */
      private ResultSet resultSet = null;

      /**
       * An item starts not ok, with no statements, results or exceptions. The submit loop fills
       * these in as it works through prepare, plain statement and execute for this one statement.
       */
      public JdbcExecutionItem(final JdbcExecutionStatus status, final ResourceBundle rb,
         final String codeStmtText, final JdbcScriptLineTypes codeStmtType,
         final ResultDefinition resultDefinition, ResultItemDefinition resultItemDefinition)
      {
         this.status = status;
         this.rb = rb;
         this.codeStmtType = codeStmtType;
         this.codeStmtText = codeStmtText;
         this.resultDefinition = resultDefinition;
         this.resultItemDefinition = resultItemDefinition;
      }

      public void close() throws Exception
      {
         // resultStatement only points at preparedStatement or nonPreparedStatement, so it is
         // cleared rather than closed. Both statements are closed below.
         resultStatement = null;
         // The result set closes before the statements that produced it. Each branch nulls its
         // field afterward, so calling close() twice does nothing the second time. A failure on
         // one resource is logged and does not stop the others.
         if (resultSet != null)
         {
            try
            {
               resultSet.close();
            }
            catch (IllegalMonitorStateException ie)
            {
            } // ignore if closing under the wrong lock
            catch (Throwable t)
            {
               status.logWarning(rb.getString("JdbcScriptExecutor.results.no.close.txt"));
               status.logWarning(t);
            }
            resultSet = null;
         }

         if (nonPreparedStatement != null)
         {
            try
            {
               nonPreparedStatement.close();
            }
            catch (IllegalMonitorStateException ie)
            {
            } // ignore if closing under the wrong lock
            catch (Throwable t)
            {
               status.logWarning(rb.getString("JdbcScriptExecutor.statements.no.close.txt"));
               status.logWarning(t);
            }
            nonPreparedStatement = null;
         }

         if (preparedStatement != null)
         {
            try
            {
               preparedStatement.close();
            }
            catch (IllegalMonitorStateException ie)
            {
            } // ignore if closing under the wrong lock
            catch (Throwable t)
            {
               status.logWarning(rb.getString("JdbcScriptExecutor.statements.no.close.txt"));
               status.logWarning(t);
            }
            preparedStatement = null;
         }
      }
   }

   /**
    * Identifies all the SQL resources that have been allocated so they can automatically be closed
    * when needed.
    */
   private final static class SqlResources
   {
      /** The execution status for logging and error reporting. */
      private final JdbcExecutionStatus status;
      /** The resource bundle used to extract messages. */
      private final ResourceBundle rb;
      /** The form of objects that are closable through an explicit method or object */
      private final List<Object> closables = new ArrayList<Object>();
      /** The SQL connection handle if one created successfully; otherwise null. */
      private Connection connection = null;
      /** The SQL data source handle if one created successfully; otherwise null. */
      private DataSource dataSource = null;

      /**
       * Construct an object to contain information about all SQL resources to be used for
       * execution.
       * 
       * @param status The execution status for logging and error reporting
       * @param rb the resource bundle used to extract messages.
       */
      public SqlResources(final JdbcExecutionStatus status, final ResourceBundle rb)
      {
         this.status = status;
         this.rb = rb;
      }

      /**
       * Add each of the items in the execution items list.
       * 
       * @param executionItems the 'to be executed' items that have statements that might ahve been
       *           allocated
       */
      public void addAll(List<JdbcExecutionItem> executionItems)
      {
         for (final JdbcExecutionItem executionItem : executionItems)
         {
            add(executionItem);
         }
      }

      /**
       * Remember the closeable object that may be automatically closed.
       * 
       * @param closeable The object that has been allocated and should be closed when execution has
       *           completed.
       */
      public void add(final Object closeable)
      {
         closables.add(closeable);
      }

      /**
       * Close the object and remove it from the list of possible objects to automatically close.
       * 
       * @param closeable The object that has been allocated and may need to be closed when
       *           execution is completed.
       */
      public void close(final Object closeable)
      {
         // Removing in a loop removes every occurrence that matches by equals, and the object is
         // closed once per occurrence. A JDBC Statement or ResultSet ignores a second close, so an
         // object registered both directly and through its execution item is harmless.
         while (closables.remove(closeable))
         {
            try
            {
               if (closeable instanceof JdbcExecutionItem)
               {
                  ((JdbcExecutionItem) closeable).close();
               }
               else if (closeable instanceof Statement)
               {
                  ((Statement) closeable).close();
               }
               else if (closeable instanceof ResultSet)
               {
                  ((ResultSet) closeable).close();
               }
               else if (closeable instanceof Connection)
               {
                  ((Connection) closeable).close();
               }
               else
               {
                  // An object without a public no-argument close makes getMethod throw
                  // NoSuchMethodException. That lands in the warning branch below instead of
                  // stopping the cleanup of the remaining objects.
                  final Method closeMethod = closeable.getClass().getMethod("close");
                  if (closeMethod != null)
                  {
                     closeMethod.invoke(closeable);
                  }
               }
            }
            catch (IllegalMonitorStateException ie)
            {
            } // ignore if closing under the wrong lock
            catch (Throwable t)
            {
               status.logWarning(rb.getString("JdbcScriptExecutor.resource.no.close.txt"));
               status.logWarning(t);
            }
         }
      }

      /**
       * Close all the closable object instances and remove them from the list of possible objects
       * to automatically close.
       */
      public void close() throws Exception
      {
         if (!closables.isEmpty())
         {
            // The loop runs over a copy because close(Object) removes entries from closables while
            // iterating. Objects close in the order they were added, so execution items go first
            // and then the data source pool, statements and result sets registered during the run.
            for (final Object closeable : new ArrayList<Object>(closables))
            {
               close(closeable);
            }
         }

         // The connection is not kept in closables, so it always closes last, after every
         // statement and result set created on it. Its heartbeat goes out before the close so
         // listeners still see a live handle.
         if (connection != null)
         {
            status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
               rb.getString("JdbcScriptExecutor.shutdown.connection.txt"), connection);
            try
            {
               connection.close();
            }
            catch (Throwable t)
            {
               status.logWarning(rb.getString("JdbcScriptExecutor.connection.no.close.txt"));
               status.logWarning(t);
            }
            connection = null;
         }

         // The data source reference is released here; a pool created by this class was already
         // closed with the other closables.
         dataSource = null;
      }
   }

   /**
    * Create a new instance of the execution status object required by this JDBC executor.
    * 
    * @return The JDBC specific execution status object
    */
   @Override
   protected ExecutionStatus newExecutionStatus(final ExecutionHeartbeatListener heartbeatListener,
      final ResultDefinition resultDefinition)
   {
      return new JdbcExecutionStatus(heartbeatListener, resultDefinition);
   }

   /**
    * Contains information about the current execution process.
    */
   private final class JdbcExecutionStatus extends ExecutionStatusImpl
   {
      /** The execution item currently being processed. */
      private volatile JdbcExecutionItem executingItem = null;
      /**
       * The current statement that can be cancelled. It is the JdbcExecutionItem prepared statement
       * or the Java non-prepared statement depending on which phase the submit process is in.
       */
      private volatile Statement executingStatement = null;

      /**
       * Construct the status object.
       * 
       * @param heartbeatListener An optional heartbeat listener. In most cases this will be
       *           specified by the invoker to cause execution messages to go somewhere. A null
       *           value is also allowed when only exceptions are needed.
       * 
       * @see kill() method which is invoked to abort any current execution.
       */
      private JdbcExecutionStatus(final ExecutionHeartbeatListener heartbeatListener,
         final ResultDefinition resultDefinition)
      {
         super(heartbeatListener, resultDefinition);
      }

      /**
       * Cancel the current execution process.
       * 
       * @see com.ralnoro.svcs.common.query.execution.executors.AbstractCodeExecutor.ExecutionStatusImpl#kill(int)
       * @see isError() method is used to test if the execution was cancelled or not.
       * @return True if the operation was cancelled; otherwise false
       */
      @Override
      public boolean kill(final int extremeKillTimer)
      {
         final ResourceBundle rb = ResourceBundle.getBundle(
            "com.ralnoro.svcs.common.query.execution.Resources", Locale.getDefault());
         String msg = rb.getString("Executor.execution.stopped.txt");
         // The error is set before cancelling. Every isError check in the submit loop then stops
         // at the next step, even when no statement is running.
         setError(msg, null);

         final JdbcExecutionItem item = executingItem;
         final String text = item == null ? "" : item.codeStmtText;
         final Statement statement = executingStatement;

         // executingStatement is non-null only for the span of one execute call. A kill between
         // statements therefore only flags the error and returns false.
         if (statement != null)
         {
            try
            {
               statement.cancel();
            }
            catch (final Throwable t)
            {
               final String msgPattern = rb
                  .getString("JdbcScriptExecutor.cancelling.current.statment.fmt.txt");
               // A failed cancel replaces the stopped message with one naming the statement text.
               // The text is empty when no item is current.
               msg = MessageFormat.format(msgPattern, text);
               JdbcScriptExecutor.this.logger.error(msg, t);
               setError(msg, t);
               return false;
            }
            // true only means cancel() was issued without an exception; the driver decides when
            // the statement actually stops.
            return true;
         }
         return false;
      }
   }

   /**
    * Execute the user JdbcCode.
    * 
    * @see com.ralnoro.svcs.common.query.execution.executors.AbstractCodeExecutor#execute(com.ralnoro.svcs.common.query.execution.executors.AbstractCodeExecutor.ExecutionStatus,
    *      com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto,
    *      com.ralnoro.svcs.common.query.response.ExecServiceResponseDto, Map, String, Map)
    * 
    * @return An array of two booleans indicating the specific error that occurred. If no errors the
    *         the two values will be false. The following defines the meaning of the two error
    *         values:
    * 
    *         Value 1 = true when an error occurred submitting the code or was reported by the
    *         status object.
    * 
    *         Value 2 = true when the results could not be retrieved or an error was reported by
    *         the status object.
    */
   @Override
   public boolean[] execute(final ExecutionStatus executionStatus,
      final QueryExecutionWrapperDto queryWrapper, final CommunicationDtoInterface communicationDto,
      final boolean executeJdbcCode, final String jdbcCode, final boolean retrieveResults,
      final Map<String, String> requestedResults,
      final Map<String, ResultDefinition> resultDefinitions, final String outputTableName,
      final String fetchDataQueryText, final ExecServiceResponseDto responseDto)
   {
      final JdbcExecutionStatus status = (JdbcExecutionStatus) executionStatus;

      RETURN_CODE rcExecution = RETURN_CODE.NO_ERRORS;

      final ResourceBundle rb = ResourceBundle.getBundle(
         "com.ralnoro.svcs.common.query.execution.Resources", Locale.getDefault());

      final long loginTimeout = queryWrapper.getLoginTimeout();
      // Timeouts arrive in milliseconds and are truncated to whole seconds. For example 1500 ms
      // gives 1 s, and anything under 1000 ms gives 0, which the JDBC data source path treats as
      // no login timeout.
      final int loginTimeoutSeconds = (int) (loginTimeout / 1000);

      final long submitTimeout = queryWrapper.getSubmitTimeout();
      // The same truncation applies here. A submit timeout under 1000 ms gives 0, and
      // configStatement then sets no query timeout.
      final int queryTimeoutSeconds = (int) (submitTimeout / 1000);

      // the output table name is only used when jdbc code is executed
      String targetTableName = outputTableName;
      // The output table name matters only when script code runs. Otherwise it is dropped, and no
      // default "select *" fetch is built below.
      if (executeJdbcCode)
      {
         String msg;
         if (targetTableName == null)
         {
            msg = rb.getString("JdbcScriptExecutor.error.no.output.table.txt");
            status.heartbeat(this, "Execution", msg);
            targetTableName = null;
         }
         else
         {
            final String msgPattern = rb
               .getString("JdbcScriptExecutor.using.output.table.name.fmt.txt");
            msg = MessageFormat.format(msgPattern, targetTableName);
            status.heartbeat(this, "Execution", msg);
         }

         if (status.isError())
         {
            rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
         }
      }
      else
      {
         targetTableName = null;
      }

      if (rcExecution == RETURN_CODE.NO_ERRORS)
      {
         String fetchQuery;
         String msg;
         String resultsKey;

         if (retrieveResults)
         {
            if (fetchDataQueryText == null)
            {
               if (targetTableName != null)
               {
                  // The default fetch reads the whole output table under the table name as key.
                  // For example, table "WORK.OUT" gives key "WORK.OUT" and query "select * from
                  // WORK.OUT".
                  fetchQuery = "select * from " + targetTableName;
                  final String msgPattern = rb.getString("Executor.fetch.data.not.specified.fmt.txt");
                  msg = MessageFormat.format(msgPattern, targetTableName);
                  status.heartbeat(this, "Execution", msg);
                  resultsKey = targetTableName;
               }
               else
               {
                  fetchQuery = null;
                  msg = rb.getString("Executor.fetch.data.output.table.not.specified.txt");
                  status.heartbeat(this, "Execution", msg);
                  resultsKey = null;
               }
            }
            else
            {
               fetchQuery = fetchDataQueryText;
               final String msgPattern = rb.getString("Executor.using.query.text.fmt.txt");
               msg = MessageFormat.format(msgPattern, fetchQuery);
               status.heartbeat(this, "Execution", msg);
               // A fetch query supplied by the caller is stored under this fixed key instead of a
               // table name.
               resultsKey = "*fetchDataQueryText*";
            }
         }
         else
         {
            fetchQuery = null;
            resultsKey = null;
         }

         // add the fetch data query to the list of result definitions if specified
         if (retrieveResults)
         {
            if (resultsKey != null)
            {
               // requestedResults is the caller's map and is changed here. put replaces any entry
               // already stored under the same key.
               requestedResults.put(resultsKey, fetchQuery);
            }
         }

         if (status.isError())
         {
            rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
         }
      }

      final List<JdbcExecutionItem> executionItems = new ArrayList<JdbcExecutionItem>();

      // parse script into individual statements from jdbcCode into executionItems
      if (rcExecution == RETURN_CODE.NO_ERRORS)
      {
         rcExecution = buildExecutionItems(executeJdbcCode, jdbcCode, retrieveResults,
            requestedResults, resultDefinitions, status, rb, executionItems);
      }

      // execute the JDBC script code
      if (rcExecution == RETURN_CODE.NO_ERRORS)
      {
         final SqlResources sqlResources = new SqlResources(status, rb);
         // Items are registered before any data source or connection exists. Their statements and
         // result sets are then closed in the finally block however the run ends.
         sqlResources.addAll(executionItems);
         try
         {
            // create data source object
            rcExecution = getDataSource(communicationDto, loginTimeoutSeconds, status, rb,
               sqlResources);
            if (rcExecution == RETURN_CODE.NO_ERRORS)
            {
               status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_DATASOURCE_OBJECT,
                  sqlResources.dataSource);
               if (status.isError())
               {
                  rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
               }
            }

            // create connection object
            if (rcExecution == RETURN_CODE.NO_ERRORS)
            {
               rcExecution = newSqlConnection(status, rb, sqlResources);
               if (rcExecution == RETURN_CODE.NO_ERRORS)
               {
                  if (status.isError())
                  {
                     rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
                  }
               }
            }

            if (rcExecution == RETURN_CODE.NO_ERRORS)
            {
               status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_SQLCONNECTION_OBJECT,
                  sqlResources.connection);
               if (rcExecution == RETURN_CODE.NO_ERRORS)
               {
                  if (status.isError())
                  {
                     rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
                  }
               }
            }

            // log the database metadata
            if (rcExecution == RETURN_CODE.NO_ERRORS)
            {
               logDatabaseMetadata(status, rb, sqlResources.connection);
               if (status.isError())
               {
                  rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
               }
            }

            // submit the SQL statements
            if (rcExecution == RETURN_CODE.NO_ERRORS)
            {
               if (executionItems.size() > 0)
               {
                  for (int executionItemIndex = 0; executionItemIndex < executionItems.size()
                     && (rcExecution == RETURN_CODE.NO_ERRORS); executionItemIndex++)
                  {
                     // The current item is published so kill() can name its statement text. The
                     // finally below clears it even when the loop breaks.
                     status.executingItem = executionItems.get(executionItemIndex);
                     try
                     {
                        // set the current item is not ok, wait to determine otherwise
                        status.executingItem.isOk = false;
                        // Each item starts incomplete. Completion is set back only after a comment
                        // is logged or a statement has executed.
                        status.setComplete(false);

                        if (status.isError())
                        {
                           rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
                           break;
                        }

                        logStatementText(status, rb, status.executingItem);
                        if (status.isError())
                        {
                           rcExecution = RETURN_CODE.ERROR_SUBMITTING;
                           break;
                        }

                        // handle comments in special way
                        if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_COMMENT)
                        {
                           // Comment items never reach the database. They record an update count
                           // of 0, count as ok without results, and merge their definition at
                           // once.
                           status.logComment(status.executingItem.codeStmtText);
                           status.executingItem.resultItemDefinition.setUpdateCount(0);
                           status.executingItem.resultItemDefinition
                              .setStatement(status.executingItem.codeStmtText);
                           status.executingItem.isOk = true;
                           status.executingItem.hasResults = false;
                           status.setComplete(true);
                           status.merge(status.executingItem.resultDefinition);

                           if (status.isError())
                           {
                              rcExecution = RETURN_CODE.ERROR_SUBMITTING;
                              break;
                           }
                        }
                        else
                        {
                           status.heartbeat(
                              this,
                              HEARTBEAT_JDBCSCRIPT_ACTION,
                              rb.getString("JdbcScriptExecutor.preparing.jdbc.statment.txt"),
                              sqlResources.connection, executionItemIndex,
                              status.executingItem.codeStmtText);
                           if (status.isError())
                           {
                              rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
                              break;
                           }

                           try
                           {
                              // An exception from prepare is kept rather than thrown, so the
                              // plain-statement attempt below can still run. processError reports
                              // it only if that attempt also fails.
                              createPreparedStatement(queryTimeoutSeconds, status, rb, sqlResources);
                           }
                           catch (final Throwable t)
                           {
                              status.executingItem.prepException = t;
                           }

                           if (status.isError())
                           {
                              rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
                              break;
                           }

                           // determine if a prepared statement was successfully created
                           final boolean prepStatementSucceeded = ((status.executingItem.preparedStatement != null) && (status.executingItem.prepException == null));
                           if (prepStatementSucceeded)
                           {
                              try
                              {
                                 // executingStatement points at the prepared statement only while
                                 // it executes, so kill() cancels the right statement.
                                 status.executingStatement = status.executingItem.preparedStatement;
                                 executePreparedStatement(status, rb, sqlResources);
                                 status.executingItem.isOk = true;
                              }
                              catch (final Throwable t)
                              {
                                 // If the plain statement also fails, its exception overwrites
                                 // this one, and processError reports the later failure.
                                 status.executingItem.execException = t;
                              }
                              finally
                              {
                                 status.executingStatement = null;
                              }
                           }

                           // determine if the prepared statements execution failed; if so attempt
                           // non-prepared statement(s)
                           final boolean prepExecutionFailed = (rcExecution == RETURN_CODE.NO_ERRORS)
                              && (!status.executingItem.isOk);
                           // Either a failed prepare or a failed prepared execute falls back to a
                           // plain Statement that runs the text directly. A prepared statement
                           // left from the failed attempt stays open until cleanup.
                           if (prepExecutionFailed)
                           {
                              try
                              {
                                 createStatement(queryTimeoutSeconds, status, rb, sqlResources);
                              }
                              catch (final Throwable t)
                              {
                                 status.executingItem.stmtException = t;
                              }

                              if (status.isError())
                              {
                                 rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
                                 break;
                              }

                              // determine if a non-prepared statement was successfully created
                              final boolean createStatementSucceded = ((status.executingItem.nonPreparedStatement != null) && (status.executingItem.stmtException == null));
                              if (createStatementSucceded)
                              {
                                 try
                                 {
                                    // While the plain statement runs, kill() cancels it instead of
                                    // the prepared one.
                                    status.executingStatement = status.executingItem.nonPreparedStatement;
                                    executeStatement(status, rb, sqlResources);
                                    status.executingItem.isOk = true;
                                 }
                                 catch (final Throwable t)
                                 {
                                    status.executingItem.execException = t;
                                 }
                                 finally
                                 {
                                    status.executingStatement = null;
                                 }
                              }
                           }

                           // if prepared statement and non-prepared statement execution failed
                           // previously check again, then process the error if both executions
                           // failed
                           final boolean bothExecutionsFailed = (rcExecution == RETURN_CODE.NO_ERRORS)
                              && (!status.executingItem.isOk);
                           if (bothExecutionsFailed)
                           {
                              // Once both attempts fail, the run stops after this item. Later
                              // items never run, and cleanup still closes everything.
                              rcExecution = RETURN_CODE.ERROR_SUBMITTING;
                              processError(status, rb, sqlResources);
                              break;
                           }

                           // process the result that was executed
                           status.setComplete(true);
                           // processResults must run before retrieve, because retrieve passes
                           // hasResults on to the data core call.
                           processResults(status, sqlResources);

                           if (status.isError())
                           {
                              rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
                              break;
                           }

                           // retrieve data for SQL statement
                           final boolean retrieveOk = retrieve(retrieveResults, status, rb,
                              sqlResources);
                           if (!retrieveOk)
                           {
                              // A retrieval failure stops the loop. The first error already
                              // recorded on the status is kept.
                              rcExecution = RETURN_CODE.ERROR_RETRIEVING;
                              break;
                           }
                        }
                     }
                     finally
                     {
                        status.executingItem = null;
                     }
                  }
               }
            }
         }
         finally
         {
            // Cleanup always runs. Failures here are logged as warnings and never change the
            // return code.
            status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
               rb.getString("JdbcScriptExecutor.cleaning.up.txt"), executionItems);
            try
            {
               sqlResources.close();
            }
            catch (IllegalMonitorStateException ie)
            {
            } // ignore if closing under the wrong lock
            catch (Throwable t)
            {
               status.logWarning(rb.getString("JdbcScriptExecutor.resource.no.close.txt"));
               status.logWarning(t);
            }
         }

         // if no errors were detected so far, report any error detected by the status object.
         if (rcExecution == RETURN_CODE.NO_ERRORS)
         {
            // A status error raised during cleanup, or by kill after the last item, is reported
            // only when nothing else failed first. An earlier, more specific code is kept.
            if (status.isError())
            {
               rcExecution = RETURN_CODE.ERROR_FROM_STATUS;
            }
         }
      }

      // Both flags are false only for NO_ERRORS.
      return rcExecution.getReturnValues();
   }

   /**
    * Return the name of the output table.
    * 
    * Produces the output table name from the query wrapper, or from the output table of the data
    * selection action if the output table name is null and retrieveResults is true.
    * 
    * @see com.ralnoro.svcs.common.query.execution.executors.AbstractCodeExecutor#getOutputTableName(com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto)
    */
   @Override
   protected String getOutputTableName(final QueryExecutionWrapperDto queryWrapper)
   {
      // The data selection's out table is used only when retrieval is requested and the wrapper
      // has no name. Otherwise the wrapper's value, possibly null, is returned.
      String outputTableName = queryWrapper.getOutputTableName();
      if (queryWrapper.isRetrieveResults() && (outputTableName == null)
         && (queryWrapper.getActionDto() instanceof DataSelectionDto))
      {
         final DataSelectionDto dsDto = (DataSelectionDto) queryWrapper.getActionDto();
         final TableDto outTable = dsDto.getOutTable();
         if (outTable != null)
         {
            outputTableName = SqlUtil.renderTableName(outTable, null);
         }
      }
      return outputTableName;
   }

   /**
    * Return the query to use to retrieve data from the specified outputTableName.
    * 
    * Produces the output table name query using the QueryExecutionWrapper.getOutputTableQuery() if
    * set.
    * 
    * @return The query to use to retrieve any output data produced by the code execution.
    * @see com.ralnoro.svcs.common.query.execution.executors.AbstractCodeExecutor#getOutputTableQuery(com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto,
    *      java.lang.String)
    */
   @Override
   protected String getOutputTableQuery(final QueryExecutionWrapperDto queryWrapper,
      final String outputTableName)
   {
      // The outputTableName argument is not used. The wrapper's own query, possibly null, is
      // returned.
      return queryWrapper.getOutputTableQuery();
   }

   /**
    * Create a prepared statement for the text defined in the execution item context record and
    * attempt to access all warning and log the messages to the execution status.
    * 
    * @param queryTimeoutSeconds The query timeout in seconds.
    * @param status The status object that may contain message details or exceptions.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    */
   private void createPreparedStatement(final int queryTimeoutSeconds,
      final JdbcExecutionStatus status, final ResourceBundle rb, final SqlResources sqlResources)
      throws SQLException
   {
      // create a prepared statement
      status.heartbeat(
         this,
         HEARTBEAT_JDBCSCRIPT_ACTION,
         MessageFormat.format(rb.getString("JdbcScriptExecutor.creating.prepared.statement.fmt.txt"),
            status.executingItem.codeStmtText), status.executingItem.codeStmtText);
      // If prepareStatement throws, the field stays null and the exception goes to the caller,
      // which records it as prepException.
      status.executingItem.preparedStatement = sqlResources.connection
         .prepareStatement(status.executingItem.codeStmtText);
      if (status.executingItem.preparedStatement != null)
      {
         // The statement is registered right away, so cleanup closes it even if execution fails
         // later.
         sqlResources.add(status.executingItem.preparedStatement);
         configStatement(status.executingItem.preparedStatement, queryTimeoutSeconds);
         status.heartbeat(
            this,
            HEARTBEAT_JDBCSCRIPT_ACTION,
            MessageFormat
               .format(rb.getString("JdbcScriptExecutor.created.prepared.statement.fmt.txt"),
                  status.executingItem.preparedStatement),
            status.executingItem.preparedStatement);
         // Connection warnings are read and cleared after each prepare, so each warning is
         // attached to the statement that raised it.
         logSqlWarnings(sqlResources.connection, status, status.executingItem.resultItemDefinition,
            rb, "JdbcScriptExecutor.connection.warnings.prepared.fmt.txt",
            status.executingItem.codeStmtText);
         logSqlWarnings(status.executingItem.preparedStatement, status,
            status.executingItem.resultItemDefinition, rb,
            "JdbcScriptExecutor.statement.warnings.prepared.fmt.txt",
            status.executingItem.codeStmtText);
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_SQL_PREPARED_STATEMENT,
            status.executingItem.preparedStatement);
      }
   }

   /**
    * Execute the prepared statement and assign any results or error information to the 'execution
    * item context' object. May throw an exception if the execute processing failed. Callers must
    * catch the exception and handle it.
    * 
    * @param status Status object used to return information to the caller.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    */
   private void executePreparedStatement(final JdbcExecutionStatus status, final ResourceBundle rb,
      final SqlResources sqlResources) throws SQLException
   {
      // execute a prepared SQL statement, collect warnings and log them, process errors
      if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_QUERY)
      {
         executePreparedQuery(status, status.executingItem, rb, sqlResources,
            status.executingItem.resultItemDefinition);
      }
      else if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_UPDATE)
      {
         executePreparedUpdate(status, status.executingItem, rb, sqlResources,
            status.executingItem.resultItemDefinition);
      }
      else
      {
         executePreparedCommand(status, status.executingItem, rb, sqlResources,
            status.executingItem.resultItemDefinition);
      }
   }

   /**
    * Create a non-prepared statement for the text defined in the execution item context record and
    * attempt to access all warning and log them to the execution status.
    * 
    * @param queryTimeoutSeconds The query timeout in seconds.
    * @param status The status object that may contain message details or exceptions.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    */
   private void createStatement(final int queryTimeoutSeconds, final JdbcExecutionStatus status,
      final ResourceBundle rb, final SqlResources sqlResources) throws SQLException
   {
      // attempt to create a non-prepared statement
      status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
         rb.getString("JdbcScriptExecutor.creating.nonprepared.statement.txt"));
      // The plain statement is not added to sqlResources. It is closed through its execution item,
      // which was registered before the loop.
      status.executingItem.nonPreparedStatement = sqlResources.connection.createStatement();
      if (status.executingItem.nonPreparedStatement != null)
      {
         configStatement(status.executingItem.nonPreparedStatement, queryTimeoutSeconds);
         status.heartbeat(
            this,
            HEARTBEAT_JDBCSCRIPT_ACTION,
            MessageFormat.format(
               rb.getString("JdbcScriptExecutor.created.nonprepared.statement.fmt.txt"),
               status.executingItem.nonPreparedStatement));
         logSqlWarnings(sqlResources.connection, status, status.executingItem.resultItemDefinition,
            rb, "JdbcScriptExecutor.connection.warnings.nonprepared.txt", null);
         logSqlWarnings(status.executingItem.nonPreparedStatement, status,
            status.executingItem.resultItemDefinition, rb,
            "JdbcScriptExecutor.statement.warnings.nonprepared.txt", null);
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_SQL_NON_PREPARED_STATEMENT,
            status.executingItem.nonPreparedStatement);
      }
   }

   /**
    * Execute the non-prepared statement and assign any results or error information to the
    * 'execution item context' object. May throw an exception if the execute processing failed.
    * Callers must catch the exception and handle it.
    * 
    * @param status Status object used to return information to the caller.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    */
   private void executeStatement(final JdbcExecutionStatus status, final ResourceBundle rb,
      final SqlResources sqlResources) throws SQLException
   {
      // execute non prepared SQL statement
      final JdbcExecutionItem executionItem = status.executingItem;
      final ResultItemDefinition resultItemDefinition = status.executingItem.resultItemDefinition;
      if (executionItem.codeStmtType == JdbcScriptLineTypes.TYPE_QUERY)
      {
         executeNonpreparedQuery(status, executionItem, rb, sqlResources, resultItemDefinition);
      }
      else if (executionItem.codeStmtType == JdbcScriptLineTypes.TYPE_UPDATE)
      {
         executeNonpreparedUpdate(status, executionItem, rb, sqlResources, resultItemDefinition);
      }
      else
      {
         executeNonpreparedCommand(status, executionItem, rb, sqlResources, resultItemDefinition);
      }
   }

   /**
    * Process the error of executing a statement after both prepare and non-prepared attempts
    * failed.
    * 
    * @param status The status object to store error information into
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    */
   private void processError(final JdbcExecutionStatus status, final ResourceBundle rb,
      final SqlResources sqlResources)
   {
      // process the errors for both of the executions
      status.executingItem.resultItemDefinition.setFailure(true);

      // The checks run in a fixed order: the execute failure wins over a create-statement failure,
      // which wins over a prepare failure. Only the first match is written to the result item and
      // the status.
      String msg;
      if (status.executingItem.execException != null)
      {
         if (status.executingItem.execException instanceof SQLException)
         {
            status.executingItem.resultItemDefinition
               .setReturnCode(((SQLException) status.executingItem.execException).getErrorCode());
            status.executingItem.resultItemDefinition
               .setSQLState(((SQLException) status.executingItem.execException).getSQLState());
         }
         status.executingItem.resultItemDefinition.setErrorMessage(status.executingItem.execException
            .getMessage());

         String msgPattern;
         if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_QUERY)
         {
            msgPattern = rb.getString("JdbcScriptExecutor.failed.as.query.fmt.txt");
         }
         else if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_UPDATE)
         {
            msgPattern = rb.getString("JdbcScriptExecutor.failed.as.update.fmt.txt");
         }
         else
         {
            msgPattern = rb.getString("JdbcScriptExecutor.failed.to.execute.fmt.txt");
         }
         msg = MessageFormat.format(msgPattern, status.executingItem.codeStmtText);
         logger.error(msg, status.executingItem.execException);
         status.setError(msg, status.executingItem.execException);
      }
      else if (status.executingItem.stmtException != null)
      {
         if (status.executingItem.stmtException instanceof SQLException)
         {
            status.executingItem.resultItemDefinition
               .setReturnCode(((SQLException) status.executingItem.stmtException).getErrorCode());
            status.executingItem.resultItemDefinition
               .setSQLState(((SQLException) status.executingItem.stmtException).getSQLState());
         }
         status.executingItem.resultItemDefinition.setErrorMessage(status.executingItem.stmtException
            .getMessage());
         msg = rb.getString("JdbcScriptExecutor.connection.failed.during.nonprepare.txt");
         logger.error(msg, status.executingItem.stmtException);
         status.setError(msg, status.executingItem.stmtException);
      }
      else if (status.executingItem.prepException != null)
      {
         if (status.executingItem.prepException instanceof SQLException)
         {
            status.executingItem.resultItemDefinition
               .setReturnCode(((SQLException) status.executingItem.prepException).getErrorCode());
            status.executingItem.resultItemDefinition
               .setSQLState(((SQLException) status.executingItem.prepException).getSQLState());
         }
         status.executingItem.resultItemDefinition.setErrorMessage(status.executingItem.prepException
            .getMessage());
         final String msgPattern = rb
            .getString("JdbcScriptExecutor.connection.failed.during.prepare.fmt.txt");
         msg = MessageFormat.format(msgPattern, status.executingItem.codeStmtText);
         logger.error(msg, status.executingItem.prepException);
         status.setError(msg, status.executingItem.prepException);
      }
      else if (status.executingItem.nonPreparedStatement == null)
      {
         // This branch is reached when no exception was recorded but no plain statement was
         // created.
         msg = rb.getString("JdbcScriptExecutor.null.nonprepared.statement.txt");
         status.executingItem.resultItemDefinition.setErrorMessage(msg);
         status.setError(msg, null);
      }
      else if (status.executingItem.preparedStatement == null)
      {
         final String msgPattern = rb
            .getString("JdbcScriptExecutor.null.prepared.statement.fmt.txt");
         msg = MessageFormat.format(msgPattern, status.executingItem.codeStmtText);
         status.executingItem.resultItemDefinition.setErrorMessage(msg);
         status.setError(msg, null);
      }
      else
      {
         // Should not occur under normal conditions, will when something changes in the logic
         // the previously added code above must be updated to avoid this condition.
         String msgPattern;
         if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_QUERY)
         {
            msgPattern = rb.getString("JdbcScriptExecutor.failed.as.query.fmt.txt");
         }
         else if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_UPDATE)
         {
            msgPattern = rb.getString("JdbcScriptExecutor.failed.as.update.fmt.txt");
         }
         else
         {
            msgPattern = rb.getString("JdbcScriptExecutor.failed.to.execute.fmt.txt");
         }
         msg = MessageFormat.format(msgPattern, status.executingItem.codeStmtText);
         status.executingItem.resultItemDefinition.setErrorMessage(msg);
         status.setError(msg, null);
      }
   }

   /**
    * Process the results from the current execution item context. Sets the hasResults item into
    * the status.executingItem context and logs a heartbeat message with the
    * queryResultSetCreated/updateRowCount/commandResultSetCreated data.
    * 
    * @param status Status object used to return information to the caller.
    * @param sqlResources The list of SQL resources that have been allocated to this execution.
    */
   private void processResults(final JdbcExecutionStatus status, final SqlResources sqlResources)
   {
      // process the result that was executed
      if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_QUERY)
      {
         // A query has results only when executeQuery returned a result set. Updates never have
         // results, and commands take the boolean returned by execute().
         status.executingItem.hasResults = (status.executingItem.resultSet != null);
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
            HEARTBEAT_TAG_QUERY_RESULT_SET_CREATED, status.executingItem.hasResults);
      }
      else if (status.executingItem.codeStmtType == JdbcScriptLineTypes.TYPE_UPDATE)
      {
         status.executingItem.hasResults = false;
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_UPDATE_ROW_COUNT,
            status.executingItem.rowCount);
      }
      else
      {
         status.executingItem.hasResults = status.executingItem.executeResult;
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
            HEARTBEAT_TAG_COMMAND_RESULT_SET_CREATED, status.executingItem.hasResults);
      }
   }

   /**
    * Retrieve data from the previously executed prepared/non-prepared statement if requested.
    * 
    * @param retrieveResults true when results are to be retrieved; otherwise false.
    * @param status Status object used to return information to the caller.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list of SQL resources that have been allocated to this execution.
    * @return true when result set retrieved ok and false if not created
    */
   private boolean retrieve(final boolean retrieveResults, final JdbcExecutionStatus status,
      final ResourceBundle rb, final SqlResources sqlResources)
   {
      boolean retrieveOk = true;
      // retrieve data for SQL statement
      if (retrieveResults)
      {
         try
         {
            // An IllegalMonitorStateException is ignored and leaves retrieveOk true. The
            // definition is then merged below as if the call had succeeded.
            dataCoreDAO.populateResultItemDefintionFromStatement(
               status.executingItem.resultStatement, status.executingItem.hasResults,
               status.executingItem.codeStmtText, status.executingItem.resultDefinition,
               status.executingItem.resultItemDefinition, null);
         }
         catch (IllegalMonitorStateException ie)
         {
         } // ignored
         catch (Throwable t)
         {
            status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_RESULT_DEFINITION,
               status.executingItem.resultDefinition);
            // The definition is merged even on failure, so its error flag and message still reach
            // the caller.
            status.merge(status.executingItem.resultDefinition);
            // continue with error flag and error message that was populated into the statement
            // result
            String msg;
            final String msgPattern = rb
               .getString("JdbcScriptExecutor.no.result.set.for.query.fmt.txt");
            msg = MessageFormat.format(msgPattern, status.executingItem.codeStmtText);
            // Only the first error is recorded on the status. Later failures are logged as
            // warnings so the original cause is not hidden.
            if (status.isError() == false)
            {
               logger.error(msg, t);
               status.setError(msg, t);
            }
            else
            {
               logger.warn(msg, t);
            }
            retrieveOk = false;
         }

         if (retrieveOk)
         {
            // An error raised on the status during the data core call, for example by a kill,
            // turns this retrieve into a failure without merging.
            if (status.isError())
            {
               retrieveOk = false;
            }
            else
            {
               status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_RESULT_DEFINITION,
                  status.executingItem.resultDefinition);
               status.merge(status.executingItem.resultDefinition);
            }
         }
      }
      return retrieveOk;
   }

   /**
    * Log the database metadata information to the status
    * 
    * @param status Status object used to return information to the caller.
    * @param rb The resource bundle used to extract messages
    * @param sqlConnection The connection from which the session is connected.
    */
   private void logDatabaseMetadata(final JdbcExecutionStatus status, final ResourceBundle rb,
      final Connection sqlConnection)
   {
      // Missing metadata is logged as information and never stops execution.
      final DatabaseMetaData databaseMetadata = getDatabaseMetadata(sqlConnection, status, rb);
      if (databaseMetadata == null)
      {
         final String msg = rb.getString("JdbcScriptExecutor.error.null.database.metadata.txt");
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, msg);
         status.logInfo(msg);
      }
      else
      {
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_DATABASEMETADATA_OBJECT,
            databaseMetadata);
         String msg = MessageFormat.format(
            rb.getString("JdbcScriptExecutor.database.metadata.type.fmt.txt"), databaseMetadata
               .getClass().getName());
         status.logInfo(msg);

         // Each getter returns -1 or null on failure, so the remaining values are still logged
         // when a driver lacks one.
         msg = MessageFormat.format(
            rb.getString("JdbcScriptExecutor.database.product.info.fmt.txt"),
            getDBProductName(databaseMetadata), getDBProductVersion(databaseMetadata),
            getDBMajorVersion(databaseMetadata), getDBMinorVersion(databaseMetadata));
         status.logInfo(msg);

         msg = MessageFormat.format(rb.getString("JdbcScriptExecutor.driver.info.fmt.txt"),
            getDriverName(databaseMetadata), getDriverVersion(databaseMetadata),
            getDriverMajorVersion(databaseMetadata), driverMinorVersion(databaseMetadata));
         status.logInfo(msg);
      }
   }

   /**
    * Build execution items when the jdbc code exists and non-empty or when the requested results
    * exist
    * 
    * @param executeJdbcCode When true user JDBC code exists and is to be executed; otherwise false.
    * @param jdbcCode The user's JDBC code to execute
    * @param retrieveResults The flag indicating whether or not to retrieve data for the requested
    *           results.
    * @param requestedResults The map of keys with values to be used when retrieving data after
    *           execution of the code. Callers may pass a non-empty map requesting that additional
    *           data be fetched and loaded.
    * @param resultDefinitions The map of result definitions creates results for each requested
    *           item. Data may attempt to be fetched and loaded.
    * @param status Status object used to return information to the caller.
    * @param rb The resource bundle used to extract messages
    * @param executionItems Return the list of execution items object to the caller
    * @return RETURN_CODE.NO_ERRORS if the build items were successful; otherwise an enumeration
    *         value indicating the error(s) that occurred.
    */
   private RETURN_CODE buildExecutionItems(final boolean executeJdbcCode, final String jdbcCode,
      final boolean retrieveResults, final Map<String, String> requestedResults,
      final Map<String, ResultDefinition> resultDefinitions, final JdbcExecutionStatus status,
      final ResourceBundle rb, final List<JdbcExecutionItem> executionItems)
   {
      RETURN_CODE rcBuildExecutionItems = RETURN_CODE.NO_ERRORS;

      // parse script into individual statements
      // extract out and add all of the additional requestedResults objects
      List<String> codeStmtTexts;
      List<JdbcScriptLineTypes> codeStmtTypes;
      if (executeJdbcCode)
      {
         // A null or empty script produces no script items. Only the requested results below, if
         // any, become execution items.
         if ((jdbcCode != null) && (jdbcCode.length() != 0))
         {
            String msg = rb.getString("JdbcScriptExecutor.jdbc.individual.statments.txt");
            status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, msg, jdbcCode);

            // break out the statment lines from the jdbc code passed in
            codeStmtTexts = new ArrayList<String>();
            codeStmtTypes = new ArrayList<JdbcScriptLineTypes>();
            final int countOfStatementsFound = JdbcScriptLineTemplates.split(
               jdbcCode,
               isKeepComments(),
               codeStmtTexts,
               codeStmtTypes);
            status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_COUNT_OF_STATEMENTS_FOUND,
               countOfStatementsFound);

            // The count returned by split bounds the loop, so both lists must hold at least that
            // many entries. isError is checked before each item, so a kill during parsing stops
            // the build early with ERROR_FROM_STATUS.
            for (int i = 0; i < countOfStatementsFound; i++)
            {
               if (status.isError())
               {
                  rcBuildExecutionItems = RETURN_CODE.ERROR_FROM_STATUS;
                  break;
               }
               final ResultDefinition resultDefinition = dataCoreDAO.getDataModelFactory()
                  .createResultDefinition();
               final ResultItemDefinition resultItemDefinition = dataCoreDAO.getDataModelFactory()
                  .createResultItemDefinition();
               // Each statement gets its own result definition holding exactly one result item.
               // Results and errors stay separate per statement until merged into the status.
               resultDefinition.getResultItems().add(resultItemDefinition);

               final JdbcExecutionItem executionItem = new JdbcExecutionItem(status, rb,
                  codeStmtTexts.get(i), codeStmtTypes.get(i), resultDefinition, resultItemDefinition);
               executionItems.add(executionItem);
            }

            // if no errors assign result tags
            if (rcBuildExecutionItems == RETURN_CODE.NO_ERRORS)
            {
               rcBuildExecutionItems = assignResultTags(status, resultDefinitions, executionItems);
            }

            if (rcBuildExecutionItems == RETURN_CODE.NO_ERRORS)
            {
               status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_EXECUTION_ITEMS,
                  executionItems);
               if (status.isError())
               {
                  rcBuildExecutionItems = RETURN_CODE.ERROR_FROM_STATUS;
               }
            }
         }
      }

      // add query items to the end of the executionItems collection
      if (rcBuildExecutionItems == RETURN_CODE.NO_ERRORS)
      {
         // Requested results are appended after every script statement, so they run only after the
         // script has finished, for example reading an output table the script filled. This also
         // runs when executeJdbcCode is false, giving a list made only of these queries.
         if (retrieveResults && !requestedResults.isEmpty())
         {
            for (Map.Entry<String, String> entry : requestedResults.entrySet())
            {
               if (status.isError())
               {
                  rcBuildExecutionItems = RETURN_CODE.ERROR_FROM_STATUS;
                  break;
               }

               final String key = entry.getKey();
               // Keys already present in resultDefinitions are skipped. A script statement tagged
               // with the same key as a requested result therefore stands for it, and no extra
               // query is appended. Keys the caller put into resultDefinitions beforehand are
               // skipped the same way.
               if (!resultDefinitions.containsKey(key))
               {
                  final String query = entry.getValue();

                  final ResultDefinition resultDefinition = dataCoreDAO.getDataModelFactory()
                     .createResultDefinition();
                  final ResultItemDefinition resultItemDefinition = dataCoreDAO.getDataModelFactory()
                     .createResultItemDefinition();
                  resultDefinition.getResultItems().add(resultItemDefinition);
                  // The new definition goes into the caller's map, so the result for a requested
                  // key is returned through that map.
                  resultDefinitions.put(key, resultDefinition);

                  final JdbcExecutionItem executionItem = new JdbcExecutionItem(status, rb, query,
                     JdbcScriptLineTypes.TYPE_QUERY, resultDefinition, resultItemDefinition);
                  // The requested-result key becomes the tag directly. assignResultTags has
                  // already run and never sees these appended items.
                  executionItem.resultTag = key;
                  executionItems.add(executionItem);
               }
            }
         }
      }
      return rcBuildExecutionItems;
   }

   /**
    * Set the result tags for each execution item record. Loop through each execution item and
    * assign the executionItem.resultTag value with the resultTag associated with each item.
    * 
    * The resultDefinitions map is also updated with each executing item's 'result definition'
    * object under its result tag. This object is used during the execution and retrieval of data.
    * 
    * @param status Status object used to return information to the caller.
    * @param resultDefinitions The map of result definitions creates results for each requested
    *           item. Data may attempt to be fetched and loaded.
    * @param executionItems The 'to be executed' items to assign result tags to.
    * @return RETURN_CODE.NO_ERRORS when no error occur; otherwise return the flags identifying what
    *         error(s) occurred.
    */
   private RETURN_CODE assignResultTags(final JdbcExecutionStatus status,
      final Map<String, ResultDefinition> resultDefinitions,
      final List<JdbcExecutionItem> executionItems)
   {
      // Every item, comments included, gets a slot in resultDefinitions under its tag. A duplicate
      // tag, or a user tag such as "3" that equals another item's index, overwrites the earlier
      // slot, so the later item wins.
      RETURN_CODE rcAssignResultTags = RETURN_CODE.NO_ERRORS;
      // assign all of the results to the first statement after the comment if one is present
      String nextResultTag = null;
      // loop through all non-comment commands and assign the 'result tag' for future
      // reference
      for (int index = 0; index < executionItems.size(); index++)
      {
         final String text = executionItems.get(index).codeStmtText;
         final JdbcScriptLineTypes type = executionItems.get(index).codeStmtType;

         if (type == JdbcScriptLineTypes.TYPE_COMMENT)
         {
            // A comment item is tagged with its own list index, and the pending tag is reset at
            // every comment. Only the last comment before a statement can supply that statement's
            // tag.
            executionItems.get(index).resultTag = Integer.toString(index);
            nextResultTag = null;
            // replaceAll swaps the match for the captured fourth group, the tag text. For example
            // "-- totals {resultTag: sales}" yields "sales", which is trimmed before use. The key
            // word matches in any letter case, so "{RESULTTAG:sales}" works too. The pattern needs
            // at least one character between the comment marker and the opening brace.
            final String tag = Pattern.compile(REGEX_EXTRACT_RESULTTAG_PAT).matcher(text).find() ? text
               .replaceAll(REGEX_EXTRACT_RESULTTAG_PAT, REGEX_EXTRACT_RESULTTAG_LOC) : null;
            if ((tag != null) && (tag.trim().length() > 0))
            {
               // extract a result tag only if the comment contains a result tag
               nextResultTag = tag.trim();
               status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION, HEARTBEAT_TAG_NEXT_RESULT_TAG,
                  nextResultTag);
               if (status.isError())
               {
                  rcAssignResultTags = RETURN_CODE.ERROR_FROM_STATUS;
                  break;
               }
            }
         }
         else
         {
            // Untagged statements use their list index as the tag. For example, items [comment
            // carrying tag "sales", select, update] get the tags "0", "sales" and "2". The pending
            // tag is cleared here, so it applies to one statement only.
            executionItems.get(index).resultTag = ((nextResultTag == null) ? Integer
               .toString(index) : nextResultTag);
            nextResultTag = null;
         }
         // update a slot for the query result to be written
         resultDefinitions.put(executionItems.get(index).resultTag,
            executionItems.get(index).resultDefinition);
      }
      return rcAssignResultTags;
   }

   /**
    * Log the statement text associated with a specific execution item
    * 
    * @param status The execution status object for logging and error reporting
    * @param rb The resource bundle used to extract messages
    * @param executionItem The execution item whose statement text is logged
    */
   private void logStatementText(final JdbcExecutionStatus status, final ResourceBundle rb,
      final JdbcExecutionItem executionItem)
   {
      // log the code statement texts
      if (executionItem.codeStmtType == JdbcScriptLineTypes.TYPE_COMMENT)
      {
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
            rb.getString("JdbcScriptExecutor.submit.comment.txt"), executionItem.codeStmtText);
      }
      else if (executionItem.codeStmtType == JdbcScriptLineTypes.TYPE_QUERY)
      {
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
            rb.getString("JdbcScriptExecutor.submit.query.txt"), executionItem.codeStmtText);
      }
      else if (executionItem.codeStmtType == JdbcScriptLineTypes.TYPE_UPDATE)
      {
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
            rb.getString("JdbcScriptExecutor.submit.update.txt"), executionItem.codeStmtText);
      }
      else
      {
         status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
            rb.getString("JdbcScriptExecutor.submit.command.txt"), executionItem.codeStmtText);
      }
      status.logSource(executionItem.codeStmtText);
   }

   /**
    * Executes a query and logs all of the warnings that may have occurred. Assigns any
    * results/warnings to the 'execution item context object'.
    * 
    * @param status The status object that may contain message details or exceptions.
    * @param executionItem The context record for this specific item the information extracted from
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    * @param resultItemDefinition The result instance to update with status for the executed
    *           statement.
    */
   private void executeNonpreparedQuery(final JdbcExecutionStatus status,
      final JdbcExecutionItem executionItem, final ResourceBundle rb,
      final SqlResources sqlResources, final ResultItemDefinition resultItemDefinition)
      throws SQLException
   {
      executionItem.resultSet = executionItem.nonPreparedStatement
         .executeQuery(executionItem.codeStmtText);
      if (executionItem.resultSet != null)
      {
         // The result set is registered for cleanup, and the statement that produced it is kept as
         // resultStatement for retrieval.
         sqlResources.add(executionItem.resultSet);
         executionItem.resultStatement = executionItem.nonPreparedStatement;
         resultItemDefinition.setStatement(executionItem.codeStmtText);
         logSqlWarnings(executionItem.resultSet, status, resultItemDefinition, rb,
            "JdbcScriptExecutor.warn.as.query.fmt.txt", executionItem.codeStmtText);
      }
   }

   /**
    * Executes a prepared query and logs all of the warnings that may have occurred. Assigns any
    * results/warnings to the 'execution item context object'.
    * 
    * @param status The status object that may contain message details or exceptions.
    * @param executionItem The context record for this specific item the information extracted from
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    * @param resultItemDefinition The result instance to update with status for the executed
    *           statement.
    */
   private void executePreparedQuery(final JdbcExecutionStatus status,
      final JdbcExecutionItem executionItem, final ResourceBundle rb,
      final SqlResources sqlResources, final ResultItemDefinition resultItemDefinition)
      throws SQLException
   {
      executionItem.resultSet = executionItem.preparedStatement.executeQuery();
      if (executionItem.resultSet != null)
      {
         // The prepared statement becomes resultStatement, so retrieval reads from the statement
         // that actually produced the result set.
         sqlResources.add(executionItem.resultSet);
         executionItem.resultStatement = executionItem.preparedStatement;
         resultItemDefinition.setStatement(executionItem.codeStmtText);
         logSqlWarnings(executionItem.resultSet, status, resultItemDefinition, rb,
            "JdbcScriptExecutor.warn.as.query.fmt.txt", executionItem.codeStmtText);
      }
   }

   /**
    * Executes a non-prepared update and logs all of the warnings that may have occurred. Assigns
    * any results/warnings to the 'execution item context object'.
    * 
    * @param status The status object that may contain message details or exceptions.
    * @param executionItem The context record for this specific item the information extracted from
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    * @param resultItemDefinition The result instance to update with status for the executed
    *           statement.
    */
   private void executeNonpreparedUpdate(final JdbcExecutionStatus status,
      final JdbcExecutionItem executionItem, final ResourceBundle rb,
      final SqlResources sqlResources, final ResultItemDefinition resultItemDefinition)
      throws SQLException
   {
      // The row count is stored both on the item, for the heartbeat, and on the result item for
      // the caller.
      executionItem.rowCount = executionItem.nonPreparedStatement
         .executeUpdate(executionItem.codeStmtText);
      executionItem.resultStatement = executionItem.nonPreparedStatement;
      resultItemDefinition.setUpdateCount(executionItem.rowCount);
      resultItemDefinition.setStatement(executionItem.codeStmtText);
      logSqlWarnings(executionItem.resultStatement, status, resultItemDefinition, rb,
         "JdbcScriptExecutor.warn.as.update.fmt.txt", executionItem.codeStmtText);
   }

   /**
    * Executes a prepared update and logs all of the warnings that may have occurred. Assigns any
    * results/warnings to the 'execution item context object'.
    * 
    * @param status The status object that may contain message details or exceptions.
    * @param executionItem The context record for this specific item the information extracted from
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    * @param resultItemDefinition The result instance to update with status for the executed
    *           statement.
    */
   private void executePreparedUpdate(final JdbcExecutionStatus status,
      final JdbcExecutionItem executionItem, final ResourceBundle rb,
      final SqlResources sqlResources, final ResultItemDefinition resultItemDefinition)
      throws SQLException
   {
      executionItem.rowCount = executionItem.preparedStatement.executeUpdate();
      executionItem.resultStatement = executionItem.preparedStatement;
      resultItemDefinition.setUpdateCount(executionItem.rowCount);
      resultItemDefinition.setStatement(executionItem.codeStmtText);
      logSqlWarnings(executionItem.resultStatement, status, resultItemDefinition, rb,
         "JdbcScriptExecutor.warn.as.update.fmt.txt", executionItem.codeStmtText);
   }

   /**
    * Executes a non-prepared command and logs all of the warnings that may have occurred. Assigns
    * any results/warnings to the 'execution item context object'.
    * 
    * @param status The status object that may contain message details or exceptions.
    * @param executionItem The context record for this specific item the information extracted from
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    * @param resultItemDefinition The result instance to update with status for the executed
    *           statement.
    */
   private void executeNonpreparedCommand(final JdbcExecutionStatus status,
      final JdbcExecutionItem executionItem, final ResourceBundle rb,
      final SqlResources sqlResources, final ResultItemDefinition resultItemDefinition)
      throws SQLException
   {
      // execute returns true when the first result is a ResultSet. That boolean later becomes
      // hasResults for the command.
      executionItem.executeResult = executionItem.nonPreparedStatement
         .execute(executionItem.codeStmtText);
      executionItem.resultStatement = executionItem.nonPreparedStatement;
      resultItemDefinition.setStatement(executionItem.codeStmtText);
      logSqlWarnings(executionItem.resultStatement, status, resultItemDefinition, rb,
         "JdbcScriptExecutor.warnings.execute.command.fmt.txt", executionItem.codeStmtText);
   }

   /**
    * Executes a prepared command and logs all of the warnings that may have occurred. Assigns any
    * results/warnings to the 'execution item context object'.
    * 
    * @param status The status object that may contain message details or exceptions.
    * @param executionItem The context record for this specific item the information extracted from
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The list object to add any new SQL resources to that were allocated and
    *           must be de-allocated
    * @param resultItemDefinition The result instance to update with status for the executed
    *           statement.
    */
   private void executePreparedCommand(final JdbcExecutionStatus status,
      final JdbcExecutionItem executionItem, final ResourceBundle rb,
      final SqlResources sqlResources, final ResultItemDefinition resultItemDefinition)
      throws SQLException
   {
      executionItem.executeResult = executionItem.preparedStatement.execute();
      executionItem.resultStatement = executionItem.preparedStatement;
      resultItemDefinition.setStatement(executionItem.codeStmtText);
      logSqlWarnings(executionItem.resultStatement, status, resultItemDefinition, rb,
         "JdbcScriptExecutor.warnings.execute.command.fmt.txt", executionItem.codeStmtText);
   }

   /**
    * Sets the query timeout and row limit to be associated with this value.
    * 
    * @param resultStatement The statement to associatd the timeouts and rowlimits with.
    * @param queryTimeoutSeconds the timeout to be associated with this object
    */
   private void configStatement(final Statement resultStatement, final int queryTimeoutSeconds)
   {
      // The row limit is applied only when the data core says so. A driver that refuses setMaxRows
      // is logged, and the statement runs without the limit.
      final int rowLimitSize = dataCoreDAO.getRowLimitSize();
      try
      {
         if (dataCoreDAO.isLimitNumberOfRowsReturned())
         {
            resultStatement.setMaxRows(rowLimitSize);
         }
      }
      catch (final Throwable t)
      {
         logger
            .warn(
               "Ignoring row limit size of "
                  + rowLimitSize
                  + " rows, the connection object created does not support setMaxRows().",
               t);
      }

      try
      {
         // Zero or less leaves the driver's default query timeout in place.
         if (queryTimeoutSeconds > 0)
         {
            resultStatement.setQueryTimeout(queryTimeoutSeconds);
         }
      }
      catch (final Throwable t)
      {
         logger.warn("Ignoring query timeout of " + queryTimeoutSeconds
            + " seconds, the connection object created does not support it.", t);
      }
   }

   /**
    * Returns the data source used for this execution.
    * 
    * Invokes newDataSource() or newDataSource() to actually handle the processing based on the
    * specific type of communication requested.
    * 
    * @param communicationDto The Dto that identifies the JDBC connection information required to
    *           establish a connection for the JDBC script to execute in.
    * @param loginTimeoutSeconds The login timeout value in seconds.
    * @param status The status object that may contain message details or exceptions.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The object containing all SQL related resource objects.
    * @return RETURN_CODE.NO_ERRORS if connected otherwise a flag indicating the error that
    *         occurred.
    * @see newDataSource(JdbcCommunicationDto)
    * @see newDataSource(JndiCommunicationDto)
    */
   protected RETURN_CODE getDataSource(final CommunicationDtoInterface communicationDto,
      final int loginTimeoutSeconds, final JdbcExecutionStatus status, final ResourceBundle rb,
      final SqlResources sqlResources)
   {
      // A null communicationDto fails both instanceof tests and ends in the last branch with
      // ERROR_SUBMITTING.
      RETURN_CODE rcNewDataSource = RETURN_CODE.NO_ERRORS;

      // create the data source for the type of communication requested
      if (communicationDto instanceof JdbcCommunicationDto)
      {
         rcNewDataSource = newDataSource(status, (JdbcCommunicationDto) communicationDto,
            loginTimeoutSeconds, rb, sqlResources);
      }
      else if (communicationDto instanceof JndiCommunicationDto)
      {
         rcNewDataSource = newDataSource(status, (JndiCommunicationDto) communicationDto,
            loginTimeoutSeconds, rb, sqlResources);
      }
      else
      {
         // This message comes from RB rather than the rb passed in.
         status.setError(RB.getString("JdbcScriptExecutor.no.datasource.specified.txt"), null);
         rcNewDataSource = RETURN_CODE.ERROR_SUBMITTING;
      }
      return rcNewDataSource;
   }

   /**
    * Returns a new data source based on information provided from the JdbcCommunicationDto object.
    * Uses the BasicDataSource class from the Apache Commons DBCP library.
    * 
    * @param status the status to record all messages to
    * @param commDto the information that identifies the data source to return
    * @param loginTimeoutSeconds The login timeout value in seconds.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The object containing all SQL related resource objects.
    * @return RETURN_CODE.NO_ERRORS when the data source was created.
    */
   protected RETURN_CODE newDataSource(final JdbcExecutionStatus status,
      final JdbcCommunicationDto commDto, final int loginTimeoutSeconds, final ResourceBundle rb,
      final SqlResources sqlResources)
   {
      RETURN_CODE rcNewDataSource = RETURN_CODE.NO_ERRORS;

      status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
         rb.getString("JdbcScriptExecutor.creating.datasource.txt"));

      final BasicDataSource ds = new org.apache.commons.dbcp.BasicDataSource();
      // The data source is stored before it is configured, so cleanup and later heartbeats see it.
      // BasicDataSource opens no connection until getConnection, so a bad driver class or URL
      // surfaces in newSqlConnection.
      sqlResources.dataSource = ds;
      sqlResources.add(ds);
      ds.setDriverClassName(commDto.getJdbcClassName());
      ds.setUrl(commDto.getJdbcUrl());
      ds.setUsername(commDto.getUserId());
      ds.setPassword(commDto.getPassword());
      if (commDto.getConnectionProperties() != null)
      {
         for (final Map.Entry<Object, Object> entry : commDto.getConnectionProperties().entrySet())
         {
            // Keys and values must be Strings. Any other type throws ClassCastException, which is
            // not caught here and leaves execute after its finally cleanup.
            ds.addConnectionProperty((String) entry.getKey(), (String) entry.getValue());
         }
      }

      // A login timeout of zero or less leaves the default in place. A data source that rejects
      // the setting is logged and then ignored.
      if (loginTimeoutSeconds > 0)
      {
         try
         {
            ds.setLoginTimeout(loginTimeoutSeconds);
         }
         catch (Throwable t)
         {
            logger
               .warn("Ignoring login timeout of " + loginTimeoutSeconds
                  + " seconds, data source created with '" + commDto.getJdbcClassName()
                  + "'/'" + commDto.getJdbcUrl()
                  + "' does not support it.", t);
         }
      }

      status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
         MessageFormat.format(rb.getString("JdbcScriptExecutor.created.datasource.fmt.txt"),
            sqlResources.dataSource));
      // This path always returns NO_ERRORS. Configuration problems show up only when the
      // connection is opened.
      return rcNewDataSource;
   }

   /**
    * Returns a data source looked up by its JNDI context name, taken from the JndiCommunicationDto
    * object, within the "java:/comp/env" naming context.
    * 
    * @param status the status to record all messages to
    * @param commDto the information that identifies the data source to return
    * @param loginTimeoutSeconds The login timeout value in seconds.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The object containing all SQL related resource objects.
    * @return RETURN_CODE.NO_ERRORS if the data source was found; otherwise
    *         RETURN_CODE.ERROR_SUBMITTING
    */
   protected RETURN_CODE newDataSource(final JdbcExecutionStatus status,
      final JndiCommunicationDto commDto, final int loginTimeoutSeconds, final ResourceBundle rb,
      final SqlResources sqlResources)
   {
      RETURN_CODE rcNewDataSource = RETURN_CODE.NO_ERRORS;

      status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
         rb.getString("JdbcScriptExecutor.lookup.jndi.txt"));

      String msg;
      String msgPattern;

      Context envContext = null;
      try
      {
         final InitialContext initContext = new InitialContext();
         // The data source name is looked up relative to this environment context. For example,
         // "jdbc/sales" resolves within "java:/comp/env".
         envContext = (Context) initContext.lookup(JAVA_COMP_ENV);
      }
      catch (final Throwable t)
      {
         msgPattern = rb.getString("JdbcScriptExecutor.error.javax.naming.context.fmt.txt");
         msg = MessageFormat.format(msgPattern, JAVA_COMP_ENV);
         status.setError(msg, t);
         rcNewDataSource = RETURN_CODE.ERROR_SUBMITTING;
      }

      if ((rcNewDataSource == RETURN_CODE.NO_ERRORS) && (envContext == null))
      {
         msgPattern = rb.getString("JdbcScriptExecutor.error.javax.naming.context.fmt.txt");
         msg = MessageFormat.format(msgPattern, JAVA_COMP_ENV);
         status.setError(msg, null);
         rcNewDataSource = RETURN_CODE.ERROR_SUBMITTING;
      }

      if (rcNewDataSource == RETURN_CODE.NO_ERRORS)
      {
         String jndiContextName = commDto.getJndiContextName();
         if (jndiContextName == null)
         {
            // getName is used only when the context name is null. An empty context name is not
            // replaced and is rejected below.
            jndiContextName = commDto.getName();
         }

         // extract the java.sql.DataSource object from the javax.naming.InitialContext object
         if ((jndiContextName != null) && !jndiContextName.isEmpty())
         {
            try
            {
               // A bound object that is not a DataSource throws ClassCastException. The catch
               // below reports it as not found, without the cause.
               sqlResources.dataSource = (envContext == null) ? null : (DataSource) envContext
                  .lookup(jndiContextName);
               if (sqlResources.dataSource == null)
               {
                  msgPattern = rb
                     .getString("JdbcScriptExecutor.jndi.context.not.found.fmt.txt");
                  msg = MessageFormat.format(msgPattern, jndiContextName, JAVA_COMP_ENV);
                  status.setError(msg, null);
                  rcNewDataSource = RETURN_CODE.ERROR_SUBMITTING;
               }
               else
               {
                  try
                  {
                     // Unlike the JDBC path, the login timeout is applied here even when it is 0.
                     sqlResources.dataSource.setLoginTimeout(loginTimeoutSeconds);
                  }
                  catch (Throwable t)
                  {
                     logger
                        .warn("Data source created for JNDI context name '" + jndiContextName
                           + "' within the javax naming context '" + JAVA_COMP_ENV
                           + "' does not support a login timeout of " + loginTimeoutSeconds + " seconds.", t);
                  }
                  status
                     .heartbeat(
                        this,
                        HEARTBEAT_JDBCSCRIPT_ACTION,
                        MessageFormat.format(
                           rb.getString("JdbcScriptExecutor.created.datasource.fmt.txt"),
                           sqlResources.dataSource), sqlResources.dataSource);
               }
            }
            catch (final Throwable t)
            {
               msgPattern = rb
                  .getString("JdbcScriptExecutor.jndi.context.not.found.fmt.txt");
               msg = MessageFormat.format(msgPattern, jndiContextName, JAVA_COMP_ENV);
               status.setError(msg, null);
               rcNewDataSource = RETURN_CODE.ERROR_SUBMITTING;
            }
         }
         else
         {
            status.setError(rb.getString("JdbcScriptExecutor.jndi.context.not.specified.txt"),
               null);
            rcNewDataSource = RETURN_CODE.ERROR_SUBMITTING;
         }
      }
      return rcNewDataSource;
   }

   /**
    * Create the SQL connection to use to issue jdbc requests with.
    * 
    * @param status Status object used to return information to the caller.
    * @param rb The resource bundle used to extract messages
    * @param sqlResources The object containing all SQL related resource objects.
    * @return RETURN_CODE.NO_ERRORS when no error occur; otherwise return the flags identifying what
    *         error(s) occurred.
    */
   protected RETURN_CODE newSqlConnection(final JdbcExecutionStatus status,
      final ResourceBundle rb, final SqlResources sqlResources)
   {
      RETURN_CODE rcNewSqlConnection = RETURN_CODE.NO_ERRORS;

      status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
         rb.getString("JdbcScriptExecutor.creating.connection.txt"));

      String msg;
      String msgPattern;
      try
      {
         // A null data source throws NullPointerException here, which the catch below reports as a
         // failed connection.
         sqlResources.connection = sqlResources.dataSource.getConnection();
         if (sqlResources.connection == null)
         {
            msgPattern = rb.getString("JdbcScriptExecutor.connection.creation.failed.fmt.txt");
            msg = MessageFormat.format(msgPattern, sqlResources.dataSource);
            status.setError(msg, null);
            rcNewSqlConnection = RETURN_CODE.ERROR_SUBMITTING;
         }
         else
         {
            status.heartbeat(this, HEARTBEAT_JDBCSCRIPT_ACTION,
               MessageFormat.format(rb.getString("JdbcScriptExecutor.created.connection.fmt.txt"),
                  sqlResources.connection), sqlResources.connection);
            // Connection warnings are logged and cleared right away, so they are not charged to
            // the first statement.
            logSqlWarnings(sqlResources.connection, status, rb,
               "JdbcScriptExecutor.connection.warnings.txt");
         }
      }
      catch (final Throwable t)
      {
         msgPattern = rb.getString("JdbcScriptExecutor.connection.creation.failed.fmt.txt");
         msg = MessageFormat.format(msgPattern, sqlResources.dataSource);
         logger.error(msg, t);
         status.setError(msg, t);
         rcNewSqlConnection = RETURN_CODE.ERROR_SUBMITTING;
      }
      return rcNewSqlConnection;
   }

   /**
    * Loads the java.sql.DatabaseMetadata for all subsequent sessions.
    * 
    * @param connection The connection from which the session is connected.
    * @param status Status object used to return information to the caller.
    * @param rb The resource bundle used to extract messages
    */
   protected DatabaseMetaData getDatabaseMetadata(final Connection connection,
      final JdbcExecutionStatus status, final ResourceBundle rb)
   {
      DatabaseMetaData databaseMetadata = null;
      try
      {
         databaseMetadata = connection.getMetaData();
         // An error already on the status makes this return null without logging warnings.
         // logDatabaseMetadata then logs the missing metadata as information.
         if (status.isError())
         {
            return null;
         }
      }
      catch (final Throwable t)
      {
         // A failed getMetaData is only a warning. The method continues and returns null.
         status.logWarning(rb.getString("JdbcScriptExecutor.metadata.retrieve.failed.txt"));
         status.logWarning(t);
      }
      // Connection warnings are read even when getMetaData failed.
      logSqlWarnings(connection, status, rb, "JdbcScriptExecutor.warnings.retrieving.db.metadata.txt");
      return databaseMetadata;
   }

   /**
    * Retrieves the minor version number of the underlying database.
    * 
    * @return the version, or -1 if the DatabaseMetaData cannot get it
    */
   protected int getDBMinorVersion(final DatabaseMetaData databaseMetadata)
   {
      // Throwable is caught so that a driver unable to supply this value, through an exception or
      // an error, never stops the metadata logging. The same holds for the getters below.
      try
      {
         return databaseMetadata.getDatabaseMinorVersion();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return -1;
   }

   /**
    * Retrieves the major version number of the underlying database.
    * 
    * @return the version, or -1 if the DatabaseMetaData cannot get it
    */
   protected int getDBMajorVersion(final DatabaseMetaData databaseMetadata)
   {
      try
      {
         return databaseMetadata.getDatabaseMajorVersion();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return -1;
   }

   /**
    * Retrieves this JDBC driver's minor version number.
    * 
    * @return the version, or -1 if the DatabaseMetaData cannot get it
    */
   protected int driverMinorVersion(final DatabaseMetaData databaseMetadata)
   {
      try
      {
         return databaseMetadata.getDriverMinorVersion();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return -1;
   }

   /**
    * Retrieves this JDBC driver's major version number.
    * 
    * @return the version, or -1 if the DatabaseMetaData cannot get it
    */
   protected int getDriverMajorVersion(final DatabaseMetaData databaseMetadata)
   {
      try
      {
         return databaseMetadata.getDriverMajorVersion();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return -1;
   }

   /**
    * Retrieves this JDBC driver's version number.
    * 
    * @return the version, or null if the DatabaseMetaData cannot get it
    */
   protected String getDriverVersion(final DatabaseMetaData databaseMetadata)
   {
      try
      {
         return databaseMetadata.getDriverVersion();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return null;
   }

   /**
    * Retrieves the name of this JDBC driver.
    * 
    * @return the name, or null if the DatabaseMetaData cannot get it
    */
   protected String getDriverName(final DatabaseMetaData databaseMetadata)
   {
      try
      {
         return databaseMetadata.getDriverName();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return null;
   }

   /**
    * Retrieves the version number of the database.
    * 
    * @return the version, or null if the DatabaseMetaData cannot get it
    */
   protected String getDBProductVersion(final DatabaseMetaData databaseMetadata)
   {
      try
      {
         return databaseMetadata.getDatabaseProductVersion();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return null;
   }

   /**
    * Retrieves the product name of the database.
    * 
    * @return the name, or null if the DatabaseMetaData cannot get it
    */
   protected String getDBProductName(final DatabaseMetaData databaseMetadata)
   {
      try
      {
         return databaseMetadata.getDatabaseProductName();
      }
      catch (final Throwable t)
      {
         // not available, fall through to the default
      }
      return null;
   }

   /**
    * True if comment lines are kept when splitting the jdbc code; false if comments are to be
    * removed. Default is false (keepComments).
    */
   public boolean isKeepComments()
   {
      // This value is passed to the split, which decides whether comment lines become execution
      // items.
      return keepComments;
   }

   /**
    * Set the keep comments flag.
    * 
    * @param keepComments the keepComments to set; false is the default and means remove all
    *           comments from a JDBC script; true means keep all comments when splitting the
    *           script.
    */
   public void setKeepComments(boolean keepComments)
   {
      // The flag is read at each split, so a change affects the next execute call only.
      this.keepComments = keepComments;
   }

   /**
    * Log all SQL warnings for a connection.
    * 
    * @param status the execution status used to hold log messages and error information
    * @param rb The resource bundle used to extract and format messages
    * @param rbKey The key used to extract the message to be logged if an exception or warning
    *           occurred fetching warnings.
    * @param codeStmtText The statement text for additional detail message when a warning is
    *           retrieved.
    */
   private void logSqlWarnings(Connection connection,
      final JdbcExecutionStatus status, final ResultItemDefinition resultItemDefinition,
      final ResourceBundle rb, final String rbKey, final String codeStmtText)
   {
      String msg;
      String msgPattern;
      try
      {
         final SQLWarning warnings = connection.getWarnings();
         if (warnings != null)
         {
            logSqlWarnings2(status, resultItemDefinition, rb, rbKey, codeStmtText, warnings);
            
            // Clearing after logging keeps the same warnings from being logged again at the next
            // check on this connection.
            connection.clearWarnings();
         }
      }
      catch (final Throwable t)
      {
         msgPattern = rb.getString(rbKey);
         // The pattern is formatted only when statement text exists. The connection checks made
         // during createStatement pass null and get the raw message.
         msg = (codeStmtText == null) ? msgPattern : MessageFormat.format(msgPattern, codeStmtText);
         status.logWarning(msg);
         status.logWarning(t);
      }
   }

   /**
    * Log all SQL warnings for a connection.
    * 
    * @param status the execution status used to hold log messages and error information
    * @param rb The resource bundle used to extract and format messages
    * @param rbKey The key used to extract the message to be logged if an exception or warning
    *           occurred fetching warnings.
    */
   private void logSqlWarnings(Connection connection, final JdbcExecutionStatus status,
      final ResourceBundle rb, final String rbKey)
   {
      try
      {
         final SQLWarning warnings = connection.getWarnings();
         if (warnings != null)
         {
            logSqlWarnings2(status, null, rb, rbKey, null, warnings);

            connection.clearWarnings();
         }
      }
      catch (final Throwable t)
      {
         status.logWarning(rb.getString(rbKey));
         status.logWarning(t);
      }
   }

   /**
    * Log all SQL warnings for a statement.
    * 
    * @param status the execution status used to hold log messages and error information
    * @param rb The resource bundle used to extract and format messages
    * @param rbKey The key used to extract the message to be logged if an exception or warning
    *           occurred fetching warnings.
    * @param codeStmtText The statement text for additional detail message when a warning is
    *           retrieved.
    */
   private void logSqlWarnings(Statement statement,
      final JdbcExecutionStatus status, final ResultItemDefinition resultItemDefinition,
      final ResourceBundle rb, final String rbKey, final String codeStmtText)
   {
      String msg;
      String msgPattern;
      try
      {
         final SQLWarning warnings = statement.getWarnings();
         if (warnings != null)
         {
            logSqlWarnings2(status, resultItemDefinition, rb, rbKey, codeStmtText, warnings);

            statement.clearWarnings();
         }
      }
      catch (final Throwable t)
      {
         msgPattern = rb.getString(rbKey);
         msg = MessageFormat.format(msgPattern, codeStmtText);
         status.logWarning(msg);
         status.logWarning(t);
      }
   }

   /**
    * Log all SQL warnings for a result set.
    * 
    * @param status the execution status used to hold log messages and error information
    * @param rb The resource bundle used to extract and format messages
    * @param rbKey The key used to extract the message to be logged if an exception or warning
    *           occurred fetching warnings.
    * @param codeStmtText The statement text for additional detail message when a warning is
    *           retrieved.
    */
   private void logSqlWarnings(ResultSet resultSet,
      final JdbcExecutionStatus status, final ResultItemDefinition resultItemDefinition,
      final ResourceBundle rb, final String rbKey, final String codeStmtText)
   {
      String msg;
      String msgPattern;
      try
      {
         final SQLWarning warnings = resultSet.getWarnings();
         if (warnings != null)
         {
            logSqlWarnings2(status, resultItemDefinition, rb, rbKey, codeStmtText, warnings);

            resultSet.clearWarnings();
         }
      }
      catch (final Throwable t)
      {
         msgPattern = rb.getString(rbKey);
         msg = MessageFormat.format(msgPattern, codeStmtText);
         status.logWarning(msg);
         status.logWarning(t);
      }
   }

   /**
    * Set the SQL result item definition warnings.
    * 
    * @param status the execution status used to hold log messages and error information
    * @param rb The resource bundle used to extract and format messages
    * @param rbKey The key used to extract the message to be logged if an exception or warning
    *           occurred fetching warnings.
    * @param codeStmtText The statement text for additional detail message when a warning is
    *           retrieved.
    */
   private void logSqlWarnings2(final JdbcExecutionStatus status,
      final ResultItemDefinition resultItemDefinition, final ResourceBundle rb,
      final String rbKey, final String codeStmtText, final SQLWarning warnings)
   {
      if (resultItemDefinition != null)
      {
         // Connection checks made while connecting or reading metadata pass no result item, so
         // those warnings are logged only.
         resultItemDefinition.setWarnings(warnings);
      }

      final String msgPattern = rb.getString(rbKey);
      String msg = (codeStmtText == null) ? msgPattern : MessageFormat.format(msgPattern,
         codeStmtText);
      status.logWarning(msg);
      status.logWarning(warnings);
   }
}
