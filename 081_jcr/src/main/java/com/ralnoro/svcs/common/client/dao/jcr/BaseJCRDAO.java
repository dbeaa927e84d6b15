package com.ralnoro.svcs.common.client.dao.jcr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;

import javax.jcr.ItemNotFoundException;
import javax.jcr.Node;
import javax.jcr.RepositoryException;
import javax.jcr.Session;
import javax.jcr.version.Version;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The base of the data access objects of the content repository: the template that runs their
 * work in a session, and the nodes by identity, identifier and version.
 */
public class BaseJCRDAO
{
	private JcrTemplate template;

	private SASJcrTemplate sasJcrTemplate;

	private JcrContentUtils jcrContentUtils = new JcrContentUtils();

	@Autowired
	public void setTemplate(final JcrTemplate template)
	{
		this.template = template;
		this.sasJcrTemplate = new SASJcrTemplate();
		this.sasJcrTemplate.setJcrTemplate(template);
		this.sasJcrTemplate.setJcrContentUtils(jcrContentUtils);
	}

	public JcrTemplate getTemplate()
	{
		return template;
	}

	protected SASJcrTemplate getSASJcrTemplate()
	{
		return sasJcrTemplate;
	}

	protected JcrContentUtils getJcrContentUtils()
	{
		return jcrContentUtils;
	}

	/** @return the content node of the identity, or null */
	protected Node getNodeByObjectIdentity(final ObjectIdentity id, final Session session) throws RepositoryException
	{
		return jcrContentUtils.getNodeByObjectIdentity(id, session);
	}

	/** @return the node with the identifier, or null */
	protected Node getNodeByUUID(final String uuid, final Session session) throws RepositoryException
	{
		try
		{
			return session.getNodeByIdentifier(uuid);
		}
		catch (final ItemNotFoundException e)
		{
			return null;
		}
	}

	/** @return the version of the node by its name, or null */
	protected Version getJcrVersion(final Node node, final String versionName) throws RepositoryException
	{
		return null == node ? null : jcrContentUtils.getJcrVersion(node, versionName);
	}
}
