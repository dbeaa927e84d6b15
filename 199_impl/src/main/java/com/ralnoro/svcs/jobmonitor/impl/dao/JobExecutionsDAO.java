package com.ralnoro.svcs.jobmonitor.impl.dao;

import com.ralnoro.jobmonitor.common.spring.annotations.Log;
import com.ralnoro.svcs.jobmonitor.impl.dao.model.JobExecutionsStatusStatistic;
import com.ralnoro.svcs.jobmonitor.model.JobExecution;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionFilter;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionResult;
import com.ralnoro.svcs.jobmonitor.model.JobExecutionsStatusStatistics;
import com.ralnoro.svcs.jobmonitor.model.Trend;
import com.ralnoro.svcs.jobmonitor.model.UpdateResult;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * DAO used to create or update Job Executions.
 *
 */
public class JobExecutionsDAO {

   // constants
   public static final int MAX_JOB_NAME_LENGTH = 64;
   /**
    * Limits applied by updateJobExecution before any insert or update. Each one has to stay within
    * the width of its database column.
    */
   public static final int MAX_JOB_PATH_LENGTH = 256;
   public static final int MAX_PLATFORM_LENGTH = 256;
   public static final int MAX_USER_ID_LENGTH  = 256;
   public static final int MAX_LOG_PATH_LENGTH = 256;
   
   @Log private Logger log;

   @Autowired private IJobExecutionsMapper  _mapper;
   @Autowired private ElapsedTimeStatisticsCalculator _calculator;

   /**
    * Create or update a job execution.  The job is also created.
    * @param jobExecution the job execution model object.
    * @return the result of the update and the job execution.
    */
   public JobExecutionResult updateJobExecution(JobExecution jobExecution) {

      log.info("update:"  + jobExecution.toString());

      // make sure strings don't exceed db column width.        
      jobExecution.setJobName(DAOUtilities.truncate(jobExecution.getJobName(), MAX_JOB_NAME_LENGTH));
      jobExecution.setJobPath(DAOUtilities.truncate(jobExecution.getJobPath(), MAX_JOB_PATH_LENGTH));
      jobExecution.setPlatform(DAOUtilities.truncate(jobExecution.getPlatform(), MAX_PLATFORM_LENGTH));
      jobExecution.setUserID(DAOUtilities.truncate(jobExecution.getUserID(), MAX_USER_ID_LENGTH));
      jobExecution.setLogPath(DAOUtilities.truncate(jobExecution.getLogPath(), MAX_LOG_PATH_LENGTH));
      
      // calculate elapsed time if not provided.
      if (jobExecution.getElapsedTime() == null) {
          Date start = jobExecution.getStartDate();
          Date end   = jobExecution.getEndDate();
          if (start != null && end != null) {
              // Milliseconds between start and end. For example, a start of 10:00:00 and an end of
              // 10:02:30 give 150000. If either date is missing, the elapsed time stays null, and
              // a supplied elapsed time is never overwritten.
              long time = end.getTime() - start.getTime();
              jobExecution.setElapsedTime(time);
          }
      }
      
      // get/create job
      if (jobExecution.getJobID() == null) {
         
         // A job is looked up by platform, path and type. Platform and path are already truncated
         // here, so the lookup uses the same values that were stored.
         JobExecution existingJob = _mapper.getUniqueJob(jobExecution.getPlatform(), 
                                                         jobExecution.getJobPath(), 
                                                         jobExecution.getJobType());

         if (existingJob == null) {
            
            // create job, execution, and return.
            jobExecution.setDeployedVersion(1);
            // A brand-new job starts at version 1 with no trend and no outlier, because it has no
            // earlier executions to compare against.
            jobExecution.setTrend(Trend.NotCalculated);
            jobExecution.setOutlier(false);
            
            // The job row is written before its execution, and this path returns before any
            // statistics are calculated.
            _mapper.createJob(jobExecution);
            _mapper.createJobExecution(jobExecution);

            return new JobExecutionResult(UpdateResult.Create, jobExecution);
         }
         else {

            // set jobID
            jobExecution.setJobID(existingJob.getJobID());
            
            // Fields missing from the incoming execution are filled from the stored job rather
            // than left empty.
            if (jobExecution.getHQServiceID() == null) {
                jobExecution.setHQServiceID(existingJob.getHQServiceID());
            }
            if (jobExecution.getPlatform() == null) {
                jobExecution.setPlatform(existingJob.getPlatform());
            }
            if (jobExecution.getJobName() == null) {
                jobExecution.setJobName(existingJob.getJobName());
            }
            
            // determine version of job.
            Integer latestDeployedVersion = existingJob.getDeployedVersion();
            Date    latestDeployedDate    = existingJob.getDeployedDate();
            Date    currentDeployedDate   = jobExecution.getDeployedDate();

            // Deployed dates decide the version. Say the stored job is at version 3, deployed on
            // day 5. An execution deployed on day 7 moves both the job and the execution to
            // version 4. An equal date keeps version 3.
            if (currentDeployedDate.after(latestDeployedDate)) {

               // job has been redeployed since last execution so update job with latest version and deployed date.
               latestDeployedVersion = latestDeployedVersion + 1;

               existingJob.setDeployedDate(currentDeployedDate);
               existingJob.setDeployedVersion(latestDeployedVersion);

               _mapper.updateDeployedJobVersion(existingJob);
            }
            else if (currentDeployedDate.before(latestDeployedDate)) {

               // execution belongs to an older deployment; use the latest version minus one.
               latestDeployedVersion = latestDeployedVersion - 1;
               
               // With the dates reversed (execution deployed on day 3, job on day 5, version 3),
               // the execution gets version 2 and the stored job is left unchanged.
               if (log.isWarnEnabled()) {
                String message = String.format("Current deployed date (%1$tF %1$tT) is before latest deployed date (%2$tF %2$tT).  Using latest version minus one (%3$d) for version.", currentDeployedDate, latestDeployedDate, latestDeployedVersion);
                log.warn(message);
               }
            }
            
            // set version
            jobExecution.setDeployedVersion(latestDeployedVersion);                         
         }
      }

      // get/create execution
      if (jobExecution.getExecutionID() == null) {

         // An execution is identified by job and start date, so sending the same start date again
         // updates the execution instead of adding a second one.
         JobExecution existingExecution = _mapper.getJobExecutionByJobIDAndStartDate(jobExecution.getJobID(), jobExecution.getStartDate());

         if (existingExecution == null) {

            // create new job execution.
            calculateStatistics(jobExecution);
            // Statistics are set on the model before either row is written, so both the job and
            // the execution store them.
            _mapper.updateJob(jobExecution);
            _mapper.createJobExecution(jobExecution);

            return new JobExecutionResult(UpdateResult.Create, jobExecution);
         }
         else {

            // set executionID
            jobExecution.setExecutionID(existingExecution.getExecutionID());
         }
      }

      // update execution
      calculateStatistics(jobExecution);
      _mapper.updateJob(jobExecution);
      _mapper.updateJobExecution(jobExecution);

      return new JobExecutionResult(UpdateResult.Update, jobExecution);
   }

   /**
    * Sets the elapsed-time statistics on the given execution in place.
    */
   private void calculateStatistics(JobExecution jobExecution) {

      _calculator.updateJobExecutionElapsedTimeStatistics(jobExecution);
   }

   /**
    * Get job executions matching the filtered criteria.
    */
   public List<JobExecution> getJobExecutions(JobExecutionFilter filter) {
      log.debug("getJobExecutions:" + filter);
      
      return _mapper.getJobExecutions(filter);
   }
   
   /**
    * Searches for all successfully completed executions of the same job.
    */
   public List<JobExecution> getSuccessfullyCompletedJobExecutionsForJob(JobExecution job) {
       return _mapper.getSuccessfullyCompletedJobExecutionsForJob(job.getJobID());
   }
   
   /**
    * get maximum Elapsed Time for filtered job executions
    */
   public Long getMaximumElapsedTime(JobExecutionFilter filter) {
      log.debug("getMaximumElapsedTime:" + filter);
      
      return _mapper.getMaximumElapsedTime(filter);
   }

   /**
    * Get the most recent job executions of the specified job.
    * @param jobID jobID of the job.
    */
   public JobExecution getMostRecentExecutionOfJob(int jobID) {
      return _mapper.getMostRecentExecutionOfJob(jobID);
   }
   
   /**
    * Delete the specified job execution.  If the job execution
    * is the only execution for the job, the job will also be deleted.  
    * @param executionID executionID of the job execution to delete.
    * @return true if the delete was successful, otherwise false.
    */
   public boolean deleteJobExecution(int executionID)   {
      log.info("deleteJobExecution " + executionID );
      JobExecutionFilter filter = new JobExecutionFilter();
      filter.setExecutionID(executionID);
      // The execution is read first to get its job ID. If it is not found, the method returns
      // false without deleting anything.
      List<JobExecution> executions = getJobExecutions(filter);      
      if ( executions.isEmpty() )   {
         log.error("deleteJobExecution " + executionID + ": execution not found");
         return false;
      }
      // already have the jobExecution, just need the jobID
      Integer jobID = executions.get(0).getJobID();

      // Is this job execution the last execution for a specific job?
      filter.setExecutionID( null );
      filter.setJobID(jobID);
      executions = getJobExecutions( filter );
      
      // if this is the last execution of the job
      if ( executions.size() <= 1)  {
         // Removing the last remaining execution removes the whole job instead, and the result is
         // that of the job delete.
         return deleteJob( jobID.intValue() );
      }
      
      // issue delete call
      int n = _mapper.deleteJobExecution(executionID);
      // The mapper returns the number of affected rows; zero means nothing matched.
      boolean success = n > 0;
      log.info("deleteJobExecution " + executionID + ((success) ? " was successful" : " failed"));
      
      return success;
   }
   /**
    * Delete the job with the specified ID.
    * @param jobID jobID of the job to delete.
    * @return true if job was deleted successfully, otherwise false.
    */
   public boolean deleteJob(int jobID) {
      int n = _mapper.deleteJob(jobID);
      boolean success = n>0;
      log.info("deleteJob " + jobID + ((success) ? " was successful" : " failed"));
      
      return success;
   }
   
   /**
    * Get Job Execution statistics group by status according to the filter specified.
    * @return JobExecutionsStatusStatistics object.
    */
   public JobExecutionsStatusStatistics getJobExecutionsStatusStatistics(JobExecutionFilter filter) {
      JobExecutionsStatusStatistics statistics = new JobExecutionsStatusStatistics();
      
      // Each row carries one status and its count. A status with no row keeps its default count,
      // and statuses not listed below are ignored.
      List<JobExecutionsStatusStatistic> results = _mapper.getJobExecutionsStatusStatistics(filter);
      for (JobExecutionsStatusStatistic result : results) {
         switch (result.getStatus()) {
            case InProgress:
               statistics.setInProgressCount(result.getCount());
               break;

            case Success:
               statistics.setSuccessfulCount(result.getCount());
               break;
               
            case Warning:
               statistics.setWarningCount(result.getCount());
               break;
               
            case Error:
               statistics.setErrorCount(result.getCount());
               break;
               
            case Canceled:
               statistics.setCanceledCount(result.getCount());
               break;
         }                 
      }
      
      return statistics;
      
   }
}
