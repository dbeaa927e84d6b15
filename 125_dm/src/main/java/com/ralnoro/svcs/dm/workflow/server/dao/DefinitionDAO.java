/*
 * Connects the workflow framework's definition and task services to this module's models.
 * getDefinitionInfos queries tagged definitions and turns each into a WorkflowDefinitionInfo,
 * parsing the created and modified attributes as UTC timestamps. startWorkflow creates an
 * instance, adds a generated key to the caller's data map, builds credentials through
 * CredentialDAO, copies only the data map entries that match the new instance's data objects, and
 * then starts the instance with that task data. Framework failures during a start are logged and
 * rethrown as RuntimeException, while a failed definition query is logged and gives an empty
 * result.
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

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class DefinitionDAO {

    // Data Map Keys
    private static final String WORKFLOW_KEY = "/BDN Workflow Key";

    @Log
    private Logger _log;

    @Autowired(required=true)
    private WorkflowDefinitionService _workflowDefinitionService;

    @Autowired(required=true)
    private WorkflowTaskService _workflowTaskService;

    @Autowired
    private CredentialDAO _credentialDAO;

    // Process Definition Attribute Keys
    public static final String CREATED_BY = "createdBy";
    public static final String CREATED_DATE = "dateCreated";
    public static final String MODIFIED_BY = "modifiedBy";
    public static final String MODIFIED_DATE = "dateModified";

    // Constructor
    public DefinitionDAO() {
        super();
    }

    // Public Methods

    /**
     * Returns the workflow definitions carrying any of the given tags.
     *
     * @param tags the tags to query for
     * @param maxItemsToReturn the maximum number of items, or 0 or less for no limit
     * @return the matching definitions, empty when none
     */
    public WorkflowDefinitionInfo[] getDefinitionInfos(String[] tags, int maxItemsToReturn) {
        // An empty array, never null, is returned for null or empty tags and for a failed query.
        WorkflowDefinitionInfo[] retval= new WorkflowDefinitionInfo[0];

        if ((tags!=null) && (tags.length>0)) {
            QueryOptions queryOptions= new QueryOptions();
            queryOptions.setFirstItem(0);
            if (maxItemsToReturn>0) {
                queryOptions.setMaxItems(maxItemsToReturn);
            }
            queryOptions.setOnlyTaggedFlows(true);
            for (String tag : tags) {
                queryOptions.addTag(tag);
            }

            // Created per call because SimpleDateFormat is not thread-safe. The quoted Z is
            // matched as a literal, so the formatter's zone is set to UTC explicitly.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

            Set<ProcessDefinitionInfo> wfDefns= null;
            try {
                wfDefns= _workflowDefinitionService.getWorkflowDefinitions(queryOptions);
            } catch (WorkflowServiceException e) {
                _log.error("getDefinitionInfos: exception encountered in call to getWorkflowDefinitions", e);
                wfDefns= null;
            }

            if (wfDefns!=null) {
                List<WorkflowDefinitionInfo> infos= new ArrayList<WorkflowDefinitionInfo>();
                for (ProcessDefinitionInfo wfDefn : wfDefns) {
                    WorkflowDefinitionInfo wfInfo= new WorkflowDefinitionInfo();
                    wfInfo.id= wfDefn.getId();
                    wfInfo.label= wfDefn.getLabel();
                    wfInfo.description= wfDefn.getDescription();
                    wfInfo.version= wfDefn.getVersion();
                    wfInfo.createdBy= wfDefn.getAttribute(CREATED_BY);
                    wfInfo.modifiedBy= wfDefn.getAttribute(MODIFIED_BY);

                    String dateString= null;

                    dateString= wfDefn.getAttribute(CREATED_DATE);
                    // A missing or empty attribute leaves the date null; unparsable text is logged
                    // and also gives null.
                    if (!StringUtils.isEmpty(dateString)) {
                        try {
                            wfInfo.createdDate= formatter.parse(dateString);
                        } catch (ParseException e) {
                            _log.error("getDefinitionInfos: exception encountered parsing CREATED_DATE", e);
                            wfInfo.createdDate= null;
                        }
                    }

                    dateString= wfDefn.getAttribute(MODIFIED_DATE);
                    if (!StringUtils.isEmpty(dateString)) {
                        try {
                            wfInfo.modifiedDate= formatter.parse(dateString);
                        } catch (ParseException e) {
                            _log.error("getDefinitionInfos: exception encountered parsing MODIFIED_DATE", e);
                            wfInfo.modifiedDate= null;
                        }
                    }
                    infos.add(wfInfo);
                }
                retval= infos.toArray(new WorkflowDefinitionInfo[infos.size()]);
            }
        }
        return retval;
    }


    /**
     * Creates and starts a workflow from the named definition.
     *
     * @param definitionName the workflow definition to start
     * @param dataMap values for the workflow's data objects
     * @param processInstanceTitle the title of the new instance
     * @return the workflow instance id
     */
    public String startWorkflow(String definitionName, Map<String, Object> dataMap, String processInstanceTitle) {
        String retval= null;
        // A null definition name returns null without calling any service.
        if (definitionName!=null) {

            try {
                retval = _workflowDefinitionService.createWorkflow(definitionName, processInstanceTitle);
            } catch (WorkflowServiceException e) {
                _log.error("startWorkflow: exception encountered in call to createWorkflow", e);

                throw new RuntimeException("Unable to start workflow", e);
            }

            if (dataMap!=null) {
                // The hashCode can be negative, so the key may begin with a minus sign. It is
                // added to the caller's map before the copy below, so it reaches the workflow only
                // if the definition declares a data object with this key.
                dataMap.put(WORKFLOW_KEY, Integer.toString(retval.hashCode())); //Generate Key Value
            }

            // Credentials are built for every start, whether or not a data map is given.
            TaskDataMap taskDataMap = _credentialDAO.createCredentialMap();

            if ((dataMap!=null) && (dataMap.size()>0)) {
                try {
                    // The new instance's details list the data objects it declares; entries with
                    // any other key are logged and dropped.
                    Task task = _workflowTaskService.getDetails(retval);
                    Map<String, DataObject> dataObjs= task.getDataObjects();

                    for (Map.Entry<String, Object> entry : dataMap.entrySet()) {
                        String key= entry.getKey();
                        if (dataObjs.containsKey(key)) {
                            Object value= entry.getValue();
                            try {
                                taskDataMap.add(key, value);
                            } catch (DataFormatException e) {
                                _log.error("startWorkflow: unable to set dataMap value for item with key: "+key, e);
                                // a value that cannot be assigned is skipped
                            }
                        } else {
                            _log.info("startWorkflow: attempted to set non-existent data object, "+key);
                        }
                    }
                } catch (WorkflowServiceException e) {
                    _log.error("startWorkflow: exception encountered in call to getDetails", e);

                    throw new RuntimeException("Unable to start workflow", e);
                }
            }
            try {
                // The start runs even with a null or empty data map, in which case the task data
                // holds only the credentials.
                _workflowTaskService.start(retval, taskDataMap);
            } catch (WorkflowServiceException e) {
                _log.error("startWorkflow: exception encountered in call to start", e);

                throw new RuntimeException("Unable to start workflow", e);
            }
        }

        return retval;
    }

}
