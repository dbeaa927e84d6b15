/*
 * Converts between repository nodes and Document objects in both directions. Reading fills generic
 * fields through jcrUtils, then takes the MIME type, encoding and content bytes from the
 * jcr:content child node, adds a version name, and builds an attribute map from the node's own
 * simple properties. mapFromJcrVersion does the same from the version's frozen node. Writing first
 * lets jcrUtils populate the node, then sets the content child's properties and stores each
 * attribute under a JCR name resolved through the node's session. DocumentCreateMapper shares the
 * jcrUtils field and prepares a new node before delegating to mapToJcrNode.
 */
package com.ralnoro.svcs.content.document.dao.jcr;

import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.common.client.dao.jcr.MutableJcrNodeMapper;
import com.ralnoro.svcs.common.client.dao.jcr.SessionNameResolver;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.search.client.namepath.NamespaceException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.jcr.Node;
import javax.jcr.Property;
import javax.jcr.PropertyIterator;
import javax.jcr.PropertyType;
import javax.jcr.RepositoryException;
import javax.jcr.ValueFormatException;
import javax.jcr.nodetype.PropertyDefinition;
import javax.jcr.version.Version;
import javax.xml.namespace.QName;

import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * Maps a JCRDocument node object back to an Document instance.
 * 
 */
public class DocumentNodeMapper implements MutableJcrNodeMapper<Document> {
	
	private static final Logger log = Logger.getLogger(DocumentNodeMapper.class);
	
	/**
	 * Defaults to a fresh instance, so the mapper works without injection; the setter replaces it
	 * for every method here and for DocumentCreateMapper, which calls it directly.
	 */
	protected JcrContentUtils jcrUtils = new JcrContentUtils();

	public void setJcrContentUtils(JcrContentUtils jcrUtils) {
		this.jcrUtils = jcrUtils;
	}
	
	protected JcrContentUtils getJcrContentUtils() {
		return jcrUtils;
	}

	@Override
	public Document mapFromJcrNode(Node node) throws RepositoryException, IOException {
		Document document = new Document();
		// Populate generic content node properties into the content node object file
		jcrUtils.populateContentNodeFileFromJCRNode(document, node, 82L, "ContentDocument");
		// Populate property metadata
		Node cNode = node.getNode("jcr:content");
		// MIME type and encoding are optional on read and stay unset when absent, unlike
		// mapFromJcrVersion, which requires a MIME type.
		if (cNode.hasProperty("jcr:mimeType")) {
			document.setContentType(cNode.getProperty("jcr:mimeType").getString());
		}
		if (cNode.hasProperty("jcr:encoding")) {
			document.setEncoding(cNode.getProperty("jcr:encoding").getString());
		}
		// Extract content stream from source node
		if (cNode.hasProperty("jcr:data")) {
			InputStream in = cNode.getProperty("jcr:data").getStream();
			// The whole binary is read into memory; the finally block closes the stream even when
			// reading fails.
			try {
				document.setContentStream(IOUtils.toByteArray(in));
			} finally {
				in.close();
			}
		}
		// Only versionable nodes carry a base version, so other documents are returned with no
		// version set.
		if (node.isNodeType("mix:versionable")) {
			document.setVersion(node.getBaseVersion().getName());
		}
		Map<QName, Object> attributes = getDocumentAttributes(node);
		document.setAttributes(attributes);
		return document;
	}

	
	/**
	 * Collects only non-protected, single-valued properties of type BOOLEAN, DATE, DOUBLE, LONG or
	 * STRING, keyed by QName resolved through the session's namespace mappings. All other types
	 * are skipped.
	 */
	private Map<QName, Object> getDocumentAttributes(Node node) throws RepositoryException, ValueFormatException {
		PropertyIterator pIter = node.getProperties();
		Map<QName, Object> attributes = new HashMap<QName, Object>();
		Property p;
		SessionNameResolver snr = new SessionNameResolver(node.getSession());
		while (pIter.hasNext()) {
			p = pIter.nextProperty();
			PropertyDefinition pd = p.getDefinition();
	        if (!pd.isProtected() && !pd.isMultiple()) {
				try {
					switch (p.getValue().getType()) {
						case PropertyType.BOOLEAN:
							attributes.put(snr.getQName(p.getName()), p.getValue().getBoolean());
							break;
						case PropertyType.DATE:
							attributes.put(snr.getQName(p.getName()), p.getValue().getDate());
							break;
						case PropertyType.DOUBLE:
							attributes.put(snr.getQName(p.getName()), p.getValue().getDouble());
							break;
						case PropertyType.LONG:
							attributes.put(snr.getQName(p.getName()), p.getValue().getLong());
							break;
						case PropertyType.STRING:
							if (!pd.isMultiple()) {
								attributes.put(snr.getQName(p.getName()), p.getValue().getString());
							}
							break;
					}
				} catch (com.ralnoro.svcs.content.search.client.RepositoryException e) {
					log.error("",e);
					throw new RuntimeException("Exception mapping node to Document: " + node + " - " + e.getMessage());
				}
	        }
		}
		// The collected map is passed through jcrUtils.cullAttributeMap, and that result, not the
		// raw map, is what callers receive.
		return jcrUtils.cullAttributeMap(attributes);
	}

	@Override
	public Document mapFromJcrVersion(Node node, Version version) throws RepositoryException, IOException {
		Node frozenNode = version.getNode("jcr:frozenNode");
		Document document = new Document();
		// Populate generic content node properties into the content node object file
		jcrUtils.populateContentNodeFileFromJCRVersion(document, node, version, 82L, "ContentDocument");
		// Populate property metadata and content stream
		Node cNode = frozenNode.getNode("jcr:content");
		// Unlike mapFromJcrNode, jcr:data and jcr:mimeType are read without a presence check, so a
		// frozen content node missing either makes getProperty throw.
		InputStream in = cNode.getProperty("jcr:data").getStream();
		try {
			document.setContentStream(IOUtils.toByteArray(in));
		} finally {
			in.close();
		}
		document.setContentType(cNode.getProperty("jcr:mimeType").getString());
		if (cNode.hasProperty("jcr:encoding")) {
			document.setEncoding(cNode.getProperty("jcr:encoding").getString());
		}
		// The version's own name is used here, not the node's base version, so older versions
		// report the name that was asked for.
		document.setVersion(version.getName());
		// Attributes come from the frozen node, which holds the property values as they were when
		// the version was taken.
		Map<QName, Object> attributes = getDocumentAttributes(frozenNode);
		document.setAttributes(attributes);
		return document;
	}

	@Override
	public void mapToJcrNode(Document document, Node node) throws RepositoryException {
		// Populates node properties from the attributes in the document instance
		jcrUtils.populateJCRNodeFromContentNodeFile(node, document);
		// Create properties for the JCR:content node based on the document's metadata and stream
		Node cNode = node.getNode("jcr:content");
		// Null fields are skipped, so an update that leaves a field null keeps the node's existing
		// value rather than clearing it.
		if (document.getContentType() != null)
			cNode.setProperty("jcr:mimeType", document.getContentType());
		if (document.getEncoding() != null)
			cNode.setProperty("jcr:encoding", document.getEncoding());
		if (document.getContentStream() != null) {
			cNode.setProperty("jcr:data", new ByteArrayInputStream(document.getContentStream()));
		}
		Map<QName, Object> attributes = document.getAttributes();
		if (attributes != null) {
			SessionNameResolver snr = new SessionNameResolver(node.getSession());
			try {
				for (Map.Entry<QName, Object> entry : attributes.entrySet()) {
					Object o = entry.getValue();
					// Values are dispatched on their runtime class. A String[] is written as a
					// multi-valued property, which getDocumentAttributes skips on read, so such an
					// attribute is not returned when the document is read back.
					if (o instanceof Calendar) {
						node.setProperty(snr.getJCRName(entry.getKey()), (Calendar) entry.getValue());
					}
					else if (o instanceof String) {
						node.setProperty(snr.getJCRName(entry.getKey()), (String) entry.getValue());
					}
					else if (o instanceof String[]) {
						node.setProperty(snr.getJCRName(entry.getKey()), (String[]) entry.getValue());
					}
					else if (o instanceof Boolean) {
						node.setProperty(snr.getJCRName(entry.getKey()), ((Boolean) entry.getValue()).booleanValue());
					}
					else if (o instanceof Double) {
						node.setProperty(snr.getJCRName(entry.getKey()), ((Double) entry.getValue()).doubleValue());
					}
					else if (o instanceof Long) {
						node.setProperty(snr.getJCRName(entry.getKey()), ((Long) entry.getValue()).longValue());
					}
					else {
						// Any other value type stops the mapping with an unchecked exception, and
						// properties already set in this loop remain on the node.
						throw new RuntimeException("Invalid attribute type for a document attribute map: " + o.getClass());
					}
        		}
			} catch (NamespaceException e) {
				log.error("", e);
				throw new RuntimeException("Exception mapping node to Document: " + node + " - " + e.getMessage());
			}
		}
	}
}
