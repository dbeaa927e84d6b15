package com.ralnoro.svcs.content.document.dao.jcr;

import com.ralnoro.svcs.common.client.dao.jcr.JcrFileHelper;
import com.ralnoro.svcs.content.document.client.Document;

import java.util.Calendar;

import javax.jcr.Node;
import javax.jcr.RepositoryException;

/**
 * Maps a document node object back to a JCR node.
 * 
 */
public class DocumentCreateMapper extends DocumentNodeMapper {

	/**
	 * Both init calls share one Calendar, so the node and its mixin properties get the same
	 * timestamp. They run before the superclass mapping, so document values are written after
	 * them.
	 */
	@Override
	public void mapToJcrNode(Document document, Node node) throws RepositoryException {
		// Sets any standard new JCR node properties
		Calendar cal = Calendar.getInstance();
		jcrUtils.initNewNode(node, cal, 82L);
		// Set node mixin properties
		JcrFileHelper.initNewNode(node, cal, 82L);
		// Populate the document node with metadata
		super.mapToJcrNode(document, node);
	}
}
