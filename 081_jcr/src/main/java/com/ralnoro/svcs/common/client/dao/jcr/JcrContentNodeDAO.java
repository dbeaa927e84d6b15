package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.commons.restsupport.query.QueryOptions;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.query.Query;
import javax.jcr.version.Version;

/**
 * The data access of one type of content node in the content repository: its nodes are of a
 * repository type and carry the object type; a subclass maps its own fields to and from the node.
 *
 * @param <T> the content nodes
 */
public abstract class JcrContentNodeDAO<T extends ContentNode> extends BaseJCRDAO implements ContentNodeDAO<T>
{
	/** The object type of the root folder, whose children are the top nodes of the repository. */
	private static final long ROOT_FOLDER_TYPE = 29L;

	private final Class<T> type;

	private final long objectType;

	private final String objectTypeName;

	private String jcrTypeName;

	private final MutableJcrNodeMapper<T> nodeMapper = new MutableJcrNodeMapper<T>()
	{
		@Override
		public T mapFromJcrNode(final Node node) throws RepositoryException
		{
			final T object = getNewContentObject();
			populateContentObjectFromJCRNode(object, node);
			return object;
		}

		@Override
		public T mapFromJcrVersion(final Node node, final Version version) throws RepositoryException
		{
			final T object = getNewContentObject();
			getJcrContentUtils().populateContentNodeFileFromJCRVersion(object, node, version, objectType, objectTypeName);
			mapJcrNodeToContentObject(version.getFrozenNode(), object);
			return object;
		}

		@Override
		public void mapToJcrNode(final T object, final Node node) throws RepositoryException
		{
			if (node.isNew())
			{
				initNewNode(node, Calendar.getInstance(), objectType);
			}
			getJcrContentUtils().populateJCRNodeFromContentNodeFile(node, object);
			mapContentObjectToJcrNode(object, node);
		}
	};

	protected JcrContentNodeDAO(final Class<T> type, final long objectType, final String objectTypeName,
		final String jcrTypeName)
	{
		this.type = type;
		this.objectType = objectType;
		this.objectTypeName = objectTypeName;
		this.jcrTypeName = jcrTypeName;
	}

	/** Reads the subclass's own fields from the node. */
	protected abstract void mapJcrNodeToContentObject(Node node, T contentObject) throws RepositoryException;

	/** Writes the subclass's own fields to the node. */
	protected abstract void mapContentObjectToJcrNode(T contentObject, Node node) throws RepositoryException;

	/** Sets the properties that every new node of the type carries. */
	protected void initNewNode(final Node jcrNode, final Calendar cal, final long objectType) throws RepositoryException
	{
		getJcrContentUtils().initNewNode(jcrNode, cal, objectType);
	}

	public long getObjectType()
	{
		return objectType;
	}

	protected void setJcrTypeName(final String jcrTypeName)
	{
		this.jcrTypeName = jcrTypeName;
	}

	/** @return whether the repository holds the content types of the content server (its collections) */
	protected boolean isContentServer(final Session session) throws RepositoryException
	{
		return session.getWorkspace().getNodeTypeManager().hasNodeType("nt:davcollection");
	}

	protected T getNewContentObject()
	{
		try
		{
			return type.newInstance();
		}
		catch (final InstantiationException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
		catch (final IllegalAccessException e)
		{
			throw new IllegalStateException(e.getMessage(), e);
		}
	}

	/** Fills the content object from its node: the properties every content node carries, then its own. */
	protected void populateContentObjectFromJCRNode(final T object, final Node node) throws RepositoryException
	{
		getJcrContentUtils().populateContentNodeFileFromJCRNode(object, node, objectType, objectTypeName);
		mapJcrNodeToContentObject(node, object);
	}

	/** Makes the object under the parent (a folder of the repository, or its root). */
	@Override
	public T create(final ObjectIdentity parent, final T object) throws ObjectNotFoundException, ObjectExistsException,
		ValidationException
	{
		if (ROOT_FOLDER_TYPE == parent.getObjectType())
		{
			return getSASJcrTemplate().create("/", object, object.getName(), jcrTypeName, false, nodeMapper);
		}
		return getSASJcrTemplate().create(parent, object, object.getName(), jcrTypeName, false, nodeMapper);
	}

	@Override
	public T findById(final String id)
	{
		return getSASJcrTemplate().findById(new ObjectIdentity(objectType, id), nodeMapper);
	}

	@Override
	public T findById(final String id, final String versionName)
	{
		return getSASJcrTemplate().findVersionById(new ObjectIdentity(objectType, id), versionName, nodeMapper);
	}

	@Override
	public T findDescriptorById(final String id)
	{
		return findById(id);
	}

	@Override
	public T findByPath(final String path)
	{
		return getSASJcrTemplate().findByPath(path, objectType, nodeMapper);
	}

	@Override
	public T findByPath(final String path, final String versionName)
	{
		return getSASJcrTemplate().findVersionByPath(path, objectType, versionName, nodeMapper);
	}

	/** @return every node of the object type */
	@Override
	public List<T> findAll()
	{
		return getTemplate().execute(new JcrCallback<List<T>>()
		{
			@Override
			public List<T> doInJcr(final Session session) throws IOException, RepositoryException
			{
				final Query query = session.getWorkspace().getQueryManager().createQuery(
					"SELECT * FROM [" + jcrTypeName + "] WHERE [" + JcrContentUtils.OBJECT_TYPE + "] = $objectType", Query.JCR_SQL2);
				query.bindValue("objectType", session.getValueFactory().createValue(objectType));
				final List<T> result = new ArrayList<T>();
				for (final NodeIterator nodes = query.execute().getNodes(); nodes.hasNext();)
				{
					result.add(nodeMapper.mapFromJcrNode(nodes.nextNode()));
				}
				return result;
			}
		});
	}

	/** @return the page of the nodes of the object type that the options ask for */
	@Override
	public QueryResult<T> findFiltered(final QueryOptions options)
	{
		final List<T> all = findAll();
		final int start = (int)Math.min(options.getStart(), all.size());
		final int end = options.getLimit() <= 0 ? all.size() : Math.min(all.size(), start + options.getLimit());
		return new QueryResult<T>(options, new ArrayList<T>(all.subList(start, end)), all.size());
	}

	@Override
	public boolean delete(final T object) throws ObjectNotFoundException
	{
		return deleteById(object.getId());
	}

	@Override
	public boolean deleteById(final String id) throws ObjectNotFoundException
	{
		return getSASJcrTemplate().deleteById(new ObjectIdentity(objectType, id));
	}

	@Override
	public T update(final T object) throws ObjectNotFoundException, ObjectModifiedException
	{
		return getSASJcrTemplate().update(object, object.getInternalVersion(), nodeMapper);
	}

	/** Renames the object; a stale object is a validation failure of the new name. */
	@Override
	public T rename(final T object, final String newName) throws ObjectNotFoundException, ValidationException
	{
		try
		{
			return getSASJcrTemplate().rename(object, object.getInternalVersion(), newName, nodeMapper);
		}
		catch (final ObjectModifiedException e)
		{
			throw new ValidationException(e);
		}
	}
}
