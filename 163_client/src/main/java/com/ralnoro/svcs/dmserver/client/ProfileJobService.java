package com.ralnoro.svcs.dmserver.client;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Profile job operations. includeMediaDetailes is typed String while waitTilDone is boolean. The
 * response carries only the ID and log path.
 */
public interface ProfileJobService
{
  /**
   * Runs a profile job.
   * 
   * @param jobPath The path on the DMServer were the job is located.
   * @param jobName This arbitrary name will be used to identify the job.
   * @param includeMediaDetailes
   * @param waitTilDone
   * @param inputDataTables Input data tables specific to this particular execution of the job.
   * @param jobVariables Job variables specific to this particular execution of the job.
   * @param logFilePath
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  RunProfileJobResponse runProfileJob(String jobPath, String jobName, String includeMediaDetailes, boolean waitTilDone, List<DataTable> inputDataTables, Map<String, String> jobVariables, String logFilePath, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
}
