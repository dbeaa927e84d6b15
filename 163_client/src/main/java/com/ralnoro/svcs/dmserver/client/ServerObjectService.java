package com.ralnoro.svcs.dmserver.client;

import java.net.URL;

/**
 * Each call pairs a server path with a ServerObject.Type. postObject takes raw bytes, and
 * getObject returns them wrapped in a ServerObjectFile that also reports the path and type.
 */
public interface ServerObjectService
{
  /**
   * Posts an object to the DMServer.
   * @param path
   * @param objectType
   * @param objectBytes
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @throws DMServerServiceException
   */
  public void postObject(String path, ServerObject.Type objectType, byte[] objectBytes, URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Retrieves the specified server object.
   * @param path
   * @param objectType
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  public ServerObjectFile getObject(String path, ServerObject.Type objectType, URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Deletes the specified server object.
   * @param path
   * @param objectType
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @throws DMServerServiceException
   */
  public void deleteObject(String path, ServerObject.Type objectType, URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
