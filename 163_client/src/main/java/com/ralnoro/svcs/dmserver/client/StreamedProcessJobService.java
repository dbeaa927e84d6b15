package com.ralnoro.svcs.dmserver.client;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Streamed variant of process jobs. Because this extends JobService, logs and termination use the
 * job ID from the response. That response extends RunProcessJobResponse, so it fits wherever that
 * type is expected.
 */
public interface StreamedProcessJobService extends JobService
{
  /**
   * Runs a streamed process job.
   * 
   * @param jobPath The path on the DMServer were the job is located.
   * @param jobName This arbitrary name will be used to identify the job.
   * @param key
   * @param jobVariables Job variables specific to this particular execution of the job.
   * @param inputDataTables Input data tables specific to this particular execution of the job.
   * @param returnVars
   * @param logFilePath
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  RunStreamedProcessJobResponse runStreamedProcessJob(String jobPath, String jobName, String key, Map<String, String> jobVariables, List<DataTable> inputDataTables, boolean returnVars, String logFilePath, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
}
