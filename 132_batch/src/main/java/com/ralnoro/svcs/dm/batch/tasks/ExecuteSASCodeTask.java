/*
 * Runs SAS code as a Spring Batch step. initialize reads the model: its SAS_CODE parameter, the
 * URI of its "Parameter" input, its log name and its output keys. executeAction then picks the
 * code and submits it through the execution service on the job's workspace session. The code comes
 * from the task's own value, from a named job context property, or from the job context entry a
 * generation step wrote. The outcome is recorded as the step's ExitStatus, and the log is written
 * into the step execution context. initialize must run before executeAction, which reads
 * _parseCtx, _model and the fields that initialize fills.
 */
package com.ralnoro.svcs.dm.batch.tasks;

import com.google.common.base.Strings;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.connection.ConnectionInterface;
import com.ralnoro.services.connection.PasswordCredential;
import com.ralnoro.svcs.authentication.helper.PasswordRecoveryUtil;
import com.ralnoro.svcs.common.query.execution.SASIOM.SasOpenedCommunication;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SasDirectCommunicationDto;
import com.ralnoro.svcs.common.query.model.WorkspaceCommunicationDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.listeners.CQSSASCodeExecutionListener;
import com.ralnoro.svcs.dm.batch.service.DirectiveParseContext;
import com.ralnoro.svcs.dm.dataflow.model.client.Input;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Output;
import com.ralnoro.svcs.dm.directive.DirectiveParameterManager;
import com.ralnoro.svcs.dm.directive.DirectiveParameters;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceServerFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.scope.context.StepContext;
import org.springframework.batch.repeat.RepeatStatus;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The ExecuteSASCodeTask executes the incoming SAS code either from a data
 * flow generated from a fetch or other from other sources.
 */
public class ExecuteSASCodeTask extends AbstractExecutionTask {

	/*
	 * The SAS_LOG name for the logging line saved
	 */
	private static final String SAS_LOG = "SAS_LOG";
	/**
	 * The SAS_CODE name of the model parameter holding user supplied SAS code
	 */
	public static final String SAS_CODE = "SAS_CODE";
	
	/**
	 * The identifier for this task
	 */
	public static final String ID = ExecuteSASCodeTask.class.getName();

	/**
	 * Uses the runtime class, so a subclass logs under its own name.
	 */
	private Logger _logger = LoggerFactory.getLogger(getClass());

	// Local variables
	private String _sourcePropertyName = null;
	/**
	 * URI of the model's "Parameter" input, set by initialize; it is the job context key holding
	 * generated code, read only when no direct code was found.
	 */
	private String _InputCodeGenParameter = null;
	/**
	 * Code taken from the SAS_CODE model parameter; it takes priority over every other source in
	 * determineSourceCode.
	 */
	private String _sourceCode = null;
	/**
	 * Starts as "SAS_LOG", but initialize replaces it with the per-model name; if it is null,
	 * executeAction writes no log back.
	 */
	private String _logParameterName = SAS_LOG;
	
	/**
	 * Always returns FINISHED, so the step never repeats; success or failure is reported only
	 * through the step's ExitStatus.
	 */
	@Override
	public RepeatStatus executeAction(StepContext stepContext) {
		// Set by an error in the log, by an error message or by a ServiceException; while true,
		// the output data is not copied into the context.
		boolean bHasErrors = false;
		_logger.debug("Enter executeAction() for " + ExecuteSASCodeTask.ID);
		if ((null != _parseCtx) && (null != _model)) {
			_logger.trace("Executing directive " + _parseCtx.getFlow().getName()
					+ ", model=" + _model.getId());
		}

		// The value written under the log parameter name; it stays empty if execution throws
		// before a log is obtained.
		String executionLogString = "";
		
		// 1. Determine if we have source code; we don't execute code if there is no code
		String sourceCode = this.determineSourceCode(stepContext);

		// True when the code came from SAS_CODE or a context property, not from a generation step.
		// The code itself is then stored in the model's first "Output" slot so later steps can see
		// it. This needs _parseCtx, which only initialize sets.
		if (_bUserDefinedCode) {
			String sourceLogParameter = _parseCtx.getFlowModelFactory().generateDynamicSlotParameterName(this._model, "Output", 0);
			_logger.debug("Creating exection context holder for user defined source code : " + sourceLogParameter);
			stepContext.getStepExecution().getExecutionContext().put(sourceLogParameter, sourceCode);
		}		
		
		// With null or empty code the step does nothing more: the exit status is left as is and no
		// log is written.
		if (!Strings.isNullOrEmpty(sourceCode)) {

			// Without a job session the step fails at once and an explanatory message is stored in
			// place of the log. Because of this, getCommunicationDto below is only reached once a
			// session has been found.
			IWorkspaceSession session = getJobSession(stepContext.getStepExecution().getJobExecution());
			if (null == session) {
				_logger.error("Unable to obtain existing server instance");
				ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
						"Execution failed, no server.");
				stepContext.getStepExecution().setExitStatus(returnStatus);
				stepContext.getStepExecution().getExecutionContext().put(_logParameterName, 
						"Unable to obtain existing SAS Workspace Server instance.");
				return RepeatStatus.FINISHED;
			}

			_logger.debug("Found server session, preparing to execute");
			
			// 2. Create an execution DTO
			WorkspaceCommunicationDto exeCommunicationDto = this.getCommunicationDto(stepContext);

			// Only execution is requested, not result retrieval; the table name is taken from
			// _outputTableFullName.
			QueryExecutionWrapperDto executionWrapperDto = new QueryExecutionWrapperDto();
			executionWrapperDto.setCommunicationDto(exeCommunicationDto);
			executionWrapperDto.setOutputTableName(_outputTableFullName);
			executionWrapperDto.setRetrieveResults(false);
			executionWrapperDto.setQueryText(sourceCode);

			// One-element holder; it is replaced by the listener's own holder once executeCode
			// returns.
			ExecutionStatus[] statusHolder = {null};
			
			try {
				if (null != codeExeService) {
		        	// The listener gets the step context and the batch service; the execution
		        	// status it collects is read after the call.
		        	CQSSASCodeExecutionListener stethoscope = new CQSSASCodeExecutionListener(stepContext,
		        			this._batchExecutionService);

		        	ExecServiceResponseDto exeResponse = codeExeService.executeCode(executionWrapperDto, stethoscope);

		        	// Examine error status and handle
		        	
		        	if (null == exeResponse) {
		    			// The log string set here is never stored, because the method returns
		    			// before the log is written back.
		    			_logger.error("Unable to obtain execution result.");
		        		executionLogString = "Unable to obtain log";
						ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
								"Execution failed, no result");

						stepContext.getStepExecution().setExitStatus(returnStatus);
		        		return RepeatStatus.FINISHED;
		        	}
		        	else {

                        // The listener's status is preferred: an error flag in it fails the step,
                        // and its log is rendered as plain text titled "Log". If there is no
                        // status, the raw log from the response is used.
                        statusHolder = stethoscope.getStatusHolder();
                        if (null != statusHolder[0]) {
                        	if (statusHolder[0].isError()) {
        						ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
        								"Execution failed, error in log.");

        						stepContext.getStepExecution().setExitStatus(returnStatus);
        						bHasErrors = true;
                        	}
                        	executionLogString = SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT,
                    			"Log",
                    			true,
                    			true,
                    			statusHolder[0].getLog());
                        }
                        else {
                            executionLogString = exeResponse.getLog();
                        }

                        // Checked on its own after the log error. If both fail, this ExitStatus
                        // replaces the earlier one, so the description shows the service's error
                        // message.
                        if (!Strings.isNullOrEmpty(exeResponse.getErrorMessage())) {
      						ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
							"Execution failed: " + exeResponse.getErrorMessage());

      						stepContext.getStepExecution().setExitStatus(returnStatus);
      						bHasErrors = true;
                        }

		        		// Trace output only; it is called here, after the null check on the
		        		// response.
		        		logStatusMessages(statusHolder, exeResponse);
		        	}
				}
				else {
					// Without an execution service the step fails and returns early, so no log is
					// written.
					_logger.error("Unable to obtain execution service.");
					ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
							"Generation Failed");
					stepContext.getStepExecution().setExitStatus(returnStatus);
					return RepeatStatus.FINISHED;				
				}
			} catch (ServiceException ex) {
				// An exception from executeCode leaves the log string empty; that empty string is
				// still written below, and the output data is skipped.
				_logger.error("Unable to execute", ex);
				ExitStatus returnStatus = new ExitStatus(ExitStatus.FAILED.getExitCode(),
						"Execution failed, exception.");

				stepContext.getStepExecution().setExitStatus(returnStatus);
				bHasErrors = true;
			}

			// Stuff the log back
			if (null != _logParameterName) {
				stepContext.getStepExecution().getExecutionContext().put(_logParameterName,
					executionLogString);
				_logger.debug("Setting context variable: " + _logParameterName);
			}
			
			// Set output as well
			if ((null != _outputData) && (_outputData.size() > 0) && (!bHasErrors)) {
				for (String key: _outputData.keySet()) {
					stepContext.getStepExecution().getExecutionContext().put(key, _outputData.get(key));
					_logger.debug("Setting context variable for data output: " + key);
				}
			}
		}
		return RepeatStatus.FINISHED;
	} 

	//TODO: consolidate shared methods
	private String determineSourceCode(StepContext stepContext) {
		
		// Priority order is _sourceCode, then the property named by _sourcePropertyName, then the
		// generation-step entry. Example: _sourceCode is null and property "X" holds "data a;
		// run;" in the job context. That text is returned and _bUserDefinedCode becomes true.
		String sourceCode = null == _sourceCode ? "" : _sourceCode;
		
		// If we have a property name, then we use this to find user defined code
		if ( (sourceCode.length() == 0) && (!Strings.isNullOrEmpty(_sourcePropertyName))) {
			if (stepContext.getJobExecutionContext().containsKey(_sourcePropertyName)) {
				_logger.debug("Found source property name=" + _sourcePropertyName);
				// A non-String value under this key throws ClassCastException.
				sourceCode = (String) stepContext.getJobExecutionContext().get(_sourcePropertyName);
			}
		}
		// Otherwise, we assume we have a data flow with a code generation step
		else {
			_logger.debug("No source property name is set");
		}
		
		if (sourceCode.length() > 0) {
			_logger.debug("Found existing source");
			// Marks code from either of the first two sources as user defined.
			_bUserDefinedCode = true;
		}
		else if (!Strings.isNullOrEmpty(_InputCodeGenParameter)
				&& stepContext.getJobExecutionContext().containsKey(_InputCodeGenParameter)) {
			// Generated code leaves the flag untouched, so executeAction does not copy it into the
			// Output slot.
			sourceCode = (String)stepContext.getJobExecutionContext().get(_InputCodeGenParameter);
			_logger.debug("Found source code input parameter: " + _InputCodeGenParameter);
		}
		
		if (!Strings.isNullOrEmpty(sourceCode)) {
			// Logs the full source at debug level, which can be large.
			_logger.debug("Executing source code for " + ExecuteSASCodeTask.ID + "Source=\n" + sourceCode);
		}

		return sourceCode;
	}
	/**
	 * Traces the execution response and the status log in each available format.
	 * @param statusHolder the holder of the execution status
	 * @param exeResponse the execution response
	 */
	private void logStatusMessages(
			ExecutionStatus[] statusHolder,
			ExecServiceResponseDto exeResponse) {
		// Called only with a non-null response, since each getter is dereferenced.
		_logger.trace("CQS execution response = " + exeResponse + "(" + exeResponse.getClass().getName() + ")");
		_logger.trace("   Status Code = [" + exeResponse.getResponseStatusCode() + "]");
		_logger.trace("   Status Text = [" + exeResponse.getResponseStatusText() + "]");
		_logger.trace("   Error Msg   = [" + exeResponse.getErrorMessage() + "]");
		_logger.trace("   Result      = [" + exeResponse.getResult() + "]"); // Could be rather large
		_logger.trace("   Log         = [" + exeResponse.getLog() + "]");
        // Each format is rendered separately, and only when the listener supplied a status.
        if (statusHolder[0] != null) {
        	_logger.trace("   Log (Debug) = ["
        			+ SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.DEBUG,
        					"Log",
        					true,
        					true,
        			statusHolder[0].getLog()) + "]");
        	_logger.trace("   Log (Html) = ["
        			+ SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.HTML,
        					"Log",
        					true,
        					true,
        					statusHolder[0].getLog()) + "]");
        	_logger.trace("   Log (Faux) = ["
        			+ SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.FAUXTEXT,
        					"Log",
        					true,
        					true,
        					statusHolder[0].getLog()) + "]");
        	_logger.trace("   Log (Xml) = ["
        			+ SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.XML,
        					"Log",
        					true,
        					true,
        			statusHolder[0].getLog()) + "]");
        	_logger.trace("   Log (Plain) = ["
        			+ SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT,
        					"Log",
        					true,
        					true,
        			statusHolder[0].getLog()) + "]");
        }
	}
	
    /**
     * Builds one of two DTO shapes: a reused open connection when the job has a session, or a
     * host, port and credential set otherwise.
     */
    private WorkspaceCommunicationDto getCommunicationDto(StepContext step) {
		// Find out what we currently have available 
		WorkspaceCommunicationDto returnValue = null;
		
		IWorkspaceSession session = this.getJobSession(step.getStepExecution().getJobExecution());
		if (null == session) {
			
			// Returns null when no server is configured, and no DTO is built.
			ISASWorkspaceServer server = serverFactory.getConfiguredServer();
			if (null == server) {
				_logger.debug("No server configured");
				return null;
			}
			
			// Create a DTO and add the server information
			SasDirectCommunicationDto exeCommunicationDto = new SasDirectCommunicationDto();
			// Fixed name and connection type mark this as a direct workspace server connection.
			exeCommunicationDto.setName("WORKSPACE_DTO");
			exeCommunicationDto.setConnectionType("workspace_server"); 
			exeCommunicationDto.setHostName(server.getHostName());
			exeCommunicationDto.setHostPort(server.getPort());

			// The credentials are recovered from the current security context
			SecurityContext sc = SecurityContextHolder.getContext();
			// Credentials are taken from the SecurityContextHolder, which by default holds the
			// context of the current thread. This must therefore run on a thread that carries the
			// user's context.
			PasswordCredential credential = passwordRecoveryUtil.recoverUserNameAndPassword(sc);
			exeCommunicationDto.setUserName(credential.getUserName());
			exeCommunicationDto.setUserPassword(credential.getPassword());
			
			returnValue = exeCommunicationDto;
			
		}
		else { // session != null
			// An existing session supplies its open connection, so no credentials are sent.
			SasOpenedCommunication exeCommunicationDto = new SasOpenedCommunication();
			ConnectionInterface wkspcServerConnection = session.getConnectionInterface();
			exeCommunicationDto.setConnection(wkspcServerConnection);
			returnValue = exeCommunicationDto;
		}
		
		return returnValue;
	}

	/**
	 * @param sourcePropertyName the source property name to set
	 */
	public void setSourcePropertyName(String sourcePropertyName) {
		_sourcePropertyName = sourcePropertyName;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.svcs.dm.batch.tasks.AbstractExecutionTask#initialize(com.ralnoro.svcs.dm.batch.service.DirectiveParseContext, com.ralnoro.svcs.dm.dataflow.model.client.Model)
	 */
	@Override

	public void initialize(DirectiveParseContext ctx, Model model) {
		// Save the contexts
		_parseCtx = ctx;
		// Stores the contexts that executeAction and determineSourceCode rely on later.
		_model = model;

		// Overlay the template with the model parameters
		Input inParam = ctx.getModelInputByType(model, "Parameter");
		if (null != inParam) {
			// Makes the generation step's output available here as the code source.
			_InputCodeGenParameter = inParam.getUri();
		}
		
		// Wraps the model's parameters so values can be looked up by name.
		DirectiveParameterManager modelParams = new DirectiveParameterManager(model.getParameters());
        
		// If the SAS Code is present, set the source code and note we are using a user-provided method
		String strSourceCode = modelParams.getParameterValue(SAS_CODE);
		// A non-empty SAS_CODE makes this task run that code directly, whatever a generation step
		// produced.
		if (!Strings.isNullOrEmpty(strSourceCode)) {
			this._sourceCode = strSourceCode;
			this._bUserDefinedCode = true;
			_logger.debug("Found source code parameter, setting source");
		}
		
		// For a model with id "m1" this gives "m1.SAS_LOG". It overrides any earlier
		// setLogParameterName call, while a later call still takes effect. The same name is then
		// registered to pass to other steps.
		_logParameterName = this.getLogParameterName(model);
		
		// We add the log parameter to the flow context if the model needs to pass it along
		ctx.addStepParameterToPass(model, this.getLogParameterName(model));

		
		// Setup any added data parameter for output parameter data
		for (Output output: model.getOutputs()) {
			// For each output, keys are registered once for every input/output data type name.
			List<String> ioTypes = DirectiveParameters.getInputOutputDataTypesList();
			for (String typeName : ioTypes) {
				addOutputKeysForOutputType(model, output, typeName);
			}
		}
	}

	/**
	 * Builds the log parameter name for the model as "modelId.SAS_LOG".
	 * @param model the model
	 * @return the log parameter name
	 */
    private String getLogParameterName(Model model) {
		// Joins the model id, a dot and SAS_LOG.
		return new StringBuilder().append(model.getId()).append(".").append(SAS_LOG).toString();
	}

	/**
	 * @return the _logParameterName
	 */
	public String getLogParameterName() {
		return _logParameterName;
	}

	/**
	 * @param logParameterName the _logParameterName to set
	 */
	public void setLogParameterName(String logParameterName) {
		// Takes effect only if called after initialize, which otherwise overwrites the name.
		_logParameterName = logParameterName;
	}

	/**
	 * Injected by name; if it is null, executeAction fails the step with "Generation Failed".
	 */
	@Resource(name="cqsExecutionService")
    private ExecutionServiceInterface codeExeService = null;
	/**
	 * Passed to the execution request as its output table name.
	 */
	private String _outputTableFullName;
	/**
	 * Only ever set to true in this class, so once set it stays set for this task instance.
	 */
	private boolean _bUserDefinedCode = false;
	
	/**
	 * Handed to the execution listener.
	 */
	@Resource(name="batchExecutionService")
    private IBatchExecutionService _batchExecutionService = null;
	
	/**
	 * Used only when the job has no open workspace session.
	 */
	@Autowired
 private ISASWorkspaceServerFactory serverFactory;
	
	/**
	 * Recovers the user name and password for a direct connection.
	 */
	@Autowired
	private PasswordRecoveryUtil passwordRecoveryUtil;

	
}
