package com.ralnoro.svcs.dmserver.client;

import java.net.URL;
import java.util.List;

/**
 * Services related to querying the job execution history on the connected DMServer.
 *
 */
public interface JobHistoryService
{
  /**
   * Returns a list of jobs meeting the specified search criteria.
   * 
   * @param options The criteria used to query the jobs matching the query.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  public List<ProcessJobStatus> queryJobHistory(JobStatusQueryOptions options, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;

  
  /**
   * This method does the same thing as the queryJobHistory method, except it will always prevent metadata from being 
   * retrieved, regardless of what is inside the options object.
   * 
   * The getMetadataVariables field on the JobStatusQueryOptions class should 
   * be set to false instead of using this method. 
   * @param options
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  @Deprecated
  public List<ProcessJobStatus> queryJobHistoryWithoutMetadata(JobStatusQueryOptions options, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
