/*
 * Answers folder lookups by passing the ObjectIdentity straight to the LookupDAO injected under
 * the "OMRFolderLookupDAO" qualifier and returning its descriptor unchanged. Apart from requiring
 * an authenticated caller it adds no checks of its own, so a null from the DAO reaches the caller
 * as null.
 */
package com.ralnoro.svcs.content.folder.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.LookupDAO;
import com.ralnoro.svcs.content.lookup.spi.LookupSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes = {"Folder", "Folder.Virtual", "SystemFolder", "UserFolder", "RepositoryRootFolder", "Folder.SecuredData","RootFolder"})
@PreAuthorize("isAuthenticated()")
public class FolderLookupSupportServiceImpl implements LookupSupportService {

    private LookupDAO dao;

    @Autowired
    public void setDao(@Qualifier("OMRFolderLookupDAO") LookupDAO dao) {
        this.dao = dao;
    }

    // The identity is not checked here; any null handling is left to the DAO.
    public ContentObjectDescriptor findObject(ObjectIdentity objectIdentity) {
        return dao.findObject(objectIdentity);
    }
}
