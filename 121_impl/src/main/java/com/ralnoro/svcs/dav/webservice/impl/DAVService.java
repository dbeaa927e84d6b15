/*
 * Exposes the web-service DAV interface by forwarding each call to a second DAVServiceInterface
 * implementation, which is injected through setWipDAVService and must be set before any operation
 * runs, since every method dereferences it. Methods declared to throw DAVExceptionHolder catch the
 * delegate's DAVContentException and rethrow it through convert, so callers only see the
 * web-service exception type. The other methods pass results and exceptions through unchanged.
 */
package com.ralnoro.svcs.dav.webservice.impl;

import com.ralnoro.framework.annotation.services.ServerEnvironment;
import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.webservice.client.DAVException;
import com.ralnoro.svcs.dav.webservice.client.DAVExceptionHolder;
import com.ralnoro.svcs.dav.webservice.client.DAVServiceInterface;

/**
 * This is the source for the <code>DAVService</code> implementation.
 *
 */
@ServerEnvironment
public class DAVService implements DAVServiceInterface
{
    /**
     * Delegate that does all the real work, shared by every method and assigned only by the
     * setter; it stays null until then.
     */
    private com.ralnoro.svcs.dav.client.DAVServiceInterface wipDAVService;

    /**
     * Sets the the WIP <code>DAVService</code> implementation.
     *
     * @param wipDAVService
     */
    public void setWipDAVService(com.ralnoro.svcs.dav.client.DAVServiceInterface wipDAVService)
    {
        // Replaces any delegate set earlier, so later calls go to the new instance.
        this.wipDAVService = wipDAVService;
    }

    @Override
    public void createItem(String objectPath, byte[] content)
    {
        // No catch here, so anything the delegate throws reaches the caller unchanged.
        wipDAVService.createItem(objectPath, content);
    }

    @Override
    public byte[] getItem(String objectPath)
            throws DAVExceptionHolder
    {
        try
        {
            return wipDAVService.getItem(objectPath);

        } catch (DAVContentException e)
        {
            // Only the message survives the conversion; the original exception is not attached as
            // a cause.
            throw convert(e);
        }
    }

    @Override
    public byte[] getItemForceRefresh(String objectPath)
            throws DAVExceptionHolder
    {
        try
        {
            // Same translation as getItem; the refresh itself is entirely up to the delegate.
            return wipDAVService.getItemForceRefresh(objectPath);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }
    }

    @Override
    public boolean itemExists(String objectPath)
    {
        // Existence checks pass the delegate's boolean straight through, with no exception
        // translation.
        return wipDAVService.itemExists(objectPath);
    }

    @Override
    public void updateItem(String objectPath, byte[] content)
            throws DAVExceptionHolder
    {
        try
        {
            wipDAVService.updateItem(objectPath, content);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }

    }

    @Override
    public void renameItem(String objectPath, String newName)
            throws DAVExceptionHolder
    {
        try
        {
            wipDAVService.renameItem(objectPath, newName);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }

    }

    @Override
    public void deleteItem(String objectPath)
            throws DAVExceptionHolder
    {
        try
        {
            wipDAVService.deleteItem(objectPath);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }
    }

    @Override
    public void createFolder(String objectPath)
    {
        wipDAVService.createFolder(objectPath);
    }

    @Override
    public long getFolderSize(String objectPath)
            throws DAVExceptionHolder
    {
        try
        {
            // The size comes from the delegate as a long and is returned unchanged.
            return wipDAVService.getFolderSize(objectPath);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }


    }

    @Override
    public boolean folderExists(String objectPath)
    {
        return wipDAVService.folderExists(objectPath);
    }

    @Override
    public boolean folderEmpty(String objectPath)
            throws DAVExceptionHolder
    {
        try
        {
            return wipDAVService.folderEmpty(objectPath);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }
    }

    @Override
    public void renameFolder(String objectPath, String newName)
            throws DAVExceptionHolder
    {
        try
        {
            wipDAVService.renameFolder(objectPath, newName);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }
    }

    @Override
    public void deleteFolder(String objectPath)
            throws DAVExceptionHolder
    {
        try
        {
            wipDAVService.deleteFolder(objectPath);

        } catch (DAVContentException e)
        {
            throw convert(e);
        }
    }

    /**
     * Builds a new holder per failure: a DAVContentException with message m becomes a holder whose
     * DAVException has message m, and a null message stays null.
     */
    private DAVExceptionHolder convert(DAVContentException e)
    {
        DAVException ex = new DAVException();
        ex.setMessage(e.getMessage());

        // The holder wraps the DAVException because the interface methods declare
        // DAVExceptionHolder rather than DAVException.
        DAVExceptionHolder exHolder = new DAVExceptionHolder();
        exHolder.setDAVException(ex);
        return exHolder;
    }
}
