/*
 * Adapts LibrefServiceInterface to the Flex-facing interface, in which each call carries the id of
 * a stateful service instance as its first argument. Every method first places that id in
 * StatefulServiceIdHolder. It then looks up a URI string stored in the session under the id and
 * hands it to StickyRandomPolicy as the selection target. Next it delegates to the wrapped service
 * with the remaining arguments, and it clears the id holder in a finally block. createDataset and
 * openDataset also take the new result id from StatefulServiceResultIdHolder and store
 * StickyRandomPolicy's random choice in the session under that id, which is what later lookups by
 * that id read.
 */
package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.types.ArrayOfLibrefWorkspaceEventsType;
import com.ralnoro.svcs.workspace.client.types.CreateDatasetType;
import com.ralnoro.svcs.workspace.client.types.DatasetList;
import com.ralnoro.svcs.workspace.client.types.DeleteMember;
import com.ralnoro.svcs.workspace.client.types.LevelInfoResponseType;
import com.ralnoro.svcs.workspace.client.types.LevelInfoType;
import com.ralnoro.svcs.workspace.client.types.LibrefServiceInfo;
import com.ralnoro.svcs.workspace.client.types.OpenDatasetType;
import com.ralnoro.svcs.workspace.client.types.RenameMember;

import java.net.URI;
import java.net.URISyntaxException;

public class LibrefServiceInterfaceFlexEndpoint implements LibrefServiceInterfaceFlex {

  /**
   * Delegate that does the real work. It stays null until setService runs, and every method
   * dereferences it only after the id and URI steps, so a call made before injection fails inside
   * the try and still clears the id holder.
   */
  private LibrefServiceInterface service;

  /**
   * Setter injection point; it must run before any interface method is called.
   */
  public void setService(final LibrefServiceInterface service) {
    this.service = service;
  }

  /**
   * The id is set before the try, so it is in place for both the session lookup and the whole
   * service call. A null session entry, such as an id never registered by createDataset or
   * openDataset, skips target selection, and the service is still called.
   */
  @Override
  public String destroy(final String librefServiceInterfaceId) throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    String retArg;
    try {
    // The session value must be a String. Any other stored type raises ClassCastException here,
    // and the finally block still clears the id holder.
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        // A malformed stored URI aborts the call before the service is reached, wrapping
        // URISyntaxException in an unchecked exception that names the bad string. The finally
        // block still runs.
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    retArg = service.destroy();
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    // Returns the service's result after the id holder has been cleared, so nothing from this call
    // lingers in the holder.
    return retArg;
  }
  
  /**
   * Same id, lookup and clear sequence as destroy; only the delegated call differs.
   */
  @Override
  public LibrefServiceInfo getInfo(final String librefServiceInterfaceId)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    LibrefServiceInfo retArg;
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    retArg = service.getInfo();
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    return retArg;
  }

  /**
   * Same sequence as destroy, returning the service's name unchanged.
   */
  @Override
  public String getName(final String librefServiceInterfaceId)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    String retArg;
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    retArg = service.getName();
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    return retArg;
  }

  /**
   * Only the first argument is consumed here; levelInfo is forwarded to the service untouched.
   */
  @Override
  public LevelInfoResponseType levelInfo(final String librefServiceInterfaceId, final LevelInfoType levelInfo)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    LevelInfoResponseType retArg;
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    retArg = service.levelInfo(levelInfo);
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    return retArg;
  }

  /**
   * Void call. Any exception from the service propagates after the finally block has cleared the
   * id.
   */
  @Override
  public void deleteMember(final String librefServiceInterfaceId, final DeleteMember deleteMember)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    service.deleteMember(deleteMember);
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
    
  }

  /**
   * Same sequence as deleteMember, forwarding renameMember untouched.
   */
  @Override
  public void renameMember(final String librefServiceInterfaceId, final RenameMember renameMember)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    service.renameMember(renameMember);
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
    
  }

  /**
   * The boolean flag is passed straight through; the id only chooses the instance and target.
   */
  @Override
  public void setListeningForEvents(final String librefServiceInterfaceId, final boolean listeningForEvents)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    service.setListeningForEvents(listeningForEvents);
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
    
  }

  /**
   * Same sequence as getInfo, returning the service's event array as is.
   */
  @Override
  public ArrayOfLibrefWorkspaceEventsType getLibrefEvents(final String librefServiceInterfaceId)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    ArrayOfLibrefWorkspaceEventsType retArg;
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    retArg = service.getLibrefEvents();
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    return retArg;
  }
  
  /**
   * Unlike the other methods, the returned value is not the service's return value but the id the
   * call left in StatefulServiceResultIdHolder. This method also records a URI for that id so that
   * later calls can find it.
   */
  @Override
  public String createDataset(final String librefServiceInterfaceId, final CreateDatasetType createDataset)
  throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service.
    // Return arg is set via callback to the StatefulServiceResultIdHolder 
    //
    service.createDataset(createDataset);
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    //
    // retrieve inserted return arg id from result holder
    //
    String retArgId = StatefulServiceResultIdHolder.getId();
    
    //
    // Clear (reset) ret arg id
    //
    StatefulServiceResultIdHolder.clear();
    
    //
    // For scalable stateful flex integration we need URI mapping stored in the session.
    // (the retArgId will not have the URI mapping unless it came from a custom serializer on the return arg(s))
    //

    URI uri = StickyRandomPolicy.getRandomChoice();
    // With a non-null choice, retArgId maps to that URI string. A later call such as
    // listDatasets(retArgId) then reads it back at getObjectFromSession and sets it as the
    // selection target. When getRandomChoice returns null, no entry is written and those later
    // calls skip target selection.
    if (uri != null) {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }

    return retArgId;
  }

  /**
   * Mirrors createDataset step for step, so an opened dataset's id is registered in the session
   * exactly like a created one and is addressed the same way afterwards.
   */
  @Override
  public String openDataset(final String librefServiceInterfaceId, final OpenDatasetType openDataset) throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service.
    // Return arg is set via callback to the StatefulServiceResultIdHolder 
    //
    service.openDataset(openDataset);
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    //
    // retrieve inserted return arg id from result holder
    //
    String retArgId = StatefulServiceResultIdHolder.getId();
    
    //
    // Clear (reset) ret arg id
    //
    StatefulServiceResultIdHolder.clear();
    
    //
    // For scalable stateful flex integration we need URI mapping stored in the session.
    // (the retArgId will not have the URI mapping unless it came from a custom serializer on the return arg(s))
    //

    URI uri = StickyRandomPolicy.getRandomChoice();
    // Same session registration as in createDataset; the stored value is the URI's string form,
    // which the lookup in every method parses back with new URI.
    if (uri != null) {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }

    return retArgId;
  }

  /**
   * Same sequence as getInfo, returning the service's dataset list unchanged.
   */
  @Override
  public DatasetList listDatasets(final String librefServiceInterfaceId) throws GeneralServiceExceptionHolder {
    StatefulServiceIdHolder.setId(librefServiceInterfaceId);
    
    DatasetList retArg;
    try {
    String uriStr = (String) SessionUtils.getObjectFromSession(librefServiceInterfaceId);
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch(URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: " + uriStr, e);
      }
    }
    
    //
    // Call the service
    //
    retArg = service.listDatasets();
    } finally {
        //
        // Clear (reset) incoming id
        //
        StatefulServiceIdHolder.clear();
    }
 
    return retArg;
  }

}
