package com.ralnoro.svcs.dmserver.client;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Process job operations. Because this extends JobService, the log, statistics-file, system-file,
 * delete-log and terminate calls are available on the same instance. They take the job ID from
 * RunProcessJobResponse.getId, which may be empty in some cases.
 */
public interface ProcessJobService extends JobService
{
  /**
   * Runs a process job.
   * 
   * @param jobPath The path on the DMServer were the job is located.
   * @param jobName This arbitrary name will be used to identify the job.
   * @param jobVariables Job variables specific to this particular execution of the job.
   * @param inputDataTables Input data tables specific to this particular execution of the job.
   * @param waitTilDone
   * @param logFilePath
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  RunProcessJobResponse runProcessJob(String jobPath, String jobName, Map<String, String> jobVariables, List<DataTable> inputDataTables, boolean waitTilDone, String logFilePath, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Retrieves information about the process job specified.
   * 
   * @param jobPath The path on the DMServer were the job is located.
   * @param jobName A job name.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  ProcessJobParameters getProcessJobParameters(String jobPath, String jobName, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Retrieves information about the active (that is, queued or running) job.
   * 
   * @param jobId
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  ActiveJobInfo getActiveJobInfo(String jobId, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
