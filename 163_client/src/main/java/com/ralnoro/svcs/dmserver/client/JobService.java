package com.ralnoro.svcs.dmserver.client;

import java.net.URL;

/**
 * Services related to job information that is independent of the job type.
 *
 */
public interface JobService
{
  /**
   * Prefix of the job metadata variables.
   */
  public final static String JOB_METADATA_VARIABLE_PREFIX = "__JOB_METADATA";

  /**
   * Retrieves a log produced by an existing job.
   * 
   * @param jobId The ID of the job's log to retrieve.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  JobLog getJobLog(String jobId, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Retrieves a statistics file produced by an existing process job.
   * 
   * @param jobId The ID of the job's statistics file to retrieve.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  JobStatisticsFile getStatisticsFile(String jobId, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Retrieves a file within a generated SAS job system directory.
   * 
   * @param jobId
   * @param sourcePath
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  JobSystemFile getJobSystemFile(String jobId, String sourcePath, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Deletes a log produced by an existing job.
   * 
   * @param jobId The ID of the job's log file to delete.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @throws DMServerServiceException
   */
  void deleteJobLog(String jobId, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Terminates a running or queued job.
   * 
   * @param jobId
   * @param forceKill
   * @param processId
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @throws DMServerServiceException
   */
  void terminateJob(String jobId, boolean forceKill, Integer processId, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
