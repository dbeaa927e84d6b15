/*
 * Offers SAS-side helpers for batch jobs: building a libname statement, checking whether the
 * embedded process is installed for a Hadoop server, checking the license through a short SAS
 * program, running arbitrary SAS code, and concatenating the code that a flow's models would
 * generate. The ping and execute methods each open their own workspace session and dispose it in a
 * finally block, so no session outlives a call. pingLicenseStatus runs through executeSASCode,
 * which hands the service response to populateResponse to build a SASExecutionResponse;
 * generateCode instead builds a fresh parse context and asks each model's producer for code.
 */
package com.ralnoro.svcs.dm.batch.service;

import com.google.common.base.Strings;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.common.query.execution.SASIOM.SasOpenedCommunication;
import com.ralnoro.svcs.common.query.execution.services.ExecutionServiceInterface;
import com.ralnoro.svcs.common.query.generation.services.CodeGenerationService;
import com.ralnoro.svcs.common.query.metadata.services.DiscoverEPService;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.HadoopLibrefDto;
import com.ralnoro.svcs.common.query.model.JobSettingsDto;
import com.ralnoro.svcs.common.query.model.MetadataDto;
import com.ralnoro.svcs.common.query.model.SASCcLtLineUtils;
import com.ralnoro.svcs.common.query.model.SasEPDto;
import com.ralnoro.svcs.common.query.model.WorkUnitDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.common.query.response.MetadataServiceResponseDto;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.DataDirectorException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.IBatchGenerationService;
import com.ralnoro.svcs.dm.batch.listeners.GenericCQSSASCodeExecutionListener;
import com.ralnoro.svcs.dm.batch.response.SASExecutionResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Execution;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.dataflow.model.client.Model;
import com.ralnoro.svcs.dm.dataflow.model.client.Producer;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.ISASWorkspaceSessionFactory;
import com.ralnoro.svcs.dm.sasworkspace.spi.service.IWorkspaceSession;

import jakarta.annotation.Resource;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

@Publishable
public class BatchGenerationService implements IBatchGenerationService {
	/**
	 * Status words returned by pingLicenseStatus; generateCode also returns ERROR when no model
	 * produced any code.
	 */
	public static final String FAILED = "FAILED";
	public static final String ERROR = "ERROR";
	public static final String WARNING = "WARNING";
	public static final String SUCCESS = "SUCCESS";
	Logger _logger = LoggerFactory.getLogger(this.getClass());
	
	/**
	 * The Libaray Factory Services
	 */
	@Autowired
	private ISASLibraryFactoryService _libraryFactorySvc;
	
	/**
	 * Specifies the code generator to use for this service. 
	 */
	@Resource(name="cqsCodeGenerationService")
	protected CodeGenerationService _codeGenService = null;	
	
	/**
	 * Specifies the embedded process discovery service
	 */
	@Resource(name="cqsEPDiscoveryService")
	protected DiscoverEPService _epDiscoveryService;
	
	/**
	 * Specifies the code execution service
	 */
	@Resource(name="cqsExecutionService")
	private ExecutionServiceInterface _codeExeService = null;
	
	@Resource(name="batchExecutionService")
	private IBatchExecutionService _batchExecutionService = null;
	
	@Autowired
	IDirectiveFactory _flowModelFactory;
	
	/**
	 * Used by generateCode to create a new DirectiveParseContext on each call.
	 */
	@Autowired
	AutowireCapableBeanFactory  _beanFactory;
	
	/**
	 * Initialize the session factory for the workspace
	 */
	@Autowired
	private ISASWorkspaceSessionFactory sessionFactory;
	
	@Override
	public String generateLibname(SASLibrary lib) {
		// Delegates entirely to the library factory service.
		return this._libraryFactorySvc.generateLibname(lib);
	}

	@Override
	public boolean pingEmbeddedProcess(final IHadoopServer server) throws ServiceException {
		// Stays false on every early exit: no library found, a non-OK discovery response, or an
		// empty list of discovery results.
		boolean bEPEnabled = false;
		Properties sasOptions = new Properties();
		sasOptions.put("SASTRACE", "',,,d' SASTRACELOC=SASLOG NOSTSUFFIX;");
		sasOptions.put("fullstimer", "");
		JobSettingsDto jobSettings = new JobSettingsDto.Builder().sasOptions(
				sasOptions).build();
	
		// obtain parameters
		SASLibrary library = _libraryFactorySvc.getSASLibrary( server.getObjectType(), server );
		// Without a library for the server's object type there is nothing to probe, and no session
		// is opened.
		if( null == library ){
			return bEPEnabled;
		}
		String inputTableLibref = library.getLibref();
		String inputLibEngine = library.getEngine();
		
		Properties inputLibrefOptions = new Properties();
		Map<String,String> libraryProperties = library.getProperties();
		for( String key : libraryProperties.keySet() ){
			String value = libraryProperties.get(key);
			// Null or empty property values are stored as empty strings, since Properties rejects
			// null values.
			if( !Strings.isNullOrEmpty(value)){
				inputLibrefOptions.put(key, value);
			} else {
				inputLibrefOptions.put(key, "");
			}
		}
		
		HadoopLibrefDto inputTableLibraryDTO = null;
		inputTableLibraryDTO = new HadoopLibrefDto();
		inputTableLibraryDTO.setLibref(inputTableLibref);
		inputTableLibraryDTO.setEngine(inputLibEngine);
		inputTableLibraryDTO.setLibrefOptions(inputLibrefOptions);
		

		// Opened only after the library is resolved, and disposed in the finally block even when
		// discovery throws.
		IWorkspaceSession session = this.sessionFactory.createWorkspaceSession();
		try {
			WorkUnitDto workUnitDto = new WorkUnitDto.Builder()
					.jobSettings(jobSettings)
					.hadoopLibref(inputTableLibraryDTO)
					.discoverEP("DISCOVER_EP").build();
		
			SasOpenedCommunication execCommunicationDto = new SasOpenedCommunication();
			execCommunicationDto.setDialect("sas");
			execCommunicationDto.setName("WORKSPACE_DTO");
			execCommunicationDto.setConnectionType("workspace_server");
			execCommunicationDto.setConnection(session.getConnectionInterface());
			
			MetadataServiceResponseDto responseDto = _epDiscoveryService
					.getEPStatus(execCommunicationDto, workUnitDto);
			String responseCode = responseDto.getResponseStatusCode();
			// Only an "OK" status code leads to reading the discovery results; any other code is
			// logged as an error and reported as false.
			if ("OK".equals(responseCode)) {
				if (_logger.isTraceEnabled()) {
					_logger.trace("EP Discovery result = " + responseCode);
					_logger.trace("EP Discovery response status text = "
							+ responseDto.getResponseStatusText());
					_logger.trace("EP Discovery response error message = "
							+ responseDto.getErrorMessage());
				}
							 
				List<? extends MetadataDto> epInstallLst = responseDto.getMetadataObjects(); 
				// Each entry overwrites the flag, so the result follows the last entry only; for
				// example entries reporting 1 then 0 give false. Every entry is cast to SasEPDto,
				// so any other metadata type raises ClassCastException.
				for (MetadataDto metaDto : epInstallLst) {
					if (1 == ((SasEPDto) metaDto).getEpInstalled()) {
						_logger.debug("EP is Enabled");
						bEPEnabled = true;
					} else {
						bEPEnabled = false;
					}
				}
			} else {
				_logger.error("EP Discovery result = " + responseCode);
				_logger.error("EP Discovery response status text = "
						+ responseDto.getResponseStatusText());
				_logger.error("EP Discovery response error message = "
						+ responseDto.getErrorMessage());
				bEPEnabled = false;
			}
			_logger.info( "EP Ping: " + bEPEnabled);
		} finally {
			if( null != session ){
				session.dispose();
				session = null;
			}
		}	
		return bEPEnabled;
	}
	

	@Override
	public String generateCode(Flow flow) throws AbstractDataDirectorException {
		// Returned as-is when no model produced any text, so callers see the ERROR word rather
		// than an empty string.
		String returnValue = ERROR;
		StringBuffer codeAccumulator = new StringBuffer();
		if (null == flow) {
			throw new DataDirectorException("Invalid flow specified. NULL not allowed.");
		}
		// A new context per call; initialize must run before getExecution and getProducer, which
		// depend on the flow it parsed.
		DirectiveParseContext ctx = _beanFactory.createBean(DirectiveParseContext.class);
		if (null == ctx) {
			_logger.error("Unable to geneate job from flow, unable to create DirectiveParseContext");
			throw new DataDirectorException("Unable to generate job from flow, unable to create DirectiveParseContext");
		}
		ctx.initialize(flow);
		Execution execFlow = ctx.getExecution();
		if (null == execFlow) {
			throw new DataDirectorException("Invalid flow specified.");
		}
		
		// iterate models
		List<Model> models = execFlow.getModels();
		// Models are handled in list order and their code is appended in that same order.
		for (Model model : models) {
			Object modelProducer = ctx.getProducer(model);
			if (null != modelProducer) {
				if (modelProducer instanceof BatchCodeGenTasklet) {
					BatchCodeGenTasklet tasklet = (BatchCodeGenTasklet) modelProducer;

					// initialize the model tasklet with the model to generate code
					_logger.trace("Initializing tasklet for model=" + model.getId());
					// The tasklet has to be initialized with the context and model before
					// generateCodeOnly is called.
					tasklet.initialize(ctx, model);
					
					// generate the code...
					codeAccumulator.append( tasklet.generateCodeOnly() );
					// A newline follows each chunk once the buffer holds any text; for example
					// chunks A and B give A, newline, B, newline, while an empty first chunk adds
					// nothing.
					if( codeAccumulator.length() > 0 ){
						codeAccumulator.append("\n");
					}
				}else{
					// Producers that cannot generate code, including plain tasklets, are logged
					// and skipped without stopping the loop.
					_logger.debug("model is not generation type given producer of specified object type: " + modelProducer.getClass().getName());
					if (modelProducer instanceof Tasklet){
						Tasklet tasklet = (Tasklet) modelProducer;
						
						// skip this unknown model tasklet
						_logger.trace("Skipping unknown model producer as tasklet: " + tasklet.getClass().getName());
					}
				}
			} else {
				// A model without any producer aborts the whole generation; the message names the
				// producer target when the model declares one, otherwise UNSPECIFIED.
				_logger.error("Unable to create a producer for the given model.");
				String name = "UNSPECIFIED";
				Producer p = model.getProducer();
				if (null != p ) name = p.getTarget();
				throw new DataDirectorException("Unable to create producer=" + name);
			}
		}
		if( codeAccumulator.length() > 0 ){
			returnValue = codeAccumulator.toString();
		}
		return returnValue;
	}
	
	@Override
	public String pingLicenseStatus() throws ServiceException {
		// A short SAS procedure that reports license information, run in a fresh session by
		// executeSASCode.
		String sasCode = "proc setinit;run;";
		SASExecutionResponse response = executeSASCode( sasCode );
		String responseCode = response.getResponseStatusCode();
		// Precedence of the result: FAILED for a non-OK status code; otherwise ERROR for error
		// lines or a non-empty error message, then WARNING for warning lines, else SUCCESS. For
		// example warning lines plus an error message give ERROR.
		String returnValue = SUCCESS;
		if ("OK".equals(responseCode)) {
			if (_logger.isTraceEnabled()) {
				_logger.trace("Set init result = " + responseCode);
				_logger.trace("Set init status text = " + response.getResponseStatusText());
				_logger.trace("Set init error message = " + response.getErrorMessage());
			}
			// Must run before the flag checks below, because this scan of the log is what sets
			// isErrorsInLog and isWarningsInLog.
			String executionLogString = response.getErrorAndWarningLogLines();
			if (response.isErrorsInLog()) {
				returnValue = ERROR;
			} else if (response.isWarningsInLog()) {
				returnValue = WARNING;
			}
			if( !Strings.isNullOrEmpty(executionLogString)){
				_logger.debug( executionLogString );
			}
			if( !Strings.isNullOrEmpty(response.getErrorMessage())){
				returnValue = ERROR;
				_logger.error( "Execution failed: "  + response.getErrorMessage() );
			}
		} else {
			_logger.error("Set init result = " + responseCode);
			_logger.error("Set init response status text = " + response.getResponseStatusText());
			_logger.error("Set init response error message = " + response.getErrorMessage());
			returnValue = FAILED;
		}
		_logger.info( "Set init: " + returnValue);
		return returnValue;
	}

	@Override
	public SASExecutionResponse executeSASCode(String code)
			throws ServiceException {
		SASExecutionResponse returnValue = null;
		// Each call gets its own workspace session, disposed in finally; an exception from the
		// execution service propagates after the session is disposed.
		IWorkspaceSession session = this.sessionFactory.createWorkspaceSession();
		try {
			SasOpenedCommunication execCommunicationDto = new SasOpenedCommunication();
			execCommunicationDto.setDialect("sas");
			execCommunicationDto.setName("WORKSPACE_DTO");
			execCommunicationDto.setConnectionType("workspace_server");
			execCommunicationDto.setConnection(session.getConnectionInterface());
			
			
			// Create a new QueryExecutionWrapperDto...
			QueryExecutionWrapperDto executionWrapperDto = new QueryExecutionWrapperDto();
			executionWrapperDto.setCommunicationDto(execCommunicationDto);
			executionWrapperDto.setQueryText(code);
			executionWrapperDto.setRetrieveResults(false);
			
			ExecutionStatus[] statusHolder = new ExecutionStatus[]{ null };
			GenericCQSSASCodeExecutionListener stethoscope = new GenericCQSSASCodeExecutionListener();
			ExecServiceResponseDto responseDto = this._codeExeService.executeCode(executionWrapperDto, stethoscope );
			// populateResponse always builds a new object, so a call that does not throw never
			// returns null.
			returnValue = populateResponse( responseDto, statusHolder[0] );
		} finally {
			if( null != session ){
				session.dispose();
				session = null;
			}
		}
		return returnValue;
	}

	/**
	 * Builds the execution response from the service response and the execution status.
	 * @param responseDto
	 * @param status
	 * @return
	 */
	private SASExecutionResponse populateResponse(
			ExecServiceResponseDto responseDto, ExecutionStatus status ) {
		// With a null service response the result keeps every default: no status code, no log and
		// success false.
		SASExecutionResponse returnValue = new SASExecutionResponse();
		if( null != responseDto ){
			
			returnValue.setErrorMessage(responseDto.getErrorMessage());
			returnValue.setLog(responseDto.getLog());
			String responseCode = responseDto.getResponseStatusCode();
			// Success is set only for the exact code "OK"; any other value, including null, leaves
			// it false.
			if ("OK".equals(responseCode)) {
				returnValue.setSuccess(true);
			}
			returnValue.setResponseStatusCode(responseCode);
			returnValue.setResponseStatusText(responseDto.getResponseStatusText());
			
			if( null != status ){
				// Stored so getErrorAndWarningLogLines can later scan the raw log lines.
				returnValue.setExecutionStatus( status );
				// format the log lines
				String sasLog = SASCcLtLineUtils.format(
						SASCcLtLineUtils.Formats.PLAINTEXT,
						"Log", true, 
						true,
						status.getLog());
				returnValue.setSASLog(sasLog);
				
				String sasLines = SASCcLtLineUtils.format(
						SASCcLtLineUtils.Formats.PLAINTEXT,
						"Output", true, 
						true,
						status.getList());
				// if there is anything, return it
				if(sasLines.length() > 0 ){
					// The output stays null rather than empty when the listing formats to nothing.
					returnValue.setSASOutput(sasLines);
				}
			} else { // no execution status, fall back to the response log
				// Without an execution status the plain service log serves as the SAS log, and no
				// output or scan data is available.
				returnValue.setSASLog( responseDto.getLog() );
			}
			
		} // responseDto check
		return returnValue;
	}
}
