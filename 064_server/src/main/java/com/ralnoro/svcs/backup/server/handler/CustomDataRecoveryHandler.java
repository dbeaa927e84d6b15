/*
 * Restores user-chosen directories from a backup by running the content migration adapter in
 * import mode, with the configuration directory as the target. execute stores the recovery run
 * environment in a field before createProperties reads the vault base and log area from it. It
 * then passes the built properties to migrateContents and returns 0 on success. A
 * ContentMigrationException is logged and rethrown as a BackupException with the CMU error code.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.apps.content.migration.core.ContentMigrationAdapter;
import com.ralnoro.apps.content.migration.core.ContentMigrationException;
import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.CommandRequestContext;
import com.ralnoro.svcs.backup.server.RecoverRunEnvironment;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class CustomDataRecoveryHandler implements
		CommandHandler<RecoverRunEnvironment> {

	private RecoverRunEnvironment rcvrRunEnv;

	Logger logger = LogManager.getLogger(CustomDataRecoveryHandler.class);

	/**
	 * Filled by createProperties with the run environment's log area path, which is also passed to
	 * the adapter as cmu.logs.dir.
	 */
	private String logDir = null;

	/**
	 * Creates properties to setup and run the recovery command
	 * 
	 * @param command
	 *          the command that the server received
	 * @param session
	 * @return the properties created
	 */
	private Properties createProperties(Command command, BackupSession session) {

		Properties props = new Properties();
		CommandRequestContext requestContext = session.getRequestContext();

		props.setProperty("cmu.base.dir", command
				.getParameter("configdir"));
		props.setProperty("cmu.sasroot",
				requestContext.getSASRoot());
		props.setProperty("cmu.sashome",
				requestContext.getSASHome());

		props.setProperty("cmu.migration.mode",
				"import");
		// The package is read from the vault base, backup id and source joined with the platform
		// separator. For vault base /w/Vault, backupid b1 and source data on Unix, this gives
		// /w/Vault/b1/data.
		props.setProperty(
				"cmu.package.dir",
				rcvrRunEnv.getVaultBase() + File.separator
				+ command.getParameter("backupid") + File.separator
				+ command.getParameter("source"));
		props.setProperty("cmu.target.dir",
				command.getParameter("configdir"));

		props.setProperty("config.xml.dir.path",
				BackupServerUtil.getCfgwizardPath(requestContext.getSASHome()));
		// The groovy path appends deploywiz and groovy to the deploy wizard path, so a returned
		// /dw becomes /dw/deploywiz/groovy on Unix.
		props.setProperty("deploywizard.groovy.path",
				BackupServerUtil.getDeployWizardPath(requestContext.getSASHome())
				+ File.separator + "deploywiz" + File.separator
				+ "groovy");

		logDir = rcvrRunEnv.getLogAreaPath();
		props.setProperty("cmu.logs.dir", logDir);

		return props;
	}

	@Override
	public int execute(RecoverRunEnvironment recoverRunEnv,
			BackupSession session) throws BackupException {

		// Must come before createProperties, which dereferences this field for the vault base and
		// log area.
		this.rcvrRunEnv = recoverRunEnv;

		logger.info("Calling cmu to recover user specified directories");
		ContentMigrationAdapter cmu = new ContentMigrationAdapter();

		logger.debug("Staring command to run the data recover");

		Command command = recoverRunEnv.getCommand();

		try {
			cmu.migrateContents(createProperties(command, session));
			logger.info("User specified directories recoverd successfully");
			return 0;
		} catch (ContentMigrationException e) {
			logger.error(e.getMessage(), e);
			throw (new BackupException(
					"User specified directories recovery failed", e,
					BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_RUNNING_CMU
							.getErrorCode()));
		}
	}
}
