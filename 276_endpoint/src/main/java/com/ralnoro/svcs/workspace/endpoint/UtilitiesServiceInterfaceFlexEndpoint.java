package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.OptionErrorHolder;
import com.ralnoro.svcs.workspace.client.SetOptionsExceptionHolder;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariable;
import com.ralnoro.svcs.workspace.client.types.GetHostEnvVariableResponse;
import com.ralnoro.svcs.workspace.client.types.GetHostInfoResponse;
import com.ralnoro.svcs.workspace.client.types.GetOptions;
import com.ralnoro.svcs.workspace.client.types.GetOptionsResponse;
import com.ralnoro.svcs.workspace.client.types.NameValuePair;
import com.ralnoro.svcs.workspace.client.types.OptionType;
import com.ralnoro.svcs.workspace.client.types.SetOptions;
import com.ralnoro.svcs.workspace.client.types.UtilitiesServiceInfo;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Calendar;

/**
 * Adapts UtilitiesServiceInterface for callers that pass the stateful object id explicitly on
 * every call. Each method keeps one order: publish the id, pin the balancer to the server recorded
 * for that id, call the service, then clear the id.
 */
public class UtilitiesServiceInterfaceFlexEndpoint implements UtilitiesServiceInterfaceFlex 
{
  private UtilitiesServiceInterface service;

  public UtilitiesServiceInterfaceFlexEndpoint()
  {
  }

  public void setService(UtilitiesServiceInterface service)
  {
  	this.service = service;
  }

  public String destroy(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	// Set before the service call so the call is made for this stateful object. It is cleared
  	// again only after the call returns.
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    // The session entry is the URI string stored when this id was handed out. A value that is not
    // a String fails this cast with ClassCastException.
    String uriStr = (String) obj;

    // With no entry there is no recorded server, so the call goes ahead without a selection
    // target.
    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    // Pins the sticky policy to the server recorded for this object, so the call reaches that
	    // server instead of a random one.
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    // Wrapped unchecked because the method declares only the holder exceptions. The service is
	    // not called in this case.
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    String retArg = service.destroy();

    StatefulServiceIdHolder.clear();

    return retArg;
  }

  /**
   * Unlike the other methods, this returns the id of a new stateful object produced by the call,
   * not a service result.
   */
  public String getFormatService(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    service.getFormatService();

    StatefulServiceIdHolder.clear();

    // The new id is only available after the call. It is read before clearing so the holder does
    // not carry it into a later request.
    String retArgId = StatefulServiceResultIdHolder.getId();

    StatefulServiceResultIdHolder.clear();

    // Records which server the policy chose for the new object, so later calls passing retArgId
    // are steered back to it by the lookup at the top of each method. If no choice was made,
    // nothing is stored and those calls go unpinned.
    URI uri = StickyRandomPolicy.getRandomChoice();

    if(uri != null)
    {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }

    return retArgId;
  }

  public String getHostDNSName(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    String retArg = service.getHostDNSName();

    StatefulServiceIdHolder.clear();

    return retArg;
  }

  public GetHostInfoResponse getHostInfo(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    GetHostInfoResponse retArg = service.getHostInfo();

    StatefulServiceIdHolder.clear();

    return retArg;
  }

  public GetHostEnvVariableResponse getHostEnvironment(String utilitiesServiceInterfaceId, GetHostEnvVariable getHostEnvVariable)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    GetHostEnvVariableResponse retArg = service.getHostEnvironment(getHostEnvVariable);

    StatefulServiceIdHolder.clear();

    return retArg;
  }

  public Calendar getHostServerTime(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    Calendar retArg = service.getHostServerTime();

    StatefulServiceIdHolder.clear();

    return retArg;
  }

  public UtilitiesServiceInfo getInfo(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    UtilitiesServiceInfo retArg = service.getInfo();

    StatefulServiceIdHolder.clear();

    return retArg;
  }

  public void setOption(String utilitiesServiceInterfaceId, NameValuePair setOption)
  throws OptionErrorHolder, GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    service.setOption(setOption);

    StatefulServiceIdHolder.clear();

    return;
  }

  public void setOptions(String utilitiesServiceInterfaceId, SetOptions setOptions)
  throws SetOptionsExceptionHolder, GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    service.setOptions(setOptions);

    StatefulServiceIdHolder.clear();

    return;
  }

  public OptionType getOption(String utilitiesServiceInterfaceId, String getOption)
  throws OptionErrorHolder, GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    OptionType retArg = service.getOption(getOption);

    StatefulServiceIdHolder.clear();

    return retArg;
  }

  public GetOptionsResponse getOptions(String utilitiesServiceInterfaceId, GetOptions getOptions)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    GetOptionsResponse retArg = service.getOptions(getOptions);

    StatefulServiceIdHolder.clear();

    return retArg;
  }

}
