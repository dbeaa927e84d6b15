package com.ralnoro.svcs.backup.common.definitions;

/**
 * The error codes of the backup service (the services server's side). The host backup server
 * reports its own codes (BackupServer.ReturnCode: 0 to 4, 2xx, 3xx, 999); the service's codes
 * start at 1001, so both can travel in one BackupException. OK and UNKNOWN are shared.
 */
public final class BackupErrorConstants {

	private BackupErrorConstants() {
	}

	public static enum ErrorCodes {
		OK(0),
		ERROR_CODE_UNKNOWN(999),
		ERROR_CODE_GENERAL_IO_FAILURE(1001),
		ERROR_CODE_GENERAL_AUTO_DISCOVERY_FAILURE(1002),
		ERROR_CODE_GENERAL_RECOVERY_FAILURE(1003),
		ERROR_CODE_DEPLOYMENT_AGENT_COMMUNICATION_FAILURE(1004),
		ERROR_CODE_SESSION_START_FAILED(1005),
		ERROR_CODE_SESSION_END_FAILED(1006),
		ERROR_CODE_BACKUP_ALREADY_RUNNING(1007),
		ERROR_CODE_RECOVERY_ALREADY_RUNNING(1008),
		ERROR_CODE_OPERATION_TIMEOUT(1009),
		ERROR_CODE_BACKUP_SERVER_CONFIGURATION_FAILURE(1010),
		ERROR_CODE_BACKUP_SERVER_RECONFIGURATION_FAILURE(1011),
		ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED(1012),
		ERROR_CODE_GET_CONFIG_ERROR(1013),
		ERROR_CODE_SET_CONFIG_ERROR(1014),
		ERROR_CODE_GET_HISTORY_ERROR(1015),
		ERROR_CODE_UPDATE_HISTORY_ERROR(1016),
		ERROR_CODE_GET_CONTENT_DETAILS_FAILED(1017),
		ERROR_CODE_ARCHIVE_FAILED(1018),
		ERROR_CODE_PURGE_FAILED(1019),
		ERROR_CODE_EMAIL_NOTIFICATION_FAILED(1020),
		ERROR_CODE_METADATA_SERVER_DISCOVERY_FAILED(1021),
		ERROR_CODE_CONFIGDIR_DISCOVERY_FAILED(1022),
		ERROR_CODE_CONTENT_SERVER_DISCOVERY_FAILED(1023),
		ERROR_CODE_CONTENT_SERVER_BACKUP_FAILED(1024),
		ERROR_CODE_CONTENT_SERVER_RECOVERY_FAILED(1025),
		ERROR_CODE_DB_DISCOVERY_FAILED(1026),
		ERROR_CODE_DB_BACKUP_FAILED(1027),
		ERROR_CODE_DB_RECOVERY_FAILED(1028),
		ERROR_CODE_CUSTOMDIR_DISCOVERY_FAILED(1029),
		ERROR_CODE_CUSTOMDIR_BACKUP_FAILED(1030),
		ERROR_CODE_CUSTOMDIR_RECOVERY_FAILED(1031),
		COMMAND_INTERNAL_WARN_POSTRECOVER(1032);

		private final int errorCode;

		ErrorCodes(int errorCode) {
			this.errorCode = errorCode;
		}

		public int getErrorCode() {
			return errorCode;
		}

		/**
		 * @return the code's constant, or null for a code of the host backup server or an unknown one
		 */
		public static ErrorCodes forErrorCode(int errorCode) {
			for (ErrorCodes code : values()) {
				if (code.errorCode == errorCode) {
					return code;
				}
			}
			return null;
		}
	}
}
