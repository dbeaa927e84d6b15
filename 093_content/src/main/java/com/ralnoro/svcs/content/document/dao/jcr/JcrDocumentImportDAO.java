package com.ralnoro.svcs.content.document.dao.jcr;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObject;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.content.lifecycle.dao.ImportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJcrExportDAO;
import com.ralnoro.svcs.content.lifecycle.dao.jcr.BaseJcrImportDAO;
import com.ralnoro.svcs.content.transport.client.ContentItem;

import java.io.ByteArrayOutputStream;
import java.net.URL;
import java.util.List;

import org.exolab.castor.mapping.Mapping;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Import DAO for documents: unmarshals documents with a Castor mapping
 * and persists them through the document service.
 */

@Repository
@Content(objectTypes={"ContentDocument"})
public class JcrDocumentImportDAO extends BaseJcrImportDAO implements ImportDAO {
	
	DocumentService documentService;
	
	/**
	* we initialize the base class with the properties that are unique to
	* this entity.
	*/
	public JcrDocumentImportDAO() {
		// Sets the fields the base class reads when unmarshalling and persisting this type.
		super();
		packageType = "ContentDocument";
		persistencePath = null;
		// map the xml file that matches the Java object 
		mappingFile = "/com/ralnoro/svcs/content/document/client/DocumentMapping.xml";
		mappingTypeName = "document";

		// create the entity specific mapping
		Mapping mapping = new Mapping();
		mapping.setEntityResolver(customResolver);
		// set the unmarshaller class
		unmarshallerClass = Document.class;

		// add the mapping to the base class marshal/unmarshal context
		try {
			// The path starts with a slash, so it is resolved from the classpath root regardless
			// of the class used. If loading fails, the stack trace is printed and construction
			// continues.
			URL mappingURL = BaseJcrExportDAO.class.getResource(mappingFile);
			mapping.loadMapping(mappingURL);
			xmlContext.addMapping(mapping);
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Autowired
	public void setDocumentService(@Qualifier("documentContentService") DocumentService documentService) {
		this.documentService = documentService;
	}

	/**
	 * creates the input node as a document in the given folder and returns the created node
	 */
	protected ContentObject createObject(Folder folder, ContentObject node) {
		// Callers must pass a Document; any other type throws ClassCastException.
		Document document=(Document)node;
		try {
			document=documentService.createDocument(folder, document);
			return document;
		}catch(Exception ex){
			// Checked service exceptions are rethrown unchecked, keeping the cause.
			throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	protected void importContent(ContentNode node, ContentItem contentItem) {
		Document document=(Document)node;
		// The stored blob is addressed by the content item's id under type 160.
		ObjectIdentity contentIdentity = new ObjectIdentity(160L,
				contentItem.getId());
		// copy the blob contents
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			streamService.getStreamContents(contentIdentity, baos);
			document.setContentStream(baos.toByteArray());
			documentService.updateDocument(document);
		}catch (Exception ex){
			throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	@Override
	public ContentNode getComponentByPath(String path) {
		Document result=documentService.getDocumentByPath(path);
		return result;
	}

	/**
	 * copies the description of the input node onto the existing node
	 * and returns the updated node
	 */
	protected ContentObject updateFromExistingNode(ContentObject existingNode, ContentObject node) {
		Document existingDocument=(Document)existingNode;
		Document newDocument=(Document)node;
		// Only the description is copied. The existing document keeps all of its other fields and
		// its content.
		existingNode.setDescription(newDocument.getDescription());
		try {
			existingDocument=documentService.updateDocument(existingDocument);
			return existingDocument;
		}catch(ObjectNotFoundException ex){
			throw new RuntimeException(ex.getMessage(),ex);
		}catch(ObjectModifiedException ex){
			throw new RuntimeException(ex.getMessage(),ex);
		}
	}

	// No document-specific checks are made; every node list is accepted.
	@Override
	public void validateContents(List<ImportNode> nodes,ImportOperation operation){
		
	}
}
