/*
 * Deletes a directory tree through a remote workspace file service, usually on a background
 * thread. deleteDirectory gets a new workspace from the injected factory, takes its file service
 * and walks the tree depth-first: it lists one level, recurses into subdirectories, deletes plain
 * files, then deletes the emptied directory. The workspace is destroyed in a finally block whether
 * deletion succeeds or fails. Checked service exceptions are wrapped in RuntimeException, while
 * identity and connection failures during workspace creation become
 * WorkspaceServerConnectionException. Workspace creation and destruction synchronize on the same
 * instance.
 */
package com.ralnoro.svcs.dm.shared.directoryservice.server;

import com.ralnoro.svcs.authentication.client.MissingIdentityForDomainException;
import com.ralnoro.svcs.dm.objectdefinitions.spi.model.ContentFileInfo;
import com.ralnoro.svcs.dm.shared.directoryservice.spi.exception.WorkspaceServerConnectionException;
import com.ralnoro.svcs.workspace.client.ConnectionExceptionHolder;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.GeneralServiceExceptionHolder;
import com.ralnoro.svcs.workspace.client.IllegalArgumentExceptionHolder;
import com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.FileOutputControlType;
import com.ralnoro.svcs.workspace.client.types.FilesInPathType;
import com.ralnoro.svcs.workspace.client.types.FullName;
import com.ralnoro.svcs.workspace.client.types.FullNameResponse;
import com.ralnoro.svcs.workspace.client.types.ListFilesResponse;
import com.ralnoro.svcs.workspace.client.types.SASFile;
import com.ralnoro.svcs.workspace.client.types.TypeCategoriesType;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.annotation.Async;

public class DirectoryServiceExecutorImpl {

  protected Logger _logger = LoggerFactory.getLogger(getClass());

  @Autowired
  @Qualifier("dmWorkspaceFactoryService")
  private WorkspaceFactoryServiceInterface        workspaceFactory;

  /**
   * When called through a Spring proxy, this runs on a task executor, so exceptions rethrown here
   * do not reach the caller's thread.
   */
  @Async
  public void deleteDirectory(String directoryPath) {
    // This call sits outside the try, so if creation fails there is no workspace to destroy and
    // the finally block is never entered.
    WorkspaceServiceInterface ws = getNewWorkspace();
    try {
      FileServiceInterface fileService = ws.getFileService();
      deleteDirectoryInternal(directoryPath, fileService);
    } catch (GeneralServiceExceptionHolder e) {
      throw new RuntimeException(e);
    } catch (IllegalArgumentExceptionHolder e) {
      throw new RuntimeException(e);
    } finally {
      // Releasing the workspace here frees the remote session even when a delete partway through
      // the tree throws.
      destroyWorkspace(ws);
    }
  }

  private void deleteFile(String fullPath, FileServiceInterface fileService) {
    try {
      deleteSingleFile(fullPath, fileService);
    } catch (GeneralServiceExceptionHolder e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Synchronized on this instance, so concurrent async deletions create and destroy workspaces one
   * at a time.
   */
  private synchronized WorkspaceServiceInterface getNewWorkspace() {
    try {
      WorkspaceServiceInterface ws = workspaceFactory.newWorkspace();
      return ws;
    } catch (GeneralServiceExceptionHolder e) {
      throw new RuntimeException(e);
    } catch (IllegalArgumentExceptionHolder e) {
      throw new RuntimeException(e);
    } catch (MissingIdentityForDomainException e) {
      throw new WorkspaceServerConnectionException(e);
    } catch (ConnectionExceptionHolder e) {
      throw new WorkspaceServerConnectionException(e);
    }
  }

  private synchronized void destroyWorkspace(WorkspaceServiceInterface ws) {
    try {
      // Null is ignored instead of being passed to the service.
      if (ws != null) {
        ws.destroy();
      }
    } catch (GeneralServiceExceptionHolder e) {
      throw new RuntimeException(e);
    }

  }

  private void deleteSingleFile(String fullPath, FileServiceInterface fileService) throws GeneralServiceExceptionHolder {
    DeleteFile deleteFile = new DeleteFile();
    deleteFile.setPath(fullPath);
    fileService.deleteFile(deleteFile);
  }

  /**
   * Children are deleted before their parent, since the parent is deleted last. For example, if /a
   * holds b.txt and directory c holding d.txt, then b.txt, d.txt, c and /a are each deleted, with
   * /a always last; sibling order follows the listing. Any failure throws and leaves the rest
   * undeleted.
   */
  private void deleteDirectoryInternal(String directoryPath, FileServiceInterface fileService) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
    List<ContentFileInfo> files = listFilesInPathOneLevelInternal(directoryPath, fileService);
    if ((files != null) && (files.size() > 0)) {
      for (ContentFileInfo file : files) {
        // normalize backslash separators before recursing or deleting
        String path = file.getFullName().replace("\\", "/");
        if (file.getIsDirectory()) {
          deleteDirectoryInternal(path, fileService);
        } else {
          deleteFile(path, fileService);
        }
      }
    }
    // This also runs when the listing is null or empty, so an empty directory is still removed.
    deleteFile(directoryPath, fileService);

  }

  /**
   * Lists a single level and asks the service for each entry's full path in its own fullName call.
   * It returns null rather than an empty list when there are no entries.
   */
  private List<ContentFileInfo> listFilesInPathOneLevelInternal(String directoryPath, FileServiceInterface fileService) throws GeneralServiceExceptionHolder, IllegalArgumentExceptionHolder {
    FileOutputControlType ctrl = new FileOutputControlType();
    ctrl.setModTimes(true);
    ctrl.setTypeNames(true);
    ctrl.setEngines(true);
    ctrl.setNames(true);
    FilesInPathType listFilesInPath = new FilesInPathType();
    listFilesInPath.setOutputOptions(ctrl);
    listFilesInPath.setPath(directoryPath);
    ListFilesResponse fr = fileService.listFilesInPath(listFilesInPath);

    List<SASFile> files = fr.getFiles();
    List<ContentFileInfo> rc = null;

    if ((files != null) && (files.size() > 0)) {
      rc = new ArrayList<ContentFileInfo>();
      for (SASFile file : files) {
        FullName fullName = new FullName();
        fullName.setParentName(directoryPath);
        fullName.setShortName(file.getFileName());
        FullNameResponse fullPath = fileService.fullName(fullName);
        ContentFileInfo fileInfo = new ContentFileInfo();
        fileInfo.setFileName(file.getFileName());
        fileInfo.setExtension(file.getEngine());
        fileInfo.setModificationTime(file.getModificationTime());
        // The directory flag comes from the type category, which decides between recursing and
        // deleting in deleteDirectoryInternal.
        fileInfo.setIsDirectory(file.getTypeCategory() == TypeCategoriesType.TYPE_CATEGORY_DIRECTORY);
        fileInfo.setDirectory(directoryPath);
        fileInfo.setFullName(fullPath.getFullPath());
        rc.add(fileInfo);
      }
    }
    return rc;
  }

}
