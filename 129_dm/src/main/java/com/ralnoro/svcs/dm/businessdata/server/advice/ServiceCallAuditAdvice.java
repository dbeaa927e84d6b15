/*
 * Writes one audit record for each call to the business-data service interface, built by AspectJ
 * advice that runs after a matching method returns or throws. Each advice method gets a fresh
 * Audit from the inherited initAudit and marks it with an action from AuditableActions. It then
 * adds property entries taken from the call's arguments and from the returned QueryResult, and
 * passes the finished audit to the injected recorder. Some advice is matched only by the type of
 * the returned value, and some is also matched by method name.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.svcs.audit.aop.AbstractAuditAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.dm.businessdata.client.model.BasicTerm;
import com.ralnoro.svcs.dm.businessdata.client.model.Contact;
import com.ralnoro.svcs.dm.businessdata.client.model.HistoryItem;
import com.ralnoro.svcs.dm.businessdata.client.model.Note;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.client.model.Tag;
import com.ralnoro.svcs.dm.businessdata.client.model.Term;
import com.ralnoro.svcs.dm.businessdata.client.model.TermUpdate;
import com.ralnoro.svcs.dm.businessdata.transport.client.model.ImportServiceResults;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.util.StringUtils;

/**
 * Advice class that produces an Audit record when a service is called.
 */
@Aspect
@Order(100)
public class ServiceCallAuditAdvice extends AbstractAuditAdvice {
	/**
	 * Audit ID for the tag being affected
	 */
	private static final String TAG_ID = "tag.id";

	/**
	 * Audit ID for the term being affected
	 */
	private static final String TERM_ID = "term.id";

	/**
	 * Shared recorder that every advice method hands its finished audit to as its last step.
	 */
	@Autowired
	private AuditRecorderInterface _auditRecorder;

	/**
	 * Pointcut that applies to all public methods in IBusinessDataService
	 */
	@Pointcut("execution(* com.ralnoro.svcs.dm.businessdata.client.IBusinessDataService.*(..))")
	public void auditPointcut() {
	}

	@AfterThrowing(pointcut = "auditPointcut()", throwing = "e")
	private void exceptionThrownOnAnyMethod(JoinPoint jp, Exception e) {
		// A throwing call never reaches the after-returning advice, so this is the only audit
		// written for a failed call, and the exception still propagates to the caller.
		Audit audit = initAudit();
		audit.setActionSucceeded(false);
		// If the exception has no message, the text ends in "null", for example "renameTag method
		// threw exception: null".
		audit.setAuditInfo(String.format("%s method threw exception: %s", jp.getSignature().getName(),
				e.getMessage()));

		_auditRecorder.log(audit);
	}

	/**
	 * This has no method-name filter, so it runs for any interface method whose returned value is
	 * a Tag[]. Only the action is recorded, not the tags.
	 */
	@AfterReturning(pointcut = "auditPointcut()", returning = "tags")
	private void getTags(Tag[] tags) {
		Audit audit = initAudit();
		AuditableActions.GET_TAGS.populateAudit(audit);
		_auditRecorder.log(audit);
	}

	/**
	 * The created tag's id and name are recorded only through processQueryResult, when the
	 * result's data is a Tag.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.createTag(..))", returning = "result")
	private void createTag(QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.CREATE_TAG.populateAudit(audit);
		processQueryResult(audit, result);
		_auditRecorder.log(audit);
	}

	/**
	 * The args binding needs the first two parameters to be an int and a String. If the result
	 * data is also a Tag, tag.id is recorded twice: for code 0 and tag 7 the entries are
	 * queryResult "0", tag.id "7", tag.name, tag.id "7", tag.newName.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.renameTag(..)) && args(tagId, newName, ..)", returning = "result")
	private void renameTag(int tagId, String newName, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.RENAME_TAG.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TAG_ID, Integer.toString(tagId));
		addAuditEntry(audit, "tag.newName", newName);
		_auditRecorder.log(audit);
	}

	@AfterReturning(pointcut = "auditPointcut() && execution(* *.deleteTag(..)) && args(tagId, ..)", returning = "result")
	private void deleteTag(int tagId, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.DELETE_TAG.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TAG_ID, Integer.toString(tagId));
		_auditRecorder.log(audit);
	}

	/**
	 * The tag id comes first, then one entry for each id in each array, all sharing a property
	 * name. For example, remove [3,4] gives two termRemoved.id entries, "3" and "4".
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.updateTermsForTag(..)) && args(tagId, termIdsToRemove, termIdsToAdd, ..)", returning = "result")
	private void updateTermsForTag(int tagId, int[] termIdsToRemove, int[] termIdsToAdd, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_TAG.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TAG_ID, Integer.toString(tagId));

		// A null array adds no entries, and neither does an empty one.
		if (termIdsToRemove != null) {
			for (int termId : termIdsToRemove)
				addAuditEntry(audit, "termRemoved.id", Integer.toString(termId));
		}

		if (termIdsToAdd != null) {
			for (int termId : termIdsToAdd)
				addAuditEntry(audit, "termAdded.id", Integer.toString(termId));
		}

		_auditRecorder.log(audit);
	}

	/**
	 * UPDATE_TERM is shared with updateTerm and updateRelatedTermsForTerm, so the property names
	 * here (tagRemoved.id, tagAdded.id) are what tell these audits apart.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.updateTagsForTerm(..)) && args(termId, tagIdsToRemove, tagIdsToAdd, ..)", returning = "result")
	private void updateTagsForTerm(int termId, int[] tagIdsToRemove, int[] tagIdsToAdd, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termId));

		if (tagIdsToRemove != null) {
			for (int tagId : tagIdsToRemove)
				addAuditEntry(audit, "tagRemoved.id", Integer.toString(tagId));
		}

		if (tagIdsToAdd != null) {
			for (int tagId : tagIdsToAdd)
				addAuditEntry(audit, "tagAdded.id", Integer.toString(tagId));
		}

		_auditRecorder.log(audit);
	}

	/**
	 * This is matched only by return type, so any interface method whose returned value is a
	 * BasicTerm is logged as GET_TERMS.
	 */
	@AfterReturning(pointcut = "auditPointcut()", returning = "term")
	private void getTerm(BasicTerm term) {
		Audit audit = initAudit();
		AuditableActions.GET_TERMS.populateAudit(audit);
		_auditRecorder.log(audit);
	}

	/**
	 * This is the array form of the return-type match above, with the same action.
	 */
	@AfterReturning(pointcut = "auditPointcut()", returning = "terms")
	private void getTerms(BasicTerm[] terms) {
		Audit audit = initAudit();
		AuditableActions.GET_TERMS.populateAudit(audit);
		_auditRecorder.log(audit);
	}

	@AfterReturning(pointcut = "auditPointcut() && execution(* *.createTerm(..))", returning = "result")
	private void createTerm(QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.CREATE_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		_auditRecorder.log(audit);
	}

	/**
	 * The new term's id and name come from the result data when it is a BasicTerm. The source id
	 * comes from the first argument.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.duplicateTerm(..)) && args(sourceTermId, ..)", returning = "result")
	private void duplicateTerm(int sourceTermId, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.DUPLICATE_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, "sourceTerm.id", Integer.toString(sourceTermId));
		_auditRecorder.log(audit);
	}

	@AfterReturning(pointcut = "auditPointcut() && execution(* *.renameTerm(..)) && args(termId, newName, ..)", returning = "result")
	private void renameTerm(int termId, String newName, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.RENAME_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termId));
		addAuditEntry(audit, "term.newName", newName);
		_auditRecorder.log(audit);
	}

	/**
	 * One audit covers the whole batch, and each result adds its own queryResult entry plus its
	 * term id and name. A null results array leaves only the action.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.deleteTerms(..)) && args(termIds, ..)", returning = "results")
	private void deleteTerms(int[] termIds, QueryResult[] results) {
		Audit audit = initAudit();
		AuditableActions.DELETE_TERMS.populateAudit(audit);
		if (results != null) {
			for (QueryResult result : results)
				processQueryResult(audit, result);
		}
		_auditRecorder.log(audit);
	}

	/**
	 * This is the same shape as unlockTerm: the result entries first, then the term id from the
	 * argument.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.lockTerm(..)) && args(termId, ..)", returning = "result")
	private void lockTerm(int termId, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.LOCK_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termId));
		_auditRecorder.log(audit);
	}

	@AfterReturning(pointcut = "auditPointcut() && execution(* *.unlockTerm(..)) && args(termId, ..)", returning = "result")
	private void unlockTerm(int termId, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UNLOCK_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termId));
		_auditRecorder.log(audit);
	}

	/**
	 * The term id is read from the id field of the update argument rather than from a separate
	 * parameter.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.updateTerm(..)) && args(termUpdate, ..)", returning = "result")
	private void updateTerm(TermUpdate termUpdate, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termUpdate.id));
		_auditRecorder.log(audit);
	}

	@AfterReturning(pointcut = "auditPointcut() && execution(* *.updateRelatedTermsForTerm(..)) && args(termId, termIdsToRemove, termIdsToAdd, ..)", returning = "result")
	private void updateRelatedTermsForTerm(int termId, int[] termIdsToRemove, int[] termIdsToAdd, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termId));

		if (termIdsToRemove != null) {
			for (int relatedTermId : termIdsToRemove)
				addAuditEntry(audit, "relatedTermRemoved.id", Integer.toString(relatedTermId));
		}

		if (termIdsToAdd != null) {
			for (int relatedTermId : termIdsToAdd)
				addAuditEntry(audit, "relatedTermAdded.id", Integer.toString(relatedTermId));
		}

		_auditRecorder.log(audit);
	}

	/**
	 * The new parent id is recorded once, then there is one reparentedTerm.id entry for each moved
	 * term.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.updateParentForTerms(..)) && args(termIds, parentTermId, ..)", returning = "result")
	private void updateParentForTerms(int[] termIds, int parentTermId, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.REPARENT_TERMS.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, "parentTerm.id", Integer.toString(parentTermId));

		if (termIds != null) {
			for (int termId : termIds)
				addAuditEntry(audit, "reparentedTerm.id", Integer.toString(termId));
		}

		_auditRecorder.log(audit);
	}

	/**
	 * Import outcomes are recorded as counts only. A null result leaves an audit with just the
	 * action.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.importTerms(..))", returning = "result")
	private void importTerms(ImportServiceResults result) {
		Audit audit = initAudit();
		AuditableActions.IMPORT_TERMS.populateAudit(audit);
		if (result != null) {
			addAuditEntry(audit, "numTotal", Integer.toString(result.numTotal));
			addAuditEntry(audit, "numFailed", Integer.toString(result.numFailed));
		}
		_auditRecorder.log(audit);
	}

	/**
	 * With no returning clause, this runs whatever the method returns. The name pattern covers
	 * every method starting with exportTerms whose first argument is a String.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.exportTerms*(..)) && args(termIds, ..)")
	private void exportTerms(String termIds) {
		Audit audit = initAudit();
		AuditableActions.EXPORT_TERMS.populateAudit(audit);
		if (termIds != null) {
			// The ids arrive as one semicolon-separated string. For example, "5;9" becomes two
			// exportedTerm.id entries, "5" and "9".
			for (String termId : termIds.split(";"))
				addAuditEntry(audit, "exportedTerm.id", termId);
		}
		_auditRecorder.log(audit);
	}

	/**
	 * The restored version id is added only when a history item was passed.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.restoreTerm(..)) && args(termId, item, ..)", returning = "result")
	private void restoreTerm(int termId, HistoryItem item, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.RESTORE_TERM.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termId));
		if (item != null)
			addAuditEntry(audit, "termVersion.id", Integer.toString(item.versionId));
		_auditRecorder.log(audit);
	}

	/**
	 * One advice serves both createTermNotes and overwriteTermNotes, so both are logged as
	 * UPDATE_NOTES with newNote.id entries.
	 */
	@AfterReturning(pointcut = "auditPointcut() && (execution(* *.createTermNotes(..)) || execution(* *.overwriteTermNotes(..))) && args(term, notes, ..)", returning = "result")
	private void overwriteTermNotes(Term term, Note[] notes, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_NOTES.populateAudit(audit);
		processQueryResult(audit, result);
		if (term != null)
			addAuditEntry(audit, TERM_ID, Integer.toString(term.id));
		if (notes != null) {
			for (Note note : notes) {
				// Null elements inside the notes array are skipped.
				if (note != null)
					addAuditEntry(audit, "newNote.id", Integer.toString(note.id));
			}
		}
		_auditRecorder.log(audit);
	}

	/**
	 * Added and deleted notes go under separate property names in the same audit, added ones
	 * first.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.insertDeleteTermNotes(..)) && args(term, notesToAdd, notesToDelete, ..)", returning = "result")
	private void insertDeleteTermNotes(Term term, Note[] notesToAdd, Note[] notesToDelete, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_NOTES.populateAudit(audit);
		processQueryResult(audit, result);
		if (term != null)
			addAuditEntry(audit, TERM_ID, Integer.toString(term.id));
		if (notesToAdd != null) {
			for (Note note : notesToAdd)
				addAuditEntry(audit, "addedNote.id", Integer.toString(note.id));
		}
		if (notesToDelete != null) {
			for (Note note : notesToDelete)
				addAuditEntry(audit, "deletedNote.id", Integer.toString(note.id));
		}
		_auditRecorder.log(audit);
	}

	/**
	 * Only the note ids are recorded, with no term id.
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.updateNotes(..)) && args(notes, ..)", returning = "result")
	private void updateNotes(Note[] notes, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_NOTES.populateAudit(audit);
		processQueryResult(audit, result);
		if (notes != null) {
			for (Note note : notes)
				addAuditEntry(audit, "updatedNote.id", Integer.toString(note.id));
		}
		_auditRecorder.log(audit);
	}

	/**
	 * The wildcard matches any method name ending in TermContacts whose first two parameters are
	 * an int and a Contact[].
	 */
	@AfterReturning(pointcut = "auditPointcut() && execution(* *.*TermContacts(..)) && args(termId, contacts, ..)", returning = "result")
	private void updateTermContacts(int termId, Contact[] contacts, QueryResult result) {
		Audit audit = initAudit();
		AuditableActions.UPDATE_CONTACTS.populateAudit(audit);
		processQueryResult(audit, result);
		addAuditEntry(audit, TERM_ID, Integer.toString(termId));
		if (contacts != null) {
			for (Contact contact : contacts)
				addAuditEntry(audit, "updatedContact", contact.user.getDisplayName() + " as " + contact.role.name);
		}
		_auditRecorder.log(audit);
	}

	/**
	 * This single-value form records the value as the new value, with the old value set to null.
	 */
	private void addAuditEntry(Audit audit, String propertyName, String value) {
		this.addAuditEntry(audit, propertyName, null, value);
	}

	private void addAuditEntry(Audit audit, String propertyName, String oldValue, String newValue) {
		// This appends to the audit's entry list, so entries follow the order of the calls.
		List<AuditEntry> entries = audit.getAuditEntries();
		entries.add(new AuditEntry(propertyName, oldValue, newValue));
	}

	/**
	 * Records the result code, plus the message, and the tag or term carried in the result's data.
	 */
	private void processQueryResult(Audit audit, QueryResult result) {
		if (result == null) {
			// A missing result is still recorded, as the literal text "null", so the audit shows
			// that no result came back.
			this.addAuditEntry(audit, "queryResult", "null");
			return;
		}

		// For code 3 with message "Locked", this gives "3: Locked". A null, empty or
		// all-whitespace message fails hasText and leaves just "3".
		String rc = Integer.toString(result.code);
		if (StringUtils.hasText(result.message))
			rc += ": " + result.message;
		this.addAuditEntry(audit, "queryResult", rc);

		// Any data that is neither a Tag nor a BasicTerm adds nothing beyond the queryResult
		// entry.
		Object data = result.data;

		// Record the affected tag or term, if the result carries one
		if (data instanceof Tag) {
			this.addAuditEntry(audit, TAG_ID, Integer.toString(((Tag) data).id));
			this.addAuditEntry(audit, "tag.name", ((Tag) data).name);
		} else if (data instanceof BasicTerm) {
			this.addAuditEntry(audit, TERM_ID, Integer.toString(((BasicTerm) data).id));
			this.addAuditEntry(audit, "term.name", ((BasicTerm) data).name);
		}
	}
}
