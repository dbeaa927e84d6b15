package com.ralnoro.svcs.dmserver.client;

import java.net.URL;
import java.util.List;
import java.util.Map;

/**
 * Results come back as one list per ServerObject.Type, selected by the type set in
 * ServerObjectQueryOptions.
 */
public interface ServerObjectQueryService
{
  /**
   * Lists all server objects matching the specified type constraints.
   * @param serverObjectQueryOptions
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return A map of object lists.
   * @throws DMServerServiceException
   */
  public Map<ServerObject.Type, List<ServerObject>> queryObjects(ServerObjectQueryOptions serverObjectQueryOptions, URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
