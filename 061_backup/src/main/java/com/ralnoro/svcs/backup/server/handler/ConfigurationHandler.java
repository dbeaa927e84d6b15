/*
 * Turns the parameters of a configuration command into a Properties set and passes it to
 * ConfigurationHelper: a full configure normally, or reConfigure when the command carries a
 * reconfigure parameter. Paths are joined with "/" from configdir, backupworkspace and the named
 * subdirectories. Any exception from building or applying the properties is logged and rethrown as
 * a BackupException with SERVER_CONFIGURATION_ERROR; success returns 0.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.RunEnvironment;
import com.ralnoro.svcs.backup.server.util.BackupServerConstants;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;
import com.ralnoro.svcs.backup.server.util.ConfigurationHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ConfigurationHandler implements CommandHandler<RunEnvironment> {

    private Logger logger = Logger.getLogger(ConfigurationHandler.class);
    Properties confProp = null;

    private static final String DROP_ZONE = "dropzone" ;
    
    /**
	 * Loads configuration.properties from the given directory into confProp.
	 * 
	 * @param dirUtility
	 * @throws IOException
	 */
	private void LoadPropertiesFile( String dirUtility ) throws IOException {
		// The stream is declared outside the try so the finally block can close it; close failures
		// are ignored, and a failure to open leaves confProp unchanged.
		FileInputStream inStream = null ;

		try {
			inStream = new FileInputStream( new File( dirUtility + "/" + "configuration.properties" ) );
			this.confProp = new Properties();
			this.confProp.load( inStream );
		} 
		finally {
			if (inStream != null)
				try {
					inStream.close();
				} catch (Exception e) {
				}
		}
	}

    /**
     * Re-configuration only needs the workspace path and, if given and non-empty, the shared vault
     * base; for example configdir /opt/cfg and backupworkspace Backup give /opt/cfg/Backup.
     */
    private Properties createReConfigureProperties(Command command, BackupSession session) {
		Properties props = new Properties();
		props.setProperty("backupserver.workspace.dir", command.getParameter("configdir")  + "/"+ command.getParameter("backupworkspace"));
		String temp = command.getParameter("sharedvaultbase");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_SHARED_VAULT, command.getParameter("sharedvaultbase") ) ;

		return props;
	}
    
    /**
     * Creates the properties used to configure the backup workspace from the command parameters.
     *  
     * @param command 
     * @param session
     * 
     */
 	private Properties createProperties( Command command, BackupSession session ) {
		Properties props = new Properties();
		// The required paths are set without checks: a null inside a concatenation just becomes
		// the text null, but a parameter used as the whole value, such as sashome, must be present
		// because Properties rejects a null value and execute then reports a configuration error.
		props.setProperty( "backupserver.install.dir", command.getParameter("platformtypeinstalldir") + "/" + "SASDeploymentBackup" );
		props.setProperty( "backupserver.workspace.dir", command.getParameter("configdir") +  "/" + command.getParameter("backupworkspace") );

		
		// The vault, result and log directories sit under the workspace; for example configdir
		// /opt/cfg, backupworkspace Backup and vault Vault give /opt/cfg/Backup/Vault.
		props.setProperty("backupserver.vault.dir", command.getParameter("configdir") + "/" + command.getParameter("backupworkspace") + "/" + command.getParameter("vault"));
		props.setProperty("backupserver.result.dir", command.getParameter("configdir")  + "/"+ command.getParameter("backupworkspace") + "/" + command.getParameter("result"));
		props.setProperty("backupserver.log.dir", command.getParameter("configdir")  + "/" + command.getParameter("backupworkspace") + "/" + command.getParameter("log")) ;
		props.setProperty("sas.config.dir", command.getParameter("configdir")  );
		props.setProperty("sas.home.dir", command.getParameter("sashome")  );
		props.setProperty("backupserver.drop.zone", command.getParameter("configdir") + "/" + command.getParameter("backupworkspace") + "/" + DROP_ZONE);
	
		// The host alias is optional: when the host name cannot be obtained the key is left out
		// and only a warning is logged.
		String hostAlias = BackupServerUtil.getHostName() ;
		if ( hostAlias != null )
			props.setProperty( "backupserver.host.alias", hostAlias );
		else
			logger.warn("Unable to get the host alias");
		
		// Each optional key below is written only for a non-null, non-empty parameter, so an
		// absent value leaves the key unset rather than empty.
		String temp = command.getParameter("configdir");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.SAS_CONFIG_BASE, command.getParameter("configdir") );

		temp = command.getParameter("sashome");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_SAS_HOME, command.getParameter("sashome")  );
		
		temp = command.getParameter("sasroot");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_SAS_ROOT, command.getParameter("sasroot")  );

		temp = command.getParameter("sharedvaultbase");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_SHARED_VAULT, command.getParameter("sharedvaultbase") ) ;

		temp = command.getParameter("utilitiesdir");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_UTILITIES_DIR, command.getParameter("utilitiesdir") ) ;

		temp = command.getParameter("scsjndiname");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_CONFIG_SCS_JNDI_NAME, temp ) ;

		temp = command.getParameter("scsjdbcurl");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_URL, temp ) ;

		temp = command.getParameter("scsjdbcdriver");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_CONFIG_SCS_JDBC_DRIVER, temp ) ;

		temp = command.getParameter("pgdatabaselist");
		// Unlike the other optional keys, the Postgres database list is always present, as an
		// empty string when the parameter is absent.
		if (temp == null) { 
			props.setProperty(BackupServerConstants.BACKUP_POSTGRES_LIST_DATABASE, "");
		} else {
			props.setProperty(BackupServerConstants.BACKUP_POSTGRES_LIST_DATABASE, temp);
		}

		/**
		 * Add tier and ostype information
		 */
		temp = command.getParameter("tier");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_TIER_NAME, temp );
		
		temp = command.getParameter("ostype");
		if ( temp != null && ! temp.equals("") )
			props.setProperty( BackupServerConstants.BACKUP_OSTYPE, temp );
		
		return props;
	}

    @Override
    public int execute(RunEnvironment runEnvironment, BackupSession session) throws BackupException {
        logger.info( RB.getStringResource( "ConfigurationHandler.starting.backup.wrokspace.configuration.txt") );
        
        try {

            Command command = runEnvironment.getCommand();
            // The choice rests on hasParameter alone; the value of reconfigure is never read.
            boolean isReConfigure = command.hasParameter("reconfigure");
            Properties prop ;
            
            if (!isReConfigure) {
                prop = createProperties( command, session );
                ConfigurationHelper helper = new ConfigurationHelper( prop );
                helper.configure();
                logger.info("Done with configuration");
            }
            else {
                logger.info("Re-configuring the backup server...");
                prop = createReConfigureProperties(command, session);
                ConfigurationHelper helper = new ConfigurationHelper(prop);
                helper.reConfigure();
                logger.info("Done with Re-configuration");
            }
            
            return 0;
        }
        catch (Exception e) {
            // Catching Exception also covers runtime errors from missing parameters, so any
            // exception in the block leaves as SERVER_CONFIGURATION_ERROR.
            logger.error( e.getMessage() );
            throw new BackupException(e, BackupServer.ReturnCode.SERVER_CONFIGURATION_ERROR.getErrorCode());
        }
    }

}
