package com.ralnoro.svcs.audit.client.resources;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents an audit record as it relates to mail history. It supports SAS
 * mail semantics which use unique audit entry property names/keys with well
 * known names and prefixes:
 * <ul>
 * <li>Subject is specified using the well known property: {@link #SUBJECT}
 * <li>TO recipients are specified using the prefix name: {@link #TO_RECIPIENT}
 * <li>CC recipients are specified using the prefix name: {@link #CC_RECIPIENT}
 * <li>BCC recipients are specified using the prefix name:
 * {@link #BCC_RECIPIENT}
 * <li>Any recipient type shares the prefix name: {@link #ANY_RECIPIENT}
 * </ul>
 */
public class MailHistoryRecord implements Serializable {
	/**
	 * The serial ID required for {@link Serializable} classes.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The prefix of the properties used to record the TO recipients of the
	 * mail that was sent.
	 */
	public static final String TO_RECIPIENT = "Email-Recipient-TO-";

	/**
	 * The prefix of the properties used to record the CC recipients of the
	 * mail that was sent.
	 */
	public static final String CC_RECIPIENT = "Email-Recipient-CC-";

	/**
	 * The prefix of the properties used to record the BCC recipients of the
	 * mail that was sent.
	 */
	public static final String BCC_RECIPIENT = "Email-Recipient-BCC-";

	/**
	 * The default prefix used to identify any/all recipient types including TO,
	 * CC, BCC.
	 */
	public static final String ANY_RECIPIENT = "Email-Recipient-";

	/**
	 * The property name used to record the mail subject that was sent.
	 */
	public static final String SUBJECT = "Email-Subject";

	/**
	 * The "To:" addresses for the mail recipient(s).
	 */
	private List<String> toRecipients; // TO:

	/**
	 * The "CC:" addresses for the mail recipient(s).
	 */
	private List<String> ccRecipients; // CC:

	/**
	 * The "BCC:" addresses for the mail recipient(s).
	 */
	private List<String> bccRecipients; // BCC:

	/**
	 * The mail "Subject:" in the mail object.
	 */
	private String subject;

	/**
	 * The underlying base audit record that captures information about the mail
	 * store and implementation specific details.
	 */
	private Audit auditRecord;

	/**
	 * Indicates whether the audit represents an actual audited mail. It is set
	 * when a subject or TO recipient entry is parsed.
	 */
	private boolean auditedMail;

	/**
	 * Creates a new instance by parsing and initializing the state with the
	 * parsed values on an audit instance. For this mail handling, the
	 * {@link #SUBJECT} and {@link #ANY_RECIPIENT} and audit entry properties
	 * will be parsed.
	 * 
	 * @param audit
	 *            the base {@link Audit} record that should adhere to the SAS
	 *            mail audit property make-up semantics.
	 */
	public MailHistoryRecord(Audit audit) {
		// Parses first, then keeps the audit only when a subject or TO entry was found; otherwise
		// getAuditRecord returns null.
		setMailHistory(audit);

		if (isAuditedMail()) {
			this.auditRecord = audit;
		}
	}

	/**
	 * Indicates whether the audit represents an actual audited mail.
	 * 
	 * @return true if and only if the audit represents an actual mail.
	 */
	public final boolean isAuditedMail() {
		return auditedMail;
	}

	/**
	 * Public setter: callers can mark a record as mail after construction, but doing so does not
	 * attach the audit record.
	 */
	public final void setAuditedMail(boolean auditedMail) {
		this.auditedMail = auditedMail;
	}

	public List<String> getToRecipients() {
		return toRecipients;
	}

	/**
	 * The given list is stored by reference, so later addToRecipient calls append to the caller's
	 * list.
	 */
	public void setToRecipients(List<String> toRecipients) {
		this.toRecipients = toRecipients;
	}

	/**
	 * Consumers should use this specifically named method as the way to add
	 * "TO:" recipients in any given mail history audit. Each address (recipient
	 * email is appended to the list of recipients.
	 * 
	 * @param recipient
	 *            the mail address of the recipient to add to the list of TO
	 *            recipients.
	 */
	public final void addToRecipient(String recipient) {
		// Lists stay null until the first address arrives, so the getters return null, not an
		// empty list, for a missing recipient type.
		if (null == this.toRecipients) {
			this.toRecipients = new ArrayList<String>();
		}

		this.toRecipients.add(recipient);
	}

	public List<String> getCcRecipients() {
		return ccRecipients;
	}

	public void setCcRecipients(List<String> ccRecipients) {
		this.ccRecipients = ccRecipients;
	}

	/**
	 * Consumers should use this specifically named method as the way to add
	 * "CC:" recipients in any given mail history audit. Each address (recipient
	 * email is appended to the list of recipients.
	 * 
	 * @param recipient
	 *            the mail address of the recipient to add to the list of CC
	 *            recipients.
	 */
	public final void addCCRecipient(String recipient) {
		// Same lazy creation as the TO list.
		if (null == this.ccRecipients) {
			this.ccRecipients = new ArrayList<String>();
		}

		this.ccRecipients.add(recipient);
	}

	public List<String> getBccRecipients() {
		return bccRecipients;
	}

	public void setBccRecipients(List<String> bccRecipients) {
		this.bccRecipients = bccRecipients;
	}

	/**
	 * Consumers should use this specifically named method as the way to add
	 * "BCC:" recipients in any given mail history audit. Each address
	 * (recipient email is appended to the list of recipients.
	 * 
	 * @param recipient
	 *            the mail address of the recipient to add to the list of BCC
	 *            recipients.
	 */
	public final void addBCCRecipient(String recipient) {
		// Same lazy creation as the TO list.
		if (null == this.bccRecipients) {
			this.bccRecipients = new ArrayList<String>();
		}

		this.bccRecipients.add(recipient);
	}

	public String getSubject() {
		return subject;
	}

	public final void setSubject(String subject) {
		this.subject = subject;
	}

	public Audit getAuditRecord() {
		return auditRecord;
	}

	public void setAuditRecord(Audit auditRecord) {
		this.auditRecord = auditRecord;
	}

	/**
	 * Walks the entries in list order. SUBJECT must match exactly, while recipients match by
	 * prefix, so "Email-Recipient-TO-1" adds a TO address. The TO, CC and BCC prefixes do not
	 * overlap, so their check order does not matter. Only subject and TO entries mark the record
	 * as mail; CC or BCC alone do not. A property with just the ANY_RECIPIENT prefix, or any other
	 * name, is ignored.
	 */
	private void setMailHistory(Audit audit) {
		for (AuditEntry entry : audit.getAuditEntries()) {
			final String property = entry.getPropertyName();

			if (property.equals(SUBJECT)) {
				// A later subject entry overwrites an earlier one.
				setSubject(entry.getNewValue());
				setAuditedMail(true);
			} else if (property.startsWith(TO_RECIPIENT)) {
				// Recipients are appended in entry order, and duplicates are kept.
				addToRecipient(entry.getNewValue());
				setAuditedMail(true);
			} else if (property.startsWith(CC_RECIPIENT)) {
				addCCRecipient(entry.getNewValue());
			} else if (property.startsWith(BCC_RECIPIENT)) {
				addBCCRecipient(entry.getNewValue());
			}
		}
	}
}
