package com.ralnoro.svcs.jobexecution.dao.persistence;

import com.ralnoro.svcs.jobexecution.persistence.Job;
import com.ralnoro.svcs.jobexecution.persistence.Task;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputName;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputNameList;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputValue;
import com.ralnoro.svcs.jobexecution.persistence.TaskInputValueList;
import com.ralnoro.svcs.jobexecution.persistence.TaskOutputName;
import com.ralnoro.svcs.jobexecution.persistence.TaskOutputNameList;
import com.ralnoro.svcs.jobexecution.persistence.TaskResource;
import com.ralnoro.svcs.jobexecution.persistence.TaskResourceList;
import com.ralnoro.svcs.jobexecution.persistence.TaskResult;
import com.ralnoro.svcs.jobexecution.persistence.TaskResultList;
import com.ralnoro.svcs.jobexecution.persistence.TaskSasCode;
import com.ralnoro.svcs.jobexecution.persistence.TaskSasCodeList;
import com.ralnoro.svcs.saslog.SASLogException;
import com.ralnoro.svcs.saslog.client.types.LineItemList;
import com.ralnoro.svcs.saslog.client.types.LogLineItemList;
import com.ralnoro.svcs.saslog.client.types.LogListSegment;
import com.ralnoro.svcs.saslog.impl.persistence.jdbc.AbstractSqlMapSASLogDAO;

import java.util.Date;
import java.util.List;

/**
 * SqlMap-based DAO that persists and retrieves jobs, tasks and their related data using the "JES"
 * statement namespace.
 */
public class SqlMapJesDAO extends AbstractSqlMapSASLogDAO implements JesDAOInterface {

	/**
	 * Every statement name below is qualified with this namespace, so the ids passed to
	 * getNamespaceQualifiedOperation must match statements declared under it in the sql map.
	 */
	public SqlMapJesDAO() {
		super("JES");
	}

	public void insertJob(Job job) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertJob"), job);
	}

	public void updateJobStatus(Job job) {
		getSqlMapClientTemplate().update(getNamespaceQualifiedOperation("updateJobStatus"), job);
	}

	/**
	 * Removes the job row only; task rows and their data are removed by the separate delete
	 * methods below.
	 */
	public void deleteJob(String jobId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteJob"), jobId);
	}

	public void insertTask(Task task) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTask"), task);
	}

	public void updateTaskStatus(Task task) {
		getSqlMapClientTemplate().update(getNamespaceQualifiedOperation("updateTaskStatus"), task);
	}

	public void deleteTask(String taskId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteTask"), taskId);
	}

	public void insertTaskSasCode(TaskSasCode taskSasCode) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskSasCode"), taskSasCode);
	}

	/**
	 * The whole list object is a single parameter to one insert statement, so that statement must
	 * iterate its entries itself.
	 */
	public void insertTaskSasCodeList(TaskSasCodeList taskSasCodeList) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskSasCodeList"), taskSasCodeList);
	}

	public void deleteTaskSasCode(String taskId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteTaskSasCode"), taskId);
	}

	public void insertTaskInputName(TaskInputName taskInputName) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskInputName"), taskInputName);
	}

	public void insertTaskInputNameList(TaskInputNameList taskInputNameList) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskInputNameList"), taskInputNameList);
	}

	public void deleteTaskInputNames(String taskId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteTaskInputNames"), taskId);

	}

	public void insertTaskInputValue(TaskInputValue taskInputValue) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskInputValue"), taskInputValue);

	}

	public void insertTaskInputValueList(TaskInputValueList taskInputValueList) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskInputValueList"), taskInputValueList);
	}

	public void deleteTaskInputValues(String taskId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteTaskInputValues"), taskId);
	}

	public void insertTaskOutputName(TaskOutputName taskOutputName) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskOutputName"), taskOutputName);
	}

	public void insertTaskOutputNameList(TaskOutputNameList taskOutputNameList) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskOutputNameList"), taskOutputNameList);
	}

	public void deleteTaskOutputNames(String taskId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteTaskOutputNames"), taskId);
	}

	public void insertTaskResource(TaskResource taskResource) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskResource"), taskResource);
	}

	public void insertTaskResourceList(TaskResourceList taskResourceList) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskResourceList"), taskResourceList);
	}

	public void deleteTaskResources(String taskId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteTaskResources"), taskId);
	}

	public void insertTaskResult(TaskResult taskResult) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskResult"), taskResult);
	}

	public void insertTaskResultList(TaskResultList taskResults) {
		getSqlMapClientTemplate().insert(getNamespaceQualifiedOperation("insertTaskResultList"), taskResults);
	}

	public void deleteTaskResults(String taskId) {
		getSqlMapClientTemplate().delete(getNamespaceQualifiedOperation("deleteTaskResults"), taskId);
	}

	/**
	 * The unchecked warnings in these query methods come from the raw List that queryForList
	 * returns; the declared element types are not checked at runtime.
	 */
	@SuppressWarnings("unchecked")
	public List<Job> getJobs() {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getJobs"));
	}

	@SuppressWarnings("unchecked")
	public List<Task> getTasks(String jobId) {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getTasks"), jobId);
	}

	@SuppressWarnings("unchecked")
	public List<TaskResult> getTaskResults(String taskId) {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getTaskResults"), taskId);
	}
	
	/**
	 * queryForList returns a raw List, so nothing checks the element type here; the statement's
	 * result mapping alone decides what the items are. Each call builds a new wrapper, even when
	 * no rows match.
	 */
	@SuppressWarnings("unchecked")
	public LogLineItemList getTaskLogEntries(LogListSegment logSegment) {
		LogLineItemList logLineItemList = new LogLineItemList();
		List items = getSqlMapClientTemplate()
				.queryForList(getNamespaceQualifiedOperation("getTaskLogEntries"), logSegment);
		logLineItemList.setItems(items);
		
		return logLineItemList;
	}
	
	/**
	 * Same pattern as getTaskLogEntries: the segment object is the whole parameter, and the raw
	 * row list is handed to the wrapper unchecked.
	 */
	@SuppressWarnings("unchecked")
	public LineItemList getTaskListEntries(LogListSegment listingSegment) {
		LineItemList lineItemList = new LineItemList();
		List items = getSqlMapClientTemplate()
				.queryForList(getNamespaceQualifiedOperation("getTaskListEntries"), listingSegment);
		lineItemList.setItems(items);
		
		return lineItemList;
	}

	/**
	 * The unchecked cast only holds if the statement yields one string per row; any other mapping
	 * fails with a ClassCastException where the elements are read, not here.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getTaskSasCode(String taskId) {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getTaskSasCode"), taskId);
	}

	@SuppressWarnings("unchecked")
	public List<TaskInputName> getTaskInputNames(String taskId) {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getTaskInputNames"), taskId);
	}

	/**
	 * Takes the whole TaskInputName rather than a task id, so the statement reads its key values
	 * from that object's properties.
	 */
	@SuppressWarnings("unchecked")
	public List<String> getTaskInputValues(TaskInputName inputName) {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getTaskInputValues"), inputName);
	}

	@SuppressWarnings("unchecked")
	public List<String> getTaskOutputNames(String taskId) {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getTaskOutputNames"), taskId);
	}

	@SuppressWarnings("unchecked")
	public List<String> getTaskResources(String taskId) {
		return getSqlMapClientTemplate().queryForList(getNamespaceQualifiedOperation("getTaskResources"), taskId);
	}


	/**
	 * Does nothing: read starts are not recorded, and the declared SASLogException is never thrown
	 * here.
	 */
	public void readStarted(String taskID, Date dateTime) throws SASLogException {
		// Intentionally does nothing.
	}
}
