package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;
import java.util.Date;

/**
 * Encapsulates the criteria for querying the job history, see
 * {@link JobHistoryService#queryJobHistory JobHistoryService.queryJobHistory}. A criterion left
 * null is not applied.
 */
public class JobStatusQueryOptions implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private String accountId;
  private String jobId;
  private String jobName;
  private Integer startIndex;
  private Integer maxItems;
  private Date startedBefore;
  private Date startedAfter;
  private Date endedBefore;
  private Date endedAfter;
  private String streamedJobId;
  private String filterStreamedJobId;
  private ProcessJobStatus.Status jobStatus;
  
  /**
   * Gets the account that ran the jobs.
   * @return
   */
  public String getAccountId()
  {
    return accountId;
  }

  public void setAccountId(String accountId)
  {
    this.accountId = accountId;
  }

  public String getJobId()
  {
    return jobId;
  }

  public void setJobId(String jobId)
  {
    this.jobId = jobId;
  }

  public String getJobName()
  {
    return jobName;
  }

  public void setJobName(String jobName)
  {
    this.jobName = jobName;
  }

  /**
   * Gets the index of the first job to return.
   * @return
   */
  public Integer getStartIndex()
  {
    return startIndex;
  }

  public void setStartIndex(Integer startIndex)
  {
    this.startIndex = startIndex;
  }

  /**
   * Gets the largest number of jobs to return.
   * @return
   */
  public Integer getMaxItems()
  {
    return maxItems;
  }

  public void setMaxItems(Integer maxItems)
  {
    this.maxItems = maxItems;
  }

  public Date getStartedBefore()
  {
    return startedBefore;
  }

  public void setStartedBefore(Date startedBefore)
  {
    this.startedBefore = startedBefore;
  }

  public Date getStartedAfter()
  {
    return startedAfter;
  }

  public void setStartedAfter(Date startedAfter)
  {
    this.startedAfter = startedAfter;
  }

  public Date getEndedBefore()
  {
    return endedBefore;
  }

  public void setEndedBefore(Date endedBefore)
  {
    this.endedBefore = endedBefore;
  }

  public Date getEndedAfter()
  {
    return endedAfter;
  }

  public void setEndedAfter(Date endedAfter)
  {
    this.endedAfter = endedAfter;
  }

  /**
   * Gets the id that a streamed process job was run with.
   * @return
   */
  public String getStreamedJobId()
  {
    return streamedJobId;
  }

  public void setStreamedJobId(String streamedJobId)
  {
    this.streamedJobId = streamedJobId;
  }

  public String getFilterStreamedJobId()
  {
    return filterStreamedJobId;
  }

  public void setFilterStreamedJobId(String filterStreamedJobId)
  {
    this.filterStreamedJobId = filterStreamedJobId;
  }

  public ProcessJobStatus.Status getJobStatus()
  {
    return jobStatus;
  }

  public void setJobStatus(ProcessJobStatus.Status jobStatus)
  {
    this.jobStatus = jobStatus;
  }
}
