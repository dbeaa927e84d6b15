package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.DataServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.ArrayOfDataServiceEventsType;
import com.ralnoro.svcs.workspace.client.types.AssignLibrefType;
import com.ralnoro.svcs.workspace.client.types.CreateDataConnection;
import com.ralnoro.svcs.workspace.client.types.DataServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.DataServiceInfo;
import com.ralnoro.svcs.workspace.client.types.DeassignLibrefType;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariables;
import com.ralnoro.svcs.workspace.client.types.GetOutputVariablesResponse;
import com.ralnoro.svcs.workspace.client.types.UseLibref;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Flex-facing adapter over a stateful DataServiceInterface. Each method takes the instance id
 * first and publishes it through StatefulServiceIdHolder. When the session holds a URI for that
 * id, it pins routing to that URI. Then it delegates and clears the id.
 */
public class DataServiceInterfaceFlexEndpoint
  implements DataServiceInterfaceFlex
{
  /**
   * Injected delegate. Every method calls it without a check, so it must be set before the first
   * request.
   */
  private DataServiceInterface service;

  public void setService(DataServiceInterface service)
  {
    this.service = service;
  }

  /**
   * Runs destroy on the instance named by the id, routed to the URI recorded for it when there is
   * one.
   */
  public String destroy(String dataServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
    // The delegate methods take no instance id, so the holder must hold it before the call is
    // made.
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    String retArg;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        // The target is set before the delegate call so that this call is steered to the URI
        // recorded for the id. When nothing is recorded the policy is left alone.
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        // The interface declares only GeneralServiceExceptionHolder, so a stored string that is
        // not a valid URI is rethrown unchecked. In that case the delegate is never called.
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.destroy();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  public DataServiceInfo getInfo(String dataServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    DataServiceInfo retArg;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.getInfo();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  public List<String> listLibrefs(String dataServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    List<String> retArg;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.listLibrefs();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the id of the libref object the delegate created, not a delegate return value. The
   * chosen URI is stored under that id for routing later calls.
   */
  public String assignLibref(String dataServiceInterfaceId, AssignLibrefType assignLibref)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    String retArgId;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.assignLibref(assignLibref);
    } finally {
        StatefulServiceIdHolder.clear();
        // The delegate reports the id of the object it created through StatefulServiceResultIdHolder,
        // not through a return value. It is read here and cleared at once so it does not carry over
        // into a later call.
        retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
    }
    // The URI the policy chose for this call is saved in the session under the new id, so later
    // calls that pass that id are routed back to it. A null choice stores nothing, which matches
    // the null lookup at the top of each method.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }
    return retArgId;
  }

  /**
   * No result id is read here, unlike assignLibref, so no new session entry is written.
   */
  public void deassignLibref(String dataServiceInterfaceId, DeassignLibrefType deassignLibref)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.deassignLibref(deassignLibref);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Same result-id and routing bookkeeping as assignLibref.
   */
  public String useLibref(String dataServiceInterfaceId, UseLibref useLibref)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    String retArgId;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.useLibref(useLibref);
    } finally {
        StatefulServiceIdHolder.clear();
        retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
    }
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }
    return retArgId;
  }

  public void setEventsProfile(String dataServiceInterfaceId, DataServiceEventsProfileType dataServiceEventsProfile)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.setEventsProfile(dataServiceEventsProfile);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  public ArrayOfDataServiceEventsType getDataEvents(String dataServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    ArrayOfDataServiceEventsType retArg;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.getDataEvents();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  public GetOutputVariablesResponse getOutputVariables(String dataServiceInterfaceId, GetOutputVariables getOutputVariables)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    GetOutputVariablesResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.getOutputVariables(getOutputVariables);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Same result-id and routing bookkeeping as assignLibref.
   */
  public String createDataConnection(String dataServiceInterfaceId, CreateDataConnection createDataConnection)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(dataServiceInterfaceId);
    String retArgId;
    try {
    String uriStr;
    // Obtain the URI for dataServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(dataServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this dataServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.createDataConnection(createDataConnection);
    } finally {
        StatefulServiceIdHolder.clear();
        retArgId = StatefulServiceResultIdHolder.getId();
        StatefulServiceResultIdHolder.clear();
    }
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }
    return retArgId;
  }
}
