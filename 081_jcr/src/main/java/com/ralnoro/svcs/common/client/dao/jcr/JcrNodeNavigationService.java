package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.spi.NodeNavigationService;
import com.ralnoro.svcs.content.objecttype.client.ObjectType;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;

import java.io.IOException;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The navigation of the content repository's nodes: a node found by path or identity becomes a
 * navigation node (a container node for a container type) whose content object is filled from the
 * node, with the identity of its parent node where that is a content object. The navigation
 * services of the repository's folders build on it.
 */
public class JcrNodeNavigationService extends BaseJCRDAO implements NodeNavigationService
{
	private ObjectTypeService objectTypeService;

	@Autowired
	public void setObjectTypeService(final ObjectTypeService objectTypeService)
	{
		this.objectTypeService = objectTypeService;
	}

	protected ObjectTypeService getObjectTypeService()
	{
		return objectTypeService;
	}

	/**
	 * Whether the repository can be navigated in the session: the program's repository always can
	 * (a content server's set-up has nothing to add).
	 */
	protected boolean isServerConfigured(final Session session) throws RepositoryException
	{
		return session != null && session.getRootNode() != null;
	}

	/** The navigation node of a repository node of the type, at the navigation path. */
	protected NavigationNode getNavigationNodeFromJcrNode(final Node node, final String path, final ObjectType type,
		final Session session) throws RepositoryException
	{
		final ContentNode object = type.isContainer() ? new Folder() : new ContentNode();
		getJcrContentUtils().populateContentNodeFileFromJCRNode(object, node, type.getId(), type.getName());
		object.setPath(path);
		ObjectIdentity parentId = null;
		if (node.getDepth() > 0)
		{
			final Node parent = node.getParent();
			if (parent.hasProperty(JcrContentUtils.OBJECT_TYPE))
			{
				parentId = new ObjectIdentity(parent.getProperty(JcrContentUtils.OBJECT_TYPE).getLong(),
					parent.getIdentifier());
			}
		}
		return type.isContainer() ? new ContainerNode(path, object, parentId) : new NavigationNode(path, object, parentId);
	}

	private NavigationNode toNavigationNode(final Node node, final Long objectType, final Session session)
		throws RepositoryException
	{
		if (node == null || !node.hasProperty(JcrContentUtils.OBJECT_TYPE))
		{
			return null;
		}
		final long nodeType = node.getProperty(JcrContentUtils.OBJECT_TYPE).getLong();
		if (objectType != null && objectType.longValue() != nodeType)
		{
			return null;
		}
		final ObjectType type = objectTypeService.getTypeById(nodeType);
		return type == null ? null : getNavigationNodeFromJcrNode(node, node.getPath(), type, session);
	}

	@Override
	public NavigationNode getObjectByPath(final String path, final long objectType)
	{
		return getTemplate().execute(new JcrCallback<NavigationNode>()
		{
			@Override
			public NavigationNode doInJcr(final Session session) throws IOException, RepositoryException
			{
				return session.nodeExists(path) ? toNavigationNode(session.getNode(path), objectType, session) : null;
			}
		});
	}

	@Override
	public NavigationNode getObjectById(final ObjectIdentity objectIdentity)
	{
		return getTemplate().execute(new JcrCallback<NavigationNode>()
		{
			@Override
			public NavigationNode doInJcr(final Session session) throws IOException, RepositoryException
			{
				final Node node;
				try
				{
					node = session.getNodeByIdentifier(objectIdentity.getId());
				}
				catch (javax.jcr.ItemNotFoundException e)
				{
					return null;
				}
				return toNavigationNode(node, objectIdentity.getObjectType(), session);
			}
		});
	}
}
