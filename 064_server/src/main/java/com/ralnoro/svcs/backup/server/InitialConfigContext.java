package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerConstants;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This is the context for the global parameters represented by backup.ini located in the backup workspace.
 * In order to get the configuration for a property go by:
 * 1. using the value of iniParamName from the backup.ini; if not found
 * 2. using the value of commandParamName from the command parameters of the command
 *  
 *
 */
public class InitialConfigContext {
	/**
	 * Process-wide. The first initializeContext call fixes the workspace, and later calls return
	 * that same instance whatever directory they pass.
	 */
	private static InitialConfigContext instance;
	private Properties initialProps;
	Logger logger;

	/**
	 * 
	 * @param backupWorkspaceDir
	 *            is the full path, value for backup workspace parameter
	 * @throws BackupException
	 */

	private InitialConfigContext(String backupWorkspaceDir)
			throws BackupException {
		this.logger = LogManager.getLogger(InitialConfigContext.class);
		String backupConfigBase = backupWorkspaceDir;
		// The workspace must be present and accessible, checked with SERVER_CONFIGURATION_ERROR as
		// the error code. backup.ini is read from it.
		File backBase = BackupServerUtil.presentAndAccessible(backupConfigBase,
				BackupServer.ReturnCode.SERVER_CONFIGURATION_ERROR);
		File iniFile = new File(backBase, BackupServerConstants.BACKUP_INI_FILE);
		this.initialProps = BackupServerUtil.loadProperties(iniFile);
		logger.info("Initial COnfiguration Properties");
		logger.info("================================");
		logger.info(initialProps);
		logger.info("================================");
	}

	/**
	 * Returns the Singleton instance of InitialConfigContext as a global
	 * Property holder.
	 * 
	 * @return InitialConfigContext with initial configuration properties, or
	 *         null if it has not been initialized yet
	 * @throws BackupException
	 */
	public static InitialConfigContext getInitialContext()
			throws BackupException {
		// Never creates the instance. Returns null until initializeContext has been called.
		if (instance != null) {
			return instance;
		}
		return null;
	}
	
	public static InitialConfigContext initializeContext(String backupWorkspaceDir) throws BackupException{
		if (instance == null) {
			 instance = new InitialConfigContext(backupWorkspaceDir);
		}
		return instance;
	}

	/**
	 * Delivers complete set of Properties from backup.ini
	 * 
	 * @return instance of Properties.
	 */
	public Properties getConfigurationProperties() {

		return this.initialProps;

	}

	/**
	 * delivers property pertaing to the propertyname specified
	 * 
	 * @param name
	 *            of the property
	 * @return value of the property.
	 */
	public String getProperty(String name) {
		return this.initialProps.getProperty(name);

	}

	/**
	 * Delivers the property pertaing to iniParamName, trying command parameter commandParamName if not found in backup.ini.
	 * 
	 * @param iniParamName name of the property in backup.ini
	 * @param command instance of Command
	 * @param commandParamName name of the command parameter 
	 * @return the value found, or null
	 */
	public String getProperty(String iniParamName, Command command,
			String commandParamName) {
		// A value in backup.ini wins even when the command also gives the parameter. The command
		// is consulted only when the key is absent and the command is not null.
		String value = this.initialProps.getProperty(iniParamName);
		if (value == null && command!=null) {
				value = (command.hasParameter(commandParamName)) ? command
						.getParameter(commandParamName) : null;
		}
		return value;
	}

}
