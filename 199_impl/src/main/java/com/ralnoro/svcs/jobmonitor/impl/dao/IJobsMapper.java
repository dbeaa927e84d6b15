/*
 * MyBatis mapper with one query listing jobs that match a JobFilter.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.svcs.jobmonitor.model.Job;
import com.ralnoro.svcs.jobmonitor.model.JobFilter;

import java.util.List;

public interface IJobsMapper {
	List<Job> getJobs(JobFilter filter);
}
