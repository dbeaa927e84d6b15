/*
 * Backs up user-chosen directories by running the content migration adapter in export mode.
 * execute first stores the backup run environment in a field, because createProperties reads the
 * target path from that field. It then builds the property set and hands it to migrateContents.
 * The include and exclude filter parameters are resolved against the configuration directory
 * before being passed on. A ContentMigrationException is logged and rethrown as a BackupException
 * with the CMU error code.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.apps.content.migration.core.ContentMigrationAdapter;
import com.ralnoro.apps.content.migration.core.ContentMigrationException;
import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupRunEnvironment;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.CommandRequestContext;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CustomDataBackupHandler extends PhysicalDataBackupPostProcessor
		implements CommandHandler<BackupRunEnvironment> {

	Logger logger = LogManager.getLogger(CustomDataBackupHandler.class);

	private String logDir = null;
	/**
	 * Set at the start of each execute call; createProperties would throw a NullPointerException
	 * if it ran while this is still null.
	 */
	private BackupRunEnvironment backupRunEnv;

	/**
	 * Creates properties to setup and run the backup command
	 * 
	 * @param command
	 *          the command that the server received
	 * @param session
	 * @return the properties created
	 */
	private Properties createProperties(Command command, BackupSession session) {

		Properties props = new Properties();
		CommandRequestContext requestContext = session.getRequestContext();

		String configDir = command
				.getParameter("configdir");
		props.setProperty("cmu.base.dir",
				configDir);
		props.setProperty("cmu.sasroot",
				requestContext.getSASRoot());
		props.setProperty("cmu.sashome",
				requestContext.getSASHome());
		props.setProperty("cmu.migration.mode",
				"export");

		// The adapter writes its export package to the run environment's target path.
		props.setProperty(
				"cmu.package.dir", backupRunEnv.getTargetPath());
		String includefilter = command.getParameter("includefilter");
		if (includefilter != null && !includefilter.isEmpty()) {
			// Processing include filter
			String extractedFilter = BackupServerUtil.extractFilter(
					includefilter, configDir);

			// A filter that resolves to null or empty is dropped, so the adapter gets no filter
			// key at all rather than an empty one.
			if (extractedFilter != null && !extractedFilter.isEmpty()) {
				logger.debug("Passing include filter to cmu: "
						+ extractedFilter);
				props.setProperty("cmu.include.filter",
						extractedFilter);
			}
		}

		String excludefilter = command.getParameter("excludefilter");
		if (excludefilter != null && !excludefilter.isEmpty()) {
			// Processing exclude filter
			String extractedFilter = BackupServerUtil.extractFilter(
					excludefilter, configDir);

			if (extractedFilter != null && !extractedFilter.isEmpty()) {
				logger.debug("Passing exclude filter to cmu: "
						+ extractedFilter);
				props.setProperty("cmu.exclude.filter",
						extractedFilter);
			}
		}

		props.setProperty("source.dir.permission.migration",
				"true");
		props.setProperty("source.dir.run.cporeport",
				"false");
		String sourceDirs = command
				.getParameter("sourcedirs");
		// sourcedirs and configdir must be present because Properties refuses null values. The
		// resulting NullPointerException is not a ContentMigrationException, so it leaves execute
		// without being wrapped.
		props.setProperty("cmu.source.dirs",
				sourceDirs);
		logger.info("List of directories to be backed up: " + sourceDirs);

		props.setProperty("config.xml.dir.path", "config");

		return props;
	}

	@Override
	public int execute(BackupRunEnvironment backupRunEnv, BackupSession session)
			throws BackupException {

		this.backupRunEnv = backupRunEnv;

		logger.info("Calling cmu to backup user specified directories");
		ContentMigrationAdapter cmu = new ContentMigrationAdapter();

		logger.debug("Staring command to run the data backup");

		Command command = backupRunEnv.getCommand();

		try {
			cmu.migrateContents(createProperties(command, session));
			logger.info("User specified directories backed up successfully");
		} catch (ContentMigrationException e) {
			logger.error(e.getMessage(), e);
			throw (new BackupException(
					"User specified directories backup failed.", e,
					BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_CMU
							.getErrorCode()));
		}
		// Success is reported with the OK code from BackupServer.ReturnCode rather than a literal.
		return BackupServer.ReturnCode.OK.getErrorCode();

	}

}
