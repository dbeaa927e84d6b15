/*
 * Moves a fixed set of backup history and configuration XML files between the vault base and a
 * config directory in the drop zone, driven by flags on the incoming command. execute picks one
 * action: "start" or "synchdown" copies vault files into the drop zone, while "end" or any other
 * command copies drop zone files back into the vault and deletes the drop zone copies. File
 * copying happens only when the "isprimary" parameter is "true". On "end" it also deletes the
 * per-session staging directory under the backup config root, if that directory exists and
 * resolves inside the dropzone base.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.DefaultCommandEnvironment;
import com.ralnoro.svcs.backup.server.InitialConfigContext;
import com.ralnoro.svcs.backup.server.util.BackupServerConstants;
import com.ralnoro.svcs.backup.server.util.ServiceSessionHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

public class ServiceSessionHandler implements CommandHandler<DefaultCommandEnvironment> {

	Logger logger = Logger.getLogger(ServiceSessionHandler.class);

	private static final String SAS_TIERS_XML = "SASTiers.xml";
	
	/**
	 * Each sync walks this list in insertion order, and a file missing from the source side is
	 * skipped rather than treated as an error.
	 */
	private static final List<String> FILES_TO_BE_SYNCHRONIZED = new ArrayList<String>();

	static {
		FILES_TO_BE_SYNCHRONIZED.add("BackupHistory.xml");
		FILES_TO_BE_SYNCHRONIZED.add("BackupConfiguration.xml");
		FILES_TO_BE_SYNCHRONIZED.add("METADATASERVER.xml");
		FILES_TO_BE_SYNCHRONIZED.add("CONTENTSERVER.xml");
		FILES_TO_BE_SYNCHRONIZED.add("CONFIGDIR.xml");
		FILES_TO_BE_SYNCHRONIZED.add("CUSTOMDIR.xml");
		FILES_TO_BE_SYNCHRONIZED.add("DATABASE.xml");
		FILES_TO_BE_SYNCHRONIZED.add("SASTiers.xml");
	}

	@Override
	public int execute(DefaultCommandEnvironment runEnv, BackupSession session) throws BackupException {
		Command command = runEnv.getCommand();
		InitialConfigContext context = InitialConfigContext.getInitialContext();
		String fileBase = null;
		String dropZone = context.getProperty(BackupServerConstants.BACKUP_DROP_ZONE);
		
		//Check if the backup process generated config files to copy in a drop zone
		String dropzoneBasePath = runEnv.getBackupConfigRootPath() + File.separator + "dropzone";
		// The staging directory is named by the "backupid" parameter when present, else by the
		// session id; for example backupid=42 gives <configRoot>/dropzone/42.
		String dropzoneSessionPath = dropzoneBasePath + File.separator + (command.hasParameter("backupid") ? command.getParameter("backupid") : session.getSessionId());
		boolean copyDropZone = new File(dropzoneSessionPath).exists()
				&& isInsideDirectory(new File(dropzoneBasePath), new File(dropzoneSessionPath));

		//First check if a specific place for config/history is configured.
		String dropZoneConfigSubdir = context.getProperty(BackupServerConstants.BACKUP_DROP_ZONE_CONFIG_SUBDIR);
		// An explicit config subdirectory property takes precedence; only when it is absent and a
		// drop zone is configured does it default to <dropZone>/config.
		if (dropZoneConfigSubdir == null && dropZone != null) {
			//Otherwise fall back to the config directory under the drop zone
			dropZoneConfigSubdir = dropZone + "/" + "config";
		}

		logger.info("Drop Zone : " + dropZone);

		fileBase = runEnv.getVaultBase();
		logger.info("History & config file base is " + fileBase);

		// The checks run in a fixed order, so a command carrying both "start" and "end" is handled
		// as a start, and a command with none of the known flags falls through to sync up.
		if (isStartSession(command)) {
			logger.info("Session is starting");

			if (isPrimaryNode(command)) {
				syncDown(dropZoneConfigSubdir, fileBase);
			}

		} else if (isEndSession(command)) {
			logger.info("Session is ending");
			
			if (isPrimaryNode(command)) {
				syncUp(dropZoneConfigSubdir, fileBase, command);
			}
			
			// The staging directory is checked and resolved before any sync runs, but it is
			// deleted only after syncUp finishes, so a copy failure that throws leaves it in
			// place.
			if (copyDropZone) {
				logger.info("Removing the content server backup copy from drop zone");
				File dropZoneStaging = new File(dropzoneSessionPath);
				if(FileUtils.deleteQuietly(dropZoneStaging)) {
					logger.info("Content server backup is removed from staging area");
				} else {
					logger.info("Unable to clean the content server backup from staging area " + dropzoneSessionPath);
				}
			}
		} else if (isSynchDown(command)) {
			logger.info("Synchronizing down..");

			if (isPrimaryNode(command)) {
				syncDown(dropZoneConfigSubdir, fileBase);
			}

		} else { //Check for sync up
			logger.info("Synchronizing up..");
			if (isPrimaryNode(command)) {
				syncUp(dropZoneConfigSubdir, fileBase, command);
			}

		}
		logger.info("Session request completed successfully.");
		return 0;
	}

	/**
	 * Copies each present file from the drop zone into the vault, overwriting the vault copy. The
	 * source is deleted only after copyFile returns, so an IOException during the copy leaves the
	 * drop zone file intact.
	 */
	private void syncUp(String dropZone, String fileBase, Command command) throws BackupException {
		ServiceSessionHelper helper = new ServiceSessionHelper();
		logger.info("Node is primary. Ending the BackupHistory & Backup Configuration maintenance for the service session.");
		String sourcePath = null;
		String targetPath = null;
		for (String fileTobeMoved : FILES_TO_BE_SYNCHRONIZED) {
			
			targetPath = fileBase + File.separator + fileTobeMoved;
			sourcePath = dropZone + File.separator + fileTobeMoved;
			logger.info("Trying to copy file : " + sourcePath + " to " + targetPath);
			if (isFilepresent(sourcePath)) {
				copyFile(sourcePath, targetPath);
				logger.info("Trying to delete configuration file : " + sourcePath);

				helper.deleteFile(sourcePath, command);
			}
		}
	}

	// Copies the history and configuration files from the vault base
	// to the drop zone.
	private void syncDown(String dropZone, String fileBase) throws BackupException {
		logger.info("Node is primary. Starting the BackupHistory & Backup Configuration maintanance for the service session.");
		String sourcePath = null;
		String targetPath = null;
		for (String fileTobeMoved : FILES_TO_BE_SYNCHRONIZED) {
			targetPath = dropZone + File.separator + fileTobeMoved;
			sourcePath = fileBase + File.separator + fileTobeMoved;
			logger.info("Trying to copy file : " + sourcePath + " to " + targetPath);
			if (isFilepresent(sourcePath)) {
				copyFile(sourcePath, targetPath);
			}
		}
	}

	/**
	 * The target is created or truncated by FileOutputStream, and both streams are closed in
	 * finally whether or not the copy succeeded. Any IOException becomes a BackupException
	 * carrying the general IO failure code.
	 */
	private void copyFile(String sourcePath, String targetPath) throws BackupException {
		InputStream inStream = null;
		OutputStream outStream = null;
		try {

			logger.info("Copying history file from " + sourcePath + " to " + targetPath);
			inStream = new FileInputStream(new File(sourcePath));
			outStream = new FileOutputStream(new File(targetPath));

			IOUtils.copy(inStream, outStream);

		} catch (IOException exception) {
			exception.printStackTrace();
		    logger.error("Unable to copy file " + sourcePath + " to " + targetPath);

			throw new BackupException("Unable to copy file " + sourcePath + " to " + targetPath,
					BackupErrorConstants.ErrorCodes.ERROR_CODE_GENERAL_IO_FAILURE.getErrorCode());
		} finally {
			IOUtils.closeQuietly(inStream);
			IOUtils.closeQuietly(outStream);
		}
	}

	private boolean isStartSession(Command command) {
		logger.info("Is Start Session : " + command.hasParameter("start") );
		return command.hasParameter("start");
	}

	private boolean isPrimaryNode(Command command) {
		logger.info("Is primary node : " + command.hasParameter("isprimary") );
		// Boolean.valueOf is true only for "true" in any letter case, so a missing parameter,
		// "yes" or "1" all mean not primary.
		return command.hasParameter("isprimary") ? Boolean.valueOf(command.getParameter("isprimary")).booleanValue() : false;
	}

	private boolean isFilepresent(String path) throws BackupException {
		File file = new File(path);
		if (!file.exists()) {
			logger.debug("History file is not present at " + path);
			return false;
		}
		logger.debug("History file is present at " + path);

		return true;
	}

	private boolean isEndSession(Command command) {
		return command.hasParameter("end");
	}

	/**
	 * Both paths are made canonical, which resolves ".." segments and symbolic links before
	 * comparing. The appended separator keeps a sibling such as "dropzone2" from matching
	 * "dropzone" and excludes the base directory itself. For example, backupid "../x" resolves
	 * outside the base and yields false. A resolution failure is also reported as false.
	 */
	private boolean isInsideDirectory(File base, File candidate) {
		try {
			String basePath = base.getCanonicalPath();
			String candidatePath = candidate.getCanonicalPath();
			return candidatePath.startsWith(basePath + File.separator);
		} catch (IOException exception) {
			logger.error("Unable to resolve path " + candidate.getPath());
			return false;
		}
	}

	private boolean isSynchUp(Command command) {
		return command.hasParameter("synchup");
	}
	
	private boolean isSynchDown(Command command) {
		return command.hasParameter("synchdown");
	}


}
