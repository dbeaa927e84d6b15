package com.ralnoro.svcs.dmserver.client;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Operations on data jobs stored on the DMServer. Every call names the job by its server path and
 * takes its own URL, proxy, timeout and credentials. Rows passed to runDataJob are described by
 * the field definitions passed with them, and the response reports output fields and rows the same
 * way. preloadDataJob starts the requested number of processes for a job. The two unloadDataJob
 * overloads end either all of a job's processes or only the one with the given processId, and the
 * response counts killed, deferred and failed processes.
 */
public interface DataJobService
{
  /**
   * Runs a data job.
   * 
   * @param jobPath The path on the DMServer were the job is located.
   * @param inputFieldDefinitions A list of field definitions to be used for inputs.
   * @param inputDataRows Input data that must match the field definitions specified.
   * @param jobVariables Job variables specific to this particular execution.
   * @param logFilePath
   * @param maxOutputRows
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  RunDataJobResponse runDataJob(String jobPath, List<FieldDefinition> inputFieldDefinitions, List<DataRow> inputDataRows, Map<String, String> jobVariables, String logFilePath, int maxOutputRows, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;

  /**
   * Retrieves information about the data job specified.
   * 
   * @param jobPath The path on the DMServer were the job is located.
   * @param metadataVariables Metadata variables must be specified here.
   * @param jobName A job name.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  DataJobParameters getDataJobParameters(String jobPath, Map<String, String> metadataVariables, String jobName, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Preloads a particular data job, starting the specified number of processes.
   * 
   * @param jobPath
   * @param numberOfProcesses
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  PreloadDataJobResponse preloadDataJob(String jobPath, int numberOfProcesses, URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Unloads a particular data job and all associated processes.
   * 
   * @param jobPath
   * @param force
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  UnloadDataJobResponse unloadDataJob(String jobPath, boolean force, URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Unloads a particular data job and a specific associated DMServer process.
   * 
   * @param jobPath
   * @param force
   * @param processId
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  UnloadDataJobResponse unloadDataJob(String jobPath, boolean force, int processId, URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Gets data job-specific information about a particular loaded process based on launch variables.
   * 
   * @param jobPath
   * @param launchVariable
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  DataJobVariables getDataJobVariables(String jobPath, String launchVariable, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
