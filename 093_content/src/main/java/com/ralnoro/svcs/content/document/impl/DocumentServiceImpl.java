/*
 * Provides create, update, rename, delete and lookup operations on documents. Each one checks its
 * arguments with Spring Assert and then delegates to the ContentNodeDAO qualified as documentDao.
 * Spring Security annotations guard each document operation. Writes and id-based reads check
 * permission on an argument before the method body runs. Path-based reads check read permission on
 * the returned document after the DAO has fetched it. The ContentAliases link several additional
 * object types to their support-service interfaces.
 */
package com.ralnoro.svcs.content.document.impl;

import com.ralnoro.framework.annotation.services.Content;
import com.ralnoro.framework.annotation.services.ContentAlias;
import com.ralnoro.framework.annotation.services.ContentAliases;
import com.ralnoro.framework.annotation.services.Publishable;
import com.ralnoro.svcs.authorization.acl.client.CreateAccessControl;
import com.ralnoro.svcs.common.client.ObjectIdentityUtils;
import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;
import com.ralnoro.svcs.content.lifecycle.spi.ContentValidationSupportService;
import com.ralnoro.svcs.content.lifecycle.spi.CopySupportService;
import com.ralnoro.svcs.content.lookup.spi.LookupSupportService;
import com.ralnoro.svcs.content.search.spi.IndexDataSupportService;
import com.ralnoro.svcs.content.streaming.spi.StreamSupportService;
import com.ralnoro.svcs.content.versioning.spi.VersioningSupportService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.access.prepost.PostAuthorize;
import org.springframework.security.access.prepost.PreAuthorize;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("documentContentService")
@Publishable
@Content(objectTypes={"ContentDocument"})
@ContentAliases({
	@ContentAlias(objectType="jcrContentValidation", supportServices=ContentValidationSupportService.class),
	@ContentAlias(objectType="jcrVersionFile", supportServices=VersioningSupportService.class),
	@ContentAlias(objectType="jcrStreamingFile", supportServices=StreamSupportService.class),
	@ContentAlias(objectType="jcrLookup", supportServices=LookupSupportService.class),
	@ContentAlias(objectType="jcrCopy", supportServices=CopySupportService.class),
	@ContentAlias(objectType="DefaultJCRIndexData", supportServices=IndexDataSupportService.class)
	})
public class DocumentServiceImpl implements DocumentService {
	
	// Set only through setDao, and every operation below uses it, so the bean must be wired before
	// any call.
	private ContentNodeDAO<Document> dao;
	
	@Autowired
	public void setDao(@Qualifier("documentDao") ContentNodeDAO<Document> dao){
		this.dao = dao;
	}
	
	/*
	 *  
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#createDocument(com.ralnoro.svcs.content.folder.client.Folder, com.ralnoro.svcs.content.document.client.Document)
	 */
	@Override
    @CreateAccessControl(parentId="#folder.id", parentType="#folder.objectType",objectId="returnObject.id", objectType="returnObject.objectType")
	@PreAuthorize("hasPermission(#folder, 'create')")
	public Document createDocument(Folder folder, Document doc)
			throws ObjectNotFoundException, ObjectExistsException, ValidationException {
		
		// Assert.notNull throws IllegalArgumentException on null, so a null folder or document
		// fails before the DAO is reached.
		Assert.notNull(folder);
		Assert.notNull(doc);
		
		// The folder becomes an ObjectIdentity that serves as the parent. The CreateAccessControl
		// annotation reads the returned document's id and type, so it depends on the DAO returning
		// the created document.
		return dao.create(ObjectIdentityUtils.createObjectIdentity(folder),doc);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#updateDocument(com.ralnoro.svcs.content.document.client.Document)
	 */
	@Override
	@PreAuthorize("hasPermission(#doc, 'write')")
	public Document updateDocument(Document doc) throws ObjectNotFoundException,
			ObjectModifiedException {
		// Because this is PreAuthorize, the write check on doc runs before dao.update is
		// called.
		Assert.notNull(doc);
		// The DAO's result is returned rather than the argument, so callers receive the state the
		// DAO reports after the update.
		Document result = dao.update(doc);
		return result;
	}

	/*
	 *   (non-Javadoc)
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#renameDocument(com.ralnoro.svcs.content.document.client.Document, java.lang.String)
	 */
	@PreAuthorize("hasPermission(#doc, 'write')")
	public Document renameDocument(Document doc,String newName)
			throws ObjectNotFoundException, ObjectModifiedException,
			ObjectExistsException, ValidationException {
		Assert.notNull(doc);
		// hasText rejects null, empty and whitespace-only names. For example, a name of two spaces
		// fails here before rename is attempted.
		Assert.hasText(newName);
		Document result = dao.rename(doc, newName);
		return result;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#deleteDocument(com.ralnoro.svcs.content.document.client.Document)
	 */
	@PreAuthorize("hasPermission(#doc, 'delete')")
	public void deleteDocument(Document doc) throws ObjectNotFoundException {
		// Delete permission is checked against the document object passed in, not against an
		// identity.
		Assert.notNull(doc);
		dao.delete(doc);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#getDocumentByPath(java.lang.String)
	 */
	@Override
	@PostAuthorize("hasPermission(returnObject, 'read')")
	public Document getDocumentByPath(String path) {
		// Because the check is PostAuthorize, the DAO lookup runs first and read permission is
		// then checked on the document it returns.
		Assert.hasText(path);
		return dao.findByPath(path);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#getDocumentById(com.ralnoro.svcs.commons.ObjectIdentity)
	 */
	@Override
	@PreAuthorize("hasPermission(#objectIdentity, 'read')")
	public Document getDocumentById(ObjectIdentity objectIdentity) {
		Assert.notNull(objectIdentity);
		// Only the id part of the identity reaches the DAO. The identity as a whole is used by the
		// read permission check.
		return dao.findById(objectIdentity.getId());
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#getDocumentVersionById(com.ralnoro.svcs.commons.ObjectIdentity, java.lang.String)
	 */
	@PreAuthorize("hasPermission(#objectIdentity, 'read')")
	public Document getDocumentVersionById(ObjectIdentity objectIdentity,
			String versionName) {
		Assert.notNull(objectIdentity);
		Assert.hasText(versionName);
		// Works like getDocumentById but asks the DAO for the named version. The version name must
		// contain non-whitespace text.
		return dao.findById(objectIdentity.getId(), versionName);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ralnoro.svcs.content.document.client.DocumentService#getDocumentVersionByPath(java.lang.String, java.lang.String)
	 */
	@PostAuthorize("hasPermission(returnObject, 'read')")
	public Document getDocumentVersionByPath(String path, String versionName) {
		Assert.hasText(path);
		Assert.hasText(versionName);
		// As with getDocumentByPath, read permission is checked after the fetch, on the returned
		// version.
		return dao.findByPath(path, versionName);
	}	
	
}
