package com.ralnoro.svcs.template.dao.jcr;

import com.ralnoro.svcs.template.client.NotificationLetterhead;

import java.util.Calendar;

import javax.jcr.Node;
import javax.jcr.RepositoryException;

/**
 * Mapper used when creating new letterhead nodes.
 *
 * Initializes the node as a new file of the letterhead object type before
 * mapping the letterhead properties.
 */
public class NotificationLetterheadCreateMapper extends NotificationLetterheadNodeMapper {
	/**
	 * Marks the new node as a file of type 158L, the letterhead object type, before the shared
	 * property mapping. Reads use the parent mapper alone.
	 */
	@Override
	public void mapToJcrNode(NotificationLetterhead letterhead, Node node) throws RepositoryException {
		Calendar cal = Calendar.getInstance();
		jcrUtils.initNewFile(node, cal, 158L);
		super.mapToJcrNode(letterhead, node);
	}
}
