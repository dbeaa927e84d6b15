/*
 * Exposes the utilities service to callers that name a stateful service instance by an id string,
 * passed as the first argument of each UtilitiesServiceInterfaceFlex method. Each method records
 * that id in StatefulServiceIdHolder, then looks up a URI string stored in the session under the
 * same id. When one exists, it becomes the StickyRandomPolicy selection target before the call is
 * delegated to the wrapped UtilitiesServiceInterface. A finally block clears the id holder whether
 * the call succeeds or fails. getFormatService also stores a session entry for the result id it
 * returns, so later calls made with that id set the same selection target.
 */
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
 * Holds no per-id state of its own: the id and the selection target travel through the static
 * holders and the session for the length of each call.
 */
public class UtilitiesServiceInterfaceFlexEndpoint implements UtilitiesServiceInterfaceFlex 
{
  /**
   * Delegate that does the work; every service method dereferences it, so setService must run
   * before the first call.
   */
  private UtilitiesServiceInterface service;

  public UtilitiesServiceInterfaceFlexEndpoint()
  {
  }

  public void setService(UtilitiesServiceInterface service)
  {
  	this.service = service;
  }

  /**
   * Sets the id before the session lookup so it is in place for the whole delegated call. The try
   * also covers the lookup, so a URI parse failure still clears the id.
   */
  public String destroy(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	String retArg;
  	try {
    // The stored value is expected to be the URI string saved when the id was issued; a value of
    // any other type fails this cast with ClassCastException.
    Object obj = SessionUtils.getObjectFromSession(utilitiesServiceInterfaceId);
    String uriStr = (String) obj;

    // With no session entry for the id, no selection target is set before the delegated call.
    if(uriStr != null)
    {
  	  try
	  {
  	    URI uri = new URI(uriStr);
	    StickyRandomPolicy.setSelectionTarget(uri);
	  }
	  catch(URISyntaxException e)
	  {
	    // A stored value that is not a valid URI, for example one containing a space, aborts the
	    // call with an unchecked exception instead of continuing without a target; the finally
	    // block still clears the id.
	    throw new RuntimeException("Syntax error in URI: " + uriStr,e);
	  }
    }

    retArg = service.destroy();
  	} finally {
  	    // Runs on success and on every exception, so the id does not stay in the holder after this
  	    // call.
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

  /**
   * Yields a new stateful id rather than the delegate's value: the delegate's return is not used,
   * and the id recorded in StatefulServiceResultIdHolder during the call is returned instead.
   */
  public String getFormatService(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	try {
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
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    // Read after the finally block, so the value is whatever the delegated call left in the result
    // holder; if that call threw, this line is never reached.
    String retArgId = StatefulServiceResultIdHolder.getId();

    // Cleared at once so this result id is not picked up by a later read of the holder.
    StatefulServiceResultIdHolder.clear();

    // If the result id is "f1" and the policy reports a chosen URI, the session maps "f1" to that
    // URI's string, and a later getHostInfo("f1") parses it back and sets it as the target. A null
    // choice writes no entry, so calls with the returned id set no target.
    URI uri = StickyRandomPolicy.getRandomChoice();

    if(uri != null)
    {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }

    return retArgId;
  }

  /**
   * Same lookup, target and clear sequence as destroy; the DNS name comes straight from the
   * delegate.
   */
  public String getHostDNSName(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	String retArg;
  	try {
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

    retArg = service.getHostDNSName();
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

  /**
   * Same routing sequence; the host info response is returned as the delegate built it.
   */
  public GetHostInfoResponse getHostInfo(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	GetHostInfoResponse retArg;
  	try {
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

    retArg = service.getHostInfo();
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

  /**
   * The request object is passed through unchanged; only the id argument drives the session
   * lookup.
   */
  public GetHostEnvVariableResponse getHostEnvironment(String utilitiesServiceInterfaceId, GetHostEnvVariable getHostEnvVariable)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	GetHostEnvVariableResponse retArg;
  	try {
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

    retArg = service.getHostEnvironment(getHostEnvVariable);
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

  /**
   * Same routing sequence; the Calendar from the delegate is returned as is.
   */
  public Calendar getHostServerTime(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	Calendar retArg;
  	try {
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

    retArg = service.getHostServerTime();
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

  /**
   * Same routing sequence, returning the delegate's service info.
   */
  public UtilitiesServiceInfo getInfo(String utilitiesServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	UtilitiesServiceInfo retArg;
  	try {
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

    retArg = service.getInfo();
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

  /**
   * OptionErrorHolder and GeneralServiceExceptionHolder from the delegate propagate unchanged
   * after the finally block clears the id.
   */
  public void setOption(String utilitiesServiceInterfaceId, NameValuePair setOption)
  throws OptionErrorHolder, GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	try {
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
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return;
  }

  /**
   * Same as setOption but for a batch; SetOptionsExceptionHolder from the delegate propagates
   * after the id is cleared.
   */
  public void setOptions(String utilitiesServiceInterfaceId, SetOptions setOptions)
  throws SetOptionsExceptionHolder, GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	try {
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
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return;
  }

  /**
   * The option name is forwarded to the delegate, and its OptionType is returned unchanged.
   */
  public OptionType getOption(String utilitiesServiceInterfaceId, String getOption)
  throws OptionErrorHolder, GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	OptionType retArg;
  	try {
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

    retArg = service.getOption(getOption);
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

  /**
   * Last of the routed calls; the same URI parse failure and id clearing rules apply here too.
   */
  public GetOptionsResponse getOptions(String utilitiesServiceInterfaceId, GetOptions getOptions)
  throws GeneralServiceExceptionHolder
  {
  	StatefulServiceIdHolder.setId(utilitiesServiceInterfaceId);
  	GetOptionsResponse retArg;
  	try {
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

    retArg = service.getOptions(getOptions);
  	} finally {
  	    StatefulServiceIdHolder.clear();
  	}

    return retArg;
  }

}
