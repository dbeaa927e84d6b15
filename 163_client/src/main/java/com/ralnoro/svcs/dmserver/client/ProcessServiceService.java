package com.ralnoro.svcs.dmserver.client;

import java.net.URL;
import java.util.Map;

/**
 * Process service operations. Unlike ProcessJobService, this takes no job name or input tables and
 * does not extend JobService. Inputs go only through serviceVariables, and results come back as
 * output tables and variables.
 */
public interface ProcessServiceService
{
  /**
   * Runs a process service.
   * 
   * @param servicePath The path on the DMServer were the process service is located.
   * @param serviceVariables Service variables specific to this particular execution of the process service.
   * @param logFilePath
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  RunProcessServiceResponse runProcessService(String servicePath, Map<String, String> serviceVariables, String logFilePath, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Retrieves information about the process service specified.
   * 
   * @param servicePath The path on the DMServer were the process service is located.
   * @param serviceName A service name.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  ProcessServiceParameters getProcessServiceParameters(String servicePath, String serviceName, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
