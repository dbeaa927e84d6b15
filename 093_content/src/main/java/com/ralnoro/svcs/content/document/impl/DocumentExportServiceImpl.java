/*
 * Supplies the document-specific parts of a JCR export for ContentDocument objects. The
 * constructor fills in the base class's mapping file, root element and package type. The
 * overridden hooks look up each document through the injected document service, describe it as a
 * content item and return its raw bytes. The base export class calls these hooks, and the document
 * service must be injected before any lookup.
 */
package com.ralnoro.svcs.content.document.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJcrExportDAO;
import com.ralnoro.svcs.content.lifecycle.spi.ExportSupportService;
import com.ralnoro.svcs.content.transport.client.ContentItem;
import com.ralnoro.svcs.content.transport.client.ExportTypeSubpackage;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@Publishable
@Content(objectTypes={"ContentDocument"})
public class DocumentExportServiceImpl extends BaseJcrExportDAO implements ExportSupportService {
	
	protected static final String TRANSPORT_FILE_NAME = "TransportMetadata.xml";
	protected static final String TRANSPORT_ITEM_NAME = "TransportMetadata";
	
	protected DocumentService documentService;
	
	public DocumentExportServiceImpl() {
		super();
		mappingFile = "/com/ralnoro/svcs/content/document/client/DocumentMapping.xml";
		rootElement = "ContentDocuments";
		packageType = "ContentDocument";
		persistencePath = null;
	}
	
	@Autowired
	public void setDocumentService(@Qualifier("documentContentService")DocumentService documentService) {
		this.documentService = documentService;
	}	
	
	@Override
	protected ContentNode getContentObject(ObjectIdentity identity) {
		// Lookups go through the document service rather than a DAO, so the read permission check
		// declared on getDocumentById applies to each exported document.
		return documentService.getDocumentById(identity);
	}	
	
	protected ContentItem makeContentItem(ContentObject node) {
		// The cast requires every node passed in to be a Document. The item's name is the document
		// id and its content name is the display name.
		Document doc = (Document)node;
		ContentItem contentItem = new ContentItem();
		contentItem.setName(doc.getId());
		contentItem.setContentName(doc.getName());
		return contentItem;
	}
	
	
	protected byte[] getContent(ContentObject node) {
		return ((Document)node).getContentStream();
	}
	
	protected void setAttributes(ExportTypeSubpackage subpackage, List<ExportNode> nodes) {
		// The nodes list is not read, so every subpackage gets the same version attribute, 1.0.
		subpackage.addAttribute("version", "1.0");
	}
	
	
	
	
}
