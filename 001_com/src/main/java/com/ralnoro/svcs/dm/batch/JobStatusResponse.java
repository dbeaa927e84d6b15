/*
 * Holds a serializable snapshot of a Spring Batch job execution (ids, times, statuses, exceptions,
 * parameters and one StepStatusResponse per step) and searches the step contexts for outputs and
 * logs. Plain setters fill the fields, and the delegate getters turn a null exit or batch status
 * into an empty string or false. The search methods walk _stepStatusReponses in list order and
 * match context keys by case-insensitive substring, wrapping each hit as a BatchOutput in a
 * LinkedHashMap keyed by the context key. getJobDataOutputURIs also turns execution-boundary step
 * contexts into boundary records instead of matching their keys.
 */
package com.ralnoro.svcs.dm.batch;

import com.google.common.base.MoreObjects;
import com.google.common.base.Strings;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.IResourcePath;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ResourcePath;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.springframework.batch.core.BatchStatus;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.JobParameter;
import org.springframework.batch.core.JobParameters;

public class JobStatusResponse implements Serializable {

    private static final String OUTPUT_SEARCH_SEPARATOR = ".";
    /**
     * Resolves to ".Output.". getJobOutputs collects context keys containing it in any letter
     * case, and hasJobCode tests for them.
     */
    private static final String OUTPUT_SEARCH_STRING = ".Output" + OUTPUT_SEARCH_SEPARATOR;
    /**
     * Matched case-insensitively as a substring, so a key such as "step.log.uri" also counts.
     */
    private static final String LOG_SEARCH_STRING = "LOG";
    private static final long serialVersionUID = 2116493991354861172L;
    private Long _jobInstanceId;
    private Integer _jobInstanceVersion;
    private String _jobInstanceName;
    private List<Throwable> _allFailureExceptions;
    private Date _executionCreatedTime;
    private Date _executionEndTime;
    private ExitStatus _exitStatus;
    private List<Throwable> _exceptions;
    private Long _executionId;
    private Long _jobId;
    private JobParameters _jobParameters;
    private Date _executionUpdatedTime;
    private Date _executionStartTime;
    private BatchStatus _batchStatus;
    Integer _executionVersion;
    boolean _executionRunning;
    boolean _executionStopping;
    /**
     * Starts empty so the searches and toString iterate nothing on a fresh object; the order of
     * this list sets the order of search results.
     */
    private List<StepStatusResponse> _stepStatusReponses = new ArrayList<StepStatusResponse>();
    /**
     * Key substrings that mark data outputs, filled by the constructor and used by
     * getJobDataOutputURIs and hasJobDataOutputURIs.
     */
    private List<String> _outputTypes = new ArrayList<String>();

    /**
     * Order matters here: a key containing "SAS.EXTERNAL_FILE.REF.PROFILE" also contains
     * "SAS.EXTERNAL_FILE.REF", so it matches both entries and ends up typed by the later one. The
     * last entry is the boundary marker key, so boundary steps count as data outputs in
     * hasJobDataOutputURIs.
     */
    public JobStatusResponse() {
        _outputTypes.add("SAS.DATA.TABLE_REF");
        _outputTypes.add("SAS.EXTERNAL_FILE.REF");
        _outputTypes.add("SAS.EXTERNAL_FILE.REF.PROFILE");
        _outputTypes.add("JDBC.DATA.TABLE_REF");
        _outputTypes.add("DIRECTIVE_EXECUTION_BOUNDARY");
    }

    public Long getJobInstanceId() {
        return _jobInstanceId;
    }

    public void setJobInstanceId(Long jobInstanceId) {
        this._jobInstanceId = jobInstanceId;
    }

    public Integer getJobInstanceVersion() {
        return _jobInstanceVersion;
    }

    public void setJobInstanceVersion(Integer jobInstanceVersion) {
        this._jobInstanceVersion = jobInstanceVersion;
    }

    public List<Throwable> getAllFailureExceptions() {
        return _allFailureExceptions;
    }

    public void setAllFailureExceptions(List<Throwable> allExceptions) {
        this._allFailureExceptions = allExceptions;
    }

    public Date getExecutionCreatedTime() {
        return _executionCreatedTime;
    }

    public void setExecutionCreatedTime(Date executionCreateTime) {
        this._executionCreatedTime = executionCreateTime;
    }

    public Date getExecutionEndTime() {
        return _executionEndTime;
    }

    public void setExecutionEndTime(Date executionEndTime) {
        this._executionEndTime = executionEndTime;
    }

    public ExitStatus getExitStatus() {
        return _exitStatus;
    }

    public void setExitStatus(ExitStatus exitStatus) {
        this._exitStatus = exitStatus;
    }

    public List<Throwable> getExceptions() {
        return _exceptions;
    }

    public void setExceptions(List<Throwable> exceptions) {
        this._exceptions = exceptions;
    }

    public Long getExecutionId() {
        return _executionId;
    }

    public void setExecutionId(Long executionId) {
        this._executionId = executionId;
    }

    public Long getJobId() {
        return _jobId;
    }

    public void setJobId(Long jobId) {
        this._jobId = jobId;
    }

    public JobParameters getJobParameters() {
        return _jobParameters;
    }

    public void setJobParameters(JobParameters jobParameters) {
        this._jobParameters = jobParameters;
    }

    public Date getExecutionUpdatedTime() {
        return _executionUpdatedTime;
    }

    public void setExecutionUpdatedTime(Date executionUpdatedTime) {
        this._executionUpdatedTime = executionUpdatedTime;
    }

    public Date getExecutionStartTime() {
        return _executionStartTime;
    }

    public void setExecutionStartTime(Date exeucitonStartTime) {
        this._executionStartTime = exeucitonStartTime;
    }

    public BatchStatus getBatchStatus() {
        return _batchStatus;
    }

    public void setBatchStatus(BatchStatus batchSstatus) {
        this._batchStatus = batchSstatus;
    }

    public Integer getExecutionVersion() {
        return _executionVersion;
    }

    public void setExecutionVersion(Integer executionVersion) {
        this._executionVersion = executionVersion;
    }

    public boolean isExecutionRunning() {
        return _executionRunning;
    }

    public void setExecutionRunning(boolean executionRunning) {
        this._executionRunning = executionRunning;
    }

    public boolean isExecutionStopping() {
        return _executionStopping;
    }

    public void setExecutionStopping(boolean executionStopping) {
        this._executionStopping = executionStopping;
    }

    public String getJobInstanceName() {
        return _jobInstanceName;
    }

    public void setJobInstanceName(String jobInstanceName) {
        this._jobInstanceName = jobInstanceName;
    }

    public List<StepStatusResponse> getStepStatusReponses() {
        return _stepStatusReponses;
    }

    public void setStepStatusReponses(List<StepStatusResponse> stepStatusReponses) {
        this._stepStatusReponses = stepStatusReponses;
    }

    // Delegates

    /**
     * The String code of the exit status.
     * 
     * @see org.springframework.batch.core.ExitStatus#getExitCode()
     * @return the String exit code, empty if there is no exit status.
     */
    public String getExitCode() {
        String returnValue = "";
        if (null != _exitStatus)
            returnValue = _exitStatus.getExitCode();
        return returnValue;
    }

    /**
     * An optional String field describing why a step exited.
     * 
     * @see org.springframework.batch.core.ExitStatus#getExitDescription()
     * @return the String description, empty if there is no exit status.
     */
    public String getExitDescription() {
        String returnValue = "";
        if (null != _exitStatus)
            returnValue = _exitStatus.getExitDescription();
        return returnValue;
    }

    /**
     * @see org.springframework.batch.core.BatchStatus#isRunning()
     * @return the status represented by the enum
     */
    public boolean isStatusRunning() {
        // A null batch status reads as false here and in isStatusUnsuccessful, so a response
        // without a status is neither running nor unsuccessful.
        boolean returnValue = false;
        if (null != _batchStatus)
            returnValue = _batchStatus.isRunning();
        return returnValue;
    }

    /**
     * @see org.springframework.batch.core.BatchStatus#isUnsuccessful()
     * @return the status represented by the enum
     */
    public boolean isStatusUnsuccessful() {
        boolean returnValue = false;
        if (null != _batchStatus)
            returnValue = _batchStatus.isUnsuccessful();
        return returnValue;
    }

    /**
     * @see org.springframework.batch.core.BatchStatus#name()
     * @return the status represented by the enum
     */
    public String getBatchStatusName() {
        // Empty rather than null when no status is set, like getExitCode.
        String returnValue = "";
        if (null != _batchStatus)
            returnValue = _batchStatus.name();
        return returnValue;
    }

    /**
     * Describes the job name, statuses, job parameters and the status of each step.
     */
    @Override
    public String toString() {
        MoreObjects.ToStringHelper helper = MoreObjects.toStringHelper(this);
        helper.add("Name", this._jobInstanceName);
        helper.add("Batch Status", this._batchStatus);
        helper.add("Exit Status", this._exitStatus);
        // One counter both labels the steps and gives the total: with two steps the output holds
        // "Step 0 Status: ", then "Step 1 Status: ", then "Number of Steps:" as 2.
        int stepCounter = 0;
        // Parameters are optional here, and a null JobParameters just leaves them out.
        if (null != _jobParameters) {
            Map<String, JobParameter> params = _jobParameters.getParameters();
            for (String key : params.keySet()) {
                helper.add("Parameter [" + key + "]", params.get(key));
            }
        }

        for (StepStatusResponse stepStatus : this._stepStatusReponses) {
            helper.add("Step " + stepCounter++ + " Status: ", stepStatus.toString());
        }
        helper.add("Number of Steps:", stepCounter);
        return helper.toString();
    }

    public String getJobParameterByKey(String key) {
        // _jobParameters must be set before this or any getDirective* call, because the lookup
        // dereferences it directly.
        return _jobParameters.getString(key);
    }

    public String getDirective() {
        // BatchParameters.DIRECTIVE and PARAMETER_NAME_DIRECTIVE share the value "DIRECTIVE", so
        // this reads the parameter under either name.
        return getJobParameterByKey(BatchParameters.DIRECTIVE);
    }

    public String getDirectiveName() {
        return getJobParameterByKey(BatchParameters.DIRECTIVE_NAME);
    }

    public String getDirectiveId() {
        return getJobParameterByKey(BatchParameters.DIRECTIVE_ID);
    }

    public String getDirectiveType() {
        return getJobParameterByKey(BatchParameters.DIRECTIVE_TYPE);
    }

    public String getDirectiveDescription() {
        return getJobParameterByKey(BatchParameters.DIRECTIVE_DESCRIPTION);
    }

    public String getDirectiveFilename() {
        return getJobParameterByKey(BatchParameters.DIRECTIVE_FILENAME);
    }

    public Map<String, BatchOutput> getJobStepContextEntriesWithKey(String endString) {
        List<String> endStringList = new ArrayList<>();
        endStringList.add(endString);
        // Boundary handling is off, so boundary step contexts are searched by key like any other
        // step.
        return getJobStepContextEntriesWithKey(endStringList, false);
    }

    public Map<String, BatchOutput> getJobStepContextEntriesWithKey(List<String> keySearchList, boolean includeExecutionBoundaries) {
        // Insertion order follows step order and then each context's key order; a key repeated in
        // a later step replaces the earlier value but keeps its first position.
        Map<String, BatchOutput> returnValue = new LinkedHashMap<String, BatchOutput>();
        for (StepStatusResponse stepStatus : _stepStatusReponses) {
            Map<String, Object> stepContext = stepStatus.getStepContext();
            // If includeExecutionBoundaries=true and this is an execution boundary step context, then override the code below to return
            // metadata about the boundary.
            if (includeExecutionBoundaries && stepContext.containsKey("DIRECTIVE_EXECUTION_BOUNDARY")) {
               String boundaryType = (String) stepContext.get("DIRECTIVE_EXECUTION_BOUNDARY");
               String directiveCount = (String) stepContext.get("nonChainedChildCount");
               String directiveId = (String) stepContext.get(BatchParameters.DIRECTIVE_ID);
               String directiveName = (String) stepContext.get(BatchParameters.DIRECTIVE_NAME);
               String directiveIndex = (String) stepContext.get(BatchParameters.DIRECTIVE_INDEX);
               // The value repeats the directive id around the type: id "d7", type "T" and count
               // "3" give "d7:T:d7:3".
               BatchOutput batchOutput = new BatchOutput(directiveName, "DIRECTIVE_EXECUTION_BOUNDARY", directiveId + ":" + boundaryType + ":" + directiveId + ":" + directiveCount);
               // Also store this information in the output map.
               batchOutput.getParameters().put(BatchParameters.DIRECTIVE_ID, directiveId);
               batchOutput.getParameters().put(BatchParameters.DIRECTIVE_INDEX, directiveIndex);
               batchOutput.getParameters().put("nonChainedChildCount", directiveCount);
               batchOutput.getParameters().put("DIRECTIVE_EXECUTION_BOUNDARY", boundaryType);
               // Type and index are joined without a separator, so type "T" at index "2" is keyed
               // "DIRECTIVE_EXECUTION_BOUNDARY:T2", and another boundary with the same pair
               // overwrites it.
               returnValue.put("DIRECTIVE_EXECUTION_BOUNDARY" + ":" + boundaryType + directiveIndex, batchOutput);
               // Skipping the key search keeps the boundary context's own keys, including any
               // output-like ones, out of the result.
               continue; // move on to the next step context.
            }
            
            for (String keyContext : stepContext.keySet()) {
                for (String endString : keySearchList) {
                    // Case-insensitive substring test: the key "Step1.OUTPUT.table" matches the
                    // search string ".Output.".
                    if (keyContext.toUpperCase().indexOf(endString.toUpperCase()) >= 0) {
                        // Every matched context value must be non-null, because its toString is
                        // taken as the URL.
                        String url = stepContext.get(keyContext).toString();
                        IResourcePath rpath = ResourcePath.parse(url);
                        String name;
                        // When the parse gives null or an empty name, the raw URL serves as the
                        // display name.
                        if (rpath != null && StringUtils.isNotEmpty(rpath.getName())) {
                            name = rpath.getName();
                        }
                        else {
                            name = url;
                        }

                        // The type records the search string that matched, not the key. When
                        // several strings match one key, the last one in keySearchList wins
                        // because the entry for that key is replaced.
                        BatchOutput batchOutput = new BatchOutput(name, endString, url);
                        returnValue.put(keyContext, batchOutput);
                    }
                }
            }
        }

        return returnValue;
    }


    public boolean hasJobStepContextEntriesWithKey(String keySearchString) {
        boolean returnValue = false;
        // Returns false for a null step list instead of iterating.
        if (null == _stepStatusReponses) {
            return returnValue;
        }

        for (StepStatusResponse stepStatus : _stepStatusReponses) {
            Map<String, Object> stepContext = stepStatus.getStepContext();
            for (String keyContext : stepContext.keySet()) {
                // Uses the same case-insensitive substring rule as the collecting method, but
                // returns at the first matching key.
                if (keyContext.toUpperCase().indexOf(keySearchString.toUpperCase()) >= 0) {
                    returnValue = true;
                    return returnValue;
                }
            }
        }

        return returnValue;
    }

    public boolean hasJobStepContextEntriesWithKey(List<String> keySearchList) {
        boolean returnValue = false;
        if (null == _stepStatusReponses) {
            return returnValue;
        }

        for (StepStatusResponse stepStatus : _stepStatusReponses) {
            Map<String, Object> stepContext = stepStatus.getStepContext();
            for (String keyContext : stepContext.keySet()) {
                for (String keySearchString : keySearchList) {
                    // Any single search string matching any key in any step is enough for true.
                    if (keyContext.toUpperCase().indexOf(keySearchString.toUpperCase()) >= 0) {
                        returnValue = true;
                        return returnValue;
                    }
                }
            }
        }

        return returnValue;
    }

    public StepStatusResponse getStepStatusResponseByName(String directiveModelId) {
        StepStatusResponse returnValue = null;
        // Null or empty ids return null without scanning.
        if (Strings.isNullOrEmpty(directiveModelId)) {
            return returnValue;
        }

        for (StepStatusResponse stepStatus : _stepStatusReponses) {
            // Exact, case-sensitive comparison with the step name, unlike the key searches; the
            // first step in list order wins.
            if (stepStatus.getStepName().equals(directiveModelId)) {
                return stepStatus;
            }
        }

        return returnValue;
    }

    public Map<String, BatchOutput> getJobOutputs() {
        // Collects every context entry whose key contains ".Output.", with boundary handling off.
        return getJobStepContextEntriesWithKey(OUTPUT_SEARCH_STRING);
    }

    public Map<String, BatchOutput> getJobDataOutputURIs() {
        // Boundary steps become boundary records here, while other steps are matched against the
        // data-output type list.
        return getJobStepContextEntriesWithKey(_outputTypes, true);
    }

    public boolean hasJobDataOutputURIs() {
        // Unlike the collector, this counts a boundary step through its marker key rather than
        // building records.
        return hasJobStepContextEntriesWithKey(_outputTypes);
    }

    public Map<String, BatchOutput> getJobLogs() {
        // Collects entries whose keys contain "LOG" in any case.
        return getJobStepContextEntriesWithKey(LOG_SEARCH_STRING);
    }

    public boolean hasJobLogs() {
        return hasJobStepContextEntriesWithKey(LOG_SEARCH_STRING);
    }

    public boolean hasJobCode() {
        // Tests for the same ".Output." substring that getJobOutputs collects.
        return hasJobStepContextEntriesWithKey(OUTPUT_SEARCH_STRING);
    }

}
