package com.ralnoro.svcs.common.client.dao.jcr;

import java.io.ByteArrayInputStream;
import java.util.Calendar;

import javax.jcr.Node;
import javax.jcr.RepositoryException;

/**
 * The file part of content nodes: the content child (jcr:content) that holds a file's bytes.
 */
public final class JcrFileHelper
{
	private JcrFileHelper()
	{
	}

	/** Gives a new file node its content child, empty (of no known type), modified at the time given. */
	public static void initNewNode(final Node node, final Calendar cal, final long objectType) throws RepositoryException
	{
		final Node content = node.hasNode(JcrContentUtils.CONTENT) ? node.getNode(JcrContentUtils.CONTENT)
			: node.addNode(JcrContentUtils.CONTENT, "nt:resource");
		content.setProperty("jcr:lastModified", cal);
		if (!content.hasProperty("jcr:mimeType"))
		{
			content.setProperty("jcr:mimeType", "application/octet-stream");
		}
		if (!content.hasProperty("jcr:data"))
		{
			content.setProperty("jcr:data", node.getSession().getValueFactory().createBinary(new ByteArrayInputStream(new byte[0])));
		}
	}
}
