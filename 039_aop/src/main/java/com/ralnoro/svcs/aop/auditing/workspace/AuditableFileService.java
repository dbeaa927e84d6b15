/*
 * Fills in a caller-supplied Audit record for workspace file-service operations. Each static
 * initializer stamps an object type and an AuditableAction name as the action type. Where the
 * request or response is non-null, it then passes a freshly built list of name/value AuditEntry
 * pairs to setAuditEntries. The class holds no state and cannot be instantiated; every method
 * mutates the given Audit in place. All initializers use the file-service object type except
 * fileref deassignment, which uses the fileref object type.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;
import com.ralnoro.svcs.workspace.client.types.ListFilerefs;
import com.ralnoro.svcs.workspace.client.types.ListFilerefsResponse;
import com.ralnoro.svcs.workspace.client.types.MakeDirectory;
import com.ralnoro.svcs.workspace.client.types.MakeDirectoryResponse;
import com.ralnoro.svcs.workspace.client.types.RenameFile;

import java.util.ArrayList;
import java.util.List;

final class AuditableFileService {

	/**
	 * Private so the class serves only as a holder for its static initializers.
	 */
	private AuditableFileService() {
	}

	static void initializeCreate(final Audit audit, final WorkspaceServiceInterface workspaceService,
	        final FileServiceInterface fileService) {

		initFileServiceAuditRecord(audit, AuditableAction.CREATE.toString());
	}

	static void initializeCreateDirectory(final Audit audit, final FileServiceInterface fileService,
	        final MakeDirectory request, final MakeDirectoryResponse response) {

		initFileServiceAuditRecord(audit, AuditableAction.CREATE.toString());

		// The recorded path comes from the response, so when there is no response no entry list is
		// set and the audit's entries are left as they were.
		if (null != response) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			// The entry is named "name" but holds the response's full path of the new directory.
			auditEntries.add(new AuditEntry("name", response.getFullPath()));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeDeleteFile(final Audit audit, final FileServiceInterface fileService,
	        final DeleteFile request) {

		initFileServiceAuditRecord(audit, AuditableAction.DELETE.toString());

		// The requested path is stored under the property name "value"; a null request leaves the
		// entries untouched.
		if (null != request) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("value", request.getPath()));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeDeassignFileref(final Audit audit, final FileServiceInterface fileService,
	        final DeassignFileref request) {

		// Unlike the other initializers here, this one marks the object type as a fileref rather
		// than the file service.
		initFilerefAuditRecord(audit, AuditableAction.DELETE.toString());

		if (null != request) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("value", request.getName()));
			audit.setAuditEntries(auditEntries);
		}
	}

	/**
	 * Release sets only the type, the RELEASE action and the given object id, and attaches no
	 * entries.
	 */
	static void initializeRelease(final Audit audit, final String objectID) {

		initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
		audit.setObjectId(objectID);
	}

	static void initializeListFilerefs(final Audit audit, final FileServiceInterface fileService,
	        final ListFilerefs request, final ListFilerefsResponse response) {

		initFileServiceAuditRecord(audit, AuditableAction.READ.toString());
	}

	static void initializeRenameFile(final Audit audit, final FileServiceInterface fileService,
	        final RenameFile request) {

		initFileServiceAuditRecord(audit, AuditableAction.UPDATE.toString());

		if (null != request) {
			// A rename is audited as an UPDATE with two entries, so the capacity is 2: the old
			// path under "oldValue" and the new path under "newValue".
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(2);
			auditEntries.add(new AuditEntry("oldValue", request.getOldPath()));
			auditEntries.add(new AuditEntry("newValue", request.getNewPath()));
			audit.setAuditEntries(auditEntries);
		}
	}

	/**
	 * Sets the fileref object type; used only by the deassign path.
	 */
	private static void initFilerefAuditRecord(final Audit audit, final String actionType) {

		audit.setObjectType("fileref");
		audit.setActionType(actionType);
	}
	
	/**
	 * Sets the file-service object type together with the action name that every other path ends
	 * in.
	 */
	private static void initAuditRecordAction(final Audit audit, final String actionType) {

		audit.setObjectType("sas.svcs.fileService");
		audit.setActionType(actionType);
	}

	/**
	 * Delegates unchanged, so it yields the same object type as initAuditRecordAction.
	 */
	private static void initFileServiceAuditRecord(final Audit audit, final String actionType) {

		initAuditRecordAction(audit, actionType);
	}
}
