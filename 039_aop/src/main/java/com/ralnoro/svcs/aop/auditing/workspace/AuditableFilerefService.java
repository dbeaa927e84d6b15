/*
 * Fills in a caller-supplied Audit record for fileref-service operations, stamping an object type
 * and an AuditableAction name on the given Audit. All three private helpers set the same
 * fileref-service object type: initFilerefAuditRecord delegates to initAuditRecordAction, and
 * initFilerefServiceAuditRecord sets the type directly. Only three paths attach entries: using a
 * fileref (its name), reading a fileref name (the name as "value"), and listing members (a result
 * count). Those entries are skipped when their source argument is null. The class is stateless and
 * only its static members are reachable.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignFileref;
import com.ralnoro.svcs.workspace.client.types.FileInfo;
import com.ralnoro.svcs.workspace.client.types.FilerefMemberType;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;
import com.ralnoro.svcs.workspace.client.types.ListMembersResponse;
import com.ralnoro.svcs.workspace.client.types.UseFileref;

import java.util.ArrayList;
import java.util.List;

final class AuditableFilerefService {

	private AuditableFilerefService() {
	}

	static void initializeAssignFileref(final Audit audit, final FileServiceInterface fileService, final AssignFileref request,
	        final FilerefServiceInterface response) {

		// Assigning a fileref is recorded as CREATE with no entries.
		initFilerefServiceAuditRecord(audit, AuditableAction.CREATE.toString());
	}

	static void initializeUseFileref(final Audit audit, final FileServiceInterface fileService, final UseFileref request,
	        final FilerefServiceInterface response) {

		// Using an existing fileref is also audited as CREATE, but it records the requested name
		// under "name".
		initFilerefServiceAuditRecord(audit, AuditableAction.CREATE.toString());

		if (null != request) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("name", request.getName()));
			audit.setAuditEntries(auditEntries);
		}
	}

	/**
	 * Only the DELETE action and object type are set, because this path receives nothing beyond
	 * the service.
	 */
	static void initializeDeleteFile(final Audit audit, final FilerefServiceInterface filerefService) {

		initFilerefAuditRecord(audit, AuditableAction.DELETE.toString());
	}

	static void initializeRelease(final Audit audit, final String objectID) {

		initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
		audit.setObjectId(objectID);
	}

	static void initializeReadFileInfo(Audit audit, FilerefServiceInterface filerefService,
	        com.ralnoro.svcs.workspace.client.types.FileInfo response) {

		// Audited as READ; this path sets no entry list, so any entries already on the audit
		// remain.
		initFilerefAuditRecord(audit, AuditableAction.READ.toString());

		if (null != response) {
			response.getPhysicalName();
		}
	}

	static void initializeReadFilerefName(Audit audit, FilerefServiceInterface filerefService, String filerefName) {

		initFilerefAuditRecord(audit, AuditableAction.READ.toString());

		// A null name means no entry list is set; otherwise the name itself is stored under
		// "value".
		if (null != filerefName) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("value", filerefName));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeReadMembers(final Audit audit, final FilerefServiceInterface filerefService,
	        final ListMembersOutputControlType request, final ListMembersResponse response) {

		// Listing members is a READ, and the request block below sets no entries.
		initFilerefAuditRecord(audit, AuditableAction.READ.toString());

		if (null != request) {
			request.isModTimes();
			request.isNames();
			request.isSizes();
			request.isTypeNames();
		}

		// numberOfResults is the size of the response's member list, written as decimal text; for
		// example, three members give "3". This entry is built with the no-argument AuditEntry and
		// setters rather than the two-argument constructor.
		if (null != response) {
			final List<FilerefMemberType> members = response.getMembers();
			final AuditEntry auditEntry = new AuditEntry();
			auditEntry.setPropertyName("numberOfResults");
			auditEntry.setNewValue(Integer.toString(members.size()));

			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(auditEntry);
			audit.setAuditEntries(auditEntries);
		}
	}

	/**
	 * Shared endpoint that stamps the fileref-service object type and the action.
	 */
	private static void initAuditRecordAction(final Audit audit, final String actionType) {

		audit.setObjectType("sas.svcs.filerefService");
		audit.setActionType(actionType);
	}
	private static void initFilerefAuditRecord(final Audit audit, final String actionType) {

		initAuditRecordAction(audit, actionType);
	}

	/**
	 * Sets the same type and action as initAuditRecordAction, but does so directly instead of
	 * delegating.
	 */
	private static void initFilerefServiceAuditRecord(final Audit audit, final String actionType) {

		audit.setObjectType("sas.svcs.filerefService");
		audit.setActionType(actionType);
	}
}
