/*
 * MyBatis mapper for jobs and job executions. Each method is bound to the mapped statement of the
 * same name in this interface's namespace. When a method takes several arguments, @Param gives the
 * names the SQL uses for them; single-argument methods pass their object or value directly.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.impl.dao.model.JobExecutionsStatusStatistic;
import com.ralnoro.svcs.jobmonitor.model.JobExecution;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.JobType;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface IJobExecutionsMapper {
	JobExecution getUniqueJob(@Param("platform")String platform, @Param("jobPath")String jobPath, @Param("jobType")JobType jobType);
	void createJob(JobExecution job);
	void updateJob(JobExecution job);
	void updateDeployedJobVersion(JobExecution job);
	
	void createJobExecution(JobExecution jobExecution);
	void updateJobExecution(JobExecution jobExecution);
	List<JobExecution> getJobExecutions(JobExecutionFilter filter);
	JobExecution getJobExecutionByJobIDAndStartDate(@Param("jobID")int jobID, @Param("startDate")Date startDate);
	List<JobExecution> getSuccessfullyCompletedJobExecutionsForJob(int jobID);
	Long getMaximumElapsedTime(JobExecutionFilter filter);
	JobExecution getMostRecentExecutionOfJob(int jobID);
	/**
	 * The int results of both deletes are the row counts MyBatis reports for the delete
	 * statements.
	 */
	int deleteJobExecution(int executionID);
	int deleteJob(int jobID);
	
	List<JobExecutionsStatusStatistic> getJobExecutionsStatusStatistics(JobExecutionFilter filter);
}
