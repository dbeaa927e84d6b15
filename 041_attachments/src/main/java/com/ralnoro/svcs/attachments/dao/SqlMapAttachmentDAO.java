/*
 * Persists attachment metadata through a MyBatis SQL session, mapping each call to a named
 * statement in the Attachments namespace. Both create paths give each attachment a fresh random
 * UUID and fill in a creation date and creator before the insert. The single create returns the id
 * held by the object after the insert. Lookups and deletes by owning object go through a small
 * parameter map keyed "type" and "id". The long-id variants of those convert the id to a string
 * and delegate to the string variants.
 */
package com.ralnoro.svcs.attachments.dao;

import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.attachments.client.Attachment;
import com.ralnoro.svcs.data.dao.mybatis.BulkSQLSessionDAOSupport;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The implementation for the attachment service. This implementation will persist ONLY the meta data to store information about
 * the content. The actual data will be stored on DAV.
 *
 */
@Publishable
public class SqlMapAttachmentDAO extends BulkSQLSessionDAOSupport implements AttachmentDAOInterface
{
	@Override
	public long create(Attachment attachment)
	{
		// A new UUID is always assigned, replacing any UUID the caller had set.
		attachment.setUuid(UUID.randomUUID().toString());
		addCreatorAndDate(attachment);
		getSqlSession().insert("Attachments.add", attachment);
		// The id is read back from the object after the insert rather than from the insert call's
		// result.
		return attachment.getId();
	}

	/**
	 * Fills only missing values, so an existing date or creator is kept. The creator is the name
	 * of the current Spring Security authentication, or "unknown" when there is no context or no
	 * authentication.
	 */
	private void addCreatorAndDate(Attachment attachment)
	{
		if(null == attachment.getCreatedOn())
		{
			attachment.setCreatedOn(new Date());
		}
		if(null == attachment.getCreator())
		{
			SecurityContext securityContext = SecurityContextHolder.getContext();
			if(null != securityContext)
			{
				if (null != securityContext.getAuthentication())
				{
					attachment.setCreator(securityContext.getAuthentication().getName());
				}
				else
				{
					attachment.setCreator("unknown");
				}
			}
			else
			{
				attachment.setCreator("unknown");
			}
		}
	}

    @Override
    public void create(List<Attachment> attachments)
    {
        for(Attachment a : attachments)
        {
        	a.setUuid(UUID.randomUUID().toString());
            addCreatorAndDate(a);
        }
        // UUIDs, dates and creators are set on every item first, so the single bulk statement
        // receives complete rows.
        bulkUpdate("Attachments.create", attachments);
    }

    @Override
    @Deprecated
    public boolean exists(long attachmentId)
    {
        Integer count =(Integer)getSqlSession().selectOne("Attachments.exists", attachmentId);
        return (count.intValue() > 0) ? true : false;
    }
    
    @Override
    public boolean exists(String attachmentUuid)
    {
        Integer count =(Integer)getSqlSession().selectOne("Attachments.existsWithUuid", attachmentUuid);
        return (count.intValue() > 0) ? true : false;
    }

	@Override
	@Deprecated
	public int delete(long attachment)
	{
		return getSqlSession().delete("Attachments.deleteById", attachment);
	}
	
	@Override
	public int delete(String attachmentUuid)
	{
		return getSqlSession().delete("Attachments.deleteByUuid", attachmentUuid);
	}

	
    @Override
    @Deprecated
    public int delete(long type, long objectId)
    {
    	// The numeric id becomes its decimal string, so 42 becomes "42" and matches the same rows
    	// as the string variant.
    	return delete(type, String.valueOf(objectId));
    }
	
	@Override
	public int delete(long type, String objectId)
	{
        Map<String,Object> map = createParameterMap(type, objectId);
        return getSqlSession().delete("Attachments.delete", map);
	}

    @Override
    @Deprecated
    public List<Attachment> find(long type, long objectId)
    {
    	return find(type, String.valueOf(objectId));
    }
    
	@Override
	public List<Attachment> find(long type, String objectId)
	{
        Map<String,Object> map = createParameterMap(type, objectId);
        return getSqlSession().selectList("Attachments.find", map);
	}

	@Override
	@Deprecated
	public Attachment getById(long attachment)
	{
		return (Attachment)getSqlSession().selectOne("Attachments.getById", attachment);
	}
	
	@Override
	public Attachment getById(String attachmentUuid)
	{
		return (Attachment)getSqlSession().selectOne("Attachments.getByUuid", attachmentUuid);	
	}
	
    /**
     * The keys "type" and "id" are the parameter names the Attachments.find and Attachments.delete
     * statements receive; the type is boxed as a Long.
     */
    private Map<String, Object> createParameterMap(long type, String objectId)
    {
        Map<String,Object> result = new HashMap<String,Object>();
        result.put("type", Long.valueOf(type));
        result.put("id", objectId);
        return result;
    }
}
