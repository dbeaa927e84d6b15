package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.client.CommandContext;
import com.ralnoro.svcs.backup.common.definitions.BackupException;

import java.util.Properties;

/**
 * Server side of command execution: session lookup, journal, init options and bootstrapping.
 */
public interface BackupServer {
	
	/**
	 * Does each type of prevent two commands from running simultaneously
	 * @param cmd
	 * @return
	 */
	public boolean alreadyRunning(Command cmd); 
	
	/** 
	 * Gets the CommandContext for this server
	 * @return
	 */
	public CommandContext getCommandContext ();
	
	public BackupSession getSession(CommandRequestContext requestContext) throws BackupException;
	public BackupJournal getJournal();	
	public Properties getInitOptions();
	public boolean isBootStrapping(CommandRequestContext requestContext);
	public int bootStrap(final CommandRequestContext requestContext) throws BackupException;	

	
	/**
	 * Codes reported back to callers: 0 to 4 are success, asynchronous or warning states, 2xx are
	 * session and command errors, 3xx are execution errors, and 999 is unknown.
	 */
	public static enum ReturnCode {
		
		/*OK */
		OK (0),
	
		// Request Asynchronous Command execution status
		ASYNCRUN(1),
		
		// Request Verification in Asyncrhonous status
		WA(2),
		// Data Recovered, But PG recovery Failed
		COMMAND_TOOL_WARNING_PGRECOVERY (3),
		
		// No Backups To PG done , but rsync done fine.. only for the default , cfupdate ..etc
		// which don't have any db configured for that product.	
		COMMAND_TOOL_WARNING_PGBACKUP (4),
				
		// Unknown
		UNKNOWN (999),
		
		/* SESSION/COMMAND Errors*/
		ERROR_INVALID_COMMAND (201), 
		SESSION_INVALIDATED (202),
		SESSION_COMMAND_RUNNING (203),
		ERROR_RESULT_NOT_WRITTEN(204),
		COMMAND_POST_PROCESS_ERROR(205),
		
		ERROR_FORMING_COMMAND_DEFINITIONS (207),
		FILE_NOT_PRESENT (208),
		INVALID_FILE_PATH (209),
		
		/* GENERAL COMMAND Execution Errors*/
		NO_COMMNAD_HANDLER (301), 
		COMMAND_INTERNAL_ERROR (302),
		SERVER_CONFIGURATION_ERROR(303),
		COMMAND_INTERNAL_ERROR_RUNNING_ANT(304),
		COMMAND_INTERNAL_ERROR_CREATING_WINEXE(305),
		COMMAND_INTERNAL_ERROR_CREATING_NONWINEXE(306),
		COMMAND_INTERNAL_ERROR_RUNNING_CMU(307),				
		COMMAND_LEVCONFIG_CONTEXT_SCAN_FAILED(327),
		/**
		 * Declared among the execution errors but numbered in the 2xx range.
		 */
		COMMAND_POST_PROCESS_IOERROR_WRITING_RESULTFILE(206),
		SOURCE_NOT_PRESENTACCESSIBLE(308),
		/* Backup/Recovery Specific Error 
		 * These will also include 
		 * COMMAND_TOOL_WARNING_PGRECOVERY 
		 * COMMAND_TOOL_WARNING_PGBACKUP
		 */		
		PURGE_BEFOREDATE_PARSING_ERROR(309),
		
		// Unexpected/runtime exception
		COMMAND_INTERNAL_ERROR_PGBACKUP(310),
		
		// The rc returned by the CMU
		COMMAND_TOOL_ERROR_PGBACKUP (311),
		// Exception running the command
		COMMAND_INTERNAL_ERROR_PGRECOVERY(312),
		// The rc returned by the CMU
		COMMAND_TOOL_ERROR_PGRECOVERY (313),
		
		COMMAND_INTERNAL_ERROR_SCS(314),
		
		
		COMMAND_TOOL_ERROR_SCS(315),

		COMMAND_INTERNAL_ERROR_PGPASSWORDENCODING(316),				
		
		COMMAND_SCS_REPOSITORY_NOT_FOUND(317),
		
		COMMAND_INTERNAL_ERROR_PGRECOVERY_EMPTY_DBLIST(318),
		
		COMMAND_INTERNAL_ERROR_UTIL_ISCHILD(319),
		
		COMMAND_SCS_CLUSTERED_SHARED_VAULT_NULL(320),
		
		ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE(321),
		
		ARCHIVE_SYNC_ERROR(322),
		
		COMMAND_ARCV_CHECKSUM_VALIDATION_ERROR(323),
		
		COMMAND_ARCV_CHECKSUM_GET_ERROR(324),

		COMMAND_ARCV_CHECKSUM_GENRATION_WARNING(325),

		ARCHIVE_LOCALVAULT_CLEAN_WARNING(326);	
		
		private int errorCode;
		
		ReturnCode () {
			
		}
		
		ReturnCode (int errorCode) {
			setErrorCode(errorCode);
		}
		
		public int getErrorCode() {
			return errorCode;
		}
		
		/**
		 * Changes the constant itself, so the new code is seen everywhere that constant is used.
		 */
		public void setErrorCode(int intCode) {
			errorCode = intCode;
		}
		
	}
	
}
