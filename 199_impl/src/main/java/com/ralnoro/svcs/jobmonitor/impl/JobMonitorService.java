/*
 * Serves as the transactional front of the job monitor. Every method but one passes its arguments
 * to one autowired DAO and returns that DAO's result unchanged. getMessagesForStepExecution is the
 * exception, combining the messages DAO with the step executions DAO. The class-level annotation
 * makes each call a read-only Spring transaction, and methods that write override it with readOnly
 * false. No state is kept between calls beyond the injected DAOs.
 */
package com.ralnoro.svcs.jobmonitor.impl;

import com.ralnoro.svcs.jobmonitor.IJobMonitorService;
import com.ralnoro.svcs.jobmonitor.impl.dao.JobExecutionsDAO;
import com.ralnoro.svcs.jobmonitor.impl.dao.JobLogsDAO;
import com.ralnoro.svcs.jobmonitor.impl.dao.JobMonitorDAO;
import com.ralnoro.svcs.jobmonitor.impl.dao.JobsDAO;
import com.ralnoro.svcs.jobmonitor.impl.dao.MessagesDAO;
import com.ralnoro.svcs.jobmonitor.impl.dao.StepExecutionsDAO;
import com.ralnoro.svcs.jobmonitor.model.Job;
import com.ralnoro.svcs.jobmonitor.model.JobExecution;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionResult;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionsStatusStatistics;
import com.ralnoro.svcs.jobmonitor.model.JobFilter;
import com.ralnoro.svcs.jobmonitor.model.LogBlock;
import com.ralnoro.svcs.jobmonitor.model.Message;
import com.ralnoro.svcs.jobmonitor.model.StepExecution;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.StepExecutionResult;
import com.ralnoro.svcs.jobmonitor.model.UpdateResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Read-only is the default for every method here, so a new method that inserts, updates or deletes
 * must carry its own readOnly = false annotation, or its writes would run inside a read-only
 * transaction.
 */
@Transactional(readOnly = true)
public class JobMonitorService implements IJobMonitorService {
	@Override
	@Transactional(readOnly = false)
	public boolean initialize(boolean force) {
		return _jobMonitorDAO.initialize(force);
	}

	@Override
	@Transactional(readOnly = false)
	public JobExecutionResult updateJobExecution(JobExecution execution) {
		return _jobExecutionsDAO.updateJobExecution(execution);
	}

	@Override
	public List<Job> getJobs(JobFilter filter) {
		return _jobsDAO.getJobs(filter);
	}

	@Override
	public List<JobExecution> getJobExecutions(JobExecutionFilter filter) {
		return _jobExecutionsDAO.getJobExecutions(filter);
	}

	@Override
	public Long getMaximumElapsedTime(JobExecutionFilter filter) {
		return _jobExecutionsDAO.getMaximumElapsedTime(filter);
	}

	public JobExecutionsStatusStatistics getJobExecutionsStatusStatistics(JobExecutionFilter filter) {
		return _jobExecutionsDAO.getJobExecutionsStatusStatistics(filter);
	}
	
	@Override
	public JobExecution getMostRecentExecutionOfJob(int jobID) {
		return _jobExecutionsDAO.getMostRecentExecutionOfJob(jobID);
	}
	
	@Override
	@Transactional(readOnly = false)
	public boolean deleteJobExecution(int executionID) {
		return _jobExecutionsDAO.deleteJobExecution(executionID);
	}

	@Override
	@Transactional(readOnly = false)
	public boolean deleteJob(int jobID) {
		return _jobExecutionsDAO.deleteJob(jobID);
	}

	@Override
	@Transactional(readOnly = false)
	public StepExecutionResult updateStepExecution(StepExecution execution) {
		return _stepExecutionsDAO.updateStepExecution(execution);
	}

	@Override
	public List<StepExecution> getStepExecutions(StepExecutionFilter filter) {
		return _stepExecutionsDAO.getStepExecutions(filter);
	}

	@Override
	public StepExecution getMostRecentExecutionOfStep(Integer stepID, Integer iterationIndex, String ancestorStepsIterationKey) {
		return _stepExecutionsDAO.getMostRecentExecutionOfStep(stepID, iterationIndex, ancestorStepsIterationKey);
	}
	
	@Override
	public List<StepExecution> getAncestorsForStepExecution(int stepExecutionID) {
		return _stepExecutionsDAO.getAncestorsForStepExecution(stepExecutionID);
	}
	
	@Override
	public List<StepExecution> getDescendantsForStepExecution(int parentStepExecutionID) {
		return _stepExecutionsDAO.getDescendantsForStepExecution(parentStepExecutionID);
	}

	@Override
	@Transactional(readOnly = false)
	public UpdateResult updateMessage(Message message) {
		return _messagesDAO.updateMessage(message);
	}

	@Override
	public List<Message> getMessagesForStepExecution(int stepExecutionID, boolean deep) {
		// The step's own messages come first; with deep set, each descendant's messages are
		// appended in the order the descendants are returned, so a step with descendants A then B
		// yields its own messages, then A's, then B's.
		List<Message> messages = _messagesDAO.getMessagesForStepExecution(stepExecutionID);
		if (deep) {
			// One extra message query runs per descendant, keyed by that descendant's own step
			// execution ID, so a step with many descendants costs that many queries inside this
			// single transaction.
			List<StepExecution> descendants = _stepExecutionsDAO.getDescendantsForStepExecution(stepExecutionID);
			for (StepExecution descendant : descendants) {
				// addAll extends the list the DAO returned for the top step, so the caller
				// receives that same list object with the descendants' messages added.
				messages.addAll(_messagesDAO.getMessagesForStepExecution(descendant.getStepExecutionID()));
			}
		}
		return messages;
	}
	
	@Override
	public List<Message> getMessagesForJobExecution(int executionID, boolean deep) {
		// Unlike the step variant above, the deep flag is passed to the DAO, which gathers
		// descendant messages itself.
		return _messagesDAO.getMessagesForJobExecution(executionID, deep);
	}
	
	@Override
	@Transactional(readOnly = false)
	public UpdateResult updateLogBlock(LogBlock logBlock) {
		return _jobLogsDAO.updateLogBlock(logBlock);
	}
	
	@Override
	public LogBlock getLogBlock(int executionID, int blockIndex) {
		return _jobLogsDAO.getLogBlock(executionID, blockIndex);
	}

	/**
	 * The range is given as a start line and a line count, while getLogLinesToEnd takes only a
	 * start; both return one LogBlock produced by the DAO.
	 */
	@Override
	public LogBlock getLogLines(int executionID, int startLineNumber, int lineCount) {
		return _jobLogsDAO.getLogLines(executionID, startLineNumber, lineCount);
	}
	
	@Override
	public LogBlock getLogLinesToEnd(int executionID, int startLineNumber) {
		return _jobLogsDAO.getLogLinesToEnd(executionID, startLineNumber);
	}
	
	/**
	 * The DAO fields are filled by Spring field injection after construction, so an instance
	 * created with new has null DAOs and each method would throw a NullPointerException.
	 */
	@Autowired
	private JobMonitorDAO _jobMonitorDAO;

	@Autowired
	private JobsDAO _jobsDAO;
	
	@Autowired
	private JobExecutionsDAO _jobExecutionsDAO;
	
	@Autowired
	private StepExecutionsDAO _stepExecutionsDAO;
	
	@Autowired
	private MessagesDAO _messagesDAO;
	
	@Autowired
	private JobLogsDAO _jobLogsDAO;
}
