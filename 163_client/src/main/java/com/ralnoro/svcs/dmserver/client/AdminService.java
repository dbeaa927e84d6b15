package com.ralnoro.svcs.dmserver.client;

import java.net.URL;

/**
 * Every call carries its own server URL, proxy settings, timeout and credentials, so a caller can
 * address a different DMServer or account on each call.
 */
public interface AdminService 
{
  /**
   * Requests metadata about the underlying connected DMServer, such as library information, startup time, and more.
   * @param connectionUrl
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @return
   * @throws DMServerServiceException
   */
  public ServerInfo getServerInfo(URL connectionUrl, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  
  /**
   * Sets the permissions to the specified authorization account on the DMServer.
   *  
   * @param account The account in which to set permissions for.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @throws DMServerServiceException
   */
  public void setAccountPermissions(Account account, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
  
  /**
   * Removes permission information about the specified authorization account on the DMServer.
   *  
   * @param account The account in which to remove permissions for.
   * @param url
   * @param proxyInfo
   * @param timeout
   * @param credentials
   * @throws DMServerServiceException
   */
  public void removeAccountPermissions(Account account, URL url, ProxyInfo proxyInfo, int timeout, Credentials credentials) throws DMServerServiceException;
}
