/*
 * Returns the jobs matching a filter by handing it straight to the mapper, after logging the
 * filter at debug level.
 */
package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.svcs.jobmonitor.model.Job;
import com.ralnoro.svcs.jobmonitor.model.JobFilter;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * DAO used to query Jobs.
 *
 */
public class JobsDAO {

   @Log private Logger log;

   @Autowired private IJobsMapper  _mapper;

   /**
    * Get jobs matching the filtered criteria.
    */
   public List<Job> getJobs(JobFilter filter) {
      log.debug("getJobExecutions:" + filter);
      
      return _mapper.getJobs(filter);
   }
   
}
