package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.dm.datadirector.spi.directive.export.IDirectiveExportHelper;
import com.ralnoro.dm.datadirector.spi.directive.imprt.IDirectiveImportHelper;
import com.ralnoro.dm.datadirector.spi.directive.imprt.IDirectiveImportPostProcessor;
import com.ralnoro.dm.datadirector.spi.model.ui.EmbeddedProcessPingResponse;
import com.ralnoro.dm.datadirector.spi.model.ui.ExecutionEnvironment;
import com.ralnoro.dm.datadirector.spi.model.ui.ExecutionResponse;
import com.ralnoro.dm.datadirector.spi.model.ui.ExecutionResponseOutput;
import com.ralnoro.dm.datadirector.spi.model.ui.ExecutionResponseOutputType;
import com.ralnoro.dm.datadirector.spi.model.ui.IDataSampleRequest;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirectoryInfo;
import com.ralnoro.dm.datadirector.spi.model.ui.IEmbeddedProcessPingResponse;
import com.ralnoro.dm.datadirector.spi.model.ui.IExecutionResponse;
import com.ralnoro.dm.datadirector.spi.model.ui.IExecutionResponseOutput;
import com.ralnoro.dm.datadirector.spi.model.ui.IFunctionMetadata;
import com.ralnoro.dm.datadirector.spi.model.ui.IStep;
import com.ralnoro.dm.datadirector.spi.service.IDataDirectorExecutionService;
import com.ralnoro.dm.datadirector.spi.service.IDataDirectorService;
import com.ralnoro.dm.datadirector.spi.service.IDataSampleService;
import com.ralnoro.dm.datadirector.spi.service.IDatasourceService;
import com.ralnoro.dm.datadirector.spi.service.IDirectiveLineageService;
import com.ralnoro.dm.datadirector.spi.service.IDirectoryManagementService;
import com.ralnoro.dm.datadirector.spi.service.IFunctionMetadataService;
import com.ralnoro.dm.datadirector.spi.service.IStreamService;
import com.ralnoro.dm.datadirector.spi.util.CSVStreamProcessor;
import com.ralnoro.dm.datadirector.spi.util.DirectiveUtil;
import com.ralnoro.dm.datadirector.spi.util.IServerUtils;
import com.ralnoro.dm.datadirector.spi.util.StreamProcessor;
import com.ralnoro.dm.datadirector.web.utils.SessionScopedPropertiesManager;
import com.ralnoro.dm.services.datadirector.rest.decorators.ResponseDecorator;
import com.ralnoro.services.ServiceException;
import com.ralnoro.svcs.dm.batch.AbstractDataDirectorException;
import com.ralnoro.svcs.dm.batch.BatchOutput;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.IBatchGenerationService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Operand;
import com.ralnoro.svcs.dm.dataflow.model.client.Predicate;
import com.ralnoro.svcs.dm.dataflow.model.client.Property;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.ChainedDirectiveRef;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedChainedDirectiveInfo;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.DBMSDataServiceException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.exceptions.NotFoundException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Catalog;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ColumnMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFile;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IHadoopServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IServer;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ObjectTypeInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASLibrary;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Schema;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.Table;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.TableMeta;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.WSContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.DataServiceInterface;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IObjectFactoryManager;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASFolderService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASLibraryFactoryService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IServerDataService;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.IWSFolderService;
import com.ralnoro.svcs.dm.sasworkspace.spi.model.ISASWorkspaceServer;
import com.ralnoro.svcs.dm.services.profilejob.spi.IProfileJobService;
import com.ralnoro.svcs.dm.services.profilejob.spi.model.IProfileColumnData;
import com.ralnoro.svcs.dm.shared.config.ApplicationConstants;
import com.ralnoro.svcs.dm.shared.merge.ProfileMatch;
import com.ralnoro.svcs.dm.shared.scoring.model.IScoringModel;
import com.ralnoro.svcs.dm.shared.spi.IApplicationConfigurationService;
import com.ralnoro.svcs.dm.shared.spi.IColumnMatchingService;
import com.ralnoro.svcs.dm.shared.spi.IHadoopFileService;
import com.ralnoro.svcs.dm.shared.spi.IScoringService;
import com.ralnoro.svcs.dm.shared.spi.ITypeGuessingService;
import com.ralnoro.svcs.federation.rest.model.ResultItemData;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.xml.bind.JAXBException;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.batch.core.JobParameter;
import org.springframework.batch.core.JobParameters;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

import sas.svcs.dm.datadirector.lineage.schema.RelationshipModels;

/**
 * This class offers services consumable as a REST service and will hold
 * endpoints that are only consumable by the Data Director UI.
 * 
 */

@Controller
@RequestMapping("/DataLoader")
public class DataDirectorUIRestController extends UIRestControllerBase {
    @Log
    private Logger logger;

    @Autowired
    private IDataDirectorService _dataDirectorService;

    @Autowired
    private IDataDirectorExecutionService _dataDirectorExecutionService;

    @Autowired
    private DataServiceInterface dataService;

    @Autowired
    private IDirectiveLineageService _directiveLineageService;

    @Autowired
    private IServerDataService _serverDataService;

    @Autowired
    private IBatchExecutionService _batchExecutionService;

    @Autowired
    private IBatchGenerationService _batchGenerationService;

    @Autowired
    private IProfileJobService _profileJobService;

    @Autowired
    private IObjectFactoryManager objectFactoryManager;

    @Autowired
    private IDirectoryManagementService _directoryManagementService;

    @Autowired
    private DirectivePersistenceService _directivePersistenceService;

    @Autowired
    protected IDirectiveFactory _flowFactory;

    @Autowired
    protected IDataSampleService _dataSampleService;

    @Autowired
    protected IFunctionMetadataService _functionMetadataService;

    @Autowired
    protected SessionScopedPropertiesManager _sessionScopedProperties;

    @Autowired
    private IdentityInformationService identityService;

    @Autowired
    @Qualifier("dmPropBackPreferencesService")
    private SASPreferences preferencesService;

    @Autowired
    private IScoringService _scoringService;

    @Autowired
    private ITypeGuessingService _typeGuessingService;

    @Autowired
    private IColumnMatchingService _columnMatchingService;

    @Autowired
    private ISASLibraryFactoryService sasLibraryFactoryService;

    @Autowired
    protected IWSFolderService<WSContentFileInfo> _wsFolderService;

    @Autowired
    private IApplicationConfigurationService _appCfgSvc;

    @Autowired
    private IHadoopFileService _hadoopFS;

    @Autowired
    private IStreamService fileStreamer;

    @Autowired
    protected ISASFolderService<SASContentFileInfo> _sasFolderService;

    @Resource(name = "sasDmDirectiveUtil")
    private DirectiveUtil _directiveUtil;

    @Resource(name = "dmDatasourceService")
    private IDatasourceService _datasourceService;

    @Resource(name = "dmServerUtils")
    private IServerUtils serverUtils;

    @Resource(name = "dmDirectiveExportHelper")
    private IDirectiveExportHelper exportHelper;

    @Resource(name = "dmDirectiveImportHelper")
    private IDirectiveImportHelper importHelper;

    @Resource(name = "runtimeEnvironmentNLSKeyMap")
    private java.util.Map<String, String> runtimeEnvironments;

    @Autowired
    private ResponseDecorator decorator;

    private static final String DEFAULT_FILE_PREFIX = "directive";

    private static final String EXECUTION_LOG_URL_FORMAT = "/executions/%d/log";
    private static final String EXECUTION_CODE_URL_FORMAT = "/executions/%d/code";
    private static final String EXECUTION_OUTPUT_URL_FORMAT = "tableviewer?resource=path=%s";

    private static final String EXECUTION_PROFILE_BASE_OUTPUT_URL = "/SASWebProfile/";
    private static final String EXECUTION_PROFILE_JOB_OUTPUT_URL_FORMAT = EXECUTION_PROFILE_BASE_OUTPUT_URL + "profile.jsp?jobid=%s";

    private static final String HADOOPSERVERID_TOKEN = "%%HADOOPSERVERID%%";
    private static final String PREASSIGNED_LIBNAME = "PREASSIGNED_LIBNAME";

    private static final String DIRECTIVES_LIST_KEY = "chainedDirectives";
    private static final String SUMMARY_INFO_KEY = "summaryInfo";

    @Resource(name = "dmJacksonObjectMapper")
    private ObjectMapper _jsonObjectMapper;

    @RequestMapping(value = "/directives", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<?> getDirectives() {
        List<IDirective> directives = _dataDirectorService.findDirectives();
        for (IDirective d : directives) {
            if (d.getModelVersion() == 0.0)
                d.setModelVersion(2.1);
        }
        return new ResponseEntity<Object>(directives, HttpStatus.OK);
    }

    @RequestMapping(value = "/data/hadoop/paths", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody ResponseEntity<List<Schema>> getSchemas(
            @RequestParam(value = "skipSchemaDescription", required = false) boolean skipSchemaDescription) {

        logger.debug("enter request for servers");
        List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
        logger.debug("exit request for servers");

        List<Schema> hdTables = new ArrayList<Schema>();
        if (servers != null) {

            boolean skip = false;
            if (skipSchemaDescription) {
                skip = skipSchemaDescription;
            }

            logger.debug("enter request for schemas");
            for (IHadoopServer server : servers) {
                hdTables.addAll((Collection<? extends Schema>) dataService.getSchemas(server, null, skip));
            }
        }
        return new ResponseEntity<>(hdTables, HttpStatus.OK);
    }

    @RequestMapping(value = "/data/hadoop/tables", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody ResponseEntity<?> getHadoopDataTables(@RequestBody Schema path)
            throws InternalServerErrorException, NotFoundException {

        List<Table> hdTables = null;
        try {
			 /* If Newly added preference isn't set, don't even bother getting
			  * extended metadata on the tables
			  */
            boolean getExtendedTableMetadata=true;
            String newDaysPrefValue = preferencesService.getPreference(
                    "MARKNEW_DAYS", null);
            if (StringUtils.isEmpty(newDaysPrefValue)) {
                getExtendedTableMetadata = false;
            }
            hdTables = dataService.getTableDefinitions(null, path, getExtendedTableMetadata);
        } catch (InternalServerErrorException e) {
            return createErrorResponse(e, HttpStatus.INTERNAL_SERVER_ERROR,
                    1,
                    "errMsgFailedToRetrieveTables", "An error occured while querying for tables.");
        } catch (Exception e) {
            // wrap any other exception in the same error response
            return createErrorResponse(e, HttpStatus.INTERNAL_SERVER_ERROR,
                    1,
                    "errMsgFailedToRetrieveTables", "An error occured while querying for tables.");
        }
        if(hdTables != null) {
            // filter out unsupported types from the UI
            Iterator<Table> iterator = hdTables.iterator();
            while(iterator.hasNext()) {
                Table table = iterator.next();
                if(table != null && !isTypeOKForUI(table.getType())) {
                    iterator.remove();
                }
            }
        }
        return new ResponseEntity<>(hdTables, HttpStatus.OK);
    }

    @RequestMapping(value = "/data/hadoop/metadata", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<TableMeta> getHadoopTableMetadata(@RequestBody Table table) throws InternalServerErrorException,
            NotFoundException {

        return new ResponseEntity<>(dataService.getTableMetadata(table), HttpStatus.OK);
    }

    @RequestMapping(value = "/data/hadoop/metadatas", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public @ResponseBody ResponseEntity<List<TableMeta>> getHadoopTableMetadata(@RequestBody List<Table> tables) throws InternalServerErrorException,
            NotFoundException {

        List<TableMeta> res = new ArrayList<TableMeta>();
        for (Table table : tables) {
            res.add(dataService.getTableMetadata(table));
        }
        return new ResponseEntity<>(res, HttpStatus.OK);
    }

    @RequestMapping(value = "/data/schema/schemas", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<List<IResourcePath>> getSchemaResources() throws InternalServerErrorException, NotFoundException {
        boolean skipSchemaDescription = false;
        List<Schema> schemas = getSchemas(skipSchemaDescription).getBody();

        if(null == schemas) {
            throw new NotFoundException();
        }

        List<IResourcePath> paths = new ArrayList<IResourcePath>();
        for(Schema s: schemas) {
            IResourcePath path = objectFactoryManager.getResourcePath(s.getObjectType(), s);
            if(null != path) {
                paths.add(path);
            }
        }

        return new ResponseEntity<>(paths, HttpStatus.OK);
    }

    @RequestMapping(value = "/data/table", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<List<IResourcePath>> getTableResources(@RequestParam(value = "path", required = true) String schemaPath)
            throws InternalServerErrorException, NotFoundException {

        IResourcePath path = ResourcePath.parse(schemaPath);

        if(null == path) {
            throw new NotFoundException();
        }

        ObjectTypeInterface parent = objectFactoryManager.getObject(path, ObjectTypeInterface.class);

        if(null == parent) {
            throw new NotFoundException();
        }

        Catalog c = objectFactoryManager.getObjectByParent(schemaPath, "Catalog", Catalog.class);
        Schema s = objectFactoryManager.getObjectByParent(schemaPath, "Schema", Schema.class);

        List<IResourcePath> paths = new ArrayList<IResourcePath>();
        for(Table table: dataService.getTableDefinitions(c, s)) {
            IResourcePath tablePath = objectFactoryManager.getResourcePath(table.getObjectType(), table);
            if(null != tablePath) {
                paths.add(tablePath);
            }
        }

        return new ResponseEntity<>(paths, HttpStatus.OK);
    }

    @RequestMapping(value = "/data/table", method = RequestMethod.DELETE, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> deleteTable(@RequestBody Table t)
            throws InternalServerErrorException, DBMSDataServiceException {

        dataService.dropTable(t);

        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/info/builddate", method = RequestMethod.GET)
    public ResponseEntity<Date> queryBuildDate(HttpSession session) {

        ServletContext servletContext = session.getServletContext();

        Date buildDate = new Date(0);
        try {
            buildDate = getBuildDateFromManifest(servletContext);
        } catch (IOException e) {
            // If we cannot get the build date from the manifest, log/ignore
            // the problem
            // and return the default value of Date(0)
            _logger.debug("Error while reading build date from manifest; returning Date(0)", e);
        } catch (RuntimeException re) {
            _logger.debug("Error getting date from manifest; returning Date(0)", re);
        }

        return new ResponseEntity<Date>(buildDate, HttpStatus.OK);
    }

    @RequestMapping(value = "/application/{applicationName}", method = RequestMethod.GET)
    public void launchApplication(@PathVariable String applicationName, HttpServletResponse response) {
        String url = getApplicationURLString(applicationName);
        response.setStatus(HttpServletResponse.SC_FOUND);
        response.setHeader("Location", url);
    }

    @RequestMapping(value = "/url/{applicationName}", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody ResponseEntity<String> getApplicationURL(@PathVariable String applicationName) {
        String url = getApplicationURLString(applicationName);
        return new ResponseEntity<String>(url, HttpStatus.OK);
    }

    @RequestMapping(value = "/application/username", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody ResponseEntity<String> getApplicationUsername() {

        String username = SecurityContextHolder.getContext().getAuthentication().getName();
        return new ResponseEntity<String>(username, HttpStatus.OK);
    }

    @RequestMapping(value = "/transforms", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<?> getTransforms(@RequestBody String currentDirectiveId) {
        List<IStep> transformSteps = _dataDirectorService.getTransformations(currentDirectiveId);
        return new ResponseEntity<Object>(transformSteps, HttpStatus.OK);
    }

    @RequestMapping(value = "/step", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> doStep(@RequestBody List<IStep> step) {
        System.out.println(step.toString());
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/executions", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<List<IExecutionResponse>> queryExecutionStatuses(
            @RequestParam(value = "startTime", required = false) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) Date startTime,
            @RequestParam(value = "endTime", required = false) @DateTimeFormat(iso = DateTimeFormat.ISO.DATE_TIME) Date endTime,
            @RequestParam(value = "userId", required = false) String userId) throws BatchServiceException {
        long currentTime = System.currentTimeMillis();
        List<JobStatusResponse> jobStatusResponses = _batchExecutionService.getJobStatusResponses(startTime, endTime,
                userId);
        List<IExecutionResponse> responses = new ArrayList<IExecutionResponse>(jobStatusResponses.size());

        for (JobStatusResponse response : jobStatusResponses) {
            IExecutionResponse executionResponse = _buildExecutionResponse(response);
            responses.add(executionResponse);
        }

        long totalMS = System.currentTimeMillis() - currentTime;

        _logger.debug("Total execution time: {}", totalMS);
        ResponseEntity<List<IExecutionResponse>> executionResponseEntity = new ResponseEntity<List<IExecutionResponse>>(
                decorator.decorateCollection(responses), HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/executions", method = RequestMethod.DELETE, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> deleteExecutionStatuses(
            @RequestParam(value = "executionIds", required = false) List<Long> executionIds)
            throws BatchServiceException {
        if (executionIds == null) {
            _batchExecutionService.removeJobExecutions();
        } else {
            _batchExecutionService.removeJobExecutions(executionIds);
        }

        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/executions/{jobExecId}", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<IExecutionResponse> queryExecutionStatus(@PathVariable long jobExecId) throws BatchServiceException {
        JobStatusResponse response = _batchExecutionService.getJobStatusResponseByExecutionId(jobExecId);

        IExecutionResponse executionResponse = _buildExecutionResponse(response);
        ResponseEntity<IExecutionResponse> executionResponseEntity = new ResponseEntity<IExecutionResponse>(
                decorator.decorate(executionResponse), HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/executions/{jobExecId}/log", method = RequestMethod.GET, produces = "text/plain; charset=utf-8")
    public
    @ResponseBody
    ResponseEntity<?> getExecutionLogAsString(@PathVariable long jobExecId,
                                              @RequestParam(value = "omitExitMessages", required = false) boolean omitExitMessages)
            throws BatchServiceException {

        StringBuffer returnValue = new StringBuffer();
        String directiveName = "";
        JobExecution jobExec = _batchExecutionService.getJobExecutionById(jobExecId);

        if (null != jobExec) {
            Map<String, String> logMapping = _batchExecutionService.getJobLogs(jobExec);
            _logger.debug("Querying execution log: {}", logMapping.toString());

            for (String key : logMapping.keySet()) {
                if (returnValue.length() > 0) {
                    returnValue.append("\n");
                }

                returnValue.append(logMapping.get(key));
            }

            if(!omitExitMessages) {
                // Add the error messages specifically created while
                // running
                List<String> failureMsgs = _batchExecutionService.getFailureExitDescriptions(jobExec);
                for (String msg : failureMsgs) {
                    returnValue.append("\n");
                    returnValue.append(msg);
                }
            }
            directiveName = jobExec.getJobParameters().getString("DIRECTIVE_NAME",
                    DEFAULT_FILE_PREFIX);
            directiveName = directiveName.replaceAll("[^\\x20-\\x7E]", "");
        }

        HttpHeaders headers = new HttpHeaders();
        headers.add("Content-Disposition", "attachment; filename=\"" + directiveName + "_" + String.valueOf(jobExecId)
                + ".log\"");

        ResponseEntity<String> logResponseEntity = new ResponseEntity<String>(returnValue.toString(), headers,
                HttpStatus.OK);
        return logResponseEntity;
    }

    @RequestMapping(value = "/executions/{jobExecId}/code", method = RequestMethod.GET, produces = "text/plain; charset=utf-8")
    public
    @ResponseBody
    ResponseEntity<?> getExecutionCodeAsString(@PathVariable long jobExecId) throws BatchServiceException {

        Map<String, String> codeMapping = _batchExecutionService.getJobOutputsByExecutionId(jobExecId);
        _logger.debug("Querying execution log: {}", codeMapping.toString());
        String directiveName = "";

        StringBuffer returnValue = new StringBuffer();
        for (String key : codeMapping.keySet()) {
            if (returnValue.length() > 0) {
                returnValue.append("\n");
            }

            returnValue.append(codeMapping.get(key));
        }

        JobExecution jobExec = _batchExecutionService.getJobExecutionById(jobExecId);
        if (null != jobExec) {
            directiveName = jobExec.getJobParameters().getString("DIRECTIVE_NAME",
                    DEFAULT_FILE_PREFIX);
        } else {
            directiveName = DEFAULT_FILE_PREFIX;
        }
        directiveName = directiveName.replaceAll("[^\\x20-\\x7E]", "");

        HttpHeaders headers = new HttpHeaders();
        headers.add("Content-Disposition", "attachment; filename=\"" + directiveName + "_" + String.valueOf(jobExecId)
                + ".txt\"");

        ResponseEntity<String> logResponseEntity = new ResponseEntity<String>(returnValue.toString(), headers,
                HttpStatus.OK);
        return logResponseEntity;
    }

    @RequestMapping(value = "/executions/{jobExecId}/directive", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<?> getDirectiveContentsForExecution(@PathVariable long jobExecId) throws BatchServiceException {
        String retval = "";

        JobStatusResponse response = _batchExecutionService.getJobStatusResponseByExecutionId(jobExecId);

        JobParameters params = response.getJobParameters();
        retval = params.getString("DIRECTIVE_UI_MODEL", "");

        ResponseEntity<String> executionResponseEntity = new ResponseEntity<String>(retval, HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/executions/{jobExecId}/start", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<IExecutionResponse> startExecution(@PathVariable long jobExecId) throws BatchServiceException {
        JobExecution jobExec = _batchExecutionService.executeJob(jobExecId);
        JobStatusResponse response = _batchExecutionService.getJobStatusResponse(jobExec);

        IExecutionResponse executionResponse = _buildExecutionResponse(response);
        ResponseEntity<IExecutionResponse> executionResponseEntity = new ResponseEntity<IExecutionResponse>(
                decorator.decorate(executionResponse), HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/executions/{jobExecId}/stop", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<?> stopExecution(@PathVariable long jobExecId) throws BatchServiceException {
        _batchExecutionService.stopJobExecution(jobExecId);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/execute", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<IExecutionResponse> executeProcess(@RequestBody IDirective directive) throws BatchServiceException {
        return executeProcessImpl(directive);
    }

    @RequestMapping(value = "/directives/persisted/{directiveId}/lineage", method = RequestMethod.GET, produces = "application/xml")
    public
    @ResponseBody
    ResponseEntity<RelationshipModels> generateLineage(@PathVariable String directiveId) throws BatchServiceException, JsonParseException, JsonMappingException, UnsupportedEncodingException, IOException {
        try {
            PersistedDirective persistedDirective = _directivePersistenceService.getDirective(directiveId);
            if (persistedDirective == null) {
                return new ResponseEntity<RelationshipModels>(HttpStatus.NOT_FOUND);
            }

            IDirective deserializedDirective = _jsonObjectMapper.readValue(persistedDirective.getDirectiveContent()
                    .getBytes("UTF-8"), IDirective.class);

            IDirective toConvert = deserializedDirective;
            java.util.Map<String, String> directiveProperties = toConvert.getProperties();
            if (directiveProperties == null) {
                directiveProperties = new HashMap<String, String>();
                toConvert.setProperties(directiveProperties);
            }
            com.ralnoro.svcs.dm.dataflow.model.client.Flow flow = _dataDirectorExecutionService
                    .convertClientDirectiveModel(deserializedDirective);

            RelationshipModels models = _directiveLineageService.ConvertFlowToRelationshipModel(flow);

            return new ResponseEntity<RelationshipModels>(models, HttpStatus.OK);
        } catch (Exception e) {
            _logger.error("executePersistedDirective: failed to deserialize directive", e);
            throw new RuntimeException(e);
        }
    }

    private ResponseEntity<IExecutionResponse> executeProcessImpl(IDirective directive) throws BatchServiceException {

        IDirective toConvert = directive;
        java.util.Map<String, String> directiveProperties = toConvert.getProperties();
        if (directiveProperties == null) {
            directiveProperties = new HashMap<String, String>();
            toConvert.setProperties(directiveProperties);
        }
        updateEnvironmentInfo(directive);
        String serializedDirective = serializeDirective(directive);
        com.ralnoro.svcs.dm.dataflow.model.client.Flow flow = _dataDirectorExecutionService
                .convertClientDirectiveModel(directive);

        _logger.debug("Post-conversion directive flow model: {}", toXML(flow));
        _flowFactory.addProperty(flow.getProperties(), "DIRECTIVE_UI_MODEL", serializedDirective);
        JobStatusResponse response = _dataDirectorExecutionService.executeFlow(flow, true);

        IExecutionResponse executionResponse = _buildExecutionResponse(response);
        ResponseEntity<IExecutionResponse> executionResponseEntity = new ResponseEntity<IExecutionResponse>(
                decorator.decorate(executionResponse), HttpStatus.OK);
        return executionResponseEntity;
    }

    private void updateEnvironmentInfo(IDirective directive) {
        // Set the runtime environment
        String preferredExecutionEnvironmentPreference = preferencesService
                .getPreference("DL_PREFERRED_RUNTIME_ENVIRONMENT", null);
        _directiveUtil.setPreferredExecutionEnvironment(directive, preferredExecutionEnvironmentPreference);

        // Look for preferred SQL environment
        String preferredSQLEnvironmentPreference = preferencesService.getPreference("DL_PREFERRED_SQL_ENVIRONMENT", null);
        _directiveUtil.setPreferredSQLEnvironment(directive, preferredSQLEnvironmentPreference);
    }

    private String serializeDirective(IDirective directive) {
        String serializedDirective = "";
        try {
            serializedDirective = _jsonObjectMapper.writeValueAsString(directive);
        } catch (Exception e) {
            _logger.error("executeProcess: Could not serialized directive", e);
        }
        return serializedDirective;
    }

    @RequestMapping(value = "/sample", method = RequestMethod.POST, produces = "application/json")
    public @ResponseBody ResponseEntity<ResultItemData> generateSampleForDirective(
            @RequestBody IDataSampleRequest sampleRequest, HttpServletRequest request) throws BatchServiceException {

        // Obtain the directive from the request
        IDirective directive = sampleRequest.getDirective();

        // Obtain the input table that will be used for a sample input from the
        // request
        Table inputTable = sampleRequest.getInputTable();

        if (inputTable == null) {
            throw new IllegalArgumentException("Input table is not specified in the request");
        }

        // Add the serialized directive to the additional properties map
        java.util.Map<String, String> additionalPropertiesMap = new HashMap<String, String>();
        String serializedDirective = serializeDirective(directive);
        additionalPropertiesMap.put("DIRECTIVE_UI_MODEL", serializedDirective);

        ResultItemData sampleTableContents = _dataSampleService.generateSample(directive, inputTable,
                sampleRequest.getForceRefresh(), _sessionScopedProperties, additionalPropertiesMap);

        return new ResponseEntity<ResultItemData>(sampleTableContents, HttpStatus.OK);
    }

    /**
     * REST service which returns information relevant to a chained directive
     *
     * @param directiveId the ID of the directive for which this information should
     *                    be retrieved
     * @return the information for the specified chained directive
     */
    @RequestMapping(value = "/directives/chained/persisted/{directiveId}", method = RequestMethod.GET, produces = "application/json")
    public @ResponseBody ResponseEntity<?> getChainedDirectiveInfo(@PathVariable String directiveId) throws NotFoundException {
        return new ResponseEntity<Object>(decorator.decorate(getInfoForChainedDirective(directiveId)), HttpStatus.OK);
    }

    private PersistedChainedDirectiveInfo getInfoForChainedDirective(@PathVariable String directiveId) throws NotFoundException {
        PersistedDirective directive = _directivePersistenceService.getDirective(directiveId);
        if (directive == null) {
            throw new NotFoundException();
        }

        IDirective toConvert = null;
        PersistedChainedDirectiveInfo retval = new PersistedChainedDirectiveInfo(directive);
        try {
            toConvert = _jsonObjectMapper.readValue(directive.getDirectiveContent().getBytes("UTF-8"), IDirective.class);
            java.util.Map<String, String> directiveProperties = toConvert.getProperties();
            if (directiveProperties == null) {
                directiveProperties = new HashMap<String, String>();
                toConvert.setProperties(directiveProperties);
            }

            com.ralnoro.svcs.dm.dataflow.model.client.Flow flow = _dataDirectorExecutionService.convertClientDirectiveModel(
                    toConvert, false);
            List<Property> props = flow.getProperties();
            String[] infoList = null;
            for (Property prop : props) {
                if (prop.getName().equals("childDirectiveInfoList")) {
                    String listStr = prop.getValue();
                    if (StringUtils.isNotEmpty(listStr)) {
                        infoList = listStr.split("\u0001");
                    }
                } else if (prop.getName().equals("stopOnError")) {
                    String stopOnErrorStr = prop.getValue();
                    if (StringUtils.isNotEmpty(stopOnErrorStr) && stopOnErrorStr.equalsIgnoreCase("false")) {
                        retval.setStopOnError(false);
                    } else {
                        retval.setStopOnError(true);
                    }
                }
            }

            List<PersistedDirectiveInfo> chainedDirectives = new ArrayList<PersistedDirectiveInfo>();
            if (infoList != null) {
                ObjectMapper basicMapper = new ObjectMapper();
                for (String childObj : infoList) {
                    PersistedDirectiveInfo childDirective = basicMapper.readValue(childObj.getBytes("UTF-8"),
                            PersistedDirectiveInfo.class);
                    if (childDirective == null) {
                        logger.error("Chained directive has child directive that was not deserialized");
                    } else {
                        chainedDirectives.add(childDirective);
                    }
                }

                Set<PersistedDirectiveInfo> verifiedDirectives = _directivePersistenceService
                        .getDirectivesFromList(chainedDirectives, false);

                HashMap<String, PersistedDirectiveInfo> lookupMap = new HashMap<String, PersistedDirectiveInfo>(
                        verifiedDirectives.size());
                for (PersistedDirectiveInfo snapshot : verifiedDirectives) {
                    lookupMap.put(snapshot.getId(), snapshot);
                }

                for (PersistedDirectiveInfo child : chainedDirectives) {
                    PersistedDirectiveInfo upToDateInfo = lookupMap.get(child.getId());
                    if (upToDateInfo != null) {
                        retval.addDirective(upToDateInfo);
                    } else {
                        // Unverified children are added with only their ID
                        PersistedDirectiveInfo emptyVal = new PersistedDirectiveInfo();
                        emptyVal.setId(child.getId());
                        retval.addDirective(emptyVal);
                    }
                }
            }

            return retval;

        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @RequestMapping(value = "/generate/directives/persisted/{directiveId}", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<?> generateCodeForDirective(@PathVariable String directiveId) throws NotFoundException {
        PersistedDirective directive = _directivePersistenceService.getDirective(directiveId);
        if (directive == null) {
            throw new NotFoundException();
        }

        IDirective retval = null;
        try {
            retval = _jsonObjectMapper.readValue(directive.getDirectiveContent().getBytes("UTF-8"), IDirective.class);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return generateCodeForDirective(retval);
    }

    @RequestMapping(value = "/generateLibname", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> generateLibnameStatement(@RequestParam(value = "path", required = true) String path) throws AbstractDataDirectorException {

        String libname = "";
        SASLibrary library = null;

        if(StringUtils.isNotEmpty(path)) {
            IResourcePath rPath = ResourcePath.parse(path);
            if(null != rPath) {
                library = sasLibraryFactoryService.getSASLibraryByPath(rPath);
                if(null != library) {
                    if(library.getIsPreassigned()) {
                        libname = PREASSIGNED_LIBNAME;
                    } else {
                        libname = sasLibraryFactoryService.generateLibname(library);
                    }
                }
            }
        }

        ResponseEntity<String> executionResponseEntity = new ResponseEntity<String>(libname, HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/generate", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> generateCodeForDirective(@RequestBody IDirective directive) throws AbstractDataDirectorException {

        IDirective toConvert = directive;
        java.util.Map<String, String> directiveProperties = toConvert.getProperties();
        if (directiveProperties == null) {
            directiveProperties = new HashMap<String, String>();
            toConvert.setProperties(directiveProperties);
        }
        com.ralnoro.svcs.dm.dataflow.model.client.Flow flow = _dataDirectorExecutionService
                .convertClientDirectiveModel(directive);

        String code = _batchGenerationService.generateCode(flow);

        ResponseEntity<String> executionResponseEntity = new ResponseEntity<String>(code, HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/preview", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody ResponseEntity<String> generateCodePreviewForDirective(@RequestBody IDirective directive,
                                                                         HttpServletRequest request) throws BatchServiceException {
        return generateCodeForDirective(directive);
    }

    @RequestMapping(value = "/echo", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<?> echo(@RequestBody Object input) {
        return new ResponseEntity<Object>(input, HttpStatus.OK);
    }

    @RequestMapping(value = "/workspaces", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<?> getWorkspaceServers() {
        List<ISASWorkspaceServer> servers = _serverDataService.getServersByType(ISASWorkspaceServer.class);
        List<String> serverNames = new ArrayList<String>();
        for (ISASWorkspaceServer s : servers) {
            serverNames.add(s.getName());
        }

        return new ResponseEntity<Object>(serverNames, HttpStatus.OK);
    }

    IExecutionResponse _buildExecutionResponse(JobStatusResponse response) throws BatchServiceException {
        IExecutionResponse executionResponse = new ExecutionResponse();

        Long jobExecId = response.getExecutionId();

        JobParameters params = response.getJobParameters();

        executionResponse.setStartTime(response.getExecutionStartTime());
        executionResponse.setDirectiveId(params.getString("DIRECTIVE_ID", ""));
        executionResponse.setDirectiveName(params.getString("DIRECTIVE_NAME", ""));
        executionResponse.setDirectiveType(params.getString("DIRECTIVE_TYPE", ""));
        executionResponse.setDirectiveIconName(params.getString("DIRECTIVE_ICONNAME", ""));
        executionResponse.setDirectiveDescription(params.getString("DIRECTIVE_DESC", ""));

        String userId = params.getString("USER", "");
        executionResponse.setUser(userId);

        if (jobExecId != null) {
            executionResponse.setExecutionId(String.valueOf(jobExecId));

            BatchStatus status = response.getBatchStatus();
            _logger.debug("Querying execution status: {}", status);

            if (isFinished(status)) {
                executionResponse.setEndTime(response.getExecutionEndTime());

                // Spring Batch stores the exit code of the job when finished
                executionResponse.setStatus(response.getExitStatus().getExitCode());

                executionResponse.setMessage(response.getExitStatus().getExitDescription());
            } else {
                executionResponse.setStatus(status.toString());
            }

            Map<String, IExecutionResponseOutput> endpointMap = new HashMap<String, IExecutionResponseOutput>();

            if (response.hasJobLogs() || !response.getExitDescription().isEmpty()) {
                IExecutionResponseOutput logOutput = new ExecutionResponseOutput();
                logOutput.setType(ExecutionResponseOutputType.FILE_URI);
                logOutput.setOutput(String.format(EXECUTION_LOG_URL_FORMAT, response.getExecutionId()));
                logOutput.setLabelResourceKey("executionViewLog");
                endpointMap.put("LOG", logOutput);
            }

            if (response.hasJobCode()) {
                IExecutionResponseOutput codeOutput = new ExecutionResponseOutput();
                codeOutput.setType(ExecutionResponseOutputType.FILE_URI);
                codeOutput.setOutput(String.format(EXECUTION_CODE_URL_FORMAT, response.getExecutionId()));
                codeOutput.setLabelResourceKey("executionViewCode");
                endpointMap.put("CODE", codeOutput);
            }

            if (response.hasJobDataOutputURIs()) {
                IExecutionResponseOutput dataOutput = new ExecutionResponseOutput();

                boolean isProfile = false;

                JobParameter param = params.getParameters().get("DIRECTIVE_TYPE");
                if (param != null) {
                    Object paramValue = param.getValue();
                    if (paramValue != null) {
                        isProfile = paramValue.equals("DM_PROFILE_DATA");
                    }
                }

                if (isProfile) {
                    dataOutput.setLabelResourceKey("profileExecutionViewResult");
                } else {
                    dataOutput.setLabelResourceKey("executionViewResult");
                }

                Map<String, BatchOutput> outputURIs = response.getJobDataOutputURIs();
                BatchOutput singleOutput = null;
                if (outputURIs.size() == 1) {
                    singleOutput = outputURIs.values().toArray(new BatchOutput[1])[0];
                }
                if (singleOutput != null && !"DIRECTIVE_EXECUTION_BOUNDARY".equals(singleOutput.getType())) {
                    dataOutput.setType(ExecutionResponseOutputType.EXTERNAL_URI);

                    try {
                        if (isProfile) {
                            String url = outputURIs.values().toArray(new BatchOutput[1])[0].getValue();
                            if (url.equals(EXECUTION_PROFILE_BASE_OUTPUT_URL)) {
                                dataOutput.setOutput(EXECUTION_PROFILE_BASE_OUTPUT_URL);
                            } else {
                                dataOutput.setOutput(String.format(EXECUTION_PROFILE_JOB_OUTPUT_URL_FORMAT, URLEncoder
                                        .encode(url, "UTF-8")));
                            }
                        } else {
                            dataOutput.setOutput(String.format(EXECUTION_OUTPUT_URL_FORMAT, URLEncoder.encode(
                                    outputURIs.values().toArray(new BatchOutput[1])[0].getValue(), "UTF-8")));
                        }
                    } catch (UnsupportedEncodingException e) {
                        _logger.error(
                                "Error while building execution response.  Encountered an unsupported encoding for one of the outputs.",
                                e);
                    }

                    endpointMap.put("OUTPUT", dataOutput);
                } else {
                    dataOutput.setType(ExecutionResponseOutputType.LIST);

                    Map<String, Object> dataOutputParams = new HashMap<String, Object>();
                    dataOutputParams.put("TYPE", ExecutionResponseOutputType.EXTERNAL_URI.toString());
                    dataOutput.setParams(dataOutputParams);

                    List<IExecutionResponseOutput> outputURIList = new ArrayList<IExecutionResponseOutput>();
                    for (Iterator<BatchOutput> iterator = outputURIs.values().iterator(); iterator.hasNext(); ) {
                        BatchOutput outputURI = iterator.next();
                        IExecutionResponseOutput listOutput = new ExecutionResponseOutput();

                        try {
                            boolean outputIsProfile = isProfile
                                    || "SAS.EXTERNAL_FILE.REF".equalsIgnoreCase(outputURI.getType())
                                    || "SAS.EXTERNAL_FILE.REF.PROFILE".equalsIgnoreCase(outputURI
                                    .getType());

                            String url = outputURI.getValue();
                            listOutput.setLabel(outputURI.getName());

                            if (outputURI.getType().equals("DIRECTIVE_EXECUTION_BOUNDARY")) {
                                // execution boundaries are reported as status entries
                                listOutput.setType(ExecutionResponseOutputType.STATUS);
                            } else {
                                listOutput.setType(ExecutionResponseOutputType.EXTERNAL_URI);
                            }

                            // if the parameters exist, add them to the current object
                            if (outputURI.getParameters() != null) {
                                listOutput.setParams(new HashMap<String, Object>());
                                for (String key : outputURI.getParameters().keySet()) {
                                    listOutput.getParams().put(key, outputURI.getParameters().get(key));
                                }
                            }

                            if (outputIsProfile) {
                                if (url.equals(EXECUTION_PROFILE_BASE_OUTPUT_URL)) {
                                    listOutput.setOutput(EXECUTION_PROFILE_BASE_OUTPUT_URL);
                                } else {
                                    listOutput.setOutput(String.format(EXECUTION_PROFILE_JOB_OUTPUT_URL_FORMAT,
                                            URLEncoder.encode(url, "UTF-8")));
                                }
                            } else {
                                listOutput.setOutput(String.format(EXECUTION_OUTPUT_URL_FORMAT, URLEncoder.encode(url, "UTF-8")));
                            }

                            outputURIList.add(listOutput);
                        } catch (UnsupportedEncodingException e) {
                            _logger.error(
                                    "Error while building execution response.  Encountered an unsupported encoding for one of the outputs.",
                                    e);
                        }
                    }

                    dataOutput.setOutput(outputURIList);
                    endpointMap.put("OUTPUT", dataOutput);
                }
            }
            executionResponse.setOutputs(endpointMap);

            StringBuilder combinedErrors = null;
            // Add the root exception messages to the details.
            if (response.getExceptions().size() > 0) {
                combinedErrors = new StringBuilder();
                int counter = 0;
                for (Throwable exception : response.getExceptions()) {
                    String header = String.format("\\n[%1$d]\\n", counter++);
                    combinedErrors.append(header);
                    _logger.error(header);
                    String errMsg = exception.getLocalizedMessage();
                    if (StringUtils.isEmpty(errMsg)) {
                        errMsg = exception.getMessage();
                    }
                    combinedErrors.append(errMsg);
                    _logger.error(errMsg, exception);
                }
                executionResponse.setDetails(combinedErrors.toString());
            }
        }

        return executionResponse;
    }

    @RequestMapping(value = "/testDate", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<?> testDate() {
        IExecutionResponse executionResponse = new ExecutionResponse();

        java.util.Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(Calendar.HOUR_OF_DAY, 13);
        executionResponse.setStartTime(startCalendar.getTime());
        executionResponse.setEndTime(Calendar.getInstance().getTime());
        executionResponse.setExecutionId("1234");
        executionResponse.setStatus("COMPLETED");

        ResponseEntity<IExecutionResponse> executionResponseEntity = new ResponseEntity<IExecutionResponse>(
                decorator.decorate(executionResponse), HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/toDate", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> toDate(@RequestBody Object myDate) {

        _logger.info(myDate.toString());

        return new ResponseEntity<String>("{response:'OK'}", HttpStatus.OK);
    }

    @RequestMapping(value = "/toExecutionResponse", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> toExecutionResponse(@RequestBody IExecutionResponse executionResponse) {

        _logger.info(executionResponse.toString());

        return new ResponseEntity<String>("{response:'OK'}", HttpStatus.OK);
    }

    @RequestMapping(value = "/testFilter", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<?> testFilter() {
        Predicate filter = new Predicate();
        filter.setType("AllOf");
        Predicate predicate = new Predicate();
        predicate.setType("IsEqual");
        Operand operand1 = new Operand();
        operand1.setType("Column");
        operand1.setReference("table/column");
        Operand operand2 = new Operand();
        operand2.setType("Values");
        operand2.setValue("filter value");
        predicate.getOperands().add(operand1);
        predicate.getOperands().add(operand2);

        filter.getPredicates().add(predicate);

        ResponseEntity<Predicate> executionResponseEntity = new ResponseEntity<Predicate>(filter, HttpStatus.OK);
        return executionResponseEntity;
    }

    @RequestMapping(value = "/directories/profile", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody ResponseEntity<?> getProfileObjectDirectories(@RequestParam(value = "path", required = false) String path) {
        try {
            List<IDirectoryInfo> directories = _directoryManagementService.getProfileDirectories(path);
            return new ResponseEntity<>(directories, HttpStatus.OK);
        } catch (Exception e) {
            _logger.debug("Failed to get profile directories from parent:" + path, e);
            throw new RuntimeException(e);
        }
    }

    /**
     *
     * This service is used to create a new IDirectoryInfo in Metadata
     * IDirectoryInfo will come with parent and name properties
     *
     * @param newDirectory IDirectoryInfo
     * @return the created directory
     */
    @RequestMapping(value = "/directories", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody ResponseEntity<?> createDirectory(@RequestBody IDirectoryInfo newDirectory) {
        try {
            IDirectoryInfo newItem = _directoryManagementService.createDirectory(newDirectory.getParent(), newDirectory.getName());
            return new ResponseEntity<>(newItem, HttpStatus.CREATED);
        } catch (Exception e) {
            _logger.debug("Failed to create new Directory from parent:" + newDirectory.getParent() + " name:" + newDirectory.getName(), e);
            throw new RuntimeException(e);
        }
    }

    @RequestMapping(value = "/environment/embeddedprocess/present", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<?> isEmbeddedProcessPresent() {
        boolean retval = false;

        List<IHadoopServer> servers = _serverDataService.getServersByType(IHadoopServer.class);
        if (servers != null && servers.size() > 0) {
            try {
                retval = _batchGenerationService.pingEmbeddedProcess(servers.get(0));
            } catch (ServiceException e) {
                return createErrorResponse(
                        e,
                        HttpStatus.INTERNAL_SERVER_ERROR,
                        1,
                        "errMsgFailedToPingEP",
                        "An error occured while pinging the Embedded Process.");
            }
        }

        IEmbeddedProcessPingResponse pingResp = new EmbeddedProcessPingResponse();
        pingResp.setPresent(retval);

        return new ResponseEntity<>(pingResp, HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<?> getPersistedDirectives(@RequestParam(value = "name", required = false) String name) {
        if (name != null) {
            Set<PersistedDirective> directives = _directivePersistenceService.getDirectivesByName(name);
            return new ResponseEntity<Object>(decorator.decorateCollection(directives), HttpStatus.OK);
        } else {
            Set<PersistedDirectiveInfo> directives = _directivePersistenceService.getDirectives();

            // TODO: Filter this list on the service side
            // Treat this as a filter for directives that we do NOT want to show the user
            if(directives != null) {
                Iterator<PersistedDirectiveInfo> iterator = directives.iterator();
                while(iterator.hasNext()) {
                    PersistedDirectiveInfo persistedDirectiveInfo = iterator.next();
                    if(persistedDirectiveInfo != null && persistedDirectiveInfo.getIsTemplate()) {
                        iterator.remove();
                    }
                }
            }
            return new ResponseEntity<Object>(decorator.decorateCollection(directives), HttpStatus.OK);
        }
    }

    @RequestMapping(value = "/directives/templates", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<?> getDirectiveTemplates() {
            Set<PersistedDirectiveInfo> directives = _directivePersistenceService.getDirectiveTemplates();
            return new ResponseEntity<Object>(decorator.decorateCollection(directives), HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted/{directiveId}", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<?> getDirective(@PathVariable String directiveId) throws NotFoundException {
        final PersistedDirective directive = _directivePersistenceService.getDirective(directiveId);
        return getDirective(directive);
    }

    @RequestMapping(value = "/directives/templates/{templateId}", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<?> getDirectiveTemplate(@PathVariable String templateId) throws NotFoundException {
        final PersistedDirective template = _directivePersistenceService.getDirectiveTemplate(templateId);
        return getDirective(template);
    }

    private ResponseEntity<?> getDirective(final PersistedDirective directive) throws NotFoundException {
        if (directive == null) {
            throw new NotFoundException();
        }

        IDirective returnValue = null;
        try {
            returnValue = _jsonObjectMapper.readValue(directive.getDirectiveContent().getBytes("UTF-8"), IDirective.class);

            if (returnValue != null && returnValue.getType().startsWith("DM_CHAIN_DIRECTIVES")) {
                if (!_appCfgSvc.hasCapability(ApplicationConstants.CAP_ADMINISTER_APPLICATION)) {
                    String outputChainKey = DirectiveUtil.ResolveOutputKeyFromDirectiveOutputs(returnValue.getOutputs(),
                            DIRECTIVES_LIST_KEY);
                    if (outputChainKey != null) {
                        Object chainedDirs = returnValue.getOutputs().get(outputChainKey);
                        if (chainedDirs instanceof List<?>) {
                            boolean filterApplied = false;
                            List<?> temp = (List<?>) chainedDirs;

                            List<ChainedDirectiveRef> chainedRefs = (List<ChainedDirectiveRef>) temp;
                            PersistedChainedDirectiveInfo chainedDirectiveInfo = getInfoForChainedDirective(returnValue.getId());

                            HashMap<String, PersistedDirectiveInfo> lookupMap = new HashMap<String, PersistedDirectiveInfo>(
                                    chainedDirectiveInfo.getDirectives().size());
                            for (PersistedDirectiveInfo info : chainedDirectiveInfo.getDirectives()) {
                                lookupMap.put(info.getId(), info);
                            }

                            for (ChainedDirectiveRef chainedRef : chainedRefs) {
                                PersistedDirectiveInfo target = chainedRef.getDirectiveInfo();
                                if (target != null) {
                                    String targetId = target.getId();
                                    PersistedDirectiveInfo replacement = lookupMap.get(targetId);
                                    if (replacement != null) {
                                        chainedRef.setDirectiveInfo(replacement);
                                        if (replacement.getName() == null) {
                                            // The name of the directive is null; client needs to be warned that the
                                            // summary info needs to be recalculated
                                            filterApplied = true;
                                        }
                                    } else {
                                        _logger.error("No replacement info found for directive with ID: " + targetId);
                                    }
                                } else {
                                    _logger.error("No target info found for directive ref with ID: " + chainedRef.getId());
                                }
                            }

                            // If we filtered out any directives, then we need to blank the summaryInfo field so the
                            // client can see that it needs to be recalculated
                            if (filterApplied) {
                                String outputSummaryKey = DirectiveUtil.ResolveOutputKeyFromDirectiveOutputs(
                                        returnValue.getOutputs(), SUMMARY_INFO_KEY);
                                if (outputSummaryKey != null) {
                                    returnValue.getOutputs().put(outputSummaryKey, "");
                                } else {
                                    // Log a message: could not find SUMMARY_INFO_KEY to blank it
                                    _logger.error("Could not find " + SUMMARY_INFO_KEY + " to blank it");
                                }
                            }
                        } else {
                            // Log a message: could not cast list of chained directives to perform filtering
                            _logger.error("Could not cast list of chained directives to perform filtering");
                        }
                    } else {
                        // Log a message: Could not locate list of chained directives to perform filtering
                        _logger.error("Could not locate list of chained directives to perform filtering");
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        return new ResponseEntity<Object>(returnValue, HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted/exists/{directiveId}", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<Boolean> directiveExists(@PathVariable String directiveId) {
        boolean exists = _directivePersistenceService.doesDirectiveExist(directiveId);
        return new ResponseEntity<Boolean>(exists, HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted/{directiveId}/start", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<?> executePersistedDirective(@PathVariable String directiveId) throws NotFoundException,
            BatchServiceException, Exception {

        PersistedDirective persistedDirective = _directivePersistenceService.getDirective(directiveId);
        if (persistedDirective == null) {
            throw new NotFoundException();
        }

        IDirective deserializedDirective = _jsonObjectMapper.readValue(persistedDirective.getDirectiveContent()
                .getBytes("UTF-8"), IDirective.class);

        if (deserializedDirective != null) {
            return executeProcessImpl(deserializedDirective);
        } else {
            _logger.error("executePersistedDirective: failed to deserialize directive, but no exception was thrown");
        }

        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> saveDirective(@RequestBody PersistedDirective directive) throws Exception {
        _directivePersistenceService.saveDirective(directive);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted/{id}", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> saveDirective(@PathVariable String id, @RequestBody PersistedDirective directive)
            throws Exception {
        _directivePersistenceService.saveDirective(directive);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted/{id}/{name}", method = RequestMethod.POST, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<PersistedDirectiveInfo> renameDirective(@PathVariable String id, @PathVariable String name) {
        PersistedDirectiveInfo updatedInfo = _directivePersistenceService.renameDirective(id, name);
        return new ResponseEntity<PersistedDirectiveInfo>(decorator.decorate(updatedInfo), HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted", method = RequestMethod.DELETE, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> deleteDirectives(@RequestParam(value = "ids", required = true) List<String> ids) {
        for (String id : ids) {
            _directivePersistenceService.deleteDirective(id);
        }

        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/persisted", method = RequestMethod.PUT, produces = "application/json", consumes = "application/json")
    public
    @ResponseBody
    ResponseEntity<String> moveDirectives(@RequestBody List<String> ids, @RequestParam("parent") String parentPath) {
        _directivePersistenceService.moveDirectives(ids, parentPath);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/directive/{directiveGuid}/export", method = RequestMethod.GET, produces = "text/plain")
    public
    @ResponseBody
    ResponseEntity<String> exportDirective(
                                           @RequestParam(required = false, defaultValue = "false") boolean skipTokenization,
                                           @PathVariable String directiveGuid) {

        String tokenizedDirective = null;
        if(directiveGuid != null) {
            tokenizedDirective = exportHelper.exportDirectiveById(directiveGuid, null, skipTokenization);
        }

        if(tokenizedDirective != null) {
            return new ResponseEntity<String>(tokenizedDirective, HttpStatus.OK);
        }

        // If there is not valid directive with the provided identifier then return a no content set
        return new ResponseEntity<String>((String)null, HttpStatus.NO_CONTENT);
    }

    @RequestMapping(value = "/directives/export", method = RequestMethod.GET, produces = { "application/zip",
            "application/octet-stream" })
    public
    @ResponseBody
    void exportAllDirectives(@RequestParam(required = false, defaultValue = "false")
                             boolean skipTokenization, HttpServletResponse response) throws IOException {

        response.addHeader("Content-Disposition", "attachment; filename=\"" + "directives.zip" + "\"");
        response.addHeader("Mime-Type", "application/zip");
        response.addHeader("Transfer-Encoding", "chunked");
        response.setStatus(HttpServletResponse.SC_OK);

        exportHelper.exportDirectives(response.getOutputStream(), skipTokenization);
        logger.debug("finished exporting all directives");
    }

    @RequestMapping(value = "/directive/import", method = RequestMethod.PUT, consumes = "text/plain")
    public
    @ResponseBody
    ResponseEntity<String> importDirective(
                                           @RequestParam String folderPath,
                                           @RequestParam(required = false)
                                           String importFileContentDirectory,
                                           @RequestBody String directiveContents) {
        logger.debug("Attempting to import directive to {}", folderPath);
        importHelper.importDirective(directiveContents, folderPath, generateImportFilePostProcessorList(importFileContentDirectory));
        return new ResponseEntity<String>((String)null, HttpStatus.NO_CONTENT);
    }

    @RequestMapping(value = "/directives/import", method = RequestMethod.POST)
    public
    @ResponseBody
    ResponseEntity<String> importDirectives(@RequestParam("zip") MultipartFile zip,
                                            @RequestParam(required = false)
                                            String importFileContentDirectory) throws IOException {
        if(zip == null) {
            logger.error("No zip file provided to detokenizeDirectives");
            return new ResponseEntity<String>("No zip file provided.", HttpStatus.NOT_ACCEPTABLE);
        }

        importHelper.importDirectives(zip.getInputStream(), generateImportFilePostProcessorList(importFileContentDirectory));

        logger.debug("finished importing directives");

        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/directive/import/results", method = RequestMethod.PUT, consumes = "text/plain", produces = "text/plain")
    public
    @ResponseBody
    ResponseEntity<String> detokenizeDirective(@RequestBody String directiveContents,
                                               @RequestParam(required = false)
                                               String importFileContentDirectory) {
        String directive = importHelper.detokenizeDirective(directiveContents, generateImportFilePostProcessorList(importFileContentDirectory));

        if(StringUtils.isEmpty(directive)) {
            return new ResponseEntity<String>((String)null, HttpStatus.NO_CONTENT);
        }
        return new ResponseEntity<String>(directive, HttpStatus.OK);
    }

    @RequestMapping(value = "/directives/import/results", method = RequestMethod.POST, produces = {"application/zip"})
    public @ResponseBody
    void detokenizeDirectives(@RequestParam("zip") MultipartFile zip, @RequestParam(required = false)
                              String importFileContentDirectory, HttpServletResponse response) throws IOException {

        if(zip == null) {
            logger.error("No zip file provided to detokenizeDirectives");
            response.setStatus(HttpServletResponse.SC_NOT_ACCEPTABLE);
            return;
        }

        response.addHeader("Content-Disposition", "attachment; filename=\"" + "detokenizedDirectives.zip" + "\"");
        response.addHeader("Mime-Type", "application/zip");
        response.addHeader("Transfer-Encoding", "chunked");
        response.setStatus(HttpServletResponse.SC_OK);

        importHelper.detokenizeDirectives(zip.getInputStream(), response.getOutputStream());

        logger.debug("finished detokenizing directives");
    }

    protected List<IDirectiveImportPostProcessor> generateImportFilePostProcessorList(String importFileContentDirectory) {
        if(importFileContentDirectory == null) {
            return null;
        }

        List<IDirectiveImportPostProcessor> postProcessors = new ArrayList<IDirectiveImportPostProcessor>();
        if (StringUtils.isNotEmpty(importFileContentDirectory)) {
            IDirectiveImportPostProcessor importFilePostProcessor = (IDirectiveImportPostProcessor) applicationContext
                    .getBean("dmRemapImportSourceDirectivePostProcessor", importFileContentDirectory);
            if (importFilePostProcessor == null) {
                logger.warn("Unable to find import post processor for import a file directives. No post processing will take place.");
            } else {
                postProcessors.add(importFilePostProcessor);
            }
        }
        return postProcessors;
    }

    private boolean isFinished(BatchStatus status) {
        boolean returnValue = false;

        switch (status) {
            case ABANDONED:
            case COMPLETED:
            case FAILED:
            case STOPPED:
                returnValue = true;
                break;
            default:
                returnValue = false;
                break;
        }

        return returnValue;
    }

    // TODO: This filter should occur on the service side
    private boolean isTypeOKForUI(String type) {
        Set<String> filteredTypes = new HashSet<String>();
        filteredTypes.add("index_table");

        if(filteredTypes.contains(type)) {
            return false;
        }
        return true;
    }

    @RequestMapping(value = "/data/column/profile", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<IProfileColumnData> getProfileDataForColumn(@RequestBody ColumnMeta column)
            throws InternalServerErrorException, NotFoundException {
        IProfileColumnData result = _profileJobService.getProfileInfoForColumn(column);
        if (result == null) {
            throw new NotFoundException();
        }
        return new ResponseEntity<IProfileColumnData>(result, HttpStatus.OK);
    }

    @RequestMapping(value = "/functions/{dialect}/metadata", method = RequestMethod.GET, produces = "application/json")
    public
    @ResponseBody
    ResponseEntity<List<IFunctionMetadata>> getFunctionMetadataList(@PathVariable String dialect) {
        List<IFunctionMetadata> functionMetadata = _functionMetadataService.getFunctionMetadata(dialect);
        return new ResponseEntity<List<IFunctionMetadata>>(functionMetadata, HttpStatus.OK);
    }

    // **********************************************************************
    // HDFS filesystem services
    // **********************************************************************

    @RequestMapping(value = "/hdfsChildrenByFileExtension", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<List<ContentFileInfo>> getHdfsChildrenByFileExtension(
            @RequestParam(value = "path", required = false) String path,
            @RequestParam(value = "fileExtension", required = true) String fileExtension) {

        String regexRegularFileNames = "^(?i).+\\." + fileExtension;
        return getHdfsChildren(path, regexRegularFileNames);
    }

    @RequestMapping(value = "/hdfsChildren", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<List<ContentFileInfo>> getHdfsChildren(
            @RequestParam(value = "path", required = false) String path,
            @RequestParam(value = "regex", required = false) String regexRegularFileNames) {
        boolean recursive = false;
        List<ContentFileInfo> infos = new ArrayList<ContentFileInfo>();
        try {
            if (StringUtils.isEmpty(path)) {
                path = _hadoopFS.getRootDirectory();
            }

            if (StringUtils.isNotEmpty(path)) {
                infos = _hadoopFS.listFilesInPath(path, recursive);
                if (StringUtils.isNotEmpty(regexRegularFileNames)) {
                    List<ContentFileInfo> filtered = new ArrayList<ContentFileInfo>();

                    for (ContentFileInfo cfi : infos) {
                        // Keep directories and files whose full name matches the regex
                        if ((cfi.getIsDirectory() || matches(cfi.getFullName(), regexRegularFileNames))) {
                            filtered.add(cfi);
                        }
                    }

                    infos = filtered;
                }
            } else {
                logger.error("no path");
            }
        } catch (Exception ex) {
            logger.error(ex.getMessage());
        }

        return new ResponseEntity<List<ContentFileInfo>>(infos, HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsParent", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<ContentFileInfo> getHdfsParent(@RequestParam(value = "path", required = false) String path) {
        if (StringUtils.isEmpty(path)) {
            path = _hadoopFS.getRootDirectory();
        }
        ContentFileInfo info = _hadoopFS.getParent(path);
        return new ResponseEntity<ContentFileInfo>(info, HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsRootDirectory", method = RequestMethod.GET)
    public
    @ResponseBody ResponseEntity<String> getHdfsRootDirectory() {
        String path = _hadoopFS.getRootDirectory();
        return new ResponseEntity<String>(path, HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsPathExists", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<Boolean> hdfsPathExists(@RequestParam(value = "path", required = true) String path) {
        boolean exists = _hadoopFS.fileExists(null, path);
        return new ResponseEntity<Boolean>(exists, HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsCreateDirectory", method = RequestMethod.POST)
    public
    @ResponseBody
    ResponseEntity<Boolean> hdfsCreateDirectory(@RequestParam(value = "path", required = true) String path)
            throws InternalServerErrorException {
        String dirPath = _hadoopFS.makeDirectory(path);
        return new ResponseEntity<Boolean>(dirPath != null, HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsDeleteDirectory", method = RequestMethod.DELETE)
    public
    @ResponseBody
    ResponseEntity<String> hdfsDeleteDirectory(@RequestParam(value = "path", required = true) String path,
                                               @RequestParam(value = "allowRecursiveDelete", required = false, defaultValue = "false") Boolean allowRecursiveDelete) {
        _hadoopFS.deleteDirectory(path, allowRecursiveDelete);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsDeleteFile", method = RequestMethod.DELETE)
    public
    @ResponseBody
    ResponseEntity<String> hdfsDeleteFile(@RequestParam(value = "path", required = true) String path) {
        _hadoopFS.deleteFile(path);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsRenameDirectory", method = RequestMethod.POST)
    public
    @ResponseBody
    ResponseEntity<String> hdfsRenameDirectory(@RequestParam(value = "path", required = true) String path,
                                               @RequestParam(value = "newName", required = true) String newName) {
        _hadoopFS.renameDirectory(path, newName);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/hdfsRenameFile", method = RequestMethod.POST)
    public
    @ResponseBody
    ResponseEntity<String> hdfsRenameFile(@RequestParam(value = "path", required = true) String path,
                                          @RequestParam(value = "newName", required = true) String newName) {
        _hadoopFS.renameFile(path, newName);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/parsescoring", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<IScoringModel> getScoringModel(@RequestParam(value = "path", required = true) String path)
            throws JAXBException {
        ContentFile file = _hadoopFS.readFile(path);
        String contents = new String(file.getFileContents());
        return new ResponseEntity<IScoringModel>(_scoringService.unmarshalModel(contents), HttpStatus.OK);
    }

    @RequestMapping(value = "/externalDataFile/guesstypes", method = RequestMethod.GET, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<TableInfo> guessTypes(@RequestParam(value = "path", required = true) String path,
                                         @RequestParam(value = "delimiter", required = false) String delimiter,
                                         @RequestParam(value = "firstRowColumnNames", required = false, defaultValue = "false") Boolean firstRowColumnNames,
                                         @RequestParam(value = "maxRowsToSample", required = false, defaultValue = "10") Integer maxRowsToSample)
            throws IOException {

        if (delimiter == null) {
            delimiter = Character.toString(',');
        }

        if (firstRowColumnNames == null) {
            firstRowColumnNames = false;
        }

        if (maxRowsToSample == null) {
            maxRowsToSample = 10;
        }

        IResourcePath rpath = ResourcePath.parse(path);
        int rowsToRead = maxRowsToSample;
        if (firstRowColumnNames) {
            rowsToRead++;
        }
        List<List<String>> contentsList = (List<List<String>>) fileStreamer.readFile(_wsFolderService.getFileFullPath(rpath),
                (StreamProcessor) new CSVStreamProcessor(delimiter, rowsToRead, firstRowColumnNames));
        return new ResponseEntity<TableInfo>(_typeGuessingService.guessTypes(contentsList, firstRowColumnNames,
                maxRowsToSample), HttpStatus.OK);
    }

    @RequestMapping(value = "/matchColumns", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<List<ColumnMeta>> getMatchColumns(@RequestBody List<Table> tables) {
        List<ColumnMeta> matchColumns = _columnMatchingService.getMatchColumns(tables);
        return new ResponseEntity<List<ColumnMeta>>(matchColumns, HttpStatus.OK);
    }

    @RequestMapping(value = "/profileMatchColumns", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<List<ColumnMeta>> getProfileMatchColumns(@RequestBody ProfileMatch profileMatch) {
        List<ColumnMeta> profileMatchColumns = _columnMatchingService.getProfileMatchColumns(profileMatch.getColumn(),
                profileMatch.getTable());
        return new ResponseEntity<List<ColumnMeta>>(profileMatchColumns, HttpStatus.OK);
    }

    @RequestMapping(value = "/profileValues", method = RequestMethod.POST, produces = { "application/xml",
            "application/json" })
    public
    @ResponseBody
    ResponseEntity<List<Map<String, String>>> getProfileValues(@RequestBody List<TableMeta> tables) {
        List<Map<String, String>> profileValues = _columnMatchingService.getProfileValues(tables);
        return new ResponseEntity<List<Map<String, String>>>(profileValues, HttpStatus.OK);
    }

    private boolean matches(String val, String regex) {
        return val != null ? val.matches(regex) : false;
    }

    // **********************************************************************
    // Generic SAS folder services
    // **********************************************************************

    @RequestMapping(value = "/sasFolderChildren", method = RequestMethod.GET)
    public
    @ResponseBody
    ResponseEntity<List<ObjectTypeInterface>> getSASFolderChildren(
            @RequestParam(value = "path", required = false) String path,
            @RequestParam(value = "types", required = false)
            String[] types) {
        boolean recursive = false;

        List<? extends ObjectTypeInterface> infos;
        if (path != null && !path.isEmpty()) {
            infos = _sasFolderService.listFolderContents(path, types);
        } else {
            infos = _sasFolderService.listUserRootContents(types);
        }

        List<ObjectTypeInterface> results = _datasourceService.decorateObjectsInDirectory(path, (List<ObjectTypeInterface>) infos);

        return new ResponseEntity<List<ObjectTypeInterface>>(decorator.decorateCollection(results), HttpStatus.OK);
    }

    @RequestMapping(value = "/sasFolderParent", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<ContentFileInfo> getSASFolderParent(@RequestParam(value = "path", required = false) String path) {
        if (StringUtils.isEmpty(path)) {
            path = _sasFolderService.getRootFolder().getPath();
        }
        ContentFileInfo info = _sasFolderService.getParent(path);
        return new ResponseEntity<ContentFileInfo>(decorator.decorate(info), HttpStatus.OK);
    }

    @RequestMapping(value = "/sasUserRoot", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<String> getSASUserRoot() {
        String path = _sasFolderService.getUserRoot().getPath();
        return new ResponseEntity<String>(path, HttpStatus.OK);
    }

    @RequestMapping(value = "/sasRootFolder", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<String> getSASRootFolder() {
        String path = _sasFolderService.getRootFolder().getPath();
        return new ResponseEntity<String>(path, HttpStatus.OK);
    }

    @RequestMapping(value = "/sasCreateFolder", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<Boolean> sasCreateFolder(@RequestParam(value = "path", required = true) String path)
            throws InternalServerErrorException {
        String dirPath = _sasFolderService.makeFolder(path);
        return new ResponseEntity<Boolean>(dirPath != null, HttpStatus.OK);
    }

    @RequestMapping(value = "/sasDeleteFolder", method = RequestMethod.DELETE)
    public @ResponseBody ResponseEntity<String> sasDeleteFolder(@RequestParam(value = "path", required = true) String path,
                                                                @RequestParam(value = "allowRecursiveDelete", required = false, defaultValue = "false") Boolean allowRecursiveDelete) {
        _sasFolderService.deleteFolder(path);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "/sasRenameFolder", method = RequestMethod.POST)
    public @ResponseBody ResponseEntity<String> sasRenameFolder(@RequestParam(value = "path", required = true) String path,
                                                                @RequestParam(value = "newName", required = true) String newName) {
        _sasFolderService.renameFolder(path, newName);
        return new ResponseEntity<String>("{\"status\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "sasMetadataItem", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<Object> sasFolderItem(
            @RequestParam(value = "id", required = true) String id) {
        SASContentFileInfo scfi = _sasFolderService.getObjectById(id);
        return new ResponseEntity<Object>(decorator.decorate(fetchItemForContentFile(scfi)), HttpStatus.OK);
    }

    @RequestMapping(value = "sasMetadataPathItems", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<List<Object>> sasFolderItem(
            @RequestParam(value = "path", required = true) String path,
            @RequestParam(value = "types", required=false) String[] types) {
        List<SASContentFileInfo> scfis = _sasFolderService.getObjectsByPath(path, types);
        List<Object> results = new ArrayList<Object>();
        for (SASContentFileInfo info : scfis) {
            results.add(fetchItemForContentFile(info));
        }

        return new ResponseEntity<List<Object>>(decorator.decorateCollection(results),HttpStatus.OK);
    }

    @RequestMapping(value = "sasLibraries", method = RequestMethod.GET)
    public @ResponseBody ResponseEntity<List<SASLibrary>> getSASLibraries(
        @RequestParam(value = "path", required = false) String path) {
        ISASWorkspaceServer server = null;
        if (path == null) {
            server = serverUtils.getDefaultWorkspaceServer();
        } else {

            IResourcePath resourcePath = ResourcePath.parse(path);
            IServer serverFromDataService = _serverDataService.getServer(resourcePath);
            if (serverFromDataService != null) {
                if (serverFromDataService instanceof ISASWorkspaceServer) {
                    server = (ISASWorkspaceServer) serverFromDataService;
                } else {
                    logger.warn(
                        "The server returned from path {} was not of the expected type.  Expected ISASWorkspaceServer found {}",
                        path, serverFromDataService.getClass().getCanonicalName());
                }
            } else {
                logger.warn("No server could be located at path {}", path);
            }
        }

        if (server == null) {
            throw new IllegalStateException("No workspace server could be located");
        }
        Catalog catalog = null;
        List<? extends Schema> libs= dataService.getSchemas(server, catalog, false);
        if (libs != null) {
            return new ResponseEntity<List<SASLibrary>>((List<SASLibrary>) (List<?>) libs, HttpStatus.OK);
        }
        else {
            return new ResponseEntity<List<SASLibrary>>(HttpStatus.NO_CONTENT);
        }
    }

    private Object fetchItemForContentFile(SASContentFileInfo info) {
        if (info.getType().equals("Directive.DL")) {
            return _directivePersistenceService.getDirectiveByPath(info.getPath());
        }
        return info;
    }

    // **********************************************************************
    // WORK IN PROGRESS DEVELOPMENTS
    // **********************************************************************
    @RequestMapping(value = "/file", method = RequestMethod.POST)
    public ResponseEntity<String> importFile(
            @RequestParam(value = "path") String sPath,
            @RequestParam(value = "name") String fileName,
            @RequestParam(value = "overwrite") String overWrite,
            @RequestParam(value = "file") MultipartFile file)  throws IOException {

        if (fileName == null || fileName.contains("/") || fileName.contains("\\")
                || fileName.equals(".") || fileName.equals("..")) {
            return new ResponseEntity<String>(HttpStatus.BAD_REQUEST);
        }

        IResourcePath resourcePath = ResourcePath.parse(sPath);
        ObjectTypeInterface object = objectFactoryManager
                .getObject(resourcePath, ObjectTypeInterface.class);

        String exportToFile = "";

        if (object instanceof WSContentFileInfo) {
            WSContentFileInfo wsContentFileInfo = (WSContentFileInfo) object;

            if (wsContentFileInfo.getPath().indexOf("\\") > 0)
                exportToFile = wsContentFileInfo.getPath() + "\\" + fileName;
            else
                exportToFile = wsContentFileInfo.getPath() + "/" + fileName;
        } else {
            return new ResponseEntity<String>(HttpStatus.BAD_REQUEST);
        }

        boolean bOverwrite = false;
        if (overWrite.compareTo("1") == 0)
            bOverwrite = true;

        fileStreamer.uploadFile(exportToFile, file.getInputStream(), bOverwrite);

        return new ResponseEntity<>("{\"result\":\"OK\"}", HttpStatus.OK);
    }

    @RequestMapping(value = "availableExecutionEnvironments", method = RequestMethod.GET)
    public ResponseEntity<List<ExecutionEnvironment>> getAvailableExecutionEnvironments() {
        List<ExecutionEnvironment> result = new ArrayList<ExecutionEnvironment>();
        List<String> enabledEnvironments = _dataDirectorExecutionService.getEnabledExecutionEnvironments();

        for (String environmentName : enabledEnvironments) {
            if (runtimeEnvironments.containsKey(environmentName)) {
                result.add(new ExecutionEnvironment(runtimeEnvironments.get(environmentName), environmentName));
            }
        }

        return new ResponseEntity<List<ExecutionEnvironment>>(result, HttpStatus.OK);
    }
}
