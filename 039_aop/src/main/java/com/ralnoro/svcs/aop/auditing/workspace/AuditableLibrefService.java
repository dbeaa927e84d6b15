/*
 * Fills in a caller-supplied Audit record for libref-service operations, giving each one the
 * libref-service object type and an AuditableAction name. Assigning or reusing a libref is
 * recorded as CREATE with entries copied from the request. Deleting and renaming a member record
 * the member type and names. The two read paths record a single numberOfResults count taken from
 * the response. Each entry list is built fresh and handed to setAuditEntries. Delete, rename and
 * the reads skip their entries on a null argument, while the two CREATE builders read their
 * request without a null check.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.DataServiceInterface;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.AssignLibrefType;
import com.ralnoro.svcs.workspace.client.types.DatasetList;
import com.ralnoro.svcs.workspace.client.types.DeleteMember;
import com.ralnoro.svcs.workspace.client.types.LevelInfoResponseType;
import com.ralnoro.svcs.workspace.client.types.LevelInfoType;
import com.ralnoro.svcs.workspace.client.types.RenameMember;
import com.ralnoro.svcs.workspace.client.types.UseLibref;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
final class AuditableLibrefService {

	private AuditableLibrefService() {
	}

	static void initializeCreateAssignLibref(final Audit audit, final DataServiceInterface dataService,
	        final AssignLibrefType assignLibrefType, final LibrefServiceInterface librefService) {

		// Delegates to the assign builder, which copies four request fields into entries.
		initAssignLibrefAuditRecord(audit, assignLibrefType);
	}

	static void initializeCreateUseLibref(final Audit audit, final DataServiceInterface dataService,
	        final UseLibref useLibref, final LibrefServiceInterface librefService) {

		// Delegates to the use-libref builder, which records only the libref name.
		initUseLibrefAuditRecord(audit, useLibref);
	}

	static void initializeDeleteMember(final Audit audit, final LibrefServiceInterface librefService,
	        final DeleteMember deleteMember) {

		// Deleting a member is a DELETE, and when the request is present both the member type and
		// the member name are recorded.
		initAuditRecord(audit, AuditableAction.DELETE.toString());

		if (null != deleteMember) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(2);
			auditEntries.add(new AuditEntry("librefMemberType", deleteMember.getMemberType()));
			auditEntries.add(new AuditEntry("librefMemberName", deleteMember.getMemberName()));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeReadLevelInfo(final Audit audit, final LibrefServiceInterface librefService,
	        final LevelInfoType levelInfoType, final LevelInfoResponseType response) {

		// A level-info read records how much came back rather than the values themselves.
		initAuditRecord(audit, AuditableAction.READ.toString());

		if (null != response) {

			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(2);

			// Sums the sizes of six response collections: engine attribute rows, engine name
			// items, info property name rows, info property value rows, library attribute items
			// and physical name items. For example, 4 + 1 + 3 + 3 + 2 + 1 gives 14. Only the
			// response itself is null-checked, so each nested group must be present.
			final int numResults = response.getEngineAttrs().getRows().size()
			        + response.getEngineName().getItem().size()
			        + response.getInfoPropertyNames().getRows().size()
			        + response.getInfoPropertyValues().getRows().size()
			        + response.getLibraryAttrs().getItem().size() + response.getPhysicalName().getItem().size();

			auditEntries.add(new AuditEntry("numberOfResults", Integer.toString(numResults)));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeListDatasets(final Audit audit, final LibrefServiceInterface librefService,
	        final DatasetList response) {

		initAuditRecord(audit, AuditableAction.READ.toString());

		if (null != response) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(2);
			// The count is the number of dataset names in the response; for example, five names
			// give "5".
			auditEntries.add(new AuditEntry("numberOfResults", Integer.toString(response.getDatasetName().size())));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeRelease(final Audit audit, final String objectID) {

		// Release sets the RELEASE action and the given object id, and attaches no entries.
		initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
		audit.setObjectId(objectID);
	}

	static void initializeRenameMember(final Audit audit, final LibrefServiceInterface librefService,
	        final RenameMember renameMember) {

		// A member rename is audited as an UPDATE.
		initAuditRecord(audit, AuditableAction.UPDATE.toString());

		if (null != renameMember) {
			// Three entries record the member type plus the old and new member names, so the
			// capacity is 3.
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(3);
			auditEntries.add(new AuditEntry("librefMemberType", renameMember.getMemberType()));
			auditEntries.add(new AuditEntry("librefOldMemberName", renameMember.getOldMemberName()));
			auditEntries.add(new AuditEntry("librefNewMemberName", renameMember.getNewMemberName()));
			audit.setAuditEntries(auditEntries);
		}

	}

	/**
	 * Sets the libref-service object type and the action; the create builders below set the same
	 * type directly.
	 */
	private static void initAuditRecordAction(final Audit audit, final String actionType) {

		audit.setObjectType("sas.svcs.librefService");
		audit.setActionType(actionType);
	}

	/**
	 * Delegates unchanged to initAuditRecordAction.
	 */
	private static void initAuditRecord(final Audit audit, final String actionType) {

		initAuditRecordAction(audit, actionType);
	}

	/**
	 * The request must be non-null, because its engine, libref name, path and options are read
	 * without a check and stored under "engine", "name", "path" and "engineOptions".
	 */
	private static void initAssignLibrefAuditRecord(final Audit audit, final AssignLibrefType assignLibrefType) {

		audit.setObjectType("sas.svcs.librefService");
		audit.setActionType(AuditableAction.CREATE.toString());

		final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(4);
		auditEntries.add(new AuditEntry("engine", assignLibrefType.getEngine()));
		auditEntries.add(new AuditEntry("name", assignLibrefType.getLibrefName()));
		auditEntries.add(new AuditEntry("path", assignLibrefType.getPath()));
		auditEntries.add(new AuditEntry("engineOptions", assignLibrefType.getOptions()));
		audit.setAuditEntries(auditEntries);
	}

	/**
	 * The request must be non-null here too; only its libref name is recorded, under "name", with
	 * the CREATE action.
	 */
	private static void initUseLibrefAuditRecord(final Audit audit, final UseLibref useLibref) {

		audit.setObjectType("sas.svcs.librefService");
		audit.setActionType(AuditableAction.CREATE.toString());

		final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
		auditEntries.add(new AuditEntry("name", useLibref.getLibrefName()));
		audit.setAuditEntries(auditEntries);
	}
}
