package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerConstants;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Holds the values read from the backup.ini file that is local to this server.
 * The backup.ini file holds details about the backup workspace on this local host.
 */

public class InitialConfigContext {

	/**
	 * The single JVM-wide context. It is set by the first initializeContext call and is never
	 * replaced afterwards.
	 */
	private static InitialConfigContext instance;
	/**
	 * Properties loaded from the backup.ini file in the backup workspace.
	 */	
	private Properties initialProps;

	Logger logger = Logger.getLogger(InitialConfigContext.class);

	/**
	 * Absolute path to the backup workspace directory holding the backup.ini property file
	 *
	 * @param backupWorkspaceDir
	 *
	 * @throws BackupException  - Fail Conditions
	 *         1. If backup workspace value is null / empty --> SERVER_CONFIGURATION_ERROR
	 *         2. If backup workspace path is not accessible  --> SERVER_CONFIGURATION_ERROR
	 */
	private InitialConfigContext(String backupWorkspaceDir) throws BackupException {
	    String backupConfigBase = backupWorkspaceDir;
	    // A missing, empty or inaccessible workspace path fails here with
	    // SERVER_CONFIGURATION_ERROR, before backup.ini is looked up.
	    File backBase = BackupServerUtil.presentAndAccessible(backupConfigBase, BackupServer.ReturnCode.SERVER_CONFIGURATION_ERROR);
	    File iniFile = new File( backBase, BackupServerConstants.BACKUP_INI_FILE) ;
	    this.initialProps =  BackupServerUtil.loadProperties(iniFile) ;
		logger.info("Initial COnfiguration Properties");
		logger.info("================================");
		logger.info(this.initialProps);
		logger.info("================================");
	}

	/**
	 * This is how a client is expected to get the context object within local JVM during the runtime of a server process
	 *
	 * @return InitialConfigContext  context JVM wide, or null if it has not been initialized
	 */
	public static InitialConfigContext getInitialContext() throws BackupException {
		// Never creates the context. A client gets null until the server has called
		// initializeContext.
		if ( instance != null )
			return instance ;
		return null ;
	}

	/**
	 * This is how a server is expected to create the context object for an instance of a server process.
	 * The context is only created on the first call; later calls return the existing context.
	 *
	 * @param backupWorkspaceDir
	 * @return the JVM wide context
	 */
	public static InitialConfigContext initializeContext(String backupWorkspaceDir) throws BackupException {
		// Only the first call reads backup.ini. Later calls return the existing context and ignore
		// backupWorkspaceDir, even if it names another directory.
		if ( instance == null ) {
			instance = new InitialConfigContext( backupWorkspaceDir ) ;
		}

		return instance  ;
	}
	
	public Properties getConfigurationProperties() {
		return this.initialProps;
	}
		
	/**
	 * Returns null for a key that backup.ini does not define.
	 */
	public String getProperty(String name) {
		return this.initialProps.getProperty(name);
	}
}
