package com.ralnoro.svcs.workspace.endpoint;

import com.ralnoro.svcs.cluster.balance.StickyRandomPolicy;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.SessionUtils;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceIdHolder;
import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceResultIdHolder;
import com.ralnoro.svcs.workspace.client.FilePermissionException;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FileServiceInterfaceFlex;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.FileOutputControlType;
import com.ralnoro.svcs.workspace.client.types.FileServiceInfo;
import com.ralnoro.svcs.workspace.client.types.FilesInPathType;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilerefs;
import com.ralnoro.svcs.workspace.client.types.ListFilerefsResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilesResponse;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;
import com.ralnoro.svcs.workspace.client.types.MakeDirectoryResponse;
import com.ralnoro.svcs.workspace.client.types.RenameFile;
import com.ralnoro.svcs.workspace.client.types.SplitName;
import com.ralnoro.svcs.workspace.client.types.SplitNameResponse;
import com.ralnoro.svcs.workspace.client.types.UseFileref;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Flex-facing adapter over a stateful FileServiceInterface, built the same way as
 * DataServiceInterfaceFlexEndpoint. The instance id comes first and is published through
 * StatefulServiceIdHolder for the delegate call. When the session holds a URI under that id,
 * routing is pinned to it.
 */
public class FileServiceInterfaceFlexEndpoint
  implements FileServiceInterfaceFlex
{
  /**
   * Injected delegate. Each method calls it without a check, so it must be set before any request.
   */
  private FileServiceInterface service;

  public void setService(FileServiceInterface service)
  {
    this.service = service;
  }

  /**
   * Runs destroy on the instance named by the id, routed to the URI recorded for it when there is
   * one.
   */
  public String destroy(String fileServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
    // The delegate methods take no instance id, so the holder must hold it before the call is
    // made.
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    String retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        // Setting the target before the delegate call is what steers that call to the URI recorded
        // for this id. When nothing is recorded the policy is left as it was.
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        // The declared exceptions cannot carry a URISyntaxException, so a malformed stored string
        // is rethrown unchecked. The delegate is not called in that case.
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.destroy();
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  public FileServiceInfo getInfo(String fileServiceInterfaceId)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    FileServiceInfo retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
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

  /**
   * The list methods also declare IllegalArgumentExceptionHolder. Here it can only come from the
   * delegate, since this method checks nothing itself.
   */
  public ListFilesResponse listFilesInPath(String fileServiceInterfaceId, FilesInPathType listFilesInPath)
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    ListFilesResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.listFilesInPath(listFilesInPath);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Same routing as listFilesInPath. Only the delegate method differs.
   */
  public ListFilesResponse listFilesInParentPath(String fileServiceInterfaceId, FilesInPathType listFilesInParentPath)
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    ListFilesResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.listFilesInParentPath(listFilesInParentPath);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Same routing as listFilesInPath. The argument controls output only, and no path is passed.
   */
  public ListFilesResponse listFilesInRoot(String fileServiceInterfaceId, FileOutputControlType listFilesInRoot)
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    ListFilesResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.listFilesInRoot(listFilesInRoot);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Same routing as listFilesInRoot, delegating to the user-root listing.
   */
  public ListFilesResponse listFilesInUserRoot(String fileServiceInterfaceId, FileOutputControlType listFilesInUserRoot)
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    ListFilesResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.listFilesInUserRoot(listFilesInUserRoot);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  public void deleteFile(String fileServiceInterfaceId, DeleteFile deleteFile)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.deleteFile(deleteFile);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  public MakeDirectoryResponse makeDirectory(String fileServiceInterfaceId, MakeDirectory makeDirectory)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    MakeDirectoryResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.makeDirectory(makeDirectory);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  public void renameFile(String fileServiceInterfaceId, RenameFile renameFile)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.renameFile(renameFile);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  public FullNameResponse fullName(String fileServiceInterfaceId, FullName fullName)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    FullNameResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.fullName(fullName);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  public SplitNameResponse splitName(String fileServiceInterfaceId, SplitName splitName)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    SplitNameResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.splitName(splitName);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Like the list methods, may pass on IllegalArgumentExceptionHolder from the delegate.
   */
  public ListFilerefsResponse listFilerefs(String fileServiceInterfaceId, ListFilerefs listFilerefs)
  throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    ListFilerefsResponse retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    retArg = service.listFilerefs(listFilerefs);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }

  /**
   * Returns the id of the fileref object the delegate created, not a delegate return value. The
   * routing URI is recorded under that id.
   */
  public String assignFileref(String fileServiceInterfaceId, AssignFileref assignFileref)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.assignFileref(assignFileref);
    } finally {
        StatefulServiceIdHolder.clear();
    }
    // The delegate reports the new fileref object's id through StatefulServiceResultIdHolder, not
    // through a return value.
    String retArgId = StatefulServiceResultIdHolder.getId();
    // Cleared right after reading so the id does not leak into the next call that reads the
    // holder.
    StatefulServiceResultIdHolder.clear();
    // The URI the policy picked for this call is saved in the session under the new id, so later
    // calls that pass that id go back to it. A null choice stores nothing, and later calls with
    // that id then skip setting a target.
    URI uri = StickyRandomPolicy.getRandomChoice();
    if (uri != null) {
      SessionUtils.putObjectInSession(retArgId, uri.toString());
    }
    return retArgId;
  }

  /**
   * No result id is read here, unlike assignFileref, so no new session entry is written.
   */
  public void deassignFileref(String fileServiceInterfaceId, DeassignFileref deassignFileref)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.deassignFileref(deassignFileref);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return ;
  }

  /**
   * Same result-id and routing bookkeeping as assignFileref.
   */
  public String useFileref(String fileServiceInterfaceId, UseFileref useFileref)
  throws GeneralServiceExceptionHolder
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    String retArgId;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    service.useFileref(useFileref);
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

  /**
   * Declares only FilePermissionException, so a malformed stored URI reaches the caller as a
   * RuntimeException.
   */
  public boolean doesFileExist(String fileServiceInterfaceId, String path)
  throws FilePermissionException
  {
    StatefulServiceIdHolder.setId(fileServiceInterfaceId);
    boolean retArg;
    try {
    String uriStr;
    // Obtain the URI for fileServiceInterfaceId 
    uriStr = (String) SessionUtils.getObjectFromSession(fileServiceInterfaceId);
    // If the string is null then we are in a non cluster server environment else
    // we have a string representation of the URi for this fileServiceInterfaceId
    if (uriStr != null) {
      try {
        URI uri = new URI(uriStr);
        StickyRandomPolicy.setSelectionTarget(uri);
      } catch (URISyntaxException e) {
        throw new RuntimeException("Syntax error in URI: "+ uriStr, e);
      }
      
    }
    // The result comes straight from the delegate. The holder is cleared only after the delegate
    // returns.
    retArg = service.doesFileExist(path);
    } finally {
        StatefulServiceIdHolder.clear();
    }

    return retArg;
  }
}
