/*
 * Carries the error entries of one operation together with the text built from them and the mail
 * fields, and is serializable. Entries keep the order they were added.
 * BackupErrorXmlLogger.generateCompleteErrorMessage reads them to set the XML message and display
 * text; when the list is null or empty it returns null and sets neither.
 */
package com.ralnoro.svcs.backup.common.definitions;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

/**
 * The errors of one operation, and whether (and to whom) a notification mail about them went.
 * The error logger fills the formatted message and its display form.
 */
public class BackupErrorDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Entries are appended in order, and setBackupErrorEntries can replace this list with null,
	 * which generateCompleteErrorMessage checks for.
	 */
	private List<BackupErrorEntry> backupErrorEntries = new LinkedList<BackupErrorEntry>();
	private String formattedErrorMessage;
	private String displayString;
	private String mailSubject;
	private String mailToAddress;
	private String mailCCAddress;
	/**
	 * Starts false until set.
	 */
	private boolean notified;

	/**
	 * Returns the list itself, not a copy, so a caller adding to it changes these details.
	 */
	public List<BackupErrorEntry> getBackupErrorEntries() {
		return backupErrorEntries;
	}

	public void setBackupErrorEntries(List<BackupErrorEntry> backupErrorEntries) {
		this.backupErrorEntries = backupErrorEntries;
	}

	public void addBackupErrorEntry(BackupErrorEntry entry) {
		// Recreates the list after setBackupErrorEntries(null), so adding still works.
		if (backupErrorEntries == null) {
			backupErrorEntries = new LinkedList<BackupErrorEntry>();
		}
		backupErrorEntries.add(entry);
	}

	public String getFormattedErrorMessage() {
		return formattedErrorMessage;
	}

	public void setFormattedErrorMessage(String formattedErrorMessage) {
		this.formattedErrorMessage = formattedErrorMessage;
	}

	public String getDisplayString() {
		return displayString;
	}

	public void setDisplayString(String displayString) {
		this.displayString = displayString;
	}

	public String getMailSubject() {
		return mailSubject;
	}

	public void setMailSubject(String mailSubject) {
		this.mailSubject = mailSubject;
	}

	public String getMailToAddress() {
		return mailToAddress;
	}

	public void setMailToAddress(String mailToAddress) {
		this.mailToAddress = mailToAddress;
	}

	public String getMailCCAddress() {
		return mailCCAddress;
	}

	public void setMailCCAddress(String mailCCAddress) {
		this.mailCCAddress = mailCCAddress;
	}

	public boolean isNotified() {
		return notified;
	}

	public void setNotified(boolean notified) {
		this.notified = notified;
	}
}
