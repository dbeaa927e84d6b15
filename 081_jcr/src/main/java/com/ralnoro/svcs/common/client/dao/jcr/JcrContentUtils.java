package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.InvalidNameException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.versioning.client.CheckoutStatus;

import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

import javax.jcr.ItemNotFoundException;
import javax.jcr.Node;
import javax.jcr.PathNotFoundException;
import javax.jcr.Property;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.version.Version;
import javax.jcr.version.VersionIterator;
import javax.xml.namespace.QName;

import org.apache.jackrabbit.util.Text;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The common work on content nodes: finding them by path or identity, the properties that every
 * content node carries (object type, internal version, who made and changed it), versioning and
 * checkout, and copying those properties to and from content objects.
 * <p>
 * A content object is a bean: its properties id, objectType, objectTypeName, name, description,
 * createdBy, creationDate, modifiedBy, modifiedDate, internalVersion and
 * checkinComment are read and written where it has them.
 */
public class JcrContentUtils
{
	public static final String OBJECT_TYPE = "sas:objectType";

	public static final String INTERNAL_VERSION = "sas:internalVersion";

	public static final String DESCRIPTION = "sas:description";

	public static final String CREATED_BY = "sas:createdBy";

	public static final String MODIFIED_BY = "sas:modifiedBy";

	public static final String MODIFIED = "sas:modified";

	public static final String CHECKED_OUT_BY = "sas:checkedOutBy";

	public static final String CHECKIN_COMMENT = "sas:checkinComment";

	static final String CONTENT = "jcr:content";

	private static final String ROOT_VERSION = "jcr:rootVersion";

	/**
	 * @return the node at the absolute path, or null where there is none
	 */
	public Node getNodeByPath(final String path, final Session session) throws RepositoryException
	{
		try
		{
			return (Node) session.getItem(path);
		}
		catch (PathNotFoundException e)
		{
			return null;
		}
		catch (ClassCastException e)
		{
			return null;
		}
	}

	/**
	 * @return the node at the absolute path when it is a content node of the object type, else null
	 */
	public Node getNodeByPath(final String path, final long objectType, final Session session)
		throws RepositoryException
	{
		return ofType(getNodeByPath(path, session), objectType);
	}

	/**
	 * @return the node whose identifier is the identity's id, when it is of the identity's object
	 *         type; else null
	 */
	public Node getNodeByObjectIdentity(final ObjectIdentity id, final Session session) throws RepositoryException
	{
		if (null == id || null == id.getId())
		{
			return null;
		}
		try
		{
			return ofType(session.getNodeByIdentifier(id.getId()), id.getObjectType());
		}
		catch (ItemNotFoundException e)
		{
			return null;
		}
		catch (IllegalArgumentException e)
		{
			// not an identifier of this repository
			return null;
		}
	}

	/**
	 * Finds the node and locks it for an update by this session. The update may go on only when
	 * the node's internal version is the one that the caller read; it is counted up for the update.
	 * The caller unlocks the node.
	 *
	 * @return the locked node, or null where there is none
	 * @throws InternalModifiedException where the node changed since the caller read it
	 */
	public Node getNodeForUpdateByObjectIdentity(final ObjectIdentity id, final long incomingInternalVersion,
	                                             final Session session) throws RepositoryException
	{
		final Node node = getNodeByObjectIdentity(id, session);
		if (null == node)
		{
			return null;
		}
		node.lock(false, true);
		final Long current = getLongProperty(node, INTERNAL_VERSION);
		if (null != current && current.longValue() != incomingInternalVersion)
		{
			node.unlock();
			throw new InternalModifiedException(id.getId());
		}
		try
		{
			node.setProperty(INTERNAL_VERSION, incomingInternalVersion + 1);
		}
		catch (RepositoryException e)
		{
			node.unlock();
			throw e;
		}
		return node;
	}

	/**
	 * @throws ValidationException where the name is empty, has leading or trailing spaces, or holds
	 *         a slash, a backslash or a control character
	 */
	public void validateName(final String name) throws ValidationException
	{
		if (null == name || name.trim().length() == 0)
		{
			throw new InvalidNameException("Name may not be empty.", name);
		}
		if (!name.equals(name.trim()))
		{
			throw new InvalidNameException("Name may not contain leading or trailing spaces.", name);
		}
		for (int i = 0; i < name.length(); i++)
		{
			final char c = name.charAt(i);
			if (c == '/' || c == '\\' || Character.isISOControl(c))
			{
				final InvalidNameException e = new InvalidNameException("Name may not contain '" + c + "' characters.", name);
				e.setIllegalChars(new char[] { c });
				throw e;
			}
		}
	}

	/**
	 * @throws ValidationException where no container is given for the object
	 */
	public void validateContainer(final String name, final long objectType, final ObjectIdentity parent)
		throws ValidationException
	{
		if (null == parent || null == parent.getId())
		{
			throw new ValidationException("No container given for " + name + " (object type " + objectType + ").");
		}
	}

	/** Sets the properties of a new content node. */
	public void initNewNode(final Node node, final Calendar cal, final long objectType) throws RepositoryException
	{
		node.setProperty(OBJECT_TYPE, objectType);
		node.setProperty(INTERNAL_VERSION, 1L);
		node.setProperty(CREATED_BY, getCurrentUserId());
		node.setProperty(MODIFIED_BY, getCurrentUserId());
		node.setProperty(MODIFIED, cal);
	}

	/** Sets the properties of a new content file node and gives it its (empty) content. */
	public void initNewFile(final Node node, final Calendar cal, final long objectType) throws RepositoryException
	{
		initNewNode(node, cal, objectType);
		JcrFileHelper.initNewNode(node, cal, objectType);
	}

	/**
	 * Makes the node versionable and checks in its first version; with checkOut the node is left
	 * checked out (by the current user) for changes.
	 */
	public void enableVersioning(final Node node, final boolean checkOut) throws RepositoryException
	{
		if (!node.isNodeType("mix:versionable"))
		{
			node.addMixin("mix:versionable");
			node.getSession().save();
		}
		if (node.isCheckedOut())
		{
			node.checkin();
		}
		if (checkOut)
		{
			node.checkout();
			node.setProperty(CHECKED_OUT_BY, getCurrentUserId());
			node.getSession().save();
		}
	}

	public boolean isVersioned(final Node node) throws RepositoryException
	{
		return node.isNodeType("mix:versionable");
	}

	/** @return who checked the node out, or null */
	public String getCheckedOutBy(final Node node) throws RepositoryException
	{
		return getStringProperty(node, CHECKED_OUT_BY);
	}

	public CheckoutStatus getCheckoutStatus(final Node node) throws RepositoryException
	{
		final boolean checkedOut = isVersioned(node) && node.isCheckedOut();
		return new CheckoutStatus(checkedOut, checkedOut ? getCheckedOutBy(node) : null);
	}

	/** @return the version of the node of that name (or label), or null */
	public Version getJcrVersion(final Node node, final String versionName) throws RepositoryException
	{
		if (null == versionName || !isVersioned(node))
		{
			return null;
		}
		final javax.jcr.version.VersionHistory history = node.getVersionHistory();
		if (history.hasVersionLabel(versionName))
		{
			return history.getVersionByLabel(versionName);
		}
		try
		{
			return history.getVersion(versionName);
		}
		catch (javax.jcr.version.VersionException e)
		{
			return null;
		}
	}

	/** @return the name of the last version checked in, or null where none is */
	public String getLatestCheckedInVersion(final Node node) throws RepositoryException
	{
		Version latest = null;
		final VersionIterator versions = node.getVersionHistory().getAllVersions();
		while (versions.hasNext())
		{
			final Version version = versions.nextVersion();
			if (!ROOT_VERSION.equals(version.getName())
			    && (null == latest || version.getCreated().after(latest.getCreated())))
			{
				latest = version;
			}
		}
		return null == latest ? null : latest.getName();
	}

	public Long getLongProperty(final Node node, final String name) throws RepositoryException
	{
		return node.hasProperty(name) ? Long.valueOf(node.getProperty(name).getLong()) : null;
	}

	public String getStringProperty(final Node node, final String name) throws RepositoryException
	{
		return node.hasProperty(name) ? node.getProperty(name).getString() : null;
	}

	/** Fills a content object from its node. */
	public void populateContentObjectFileFromJCRNode(final Object object, final Node node, final long objectType,
	                                                 final String objectTypeName) throws RepositoryException
	{
		populate(object, node, node, objectType, objectTypeName);
	}

	/** Fills a content object from a version of its node. */
	public void populateContentObjectFileFromJCRVersion(final Object object, final Node node, final Version version,
	                                                    final long objectType, final String objectTypeName)
		throws RepositoryException
	{
		populate(object, node, version.getFrozenNode(), objectType, objectTypeName);
		set(PropertyAccessorFactory.forBeanPropertyAccess(object), "modifiedDate", version.getCreated().getTime());
	}

	/** Fills a content node object from its node, with the node's path. */
	public void populateContentNodeFileFromJCRNode(final Object object, final Node node, final long objectType,
	                                               final String objectTypeName) throws RepositoryException
	{
		populateContentObjectFileFromJCRNode(object, node, objectType, objectTypeName);
		set(PropertyAccessorFactory.forBeanPropertyAccess(object), "path", node.getPath());
	}

	/** Fills a content node object from a version of its node, with the node's path. */
	public void populateContentNodeFileFromJCRVersion(final Object object, final Node node, final Version version,
	                                                  final long objectType, final String objectTypeName)
		throws RepositoryException
	{
		populateContentObjectFileFromJCRVersion(object, node, version, objectType, objectTypeName);
		set(PropertyAccessorFactory.forBeanPropertyAccess(object), "path", node.getPath());
	}

	/** Writes the description of a content object to its node, and who changed it when. */
	public void populateJCRNodeFromContentObjectFile(final Node node, final Object object) throws RepositoryException
	{
		final BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(object);
		if (bean.isReadableProperty("description"))
		{
			node.setProperty(DESCRIPTION, (String) bean.getPropertyValue("description"));
		}
		node.setProperty(MODIFIED_BY, getCurrentUserId());
		node.setProperty(MODIFIED, Calendar.getInstance());
	}

	/** Writes a content node object to its node. */
	public void populateJCRNodeFromContentNodeFile(final Node node, final Object object) throws RepositoryException
	{
		populateJCRNodeFromContentObjectFile(node, object);
	}

	/**
	 * Takes out of a node's attribute map the properties that every content node carries, so that
	 * only the object's own attributes are left.
	 */
	public Map<QName, Object> cullAttributeMap(final Map<QName, Object> attributes)
	{
		for (final Iterator<QName> names = attributes.keySet().iterator(); names.hasNext();)
		{
			final QName name = names.next();
			final String local = name.getLocalPart();
			if (OBJECT_TYPE.endsWith(":" + local) || INTERNAL_VERSION.endsWith(":" + local)
			    || DESCRIPTION.endsWith(":" + local) || CREATED_BY.endsWith(":" + local)
			    || MODIFIED_BY.endsWith(":" + local) || MODIFIED.endsWith(":" + local)
			    || CHECKED_OUT_BY.endsWith(":" + local) || CHECKIN_COMMENT.endsWith(":" + local))
			{
				names.remove();
			}
		}
		return attributes;
	}

	private void populate(final Object object, final Node node, final Node state, final long objectType,
	                      final String objectTypeName) throws RepositoryException
	{
		final BeanWrapper bean = PropertyAccessorFactory.forBeanPropertyAccess(object);
		set(bean, "id", node.getIdentifier());
		set(bean, "objectType", objectType);
		set(bean, "objectTypeName", objectTypeName);
		set(bean, "name", Text.unescapeIllegalJcrChars(node.getName()));
		set(bean, "description", getStringProperty(state, DESCRIPTION));
		set(bean, "createdBy", getStringProperty(state, CREATED_BY));
		set(bean, "modifiedBy", getStringProperty(state, MODIFIED_BY));
		set(bean, "checkinComment", getStringProperty(state, CHECKIN_COMMENT));
		final Long internalVersion = getLongProperty(node, INTERNAL_VERSION);
		if (null != internalVersion)
		{
			set(bean, "internalVersion", internalVersion);
		}
		if (node.hasProperty("jcr:created"))
		{
			set(bean, "creationDate", node.getProperty("jcr:created").getDate().getTime());
		}
		if (state.hasProperty(MODIFIED))
		{
			set(bean, "modifiedDate", state.getProperty(MODIFIED).getDate().getTime());
		}
	}

	private static void set(final BeanWrapper bean, final String property, final Object value)
	{
		if (bean.isWritableProperty(property))
		{
			bean.setPropertyValue(property, value);
		}
	}

	private static Node ofType(final Node node, final long objectType) throws RepositoryException
	{
		if (null == node)
		{
			return null;
		}
		final Property type = node.hasProperty(OBJECT_TYPE) ? node.getProperty(OBJECT_TYPE) : null;
		return null == type || type.getLong() == objectType ? node : null;
	}

	static String getCurrentUserId()
	{
		final Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
		return null == authentication ? null : authentication.getName();
	}

	/** The node changed since the caller read it. */
	public static class InternalModifiedException extends RuntimeException
	{
		private static final long serialVersionUID = 1L;

		public InternalModifiedException(final String id)
		{
			super("Object has been modified: " + id);
		}
	}
}
