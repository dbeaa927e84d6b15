package com.ralnoro.svcs.backup.common.definitions;

import java.util.List;

/**
 * Turns backup exceptions into the error entries that results, mails and logs report.
 */
public interface BackupErrorLogger {

	BackupErrorEntry getErrorEntry(BackupException exception) throws BackupException;

	List<BackupErrorEntry> getErrorEntries(List<BackupException> exceptions) throws BackupException;

	/**
	 * Sets the details' formatted message and display form from their entries.
	 *
	 * @return the formatted message, or null when the details hold no entry
	 */
	String generateCompleteErrorMessage(BackupErrorDetails details);
}
