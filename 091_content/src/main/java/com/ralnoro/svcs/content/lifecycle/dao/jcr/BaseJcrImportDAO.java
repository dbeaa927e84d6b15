package com.ralnoro.svcs.content.lifecycle.dao.jcr;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContentException;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.AbstractPromotionDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ImportResult;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportPackage;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.XMLContext;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The import of the repository's (JCR) content objects of one type from a package, as
 * BaseJcrExportDAO wrote them: each object is read from the transport metadata of the type's
 * subpackage (its element mappingTypeName, by the Castor mapping mappingFile, as
 * unmarshallerClass) and made in the folder of its target path (or the operation's target
 * folder), or, where one of the name is there, updated; then its contents are put in.
 */
public abstract class BaseJcrImportDAO extends AbstractPromotionDAO
{
	/** the type of the subpackage */
	protected String packageType;

	/** the Castor mapping of the type's objects (a class path resource) */
	protected String mappingFile;

	/** the element of an object in the transport metadata */
	protected String mappingTypeName;

	/** the class that an object is read as */
	protected Class<?> unmarshallerClass;

	/** the XML context with the type's mapping */
	protected XMLContext xmlContext = new XMLContext();

	/** resolves no entity from the network: a mapping reads only what the class path holds */
	protected EntityResolver customResolver = new EntityResolver() {
		public InputSource resolveEntity(String publicId, String systemId) {
			return (systemId != null && systemId.startsWith("http")) ? new InputSource(new StringReader("")) : null;
		}
	};

	protected FolderService folderService;

	@Autowired
	public void setFolderService(@Qualifier("folderContentService") FolderService folderService)
	{
		this.folderService = folderService;
	}

	/** @return the object of the type at the path, or null */
	public abstract ContentNode getComponentByPath(String path);

	/** @return the object made in the folder from the one read */
	protected abstract ContentObject createObject(Folder folder, ContentObject node);

	/** @return the existing object, updated from the one read */
	protected ContentObject updateFromExistingNode(ContentObject existingNode, ContentObject node)
	{
		return existingNode;
	}

	/** puts the contents of the item into the object */
	protected void importContent(ContentNode node, ContentItem contentItem)
	{
	}

	public abstract void validateContents(List<ImportNode> nodes, ImportOperation operation) throws ContentException;

	public ImportResult importObjects(List<ImportNode> importNodes, ImportOperation operation) throws ContentException
	{
		ImportResult result = new ImportResult();
		ExportPackage exportPackage = exportPackageService.getPackageById(new ObjectIdentity(159L, operation.getPackageId()));
		ExportTypeSubpackage subpackage = getSubpackage(exportPackage, packageType);
		ContentItem transportItem = (subpackage == null) ? null : getContentItemFromPackage(subpackage, BaseJcrExportDAO.TRANSPORT_METADATA);
		if (transportItem == null)
		{
			throw new ContentException("No transport data was found in export package.");
		}
		Map<String, String> transportMap = makeTransportMap(getContentString(transportItem), mappingTypeName);

		Folder targetFolder = null;
		ContainerNode container = operation.getTargetContainer();
		if (container != null && container.getContentObject() != null)
		{
			targetFolder = folderService.getFolderById(new ObjectIdentity(container.getContentObject()));
		}

		try
		{
			for (ImportNode node : importNodes)
			{
				String transportXML = transportMap.get(node.getId());
				if (transportXML == null)
				{
					continue;
				}
				Unmarshaller unmarshaller = xmlContext.createUnmarshaller();
				unmarshaller.setClass(unmarshallerClass);
				ContentObject object = (ContentObject) unmarshaller.unmarshal(new StringReader(transportXML));

				Folder folder = getParentFolder(node, targetFolder);
				if (folder == null)
				{
					throw new ContentException("No target folder for " + node.getName());
				}
				ContentNode existing = getComponentByPath(folder.getPath() + "/" + node.getName());
				ContentObject imported;
				if (existing != null)
				{
					if (operation.isNewObjectsOnly())
					{
						node.setTargetId(existing.getId());
						continue;
					}
					imported = updateFromExistingNode(existing, object);
				}
				else
				{
					object.setName(node.getName());
					imported = createObject(folder, object);
				}
				ContentItem contentItem = getContentItemFromPackage(subpackage, node.getId());
				if (contentItem != null && imported instanceof ContentNode)
				{
					importContent((ContentNode) imported, contentItem);
				}
				node.setTargetId(imported.getId());
			}
		}
		catch (ContentException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new ContentException(e.getLocalizedMessage(), e);
		}
		return result;
	}

	/**
	 * @return the folder of the node's target path, else the operation's target folder
	 */
	private Folder getParentFolder(ImportNode node, Folder targetFolder)
	{
		String targetPath = node.getTargetPath();
		if (targetPath != null && targetPath.lastIndexOf('/') > 0)
		{
			String parentPath = targetPath.substring(0, targetPath.lastIndexOf('/'));
			Folder folder = folderService.getFolderByPath(parentPath, 79L);
			if (folder != null)
			{
				return folder;
			}
		}
		return targetFolder;
	}

	/** @return the item's contents as text (UTF-8) */
	protected String getContentString(ContentItem item) throws ContentException
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try
		{
			streamService.getStreamContents(new ObjectIdentity(160L, item.getId()), out);
		}
		catch (IOException e)
		{
			throw new ContentException(e.getLocalizedMessage(), e);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * @return the elements named elementName under the transport document's root, as XML, by the
	 *         id they hold (attribute id)
	 */
	protected Map<String, String> makeTransportMap(String transportXML, String elementName) throws ContentException
	{
		Map<String, String> map = new LinkedHashMap<String, String>();
		try
		{
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			factory.setExpandEntityReferences(false);
			org.w3c.dom.Document document = factory.newDocumentBuilder().parse(
					new ByteArrayInputStream(transportXML.getBytes(StandardCharsets.UTF_8)));
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			for (Node child = document.getDocumentElement().getFirstChild(); child != null; child = child.getNextSibling())
			{
				if (child instanceof Element && elementName.equals(((Element) child).getTagName()))
				{
					StringWriter writer = new StringWriter();
					transformer.transform(new DOMSource(child), new StreamResult(writer));
					map.put(((Element) child).getAttribute("id"), writer.toString());
				}
			}
		}
		catch (Exception e)
		{
			throw new ContentException(e.getLocalizedMessage(), e);
		}
		return map;
	}
}
