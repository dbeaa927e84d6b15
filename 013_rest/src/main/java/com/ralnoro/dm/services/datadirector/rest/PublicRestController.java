/*
 * Exposes a REST interface over stored directives and the batch jobs that run them. Directive
 * endpoints look up persisted directives by id or path, page them into summary resources, and turn
 * a directive into generated code by deserializing its JSON content into an IDirective and
 * converting it to a Flow. Job endpoints start a run from a directive, then query, cancel, delete
 * and read the code, log, error and results of batch executions, addressing each by its numeric
 * execution id. Lookups that find nothing, and job ids that are not numbers, throw
 * NotFoundException. Response headers carry Last-Modified and caching hints taken from the
 * directive's modified date or the job's end time.
 */
package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.commons.rest.links.Link;
import com.ralnoro.commons.rest.links.Links;
import com.ralnoro.dm.common.rest.ResourceCollection;
import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.dm.common.web.exception.BadRequestException;
import com.ralnoro.dm.common.web.exception.InternalServerErrorException;
import com.ralnoro.dm.common.web.exception.NotFoundException;
import com.ralnoro.dm.datadirector.spi.model.ui.IDirective;
import com.ralnoro.dm.datadirector.spi.service.IDataDirectorExecutionService;
import com.ralnoro.dm.datadirector.spi.util.DirectiveUtil;
import com.ralnoro.dm.services.datadirector.rest.assemblers.DirectiveSummaryAssembler;
import com.ralnoro.dm.services.datadirector.rest.assemblers.ErrorAssembler;
import com.ralnoro.dm.services.datadirector.rest.assemblers.JobAssembler;
import com.ralnoro.dm.services.datadirector.rest.assemblers.JobResultAssembler;
import com.ralnoro.dm.services.datadirector.rest.model.DirectiveSummaryResource;
import com.ralnoro.dm.services.datadirector.rest.model.JobResource;
import com.ralnoro.dm.services.datadirector.rest.model.JobResultResource;
import com.ralnoro.svcs.dm.batch.BatchServiceException;
import com.ralnoro.svcs.dm.batch.IBatchExecutionService;
import com.ralnoro.svcs.dm.batch.IBatchGenerationService;
import com.ralnoro.svcs.dm.batch.JobStatusResponse;
import com.ralnoro.svcs.dm.dataflow.model.client.Flow;
import com.ralnoro.svcs.dm.directive.IDirectiveFactory;
import com.ralnoro.svcs.dm.directive.persistence.spi.DirectivePersistenceService;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirective;
import com.ralnoro.svcs.dm.directive.persistence.spi.model.PersistedDirectiveInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.SASContentFileInfo;
import com.ralnoro.svcs.dm.objectdefinitions.spi.service.ISASFolderService;
import com.ralnoro.svcs.prefs.client.SASPreferences;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.codehaus.jackson.JsonGenerationException;
import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;
import org.slf4j.Logger;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.JobExecution;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;

@Controller
public class PublicRestController
{
  @Autowired
  private DirectivePersistenceService _directivePersistenceService;

  @Autowired
  private IBatchGenerationService _batchGenerationService;

  @Autowired
  private IBatchExecutionService _batchExecutionService;

  @Autowired
  private IDataDirectorExecutionService _dataDirectorExecutionService;

  @Autowired
  private IDirectiveFactory _directiveFactory;

  @Autowired
  private DirectiveSummaryAssembler _directiveAssembler;

  @Autowired
  private JobAssembler _jobAssembler;

  @Autowired
  private JobResultAssembler _resultAssembler;

  @Autowired
  private ErrorAssembler _errorAssembler;

  @Autowired
  private ISASFolderService<SASContentFileInfo> sasFolderService;

  /**
   * Used in both directions: reading stored directive content into IDirective and writing the
   * updated directive back to a JSON string before a run.
   */
  @Autowired
  private ObjectMapper _objectMapper;
  
  /**
   * The qualifier picks one specific preferences bean by name; runDirective reads the user's
   * preferred runtime and SQL environments from it.
   */
  @Autowired
  @Qualifier("dmPropBackPreferencesService")
  private SASPreferences preferencesService;

  @Autowired
  private DirectiveUtil _directiveUtil;

  @Log private Logger _log;

  /**
   * Answers HEAD on the root with 200 and no body, so a client can check that the service is
   * reachable without fetching the link list.
   */
  @RequestMapping(value = { "", "/" }, method = RequestMethod.HEAD )
  @ResponseStatus(HttpStatus.OK)
  public void verifyRootLinksExist() {
    _log.info( "verifyRootLinksExist called" );
  }

  @RequestMapping( value = {"", "/"}, method = RequestMethod.GET,
                   produces = { "application/vnd.sas.links+json", "application/json" } )
  public @ResponseBody Links getRootLinks()
  {
    _log.info( "getRootLinks called" );
    
    // The root document is version 1 and holds a single GET link, to /directives.
    Links links = new Links();
    links.setVersion( 1 );

    links.add( new Link( RequestMethod.GET.name(), "directives", "/directives" ) );
    
    return links;
  }

  @RequestMapping( value = "/directives", method = RequestMethod.GET,
                   produces = { "application/vnd.sas.collection+json", "application/json" } )
  public @ResponseBody ResourceCollection<DirectiveSummaryResource> getDirectives( @RequestParam(value = "directiveFolderPath", required = false) String directiveFolderPath,
                                                                                   @RequestParam(value = "sasFolderPath", required = false) String sasFolderPath,
                                                                                   @RequestParam(value = "start", required = false) Integer start,
                                                                                   @RequestParam(value = "limit", required = false) Integer limit )
  {
    _log.info( "getDirectives called with name={}, start={}, limit={}", directiveFolderPath, start, limit );
    
    // A HashSet, so a directive found both by directiveFolderPath and through sasFolderPath is
    // kept once when the two info objects are equal.
    Set<PersistedDirectiveInfo> directives;
    directives = new HashSet<PersistedDirectiveInfo>();

    // The directive path names one directive; a path that matches nothing adds nothing rather than
    // failing.
    if ( null != directiveFolderPath ) {
      PersistedDirectiveInfo info = _directivePersistenceService.getPersistedDirectiveInfoByPath( directiveFolderPath );
      if ( info != null )	directives.add( info );
    }

    if ( null != sasFolderPath ) {
      // Only folder entries of the directive type are listed, and each is then loaded through the
      // persistence service by its own path.
      List<SASContentFileInfo> lst = sasFolderService.listFolderContents(sasFolderPath, new String[] {"Directive.DL"} );
      if ( lst != null ) {
        for ( SASContentFileInfo dirInfo : lst ) {
          PersistedDirectiveInfo info = _directivePersistenceService.getPersistedDirectiveByPath( dirInfo.getPath() );
          if ( info != null )
        	  directives.add( info );
        }
      }
    }

    // With neither filter given, the collected set is replaced by every persisted directive; if
    // either filter is given but matches nothing, the result is an empty collection.
    if ( sasFolderPath == null && directiveFolderPath == null ) {
      directives = _directivePersistenceService.getPersistedDirectives();
    }
    
    // Paging is done by the assembler on the full array, so start and limit may be null and are
    // passed through unchanged.
    ResourceCollection<DirectiveSummaryResource> collection = _directiveAssembler.toResources( directives.toArray( new PersistedDirectiveInfo[directives.size()] ), start, limit );

    // The paged-link template carries the directiveFolderPath query only when one was given; the
    // parameter map always holds the key, possibly with a null value.
    String format = "/directives" + ( directiveFolderPath != null ? "?directiveFolderPath={directiveFolderPath}" : "" );
    Map<String, Object> parameters = new HashMap<String, Object>();
    parameters.put( "directiveFolderPath", directiveFolderPath );

    // The total passed is the size of the whole set, not the page, so the assembler can work out
    // next and previous links.
    collection.setLinks( new Links( _directiveAssembler.createPagedLinks( format, parameters, start, limit, directives.size() ) ) );

    return collection;
  }

  /**
   * Runs the same lookup as getDirective but sends only the headers, so an unknown id still throws
   * NotFoundException.
   */
  @RequestMapping( value = "/directives/{directiveId}", method = RequestMethod.HEAD )
  public ResponseEntity<DirectiveSummaryResource> verifyDirectiveExists( @PathVariable String directiveId )
  {
    _log.info( "verifyDirectiveExists called with directiveId={}", directiveId );
    
    PersistedDirective directive = getPersistedDirective( directiveId );
    HttpHeaders headers = createHeaders( directive );
    
    return new ResponseEntity<DirectiveSummaryResource>( headers, HttpStatus.OK );
  }

  @RequestMapping( value = "/directives/{directiveId}", method = RequestMethod.GET,
                   produces = { "application/vnd.sas.dataloader.directive+json", "application/vnd.sas.dataloader.directive.summary+json", "application/json" } )
  public ResponseEntity<DirectiveSummaryResource> getDirective( @PathVariable String directiveId )
  {
    _log.info( "getDirective called with directiveId={}", directiveId );
    
    PersistedDirective directive = getPersistedDirective( directiveId );
    DirectiveSummaryResource resource = _directiveAssembler.toResource( directive );
    HttpHeaders headers = createHeaders( directive );
    
    return new ResponseEntity<DirectiveSummaryResource>( resource, headers, HttpStatus.OK );
  }

  /**
   * Returns generated batch code for a stored directive without running it; unlike createJob, the
   * user's preferred environments are not applied to the directive first.
   */
  @RequestMapping( value = "/directives/{directiveId}/code", method = RequestMethod.GET,
                   produces = "text/plain" )
  @ResponseStatus(HttpStatus.OK)
  public @ResponseBody String getDirectiveCode( @PathVariable String directiveId )
  {
    _log.info( "getDirectiveCode called with directiveId={}", directiveId );
         
    PersistedDirective directive = getPersistedDirective( directiveId );
    IDirective deserializedDirective = getDeserializedDirective( directive );
    
    Flow flow = _dataDirectorExecutionService.convertClientDirectiveModel( deserializedDirective );
         
    return _batchGenerationService.generateCode( flow );     
  }

  /**
   * Central lookup by id for the directive endpoints and createJob; it turns a null from the
   * persistence service into NotFoundException so callers never see null.
   */
  private PersistedDirective getPersistedDirective( String directiveId )
  {
    PersistedDirective directive = _directivePersistenceService.getDirective( directiveId );
    
    if ( directive == null ) {
      throw new NotFoundException();
    }
    return directive;
  }

  private PersistedDirective getPersistedDirectiveByPath( String path )
  {
    PersistedDirective directive = _directivePersistenceService.getPersistedDirectiveByPath( path );
    
    if ( directive == null ) {
      throw new NotFoundException();
    }
    return directive;
  }

  /**
   * Last-Modified comes from the directive's modified date and Expires is set one minute ahead;
   * for example a request at 1,000,000 ms gets Expires at 1,060,000 ms.
   */
  private HttpHeaders createHeaders( PersistedDirective directive )
  {
    HttpHeaders headers = new HttpHeaders();
    
    headers.setLastModified( directive.getModifiedDate().getTime() );
    headers.setExpires( System.currentTimeMillis() + 60000 );
    
    return headers;
  }

  @RequestMapping( value = "/jobs", method = RequestMethod.GET,
                   produces = { "application/vnd.sas.collection+json", "application/json" } )
  @ResponseStatus(HttpStatus.OK)
  public @ResponseBody ResourceCollection<JobResource> getJobs( @RequestParam(value = "start", required = false) Integer start,
                                                                @RequestParam(value = "limit", required = false) Integer limit )
      throws BatchServiceException
  {
    _log.info( "getJobs called with start={}, limit={}", start, limit );
    
    // Every execution is fetched and converted to a status response before paging, so the
    // assembler receives the full list along with start and limit.
    List<JobExecution> executions = _batchExecutionService.getExecutions();
    List<JobStatusResponse> responses = new ArrayList<JobStatusResponse>( executions.size() );
    for ( JobExecution execution : executions ) {
      responses.add( _batchExecutionService.getJobStatusResponse( execution ) );
    }
    
    return _jobAssembler.toResources( responses, start, limit );
  }

  /**
   * Both parameters are optional, but at least one must be non-empty; when both are given the
   * directive id wins and directivePath is ignored.
   */
  @RequestMapping( value = "/jobs", method = RequestMethod.POST,
                   produces = { "application/vnd.sas.dataloader.job+json", "application/json" } )
  public ResponseEntity<JobResource> createJob( @RequestParam(value = "directive", required = false) String directiveId,
                                                @RequestParam(value = "directivePath", required = false) String directivePath )
  {
    PersistedDirective persistedDirective;

    if ( StringUtils.isNotEmpty( directiveId ) ) {
      _log.info( "createJob called with directive={}", directiveId );
         
      persistedDirective = getPersistedDirective( directiveId );         
    }
    else if ( StringUtils.isNotEmpty( directivePath ) ) {
      _log.info( "createJob called with directivePath={}", directivePath );
      persistedDirective = getPersistedDirectiveByPath( directivePath );         
    }
    else {
      _log.error( "createJob called with no parameters.  Must specify directiveId or directivePath" );
      // A request with neither parameter is reported as not found, not as a bad request.
      throw new NotFoundException();
    }
         
    // Starts the run synchronously up to the point where a status response exists, so the returned
    // resource already has its execution id.
    JobStatusResponse response = runDirective( persistedDirective );
    JobResource resource = _jobAssembler.toResource( response );
    HttpHeaders headers = createHeaders( response );
    // The Location header reuses the href of the resource's self link, which the client can then
    // poll through GET /jobs/{jobId}.
    headers.set( HttpHeaders.LOCATION, resource.getLink( "self" ).getHref() );

    return new ResponseEntity<JobResource>( resource, headers, HttpStatus.CREATED );
  }

  @RequestMapping( value = "/jobs/{jobId}", method = RequestMethod.HEAD )
  @ResponseStatus(HttpStatus.OK)
  public ResponseEntity<JobResource> verifyJobExists( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "verifyJobExists called with id={}", jobId );
    
    final JobStatusResponse response = getJobStatus( jobId );
    return new ResponseEntity<JobResource>( createHeaders( response ), HttpStatus.OK );
  }

  @RequestMapping( value = "/jobs/{jobId}", method = RequestMethod.GET,
                   produces = { "application/vnd.sas.dataloader.job+json", "application/json" } )
  public ResponseEntity<JobResource> getJob( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "getJob called with id={}", jobId );
    
    final JobStatusResponse response = getJobStatus( jobId );
    JobResource resource = _jobAssembler.toResource( response );
    HttpHeaders headers = createHeaders( response );

    return new ResponseEntity<JobResource>( resource, headers, HttpStatus.OK );
  }

  @RequestMapping( value = "/jobs/{jobId}", method = RequestMethod.DELETE )
  @ResponseStatus(HttpStatus.NO_CONTENT)
  public void deleteJob( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "deleteJob called with id={}", jobId );
    
    // convertId runs first, so a non-numeric id such as "abc" throws NotFoundException before the
    // batch service is called.
    List<Long> ids = new ArrayList<Long>( 1 );
    ids.add( convertId( jobId ) );
    
    _batchExecutionService.removeJobExecutions( ids );
  }

  @RequestMapping( value = "/jobs/{jobId}/state", method = RequestMethod.GET,
                   produces = "text/plain; charset=utf-8" )
  public @ResponseBody String getJobState( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "getJobState called with id={}", jobId );
    
    final JobStatusResponse response = getJobStatus( jobId );
    return _jobAssembler.getState( response );
  }

  @RequestMapping( value = "/jobs/{jobId}/state", method = RequestMethod.PUT,
                   produces = "text/plain; charset=utf-8" )
  public @ResponseBody String setJobState( @PathVariable String jobId,
                                           @RequestParam("value") String value )
      throws BatchServiceException
  {
    _log.info( "setJobState called with id={} and value={}", jobId, value );
    
    // Only the exact lowercase string is accepted; "Canceled" or "stopped" throws
    // BadRequestException.
    final String canceled = "canceled";
    if ( !canceled.equals( value ) ) {
      throw new BadRequestException( "Value must be specified as 'canceled'" );
    }

    JobStatusResponse response = getJobStatus( jobId );
    
    // A job that is not running is left alone and its current state is returned, so cancelling a
    // finished job is not an error.
    if ( isJobRunning( response ) ) {
      final boolean stop = _batchExecutionService.stopJobExecution( response.getExecutionId() );
      _log.debug( "stop result={}", stop );
      
      // Query the status again to get the current state
      response = _batchExecutionService.getJobStatusResponseByExecutionId( response.getExecutionId() );
    }

    final String state = _jobAssembler.getState( response );
    _log.debug( "stop state = {}", state );
    return state;
  }

  @RequestMapping( value = "/jobs/{jobId}/code", method = RequestMethod.GET,
                   produces = "text/plain; charset=utf-8" )
  public @ResponseBody String getJobCode( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "getJobCode called with id={}", jobId );
    
    // Parsing here rejects a non-numeric id with NotFoundException before the private overload
    // queries the batch service.
    final long id = convertId( jobId );
    return getJobCode( id );
  }

  @RequestMapping( value = "/jobs/{jobId}/log", method = RequestMethod.GET,
                   produces = "text/plain; charset=utf-8" )
  public @ResponseBody String getJobLog( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "getJobLog called with id={}", jobId );
    
    final long id = convertId( jobId );
    return getJobLog( id );
  }

  @RequestMapping( value = "/jobs/{jobId}/error", method = RequestMethod.GET,
                   produces = { "application/vnd.sas.error+json", "application/json" } )
  public @ResponseBody com.ralnoro.commons.rest.util.Error getJobError( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "getJobError called with id={}", jobId );
    
    final JobStatusResponse response = getJobStatus( jobId );
    return _errorAssembler.toError( response );
  }

  @RequestMapping( value = "/jobs/{jobId}/results", method = RequestMethod.GET,
                   produces = { "application/vnd.sas.collection+json", "application/json" } )
  public @ResponseBody ResourceCollection<JobResultResource> getJobResults( @PathVariable String jobId )
      throws BatchServiceException
  {
    _log.info( "getJobResults called with id={}", jobId );
    
    final JobStatusResponse response = getJobStatus( jobId );
    return _resultAssembler.toResources( response );
  }

  /**
   * Shared by every per-job endpoint that needs status: a non-numeric id or an unknown execution
   * both end in NotFoundException.
   */
  private JobStatusResponse getJobStatus( String jobId )
      throws BatchServiceException
  {
    final long id = convertId( jobId );
    final JobStatusResponse response = _batchExecutionService.getJobStatusResponseByExecutionId( id );
    if ( response == null ) {
      throw new NotFoundException();
    }

    return response;
  }

  /**
   * Any id that Long.parseLong rejects, such as "12a" or an empty string, is treated as a missing
   * job rather than a bad request.
   */
  private long convertId( String jobId )
  {
    try {
      return Long.parseLong( jobId );
    }
    catch( NumberFormatException ex ){
      throw new NotFoundException();
    }
  }

  /**
   * A job with no end time has not finished, so Last-Modified is set to now and no-cache stops
   * clients from keeping a state that will change.
   */
  private HttpHeaders createHeaders( JobStatusResponse response )
  {
    HttpHeaders headers = new HttpHeaders();

    Date endTime = response.getExecutionEndTime();
    if ( endTime == null ) {
      final long currentTime = System.currentTimeMillis();
      headers.setLastModified( currentTime );
      headers.setCacheControl( "no-cache" );
    }
    else {
      headers.setLastModified( endTime.getTime() );
    }

    return headers;
  }

  /**
   * UNKNOWN is counted as running along with STARTING and STARTED, so setJobState still tries to
   * stop a job whose status cannot be determined.
   */
  private static boolean isJobRunning( JobStatusResponse response )
  {
    final BatchStatus status = response.getBatchStatus();
    return ( status == BatchStatus.STARTING || status == BatchStatus.STARTED ||
             status == BatchStatus.UNKNOWN );
  }

  /**
   * Guarantees a non-null properties map on the returned directive, creating and attaching an
   * empty one when the stored JSON had none, so later steps can rely on it.
   */
  private IDirective getDeserializedDirective( PersistedDirective directive ) {
	  IDirective deserializedDirective = deserializeDirective( directive.getDirectiveContent() );
	  
	  Map<String, String> directiveProperties = deserializedDirective.getProperties();
	  if ( directiveProperties == null ) {
	      directiveProperties = new HashMap<String, String>();
	      deserializedDirective.setProperties( directiveProperties );
	  }
	  
	  return deserializedDirective;
  }

  /**
   * The order matters: preferences are applied before serializing, so the DIRECTIVE_UI_MODEL
   * property stored on the flow holds the directive as it was actually run.
   */
  private JobStatusResponse runDirective( PersistedDirective directive )
  {
	  IDirective deserializedDirective = getDeserializedDirective( directive );
	  
	  // Set current user preferred environments on directive.
	  updateEnvironmentInfo(deserializedDirective);
      String serializedDirective = serializeDirective( deserializedDirective );

      Flow flow = _dataDirectorExecutionService.convertClientDirectiveModel(deserializedDirective);

      // The serialized directive rides along with the flow as a property, beside the converted
      // model that executeFlow uses.
      _directiveFactory.addProperty( flow.getProperties(), "DIRECTIVE_UI_MODEL", serializedDirective );

      return _dataDirectorExecutionService.executeFlow( flow, true );
  }

  private IDirective deserializeDirective( String persistedDirectiveContent )
  {
    try {
      // Content is encoded as UTF-8 bytes before parsing; a null result falls through to the same
      // exception as a parse failure.
      IDirective deserializedDirective = _objectMapper.readValue( persistedDirectiveContent.getBytes( "UTF-8" ), IDirective.class );
      if ( deserializedDirective != null ) {
        return deserializedDirective;
      }
    }
    catch( JsonParseException ex ) {
      _log.error( "Error deserializing directive:", ex );
    }
    catch( JsonMappingException ex ) {
      _log.error( "Error deserializing directive:", ex );
    }
    catch( UnsupportedEncodingException ex ) {
      _log.error( "Error deserializing directive:", ex );
    }
    catch( IOException ex ) {
      _log.error( "Error deserializing directive:", ex );
    }

    // Reached on any failure or a null result, so callers either get a directive or this
    // exception, never null.
    throw new InternalServerErrorException( "Directive deserialization failed" );
  }

  /**
   * Errors are logged and not rethrown; on failure the caller receives an empty string and the run
   * still goes ahead with that property value.
   */
  private String serializeDirective( IDirective directive )
  {
    try {
      return _objectMapper.writeValueAsString( directive );
    }
    catch( JsonGenerationException ex ) {
      _log.error( "Failed to serialize directive", ex );
    }
    catch( JsonMappingException ex ) {
      _log.error( "Failed to serialize directive", ex );
    }
    catch( IOException ex ) {
      _log.error( "Failed to serialize directive", ex );
    }

    return "";
  }

  private String getJobCode( long jobId )
      throws BatchServiceException
  {
    // Each output value is appended followed by a newline, in the map's iteration order; for two
    // entries holding "a" and "b" the result is "a\nb\n".
    final Map<String, String> codeMapping = _batchExecutionService.getJobOutputsByExecutionId( jobId );
    _log.debug( "Querying execution code: {}", codeMapping.toString() );

    StringBuilder code = new StringBuilder();
    for ( String key : codeMapping.keySet() ) {
      code.append( codeMapping.get( key ) ).append( '\n' );
    }

    return code.toString();
  }

  private String getJobLog( long jobId )
      throws BatchServiceException
  {
    // The execution is checked first so an unknown id throws NotFoundException rather than passing
    // null to getJobLogs.
    final JobExecution job = _batchExecutionService.getJobExecutionById( jobId );
    if ( job == null ) {
      throw new NotFoundException();
    }

    StringBuilder log = new StringBuilder();
    final Map<String, String> logs = _batchExecutionService.getJobLogs( job );
    if ( logs == null ) {
      throw new NotFoundException();
    }
    
    // Log parts are joined with a newline between them and none at the end, so values "L1" and
    // "L2" give "L1\nL2".
    for ( Map.Entry<String, String> entry : logs.entrySet() ) {
      if ( log.length() > 0 ) {
        log.append( "\n" );
      }

      log.append( entry.getValue() );
    }

    // Each failure description is added on its own line after the logs; with logs "L1" and one
    // failure "F" the result is "L1\nF", and with no logs it starts with a newline.
    final List<String> failures = _batchExecutionService.getFailureExitDescriptions( job );
    for ( String failure : failures ) {
      log.append( "\n" ).append( failure );
    }

    return log.toString();
  }
  
  /**
   * Each preference is read with a null default, so an unset preference reaches the directive
   * helper as null.
   */
  private void updateEnvironmentInfo(IDirective directive) {
	  String preferredExecutionEnvironmentPreference = preferencesService.getPreference( "DL_PREFERRED_RUNTIME_ENVIRONMENT", null );
	  _directiveUtil.setPreferredExecutionEnvironment( directive, preferredExecutionEnvironmentPreference );

	  String preferredSQLEnvironmentPreference = preferencesService.getPreference( "DL_PREFERRED_SQL_ENVIRONMENT", null );
	  _directiveUtil.setPreferredSQLEnvironment( directive, preferredSQLEnvironmentPreference );
  }
}
