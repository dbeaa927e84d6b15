/*
 * Fills in a caller-supplied Audit record for format-service operations. Every initializer ends in
 * initAuditRecordAction, which stamps the format-service object type and the action name. Reads
 * and updates of the search path share one private builder, and those of the year cutoff share
 * another. Each builder differs only in READ versus UPDATE and attaches a single "value" entry
 * from the DTO when it is non-null. Creation and format listing set only the type and action, and
 * release also sets the object id.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.UtilitiesServiceInterface;
import com.ralnoro.svcs.workspace.client.types.GetFormats;
import com.ralnoro.svcs.workspace.client.types.GetFormatsResponse;
import com.ralnoro.svcs.workspace.client.types.SearchPathType;
import com.ralnoro.svcs.workspace.client.types.YearCutoffType;

import java.util.ArrayList;
import java.util.List;

final class AuditableFormatService {

	private AuditableFormatService() {
	}

	static void initializeCreate(final Audit audit, final UtilitiesServiceInterface utilitiesService,
	        final FormatServiceInterface formatService) {

		initAuditRecord(audit, AuditableAction.CREATE.toString());
	}

	/**
	 * Release attaches no entries but records the caller's object id.
	 */
	static void initializeRelease(final Audit audit, final String objectID) {

		initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
		audit.setObjectId(objectID);
	}

	static void initializeGetSearchPath(final Audit audit, final FormatServiceInterface formatService,
	        final SearchPathType response) {

		// The response holds the search path that was read, and it becomes the entry value.
		initializeSearchPathAuditRecord(audit, AuditableAction.READ.toString(), response);
	}

	static void initializeGetCutoffYear(final Audit audit, final YearCutoffType response) {

		initializeCutoffYearAuditRecord(audit, AuditableAction.READ.toString(), response);
	}

	static void initializeReadFormats(final Audit audit, final FormatServiceInterface formatService,
	        final GetFormats request, final GetFormatsResponse response) {

		// Format reads are recorded with no entries, whatever the request or response holds.
		initAuditRecord(audit, AuditableAction.READ.toString());
	}

	static void initializeSetCutoffYear(final Audit audit, final FormatServiceInterface formatService,
	        final YearCutoffType dto) {

		// The DTO being set supplies the recorded cutoff year, and the action is UPDATE instead of
		// READ.
		initializeCutoffYearAuditRecord(audit, AuditableAction.UPDATE.toString(), dto);
	}

	static void initializeSetSearchPath(final Audit audit, final SearchPathType response) {

		initializeSearchPathAuditRecord(audit, AuditableAction.UPDATE.toString(), response);
	}

	/**
	 * Shared by the search-path read and update paths; the caller picks the action.
	 */
	private static void initializeSearchPathAuditRecord(final Audit audit, final String actionType,
	        final SearchPathType response) {

		initAuditRecord(audit, actionType);

		if (null != response) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			// The search path string is stored as-is under "value".
			auditEntries.add(new AuditEntry("value", response.getSearchPath()));
			audit.setAuditEntries(auditEntries);
		}
	}

	/**
	 * Shared by the cutoff-year read and update paths; a null DTO leaves the entries untouched.
	 */
	private static void initializeCutoffYearAuditRecord(final Audit audit, final String actionType,
	        final YearCutoffType dto) {

		initAuditRecord(audit, actionType);

		if (null != dto) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			// The cutoff goes through Integer.valueOf and is stored as decimal text, so a cutoff
			// of 1940 is recorded as "1940".
			auditEntries.add(new AuditEntry("value", Integer.valueOf(dto.getYearCutoff()).toString()));
			audit.setAuditEntries(auditEntries);
		}
	}

	private static void initAuditRecordAction(final Audit audit, final String actionType) {

		audit.setObjectType("sas.svcs.formatService");
		audit.setActionType(actionType);
	}
	
	/**
	 * Delegates directly, so create, read and update paths all get the format-service object type.
	 */
	private static void initAuditRecord(final Audit audit, final String actionType) {

		initAuditRecordAction(audit, actionType);
	}
}
