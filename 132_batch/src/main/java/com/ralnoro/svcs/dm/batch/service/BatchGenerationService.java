/*
 * Provides SAS-side checks and code generation for the batch layer. pingEmbeddedProcess turns a
 * Hadoop server's SAS library into a libref descriptor and asks the discovery service whether the
 * embedded process is installed. pingLicenseStatus submits a small SAS program through
 * executeSASCode and grades the returned log. generateCode walks the models of a parsed flow and
 * joins the code from their generation tasklets. executeSASCode and pingEmbeddedProcess each open
 * a new workspace session from the injected factory, wrap its connection in the same communication
 * descriptor, and dispose of the session in a finally block.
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

import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.batch.core.step.tasklet.Tasklet;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.config.AutowireCapableBeanFactory;

@Publishable
public class BatchGenerationService implements IBatchGenerationService
{
	/**
	 * The logger is named after the runtime class, so a subclass logs under its own name.
	 */
	Logger _logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * Supplies both the libname text and the SAS library lookup that pingEmbeddedProcess uses.
	 */
	@Autowired
	private ISASLibraryFactoryService _libraryFactorySvc;

    /**
     * Delegates entirely to the library factory service and makes no checks on the library here.
     */
    public String generateLibname(SASLibrary library){
        return _libraryFactorySvc.generateLibname(library);
    }
    /**
     * Pings the embedded process to verify that there is a connection
     * between the middle-tier application server and the back-end
     * embedded process.
     *
     * @param server extended IHadoopServer which must also implement IServer
     * @return true if the embedded process is reported as installed
     * @throws ServiceException
     */
    public boolean pingEmbeddedProcess(IHadoopServer server)
        throws ServiceException
    {
        // Stays false on every unsuccessful path: no library, a status other than OK, or no list
        // entry that reports installation.
        boolean bEPEnabled = false;

        // Specify the logging level for Hadoop. Set the level to 'd'
        // for debug.
        Properties sasOptions = new Properties();
        sasOptions.put( "SASTRACE", "',,,d' SASTRACELOC=SASLOG NOSTSUFFIX;" );
        // Stored with an empty value, because Properties, being a Hashtable, cannot hold null
        // values.
        sasOptions.put( "fullstimer", "" );
        JobSettingsDto jobSettings = new JobSettingsDto.Builder()
            .sasOptions( sasOptions ).build();

        // Looks up the library for the server's own object type. A null result returns false
        // before any session is opened.
        SASLibrary library = _libraryFactorySvc.getSASLibrary(server.getObjectType(), server);
        if (null == library)
        {
            return bEPEnabled;
        }

        String inputTableLibref = library.getLibref();
        String inputLibEngine = library.getEngine();
        Properties inputLibrefOptions = new Properties();
        Map<String, String> libraryProperties = library.getProperties();
        // Copies every library property into a Properties object. Null values are stored as the
        // empty string, which avoids the exception a Hashtable throws on null.
        for(String key : libraryProperties.keySet())
        {
            String value = libraryProperties.get(key);
            if(!Strings.isNullOrEmpty(value))
            {
                inputLibrefOptions.put(key, value);
            }
            else // libname options can just be empty strings
            {
                inputLibrefOptions.put(key, "");
            }
        }

        HadoopLibrefDto inputTableLibraryDTO = null;
        inputTableLibraryDTO = new HadoopLibrefDto();
        inputTableLibraryDTO.setLibref( inputTableLibref );
        inputTableLibraryDTO.setEngine( inputLibEngine );
        inputTableLibraryDTO.setLibrefOptions( inputLibrefOptions );

        // The session is created before the try, so the finally block only ever sees a session
        // that exists. A failure to create one propagates unchanged.
        IWorkspaceSession session = sessionFactory.createWorkspaceSession();
        try
        {
            // The work unit gets no positional arguments. It carries only the job settings, the
            // libref descriptor and the DISCOVER_EP value.
            WorkUnitDto workUnitDto = new WorkUnitDto.Builder(new Object[0])
                .jobSettings( jobSettings )
                .hadoopLibref(inputTableLibraryDTO)
                .discoverEP("DISCOVER_EP")
                .build();

            // This is the same connection descriptor that executeSASCode builds, wrapping the
            // connection of the session opened above.
            SasOpenedCommunication execCommunicationDto = new SasOpenedCommunication();
            execCommunicationDto.setDialect("sas");
            execCommunicationDto.setName("WORKSPACE_DTO");
            execCommunicationDto.setConnectionType("workspace_server");
            execCommunicationDto.setConnection(session.getConnectionInterface());

            MetadataServiceResponseDto responseDto =
                _epDiscoveryService.getEPStatus(execCommunicationDto, workUnitDto);

            String responseCode = responseDto.getResponseStatusCode();

            // Only an OK status leads to inspecting the returned metadata. Any other code is
            // logged at error level and treated as not enabled.
            if("OK".equals(responseCode))
            {
                if (_logger.isTraceEnabled())
                {
                    _logger.trace("EP Discovery result = " + responseCode);
                    _logger.trace("EP Discovery response status text = " + responseDto.getResponseStatusText());
                    _logger.trace("EP Discovery response error message = " + responseDto.getErrorMessage());
                }

                List<? extends MetadataDto> epInstallLst = responseDto.getMetadataObjects();
                // Each entry overwrites the flag, so the result reflects the last entry. For
                // example, entries reporting 1 and then 0 give false, and an empty list leaves the
                // flag false. Each entry is cast to SasEPDto.
                for( MetadataDto metaDto : epInstallLst )
                {
                    if ( 1 == ((SasEPDto)metaDto).getEpInstalled() )
                    {
                        _logger.debug("EP is Enabled");
                        bEPEnabled = true;
                    }
                    else
                    {
                        bEPEnabled = false;
                    }
                }
            }
            else
            {
                _logger.error("EP Discovery result = " + responseCode);
                _logger.error("EP Discovery response status text = " + responseDto.getResponseStatusText());
                _logger.error("EP Discovery response error message = " + responseDto.getErrorMessage());

                bEPEnabled = false;
            }

            _logger.info( "EP Ping: " + bEPEnabled );

        }
        finally
        {
            // Disposing in finally releases the workspace session even when the discovery call
            // throws.
            if (null != session)
            {
                session.dispose();
                session = null;
            }

        }
        return bEPEnabled;
    }

     /**
	 * Generates code for a valid flow object
	 *
	 * @param flow the flow to generate code for
	 * @return the generated code, or ERROR if no code was generated
	 * @throws AbstractDataDirectorException
	 */
	public String generateCode(Flow flow) throws AbstractDataDirectorException
	{
        // Returned unchanged when nothing was accumulated, for example when the execution has no
        // models or none of its producers is a generation tasklet.
        String returnValue = "ERROR";
        StringBuffer codeAccumulator = new StringBuffer();
        if (null == flow)
        {
            throw new DataDirectorException("Invalid flow specified. NULL not allowed.");
        }

        // Created through the bean factory rather than with new, so the context receives its
        // injected dependencies.
        DirectiveParseContext ctx = _beanFactory.createBean(DirectiveParseContext.class);
        if (null == ctx)
        {
            _logger.error("Unable to geneate job from flow, unable to create DirectiveParseContext");
            throw new DataDirectorException("Unable to generate job from flow, unable to create DirectiveParseContext");
        }

        // Initialization with the flow comes before any query on the context. A null execution
        // afterwards is reported as an invalid flow.
        ctx.initialize(flow);

        Execution execFlow = ctx.getExecution();
        if (null == execFlow)
        {
            throw new DataDirectorException("Invalid flow specified.");
        }

        List<Model> models = execFlow.getModels();
        // Models are handled in list order, so the generated code keeps that order.
        for(Model model : models)
        {
            Object modelProducer = ctx.getProducer(model);
            if(null != modelProducer)
            {
                // Only generation tasklets contribute code. Other producers, including plain
                // Spring Batch tasklets, are logged and skipped without failing the generation.
                if(modelProducer instanceof BatchCodeGenTasklet)
                {
                    BatchCodeGenTasklet tasklet = (BatchCodeGenTasklet) modelProducer;
                    _logger.trace("Initializing tasklet for model=" + model.getId());
                    // Each tasklet is initialized with the shared context and its own model before
                    // it generates code.
                    tasklet.initialize(ctx, model);
                    codeAccumulator.append(tasklet.generateCodeOnly());
                    // The newline is added once anything has been accumulated. Tasklets returning
                    // a and then b give a, newline, b, newline, while a first tasklet that returns
                    // an empty string adds nothing.
                    if (codeAccumulator.length() > 0)
                    {
                        codeAccumulator.append("\n");
                    }
                }
                else
                {
                    _logger.debug("model is not generation type given producer of specified object type: " + modelProducer.getClass().getName());
                    if(modelProducer instanceof Tasklet)
                    {
                        Tasklet tasklet = ((Tasklet) modelProducer);
                        _logger.trace("Skipping unknown model producer as tasklet: " + tasklet.getClass().getName());
                    }

                }
            }
            else
            {
                // A model without a producer aborts the whole generation. The message names the
                // producer target, or UNSPECIFIED when the model has no producer descriptor.
                _logger.error("Unable to create a producer for the given model.");
                String name = "UNSPECIFIED";
                Producer p = model.getProducer();
                if (null != p)
                {
                    name = p.getTarget();
                }

                throw new DataDirectorException("Unable to create producer=" + name);
            }
        }

        if (codeAccumulator.length() > 0)
        {
            returnValue = codeAccumulator.toString();
        }

		return returnValue;
	}


    /**
     * These values are used for responses to the pingLicenseStatus() method.
     */
    public static final String SUCCESS = "SUCCESS";
    public static final String WARNING = "WARNING";
    public static final String FAILED = "FAILED";
    /**
     * The same string that generateCode returns when it produces no code.
     */
    public static final String ERROR = "ERROR";

	/**
	 * Pings the server to verify that a SAS session can be instantiated
	 * without errors.
	 *
	 * @return SUCCESS, WARNING, ERROR or FAILED
     * @throws ServiceException if there is a problem interfacing with the workspace
     *         service to ping the license status
     */
    public String pingLicenseStatus( ) throws ServiceException
    {
        // Stays SUCCESS only when the status is OK, the log has neither errors nor warnings, and
        // no error message is reported.
        String returnValue = SUCCESS; // Initialize to success

        // The program's output is not examined. Only the status code, the log flags and the error
        // message of its run are graded.
        String sasCode = "proc setinit;run;";

        SASExecutionResponse response = executeSASCode(sasCode);
        String responseCode = response.getResponseStatusCode();

        if("OK".equals(responseCode))
        {
            if (_logger.isTraceEnabled())
            {
                _logger.trace("Set init result = " + responseCode);
                _logger.trace("Set init status text = " + response.getResponseStatusText());
                _logger.trace("Set init error message = " + response.getErrorMessage());
            }

            String executionLogString = response.getErrorAndWarningLogLines();
            // Errors in the log outrank warnings, so a log with both gives ERROR.
            if (response.isErrorsInLog())
            {
                returnValue = ERROR;
            }
            else if (response.isWarningsInLog())
            {
                returnValue = WARNING;
            }

            if (!Strings.isNullOrEmpty( executionLogString))
            {
                _logger.debug(executionLogString);
            }

            // Checked last, so a reported error message turns any earlier result, including
            // WARNING, into ERROR.
            if (!Strings.isNullOrEmpty(response.getErrorMessage()))
            {
                returnValue = ERROR;
                _logger.error("Execution failed: " + response.getErrorMessage());
            }
        }
        else
        {
            // A status other than OK yields FAILED without the log being looked at.
            _logger.error("Set init result = " + responseCode);
            _logger.error("Set init response status text = " + response.getResponseStatusText());
            _logger.error("Set init response error message = " + response.getErrorMessage());
            returnValue = FAILED;
        }

		_logger.info("Set init: " + returnValue);
		return returnValue;
	}

    /**
     * Executes the given script. The results are captured in the SASExecutionResponse
     *
     * @return SASExecutionResponse
     * @throws ServiceException if there is a problem interfacing with the workspace
     *         service to execute the script.
     */
    public SASExecutionResponse executeSASCode(String sasCode) throws ServiceException
    {
        SASExecutionResponse returnValue = null;

        // Each call opens its own session and disposes of it before returning, so no session
        // carries over between calls.
        IWorkspaceSession session = sessionFactory.createWorkspaceSession();
        try
        {
            SasOpenedCommunication execCommunicationDto = new SasOpenedCommunication();
            execCommunicationDto.setDialect("sas");
            execCommunicationDto.setName("WORKSPACE_DTO");
            execCommunicationDto.setConnectionType("workspace_server");
            execCommunicationDto.setConnection(session.getConnectionInterface());

            QueryExecutionWrapperDto executionWrapperDto = new QueryExecutionWrapperDto();
            executionWrapperDto.setCommunicationDto(execCommunicationDto);
            executionWrapperDto.setQueryText(sasCode);
            // Result sets are not requested from the execution service for this run.
            executionWrapperDto.setRetrieveResults(false);

            ExecutionStatus[] statusHolder = {null};
            GenericCQSSASCodeExecutionListener stethoscope = new GenericCQSSASCodeExecutionListener();

            ExecServiceResponseDto responseDto =
                    _codeExeService.executeCode(executionWrapperDto,
                            stethoscope);

            // populateResponse converts the service response into the SASExecutionResponse that
            // callers such as pingLicenseStatus grade.
            returnValue = populateResponse(responseDto, statusHolder[0]);
        }
        finally
        {
            if (null != session)
            {
                session.dispose();
                session = null;
            }
        }
        return returnValue;
    }


    /**
     * Copies a service response into a SASExecutionResponse. A null service response yields a new,
     * unfilled object rather than null. Success is set only for an OK status code.
     */
    private SASExecutionResponse populateResponse(ExecServiceResponseDto responseDto, ExecutionStatus status)
    {
        SASExecutionResponse returnValue = new SASExecutionResponse();
        if (null != responseDto)
        {
            returnValue.setErrorMessage(responseDto.getErrorMessage());
            returnValue.setLog(responseDto.getLog());
            String responseCode = responseDto.getResponseStatusCode();
            if("OK".equals(responseCode))
            {
                returnValue.setSuccess(true);
            }

            returnValue.setResponseStatusCode(responseCode);
            returnValue.setResponseStatusText(responseDto.getResponseStatusText());
            // With an execution status, the log and output are formatted as plain text from its
            // lines. Without one, the service's raw log is used as the SAS log.
            if (null != status)
            {
                returnValue.setExecutionStatus(status);
                // log
                String sasLog = SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT, "Log", true, true, status.getLog());
                returnValue.setSASLog(sasLog);
                // output
                String sasLines = SASCcLtLineUtils.format(SASCcLtLineUtils.Formats.PLAINTEXT, "Output", true, true, status.getList());
                // Output is set only when the formatted text is not empty, so an empty listing
                // leaves the field unset.
                if (sasLines.length() > 0)
                {
                    returnValue.setSASOutput(sasLines);
                }
            }
            else
            {
                returnValue.setSASLog(responseDto.getLog());
            }

        }

        return returnValue;
    }


    @Resource(name="cqsCodeGenerationService")
    protected CodeGenerationService _codeGenService = null;

    /**
     * Answers the embedded process status query made in pingEmbeddedProcess.
     */
    @Resource(name="cqsEPDiscoveryService")
    protected DiscoverEPService _epDiscoveryService;

    /**
     * Runs the SAS code submitted through executeSASCode.
     */
    @Resource(name="cqsExecutionService")
    private ExecutionServiceInterface _codeExeService = null;

    @Resource(name="batchExecutionService")
    private IBatchExecutionService _batchExecutionService = null;


    @Autowired
    IDirectiveFactory _flowModelFactory;

    /**
     * Used by generateCode to create a DirectiveParseContext with its dependencies injected.
     */
    @Autowired
    AutowireCapableBeanFactory _beanFactory;

    /**
     * Shared by pingEmbeddedProcess and executeSASCode, each of which takes a new session from it
     * per call.
     */
    @Autowired
    private ISASWorkspaceSessionFactory sessionFactory;

}
