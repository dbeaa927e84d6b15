/*
 * Reads and updates File objects in the metadata repository through the base OMR mapping DAO,
 * using FileMapping and a template that also asks for each file's Directories, DeployedComponents
 * and Properties. Lookups turn browse metadata into File objects with makeFileBrowse; descriptor
 * requests stop there, while full requests go on to populateBrowseRefs, which resolves directory
 * and deployed-component references through the injected DirectoryService, ServerService and
 * ServerDataService. populateRefs does the same resolution from a live FileInterface. All three
 * services must be injected before any full lookup, and each referenced object costs one service
 * call.
 */
package com.ralnoro.svcs.resource.platform.file.dao;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.Root;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.Filter;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.information.browse.BrowseMetadata;
import com.ralnoro.services.information.metadata.DirectoryInterface;
import com.ralnoro.services.information.metadata.FileInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.common.client.ReferenceList;
import com.ralnoro.svcs.common.client.dao.omr.mapping.AbstractOMRMappingDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentRuntimeException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.resource.platform.directory.client.DirectoryService;
import com.ralnoro.svcs.resource.platform.file.mapping.FileMapping;
import com.ralnoro.svcs.resource.platform.resourcebase.client.Directory;
import com.ralnoro.svcs.resource.platform.resourcebase.client.File;
import com.ralnoro.svcs.resource.platform.server.client.ServerService;
import com.ralnoro.svcs.resource.platform.serverdata.client.ServerDataService;
import com.ralnoro.svcs.resource.platform.software.client.SoftwareResourceBase;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class FileDAO extends AbstractOMRMappingDAO<File> {

  /**
   * Sent with every browse lookup so each result carries the Directories and DeployedComponents
   * entries that populateBrowseRefs reads.
   */
  private static final String TEMPLATE = //$NON-NLS-1$
  "<Templates>" //$NON-NLS-1$
      + "    <File>" //$NON-NLS-1$
      + "        <Directories/>" //$NON-NLS-1$
      + "        <DeployedComponents/>" //$NON-NLS-1$
      + "        <Properties/>" //$NON-NLS-1$
      + "    </File>" //$NON-NLS-1$
      + "</Templates>"; //$NON-NLS-1$

  private ServerService serverService;
  private ServerDataService serverDataService;
  private DirectoryService directoryService;

  public FileDAO() {
    super(new FileMapping());
  }

  @Autowired
  public void setServerService(final ServerService serverService) {
    this.serverService = serverService;
  }

  @Autowired
  public void setServerDataService(final ServerDataService serverDataService) {
    this.serverDataService = serverDataService;
  }

  @Autowired
  public void setDirectoryService(final DirectoryService directoryService) {
    this.directoryService = directoryService;
  }

  @Override
  protected String getTemplate() {
    return TEMPLATE;
  }

  /**
   * Browses every File with the template and builds descriptor objects only, so no per-file
   * reference lookups are made; ServiceException and RemoteException are rethrown unchecked with
   * the original kept as cause.
   */
  @SuppressWarnings("unchecked")
  public List<File> findAll() {
    List<File> result = new ArrayList<File>();
    Filter filter = new Filter();
    filter.setType("File"); //$NON-NLS-1$
    filter.setOMRTemplate(TEMPLATE);

    try {
      UserContextInterface user = getUserContext();

      ServerInterface server = user.getAuthServer();

      List<BrowseMetadata> fileList =
          (List<BrowseMetadata>) server.browseSearch(filter);

      for (BrowseMetadata nextFile : fileList) {
        File file = makeFileBrowse(nextFile, true);

        result.add(file);
      }
      return result;
    } catch (ServiceException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    } catch (RemoteException ex) {
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }

  @Override
  protected ContentComponent updateComponent(
      final ContentComponent contentObject, final Root metaContext) {
    // Runs the inherited update first, then clears the public type and writes all metadata again;
    // metaContext must be a repository File, otherwise the cast throws ClassCastException.
    ContentComponent result = super.updateComponent(contentObject, metaContext);

    try {
      ((com.ralnoro.metadata.remote.File) metaContext).setPublicType("");
      metaContext.updateMetadataAll();
    }

    catch (MdException ex) {
      // Only the message is carried over; the original exception is not attached as cause.
      throw new ContentRuntimeException(ex.getMessage());
    } catch (RemoteException ex) {
      throw new ContentRuntimeException(ex.getMessage());
    }

    return result;
  }

  @Override
  public File findById(final ObjectIdentity identity) {
    // Returns null when no repository object matches the id; otherwise a full File whose reference
    // lists are resolved.
    BrowseMetadata bm =
        this.getBrowseMetadataById(identity.getId(),
            FileDAO.TEMPLATE);
    if (bm == null) {
      return null;
    }
    return makeFileBrowse(bm, false);
  }

  /**
   * Same lookup as findById, but the File is returned as a descriptor with no reference lists
   * filled.
   */
  public File findDescriptorById(final ObjectIdentity identity) {
    BrowseMetadata bm =
        this.getBrowseMetadataById(identity.getId(),
            FileDAO.TEMPLATE);
    if (bm == null) {
      return null;
    }
    return makeFileBrowse(bm, true);
    
  }

  /**
   * References are resolved only for full objects, and the descriptor flag is set after that step,
   * so the flag always ends equal to doDescriptor.
   */
  public File makeFileBrowse(final BrowseMetadata bmi, final boolean doDescriptor) {
    File result = (File) makeObjectBrowse(bmi);

    if (!doDescriptor) {
      populateBrowseRefs(result, bmi);
    }
    result.setDescriptor(doDescriptor);
    return result;
  }

  @Override
  protected ContentComponent makeComponentBrowse(final BrowseMetadata bmi) {
    ContentComponent result = super.makeComponentBrowse(bmi);
    // 83 is the object type code for File
    result.setObjectType(83L);
    result.setObjectTypeName("File");
    return result;
  }

  @Override
  protected ContentComponent makeComponent(final Root root) {
    ContentComponent result = super.makeComponent(root);
    // Uses the same type code and name as makeComponentBrowse, so Files built from a live Root and
    // from browse data agree.
    result.setObjectType(83L);
    result.setObjectTypeName("File"); 
    return result;
  }


  @Override
  public void delete(final ObjectIdentity identity) throws ObjectNotFoundException {
    // Adds nothing to the inherited delete; ObjectNotFoundException passes through unchanged.
    super.delete(identity);
  }

  @SuppressWarnings("unchecked")
  public void populateBrowseRefs(final File file, final BrowseMetadata bmi) {
    file.setDescriptor(false);
    // A missing Directories entry is treated like an empty one: the reference list is still set
    // and marked populated, just with no targets.
    List<BrowseMetadata> dirList =
        (List<BrowseMetadata>) bmi.get("Directories");

    ReferenceList<Directory> directoryRef = new ReferenceList<Directory>();

    directoryRef.setPopulated(true);
    file.setDirectories(directoryRef);

    if (dirList != null && dirList.size() > 0) {
      ArrayList<Directory> dirRefList = new ArrayList<Directory>();

      for (BrowseMetadata nextDir : dirList) {
        // The id joins repository id and native type with a slash, so repository id R1 and native
        // type T give R1/T.
        String id = nextDir.getReposId() + "/" + nextDir.getNativeType();
        // 51 is the object type code for Directory
        ObjectIdentity objectIdentity = new ObjectIdentity(51L, id);
        // One descriptor lookup per directory, so a file with three directories makes three
        // service calls.
        Directory directory = directoryService.getDirectoryDescriptor(objectIdentity);
        dirRefList.add(directory);
      }

      file.getDirectories().setTargetList(dirRefList);
    }

    // DeployedComponents feeds both the servers list here and the server-data list further down.
    List<BrowseMetadata> serverList =
        (List<BrowseMetadata>) bmi.get("DeployedComponents");

    ReferenceList<SoftwareResourceBase> serverRef =
        new ReferenceList<SoftwareResourceBase>();

    serverRef.setPopulated(true);
    file.setServers(serverRef);

    if (serverList != null && serverList.size() > 0) {
      ArrayList<SoftwareResourceBase> serverRefList = new ArrayList<SoftwareResourceBase>();

      for (BrowseMetadata nextServer : serverList) {
        String id = nextServer.getReposId() + "/" + nextServer.getNativeType();
        // 93 is the object type code for Server
        ObjectIdentity objectIdentity = new ObjectIdentity(93L, id);
        SoftwareResourceBase server = serverService.getServerDescriptor(objectIdentity);
        serverRefList.add(server);
      }

      file.getServers().setTargetList(serverRefList);
    }

    // Unlike the directory and server lists, the server-data list is taken from the File instead
    // of being created, so it must already be non-null; it gets the same ids, resolved through
    // ServerDataService.
    ReferenceList<SoftwareResourceBase> serverDataRef =
        file.getServerData();

    serverDataRef.setPopulated(true);

    if (serverList != null && serverList.size() > 0) {
      ArrayList<SoftwareResourceBase> serverDataRefList = new ArrayList<SoftwareResourceBase>();

      for (BrowseMetadata nextServer : serverList) {
        String id = nextServer.getReposId() + "/" + nextServer.getNativeType();
        ObjectIdentity objectIdentity = new ObjectIdentity(93L, id);
        SoftwareResourceBase server = serverDataService.getServerDescriptor(objectIdentity);
        serverDataRefList.add(server);
      }

      serverDataRef.setTargetList(serverDataRefList);
    }

  }

  /**
   * Mirrors populateBrowseRefs for a live FileInterface, using each repository key as the id and
   * filling the File's existing reference lists, which must be non-null; a mi that is not a
   * FileInterface throws ClassCastException before the try block.
   */
  public void populateRefs(final File file, final MetadataInterface mi) {
    file.setDescriptor(false);
    FileInterface smartFile = (FileInterface) mi;

    try {
      List<DirectoryInterface> dirList = smartFile.getDirectories();

      file.getDirectories().setPopulated(true);

      // There is no null check here, so a null directory list ends in the catch below as a
      // RuntimeException.
      if (dirList.size() > 0) {
        ArrayList<Directory> dirRefList = new ArrayList<Directory>();

        for (DirectoryInterface smartDirectory : dirList) {
          ObjectIdentity objectIdentity =
              new ObjectIdentity(51L, smartDirectory.getReposKey());
          Directory directory = directoryService.getDirectoryDescriptor(objectIdentity);
          dirRefList.add(directory);
        }

        file.getDirectories().setTargetList(dirRefList);
      }

      List<MetadataInterface> serverList = smartFile.getServers();

      file.getServers().setPopulated(true);

      if (serverList.size() > 0) {
        ArrayList<SoftwareResourceBase> serverRefList = new ArrayList<SoftwareResourceBase>();

        for (MetadataInterface nextServer : serverList) {
          ObjectIdentity objectIdentity =
              new ObjectIdentity(93L, nextServer.getReposKey());
          SoftwareResourceBase server = serverService.getServerDescriptor(objectIdentity);
          serverRefList.add(server);
        }

        file.getServers().setTargetList(serverRefList);
      }

      file.getServerData().setPopulated(true);

      // Reuses serverList, so servers and server data each hold one entry per server key, resolved
      // by different services.
      if (serverList.size() > 0) {
        ArrayList<SoftwareResourceBase> serverRefList = new ArrayList<SoftwareResourceBase>();

        for (MetadataInterface nextServer : serverList) {
          ObjectIdentity objectIdentity =
              new ObjectIdentity(93L, nextServer.getReposKey());
          SoftwareResourceBase server = serverDataService.getServerDescriptor(objectIdentity);
          serverRefList.add(server);
        }

        file.getServerData().setTargetList(serverRefList);
      }

    } catch (Exception ex) {
      // Any failure inside, including a failed service lookup, is rethrown as an unchecked
      // RuntimeException that keeps the cause.
      throw new RuntimeException(ex.getMessage(), ex);
    }
  }

}
