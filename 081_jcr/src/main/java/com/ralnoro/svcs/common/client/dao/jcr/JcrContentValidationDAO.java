/*
 * Checks run in order: name rules, a container given, its type, then in one repository session
 * whether that container exists and has a child of the name. Each failure throws, so a normal
 * return is always true.
 */
package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.svcs.common.client.dao.ContentValidationDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.framework.client.InvalidParentException;
import com.ralnoro.svcs.content.framework.client.NameInUseException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

import java.io.IOException;

import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;

import org.apache.jackrabbit.util.SpecialNameChars;
import org.springframework.stereotype.Repository;

/**
 * Tells whether a content object can be made in the content repository under a name: the name must
 * be valid, the container a folder of the repository (or its root) that holds nothing of that name.
 */
@Repository("jcrContentValidationDao")
public class JcrContentValidationDAO extends BaseJCRDAO implements ContentValidationDAO
{
	private static final long ROOT_FOLDER_TYPE = 29L;

	private static final long JCR_FOLDER_TYPE = 79L;

	@Override
	public boolean canCreate(final String name, final long objectType, final ObjectIdentity parent)
		throws ValidationException
	{
		getJcrContentUtils().validateName(name);
		getJcrContentUtils().validateContainer(name, objectType, parent);
		// Only ROOT_FOLDER_TYPE and JCR_FOLDER_TYPE parents may hold new objects; any other type
		// fails before the repository is read.
		if (ROOT_FOLDER_TYPE != parent.getObjectType() && JCR_FOLDER_TYPE != parent.getObjectType())
		{
			throw new InvalidParentException(name, objectType, parent.getObjectType());
		}
		final Boolean nameInUse = getTemplate().execute(new JcrCallback<Boolean>()
		{
			@Override
			public Boolean doInJcr(final Session session) throws IOException, RepositoryException
			{
				// A root parent is taken as the session's root node; others are looked up by
				// identity, which yields null when the identifier is unknown or the node's object
				// type differs.
				final Node container = ROOT_FOLDER_TYPE == parent.getObjectType() ? session.getRootNode()
					: getNodeByObjectIdentity(parent, session);
				if (null == container)
				{
					// Null carries a missing container out of the callback, to become
					// InvalidParentException below.
					return null;
				}
				// The name is looked up in its encoded form.
				return Boolean.valueOf(container.hasNode(SpecialNameChars.encode(name)));
			}
		});
		if (null == nameInUse)
		{
			throw new InvalidParentException(name, objectType, parent.getObjectType());
		}
		if (nameInUse.booleanValue())
		{
			throw new NameInUseException(name, objectType, parent.getObjectType());
		}
		return true;
	}
}
