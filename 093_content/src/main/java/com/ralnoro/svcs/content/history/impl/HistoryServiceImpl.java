/*
 * Exposes history-folder operations as a Spring service that needs an authenticated caller,
 * handing each call to an injected HistoryFolderDAO. Methods that take a HistoryFolder first turn
 * it into an ObjectIdentity with ObjectIdentityUtils, so the DAO works with identities rather than
 * folder objects. Application-scoped methods pass the application name straight through. The DAO
 * must be injected before any operation runs, because each operation uses it.
 */
package com.ralnoro.svcs.content.history.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.history.client.ApplicationHistoryFolder;
import com.ralnoro.svcs.content.history.client.HistoryFolder;
import com.ralnoro.svcs.content.history.client.HistoryService;
import com.ralnoro.svcs.content.history.dao.HistoryFolderDAO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;

/**
 * The class-level isAuthenticated() rule applies to each public method, so no method here is
 * reachable without an authenticated caller.
 */
@Publishable
@Content(objectTypes = { "HistoryFolder" })
@Service
@PreAuthorize("isAuthenticated()")
public class HistoryServiceImpl implements HistoryService
{
    // Null until setHistoryFolderDAO runs; nothing here checks it.
    private HistoryFolderDAO dao;
    
    @Autowired
    public void setHistoryFolderDAO(HistoryFolderDAO dao)
    {
        this.dao = dao;
    }
    
    // Runs the same add as addHistoryItem but discards the descriptor list it returns;
    // ObjectNotFoundException from the DAO still propagates.
    public void addToHistoryFolder(HistoryFolder historyFolder, ObjectIdentity objectIdentity) throws ObjectNotFoundException
    {
        addHistoryItem(historyFolder, objectIdentity);
    }
    
    // Returns whatever descriptor list the DAO produces after the add, with the folder reduced to
    // its identity first.
    public List<ContentObjectDescriptor> addHistoryItem(HistoryFolder historyFolder, ObjectIdentity objectIdentity) throws ObjectNotFoundException
    {
        return dao.addHistoryItem(ObjectIdentityUtils.createObjectIdentity(historyFolder), objectIdentity);
    }
    
    // Delegates to removeHistoryItem and drops its returned list.
    public void removeFromHistoryFolder(HistoryFolder historyFolder, ObjectIdentity objectId) throws ObjectNotFoundException
    {
        removeHistoryItem(historyFolder, objectId);
    }
    
    public List<ContentObjectDescriptor> removeHistoryItem(HistoryFolder historyFolder, ObjectIdentity objectIdentity) throws ObjectNotFoundException
    {
        return dao.removeHistoryItem(ObjectIdentityUtils.createObjectIdentity(historyFolder), objectIdentity);
    }
    
    public ApplicationHistoryFolder getHistoryFolderForApplication(String applicationName)
    {
        return dao.findForApplication(applicationName);
    }
    
    // The type parameter gives back the caller's subtype, so passing an ApplicationHistoryFolder
    // returns an ApplicationHistoryFolder without a cast.
    public <T extends HistoryFolder> T updateHistoryFolder(T historyFolder) throws ObjectNotFoundException, ObjectModifiedException 
    {
        return dao.update(historyFolder);
    }
    
    public void deleteHistoryFolderForApplication(String applicationName)
    {
        dao.deleteForApplication(applicationName);
    }
    
    public List<ContentObjectDescriptor> getHistoryFolderContents(HistoryFolder historyFolder) throws ObjectNotFoundException
    {
        return dao.getContents(ObjectIdentityUtils.createObjectIdentity(historyFolder));
    }
    
    public void clearHistoryFolderContents(HistoryFolder historyFolder) throws ObjectNotFoundException
    {
        dao.removeAll(ObjectIdentityUtils.createObjectIdentity(historyFolder));
    }
    
    // The count comes from the DAO's child count, not from the size of getHistoryFolderContents.
    public int getHistoryFolderContentsCount(HistoryFolder historyFolder) throws ObjectNotFoundException
    {
        return dao.getChildCount(ObjectIdentityUtils.createObjectIdentity(historyFolder));
    }
    
    // contextName is used as the application name for the existence check.
    public boolean historyFolderExistsForApplication(String contextName)
    {
        return dao.applicationHistoryExists(contextName);
    }

    // defaultLimit is passed through unchecked; the DAO may throw ObjectExistsException.
    public ApplicationHistoryFolder createHistoryFolderForApplication(String contextName, String description, int defaultLimit) throws ObjectExistsException
    {
        return dao.createApplicationHistory(contextName, description, defaultLimit);
    }
}
