/*
 * Handles the purge command in one of two modes. With a beforedate parameter, it purges the result
 * and log directories through PurgeHelper. It also looks up older backup sessions in the journal
 * and records them under the session key "purgedSession", unless a system property switches this
 * off. Without beforedate, it purges a single backupid from the vault, shared vault, result and
 * log directories, and records that id the same way. doPostProcess then reads that list back and
 * uses the runEnvironment field saved by execute. Because of this, execute must have run on the
 * same instance first.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupJournal;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.CommandPostProcessor;
import com.ralnoro.svcs.backup.server.DefaultCommandEnvironment;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.svcs.backup.server.util.PurgeHelper;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class PurgeHandler implements CommandHandler<DefaultCommandEnvironment>, CommandPostProcessor<DefaultCommandEnvironment> {
	
	private Logger logger = LogManager.getLogger(PurgeHandler.class);
	
	/**
	 * Day/month/year pattern that processBeforeDatePurge uses to parse the beforedate parameter.
	 */
	private final String DATE_FORMAT = "dd/MM/yyyy";
	/**
	 * Saved by execute so that doPostProcess, which is called later, can reach the vault base and
	 * the journal.
	 */
	private DefaultCommandEnvironment runEnvironment;
	
	@Override
	public int execute(DefaultCommandEnvironment runEnvironment, BackupSession session) throws BackupException {
		this.runEnvironment = runEnvironment;
		logger.info(RB.getStringResource("PurgeHandler.starting.purge.txt"));		
		Command command = runEnvironment.getCommand();
		if (command.hasParameter("beforedate")) {
			// Get the Result and the Log directory and purge the data from both directory
			String resultBase = runEnvironment.getStatusAreaBase();
			String logBase = runEnvironment.getLogBase();
			// set purge helper parameter
			PurgeHelper helper = new PurgeHelper();
			List<String> dirsToPurge = new ArrayList<String>();
			dirsToPurge.add(resultBase);
			dirsToPurge.add(logBase);
			helper.addToPurge(dirsToPurge);
			String purgeBeforeDateFixDisabledProperty = null;
			try{
			// Any exception thrown while reading the property is caught below, logged as a
			// warning, and treated as if the property were unset.
			purgeBeforeDateFixDisabledProperty = System.getProperty("backup.purge.beforedate.disable");
			}
			catch(Exception e)
			{
				logger.warn("Error while accessing system property 'backup.purge.beforedate.disable'" +e.getLocalizedMessage());
			}
			// Only a value of "true" in any letter case skips the purge; a blank, missing or other
			// value lets the date-based purge run.
			if(!StringUtils.isBlank(purgeBeforeDateFixDisabledProperty) && purgeBeforeDateFixDisabledProperty.equalsIgnoreCase("true"))
			{
				logger.info("Skipping purging based on beforedate 'backup.purge.beforedate.disable' system property is set to true");
			}
			else
			{
			// The list this returns is not used here; its effect is the "purgedSession" entry it
			// stores in the session for doPostProcess.
			processBeforeDatePurge(command, session);
			helper.purge(command);
			}
		}
		else {
			List<String> sessionIds = null;
			String sessionId = command.getParameter("backupid");
			// The id must be non-empty and, when joined to each of the four bases, must resolve
			// strictly inside that base. For example, "../x" fails, and so does any id that
			// resolves to the base itself, so nothing is purged.
			if(sessionId != null && !"".equals(sessionId)
					&& isInsideBase(runEnvironment.getVaultBase(), sessionId)
					&& isInsideBase(runEnvironment.getStatusAreaBase(), sessionId)
					&& isInsideBase(runEnvironment.getLogBase(), sessionId)
					&& isInsideBase(runEnvironment.getSharedVaultBase(), sessionId)) {
				logger.info(RB.getStringResource("PurgeHandler.found.session.backup.txt"));
				sessionIds = new ArrayList<String>(1);
				sessionIds.add(sessionId);
			}				
			if(sessionIds != null && !sessionIds.isEmpty()) {
				// Get paths where the vault, result and log directory are located
				String vaultBase = runEnvironment.getVaultBase();
				String resultBase = runEnvironment.getStatusAreaBase();
				String logBase = runEnvironment.getLogBase();

				// set purge helper parameter
				PurgeHelper helper = new PurgeHelper();
				// Each session id is added relative to each base, so one id names its directory in
				// the vault, result and log areas alike.
				helper.addToPurge(vaultBase,sessionIds);

				List<String> sharedVaultBackups = findSharedVaultBaseDirs(session, sessionIds, runEnvironment);
				if (sharedVaultBackups != null) {
					helper.addToPurge(sharedVaultBackups);
				}
				
				helper.addToPurge(resultBase,sessionIds);
				helper.addToPurge(logBase,sessionIds);
				// Perform the actual purge
				logger.info(RB.getStringResource("PurgeHandler.executing.purge.txt"));
				helper.purge(command);
				// doPostProcess reads this key back to decide which ids to report and archive.
				session.putSessionData("purgedSession", sessionIds);
				// log that the task completed
				logger.info(RB.getStringResource("PurgeHandler.executon.complete.txt"));
			}
			else {
				logger.info(RB.getStringResource("PurgeHandler.nothng.for.purge.txt"));			
			}
		}	
		logger.info(RB.getStringResource("PurgeHandler.purge.sucessfull.txt"));
		// Returns 0 whenever it completes, including the case where no valid backupid was given
		// and nothing is purged.
		return 0;
	}
	
	
	/**
	 * Resolves both paths canonically and accepts the name only if it lands below the base and not
	 * on the base itself. A null or empty base means the current directory, and a null name is
	 * accepted. For example, with base "/v", "s1" gives "/v/s1" and is accepted, while ".." gives
	 * "/" and is rejected. Any IOException during resolution counts as outside.
	 */
	private static boolean isInsideBase(String base, String name) {
		if (name == null) {
			return true;
		}
		try {
			File baseDir = new File(base == null || base.isEmpty() ? "." : base).getCanonicalFile();
			File target = new File(baseDir, name).getCanonicalFile();
			return !target.equals(baseDir) && target.toPath().startsWith(baseDir.toPath());
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Returns one path per non-empty id, built as the shared vault base plus the separator plus
	 * the id. For example, base "/sv" and id "s1" give "/sv/s1". The result is null only when
	 * sessionIds is null.
	 */
	private List<String> findSharedVaultBaseDirs(BackupSession session, List<String> sessionIds, DefaultCommandEnvironment runEnvironment) {
		String filePath = null;		
		List<String> filePaths = null;
		if (sessionIds != null) {
			filePaths = new ArrayList<String>(sessionIds.size());	
			session.getRequestContext().getCommand().getParameter("sharedvaultbase");
			String sharedVault = runEnvironment.getSharedVaultBase();
			logger.info("findSharedVaultBaseDirs    sharedVault = " + sharedVault );
			String hostName = runEnvironment.getHostName();
			String tierName = session.getRequestContext().getCommand().getParameter("tier");
			String tierAndHostStr =  BackupServerUtil.isEmpty(tierName) ? hostName : tierName + "@" + hostName;
			for (String sessionId :sessionIds) {
				if(sessionId != null && !"".equals(sessionId)) {
					filePath = sharedVault + File.separator + sessionId;
					filePaths.add(filePath);
				}	
			 }
		}
		return filePaths;
	}
	
	/**
	 * Method which will handle the logic when beforedate option is used for the purge command
	 * @param command Command instance 
	 * @param session current backup session
	 * @return list with the session id's of backups created before the given date
	 */
	private List<String> processBeforeDatePurge(Command command,BackupSession session) throws BackupException {
			String beforeDate = command.getParameter("beforedate");
			String projectFile = "";
			// Stays empty, and no session data is written, when the journal has no backup entries
			// before the date.
			List<String> sessionIds = Collections.emptyList();			
			try {
				// Convert the input String DATE into Date object
				Date date =  new SimpleDateFormat(DATE_FORMAT).parse(beforeDate);
				// Read the journal file and identify the jobs which are created before this DATE and store the list of session ids
				List<BackupJournal.JournalEntry> entries = runEnvironment.getJournal().getBeforeDate(date, BackupJournal.EntryType.BACKUP);
				if (!entries.isEmpty()) {
					// Pulls the SessionId value out of each journal entry to build the list of
					// ids.
					sessionIds = BackupServerUtil.getCollection(entries, "SessionId", String.class);
					session.putSessionData("purgedSession", sessionIds);
				}
			} 
			catch (ParseException exception) {
				// A date that does not match the day/month/year pattern gets its own return code.
				// Any other failure, such as reading the journal, is reported as an internal
				// error.
				throw new BackupException(BackupServer.ReturnCode.PURGE_BEFOREDATE_PARSING_ERROR.getErrorCode());	
			}
			catch (Exception exception) {
				throw new BackupException(BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR.getErrorCode());
			}
			return sessionIds;
	}
	
	// Store the purged session ids in the result properties and archive them in the journal
	@Override	
	public void doPostProcess(DefaultCommandEnvironment env, BackupSession session) throws BackupException {
		try {
			// The purgedSession list
			List<String> sessionIds = (List<String>) session.getSessionData("purgedSession", List.class); 
			if (sessionIds != null) {
				// Result directories are checked under the config path's Results folder, while
				// vault directories are checked under the vault base saved by execute.
				String resultBase = session.getRequestContext().getConfigPath()+"/Results";
				String vaultBase = runEnvironment.getVaultBase();
				File rDir = null;
				File vDir = null; 
				List<String> purged = new ArrayList<String>(sessionIds.size());
				for (String sessionId : sessionIds) {
					rDir = new File(resultBase,sessionId);
					vDir = new File(vaultBase,sessionId);
					// An id counts as purged only if both its result and vault directories are
					// gone. For example, with ids [a, b] where b's vault directory still exists,
					// only a is reported and archived.
					if (!rDir.exists() && !vDir.exists()) {
						purged.add(sessionId);
					}
				}
				if (purged.size() > 0) {
					String purgedIds = BackupServerUtil.toString(purged);
					Properties p = new Properties();
					p.setProperty("purged.session.ids", purgedIds);
					session.putSessionData("result.properties", p);
					// Archives only the confirmed ids in the journal, after they have been written
					// to the result properties.
					runEnvironment.getJournal().archive(purged);
				}
			}
		}
		catch (Exception exception) {
			// Any failure, including a missing runEnvironment, becomes COMMAND_POST_PROCESS_ERROR,
			// and the original exception is not attached.
			throw new BackupException(BackupServer.ReturnCode.COMMAND_POST_PROCESS_ERROR.getErrorCode());	
		} 
	}

	
}
