/*
 * Runs an Oozie workflow job through Oozie's REST interface and records its progress on an
 * ExecutionStatus. execute turns the DTO's configuration map into a configuration XML document
 * with toJobConfigurationXml and POSTs it to the start URL. It reads the job id from the JSON
 * reply, polls the status URL until the job leaves PREP or RUNNING, reads the job info once more,
 * and copies the job log into the status. Each step sends heartbeats tagged with the HEARTBEAT_TAG
 * constants and logs messages from the Resources bundle. Detected failures go through error
 * helpers that set the status error and return flags from RETURN_CODE.
 */
package com.ralnoro.svcs.common.query.execution.executors;

import com.ralnoro.svcs.common.query.execution.CodeExecutionFactory;
import com.ralnoro.svcs.common.query.model.CommunicationDtoInterface;
import com.ralnoro.svcs.common.query.model.ExecutionHeartbeatListener;
import com.ralnoro.svcs.common.query.model.ExecutionStatus;
import com.ralnoro.svcs.common.query.model.OozieCommunicationDto;
import com.ralnoro.svcs.common.query.request.QueryExecutionWrapperDto;
import com.ralnoro.svcs.common.query.response.ExecServiceResponseDto;
import com.ralnoro.svcs.federation.data.core.DataCoreDAO;
import com.ralnoro.svcs.federation.data.model.ResultDefinition;
import com.ralnoro.svcs.federation.rest.core.FederationRestCoreDTO;

import java.beans.ConstructorProperties;
import java.io.StringWriter;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestClientException;
import org.springframework.web.client.RestTemplate;

/**
 * This executor is used to execute jobs via Oozie workflows.
 *
 */
public class OozieWorkflowExecutor extends AbstractCodeExecutor {
    
    /**
     * Keyed by the runtime class, so a subclass logs under its own name; it is also passed to
     * CQSJsonParser for its own logging.
     */
    protected Logger logger = Logger.getLogger(this.getClass());
    
    /**
     * Job states checked while polling: PREP and RUNNING keep the loop going, any other value ends
     * it, and only SUCCEEDED counts as success.
     */
    public static final String JOB_STATUS_SUCCEEDED = "SUCCEEDED";
    public static final String JOB_STATUS_PREP = "PREP";
    public static final String JOB_STATUS_RUNNING = "RUNNING";
    
    /**
     * Passed as the action argument of every heartbeat this class sends; the tags below are always
     * the first element of the heartbeat payload array, followed by the values they label.
     */
    public final static String HEARTBEAT_WORKFLOW_ACTION = "OozieWorkflowExecutor";
    public final static String HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE = "executionErrorMessage=";
    public final static String HEARTBEAT_TAG_OOZIE_JOB_CONFIG_XML = "jobConfigXml=";
    public final static String HEARTBEAT_TAG_OOZIE_POST_JOB_START_URL = "jobStartUrl=";
    public final static String HEARTBEAT_TAG_OOZIE_POST_JOB_START_REQUEST = "jobStartRequest=";
    public final static String HEARTBEAT_TAG_OOZIE_POST_JOB_START_RESPONSE = "jobStartResponse=";
    public final static String HEARTBEAT_TAG_OOZIE_STARTED_JOB_ID = "jobId="; 
    public final static String HEARTBEAT_TAG_OOZIE_JOB_STATUS = "jobStatus=";
    public final static String HEARTBEAT_TAG_OOZIE_GET_JOB_POLLING_URL = "jobPollingUrl=";
    public final static String HEARTBEAT_TAG_OOZIE_GET_JOB_POLLING_RESPONSE = "jobPollingResponse=";
    public final static String HEARTBEAT_TAG_OOZIE_GET_JOB_INFO_URL = "jobGetInfoUrl=";
    public final static String HEARTBEAT_TAG_OOZIE_GET_JOB_INFO_RESPONSE = "jobGetInfoResponse=";
    public final static String HEARTBEAT_TAG_OOZIE_GET_JOB_LOG_URL = "jobGetLogUrl= ";
    public final static String HEARTBEAT_TAG_OOZIE_GET_JOB_LOG_RESPONSE = "jobGetLogResponse=";
    /**
     * Polling lifecycle tags: one heartbeat per poll request, one before each sleep with the sleep
     * length, one when a final state is seen, and a completion tag at the end of execute.
     */
    public final static String HEARTBEAT_TAG_OOZIE_POLLING_JOB = "PollingStatusOfJobId=";
    public final static String HEARTBEAT_TAG_OOZIE_SLEEPING = "WaitingOnJobId=";
    public final static String HEARTBEAT_TAG_OOZIE_JOB_IS_FINISHED = "PollingFinishedForJobId=";
    public final static String HEARTBEAT_TAG_OOZIE_JOB_COMPLETE = "CompletedJobId=";
    
    /**
     * Two-flag result returned by execute and by every error helper; NO_ERRORS is the only
     * constant with both flags false.
     */
    public enum RETURN_CODE {
        NO_ERRORS(false, false),
        ERROR_SUBMITTING(true, false),
        ERROR_RETRIEVING(false, true),
        ERROR_FROM_STATUS(true, true);
        
        boolean flag1;
        boolean flag2;
        
        RETURN_CODE(boolean flag1, boolean flag2) {
            this.flag1 = flag1;
            this.flag2 = flag2;
        }
        
        /**
         * Builds a new array on each call, so a caller that changes the returned array does not
         * change the constant.
         */
        public boolean[] getReturnValues() {
            return new boolean[] {this.flag1, this.flag2};
        }
        
        /**
         * True for every constant except NO_ERRORS.
         */
        public boolean hasError() {
            return flag1 || flag2;
        }
    }
    
    /**
     * Gives the constructor's parameter names for bean wiring by name.
     */
    @ConstructorProperties({"codeExecutionFactory", "communicationType", "fedRestCoreDTO", "dataCoreDAO"})
    protected OozieWorkflowExecutor(CodeExecutionFactory codeExecutionFactory, String communicationType,
            FederationRestCoreDTO fedRestCoreDTO, DataCoreDAO dataCoreDAO) {
        super(fedRestCoreDTO, dataCoreDAO);
        // Registers this instance with the factory under communicationType, so the factory returns
        // this executor for that type of communication DTO.
        codeExecutionFactory.addMapping(communicationType, this);
        setMonitoringList(false);
        setListApplicable(false);
    }
    
    @Override
    protected ExecutionStatus newExecutionStatus(ExecutionHeartbeatListener executionHeartbeatListener, ResultDefinition resultDefinition) {
  
        // The status returned here is the one execute receives, so a kill during a run only marks
        // the status as errored.
        return new ExecutionStatusImpl(executionHeartbeatListener, resultDefinition) {
            
            @Override
            public boolean kill(int extremeKillTimer) {
                ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.execution.Resources", Locale.getDefault());
                String msg = rb.getString("Executor.execution.stopped.txt");
                // Records the localized "stopped" text as the execution error and reports false to
                // the caller.
                this.setError(msg, null);
                return false;
            }
        };
    }
    
    /**
     * Starts the Oozie workflow job, polls it until it has finished and logs the job log.
     * @param status the status of the execution
     * @param queryWrapper the queryWrapper
     * @param execCommDto the communication object
     * @param executeCode true if the code should be executed
     * @param dataCode the code to execute
     * @return an array of booleans with status (true if errors, else false)
     */
    @Override
    protected boolean[] execute(ExecutionStatus status,
            QueryExecutionWrapperDto queryWrapper,
            CommunicationDtoInterface execCommDto,
            boolean executeCode,
            String dataCode, 
            boolean retrieveResults,
            Map<String,String> requestedResults, 
            Map<String, ResultDefinition> resultDefinitions, 
            String outputTableName, 
            String fetchDataQueryText,
            ExecServiceResponseDto responseDto) {
            
        // Looked up on each call with the JVM default locale; every message in this run comes from
        // this bundle.
        ResourceBundle rb = ResourceBundle.getBundle("com.ralnoro.svcs.common.query.execution.Resources", Locale.getDefault());
        status.logNormal(messageStartingExecution(rb));
        
        final long loginTimeout = queryWrapper.getLoginTimeout();
        final long submitTimeout = queryWrapper.getSubmitTimeout();
        final long heartbeatInterval = queryWrapper.getHeartbeatInterval();
        final long pollingInterval = queryWrapper.getServerPollingInterval();

        // wait between job status polls; derived from the submit timeout when no heartbeat interval is set
        final long timeoutHeartbeatInterval = heartbeatInterval > 0 ? heartbeatInterval : ((submitTimeout > 0) ? submitTimeout / 100 : 100);
        // With submitTimeout 60000 and no polling interval set, this gives 6000; with neither set
        // it is 1000. The sleep between polls above gives 600 for that timeout and 100 without
        // one.
        final long connectionPollingInterval = pollingInterval > 0 ? pollingInterval : ((submitTimeout > 0) ? submitTimeout / 10 : 1000);

        // The communication DTO must be an OozieCommunicationDto; any other type fails here with a
        // ClassCastException.
        final OozieCommunicationDto oozieCommunicationDto = (OozieCommunicationDto) execCommDto;
 
        // An explicit start URL wins; otherwise one is built from the base Oozie URL, and null or
        // blank fails before any HTTP request is made.
        String jobStartUrl = getJobStartUrl(oozieCommunicationDto);
        if (jobStartUrl == null || jobStartUrl.trim().isEmpty()) return errorInvalidStartUrl(rb, status, jobStartUrl);
        
        String jobStatusUrl = getJobStatusUrl(oozieCommunicationDto);
        // Null here means neither an explicit status URL nor a base Oozie URL was configured.
        if (jobStatusUrl == null || jobStatusUrl.trim().isEmpty()) return errorInvalidJobStatusUrl(rb, status, jobStatusUrl);

       
        Map<String,String> oozieConfiguration = oozieCommunicationDto.getJobConfiguration();
        // A null or empty configuration map is rejected, so the start request always carries at
        // least one property.
        if (oozieConfiguration == null || oozieConfiguration.isEmpty()) return errorInvalidOozieWorkflow(rb, status, oozieConfiguration);
 
        // print out the config for submission
        status.logNormal(messageJobConfigOutput(rb));         
        // Built once and reused as the request body, in the source log, in heartbeats and in error
        // messages.
        String jobConfigXml = toJobConfigurationXml(oozieConfiguration);
        status.logSource(jobConfigXml);

        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_JOB_CONFIG_XML, jobConfigXml });

        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_POST_JOB_START_URL, jobStartUrl });
        status.logNormal(messageWorkflowJobStartUrl(rb, jobStartUrl));
 
        HttpHeaders headers = new HttpHeaders();
        // Oozie's start endpoint receives the configuration as XML, so the content type is set to
        // application/xml.
        headers.setContentType(MediaType.APPLICATION_XML);
        HttpEntity<String> jobStartRequest = new HttpEntity<String>(jobConfigXml, headers);

        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_POST_JOB_START_REQUEST, jobStartRequest });

        ResponseEntity<String> jobStartResponse = null;
        RestTemplate restTemplate = oozieCommunicationDto.getRestTemplate();
        // A RestTemplate configured on the DTO takes precedence; otherwise a default one is
        // created for this run only.
        if (restTemplate == null) restTemplate = new RestTemplate();
        
        try {
            // Complete is false only while the blocking call runs; if the call throws, execute
            // returns from the catch and the flag stays false.
            status.setComplete(false);
             
            // synchronously call the REST API to start OOZIE job
            status.logNormal(messageSendingJobStartRequest(rb));              
            // With Spring's default error handler, 4xx and 5xx replies arrive here as
            // RestClientException subclasses and go to the catch block rather than the status-code
            // check.
            jobStartResponse = restTemplate.postForEntity(jobStartUrl, jobStartRequest, String.class);
            status.logNormal(messageRecievedJobStartResponse(rb));   
   
            status.setComplete(true);
        } catch (RestClientException e) {
            return errorExceptionCouldNotStartJob(rb, status, jobStartUrl, jobConfigXml, e);
        }
   
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_POST_JOB_START_RESPONSE, jobStartResponse });

        HttpStatus jobStartStatusCode = jobStartResponse.getStatusCode();
        status.logNormal(messageJobStartResponseStatusCode(rb, jobStartStatusCode));         
        // Only 201 Created is accepted; any other code, including 200 OK, ends the run with
        // ERROR_SUBMITTING.
        if (jobStartStatusCode != HttpStatus.CREATED) {
            return errorStartingJobWithConfig(rb, status, jobStartUrl, jobConfigXml, jobStartStatusCode);          
        }

		// parseJson returns null when the body cannot be parsed; the raw substring search below is
		// then the fallback for the id.
		Object jsonStartData = parseJson(jobStartResponse.getBody(), status);
		String jobId = CQSJsonParser.retrieveValue(logger, jsonStartData, "id");
        if (jobId == null) {
		    // The fallback needs the exact text "id":" with no space after the colon; for example
		    // {"id":"abc"} yields abc, but {"id": "abc"} yields null.
		    jobId = extract(jobStartResponse.getBody(), "\"id\":\"", "\"");
		    if (jobId == null) {
		        return errorRetrievingJobId(rb, status, jobStartUrl, jobStartResponse.getBody());
		    } 
		}
		status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_STARTED_JOB_ID, jobId });
		
        // If the id is blank, for example "id":"", polling, the info request and the log request
        // are all skipped, and execution falls through to the NO_ERRORS return.
        if (jobId.trim().length() > 0) {
            ResponseEntity<String> jobStatusResponse;

            // job has started and we have an id, log it
            status.logNormal(messageJobId(rb, jobId));
        
           // OOZIE api monitoring code
 
            String jobPollingUrl = getOozieJobPollingUrl(oozieCommunicationDto, jobId);
            // Polling and info URLs are built the same way (?show=info), so the info request
            // repeats the last poll.
            String jobGetInfoUrl = getOozieJobInfoUrl(oozieCommunicationDto, jobId);
            String jobGetLogUrl  = getOozieJobLogUrl(oozieCommunicationDto, jobId);

            jobStatusResponse = null;
            
            status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_POLLING_URL, jobPollingUrl, jobId});
            // Placeholder only; the first poll overwrites it before it is read.
            String jobStatus = "RUNNING";
            boolean finishedPolling = false; 
            status.logNormal(messageJobStatusPollingUrl(rb, jobPollingUrl));
            status.logNormal(messageStartedPollingForJob(rb, jobId));
            // The loop has no iteration limit or overall deadline; it ends only on a final job
            // state, an error return or an interrupted sleep.
            while (!finishedPolling) {
                status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_POLLING_JOB, jobId, jobPollingUrl });
                try {
                    // Same complete-flag bracket as the start request, repeated for each poll.
                    status.setComplete(false);
                    
                    jobStatusResponse = restTemplate.getForEntity(jobPollingUrl, String.class);
                    status.setComplete(true);
                } catch (RestClientException e) {
                    return errorExceptionPollingJobStatus(rb, status, jobId, jobPollingUrl, e);
                }
                status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_POLLING_RESPONSE, jobStatusResponse, jobId, jobPollingUrl });
                HttpStatus jobStatusResponseStatusCode = jobStatusResponse.getStatusCode();
                // Any code other than 200 OK ends the run, even while the job may still be running
                // on the server.
                if (!jobStatusResponseStatusCode.equals(HttpStatus.OK)) {
                    return errorResponseFromJobStatus(rb, status, jobStatusResponseStatusCode, jobId, jobPollingUrl);                  
                }
                
                
        		// Status is read in the same two steps as the id: the parsed JSON first, then the
        		// substring search on the raw body.
        		Object jsonPollingData = parseJson(jobStatusResponse.getBody(), status);
        		jobStatus = CQSJsonParser.retrieveValue(logger, jsonPollingData, "status");
		        if (jobStatus == null) {
    		        jobStatus = extract(jobStatusResponse.getBody(), "\"status\":\"", "\"");    
		        }
		        if (jobStatus == null) {
	    	        // failed to get a status from the json response
    	            return errorReadingJobStatusFromResponse(rb, status, jobStatusResponse.getBody(), jobId,
    	                jobPollingUrl);	
		        }

                // job may have a console URL with more details we could expose if we wanted to
		        String jobConsoleUrl = CQSJsonParser.retrieveValue(logger, jsonPollingData, "consoleUrl");
		        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_JOB_STATUS, jobStatus, jobId, jobConsoleUrl});
	            // For example PREP or RUNNING keep polling; any other status such as FAILED ends
	            // the loop and then goes to the error return below.
	            finishedPolling =  !(jobStatus.equals(JOB_STATUS_RUNNING) || jobStatus.equals(JOB_STATUS_PREP));
                if (finishedPolling){
                    status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_JOB_IS_FINISHED, jobId, jobStatus });
		            if (!jobStatus.equals(JOB_STATUS_SUCCEEDED)) {
		                return errorJobWasNotSuccessful(status, rb, jobId, jobGetLogUrl, jobConfigXml, jobStatus);
		            }
                } else {
                    // Sleeps the heartbeat-derived interval from the top of execute, not
                    // connectionPollingInterval.
                    status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_SLEEPING, jobId, timeoutHeartbeatInterval });
                    try {
                        Thread.sleep(timeoutHeartbeatInterval);
                     } catch (InterruptedException e) {
                        // An interrupt during the sleep ends the run with ERROR_FROM_STATUS; the
                        // message carries the last status seen.
                        return errorDueToInterrupt(rb, status, jobId, jobStatus);
                    }
                }
            }
        	// Reached only when the final status was SUCCEEDED.
        	status.logNormal(messageCompletedForJob(rb, jobId));

	        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_INFO_URL, jobGetInfoUrl });
	       
            try {
            	// Re-reads job details after polling; a non-OK reply is not treated as an error
            	// here.
            	ResponseEntity<String> jobGetInfoResponse = restTemplate.getForEntity(jobGetInfoUrl, String.class);
            	HttpStatus jobGetInfoResponseStatusCode = jobGetInfoResponse.getStatusCode();
            	if (jobGetInfoResponseStatusCode.equals(HttpStatus.OK)) {
            		status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_INFO_RESPONSE, jobGetInfoResponse });
            	} else if (jobStatusResponse != null) {
            		// When the info reply is not OK, the heartbeat carries the last polling
            		// response instead.
            		status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_INFO_RESPONSE, jobStatusResponse });
            	}
            	
          		// The body is parsed whatever the reply code, so a non-OK info reply without a
          		// status text ends the run through errorReadingJobStatusFromResponse.
          		Object jsonInfoData = parseJson(jobGetInfoResponse.getBody(), status);
        		jobStatus = CQSJsonParser.retrieveValue(logger, jsonInfoData, "status");
        		if (jobStatus == null) {
    		        jobStatus = extract(jobGetInfoResponse.getBody(), "\"status\":\"", "\"");
        		}
        		if (jobStatus == null) {
    	            return errorReadingJobStatusFromResponse(rb, status, jobGetInfoResponse.getBody(), jobId,
    	                jobGetInfoUrl);	
        		}
		        
		        // job may have a console URL with more details we could expose if we wanted to
		        String jobConsoleUrl = CQSJsonParser.retrieveValue(logger, jsonInfoData, "consoleUrl");
		        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_JOB_STATUS, jobStatus, jobId, jobConsoleUrl});
		        // Second success check, made against the freshly fetched status.
		        if (!jobStatus.equals(JOB_STATUS_SUCCEEDED)) {
		            return errorJobWasNotSuccessful(status, rb, jobId, jobGetLogUrl, jobConfigXml, jobStatus);
		        }
            } catch (RestClientException e) { 

            	// if the last polling response returned details about the job, use that on error
            	if (jobStatusResponse != null) {
                	// A failed info request is swallowed; execution continues to the log request
                	// with no error set.
                	status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_INFO_RESPONSE, jobStatusResponse });            			
            	}
            }
            
            status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_LOG_URL, jobGetLogUrl });
            // Header text written just before the job log so the log can be told apart in the
            // status output.
            status.logNormal(rb.getString("OozieWorkflowExecutor.JobLogPrefix.txt"));
            try {
                   
                ResponseEntity<String> jobGetLogResponse = restTemplate.getForEntity(jobGetLogUrl, String.class);
                status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_GET_JOB_LOG_RESPONSE, jobGetLogResponse });
                HttpStatus jobGetLogResponseStatusCode = jobGetLogResponse.getStatusCode();
                // A non-OK log reply is reported as a failure even though the job itself
                // succeeded.
                if (!jobGetLogResponseStatusCode.equals(HttpStatus.OK)) {
                    return errorResponseFromGettingJobLog(status, rb, jobId, jobGetLogUrl, jobGetLogResponseStatusCode);
                }
                String jobLog = jobGetLogResponse.getBody();
                // The raw ?show=log body is appended to the status as one normal log entry.
                status.logNormal(jobLog);
                
            } catch (RestClientException e) { 
                return errorExceptionGettingJobLog(status, rb, jobId, jobGetLogUrl, e);
            }

        }
        
        // Reached after a full successful run and also when the job id was blank.
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {HEARTBEAT_TAG_OOZIE_JOB_COMPLETE, jobId });
        // The status may already carry an error set elsewhere, for example by kill on the status
        // built in newExecutionStatus, even though no error helper returned.
        if (status.isError()) {
        	status.logNormal(messageFinishedExecutionWithErrors(rb));
        } else {
        	status.logNormal(messageFinishedExecutionWithoutErrors(rb));
        }
        
        // Returned in both branches above; an error recorded on the status does not change the
        // flags.
        return RETURN_CODE.NO_ERRORS.getReturnValues();
    }
    
    @Override
    protected String getOutputTableName(QueryExecutionWrapperDto queryWrapper) {
        // Taken directly from the request wrapper; this executor does not derive a table name
        // itself.
        return queryWrapper.getOutputTableName();
    }
    
    @Override
    protected String getOutputTableQuery(QueryExecutionWrapperDto queryWrapper, String outputTableName) {
        // The outputTableName argument is ignored; the query comes only from the wrapper.
        return queryWrapper.getOutputTableQuery();
    }

    /**
     * Reports a job that ended in a state other than SUCCEEDED: the message goes to the status
     * log, a heartbeat, log4j and the status error, with the log URL so the job log can be looked
     * up.
     */
    private boolean[] errorJobWasNotSuccessful(ExecutionStatus status, ResourceBundle rb, String jobId, String jobGetLogUrl, String jobConfigXml, String jobStatus) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorJobWasNotSuccessful.fmt.txt"),
                jobId, jobGetLogUrl, jobConfigXml, jobStatus);
        status.logError(msg);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);
        return RETURN_CODE.ERROR_FROM_STATUS.getReturnValues();
    }


    /**
     * Writes one property element per entry, in the map's iteration order, with names and values
     * XML-escaped. For example, {a=x<y} yields
     * <property><name>a</name><value>x&lt;y</value></property> inside <configuration>. A null
     * value appears as the text null, because StringWriter.append writes "null" for a null
     * sequence.
     */
    public static String toJobConfigurationXml(Map<String, String> oozieConfiguration) {
        StringWriter sw = new StringWriter();        
        sw.append("<configuration>\n");
        Set<Map.Entry<String, String>> entrySet = oozieConfiguration.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String name = entry.getKey();
            String value = entry.getValue();
            
            sw.append("   <property><name>").append(escapeXml(name)).append("</name><value>").append(escapeXml(value)).append("</value></property>\n");
        }
        sw.append("</configuration>");
        String jobConfigXml = sw.toString();
        return jobConfigXml;
    }

    /**
     * Replaces the five predefined XML entities character by character, so an input already
     * holding "&lt;" becomes "&amp;lt;"; for example a&b becomes a&amp;b. Null input returns null.
     */
    private static String escapeXml(String text) {
        if (text == null) return null;
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }


    /**
     * Overridable hook; the start and status URL defaults are both built from this value.
     */
    protected String getOozieUrl(OozieCommunicationDto oozieCommunicationDto) {
        String oozieUrl = oozieCommunicationDto.getOozieUrl();
        return oozieUrl;
    }

    /**
     * A blank explicit URL counts as absent; with base URL B the default is
     * B/v2/jobs?action=start, and with no base URL the result is null.
     */
    protected String getJobStartUrl(OozieCommunicationDto oozieCommunicationDto) {
        String jobStartUrl = oozieCommunicationDto.getJobStartUrl();
        if (jobStartUrl == null || jobStartUrl.trim().isEmpty()) {
            String oozieUrl = getOozieUrl(oozieCommunicationDto);
            jobStartUrl = oozieUrl == null ? null : oozieUrl + "/v2/jobs?action=start";
        }       
        return jobStartUrl;
    }

    /**
     * The default status URL ends with a slash because the job id is appended to it directly.
     */
    protected String getJobStatusUrl(OozieCommunicationDto oozieCommunicationDto) {
        String jobStatusUrl = oozieCommunicationDto.getJobStatusUrl();       
        if (jobStatusUrl == null || jobStatusUrl.trim().isEmpty()) {
            String oozieUrl = getOozieUrl(oozieCommunicationDto);
            jobStatusUrl = oozieUrl == null ? null : oozieUrl + "/v2/job/";
        }        
        return jobStatusUrl;
    }

    /**
     * An explicit status URL must therefore end with its own separator: "B/v2/job/" + "abc" gives
     * "B/v2/job/abc?show=info".
     */
    protected String getOozieJobPollingUrl(OozieCommunicationDto oozieCommunicationDto, String jobId) {
        String jobStatusUrl = getJobStatusUrl(oozieCommunicationDto);
        return jobStatusUrl + jobId + "?show=info";
    }

    protected String getOozieJobInfoUrl(OozieCommunicationDto oozieCommunicationDto, String jobId) {
        String jobStatusUrl = getJobStatusUrl(oozieCommunicationDto);
        return jobStatusUrl + jobId + "?show=info";
    }

    /**
     * Same base as the polling URL with ?show=log; the body of that reply is logged as returned.
     */
    protected String getOozieJobLogUrl(OozieCommunicationDto oozieCommunicationDto, String jobId) {
        String jobStatusUrl = getJobStatusUrl(oozieCommunicationDto);
        return jobStatusUrl + jobId + "?show=log";
    }

    /**
     * Reports a non-OK reply to the log request: the code and its reason phrase, then the id and
     * URL, become format arguments 0 to 3.
     */
    private boolean[] errorResponseFromGettingJobLog(ExecutionStatus status, ResourceBundle rb, String jobId, String jobGetLogUrl, HttpStatus jobGetLogResponseStatusCode) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorResponseFromGettingJobLog.fmt.txt"),
                jobGetLogResponseStatusCode, jobGetLogResponseStatusCode.getReasonPhrase(), jobId, jobGetLogUrl);
        status.logError(msg);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);

        return RETURN_CODE.ERROR_FROM_STATUS.getReturnValues();
    }
    
    private String messageFinishedExecutionWithoutErrors(ResourceBundle rb) {
        return rb.getString("OozieWorkflowExecutor.FinishedExecutionWithoutErrors.txt");
    }

    private String messageFinishedExecutionWithErrors(ResourceBundle rb) {
        return rb.getString("OozieWorkflowExecutor.FinishedExecutionWithErrors.txt");
    }

    private String messageCompletedForJob(ResourceBundle rb, String id) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.CompletedForJob.fmt.txt"),
                id);
        return msg;
    }

    private String messageStartedPollingForJob(ResourceBundle rb, String id) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.StartedPollingForJob.fmt.txt"),
                id);
        return msg;
    }

    private String messageJobStatusPollingUrl(ResourceBundle rb, String pollingURL) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.JobStatusPollingUrl.fmt.txt"),
                pollingURL);
        return msg;
    }

    private String messageJobId(ResourceBundle rb, String id) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.StartedJobId.fmt.txt"),
                id);
        return msg;
    }

    private String messageJobStartResponseStatusCode(ResourceBundle rb, HttpStatus jobStartStatusCode) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.JobStartResponseStatusCode.fmt.txt"),
                jobStartStatusCode, jobStartStatusCode.getReasonPhrase());
        return msg;
    }

    private String messageRecievedJobStartResponse(ResourceBundle rb) {
        return rb.getString("OozieWorkflowExecutor.ReceivedJobStartResponse.txt");
    }

    private String messageSendingJobStartRequest(ResourceBundle rb) {
        return rb.getString("OozieWorkflowExecutor.SendingJobStartRequest.txt");
    }

    private String messageWorkflowJobStartUrl(ResourceBundle rb, String jobStartUrl) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.WorkflowJobStartUrl.fmt.txt"),
                jobStartUrl);
        return msg;
    }

    private String messageJobConfigOutput(ResourceBundle rb) {
        return rb.getString("OozieWorkflowExecutor.JobConfigOutputHeader.txt");
    }

    private String messageStartingExecution(ResourceBundle rb) {
        return rb.getString("OozieWorkflowExecutor.StartingExecution.txt");
    }

    /**
     * Unlike the other error helpers, this sends no heartbeat and writes no status log entry; it
     * only logs to log4j and sets the status error.
     */
    private boolean[] errorDueToInterrupt(ResourceBundle rb, ExecutionStatus status, String id, String jobStatus) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorDueToInterrupt.fmt.txt"),
                id, jobStatus);
        logger.error(msg);
        status.setError(msg, null);
        return RETURN_CODE.ERROR_FROM_STATUS.getReturnValues();
    }

    /**
     * The message embeds the full response body, so a large body appears in full in the heartbeat
     * and the error.
     */
    private boolean[] errorReadingJobStatusFromResponse(ResourceBundle rb, ExecutionStatus status, String body, String id, String pollingURL) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorReadingJobStatusFromResponse.fmt.txt"),
                body, id, pollingURL);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);

        return RETURN_CODE.ERROR_FROM_STATUS.getReturnValues();   
    }

    /**
     * Used only for a non-OK poll reply; the message carries the code, its reason phrase, the job
     * id and the polling URL.
     */
    private boolean[] errorResponseFromJobStatus(ResourceBundle rb, ExecutionStatus status, HttpStatus statusCode, String id, String pollingURL) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorResponseFromJobStatus.fmt.txt"),
                statusCode, statusCode.getReasonPhrase(), id, pollingURL);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);

        return RETURN_CODE.ERROR_FROM_STATUS.getReturnValues();
    }
    
    /**
     * Each failure before a usable job id exists returns ERROR_SUBMITTING; each failure after that
     * point returns ERROR_FROM_STATUS.
     */
    private boolean[] errorRetrievingJobId(ResourceBundle rb, ExecutionStatus status, String jobStartUrl, String body) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorRetrievingJobId.fmt.txt"),
                body, jobStartUrl);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);

        return RETURN_CODE.ERROR_SUBMITTING.getReturnValues();
    }

    /**
     * Puts the status code, start URL and full configuration XML into the message so the rejected
     * submission can be reproduced.
     */
    private boolean[] errorStartingJobWithConfig(ResourceBundle rb, ExecutionStatus status, String jobStartUrl, String jobConfigXml, HttpStatus jobStartStatusCode) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorStartingJobWithConfig.fmt.txt"),
                jobStartStatusCode, jobStartUrl, jobConfigXml);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);
        return RETURN_CODE.ERROR_SUBMITTING.getReturnValues();
    }
   
    /**
     * Receives only a null or empty map, so the message argument is either null or {}.
     */
    private boolean[] errorInvalidOozieWorkflow(ResourceBundle rb, ExecutionStatus status, Map<String,String> oozieConfiguration) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorInvalidOozieWorkflow.fmt.txt"),
                oozieConfiguration);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);
        return RETURN_CODE.ERROR_SUBMITTING.getReturnValues();
    }

    private boolean[] errorInvalidJobStatusUrl(ResourceBundle rb, ExecutionStatus status, String jobStatusUrl) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorInvalidJobStatusUrl.fmt.txt"),
                jobStatusUrl);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);
        return RETURN_CODE.ERROR_SUBMITTING.getReturnValues();
    }

    private boolean[] errorInvalidStartUrl(ResourceBundle rb, ExecutionStatus status, String jobStartUrl) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorInvalidStartUrl.fmt.txt"),
                jobStartUrl);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg });
        logger.error(msg);
        status.setError(msg, null);
        return RETURN_CODE.ERROR_SUBMITTING.getReturnValues();
    }

    /**
     * MessageFormat renders the exception through its toString; the exception is also passed to
     * the heartbeat, to log4j as a throwable and to setError.
     */
    private boolean[] errorExceptionCouldNotStartJob(ResourceBundle rb, ExecutionStatus status, String jobStartUrl, String jobConfigXml, RestClientException e) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorExceptionCouldNotStartJob.fmt.txt"),
                jobStartUrl, jobConfigXml, e);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg, e });
        logger.error(msg, e);
        status.setError(msg, e);
        return RETURN_CODE.ERROR_SUBMITTING.getReturnValues();
    }

    /**
     * Same reporting as the start failure, but with ERROR_FROM_STATUS because the job id is
     * already known.
     */
    private boolean[] errorExceptionPollingJobStatus(ResourceBundle rb, ExecutionStatus status, String id, String pollingURL, RestClientException e) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorExceptionPollingJobStatus.fmt.txt"),
                id, pollingURL, e);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg, e });
        logger.error(msg, e);
        status.setError(msg, e);
        return RETURN_CODE.ERROR_FROM_STATUS.getReturnValues();
    }

    /**
     * log4j receives only the message here, while the exception still reaches the heartbeat and
     * setError.
     */
    private boolean[] errorExceptionGettingJobLog(ExecutionStatus status, ResourceBundle rb, String jobId, String jobGetLogUrl, RestClientException e) {
        String msg = MessageFormat.format(
                rb.getString("OozieWorkflowExecutor.ErrorExceptionGettingJobLog.fmt.txt"),
                jobId, jobGetLogUrl, e);
        status.logError(msg);
        status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, 
                new Object[] { HEARTBEAT_TAG_OOZIE_EXECUTION_ERROR_MESSAGE, msg, e });
        logger.error(msg);
        status.setError(msg, e);

        return RETURN_CODE.ERROR_FROM_STATUS.getReturnValues();
    }
    
    /**
     * Returns the text between the first startText and the next endText after it, or null if
     * either is missing; for example {"status":"RUNNING"} with "status":" and a quote gives
     * RUNNING. A null body throws NullPointerException.
     */
    private String extract(String body, String startText, String endText) {
        String extracted = null;
        int i = body.indexOf(startText);
        if (i != -1) {
        	int j = body.indexOf(endText, i + startText.length());
        	if (j != -1) {
	        	extracted = body.substring((i + startText.length()), j);
        	}
	         
		}
		return extracted;
	}

	/**
	 * Any Throwable from parsing is caught, reported in a heartbeat with the raw JSON and logged
	 * as a warning; null is returned then and when Parse returns null, so callers fall back to
	 * extract.
	 */
	private Object parseJson(String json, ExecutionStatus status) {
		Object strip = null;
		try {
			CQSJsonParser.Parsed parse = CQSJsonParser.Parse(json);
			strip = parse == null ? null : parse.strip();
		} catch (Throwable e) {
			status.heartbeat(this, HEARTBEAT_WORKFLOW_ACTION, new Object[] {"error parsing json.", json, e.toString()});
            logger.warn("Warning, could not parse json: " + json, e);
		}
		return strip;
	}
    
}
