package com.ralnoro.svcs.backup.common.impl;

import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorLogger;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The error logger of the backup service: an exception becomes an entry named by its error code
 * (a code of the service, category "service", or of the host backup server, category "server"),
 * classified as a warning when the backup server reports its code as a warning and as an error
 * otherwise, with its message (this package's Resources message of the code when the exception
 * has none), the details of the exception and its stack trace. The complete error message of the
 * details is their entries as XML; their display form is the entries as text.
 */
public class BackupErrorXmlLogger implements BackupErrorLogger {

	private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";

	@Override
	public BackupErrorEntry getErrorEntry(BackupException exception) throws BackupException {
		BackupErrorEntry entry = new BackupErrorEntry();
		int code = exception.getErrorCode();
		ErrorCodes serviceCode = ErrorCodes.forErrorCode(code);
		BackupServer.ReturnCode serverCode = serverCode(code);
		String name = serviceCode != null ? serviceCode.name() : serverCode != null ? serverCode.name() : String.valueOf(code);
		entry.setErrorCode(code);
		entry.setErrorName(name);
		entry.setErrorCategory(serviceCode != null ? "service" : "server");
		entry.setErrorClassification(serverCode == BackupServer.ReturnCode.COMMAND_TOOL_WARNING_PGRECOVERY
				|| serverCode == BackupServer.ReturnCode.COMMAND_TOOL_WARNING_PGBACKUP
				|| serviceCode == ErrorCodes.COMMAND_INTERNAL_WARN_POSTRECOVER ? "warning" : "error");
		entry.setErrorMessage(exception.getMessage() != null ? exception.getMessage() : RB.getStringResource(name));
		entry.setOperationType(exception.getErrorInfo("operationType"));
		entry.setErrorOriginatingTier(exception.getErrorInfo("errorOriginatingTier"));
		entry.setLogName(exception.getErrorInfo("logName"));
		entry.setLogFileLocation(exception.getErrorInfo("logFileLocation"));
		entry.setDateTimeOfError(new SimpleDateFormat(DATE_FORMAT).format(exception.getDateTimeOfError()));
		StringWriter trace = new StringWriter();
		exception.printStackTrace(new PrintWriter(trace));
		entry.setStackTrace(trace.toString());
		return entry;
	}

	@Override
	public List<BackupErrorEntry> getErrorEntries(List<BackupException> exceptions) throws BackupException {
		List<BackupErrorEntry> entries = new ArrayList<BackupErrorEntry>();
		for (BackupException exception : exceptions) {
			entries.add(getErrorEntry(exception));
		}
		return entries;
	}

	@Override
	public String generateCompleteErrorMessage(BackupErrorDetails details) {
		if (details == null || details.getBackupErrorEntries() == null || details.getBackupErrorEntries().isEmpty()) {
			return null;
		}
		StringBuilder xml = new StringBuilder("<backupErrors>");
		StringBuilder text = new StringBuilder();
		for (BackupErrorEntry entry : details.getBackupErrorEntries()) {
			xml.append("<errorEntry>");
			element(xml, "statusCode", String.valueOf(entry.getErrorCode()));
			element(xml, "name", entry.getErrorName());
			element(xml, "category", entry.getErrorCategory());
			element(xml, "classification", entry.getErrorClassification());
			element(xml, "dateTimeOfError", entry.getDateTimeOfError());
			element(xml, "operationType", entry.getOperationType());
			element(xml, "originatingTier", entry.getErrorOriginatingTier());
			element(xml, "logName", entry.getLogName());
			element(xml, "logFileLocation", entry.getLogFileLocation());
			element(xml, "message", entry.getErrorMessage());
			xml.append("</errorEntry>");
			text.append("\n").append(entry.getErrorName()).append(" (").append(entry.getErrorCode()).append("): ")
					.append(entry.getErrorMessage());
			if (entry.getLogName() != null) {
				text.append(" [").append(entry.getLogFileLocation()).append('/').append(entry.getLogName()).append(']');
			}
		}
		xml.append("</backupErrors>");
		details.setFormattedErrorMessage(xml.toString());
		details.setDisplayString(text.toString());
		return details.getFormattedErrorMessage();
	}

	private static BackupServer.ReturnCode serverCode(int code) {
		for (BackupServer.ReturnCode returnCode : BackupServer.ReturnCode.values()) {
			if (returnCode.getErrorCode() == code) {
				return returnCode;
			}
		}
		return null;
	}

	private static void element(StringBuilder xml, String name, String value) {
		if (value != null) {
			xml.append('<').append(name).append('>')
					.append(value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"))
					.append("</").append(name).append('>');
		}
	}
}
