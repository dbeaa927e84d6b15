/*
 * Adapts a JobExecution to the statistics adapter interface: getters and setters read and write
 * the execution's own fields, and getPreviousElapsedTimes asks JobExecutionsDAO for the job's
 * successfully completed executions.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.JobExecution;
import com.ralnoro.svcs.jobmonitor.model.Trend;

import java.util.ArrayList;
import java.util.List;

class JobExecutionElapsedTimesStatisticsAdapter implements IElapsedTimeStatisticsAdapter {
	public JobExecutionElapsedTimesStatisticsAdapter(JobExecution job, JobExecutionsDAO dao) {
		_job = job;
		_dao = dao;
	}

	public Long getElapsedTime() {
		return _job.getElapsedTime();
	}
	
	public Long getPreviousElapsedTimesMean() {
		return _job.getPreviousElapsedTimesMean();
	}
	
	public void setPreviousElapsedTimesMean(Long value) {
		_job.setPreviousElapsedTimesMean(value);
	}
	
	public Boolean isOutlier() {
		return _job.isOutlier();
	}
	
	public void setOutlier(Boolean value) {
		_job.setOutlier(value);
	}
	
	public Trend getTrend() {
		return _job.getTrend();
	}
	
	public void setTrend(Trend value) {
		_job.setTrend(value);
	}
	
	public List<Long> getPreviousElapsedTimes() {
		List<JobExecution> executions = _dao.getSuccessfullyCompletedJobExecutionsForJob(_job);
		List<Long> times = new ArrayList<Long>(executions.size());
		for (JobExecution execution : executions) {
			// The execution under evaluation may itself be among the completed ones; skipping it
			// by ID keeps its time out of the sample it is compared with, so for rows 7, 8 and 9
			// with current ID 9, only the times of 7 and 8 remain.
			if (execution.getExecutionID().equals(_job.getExecutionID()))
				continue;
			
			times.add(execution.getElapsedTime());
		}
		
		return times;
	}
	
	private JobExecution _job;
	private JobExecutionsDAO _dao;
}
