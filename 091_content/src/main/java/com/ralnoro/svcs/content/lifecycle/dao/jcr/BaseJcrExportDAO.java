package com.ralnoro.svcs.content.lifecycle.dao.jcr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractPromotionDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportResult;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.exolab.castor.mapping.Mapping;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.XMLContext;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The export of the repository's (JCR) content objects of one type into a package: a type
 * subpackage (packageType, under the subpackages of persistencePath) holding the transport
 * metadata (TransportMetadata: the objects as XML under rootElement, written by the Castor mapping
 * mappingFile) and, for each object that has contents, a content item with them.
 */
public abstract class BaseJcrExportDAO extends AbstractPromotionDAO
{
	protected static final String TRANSPORT_METADATA = "TransportMetadata";

	/** the Castor mapping of the type's objects (a class path resource) */
	protected String mappingFile;

	/** the element that holds the exported objects */
	protected String rootElement;

	/** the type of the subpackage */
	protected String packageType;

	/** the XML context with the type's mapping */
	protected XMLContext xmlContext = new XMLContext();

	/** resolves no entity from the network: a mapping reads only what the class path holds */
	protected EntityResolver customResolver = new EntityResolver() {
		public InputSource resolveEntity(String publicId, String systemId) {
			return (systemId != null && systemId.startsWith("http")) ? new InputSource(new StringReader("")) : null;
		}
	};

	private boolean mappingLoaded;

	/** @return the object that the node stands for, from its service */
	protected abstract ContentNode getContentObject(ObjectIdentity identity);

	/** @return the item that holds the object's contents in the package, or null if it has none */
	protected ContentItem makeContentItem(ContentObject node)
	{
		return null;
	}

	/** @return the object's contents, or null */
	protected byte[] getContent(ContentObject node)
	{
		return null;
	}

	protected void setAttributes(ExportTypeSubpackage subpackage, List<ExportNode> exportNodes)
	{
	}

	public void validateContents(List<ExportNode> nodes, ExportOperation operation) throws ContentException
	{
	}

	public ExportResult exportObjects(List<ExportNode> nodes, ExportOperation operation) throws ContentException
	{
		ExportResult result = new ExportResult();
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, operation.getPackageId()));
		ExportTypeSubpackage subpackage = new ExportTypeSubpackage();
		subpackage.setTypeName(packageType);
		setAttributes(subpackage, nodes);
		addSubpackage(exportPackage, subpackage);

		StringBuilder transport = new StringBuilder("<" + rootElement + ">");
		try
		{
			for (ExportNode node : nodes)
			{
				ContentNode object = getContentObject(new ObjectIdentity(node.getObjectType(), node.getId()));
				if (object == null)
				{
					logMessage(operation, "Not found: " + node, 100, null, packageType);
					continue;
				}
				transport.append(marshal(object));
				byte[] content = getContent(object);
				ContentItem item = makeContentItem(object);
				if (item != null && content != null)
				{
					item.setObjectType(160L);
					item.setContent(content);
					subpackage.addContentItem(item);
				}
				result.addExportNode(node);
			}
		}
		catch (Exception e)
		{
			throw new ContentException(e.getLocalizedMessage(), e);
		}
		transport.append("</" + rootElement + ">");

		ContentItem transportItem = new ContentItem();
		transportItem.setObjectType(160L);
		transportItem.setName(TRANSPORT_METADATA);
		transportItem.setContentName(TRANSPORT_METADATA + ".xml");
		transportItem.setContent(transport.toString().getBytes(StandardCharsets.UTF_8));
		subpackage.addContentItem(transportItem);
		try
		{
			exportPackageService.update(exportPackage);
		}
		catch (Exception e)
		{
			throw new ContentException(e.getLocalizedMessage(), e);
		}
		return result;
	}

	private String marshal(ContentNode object) throws Exception
	{
		synchronized (this)
		{
			if (!mappingLoaded)
			{
				Mapping mapping = new Mapping();
				mapping.setEntityResolver(customResolver);
				URL mappingURL = BaseJcrExportDAO.class.getResource(mappingFile);
				mapping.loadMapping(mappingURL);
				xmlContext.addMapping(mapping);
				mappingLoaded = true;
			}
		}
		// written through the platform's SAX transformer (Castor's own serializer is an internal
		// class of the JDK that Java 17 does not open)
		StringWriter writer = new StringWriter();
		TransformerHandler handler = ((SAXTransformerFactory) TransformerFactory.newInstance()).newTransformerHandler();
		handler.getTransformer().setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		handler.setResult(new StreamResult(writer));
		Marshaller marshaller = xmlContext.createMarshaller();
		marshaller.setContentHandler(handler);
		marshaller.marshal(object);
		return writer.toString();
	}
}
