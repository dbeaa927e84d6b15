/*
 * Prepares transport metadata for an import into the operation's target container.
 * getObjectDocuments streams the stored transport content through a reusable SAX parser whose
 * handler collects the per-object documents. importMetadata loads the transport and deploy map
 * texts and passes them to the inherited overload that takes strings. When any node in the list is
 * null or disabled, the transport text is first rewritten by getUpdatedTransportMetadata, which
 * drops those top-level objects through a StAX event copy. Every read goes through streamService,
 * so setStreamService must be called before either entry point.
 */
package com.ralnoro.svcs.content.lifecycle.dao.omr;

import com.ralnoro.services.information.util.OMRRepositoryKey;
import com.ralnoro.services.util.XMLUtil;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.FatalContentException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TargetTransportOperation;
import com.ralnoro.svcs.content.lifecycle.client.TransportUtil;
import com.ralnoro.svcs.content.objecttype.client.ObjectTypeService;
import com.ralnoro.svcs.content.streaming.client.StreamService;
import com.ralnoro.svcs.content.transport.client.ContentItem;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.stream.XMLEventReader;
import javax.xml.stream.XMLEventWriter;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.events.Attribute;
import javax.xml.stream.events.EndElement;
import javax.xml.stream.events.StartElement;
import javax.xml.stream.events.XMLEvent;

import org.apache.log4j.Logger;
import org.w3c.dom.Document;

public final class ImportMetadataUtil extends AbstractImportMetadataUtil<ImportNode> {

	private static final Logger log = Logger.getLogger(ImportMetadataUtil.class);
	/**
	 * Created on the first getObjectDocuments call and reused by later calls on the same instance.
	 */
	private SAXParser transportMetadataParser = null;
	protected StreamService streamService;

	/**
	 * Simple constructor requiring a valid import operation
	 */
	public ImportMetadataUtil(ImportOperation operation) {
		// Casts the operation to TargetTransportOperation, so an ImportOperation that is not one
		// fails here with ClassCastException.
		super((TargetTransportOperation) operation, operation.getTargetContainer());
	}

	public void setStreamService(StreamService streamService) {
		this.streamService = streamService;
	}

	protected Map<String, Document> getObjectDocuments(List<ImportNode> nodes, ContentItem transportContent, ObjectTypeService objectTypeService)
	    throws ContentException {
		DocumentTransportMetadataParser transportParser = new DocumentTransportMetadataParser(nodes, objectTypeService);
		InputStream inputStream = null;
		try {
			inputStream = getTransportMetadataStream(transportContent);
			if (transportMetadataParser == null)
				transportMetadataParser = XMLUtil.createSAXParser();
			// If the handler throws FinishedParsingException, control skips to the return and the
			// map collected so far is returned.
			transportMetadataParser.parse(inputStream, transportParser);
		} catch (FinishedParsingException e) {
			// this doesn't mean that a failure has occurred, this is the way that we stop parsing right away
			// we use the exception handling mechanism here
		} catch (Exception e) {
			// Any other failure, including a stream read error, is wrapped with its cause in a
			// ContentException.
			throw new ContentException(e.getMessage(), e);
		} finally {
			try {
				if (inputStream != null)
					inputStream.close();
			} catch (IOException e) {
				// A close failure is only logged, so it never replaces the returned map or an
				// exception already thrown.
				log.warn(RB.getStringResource("ExportMetadataUtil.closingerror.txt"));
			}
		}

		return transportParser.getDocumentMap();
	}
	
	protected void importMetadata (List<ImportNode> nodes, ContentItem transportContent, ContentItem deployMapContent, boolean includeSecurity) throws ContentException {
		try {
			String inTransport = null;
			// An empty list, or one with only enabled nodes, skips the rewrite and uses the stored
			// text unchanged.
			if (containsDisabledObjects (nodes))
				inTransport = getUpdatedTransportMetadata (transportContent, nodes);
			else
				inTransport = getTextFromContentItem(transportContent);
			String inDeployMap = getTextFromContentItem(deployMapContent);
			importMetadata(nodes, inTransport, inDeployMap);
			inTransport = null;
			inDeployMap = null;
		} catch (FatalContentException fce) {
			// Rethrown as it is so it is not wrapped twice; any other exception becomes a
			// FatalContentException built from its message alone.
			throw fce;
		} catch (Exception ex) {
			throw new FatalContentException(ex.getMessage());
		}
	}
	
	private boolean containsDisabledObjects (List<ImportNode> nodes) {
		for (ImportNode node : nodes) {
			if (isObjectDisabled (node))
				return true;
		}
		return false;
	}
	
	private boolean isObjectDisabled (ImportNode node) {
		// A null node counts as disabled, so a single null entry in the list forces the filtered
		// copy.
		return (node == null)?true:TransportUtil.isDisabled(node);
	}
	
	/**
	 * Ids missing from the cache also count as disabled, so top-level objects that are not part of
	 * the import are dropped as well.
	 */
	private boolean isObjectDisabled(String id, Map<String, ImportNode> importCache) {
		ImportNode node = importCache.get(id);
		return (node == null)?true:TransportUtil.isDisabled(node);
	}
	
	String getTextFromContentItem(ContentItem contentItem) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectIdentity identity = new ObjectIdentity(160L, contentItem.getId());
		streamService.getStreamContents(identity, baos);
		// The whole stream is buffered in memory and decoded as UTF-8.
		return baos.toString(ParsingConstants.UTF8_CHARSET);
	}

	private InputStream getTransportMetadataStream(ContentItem contentItem) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ObjectIdentity identity = new ObjectIdentity(160L, contentItem.getId());
		streamService.getStreamContents(identity, baos);
		ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
		return new BufferedInputStream(bais);
	}

	/**
	 * Copies the transport metadata, leaving out the top level objects that are disabled
	 * or not part of the import.
	 */
	String getUpdatedTransportMetadata (ContentItem contentItem, List<ImportNode> nodes) throws ContentException {
		if (log.isDebugEnabled())
			log.debug(RB.getStringResource("ImportMetadataUtil.updatingmetadata.txt"));
		InputStream inStream = null;
		XMLEventReader eventReader = null;
		try {
			// Keys are the id taken from each node id by OMRRepositoryKey. Lookups use the raw Id
			// attribute value, so the two must have the same form. Null nodes are left out, so
			// they fall under the missing-id rule.
			Map<String, ImportNode> importCache = new HashMap<String, ImportNode>(nodes.size());
			for (ImportNode node : nodes) {
				if (node == null)
					continue;
				OMRRepositoryKey key = new OMRRepositoryKey(node.getId());
				importCache.put(key.getId(), node);
			}
			StringWriter sw = new StringWriter();
			XMLEventWriter writer = outputFactory.createXMLEventWriter(sw);
			
			inStream = getTransportMetadataStream(contentItem);
			eventReader = inputFactory.createXMLEventReader(inStream, ParsingConstants.UTF8_CHARSET);
			XMLEvent e;
			int currentLevel = 0;
			boolean skipCurrentObject = false;
			StartElement se;
			Attribute idAttr;
			EndElement ee;
			// Only element start and end events and document start and end are copied. Character
			// data, comments and processing instructions are not written to the result.
			while (eventReader.hasNext()) {
				e = eventReader.nextEvent();
				switch (e.getEventType()) {
				case XMLStreamConstants.START_ELEMENT:
					se = e.asStartElement();
					// Levels are counted before the increment, so level 1 means a direct child of
					// the root. The skip flag set here covers that element and all its descendants
					// until its end tag. A top-level element with no Id attribute
					// is kept.
					if (currentLevel == ParsingConstants.TRANSPORT_OBJECT_LEVEL) {
						skipCurrentObject = false;
						idAttr = se.getAttributeByName(ParsingConstants.ATTRIBUTE_QNAME_ID);
						// Example: the root start tag is seen at level 0. An object at level 1
						// whose Id is disabled sets the flag, so its children at level 2 and
						// deeper are skipped. Its end tag brings the level back to 1 and clears
						// the flag.
						if (idAttr != null && isObjectDisabled(idAttr.getValue(), importCache)) {
							skipCurrentObject = true;
						}
					}
					
					if (!skipCurrentObject)
						writer.add(eventFactory.createStartElement(se.getName(), se.getAttributes(), se.getNamespaces()));
					currentLevel++;
					break;
				case XMLStreamConstants.END_ELEMENT:
					// Decrementing first makes the level equal the one the matching start tag saw.
					currentLevel--;
					if (!skipCurrentObject) {
						ee = e.asEndElement();
						writer.add(eventFactory.createEndElement(ee.getName(), ee.getNamespaces()));
					}
					// Clearing the flag here lets the next sibling start unskipped.
					if (currentLevel <= ParsingConstants.TRANSPORT_OBJECT_LEVEL)
						skipCurrentObject = false;
					break;
				case XMLStreamConstants.START_DOCUMENT:
					writer.add(eventFactory.createStartDocument());
					break;
				case XMLStreamConstants.END_DOCUMENT:
					writer.add(eventFactory.createEndDocument());
					break;
				}
			}
			writer.flush();
			// Flush and close before reading sw so every buffered event reaches the StringWriter.
			writer.close();
			return sw.toString();
		} catch (Exception e) {
			throw new ContentException(e.getMessage(), e);
		} finally {
			try {
				if (inStream != null)
					inStream.close();
				if (eventReader != null)
					eventReader.close();
			} catch (Exception e) {
				log.debug(RB.getStringResource("ExportMetadataUtil.closingerror.txt"));
			}
		}
  }
	
}
