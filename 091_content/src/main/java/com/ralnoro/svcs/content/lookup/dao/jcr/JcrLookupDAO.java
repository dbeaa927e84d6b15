/*
 * Looks up one content object in the JCR repository by its identity and hands it back wrapped in a
 * descriptor. The object type's name is resolved through the object type service first. Then a
 * template callback runs in a repository session, where it finds the node, copies the node's
 * properties into a new ContentNode and wraps that node.
 */
package com.ralnoro.svcs.content.lookup.dao.jcr;

import com.ralnoro.svcs.common.client.dao.jcr.BaseJCRDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.lookup.dao.LookupDAO;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.io.IOException;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Finds the content objects of the content repository by identity, as descriptors (the properties
 * that every content object carries).
 */
@Repository("DefaultJCRLookupDAO")
public class JcrLookupDAO extends BaseJCRDAO implements LookupDAO
{
	private ObjectTypeService objectTypeService;

	@Autowired
	public void setObjectTypeService(final ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	/** @return the object's descriptor, or null where the repository holds no object of the identity */
	@Override
	public ContentObjectDescriptor findObject(final ObjectIdentity identity)
	{
		// The type is fetched before the callback opens a session and kept in a final local so the
		// anonymous callback can read it; an unregistered type id gives null, which later passes a
		// null type name instead of failing.
		final ObjectType type = objectTypeService.getTypeById(identity.getObjectType());
		return getTemplate().execute(new JcrCallback<ContentObjectDescriptor>()
		{
			@Override
			public ContentObjectDescriptor doInJcr(final Session session) throws IOException, RepositoryException
			{
				final Node node = getNodeByObjectIdentity(identity, session);
				// An identity with no node ends the lookup with null rather than an empty
				// descriptor, so callers can tell a missing object apart.
				if (null == node)
				{
					return null;
				}
				final ContentNode object = new ContentNode();
				getJcrContentUtils().populateContentNodeFileFromJCRNode(object, node, identity.getObjectType(),
					null == type ? null : type.getName());
				final ContentObjectDescriptor descriptor = new ContentObjectDescriptor();
				descriptor.setContentObject(object);
				return descriptor;
			}
		});
	}
}
