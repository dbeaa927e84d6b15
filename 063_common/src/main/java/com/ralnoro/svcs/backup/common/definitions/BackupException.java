package com.ralnoro.svcs.backup.common.definitions;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A failure of the backup service or of the host backup server: an error code (of
 * BackupErrorConstants.ErrorCodes or the server's BackupServer.ReturnCode) and named details
 * (operationType, errorOriginatingTier, logName, logFileLocation, possibleCause, ...). The host
 * backup server serializes it to a file that the service reads back. Unchecked: the callers
 * throw it from methods that declare nothing.
 */
public class BackupException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private final int errorCode;

	private final Map<String, String> errorInfo = new LinkedHashMap<String, String>();

	private final Date dateTimeOfError = new Date();

	private boolean logInNewSession;

	public BackupException(int errorCode) {
		super();
		this.errorCode = errorCode;
	}

	public BackupException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public BackupException(String message, Throwable cause, int errorCode) {
		super(message, cause);
		this.errorCode = errorCode;
	}

	public BackupException(Throwable cause, int errorCode) {
		super(cause == null ? null : cause.getMessage(), cause);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorInfo(String key) {
		return errorInfo.get(key);
	}

	public void setErrorInfo(String key, String value) {
		errorInfo.put(key, value);
	}

	public Map<String, String> getErrorInfos() {
		return errorInfo;
	}

	public Date getDateTimeOfError() {
		return dateTimeOfError;
	}

	/**
	 * @return true when the failure is to be reported in a session of its own (another session is
	 *         running)
	 */
	public boolean isLogInNewSession() {
		return logInNewSession;
	}

	public void setLogInNewSession(boolean logInNewSession) {
		this.logInNewSession = logInNewSession;
	}

	public static BackupExceptionBuilder getBuilder(int errorCode) {
		return new BackupExceptionBuilder(errorCode);
	}

	/**
	 * Builds an exception of one code with its details.
	 */
	public static class BackupExceptionBuilder {
		private final int errorCode;
		private final Map<String, String> info = new LinkedHashMap<String, String>();
		private String message;
		private Throwable cause;

		public BackupExceptionBuilder(int errorCode) {
			this.errorCode = errorCode;
		}

		public BackupExceptionBuilder addInfo(String key, String value) {
			info.put(key, value);
			return this;
		}

		public BackupExceptionBuilder setMessage(String message) {
			this.message = message;
			return this;
		}

		public BackupExceptionBuilder setCause(Throwable cause) {
			this.cause = cause;
			return this;
		}

		public BackupException build() {
			BackupException e = new BackupException(message, cause, errorCode);
			e.errorInfo.putAll(info);
			return e;
		}
	}
}
