/*
 * Coordinates attachment content held by a DAV content service with attachment metadata stored
 * through the DAO, inside Spring transactions. Creating renames the target URL if DAV already has
 * content there, uploads the content when the item carries any data, and then records metadata,
 * which supplies the returned id or UUID. Deletes read the metadata first so the DAV content item
 * is still known after the rows are gone, and only then remove the DAV content. Reads fetch
 * metadata, fail when it is missing, and copy the DAV bytes or stream onto the attachment,
 * optionally forcing a refresh.
 */
package com.ralnoro.svcs.attachments.impl;

import com.ralnoro.entities.GUID;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.attachments.client.AttachmentServiceInterface;
import com.ralnoro.svcs.attachments.dao.AttachmentDAOInterface;
import com.ralnoro.svcs.dav.client.ContentDTO;
import com.ralnoro.svcs.dav.client.DAVContentServiceInterface;

import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Transactional
@Service
@Publishable
public class AttachmentService 
	implements AttachmentServiceInterface
{
	private static final Logger LOGGER = Logger.getLogger(AttachmentService.class);
	
    /**
     * Both collaborators are injected through setters; the DAV service is the bean qualified
     * "unrestricted".
     */
    private AttachmentDAOInterface dao;
    private DAVContentServiceInterface dav;
    
    @Autowired
    public void setAttachmentDAO(AttachmentDAOInterface d)
    {
        this.dao = d;
    }
    
    @Autowired
    public void setDavService(@Qualifier("unrestricted") DAVContentServiceInterface d)
    {
        this.dav = d;
    }
    
    @Override
    @Deprecated
	public long create(Attachment attachment)
	{
		doCreateAttachment(attachment);
		return attachment.getId();
	}

    @Override
	public String createAttachment(Attachment attachment)
	{
		doCreateAttachment(attachment);
		return attachment.getUuid();
	}
    
    private Attachment doCreateAttachment(Attachment attachment)
    {
		// make sure not to clobber existing items
		validateAttachment(attachment);
		// Upload the contents
		uploadAttachment(attachment);
		//Save the meta data to the database
		long id = dao.create(attachment);
		// Stores the DAO's returned id on the object so create(Attachment) can read it back.
		attachment.setId(id);
		return attachment;
    }
    
	@Override
	public void create(List<Attachment> attachments)
	{
        // Every item is validated and uploaded before any metadata is written, and all the
        // metadata then goes in one bulk DAO call.
        for(Attachment next : attachments)
        {
        	// make sure not to clobber existing items
        	validateAttachment(next);
        	// Upload the contents
        	uploadAttachment(next);
        }
        // Save the meta data to the database.
        dao.create(attachments);
	}

	@Override
	@Deprecated
	public boolean exists(long attachmentId)
	{
		return dao.exists(attachmentId);
	}
    
    @Override
    public boolean exists(String attachmentUuid)
    {
    	return dao.exists(attachmentUuid);
    }

	private void validateAttachment(Attachment next)
	{
		// If content already exists at the URL, give the file a new unique name.
		if(dav.contentExists(next.getContentItem()))
		{
			String uniqueIdentifier = GUID.newGUID();
			
			String url = next.getUrl();
			// A URL with no slash gives -1 here, and substring(0, -1) then throws, so the URL
			// needs at least one slash.
			int slashIndex = url.lastIndexOf('/');
			String filename = url.substring(slashIndex + 1);
			String path = url.substring(0, slashIndex);
			// The split is at the first dot, so report.tar.gz becomes report_<guid>.tar.gz. A name
			// with no dot, or with only a leading dot such as .profile, gets the GUID appended
			// with no underscore.
			int dotIndex = filename.indexOf('.');
			if(dotIndex > 0)
			{
				String tempname = filename.substring(0, dotIndex);
				String extension = filename.substring(dotIndex + 1);
				filename = tempname + "_" + uniqueIdentifier + "." + extension;
			}
			else
			{
				filename += uniqueIdentifier;
			}
			
			next.setUrl(path + "/" + filename);
		}
	}

    public void uploadAttachment(Attachment attachment)
    {
        ContentDTO content = attachment.getContentItem();
        // Upload happens only when the content item has at least one of a stream, a serializable
        // object, raw bytes or a string; otherwise only the metadata is saved.
        if(null != content.getInputStream()
        		|| null != content.getSerializable()
        		|| null != content.getContents()
        		|| null != content.getContentAsString())
        {
            dav.create(content);
        }
    }

    @Override
    @Deprecated
	public void delete(long attachmentId)
	{
    	// get the current attachment.
    	Attachment obj = dao.getById(attachmentId);
    	// delete the actual attachment.
		int rows = dao.delete(attachmentId);
		// Zero deleted rows means no record existed, so this throws and leaves DAV untouched;
		// otherwise the content item read before the delete is removed from DAV.
		if(0 == rows)
		{		
			throw new RuntimeException("Unable to find attachment for id " + attachmentId);		
		}
		else
		{
			dav.delete(obj.getContentItem());
		}
	}
    
    @Override
	public void delete(String attachmentUuid)
	{
    	// get the current attachment data.
    	Attachment obj = dao.getById(attachmentUuid);
        // The lookup above runs before this delete so the content item is still known once the row
        // is removed.
        int rows = dao.delete(attachmentUuid);
		if(0 == rows)
		{		
			throw new RuntimeException("Unable to find attachment for UUID " + attachmentUuid);		
		}
		else
		{
			dav.delete(obj.getContentItem());
		}
	}

	@Override
	@Deprecated
	public void delete(long objectTypeId, long objectId)
	{
		delete(objectTypeId, String.valueOf(objectId));
	}
	
	@Override
	public void delete(long objectTypeId, String objectId)
	{
    	// Attachments are listed before their rows are deleted, because afterwards their DAV
    	// content items could no longer be found. Zero rows is not treated as an error here.
    	List<Attachment> objs = dao.find(objectTypeId, objectId);
    	int rows = dao.delete(objectTypeId, objectId);
        if(LOGGER.isEnabledFor(Level.WARN))
        {
            LOGGER.warn("Deleted " + rows + " attachments for type=" + objectTypeId + ", id=" + objectId);
        }
        
        for(Attachment next : objs)
        {
        	dav.delete(next.getContentItem());
        }
	}

    @Override
    public void delete(long objectTypeId, List<Object> objectIdList)
    {
        for(Object objectId : objectIdList)
        {
        	// Non-string ids go through String.valueOf, so a Long 42 becomes "42" as on the
        	// numeric path, and a null entry becomes the text "null".
        	if(false == objectId instanceof String)
        	{
        		objectId = String.valueOf(objectId);
        	}
        	List<Attachment> objs = dao.find(objectTypeId, (String)objectId);
        	int rows = dao.delete(objectTypeId, (String)objectId);
            if(LOGGER.isEnabledFor(Level.WARN))
            {
                LOGGER.warn("Deleted " + rows + " attachments for type=" + objectTypeId + ", id=" + objectId);
            }
            for(Attachment next : objs)
            {
            	dav.delete(next.getContentItem());
            }
        }
	}

	@Override
    @Deprecated
	public List<Attachment> find(long objectTypeId, long objectId)
	{
		return find(objectTypeId, String.valueOf(objectId));
	}
	

    @Override
    @Transactional(readOnly=true)
	public List<Attachment> find(long objectTypeId, String objectId)
	{
		return dao.find(objectTypeId, objectId);
	}

	@Override
	@Deprecated
	@Transactional(readOnly=true)
	public Attachment getById(long attachmentId)
	{
		Attachment a = getAttachmentData(attachmentId);
		return updateContents(a, false);
	}
	
	@Override
	@Transactional(readOnly=true)
	public Attachment getById(String attachmentUuid)
	{
		Attachment a = getAttachmentData(attachmentUuid);
		return updateContents(a, false);			
	}

	@Override
	@Deprecated
	public Attachment getByIdForceRefresh(long attachmentId)
	{
		Attachment a = getAttachmentData(attachmentId);
		// Same as getById except that DAV is asked to refresh the item instead of serving it
		// normally. Both throw when no metadata row exists.
		return updateContents(a, true);	
	}
	
	@Override
	public Attachment getByIdForceRefresh(String attachmentUuid)
	{
		Attachment a = getAttachmentData(attachmentUuid);
		return updateContents(a, true);	
	}

	private Attachment getAttachmentData(long attachmentId)
	{
		Attachment a = dao.getById(attachmentId);
		
		if(null == a)
		{
			throw new RuntimeException("Unable to find attachment for id " + attachmentId);
		}
		return a;
	}
	
	private Attachment getAttachmentData(String attachmentUuid)
	{
		Attachment a = dao.getById(attachmentUuid);
		
		if(null == a)
		{
			throw new RuntimeException("Unable to find attachment for UUID " + attachmentUuid);
		}
		else
		{
			// Only the UUID lookup trims surrounding whitespace from the stored UUID before
			// returning it.
			String uuid = a.getUuid();
			if(null != uuid)
			{
				uuid = uuid.trim();
				a.setUuid(uuid);
			}
		}
		return a;
	}

	private Attachment updateContents(Attachment a, boolean forceRefresh)
	{
        ContentDTO content = a.getContentItem();
		// When DAV has no content for the item, the attachment is returned with its metadata only.
		if(dav.contentExists(content))
        {
            try
            {
            	if(true == forceRefresh)
            	{
            		content = dav.getItemForceRefresh(content);
            	}
            	else
            	{
                    content = dav.getItem(content);            		
            	}
            }
            catch(Exception e)
            {
                // Any DAV failure is logged with its stack trace and rethrown as a
                // RuntimeException that carries only the message.
                LOGGER.error(e.getMessage(), e);
                throw new RuntimeException(e.getMessage());
            }

            // Raw bytes are preferred; only when DAV returned none is the input stream set
            // instead, and that stream may itself be null.
            byte[] contents = content.getContents();
            if(null != contents)
            {
                a.setContents(contents);
            }
            else
            {
                a.setContents(content.getInputStream());
            }
        }
		return a;
	}
}
