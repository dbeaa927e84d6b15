/*
 * Fills in a caller-supplied Audit record for language-service operations by mapping each
 * operation to an AuditableAction. Continuing execution is recorded as REACTIVATE, and running one
 * or several submitted lines is recorded as EXECUTE. Every path stamps the language-service object
 * type through initAuditRecordAction. Only the async and suspend-on-error read and update paths
 * attach an entry: a single "value" holding the flag as "true" or "false", and only when the
 * argument is non-null. Release instead records the object id, and the class itself holds no
 * state.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.workspace.client.LanguageServiceInterface;
import com.ralnoro.svcs.workspace.client.WorkspaceServiceInterface;
import com.ralnoro.svcs.workspace.client.types.LanguageServiceEventsProfileType;
import com.ralnoro.svcs.workspace.client.types.SetAsync;
import com.ralnoro.svcs.workspace.client.types.SubmitLinesType;
import com.ralnoro.svcs.workspace.client.types.SubmitType;

import java.util.ArrayList;
import java.util.List;

final class AuditableLanguageService {

	private AuditableLanguageService() {
	}

	static void initializeCancel(final Audit audit, final LanguageServiceInterface languageService) {

		// Cancellation is recorded with the CANCEL action only.
		initAuditRecord(audit, AuditableAction.CANCEL.toString());
	}

	static void initializeCreate(final Audit audit, final LanguageServiceEventsProfileType request,
	        final WorkspaceServiceInterface workspaceService, final LanguageServiceInterface languageService) {

		initAuditRecord(audit, AuditableAction.CREATE.toString());
	}

	static void initializeContinueExecution(final Audit audit, final LanguageServiceInterface languageService) {

		// Resuming execution is audited as REACTIVATE rather than as an update.
		initAuditRecord(audit, AuditableAction.REACTIVATE.toString());
	}

	static void initializeReadAsync(final Audit audit, final LanguageServiceInterface languageService,
	        final Boolean isAsync) {

		initAuditRecord(audit, AuditableAction.READ.toString());

		// The flag arrives as a Boolean wrapper, so null means no value and skips the entry;
		// Boolean.TRUE is recorded as "true".
		if (null != isAsync) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("value", isAsync.toString()));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeReadSuspendOnError(final Audit audit, final LanguageServiceInterface languageService,
	        final Boolean isSuspendOnError) {

		// Same shape as the async read: READ plus an optional "value" entry holding the flag's
		// text.
		initAuditRecord(audit, AuditableAction.READ.toString());

		if (null != isSuspendOnError) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("value", isSuspendOnError.toString()));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeReset(final Audit audit, final LanguageServiceInterface languageService) {

		// A reset records only the RESET action.
		initAuditRecord(audit, AuditableAction.RESET.toString());
	}

	static void initializeRelease(final Audit audit, final String objectID) {

		// Release sets the type through initAuditRecordAction, then records the given object id;
		// no entries are added.
		initAuditRecordAction(audit, AuditableAction.RELEASE.toString());
		audit.setObjectId(objectID);
	}

	static void initializeExecuteLineOfCode(final Audit audit, final LanguageServiceInterface languageService,
	        final SubmitType request) {

		// Only the type and EXECUTE action are set; no entry describes the submitted code.
		initAuditRecord(audit, AuditableAction.EXECUTE.toString());
	}

	static void initializeExecuteLinesOfCode(final Audit audit, final LanguageServiceInterface languageService,
	        final SubmitLinesType request) {

		// Multi-line submission is audited the same way as a single line, with EXECUTE and no
		// entries.
		initAuditRecord(audit, AuditableAction.EXECUTE.toString());
	}

	static void initializeUpdateSuspendOnError(final Audit audit, final LanguageServiceInterface languageService,
	        final Boolean isSuspendOnError) {

		// The new suspend-on-error setting is recorded as an UPDATE, with its text under "value"
		// when non-null.
		initAuditRecord(audit, AuditableAction.UPDATE.toString());

		if (null != isSuspendOnError) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("value", isSuspendOnError.toString()));
			audit.setAuditEntries(auditEntries);
		}
	}

	static void initializeUpdateAync(final Audit audit, final LanguageServiceInterface languageService,
	        final SetAsync isAsync) {

		initAuditRecord(audit, AuditableAction.UPDATE.toString());

		// Here the argument is the SetAsync request object, so the null check covers the request,
		// and the recorded text comes from its isAsync flag.
		if (null != isAsync) {
			final List<AuditEntry> auditEntries = new ArrayList<AuditEntry>(1);
			auditEntries.add(new AuditEntry("value", Boolean.toString(isAsync.isAsync())));
			audit.setAuditEntries(auditEntries);
		}
	}
	
	/**
	 * Common endpoint that sets the language-service object type and action for every path.
	 */
	private static void initAuditRecordAction(final Audit audit, final String actionType) {

		audit.setObjectType("sas.svcs.languageService");
		audit.setActionType(actionType);
	}

	/**
	 * Delegates unchanged to initAuditRecordAction.
	 */
	private static void initAuditRecord(final Audit audit, final String actionType) {

		initAuditRecordAction(audit, actionType);
	}
}
