/*
 * Exports JCR folders for transport by filling in the generic JCR export base with folder-specific
 * settings. The constructor sets the mapping file, root element, package type and persistence path
 * the base uses, and folders are fetched by identity through the injected folder service. Each
 * export subpackage is tagged with version "1.0".
 */
package com.ralnoro.svcs.content.folder.dao.jcr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.dao.ExportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJcrExportDAO;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

@Repository
@Content(objectTypes = "JcrFolder")
public class JcrFolderExportDAO extends BaseJcrExportDAO implements ExportDAO  {

    protected static final String TRANSPORT_FILE_NAME = "TransportMetadata.xml";
    protected static final String TRANSPORT_ITEM_NAME = "TransportMetadata";
    
    /**
     * Stays null until setFolderService is called, so getContentObject depends on injection having
     * run.
     */
    FolderService folderService = null;


    /**
     * constructor
     */
    public JcrFolderExportDAO() {
        super();
        // These inherited fields are set before any export runs, so the base sees the folder
        // mapping and "JcrFolders" root element.
        mappingFile = "/com/ralnoro/svcs/content/folder/client/FolderMapping.xml";
        rootElement = "JcrFolders";
        packageType = "JcrFolder";
        persistencePath="Folder";
    }

    /**
     * Sets the FolderService
     * 
     * @param folderService
     */
    @Autowired
    public void setFolderService(@Qualifier("folderContentService") final FolderService folderService) {
        this.folderService = folderService;
    }

    @Override
    protected ContentNode getContentObject(ObjectIdentity identity) {
        // Folders are read through the folder service rather than a DAO.
        return folderService.getFolderById(identity);
    }

    protected void setAttributes(ExportTypeSubpackage subpackage, List<ExportNode> exportNodes) {
        // The version attribute is the same for every subpackage; exportNodes is not consulted.
        subpackage.addAttribute("version", "1.0");
    }
    
}
