/*
 * Runs a block of SQL over a JDBC connection as one Spring Batch step, then records the execution
 * log and any declared outputs in the step execution context. initialize reads the model once and
 * fixes the code source, the working directory, the log parameter name and the connection settings
 * (URL, driver class, auth domain and type, extra properties), taken from a JDBC table output's
 * options or from a configured server. executeAction then resolves the code from the job execution
 * context, builds a communication DTO from those fields, runs the code through the execution
 * service with a listener that captures an ExecutionStatus, and marks the step FAILED on a missing
 * server, a missing response, a logged error or a ServiceException. A finally block can delete the
 * working directory. initialize must run before executeAction, because the connection fields it
 * sets are only read there.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.authentication.client.SimpleIdentityInterface;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.authentication.helper.UserSessionFactory;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.JdbcCommunicationDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.listeners.CQSSQLCodeExecutionListener;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.batch.util.FileSystemUtil;
import com.ralnoro.svcs.dm.batch.util.IUtil;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.directive.DirectiveParameters;
import com.ralnoro.svcs.dm.hadoop.spi.service.IHadoopConfigurationService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IImpalaServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IJdbcServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.shared.spi.IHadoopFileService;
import com.ralnoro.svcs.dm.shared.util.IdentityUtils;

import javax.annotation.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * The {@code ExecuteSQLCodeJDBCTask} is responsible for executing SQL code
 * over a JDBC connection. The source for the code is either taken from an
 * input parameter or from code embedded in the directive parameter
 * 'SQL_CODE'.  The following table defines how the source code is resolved.
 * <table border=1>
 *	<tr><th>Source Code</th><th>Code Property</th><th>Resolved Source</th></tr>
 *	<tr><td>given</td><td>x</td><td>Source code</td></tr>
 *  <tr><td>null</td><td>given(*)</td><td>Property value for code property</td></tr>
 *  <tr><td>null</td><td>null</td><td>Value of the first input parameter</td></tr>
 * </table>
 * <p>
 */
public class ExecuteSQLCodeJDBCTask extends AbstractExecutionTask {
	
	/**
	 * Suffix added to the model id to form the step parameter that holds the execution log.
	 */
	private static final String SQL_LOG =  "SQL_LOG";
	/**
	 * Name of the model parameter whose non-empty value becomes the code to run; initialize reads
	 * it.
	 */
	public static final String SQL_CODE = "SQL_CODE";
	/**
	 * Used only in log messages.
	 */
	public static final String ID = ExecuteSQLCodeJDBCTask.class.getName();
	private Logger _logger = LoggerFactory.getLogger(getClass());
	// SQL_CODE is the default name for the source code property.  It
	// can be overridden using the property 'sourcePropertyName'
	//
	private String _sourcePropertyName = SQL_CODE; 
	/**
	 * Job execution context key checked for the working directory when no WorkingDirectory model
	 * parameter was given.
	 */
	private String _workingDirPropertyName = "WorkingDirectory"; 
	/**
	 * URI of the first Parameter-type input; its job context value is the last fallback for the
	 * code.
	 */
	private String _InputCodeGenParameter = null;
	/**
	 * Code from the SQL_CODE model parameter; when non-empty it is used before the source property
	 * and the input parameter.
	 */
	private String _sourceCode = null;
	private String _workingDir = null;
	/**
	 * Set from the deleteWorkingDir model parameter; only a case-insensitive "true" turns deletion
	 * on.
	 */
	private boolean _deleteWorkingDir = false;
	/**
	 * Key under which the log or an error message is stored in the step execution context;
	 * initialize replaces this default with "<modelId>.SQL_LOG".
	 */
	private String _logParameterName = SQL_LOG;
	/**
	 * When this is not injected, executeAction fails the step with "Generation Failed" before
	 * running anything.
	 */
	@Resource(name = "cqsExecutionService")
	private ExecutionServiceInterface codeExeService = null;

	/**
	 * Either "schema.table" or the bare table name from the JDBC table output; passed to the
	 * execution wrapper only when non-empty.
	 */
	private String _outputTableFullName;
	
	@Autowired @Qualifier("dmHadoopFileService")
	protected IHadoopFileService fileService;
	
    @Autowired
    protected FileSystemUtil _fileSystemUtil;
    
	@Resource(name = "batchExecutionService")
	private IBatchExecutionService _batchExecutionService = null;

	@Autowired
	PasswordRecoveryUtil passwordRecoveryUtil;
	
	@Autowired private IHadoopConfigurationService _hadoopConfigService;
	@Autowired private IServerDataService _serverDataService;
	@Autowired private IUtil _util;
	
    @Resource(name = "dmIdentityUtils")
    private IdentityUtils _identityUtils;
	
	@Autowired UserSessionFactory _userSessionFactory;
	
	/**
	 * When true, the finally block in executeAction clears _jdbcUrl after the run, so any later
	 * run fails with "no server" until initialize sets it again.
	 */
	private boolean bDisposeServerBean = false;
	
	/**
	 * Null means no server was resolved, and executeAction then fails the step without calling the
	 * service.
	 */
	private String _jdbcUrl = null;
	private String _jdbcClassName = null;
	private String serverAuthDomain;
	private String serverAuthType;
	/**
	 * Extra driver properties, copied into a Properties object per run; null yields an empty
	 * Properties.
	 */
	private Map<String, String> connectionPropertiesMap = null;
	
	// Indicates that the source code was supplied directly rather than taken from an input
	//
	private boolean _bUserDefinedCode = false;
	
	// Names of the input parameters that feed this execution
	//
	private List<String> _inputParameterNamesList = new ArrayList<>();
		
	/**
	 * Every normal return gives FINISHED; success or failure is carried only by the step's exit
	 * status, and because each setFailureExitStatus call replaces the last, the final failure
	 * message set is the one kept.
	 */
	@Override
	public RepeatStatus executeAction(StepContext stepContext) {
		
		// Tracks failures so that declared outputs are published only after a run with no errors.
		boolean bHasErrors = false;

		_logger.debug("Enter executeAction() for " + ID);
		
		if (null != _parseCtx && null != _model) {
			_logger.trace("Executing directive " + _parseCtx.getFlow().getName() + ", model=" + _model.getId());
		}

		String executionLogString = "";

		try {
			
			// Determine code source
			//
			String sourceCode = determineSourceCode(stepContext);
			
			// When the code came from SQL_CODE or the source property, the code text itself is
			// stored under the model's first dynamic Output slot name.
			if(_bUserDefinedCode) {
				// create the output   
				String sourceLogParameter = 
						_parseCtx.getFlowModelFactory().generateDynamicSlotParameterName(_model, "Output", 0);
	            _logger.debug("Creating exection context holder for user defined source code : " + sourceLogParameter);
				stepContext.getStepExecution().getExecutionContext().put(sourceLogParameter, sourceCode);
			}
			
			// Checked before the DTO is built; the message is also written under the log
			// parameter, since no listener runs on this path to set it.
			if (null == _jdbcUrl) {
				setFailureExitStatus(stepContext, "Execution failed, no server.");
				// Note: log variables should be set by listener, except on errors.
				logMessageToContext(stepContext, "Unable to obtain existing JDBC Server instance." );
				return RepeatStatus.FINISHED;
			}
			
			_logger.debug("Found server session, preparing to execute");		
	
			JdbcCommunicationDto exeCommunicationDto = getCommunicationDto();
			
			QueryExecutionWrapperDto executionWrapperDto = new QueryExecutionWrapperDto();
			executionWrapperDto.setCommunicationDto(exeCommunicationDto);
			if (!Strings.isNullOrEmpty(_outputTableFullName)) {
				executionWrapperDto.setOutputTableName(_outputTableFullName);
			}
			executionWrapperDto.setRetrieveResults(false); // no query results, but run statement and dump log
			executionWrapperDto.setQueryText(sourceCode);
			
			// One-element array the listener fills; it is replaced by the listener's own holder
			// after executeCode returns.
			ExecutionStatus[] statusHolder = new ExecutionStatus[] {null};
			
			try {
				if(null == codeExeService){
					setFailureExitStatus(stepContext, "Generation Failed");
					return RepeatStatus.FINISHED;
				}
				
				// The listener gets the step context and batch service; after executeCode returns,
				// its status holder is read for the structured log and the error flag.
				final CQSSQLCodeExecutionListener stethoscope =
						new CQSSQLCodeExecutionListener(stepContext, _batchExecutionService);

				final ExecServiceResponseDto exeResponse = codeExeService.executeCode(executionWrapperDto, stethoscope);
			
				if (null == exeResponse) {
					executionLogString = "Unable to obtain log";
					setFailureExitStatus(stepContext, "Execution failed, no result");
					return RepeatStatus.FINISHED;
				}

				statusHolder = stethoscope.getStatusHolder();
				
				// A captured status supplies the log, formatted as plain text; otherwise the raw
				// log string from the response is used. An error flag in the status fails the step
				// even when the response has no error message.
				if( null != statusHolder[0] ) {
					if( statusHolder[0].isError() ) {
						setFailureExitStatus(stepContext, "Execution failed, error in log.");
						bHasErrors = true;
					}
					executionLogString =
							SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT, "Log", true, true, statusHolder[0].getLog());
				}
				else {
					executionLogString = exeResponse.getLog();
				}	
				// check responses
				//
				if (!Strings.isNullOrEmpty(exeResponse.getErrorMessage())){
					setFailureExitStatus(stepContext, "Execution failed: " + exeResponse.getErrorMessage());
					bHasErrors = true;
				}
				
				logStatusMessages(statusHolder, exeResponse);
			} catch (ServiceException ex) {
				_logger.error("Unable to execute", ex);
				setFailureExitStatus(stepContext, "Execution failed, exception.");
				bHasErrors = true;
			}
			
			if (null == _jdbcUrl) {
				setFailureExitStatus(stepContext, "Execution failed, no connection URL.");
				logMessageToContext(stepContext,  "Unable to obtain JDBC server connection instance." );
				return RepeatStatus.FINISHED;
			}
			
			// On this path the log string holds the formatted status log, the response log, or the
			// empty string.
			if (null != _logParameterName) {
				stepContext.getStepExecution().getExecutionContext().put(_logParameterName,executionLogString);
	            _logger.debug("Setting context variable: " + _logParameterName);
			} 
			
			// Entries of _outputData are copied into the step context only when no error was
			// flagged, so a failed run publishes no output values.
			if (null != _outputData && _outputData.size()>0 && !bHasErrors) {
				for (String key : _outputData.keySet()) {
					stepContext.getStepExecution().getExecutionContext().put(key, _outputData.get(key));
					_logger.debug("Setting context variable for data output: " + key);
				}
			} 
		} 
		finally {
			// Runs on every exit, including early returns and exceptions; the nested finally makes
			// sure the URL clearing still happens if the directory deletion throws.
			try {
				if (_deleteWorkingDir) {
					String workingDir = determineWorkingDirectory(stepContext);
					if (StringUtils.isNotEmpty(workingDir)) {
						this.fileService.deleteDirectory(workingDir, true);
					}
				}
			}
			finally {
				// Clear out the connection URL.
				if(null != _jdbcUrl && bDisposeServerBean){
					_jdbcUrl = null;
				}
			}
		}
		return RepeatStatus.FINISHED;
	}
	
	/**
	 * Logs at error level and stores the message under the log parameter, overwriting any value
	 * already there.
	 */
	private void logMessageToContext(StepContext stepContext, String message) {
		_logger.error(message);
		stepContext.getStepExecution().getExecutionContext().put(_logParameterName,message);
	}
	/**
	 * Utility to set failure of the step
	 * @param stepContext
	 * @param message
	 */
	protected void setFailureExitStatus(StepContext stepContext, String message) {
		_logger.error(message);
		// Keeps the FAILED exit code but carries the message as the exit description.
		ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(), message);
		stepContext.getStepExecution().setExitStatus(returnStatus);
	}
	
	/**
	 * Resolves the code in this order: the SQL_CODE model value, then the job context value under
	 * _sourcePropertyName, then the job context value under the first input parameter URI.
	 * Example: with SQL_CODE empty and the job context holding SQL_CODE="select 1", it returns
	 * "select 1" and sets the user-defined flag. When every lookup misses, it returns "".
	 */
	private String determineSourceCode(StepContext stepContext) {
		String sourceCode = null == _sourceCode ? "" : _sourceCode; 
		if (sourceCode.length() == 0 && !Strings.isNullOrEmpty(_sourcePropertyName)) {
			// Test for the property having been set
			//
			if (stepContext.getJobExecutionContext().containsKey(_sourcePropertyName)) {
				_logger.debug("Found source property name=" + _sourcePropertyName);
				sourceCode = (String) stepContext.getJobExecutionContext().get(_sourcePropertyName);
			}
		}
		else {
			_logger.debug("No source property name is set");
		}
		if (sourceCode.length() > 0) {
			_logger.debug("Found existing source");
			// Code read from the job context property also counts as user-defined, so
			// executeAction publishes it under the Output slot; code taken from the input
			// parameter does not set the flag.
			_bUserDefinedCode = true;
		} else { // find source from the first input parameter's context value
			if( !Strings.isNullOrEmpty(_InputCodeGenParameter) &&
					stepContext.getJobExecutionContext().containsKey(_InputCodeGenParameter)) {
				// The value is returned as found, and it may be empty.
				sourceCode = (String) stepContext.getJobExecutionContext().get(_InputCodeGenParameter);
				_logger.debug("Found source code input parameter: " + _InputCodeGenParameter);
			}
		}
		
		if (!Strings.isNullOrEmpty(sourceCode)) {
			_logger.debug("Executing source code for " + ID + "Source=\n" + sourceCode);
		}
		return sourceCode;
	}
	
	/**
	 * Resolution order: the WorkingDirectory model parameter, then the job context value under
	 * _workingDirPropertyName, then the per-flow user subdirectory from FileSystemUtil.
	 */
	private String determineWorkingDirectory(StepContext stepContext) {
		String workingDir = _workingDir; 
		if (StringUtils.isEmpty(workingDir) && StringUtils.isNotEmpty(_workingDirPropertyName)) {
			// Test for the property having been set
			//
			if (stepContext.getJobExecutionContext().containsKey(_workingDirPropertyName)) {
				_logger.debug("Found working directory =" + _workingDirPropertyName);
				workingDir = (String) stepContext.getJobExecutionContext().get(_workingDirPropertyName);
			}
		    else {		
		    	_logger.debug("No working directory property is set");
			}
		}
		if (StringUtils.isEmpty(workingDir)) {
			// Determine user-home local directory
			workingDir = this._fileSystemUtil.getUserSubdirectoryForFlow(_parseCtx);
		}
		return workingDir;
	}

	/**
	 * Writes trace output only. The string arguments, including all five log formats, are built
	 * before each call, so this work runs even when trace logging is off.
	 */
	private void logStatusMessages(final ExecutionStatus[] statusHolder,
			ExecServiceResponseDto exeResponse) {
		_logger.trace("CQS execution response = " + exeResponse + "(" + exeResponse.getClass().getName() + ")");
		_logger.trace("   Status Code = [" + exeResponse.getResponseStatusCode() + "]");
		_logger.trace("   Status Text = [" + exeResponse.getResponseStatusText() + "]");
		_logger.trace("   Error Msg   = [" + exeResponse.getErrorMessage() + "]");
		_logger.trace("   Result      = [" + exeResponse.getResult() + "]");
		_logger.trace("   Log         = [" + exeResponse.getLog() + "]");
		if( statusHolder[0] != null ) {
			_logger.trace("   Log (Debug) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.DEBUG, "Log", true, true, statusHolder[0].getLog()) + "]");
			_logger.trace("   Log (Html) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.HTML, "Log", true, true, statusHolder[0].getLog()) + "]");
			_logger.trace("   Log (Faux) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.FAUXTEXT, "Log", true, true, statusHolder[0].getLog()) + "]");
			_logger.trace("   Log (Xml) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.XML, "Log", true, true, statusHolder[0].getLog()) + "]");
			_logger.trace("   Log (Plain) = [" + SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT, "Log", true, true, statusHolder[0].getLog()) + "]");
		}
	}

	/**
	 * Built fresh on each run from the fields initialize set; the dialect is always "hive",
	 * whatever server supplied the URL.
	 */
	private JdbcCommunicationDto getCommunicationDto() {
		
		JdbcCommunicationDto exeCommunicationDto = new JdbcCommunicationDto();
 
	    // Set properties for the execution communications/server
	    //
		exeCommunicationDto.setName("JDBCCommunicationDto");
	    exeCommunicationDto.setConnectionType("JDBC");
		exeCommunicationDto.setDialect("hive");
		exeCommunicationDto.setJdbcClassName(_jdbcClassName);
	    exeCommunicationDto.setJdbcUrl(_jdbcUrl);
		
	    // set any advanced connection properties
	    //
	    Properties connectionProperties = new Properties();
	    if( connectionPropertiesMap != null) {
	    	connectionProperties.putAll(connectionPropertiesMap);
	    }
	    exeCommunicationDto.setConnectionProperties(connectionProperties);
	    	    
	    // Credentials are looked up for the local user in the server's auth domain and type; when
	    // no identity comes back, the DTO is sent without a user id or password.
	    SimpleIdentityInterface si =
	    		_identityUtils.getUsernameAndPassword( 
	    				_userSessionFactory.getLocalUser(),
	    				serverAuthDomain, 
	    				serverAuthType);
	    
	    if(null != si) {
		    exeCommunicationDto.setUserId((String) si.getPrincipal());
		    exeCommunicationDto.setPassword((String) si.getCredential());
	    }
	    
		return exeCommunicationDto;
	}

	/**
	 * Setter for the source property name.  This is used to override 
	 * the default value.  If  missing, the option looks up the value 
	 * of the property as generated code, or, failing that, derives from imported
	 * local parameter data
	 * 
	 * @param sourcePropertyName
	 */
	public void setSourcePropertyName(String sourcePropertyName) {
		_sourcePropertyName = sourcePropertyName;
	}
	
	/**
     * Setter for the working directory property name.  This is used to override 
     * the default value.
     * 
     * @param workingDirectory
     */
    public void setWorkingDirectoryPropertyName(String workingDirectory) {
        _workingDirPropertyName = workingDirectory;
    }
	
	/**
	 * Reads only model and flow data, never the job execution context, which is consulted at run
	 * time instead.
	 */
	@Override
	public void initialize(DirectiveParseContext ctx, Model model) {
		_parseCtx = ctx;
		_model = model;
        DirectiveParameterManager modelParams = new DirectiveParameterManager(model.getParameters());
		
        // Find the input parameter (assumption: single parameter input or value)
        // 
        List<Input> inputParamList = ctx.getModelInputsByType(model, "Parameter");  
        // Every Parameter input is recorded, but only index 0 becomes the code source; when
        // element 0 is null, no input becomes the source, even if later ones exist.
        for(int i=0; i<inputParamList.size(); i++) {      	
        	Input inParam = inputParamList.get(i);
        	if(null != inParam) {
	        	this._inputParameterNamesList.add(inParam.getUri()); //input is code parameter
        		if(i == 0) {   // first is taken as the source
        			_InputCodeGenParameter  = inParam.getUri();
        		} 
        	}
        }
        if( _inputParameterNamesList.size() > 1) { // more than 1 input not handled
        	_logger.error("Error, multiple inputs defined for generated code to execute, UNSUPPORTED!");
        }

		// Collect the code to execute.
		// A defined 'SQL_CODE' parameter takes precedence
		//
        String strSourceCode = modelParams.getParameterValue(SQL_CODE);
		if (!Strings.isNullOrEmpty(strSourceCode)) {
		    _sourceCode = strSourceCode;
		    _bUserDefinedCode = true;   // Considered user defined code even if input 
		    _logger.debug("Found source code parameter, setting source");
		} 
		// Collect the working directory
        String strWorkingDir = modelParams.getParameterValue("WorkingDirectory");
        if (!Strings.isNullOrEmpty(strWorkingDir)) {
            _workingDir = strWorkingDir;
            _logger.debug("Found working directory parameter");
        }
        // determine whether to delete working directory at the end of execution
        String strDeleteWorkDir = modelParams.getParameterValue("deleteWorkingDir");
        if (!Strings.isNullOrEmpty(strDeleteWorkDir)) {
        	// Any value other than "true" ignoring case, such as "yes", sets deletion off.
        	_deleteWorkingDir = strDeleteWorkDir.equalsIgnoreCase("true");
            _logger.debug("Found delete working directory flag parameter");
        }
        // Baseline is to use a well known step parameter for log.
        //
        _logParameterName = getLogParameterName(model);
		ctx.addStepParameterToPass(model, getLogParameterName(model));
        
		
		// Resolve the connection from the JDBC table output, or from a server
		// when there are no outputs
		//
        List<Output> outputs = model.getOutputs();

        // Without outputs, flow properties pick the server: the first Impala server when the
        // utility says so, otherwise the configured Hadoop server cast to IJdbcServer. A null
        // server leaves _jdbcUrl null, so the step fails at run time.
        if(outputs == null || outputs.size() == 0) {
        	// No outputs, use the Impala server or the configured Hadoop server
        	Map<String, Object> properties = buildDirectivePropertyLookupTable(ctx.getFlow());
        	IJdbcServer server = null;
        	if (_util.useImpalaServer(properties)) {
                server = getImpalaServer();
            } else {
            	server = (IJdbcServer) _hadoopConfigService.getConfiguredServer();
            }
        	if (null != server) {
        		_jdbcUrl = _util.getConnectionString(server);
        		_jdbcClassName = server.getDriverClassName();
        		serverAuthDomain = server.getAuthDomain();
        		serverAuthType = server.getAuthType();
        		connectionPropertiesMap = server.getJdbcProperties();
        	}
        } else {
        // Each output is checked against every known input/output data type, and output keys are
        // added for each type; only JDBC.DATA.TABLE_REF reads connection settings. With several
        // table outputs, the last one processed supplies the table name and connection.
        for(Output output: outputs) {
			List<String> ioTypes = DirectiveParameters.getInputOutputDataTypesList();
			for(String typeName : ioTypes) {
				addOutputKeysForOutputType(model, output, typeName);
				if(typeName.equals("JDBC.DATA.TABLE_REF")) {
					DirectiveParameterManager outputParams = new DirectiveParameterManager(output.getParameters());
					String _outputSchema = outputParams.getParameterValueByType(
							"JDBC.SCHEMA",
							"schema"); 
					// fall back to the schema in the JDBC options
					if(Strings.isNullOrEmpty(_outputSchema)){
						_outputSchema = outputParams.getParameterValueByType(
								"JDBC.OPTIONS",
								"schema"); 
					}
				    String _outputTable = outputParams.getParameterValueByType(
	        				"JDBC.TABLENAME",
	        				"tablename"); 
				    // Example: schema "sales" and table "orders" give "sales.orders"; an empty
				    // schema gives just "orders".
				    _outputTableFullName = !Strings.isNullOrEmpty(_outputSchema) ? (_outputSchema + "." + _outputTable) : _outputTable;
					 // store linked connections
				    _jdbcUrl = outputParams.getParameterValueByType("JDBC.OPTIONS",
				            "connectionURI");
				    _jdbcClassName =
				            outputParams.getParameterValueByType(
				                        "JDBC.OPTIONS",
				                        "className");   
				    serverAuthDomain =
				    		outputParams.getParameterValueByType(
				    				"JDBC.OPTIONS",
				    				"authDomain");
				    serverAuthType =
				    		outputParams.getParameterValueByType(
				    				"JDBC.OPTIONS",
				    				"authType");
				    connectionPropertiesMap = outputParams.getJdbcConnectionPropertiesMap();
				    
				    // When the Impala setting holds, the first Impala server replaces every
				    // connection value read from the output options; with none registered the URL
				    // is cleared, while the table name keeps its output value.
				    Map<String, Object> properties = buildDirectivePropertyLookupTable(ctx.getFlow());
		        	if (_util.useImpalaServer(properties)) {
		                IJdbcServer server = getImpalaServer();
		                if (null == server) {
		                	_jdbcUrl = null;
		                } else {
		                	_jdbcUrl = _util.getConnectionString(server);
		                	_jdbcClassName = server.getDriverClassName();
		                	serverAuthDomain = server.getAuthDomain();
		                	serverAuthType = server.getAuthType();
		                	connectionPropertiesMap = server.getJdbcProperties();
		                }
		            }
				}
			}
		}
        }
	}
	
	/**
	 * The model id keeps the log parameter distinct for each model in the flow.
	 */
	private String getLogParameterName(Model model) {
		return model.getId() + "." + SQL_LOG;
	}
	
	@Override
	public String getLogParameterName() {
		return _logParameterName;
	}
	
	@Override
	public void setLogParameterName(String logParameterName) {
		_logParameterName = logParameterName;
	}
	
	/**
	 * Returns the first server of the list, or null when the service returns null or an empty
	 * list.
	 */
	private IJdbcServer getImpalaServer() {
        List<IImpalaServer> servers = this._serverDataService.getServersByType(IImpalaServer.class);
        if (servers != null && servers.size() > 0) {
            return (IJdbcServer) servers.get(0);
        } else {
            return null;
        }
    }
	
    /**
     * Flattens flow properties into a name-to-value map for the utility's server choice: null
     * entries are skipped, a later property overwrites an earlier one of the same name, and a null
     * flow gives an empty map.
     */
    private Map<String, Object> buildDirectivePropertyLookupTable(Flow flow) {
        // build up local copy of input properties to flow
        Map<String, Object> propertyHash = new HashMap<>();
        if (flow != null) {
            List<Property> flowProperties = flow.getProperties();
            for (Property property : flowProperties) {
                if (property != null) {
                    propertyHash.put(property.getName(), property.getValue());
                }
            }
        }
        return propertyHash;
    }
}
