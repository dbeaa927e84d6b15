/*
 * Runs SAS code through an asynchronous language service and then reads result sets back over JDBC
 * into result definitions. execute builds a connection provider factory and opens a connection. It
 * creates the AsyncLanguageService, picks the output table and fetch query, then calls submit and
 * retrieve in that order. Its finally block closes the service, then the connection, then shuts
 * down the factory. The service is attached to the execution status while it runs, so a kill call
 * on another thread can stop it. execute returns { true, false } on setup or submit failure, {
 * false, true } on retrieval failure, and otherwise { false, status.isError() }.
 */
package com.ralnoro.svcs.common.query.execution.SASIOM;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.svcs.common.query.execution.CodeExecutionFactory;
import com.ralnoro.svcs.common.query.execution.executors.AbstractCodeExecutor;
import com.ralnoro.svcs.common.query.execution.executors.ExecutionStatusImpl;
import com.ralnoro.svcs.common.query.generation.sql.SqlUtil;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.DataSelectionDto;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.TableDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.data.model.ResultItemDefinition;
import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;

import java.beans.ConstructorProperties;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.UUID;

/**
 * Registers itself with the code execution factory for one communication type and handles each
 * request through execute, with no per-request state kept in fields except the monitoring-list
 * flag.
 */
public class WorkspaceExecutor extends AbstractCodeExecutor {
   // Constants specific to this class for heartbeat messages, no i18n necessary.
   public static final String HEARTBEAT_WORKSPACE_ACTION = "JdbcScriptExecutor";
   /**
    * Heartbeat tags like these are passed as the message, followed by the object they describe.
    */
   public static final String HEARTBEAT_TAG_IOMCONNECTION_OBJECT = "iomConnection=";
   public static final String HEARTBEAT_TAG_ASYNCLANGUAGESERVICELISTENER_OBJECT = "AsyncLanguageServiceListener=";
   public static final String HEARTBEAT_TAG_ASYNCLANGUAGESERVICE_OBJECT = "AsyncLanguageService=";
   public static final String HEARTBEAT_TAG_CONNECTIONPROVIDERFACTORY_OBJECT = "ConnectionProviderFactory=";

   /**
    * Used only by newConnectionFactory; a subclass can replace that method to obtain factories
    * another way.
    */
   protected final SasConnectionFactoryManager connectionFactoryManager;

   /**
    * Maps the constructor parameters to bean property names so a container can wire them by name.
    */
   @ConstructorProperties({ "codeExecutionFactory", "communicationType", "fedRestCoreDTO", "dataCoreDAO", "connectionFactoryManager" })
   public WorkspaceExecutor(final CodeExecutionFactory factory, final String communicationType
          , final FederationRestCoreDTO fedRestCoreDTO, final DataCoreDAO dataCoreDAO, final SasConnectionFactoryManager connectionFactoryManager) {
      super(fedRestCoreDTO, dataCoreDAO);
      this.connectionFactoryManager = connectionFactoryManager;
      // From here on the factory dispatches requests of this communication type to this instance.
      factory.addMapping(communicationType, this);

      setListApplicable(true); // Getting a list of SAS IOM tables is allowed.
      // Only a default: execute overwrites this flag on every call whose communication DTO is a
      // WorkspaceCommunicationDto.
      setMonitoringList(false); // Not trying to get a list of tables.
   }

   /** Gets an instance of server connection provider factory that can allocate connections of the underlying type. Uses current <b>this.connectionFactoryManager</b> to create, but a derived class can override.
    * @param status
    * @param communicationDto
    * @return the connection provider factory, or null if none could be created
    */
   protected SasConnectionProviderInterface newConnectionFactory(final ExecutionStatus status, final CommunicationDtoInterface communicationDto) {
      // A null result is treated by execute as a setup failure: it returns { true, false } without
      // recording an error message.
      final SasConnectionProviderInterface factory = this.connectionFactoryManager.newInstance(status, communicationDto);

      return factory;
   }

   @Override
   protected ExecutionStatus newExecutionStatus(final ExecutionHeartbeatListener heartbeatListener, final ResultDefinition resultDefinition) {
      final ExecutionStatus status;

      status = new AsyncServiceExecutionStatusImpl(heartbeatListener, resultDefinition);

      return status;
   }

   /** Extended status object that can stop the AsyncLanguageService object.
    */
   private static final class AsyncServiceExecutionStatusImpl extends ExecutionStatusImpl {
      /**
       * Guarded by this object's monitor; execute sets it once the service exists and clears it in
       * its finally block before closing the service.
       */
      private AsyncLanguageService _asyncService;

      private AsyncServiceExecutionStatusImpl(final ExecutionHeartbeatListener heartbeatListener, final ResultDefinition resultDefinition) {
         super(heartbeatListener, resultDefinition);
      }

      /** Called externally to stop the execution.
       */
      @Override
      public boolean kill(final int extremeKillTimer) {
         // The cancel flag and the error message are set even when no service is attached yet, so
         // execute's later status.isError() checks can stop the run before submission.
         this._cancelled = true;

         final ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.execution.Resources",
                 Locale.getDefault());
         final String msg = rb.getString("Executor.execution.stopped.txt");

         setError(msg, null);
         // Checking and using the service under the same monitor as setAsyncService means execute
         // cannot detach and close it between the null check and the kill call.
         synchronized (this) {
            if (this._asyncService != null) {
               this._asyncService.kill(extremeKillTimer);
               return true;
            }
         }
         // False means nothing was running to stop; the status is still marked cancelled and in
         // error.
         return false;
      }

      private synchronized AsyncLanguageService getAsyncService() {
         return this._asyncService;
      }

      private synchronized void setAsyncService(final AsyncLanguageService asyncService) {
         this._asyncService = asyncService;
      }
   }

   @Override
   public boolean[] execute(final ExecutionStatus status, final QueryExecutionWrapperDto queryWrapper, final CommunicationDtoInterface communicationDto, final boolean executeQueryText, final String queryText, final boolean retrieveResults, final Map<String,String> requestedResults, final Map<String, ResultDefinition> resultDefinitions, final String outputTableName, final String fetchDataQueryText, final ExecServiceResponseDto responseDto) {
      AsyncLanguageService _asyncService = null;

      final ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.execution.Resources", Locale.getDefault());

      // The four timing values come from the request wrapper; zero or negative intervals fall back
      // to values derived from the submit timeout.
      final long loginTimeout        = queryWrapper.getLoginTimeout();
      final long submitTimeout       = queryWrapper.getSubmitTimeout();
      final long heartbeatInterval   = queryWrapper.getHeartbeatInterval();
      final long pollingInterval     = queryWrapper.getServerPollingInterval();

      // Heartbeat interval default: with heartbeatInterval 0 and submitTimeout 60000 this gives
      // 600; with both 0 it gives 100.
      final long timeoutHeartbeatInterval  = ((heartbeatInterval > 0) ? heartbeatInterval : ((submitTimeout > 0) ? (submitTimeout/100) : 100));
      // Polling interval default: with pollingInterval 0 and submitTimeout 60000 this gives 6000;
      // with both 0 it gives 1000.
      final long connectionPollingInterval = ((pollingInterval > 0) ? pollingInterval : ((submitTimeout > 0) ? (submitTimeout/10) : 1000));

      final boolean doEPPingStatusCheck = queryWrapper.isDoEPPingStatusCheck();

      SasConnectionProviderInterface   connectionProviderFactory = null;
      ConnectionInterface  connection = null;
      try {
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "newConnectionFactory...");
         connectionProviderFactory = newConnectionFactory(status, communicationDto);
         if (connectionProviderFactory == null) {
            // Returning from inside the try still runs the finally block, which has nothing to
            // close here because both the factory and the connection are null.
            return new boolean [] { true, false };
         }

         Properties jdbcProperties = null;
         // Starts from the executor-wide flag; only a WorkspaceCommunicationDto replaces it and
         // supplies JDBC properties, otherwise jdbcProperties stays null for retrieve.
         boolean monitoringList = isMonitoringList();
         if (communicationDto instanceof WorkspaceCommunicationDto) {
            final WorkspaceCommunicationDto workspaceCommDto = (WorkspaceCommunicationDto)communicationDto;

            // This flag is handed to the AsyncLanguageService created below through a local
            // copy kept per call; the executor-wide value is still updated.
            monitoringList = workspaceCommDto.isMonitoringList();
            setMonitoringList(monitoringList);
            jdbcProperties = workspaceCommDto.getJdbcProperties();
         }

         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, HEARTBEAT_TAG_CONNECTIONPROVIDERFACTORY_OBJECT, connectionProviderFactory);

         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "newConnection...", loginTimeout);
         
         try {
            // On failure the connection stays null, so the finally block shuts down the factory
            // without trying to close a connection.
            connection = connectionProviderFactory.newConnection(loginTimeout);
         }
         catch (final ServiceException e) {
            final String msg = rb.getString("WorkspaceExecutor.error.creating.connection.txt");
            logger.error(msg, e);
            status.setError(msg, e);
            return new boolean [] { true, false };
         }

         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, HEARTBEAT_TAG_IOMCONNECTION_OBJECT, connection);

         // The listener is given the status, so messages and errors produced by the service are
         // reported into the same status object that is checked below.
         final AsyncLanguageServiceListener listener = new AsyncLanguageServiceListenerImpl(status);
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, HEARTBEAT_TAG_ASYNCLANGUAGESERVICELISTENER_OBJECT, listener);

         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "newAsyncLanguageService...", connection, listener);
         
         
         try {
            // The service is attached to the status only when the status is the kill-capable type;
            // with any other status type the run cannot be stopped through kill.
            _asyncService = new AsyncLanguageService(connection, listener, monitoringList);
            if (status instanceof AsyncServiceExecutionStatusImpl) {
               ((AsyncServiceExecutionStatusImpl)status).setAsyncService(_asyncService);
            }
         }
         catch (final ServiceException e) {
            final String msg = rb.getString("WorkspaceExecutor.error.creating.async.service.txt");
            logger.error(msg, e);
            status.setError(msg, e);
            return new boolean [] { true, false };
         }
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, HEARTBEAT_TAG_ASYNCLANGUAGESERVICE_OBJECT, _asyncService);

         // Catches an error already recorded on the status before any code is sent, for example by
         // a kill that arrived during setup.
         if (status.isError()) {
            status.setError(rb.getString("WorkspaceExecutor.error.starting.lang.server.txt"), null);

            return new boolean [] { true, false };
         }

         // Set up output. Make sure there is an output table if fetching is requested.
         // If no table name is provided for the output table, then generate one.
         String defaultOutputTableName;
         if (executeQueryText) {
            if (outputTableName == null) {
               // Generated name is WORK.out plus the first five characters of a random UUID, for
               // example WORK.out3f2a9.
               defaultOutputTableName = "WORK.out" + UUID.randomUUID().toString().substring(0, 5);

               final String msgPattern = rb.getString("WorkspaceExecutor.no.output.table.fmt.txt");
               final String msg = MessageFormat.format(msgPattern, defaultOutputTableName);
               status.heartbeat(this, "Execution", msg);
            }
            else {
               defaultOutputTableName = outputTableName;

               final String msgPattern = rb.getString("WorkspaceExecutor.using.table.fmt.txt");
               final String msg = MessageFormat.format(msgPattern, defaultOutputTableName);
               status.heartbeat(this, "Execution", msg);
            }
         }
         else {
            // Without code to execute there is no output table, so a fetch can only run when the
            // caller supplies fetchDataQueryText.
            defaultOutputTableName = null;
         }

         // If no fetchDataQueryText provided, then fetch everything from output table
         // by setting fetchDataQueryText to make a select statement to read everything from that table.
         String defaultFetchDataQueryText;
         // The key under which the fetched result is stored: the output table name, the literal
         // "*fetchDataQueryText*" when the caller supplied the query, or null when nothing can be
         // fetched.
         String defaultResultsKey;
         if (retrieveResults) {
            if (fetchDataQueryText == null) {
               if (defaultOutputTableName != null) {
                  // Example: with no fetch query and output table WORK.out3f2a9, the fetch query
                  // becomes "select * from WORK.out3f2a9" and is stored under the key
                  // WORK.out3f2a9.
                  defaultFetchDataQueryText = "select * from " + defaultOutputTableName;
                  defaultResultsKey = defaultOutputTableName;

                  final String msgPattern = rb.getString("Executor.fetch.data.not.specified.fmt.txt");
                  final String msg = MessageFormat.format(msgPattern, defaultOutputTableName);
                  status.heartbeat(this, "Execution", msg);
               }
               else {
                  defaultFetchDataQueryText = null;
                  final String msg = rb.getString("Executor.fetch.data.output.table.not.specified.txt");
                  status.heartbeat(this, "Execution", msg);
                  defaultResultsKey = null;
               }
            }
            else {
               defaultFetchDataQueryText = fetchDataQueryText;
               final String msgPattern = rb.getString("Executor.using.query.text.fmt.txt");
               final String msg = MessageFormat.format(msgPattern, defaultFetchDataQueryText);
               status.heartbeat(this, "Execution", msg);

               defaultResultsKey = "*fetchDataQueryText*";
            }
         }
         else {
            defaultFetchDataQueryText = null;
            defaultResultsKey = null;
         }

         if ((retrieveResults) && (defaultResultsKey != null)) {
            // Adds to the caller's map, which retrieve later iterates together with any entries
            // the caller already put there.
            requestedResults.put(defaultResultsKey, defaultFetchDataQueryText);
         }

         // Determine if view should be created rather than a table
         boolean isExplicit = false;

         WorkspaceCommunicationDto workspaceCommDto;
         if (communicationDto instanceof WorkspaceCommunicationDto) {
            workspaceCommDto = (WorkspaceCommunicationDto) communicationDto;
            final String explicitStr = workspaceCommDto.getExplicit();
            // Any non-null value other than "false" in any letter case, such as "TRUE" or "yes",
            // turns on view creation instead of table creation.
            isExplicit = ((explicitStr != null) && !explicitStr.equalsIgnoreCase("false"));
         }

         // Submit code to SAS.
         if (executeQueryText) {
            // submit reports failure only through the status, which is why the error check follows
            // immediately.
            submit(isExplicit, status, queryText, defaultOutputTableName, submitTimeout, timeoutHeartbeatInterval, connectionPollingInterval, _asyncService, rb);
            if (status.isError()) {
               return new boolean [] { true, false };
            }
         }

         // Retrieve output.
         if (retrieveResults && (requestedResults.size() > 0)) {
            // Results are fetched through a separate JDBC connection obtained from the same
            // service.
            retrieve(status, requestedResults, resultDefinitions, _asyncService, rb, jdbcProperties);
            if (status.isError()) {
               // A retrieval failure returns { false, true }, unlike the { true, false } returned
               // for setup and submit failures.
               return new boolean [] { false, true };
            }
         }

         if (doEPPingStatusCheck) {
            Map<String, String> macroValues    = null;
            try
            {
               // Any failure here, including a missing SYSEPPING value that makes parseInt throw,
               // is only logged and does not change the returned flags.
               macroValues = _asyncService.getMacroVarValues("SYSEPPING");
               final String value = macroValues.get("SYSEPPING");
               responseDto.setEpInstalled(Integer.parseInt(value));
            }
            catch (Exception e)
            {
               logger.error("An error occurred while attempting to obtain EP discovery status.");
            }
         }
      }
      finally {
         // Teardown order is service, then connection, then factory; it runs for every return path
         // above.
         if (_asyncService != null) {
            // Detaching the service before closing it means a concurrent kill finds no service
            // instead of one that is already closing.
            if (status instanceof AsyncServiceExecutionStatusImpl) {
               ((AsyncServiceExecutionStatusImpl)status).setAsyncService(null);
            }

            // flush any leftover lines to the execution status objects before closing.
            // this will make sure we get the last message, which could be an error
            // or a message indicating that the dataset being fetched has no observations.
            try {
               _asyncService.flushLines();
            }
            catch (final ServiceException e) {
               logger.warn("Warning, There was an error flushing the async service logs and lists before closing the service.", e);
            }

            status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "closeAsyncService...", _asyncService);
            _asyncService.close();
         }

         _asyncService = null;

         // The connection is closed through the factory that created it, and the factory is shut
         // down even when no connection was opened.
         if (connectionProviderFactory != null) {
            if (connection != null) {
               status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "closeConnection...", connectionProviderFactory, connection);
               
               connectionProviderFactory.close(connection);
            }

            status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "shutdownConnectionProviderFactory...", connectionProviderFactory);
            connectionProviderFactory.shutdown();
         }
      }

      // Reached only when every stage completed; the second flag still reports any error recorded
      // on the status, such as one from retrieve.
      return new boolean [] { false, status.isError() };
   }

   @Override
   protected String getOutputTableName(final QueryExecutionWrapperDto queryWrapper) {
      String outputTableName = queryWrapper.getOutputTableName();
      
      // Falls back to the DataSelectionDto's out table only when results are to be retrieved and
      // the wrapper names no output table.
      if (queryWrapper.isRetrieveResults() && (outputTableName == null) && (queryWrapper.getActionDto() instanceof DataSelectionDto)) {
         final DataSelectionDto dsDto = (DataSelectionDto)queryWrapper.getActionDto();
         final TableDto outTable = dsDto.getOutTable();
         
         if (outTable != null) {
            // Rendered with a null second argument to SqlUtil.renderTableName.
            outputTableName = SqlUtil.renderTableName(outTable, null);
         }
      }
      
      return outputTableName;
   }
   
   @Override
   protected String getOutputTableQuery(final QueryExecutionWrapperDto queryWrapper, final String outputTableName) {
      // Ignores the computed output table name and returns the query stored on the wrapper as is.
      return queryWrapper.getOutputTableQuery();
   }
   
   // Implement helpers
   protected void submit(final boolean isExplicit, final ExecutionStatus status, final String queryText, final String outputTableName, final long submitTimeout, final long timeoutHeartbeatInterval, final long connectionPollingInterval, final AsyncLanguageService asyncService, final ResourceBundle rb) {
      // Sends the code one line at a time. It may first rewrite the code so PROC SQL output goes
      // to the output table, or wrap it in ODS output statements. The first error becomes the
      // status error, later ones are only logged, and the service is reset whenever an error was
      // seen.
      boolean setOdsOutput = false;
      String queryToSubmit = queryText; 

      // A null or blank output table name skips the rewrite, so the code is submitted unchanged.
      if ((outputTableName != null) && (outputTableName.trim().length() > 0)) {
         final StringBuffer output = new StringBuffer();

         // Need to decide whether code we are submitting expects output in a table or not:
         // Look for PROC SQL usage WITHOUT "CREATE" or "ODS OUTPUT SQL_RESULTS"
         // If PROC SQL is found but none of the above, we need to decide if we need to watch for ODS.
         // If we should watch for ODS, then we set "ODS OUTPUT SQL_Results=table" and "ODS OUTPUT SHOW"
         // If we should NOT watch for ODS, we need to modify the SAS code to add "CREATE TABLE" or "CREATE VIEW" based on
         // setting of "explicit" flag.
         final boolean outputThruOds = (System.getProperty("SAS.CQS.OutputThruOds") != null);
                      
         // The helper fills output only when it spliced in a CREATE clause; in ODS mode it returns
         // true and leaves output empty, so the original code is submitted.
         setOdsOutput = fixupSasCodeToWriteToOutputTable(isExplicit, output, status, outputTableName, queryText, outputThruOds);
         if (output.length() > 0) {
            queryToSubmit = output.toString();
         }
      }

      try {
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "resetService...", asyncService);
         // A failed reset is only a warning; submission goes ahead regardless.
         asyncService.resetService();
      }
      catch (final ServiceException e) {
         logger.warn("Could not reset Async Language Service before submitting SAS code.", e);
      }

      status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "submit...", asyncService, queryToSubmit, submitTimeout, timeoutHeartbeatInterval, connectionPollingInterval);

      // logReadForError makes setSubmitError read error text from the log only once;
      // executionError makes the first error win and later ones go to the log as warnings.
      boolean logReadForError = false;

      boolean executionError = false;

      if (setOdsOutput) {
         // Opens ODS capture of SQL_Results into the output table before the user's code; the
         // matching close is sent after the code only if no error occurred.
         final String defineOds = "ods output SQL_Results=" + outputTableName + ";";
         final String showOds = "ods output show;";
         try {
            asyncService.submit(showOds,   submitTimeout, timeoutHeartbeatInterval, connectionPollingInterval, rb);
            asyncService.submit(defineOds, submitTimeout, timeoutHeartbeatInterval, connectionPollingInterval, rb);
            asyncService.resetLogLineNumbers();
         }
         catch (final ServiceException e) {
            if (executionError) {
               logger.warn("Additional error.", e);
               heartbeatException(status, HEARTBEAT_WORKSPACE_ACTION, "ServiceException", e);
            }
            else {
               executionError = true;
               final String msg = rb.getString("WorkspaceExecutor.error.submitting.line.txt");
               logReadForError = setSubmitError(status, msg, logReadForError, e);
            }
         }
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "Set Ods Output SQL_Results=", outputTableName);
      }
      
      try {
         // Submit all code, with lines split into individual statements (if more than one line), one line at a time
         String lines[] = queryToSubmit.split("[\\r\\n]+"); //this will split on any grouping of return or newline characters
         
         // The split collapses runs of CR and LF, so "proc sql;\r\n\r\nselect 1;" becomes two
         // lines; a leading line break yields an empty first element, which is also submitted.
         for (String line : lines) {
            status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, rb.getString("WorkspaceExecutor.submitting.txt"), asyncService, line, timeoutHeartbeatInterval, connectionPollingInterval);
   
            // A ServiceException here leaves the loop and is handled by the outer catch, so no
            // further lines are sent.
            asyncService.submit(line, submitTimeout, timeoutHeartbeatInterval, connectionPollingInterval, rb);
   
            try {
               // Flush lines after every submit.
               asyncService.flushLines();
            }
            catch (final ServiceException e) {
               final String msg = rb.getString("WorkspaceExecutor.error.reading.logs.txt");
               if (!executionError) {
                  executionError = true;
                  logReadForError = setSubmitError(status, msg, logReadForError, e);
               }
               else {
                  logger.warn(msg, e);
               }
            }
   
            // Stops at the first line after which the status reports an error, whether the
            // listener, a kill or the flush above recorded it.
            if (status.isError()) {
               executionError = true;
               final String msg = rb.getString("WorkspaceExecutor.error.submitting.line.txt");
               logReadForError = setSubmitError(status, msg, logReadForError, null);
               break;
            }
         }
      }
      catch (final ServiceException e) {
         if (executionError) {
            logger.warn("Additional error.", e);
            heartbeatException(status, HEARTBEAT_WORKSPACE_ACTION, "ServiceException", e);
         }
         else {
            executionError = true;
            final String msg = rb.getString("WorkspaceExecutor.error.submitting.line.txt");
            logReadForError = setSubmitError(status, msg, logReadForError, e);
         }
      }

      // After an error the ODS close is skipped; the service reset at the end of this method runs
      // instead.
      if (setOdsOutput && !executionError) {
         final String showOds = "ods output show;";
         final String closeOds = "ods output close;";
         try {
            asyncService.submit(closeOds, submitTimeout, timeoutHeartbeatInterval, connectionPollingInterval, rb);
            asyncService.submit(showOds,  submitTimeout, timeoutHeartbeatInterval, connectionPollingInterval, rb);
         }
         catch (final ServiceException e) {
            if (executionError) {
               logger.warn("Additional error.", e);
               heartbeatException(status, HEARTBEAT_WORKSPACE_ACTION, "ServiceException", e);
            }
            else {
               executionError = true;
               final String msg = rb.getString("WorkspaceExecutor.error.submitting.line.txt");
               logReadForError = setSubmitError(status, msg, logReadForError, e);
            }
         }
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "Closed Ods Output SQL_Results=",  outputTableName);
      }

      status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, rb.getString("WorkspaceExecutor.after.submit.txt") + " executionError=", executionError);
      
      if (executionError) {
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, rb.getString("WorkspaceExecutor.flush.lines.txt"));
      }
      else {
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, rb.getString("WorkspaceExecutor.flush.lines.error.state.txt"));
      }
      
      try {
         // The final flush picks up trailing log lines; an error that only shows up here is still
         // caught by the status check that follows.
         asyncService.flushLines();
      }
      catch (final ServiceException e) {
         final String msg = rb.getString("WorkspaceExecutor.error.reading.logs.txt");
         if (!executionError) {
            executionError = true;
            logReadForError = setSubmitError(status, msg, logReadForError, e);
         }
         else {
            logger.warn(msg, e);
         }
      }
      
      if (!executionError && status.isError()) {
         executionError = true;
         final String msg = rb.getString("WorkspaceExecutor.error.submitting.line.txt");
         logReadForError = setSubmitError(status, msg, logReadForError, null);
      }
      
      status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, rb.getString("WorkspaceExecutor.after.flush.txt") + " executionError=", executionError);
      
      // The reset runs when either this method or anything else recorded an error, and its failure
      // is only a warning.
      if ((executionError) || status.isError()) {
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "resetServiceAfterError...", asyncService);
         try {
            asyncService.resetService();
         }
         catch (final ServiceException e) {
            logger.warn("Could not reset Async Language Service after detecting submit error.", e);
         }
      }
   }

   /**
    * Records msg on the status log. On the first call per submit it replaces msg with the error
    * text read from the log and writes that to the logger; later calls keep msg. The status error
    * is then set and a heartbeat tagged SubmitError or SubmitException is sent. The updated flag
    * is returned because Java passes the boolean by value, and every caller stores it back.
    */
   private boolean setSubmitError(final ExecutionStatus status, final String msg, boolean logReadForError, final ServiceException e) {
      status.logError(msg);
   
      String text = msg;
      
      if (!logReadForError) {
         logReadForError = true;
         
         text = getErrorFromLog(status, msg);
         
         logger.error(text, e);
      }

      // The status error is set on every call, so the latest message becomes the reported one.
      status.setError(text, e, false);
 
      if (e == null) {
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "SubmitError", text, status);
      }
      else {
         status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "SubmitException", text, status, e);
      }

      return logReadForError;
   }

   /**
    * Runs each requested fetch query on one JDBC connection taken from the service. It first tries
    * a prepared statement and falls back to a plain statement, merging every result definition
    * into the status. The connection is always returned to the service at the end.
    */
   private void retrieve(final ExecutionStatus status, final Map<String,String> requestedResults, final Map<String, ResultDefinition> resultDefinitions, final AsyncLanguageService asyncService, final ResourceBundle rb, final Properties jdbcProperties) {
      // We stored the request for output table to fetch, and we stored the expected results structures to populate with that output table
      // We also stored the defining query to use to retrieve that output table.
      // Here we are going to fetch the data and store it in a new result object per requested key.
      status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "retrieveResultSets...", requestedResults);
      try {
         // The heartbeat above is sent even when there is nothing to fetch.
         if ((requestedResults == null) || (requestedResults.size() == 0)) {
            return;
         }

         Connection sqlConnection = null;
         try {
            // Allocate a connection from the Async service.
            try {
               // jdbcProperties is null unless the request carried a WorkspaceCommunicationDto.
               sqlConnection = asyncService.getSqlConnection(jdbcProperties);
            }
            catch (final SQLException e) {
               final String string = rb.getString("WorkspaceExecutor.error.jdbc.sas.txt");
               logger.error(string, e);
               status.setError(string, e);
               return;
            }

            if (sqlConnection == null) {
               status.setError(rb.getString("WorkspaceExecutor.null.jdbc.sas.txt"), null);
               return;
            }
   
            // Loop iterating over all result objects that were requested.
            for (final Map.Entry<String, String> entry : requestedResults.entrySet()) {
               final String key = entry.getKey();
               final String fetchDataQueryText = entry.getValue();

               // Create a ResultDefinition to hold the result set we get from the query.
               final ResultDefinition resultFromStatement = this.dataCoreDAO.getDataModelFactory().createResultDefinition();
               final ResultItemDefinition ri1 = this.dataCoreDAO.getDataModelFactory().createResultItemDefinition();
               resultFromStatement.getResultItems().add(ri1);

               resultDefinitions.put(key, resultFromStatement);
               
               // Fall back to a plain statement if using a prepared statement fails with exception.
               PreparedStatement preparedStmt = null;
               Statement nonpreparedStmt = null;
   
               try {
                  // Try using a prepared statement and populate the ResultDefinition with exposed parameters and columns
                  // of the prepared statement.
                  Throwable prepareFailed = null;
                  // msg describes the first prepared-statement stage that failed: preparing,
                  // executing, or populating the definition.
                  String msg = null;
                  
                  try {
                     preparedStmt = sqlConnection.prepareStatement(fetchDataQueryText);
                     boolean hasResults = false;
   
                     try {
                        // Run the statement against the data.
                        hasResults = preparedStmt.execute();

                        try {
                           // Make sure both parameters and columns are exposed for the DTO representing the result.
                           this.dataCoreDAO.populateResultItemDefintionFromStatement(preparedStmt, hasResults, fetchDataQueryText, resultFromStatement, ri1, null);

                           status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "resultDefinition=",  resultFromStatement);
     
                           status.merge(resultFromStatement);
                        }
                        catch (final Throwable e) {
                           // A failure while populating the definition also triggers the fallback,
                           // so the query is run a second time through a plain statement.
                           prepareFailed = e;
                           final String msgPattern = rb.getString("WorkspaceExecutor.error.retrieving.data.fmt.txt");
                           msg = MessageFormat.format(msgPattern, key, fetchDataQueryText);
                        }
                     }
                     catch (final Throwable e) {
                        prepareFailed = e;
                        final String msgPattern = rb.getString("WorkspaceExecutor.error.executing.statement.fmt.txt");
                        msg = MessageFormat.format(msgPattern, key, fetchDataQueryText);
                     }
                  }
                  catch (final Throwable e) {
                     prepareFailed = e;
                     final String msgPattern = rb.getString("WorkspaceExecutor.error.preparing.statement.fmt.txt");
                     msg = MessageFormat.format(msgPattern, key, fetchDataQueryText);
                  }
   
                  // The fallback reuses the same definition and result item, which may already
                  // hold part of what the prepared attempt added.
                  if (prepareFailed != null) {
                     // Using the prepared statement failed. Attempt to run it via non-prepared statement.
                     try {
                        nonpreparedStmt = sqlConnection.createStatement();
                        final boolean hasResults = nonpreparedStmt.execute(fetchDataQueryText);

                        // Make sure all exposed columns that can be obtained from the statement result description object are
                        // written to the DTO.
                        this.dataCoreDAO.populateResultItemDefintionFromStatement(nonpreparedStmt, hasResults, fetchDataQueryText, resultFromStatement, ri1, null);
                        
                        status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "resultDefinition=",  resultFromStatement);
         
                        status.merge(resultFromStatement);
                     }
                     catch(final Throwable e) {
                        // Both failures are logged, but the status error uses the
                        // prepared-statement message and exception, and only if no error was
                        // recorded before.
                        logger.warn(msg, prepareFailed);
                        logger.error("Statement execution failed.", e);
       
                        // Store whatever parameters and column descriptions we managed to add to it.
                        status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "resultDefinition=",  resultFromStatement);
                        // Whatever parameters and columns were added before the failure are still
                        // merged into the status.
                        status.merge(resultFromStatement);
                        if (!status.isError()) {
                           status.setError(msg, prepareFailed);
                        }
                     }
                  }
               }
               finally {
                  // When the fallback ran, both statements are open and both are closed here;
                  // close failures are only warnings.
                  if (nonpreparedStmt != null) {
                     try {
                        nonpreparedStmt.close();
                     }
                     catch (final Throwable t) {
                        logger.warn("Could not close non-prepared statement upon close of Async Language Service.", t);
                     }
                  }

                  if (preparedStmt != null) {
                     try {
                        preparedStmt.close();
                     }
                     catch (final Throwable t) {
                        logger.warn("Could not close prepared statement upon close of Async Language Service.", t);
                     }
                  }
               }
            }
         }
         finally {
            if (sqlConnection != null) {
               // The connection is handed back through the service rather than closed directly.
               asyncService.closeSqlConnection(sqlConnection);
            }
         }
      }
      catch (final ServiceException e) {
         // A ServiceException escaping the retrieval body, including the connection calls, is
         // logged as a warning and recorded as the status error.
         final String msg = rb.getString("WorkspaceExecutor.error.data.retrieval.txt");
         logger.warn(msg, e);
         status.setError(msg, e);
      }
   }

   /**
    * Finds the last PROC SQL in the code and the first "SELECT " after it. If there is no CREATE
    * between them and no ODS OUTPUT SQL_RESULTS before the PROC SQL, it either asks for ODS
    * capture by returning true or splices a CREATE clause in front of the SELECT into output.
    * Matching ignores case through an uppercased copy, while the splice copies from the original
    * code.
    */
   private boolean fixupSasCodeToWriteToOutputTable(final boolean isExplicit, final StringBuffer output, final ExecutionStatus status
         , final String outputTableName, final String sasCode, final boolean outputThruOds) {
      boolean setOdsOutput = false;

      final String upperSAS = sasCode.toUpperCase();

      final String procSql = "PROC SQL";
      final int lastIndexOf = upperSAS.lastIndexOf(procSql);
      if (lastIndexOf >= 0) {
         // The search starts at the last PROC SQL, so earlier SQL blocks are never rewritten.
         final int selectLoc = upperSAS.indexOf("SELECT ", lastIndexOf);
         if (selectLoc > 0) {
            final String createArea = upperSAS.substring(lastIndexOf + procSql.length(),selectLoc);
            final boolean usesCreate = createArea.contains("CREATE ");
            // Only the code before the last PROC SQL is searched for an existing ODS capture.
            final boolean usesOdsOutput = upperSAS.substring(0,lastIndexOf).lastIndexOf("ODS OUTPUT SQL_RESULTS") != -1;
            if (!usesCreate && !usesOdsOutput) {
               logger.debug("Submit of code expects output but PROC SQL called without using CREATE or ODS OUTPUT.");
               logger.debug("Output expected to '"+outputTableName+"'.");
               logger.debug("Original Code to be submitted:\n"+ sasCode);
               
               // ODS mode is chosen by the presence of the SAS.CQS.OutputThruOds system property,
               // whatever its value.
               if (outputThruOds) {
                  setOdsOutput = true;
               }
               else {
                  String createStr = "Create table ";
                  if (isExplicit) {
                     createStr = "Create view ";
                  }
               
                  logger.debug("Adding '" + createStr + outputTableName + " as ' to code at " + selectLoc);
            
                  // Example: "proc sql; select * from a;" with WORK.out12345 becomes "proc sql;
                  // Create table WORK.out12345 as select * from a; ", with the view form used when
                  // isExplicit is true.
                  output.setLength(0);
                  output.append(sasCode.substring(0, selectLoc));
                  output.append(createStr);
                  output.append(outputTableName);
                  output.append(" as ");
                  output.append(sasCode.substring(selectLoc));
                  output.append(" ");

                  status.heartbeat(this, HEARTBEAT_WORKSPACE_ACTION, "AddedCreateTable=",  outputTableName);
               }
            }
         }
      }
      
      // True only in ODS mode; when a CREATE clause was spliced in, the caller detects it by
      // output being non-empty.
      return setOdsOutput;
   }
}
