/*
 * Converts between an ExportPackage object tree and a JCR node tree in both directions. On
 * reading, every child of the package node becomes a type subpackage, and loadSubpackage recurses:
 * collection children become nested subpackages, all other children become content items, and
 * attribute text is parsed back into Properties. On writing, mapPackagesToParent walks the same
 * tree depth first, finding existing child nodes by name and node type or creating them, then sets
 * attributes, content names, object type and binary data. Every repository or I/O failure is
 * logged and rethrown as RuntimeException carrying only the message. No method here calls save, so
 * persisting the changes is left to the caller.
 */
package com.ralnoro.svcs.content.transport.impl;

import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

import javax.jcr.Node;
import javax.jcr.NodeIterator;
import javax.jcr.RepositoryException;
import javax.jcr.version.Version;

import org.apache.log4j.Logger;

public class ExportPackageNodeMapper implements
		MutableJcrNodeMapper<ExportPackage> {

	// the internal type for documents
	private static final String JCR_TYPE_DOCUMENT = "nt:davcollection";
	// the internal type for subpackage
	private static final String JCR_TYPE_SUBPACKAGE = "nt:davcollection";
	// the internal type for content items
	private static final String JCR_TYPE_CONTENTITEM = "nt:davresource";

	private static final Logger log = Logger
			.getLogger(ExportPackageNodeMapper.class);

	/**
	 * Used only when creating nodes, to initialize them with the creation time and an object-type
	 * value; it can be replaced through the setter.
	 */
	private JcrContentUtils jcrUtils = new JcrContentUtils();

	/**
	 * @param jcrUtils
	 *            the content utilities to use
	 */
	public void setJcrContentUtils(JcrContentUtils jcrUtils) {
		this.jcrUtils = jcrUtils;
	}

	protected JcrContentUtils getJcrContentUtils() {
		return this.jcrUtils;
	}
	
	/**
	 * Children are taken as subpackages without checking their node type, unlike loadSubpackage,
	 * which checks each grandchild.
	 */
	@Override
	public ExportPackage mapFromJcrNode(Node node) throws RepositoryException,
			IOException {
		ExportPackage exportPackage = new ExportPackage();

		try {
		// get all children of this node and add to the exportPackage
		// as a subpackage
		NodeIterator nodeIterator = node.getNodes();
		while (nodeIterator.hasNext()) {
			Node nextNode = nodeIterator.nextNode();
			ExportTypeSubpackage subPackage = loadSubpackage(nextNode);
			exportPackage.addTypeSubpackage(subPackage);
		}
		} 
		catch (Exception ex) {
			log.error("", ex);
			// The cause is not chained, so only the logged stack trace shows where the failure
			// happened.
			throw new RuntimeException(
					"Exception mapping node to ExportPackage: " + node + " - "
							+ ex.getMessage());
		}
		return exportPackage;
	}

	private ExportTypeSubpackage loadSubpackage(Node nextNode) {
		ExportTypeSubpackage result;
		result = new ExportTypeSubpackage();

		try {
			// set the type name from the node name
			result.setTypeName(nextNode.getName());
			// get the attributes
			if (nextNode.hasProperty("attributes")) {
				// The value is the text written by Properties.store in mapPackagesToParent, so
				// loading it here restores the same keys and values.
				String attributeString = nextNode
						.getProperty("attributes")
						.getString();
				ByteArrayInputStream bis = new ByteArrayInputStream(
						attributeString.getBytes());
				Properties properties = new Properties();
				properties.load(bis);
				bis.close();
				result.setAttributes(properties);
			}
			// get all the subpackages and add to the package
			NodeIterator nodeIterator = nextNode.getNodes();
			while (nodeIterator.hasNext()) {
				Node subNode = nodeIterator.nextNode();

				// collections are nested subpackages, anything else is a content item
				if (subNode.getPrimaryNodeType().getName()
						.equals(JCR_TYPE_DOCUMENT)) {
					ExportTypeSubpackage subsubPackage = loadSubpackage(subNode);
					result.addSubpackage(subsubPackage);
				} else {
					ContentItem contentItem = loadContentItem(subNode);
					result.addContentItem(contentItem);
				}
			}
		} 
		catch (Exception ex) {
			log.error("", ex);
			throw new RuntimeException(
					"Exception mapping node to ExportPackage: " + nextNode
							+ " - " + ex.getMessage());
		}

		return result;
	}

	private ContentItem loadContentItem(Node subNode) {
		ContentItem result = new ContentItem();

		try {
			// items use the node name as the name
			result.setName(subNode.getName());
			// getUUID only works on referenceable nodes and throws otherwise, which ends up as a
			// RuntimeException.
			result.setId(subNode.getUUID());
			// sas:objectType is required on every content item; a missing property makes
			// getProperty throw.
			result.setObjectType(subNode.getProperty("sas:objectType")
					.getLong());

			// content name is stored in the props
			if (subNode.hasProperty("contentname")) {
				result.setContentName(subNode.getProperty("contentname")
						.getString());
			}

			if (subNode.hasProperty("attributes")) {
				String attributeString = subNode
						.getProperty("attributes")
						.getString();
				ByteArrayInputStream bis = new ByteArrayInputStream(
						attributeString.getBytes());
				Properties properties = new Properties();
				properties.load(bis);
				result.setAttributes(properties);
			}
		} 
		catch (Exception ex) {
			log.error("", ex);
			throw new RuntimeException(
					"Exception mapping node to ExportPackage: " + subNode
							+ " - " + ex.getMessage());
		}

		return result;
	}

	/**
	 * Version snapshots are not mapped; this always returns null.
	 */
	@Override
	public ExportPackage mapFromJcrVersion(Node node, Version version)
			throws RepositoryException, IOException {
		return null;
	}

	@Override
	public void mapToJcrNode(ExportPackage exportPackage, Node node)
			throws RepositoryException {

		try {
			List<ExportTypeSubpackage> packageList = exportPackage
					.getTypeSubpackages();
			// Existing children that are not in the package are never removed, so writing onto a
			// populated node merges rather than replaces.
			mapPackagesToParent(packageList, node);
		} 
		catch (Exception ex) {
			log.error("", ex);
			throw new RuntimeException(
					"Exception mapping node to ExportPackage: " + node
							+ " - " + ex.getMessage());
		}
	}

	private void mapPackagesToParent(List<ExportTypeSubpackage> packageList,
			Node parentNode) throws RepositoryException, IOException {
		// loop through each package and map to the node
		// packages are in sub type folders
		// content items are also children of the type folder
		for (ExportTypeSubpackage nextPackage : packageList) {
			// create is true, so this never returns null; an existing collection child with the
			// same name is reused.
			Node typeNode = findOrCreateTypeNode(nextPackage.getTypeName(),
					parentNode, true);
			// set the attributes
			if (nextPackage.getAttributes() != null) {
				Properties properties = nextPackage.getAttributes();
				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				// Properties.store also writes a timestamp comment line, so the stored attributes
				// text changes on every write even when the values are the same.
				properties.store(bos, "");
				typeNode.setProperty("attributes",
						bos.toString());
			}
			// process the subpackages
			List<ExportTypeSubpackage> subpackageList = nextPackage
					.getSubpackages();
			mapPackagesToParent(subpackageList, typeNode);

			// process the content items
			List<ContentItem> contentList = nextPackage.getContentItems();
			for (ContentItem nextContentItem : contentList) {
				Node contentNode = findOrCreateContentItem(
						nextContentItem.getName(), typeNode, true);
				// set the content name and attributes
				contentNode.setProperty(
						"contentname",
						nextContentItem.getContentName());
				Properties attributes = nextContentItem.getAttributes();
				// set the type
				contentNode.setProperty("sas:objectType",
						160L);

				if (attributes != null) {
					ByteArrayOutputStream bos = new ByteArrayOutputStream();
					attributes.store(bos, "");
					contentNode.setProperty(
							"attributes",
							bos.toString());
				}
				// Data is replaced only when the item carries bytes; otherwise the node keeps its
				// earlier data, or the empty data set when it was created.
				if (nextContentItem.getContent() != null) {
					try {
						Node cNode = contentNode.getNode("jcr:content");
						cNode.setProperty("jcr:mimeType",
								"application/octet-stream");
						cNode.setProperty("jcr:data",
								new ByteArrayInputStream(nextContentItem
										.getContent()));
					} 
					catch (Exception e) {
						log.error("", e);
						throw new RuntimeException(
								"Exception mapping node to Document: "
										+ contentNode + " - " + e.getMessage());
					}
				}
			}
		}
	}

	/**
	 * Does a linear scan of the parent's children and matches only collection nodes, so a content
	 * item with the same name is never returned as a type node.
	 */
	private Node findOrCreateTypeNode(String typeName, Node parentNode,
			boolean create) {
		Node result;

		try {
			NodeIterator nodeIterator = parentNode.getNodes();
			// check if the type exists
			while (nodeIterator.hasNext()) {
				Node nextNode = nodeIterator.nextNode();
				if (nextNode.getPrimaryNodeType().getName()
						.equals(JCR_TYPE_DOCUMENT)) {
					if (nextNode.getName().equals(typeName)) {
						return nextNode;
					}
				}
			}

			// if need to create, create the node
			if (create) {
				// The new node is initialized with the current time and -1 as the type value, and
				// jcr:lastModified is set from the same Calendar.
				result = parentNode.addNode(typeName, JCR_TYPE_SUBPACKAGE);
				Calendar cal = Calendar.getInstance();
				jcrUtils.initNewNode(result, cal, -1L);
				result.setProperty("jcr:lastModified", cal);

				return result;
			} else {
				return null;
			}
		} 
		catch (Exception ex) {
			log.error("", ex);
			throw new RuntimeException(
					"Exception mapping node to ExportPackage: " + parentNode
							+ " - " + ex.getMessage());
		}
	}

	private Node findOrCreateContentItem(String itemName, Node parentNode,
			boolean create) {
		Node result;

		try {
			NodeIterator nodeIterator = parentNode.getNodes();
			// check if a node already exists with the item name
			while (nodeIterator.hasNext()) {
				Node nextNode = nodeIterator.nextNode();
				if (nextNode.getPrimaryNodeType().getName()
						.equals(JCR_TYPE_CONTENTITEM)) {
					if (nextNode.getName().equals(itemName)) {
						return nextNode;
					}
				}
			}

			// if need to create, create the node
			if (create) {
				// Each new item gets a jcr:content resource with empty data and a default mime
				// type, so readers such as the JCR streaming service find jcr:data and
				// jcr:mimeType before real content is written.
				result = parentNode.addNode(itemName, JCR_TYPE_CONTENTITEM);

				Node cNode = result.addNode("jcr:content",
						"nt:resource");
				Calendar cal = Calendar.getInstance();
				jcrUtils.initNewNode(result, cal, 160L);

				ByteArrayInputStream bais = new ByteArrayInputStream(
						new byte[0]);
				cNode.setProperty("jcr:data", bais);
				cNode.setProperty("jcr:mimeType",
						"application/octet-stream");
				cNode.setProperty("jcr:lastModified", cal);

				return result;
			} else {
				return null;
			}
		} 
		catch (Exception ex) {
			log.error("", ex);
			throw new RuntimeException(
					"Exception mapping node to ExportPackage: " + parentNode
							+ " - " + ex.getMessage());
		}
	}
}
