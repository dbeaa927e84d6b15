package com.ralnoro.svcs.dmserver.client;

import java.io.Serializable;
import java.net.URL;

/**
 * The HTTP proxy that a call reaches the DMServer through: its URL, and the userid and password
 * it asks for, if any.
 */
public class ProxyInfo implements Serializable
{
  private static final long serialVersionUID = 1L;
  
  private URL url;
  private String userId;
  private String password;
  
  /**
   * Gets the URL of the proxy.
   * @return
   */
  public URL getUrl()
  {
    return url;
  }

  public void setUrl(URL url)
  {
    this.url = url;
  }

  /**
   * Gets the userid for the proxy, or null when the proxy asks for none.
   * @return
   */
  public String getUserId()
  {
    return userId;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  /**
   * Gets the password for the proxy.
   * @return
   */
  public String getPassword()
  {
    return password;
  }

  public void setPassword(String password)
  {
    this.password = password;
  }
}
