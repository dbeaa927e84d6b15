package com.ralnoro.svcs.content.folder.dao.omr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.content.lifecycle.dao.omr.BaseOMRCopyDAO;

import org.springframework.stereotype.Repository;

/**
 * Class to handle copying a folder to another folder in an OMR server.
 * 
 */
@Repository
@Content( objectTypes = { "Folder", "SystemFolder", "RepositoryRootFolder" } )
public class OMRFolderCopyDAO extends BaseOMRCopyDAO
{
   // Returning true asks the base copy DAO to abort on failure rather than continue.
   protected boolean abortOnFailure()
   {
      return true;
   }
}
