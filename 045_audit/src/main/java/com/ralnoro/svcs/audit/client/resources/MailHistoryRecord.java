/*
 * Rebuilds the subject and the TO, CC and BCC recipients of a sent mail from the entries of an
 * Audit. The constructor runs setMailHistory, which walks the entries and takes each one's new
 * value. A subject entry must match SUBJECT exactly, while a recipient entry only needs to start
 * with its prefix. Only a subject or TO entry sets the auditedMail flag, and the constructor keeps
 * the Audit only when that flag is set.
 */
package com.ralnoro.svcs.audit.client.resources;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MailHistoryRecord {

	public static final String TO_RECIPIENT = "Email-Recipient-TO-";
	public static final String CC_RECIPIENT = "Email-Recipient-CC-";
	public static final String BCC_RECIPIENT= "Email-Recipient-BCC-";
	public static final String ANY_RECIPIENT= "Email-Recipient-";
	public static final String SUBJECT = "Email-Subject";

	private List<String> toRecipients;
	private List<String> ccRecipients;
	private List<String> bccRecipients;
	private String subject;
	private Audit auditRecord;
	private boolean auditedMail;

	/**
	 * setMailHistory must run before the flag check. An Audit with only CC or BCC entries still
	 * fills those lists but leaves auditRecord null.
	 */
	public MailHistoryRecord(Audit auditedMailRecord){

		setMailHistory(auditedMailRecord);
		if(isAuditedMail()){
			this.auditRecord = auditedMailRecord;
		}
	}

	public boolean isAuditedMail() {
		return auditedMail;
	}
	public void setAuditedMail(boolean audited) {
		this.auditedMail = audited;
	}

	public List<String> getToRecipients() {
		return toRecipients;
	}
	public void setToRecipients(List<String> toRecipients) {
		this.toRecipients = toRecipients;
	}
	/**
	 * Recipient lists stay null until the first add or set, so the getters can return null.
	 * Duplicates are kept in arrival order.
	 */
	public void addToRecipient(String toRecipient) {
		if (null == this.toRecipients){
			this.toRecipients = new ArrayList<String>();
		}
		this.toRecipients.add(toRecipient);
	}
	public List<String> getCcRecipients() {
		return ccRecipients;
	}
	public void setCcRecipients(List<String> ccRecipients) {
		this.ccRecipients = ccRecipients;
	}
	public void addCCRecipient(String ccRecipient) {
		if (null == this.ccRecipients){
			this.ccRecipients = new ArrayList<String>();
		}
		this.ccRecipients.add(ccRecipient);
	}

	public List<String> getBccRecipients() {
		return bccRecipients;
	}
	public void setBccRecipients(List<String> bccRecipients) {
		this.bccRecipients = bccRecipients;
	}
	public void addBCCRecipient(String bccRecipient) {
		if (null == this.bccRecipients){
			this.bccRecipients = new ArrayList<String>();
		}
		this.bccRecipients.add(bccRecipient);
	}

	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Audit getAuditRecord() {
		return auditRecord;
	}
	public void setAuditRecord(Audit auditRecord) {
		this.auditRecord = auditRecord;
	}

	/** Collects subject and recipients from the audit entries; a subject or TO recipient marks the record as audited mail. */
	private void setMailHistory(Audit auditObj){

		Iterator<AuditEntry> iter = auditObj.getAuditEntries().iterator();
		while (iter.hasNext()) {

			AuditEntry entry = iter.next();
			String propName = entry.getPropertyName();

			// A later Subject entry overwrites an earlier one. A name such as
			// "Email-Recipient-TO-2" counts as a TO recipient, and names that match no constant
			// are skipped.
			if (propName.equals(SUBJECT)){

				setSubject(entry.getNewValue());
				setAuditedMail(true);

			} else if (propName.startsWith(TO_RECIPIENT)){
				addToRecipient(entry.getNewValue());
				setAuditedMail(true);

			} else if (propName.startsWith(CC_RECIPIENT)){
				addCCRecipient(entry.getNewValue());

			} else if (propName.startsWith(BCC_RECIPIENT)){
				addBCCRecipient(entry.getNewValue());
			}
		}
	}
}
