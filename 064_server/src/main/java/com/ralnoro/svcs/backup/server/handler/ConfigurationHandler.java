/*
 * Handles the configuration command by turning the received command's parameters into a Properties
 * set of workspace paths and optional settings, then passing that set to ConfigurationHelper,
 * which applies it. execute reads the command from the run environment and does nothing when the
 * reconfigure parameter is present. Otherwise it calls createProperties and then calls the
 * helper's configure with the same command. Any exception on that path is logged and rethrown as a
 * BackupException carrying the server configuration error code. LoadPropertiesFile separately
 * fills the confProp field from a file named configuration.properties.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.RunEnvironment;
import com.ralnoro.svcs.backup.server.util.BackupServerConstants;
import com.ralnoro.svcs.backup.server.util.ConfigurationHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ConfigurationHandler implements CommandHandler<RunEnvironment> {

	private Logger logger = LogManager.getLogger(ConfigurationHandler.class);
	/**
	 * Null until LoadPropertiesFile runs; that method puts a fresh set here before loading, so a
	 * failed load leaves it empty or partly filled.
	 */
	Properties confProp = null;
	private static final String DROP_ZONE = "dropzone";
	/**
	 * Last path segment of backupserver.drop.zone.config.subdir, placed under the dropzone
	 * directory of the workspace.
	 */
	public static final String DROP_ZONE_CONFIG_SUBDIR = "config";

	private void LoadPropertiesFile(String dirUtility) throws IOException {
		FileInputStream inStream = null;
		try {
			// The path is the given directory joined with a forward slash, so for /opt/util the
			// file read is /opt/util/configuration.properties.
			inStream = new FileInputStream(new File( dirUtility + "/"
					+ "configuration.properties"));
			confProp = new Properties();

			confProp.load(inStream);
		} finally {
			if (inStream != null) {
				try {
					inStream.close();
				} catch (Exception e) {
					;
				}
			}
		}
	}

	private Properties createProperties(Command command,
			BackupSession session) {
		Properties props = new Properties();

		props.setProperty(
				"backupserver.install.dir",
				command.getParameter("platformtypeinstalldir") + "/"
						+ "SASDeploymentBackup");
		// Each workspace path joins parameters with a forward slash: for configdir /opt/cfg,
		// backupworkspace Backup and vault Vault, the vault dir becomes /opt/cfg/Backup/Vault. A
		// null parameter shows up as the text null inside the joined string rather than failing.
		props.setProperty("backupserver.workspace.dir",
				command.getParameter("configdir") + "/"
						+ command.getParameter("backupworkspace"));
		props.setProperty("backupserver.vault.dir",
				command.getParameter("configdir") + "/"
						+ command.getParameter("backupworkspace") + "/"
						+ command.getParameter("vault"));
		props.setProperty("backupserver.result.dir",
				command.getParameter("configdir") + "/"
						+ command.getParameter("backupworkspace") + "/"
						+ command.getParameter("result"));
		props.setProperty("backupserver.log.dir",
				command.getParameter("configdir") + "/"
						+ command.getParameter("backupworkspace") + "/"
						+ command.getParameter("log"));
		// These two store the raw parameter value, and Properties rejects null values with a
		// NullPointerException, so configdir and sashome must be present; execute turns that
		// exception into a configuration error.
		props.setProperty("sas.config.dir",
				command.getParameter("configdir"));
		props.setProperty("sas.home.dir",
				command.getParameter("sashome"));
		props.setProperty("backupserver.drop.zone",
				command.getParameter("configdir") + "/"
						+ command.getParameter("backupworkspace") + "/"
						+ DROP_ZONE);
		props.setProperty("backupserver.drop.zone.config.subdir",
				command.getParameter("configdir") + "/"
						+ command.getParameter("backupworkspace") + "/"
						+ DROP_ZONE + "/" + DROP_ZONE_CONFIG_SUBDIR );

		String temp = command.getParameter("configdir");

		// From here on, optional settings are stored only when the parameter is non-null and
		// non-empty, so an absent key means the option was not given.
		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.SAS_CONFIG_BASE,
					command.getParameter("configdir"));
		}

		String hostAlias = command
				.getParameter("hostalias");

		// Only null is excluded here, so an empty hostalias is still stored.
		if (hostAlias != null) {
			props.setProperty(BackupServerConstants.BACKUP_HOST_ALIAS,
					hostAlias);
		}

		temp = command.getParameter("sashome");

		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_SAS_HOME, command
					.getParameter("sashome"));
		}

		temp = command.getParameter("sasroot");

		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_SAS_ROOT, command
					.getParameter("sasroot"));
		}

		temp = command.getParameter("utilitiesdir");

		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_UTILITIES_DIR,
					command.getParameter("utilitiesdir"));
		}

		temp = command.getParameter("scsjndiname");

		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JNDI_NAME,
					temp);
		}

		temp = command.getParameter("scsjdbcurl");

		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_URL,
					temp);
		}

		temp = command.getParameter("scsjdbcdriver");

		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_DRIVER,
					temp);
		}

		temp = command.getParameter("pgdatabaselist");

		// The database list key is always present and holds an empty string when the parameter is
		// absent.
		if (temp == null) {
			props.setProperty(BackupServerConstants.BACKUP_POSTGRES_LIST_DATABASE, "");
		} else {
			props.setProperty(
					BackupServerConstants.BACKUP_POSTGRES_LIST_DATABASE, temp);
		}

		temp = command.getParameter("tier");

		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_TIER_NAME, temp);
		}

		temp = command.getParameter("ostype");
		if (temp != null && !temp.equals("")) {
			props.setProperty(BackupServerConstants.BACKUP_OSTYPE, temp);
		}

		return props;
	}

	@Override
	public int execute(RunEnvironment runEnvironment, BackupSession session)
			throws BackupException {
		logger.info(RB.getStringResource("ConfigurationHandler.starting.backup.wrokspace.configuration.txt"));

		try {
			Command command = runEnvironment.getCommand();
			// Only the presence of reconfigure matters; its value is not read, and in that case
			// nothing is configured but 0 is still returned.
			boolean isReConfigure = command.hasParameter("reconfigure");

			if (!isReConfigure) {
				Properties prop = createProperties(command, session);

				ConfigurationHelper helper = new ConfigurationHelper(prop);

				helper.configure(command);
				logger.info("Done with configuration");
			}
		} catch (Exception e) {
			// Only the message is logged; the original exception travels on as the cause of the
			// BackupException.
			logger.error(e.getMessage());
			throw (new BackupException(e,
					BackupServer.ReturnCode.SERVER_CONFIGURATION_ERROR.getErrorCode()));
		}

		return 0;
	}
}
