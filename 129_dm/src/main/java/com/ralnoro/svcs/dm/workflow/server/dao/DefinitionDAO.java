/*
 * Reads workflow definitions from the engine and creates and starts workflow instances.
 * getDefinitionInfos queries definitions by tag and maps each one, including its audit attributes
 * parsed as UTC dates, into a WorkflowDefinitionInfo; engine errors are logged and yield an empty
 * array. startWorkflow creates the instance, adds the credentials from CredentialDAO, copies the
 * caller's values only for data objects the new task declares, and then starts it. Failures of
 * create, getDetails or start are rethrown as RuntimeException, while unknown keys and bad values
 * are only logged.
 */
package com.ralnoro.svcs.dm.workflow.server.dao;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.workflow.client.model.WorkflowDefinitionInfo;
import com.ralnoro.workflow.framework.client.DataFormatException;
import com.ralnoro.workflow.framework.client.DataObject;
import com.ralnoro.workflow.framework.client.ProcessDefinitionInfo;
import com.ralnoro.workflow.framework.client.QueryOptions;
import com.ralnoro.workflow.framework.client.Task;
import com.ralnoro.workflow.framework.client.TaskDataMap;
import com.ralnoro.workflow.framework.client.WorkflowDefinitionService;
import com.ralnoro.workflow.framework.client.WorkflowServiceException;
import com.ralnoro.workflow.framework.client.WorkflowTaskService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class DefinitionDAO
{
	@Log
	private Logger _log;
	@Autowired (required=true)
	private WorkflowDefinitionService _workflowDefinitionService;
	@Autowired (required=true)
	private WorkflowTaskService _workflowTaskService;
	@Autowired
	private CredentialDAO _credentialDAO;
	
	
	/**
	 * Names of the definition attributes that feed the created and modified fields of
	 * WorkflowDefinitionInfo.
	 */
	public static final String CREATED_BY = "createdBy";
	public static final String CREATED_DATE = "dateCreated";
	public static final String MODIFIED_BY = "modifiedBy";
	public static final String MODIFIED_DATE = "dateModified";

	
    public WorkflowDefinitionInfo[] getDefinitionInfos(String[] tags, int maxItemsToReturn) {
        // An empty array, not null, is returned for null or empty tags and for engine errors.
        WorkflowDefinitionInfo[] retval = new WorkflowDefinitionInfo[0];
        if (tags != null && tags.length > 0) {
            QueryOptions queryOptions = new QueryOptions();
            queryOptions.setFirstItem(0);
            // Zero or a negative value leaves the maximum unset on the query options.
            if (maxItemsToReturn > 0) {
                queryOptions.setMaxItems(maxItemsToReturn);
            }
            queryOptions.setOnlyTaggedFlows(true);
            for (String tag : tags) {
                queryOptions.addTag(tag);
            }
            
            // Created per call because SimpleDateFormat is not thread-safe. The trailing Z is
            // matched as a literal character, so the formatter's zone is set to UTC explicitly.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            
            Set<ProcessDefinitionInfo> wfDefns = null;
            try {
                wfDefns = _workflowDefinitionService.getWorkflowDefinitions(queryOptions);
            }
            catch (WorkflowServiceException e) {
                _log.error("getDefinitionInfos: exception encountered in call to getWorkflowDefinitions", e);
                // Unlike startWorkflow, a query failure is swallowed, and the method returns the
                // empty default.
                wfDefns = null;
            }
            
            if (wfDefns != null) {
                List<WorkflowDefinitionInfo> infos = new ArrayList<>();
                for (ProcessDefinitionInfo wfDefn : wfDefns) {
                    WorkflowDefinitionInfo wfInfo = new WorkflowDefinitionInfo();
                    wfInfo.id = wfDefn.getId();
                    wfInfo.label = wfDefn.getLabel();
                    wfInfo.description = wfDefn.getDescription();
                    wfInfo.version = wfDefn.getVersion();
                    wfInfo.createdBy = wfDefn.getAttribute(CREATED_BY);
                    wfInfo.modifiedBy = wfDefn.getAttribute(MODIFIED_BY);
                    
                    // A missing or empty attribute leaves the date field unset; a value that does
                    // not match the pattern is logged and set to null, without skipping the
                    // definition.
                    String dateString = null;
                    dateString = wfDefn.getAttribute(CREATED_DATE);
                    if (!StringUtils.isEmpty(dateString)) {
                        try {
                            // DateFormat.parse may stop before the end of the string, so trailing
                            // text after a matching prefix is ignored.
                            wfInfo.createdDate = formatter.parse(dateString);
                        }
                        catch (ParseException e) {
                            _log.error("getDefinitionInfos: exception encountered parsing CREATED_DATE", e);
                            wfInfo.createdDate = null;
                        }
                    }
                    
                    dateString = wfDefn.getAttribute(MODIFIED_DATE);
                    if (!StringUtils.isEmpty(dateString)) {
                        try {
                            wfInfo.modifiedDate = formatter.parse(dateString);
                        }
                        catch (ParseException e) {
                            _log.error("getDefinitionInfos: exception encountered parsing MODIFIED_DATE", e);
                            wfInfo.modifiedDate = null;
                        }
                    }
                    
                    infos.add(wfInfo);
                }
                
                retval = infos.toArray(new WorkflowDefinitionInfo[infos.size()]);
            }
        }
        
        return retval;
    }
    
    /**
     * A null definitionName returns null without contacting the engine. The instance is created
     * before anything else because its ID is needed to look up the data objects it declares.
     */
    public String startWorkflow(String definitionName, Map<String, Object> dataMap, String processInstanceTitle) {
        String retval = null;

        if (definitionName != null) {
            try {
                // This ID is both the caller's return value and the target of getDetails and start
                // below.
                retval = _workflowDefinitionService.createWorkflow(definitionName, processInstanceTitle);
            }
            catch (WorkflowServiceException e) {
                _log.error("startWorkflow: exception encountered in call to createWorkflow", e);
                throw new RuntimeException("Unable to start workflow", e);
            }
            
            // Credentials are always included, even when the caller supplies no data.
            TaskDataMap taskDataMap = _credentialDAO.createCredentialMap();

            if (dataMap != null && dataMap.size() > 0) {
                try {
                    // The new instance's ID is passed to getDetails to learn which data object
                    // keys it accepts.
                    Task task = _workflowTaskService.getDetails(retval);
                    Map<String, DataObject> dataObjs = task.getDataObjects();
                    for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                        String key = entry.getKey();
                        // Keys the task does not declare are logged at info level and dropped, and
                        // values that raise DataFormatException are logged and dropped too, so the
                        // workflow still starts with the remaining data.
                        if (dataObjs.containsKey(key)) {
                            Object value = entry.getValue();
                            try {
                                taskDataMap.add(key, value);
                            }
                            catch (DataFormatException e) {
                                _log.error("startWorkflow: unable to set dataMap value for item with key: " + key, e);
                            }
                        }
                        else {
                            _log.info("startWorkflow: attempted to set non-existent data object, " + key);
                        }
                    }
                }
                catch (WorkflowServiceException e) {
                    _log.error("startWorkflow: exception encountered in call to getDetails", e);
                    throw new RuntimeException("Unable to start workflow", e);
                }
            }
            
            try {
                // Any failure here propagates as RuntimeException, so BusinessDataWorkflowService
                // never records this instance ID on the term.
                _workflowTaskService.start(retval, taskDataMap);
            }
            catch (WorkflowServiceException e) {
                _log.error("startWorkflow: exception encountered in call to start", e);
                throw new RuntimeException("Unable to start workflow", e);
            }
        }
        
        return retval;
    }
    
}
