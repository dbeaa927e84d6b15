package com.ralnoro.svcs.template.dao.jcr;

import com.ralnoro.svcs.template.client.NotificationTemplate;

import java.util.Calendar;

import javax.jcr.Node;
import javax.jcr.RepositoryException;

/**
 * Maps a new template to a JCR node, initializing the node as a new file
 * before the regular mapping.
 */
public class NotificationTemplateCreateMapper extends NotificationTemplateNodeMapper {

	/**
	 * Initializes the node as a new file stamped with the current time, then applies the regular
	 * template mapping on top of it.
	 */
	@Override
	public void mapToJcrNode(final NotificationTemplate template, final Node node) throws RepositoryException {
		final Calendar cal = Calendar.getInstance();
		jcrUtils.initNewFile(node, cal, 157L);

		// call super
		super.mapToJcrNode(template, node);
	}
}
