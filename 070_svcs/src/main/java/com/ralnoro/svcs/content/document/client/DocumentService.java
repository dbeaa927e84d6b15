/*
 * Declares the operations on repository documents. The four writes declare the exceptions they may
 * raise, while the four reads, by path or identity and optionally at a named version, declare
 * none. A new document is placed by passing its parent Folder to createDocument.
 */
package com.ralnoro.svcs.content.document.client;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectModifiedException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.ValidationException;

/**
 * The documents of the content repository: made in a folder, changed, renamed, deleted, read by id or path, and in a version.
 */
public interface DocumentService
{
	Document createDocument(Folder folder, Document doc) throws ObjectNotFoundException, ObjectExistsException, ValidationException;

	Document updateDocument(Document doc) throws ObjectNotFoundException, ObjectModifiedException;

	Document renameDocument(Document doc, String newName) throws ObjectNotFoundException, ObjectModifiedException, ObjectExistsException, ValidationException;

	void deleteDocument(Document doc) throws ObjectNotFoundException;

	Document getDocumentByPath(String path);

	Document getDocumentById(ObjectIdentity objectIdentity);

	/**
	 * The versionName picks which version to read; getDocumentVersionByPath takes the same name
	 * with a path instead of an identity.
	 */
	Document getDocumentVersionById(ObjectIdentity objectIdentity, String versionName);

	Document getDocumentVersionByPath(String path, String versionName);
}
