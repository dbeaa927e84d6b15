/*
 * Each constant fills a caller-supplied Audit with two values: an action type, stored as the
 * string form of an AuditableAction constant, and a fixed description. Several constants share one
 * action type and differ only in that text, so readers of audit records must use the description
 * to tell them apart. For example, UPDATE_TAG, UPDATE_TERM, RESTORE_TERM, UPDATE_NOTES and
 * UPDATE_CONTACTS all record UPDATE, and GET_TAGS and GET_TERMS both record READ.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

/**
 * Enumerates all auditable actions.
 */
public enum AuditableActions {
	// tag actions
	GET_TAGS {
		@Override
		public void populateAudit(Audit audit) {
			// The action type is set as toString() of the AuditableAction constant, so audits hold
			// a plain string rather than the enum itself.
			audit.setActionType(AuditableAction.READ.toString());
			audit.setAuditInfo("Get tags");
		}
	},
	CREATE_TAG {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.CREATE.toString());
			audit.setAuditInfo("Create tag");
		}
	},
	RENAME_TAG {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.RENAME.toString());
			audit.setAuditInfo("Rename tag");
		}
	},
	DELETE_TAG {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.DELETE.toString());
			audit.setAuditInfo("Delete tag");
		}
	},
	UPDATE_TAG {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.UPDATE.toString());
			audit.setAuditInfo("Update terms for tag");
		}
	},
	
	// term actions
	UPDATE_TERM {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.UPDATE.toString());
			audit.setAuditInfo("Update term");
		}
	},
	GET_TERMS {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.READ.toString());
			audit.setAuditInfo("Get terms");
		}
	},
	CREATE_TERM {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.CREATE.toString());
			audit.setAuditInfo("Create term");
		}
	},
	DUPLICATE_TERM {
		@Override
		public void populateAudit(Audit audit) {
			// Duplicating a term is recorded as COPY, not CREATE, even though it yields a new
			// term.
			audit.setActionType(AuditableAction.COPY.toString());
			audit.setAuditInfo("Duplicate term");
		}
	},
	RENAME_TERM {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.RENAME.toString());
			audit.setAuditInfo("Rename term");
		}
	},
	DELETE_TERMS {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.DELETE.toString());
			audit.setAuditInfo("Delete terms");
		}
	},
	LOCK_TERM {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.LOCK.toString());
			audit.setAuditInfo("Lock term");
		}
	},
	UNLOCK_TERM {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.UNLOCK.toString());
			audit.setAuditInfo("Unlock term");
		}
	},
	REPARENT_TERMS {
		@Override
		public void populateAudit(Audit audit) {
			// Reparenting is recorded as MOVE, one audit for the whole set of terms.
			audit.setActionType(AuditableAction.MOVE.toString());
			audit.setAuditInfo("Reparent terms");
		}
	},
	IMPORT_TERMS {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.IMPORT.toString());
			audit.setAuditInfo("Import terms");
		}
	},
	EXPORT_TERMS {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.EXPORT.toString());
			audit.setAuditInfo("Export terms");
		}
	},
	RESTORE_TERM {
		@Override
		public void populateAudit(Audit audit) {
			// Restoring is recorded as UPDATE, so only the "Restore term" text separates it from
			// an ordinary term update.
			audit.setActionType(AuditableAction.UPDATE.toString());
			audit.setAuditInfo("Restore term");
		}
	},
	UPDATE_NOTES {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.UPDATE.toString());
			audit.setAuditInfo("Update notes for term");
		}
	},
	UPDATE_CONTACTS {
		@Override
		public void populateAudit(Audit audit) {
			audit.setActionType(AuditableAction.UPDATE.toString());
			audit.setAuditInfo("Update contacts for term");
		}
	};
	
	/**
	 * Being abstract, this method must be overridden in every constant; a new constant without its
	 * own body will not compile.
	 */
	public abstract void populateAudit(Audit audit);
}
