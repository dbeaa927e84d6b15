package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.BackupContentDetails;
import com.ralnoro.svcs.backup.client.BackupDetailsDAO;
import com.ralnoro.svcs.backup.client.BackupHostDetails;
import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.ArchiveRunEnvironment;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.InitialConfigContext;
import com.ralnoro.svcs.backup.server.Synchronizer;
import com.ralnoro.svcs.backup.server.util.BackupServerConstants;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Archives a backup between the local vault and the shared vault.
 * For "up" the local staging directory is copied to the shared vault base; otherwise the tier directory
 * within the shared vault base is copied back to the local staging directory.
 * The metadata server staging directory, given by the metadatastaging parameter, is copied separately.
 */
public class ArchiveHandler implements CommandHandler<ArchiveRunEnvironment> {

    private Logger logger = Logger.getLogger(ArchiveHandler.class);

    /**
     * Returns 0 or a checksum warning/error code. Throws when a shared vault was given but is
     * unreachable, but only after the local copies have run.
     */
    @Override
    public int execute(ArchiveRunEnvironment archiveRunEnv, BackupSession session) throws BackupException {
        
        Command command = archiveRunEnv.getCommand();
        String sharedVaultBase = archiveRunEnv.getSharedVaultBase();
        boolean sharedVaultAccessible = false;

        boolean sharedVaultSpecified = ( sharedVaultBase != null );

        InitialConfigContext config = InitialConfigContext.getInitialContext();

        // Up, Down, Clean up, etc.
        String way = command.getParameter("way");
        
        int returnCode = 0;

        /*
         * If shared vault base is not specified shared vault is not accessible.
         */
        if (!sharedVaultSpecified) {
            logger.info("Shared vault base is not specified.");
        }

        /*
         * Check if the shared vault base is accessible if we intend to backup, or if shared vault specified for restore.
         */
        try {
            File fSharedVaultBase = null;
            
            //For backup ("up"), check the shared-vault-base specified by the end user  
            if ( "up".equals(way) ) {
                // A null result or a BackupException both leave the vault marked unreachable.
                fSharedVaultBase = BackupServerUtil.presentAndAccessible(sharedVaultBase);
                if (fSharedVaultBase != null) {
                    sharedVaultAccessible = true;
                }
            } 
            
            //For other operations, check if the backup tier directory within the shared-vault-base is accessible.
            else {

                String tierName = config.getProperty( BackupServerConstants.BACKUP_TIER_NAME);
                fSharedVaultBase = BackupServerUtil.getTierDirectory(tierName, sharedVaultBase);
                if ( fSharedVaultBase == null ) {
                    logger.error("Unable to determine shared vault tier directory for : " + tierName);
                    sharedVaultAccessible = false;
                } 
                else {
                    // From here on, sharedVaultBase names the tier directory, so metadataserver
                    // and the backup copies resolve inside the tier.
                    sharedVaultBase = fSharedVaultBase.getAbsolutePath();
                    sharedVaultAccessible = true;
                }
            }
            
        } catch (BackupException e) {
            // A failed check marks the vault unreachable instead of aborting the archive.
            sharedVaultAccessible = false;
        }

        if (sharedVaultSpecified && (!sharedVaultAccessible)) {
            logger.warn("Shared vault base is not accessible " + sharedVaultBase);
        }

        // The backup id defaults to the session id. For example, vault base /w/vault and backupid
        // b1 give /w/vault/b1.
        String localStaging = archiveRunEnv.getVaultBase()+ File.separator + (command.hasParameter("backupid")?command.getParameter("backupid"):session.getSessionId());
        // Rejects a backupid that resolves outside the vault base, such as "../x".
        checkWithin(archiveRunEnv.getVaultBase(), localStaging);

        //Drop zone content of this backup, copied into the local staging when doing backup
        String dropzoneSourcePath = archiveRunEnv.getBackupConfigRootPath() + File.separator + "dropzone" + File.separator + (command.hasParameter("backupid") ? command.getParameter("backupid") : session.getSessionId());
        // The same containment rule applies to the drop zone, whose base is <configroot>/dropzone.
        checkWithin(archiveRunEnv.getBackupConfigRootPath() + File.separator + "dropzone", dropzoneSourcePath);
        boolean copyDropZone = (new File(dropzoneSourcePath)).exists();

        boolean metaTier = command.hasParameter("metadatastaging");

        File metadata = null;
        String metadataStaging = null;
        File localMetaBase = null;
        File sharedMetaBase = null;

        if (metaTier) {
            metadataStaging = command.getParameter("metadatastaging");
            
            if (way.equals("up")) 
                metadata = BackupServerUtil.presentAndAccessible(metadataStaging);

            sharedMetaBase = new File(sharedVaultBase, "metadataserver");
            localMetaBase = new File(localStaging, "metadataserver");

            //Create Metadata tier within the shared vault base
            sharedMetaBase.mkdir();
            
            //If the shared vault is not accessible, create the metadata tier within the local staging directory. 
            if (!sharedVaultAccessible) 
                localMetaBase.mkdirs();
        }

        Synchronizer sync = new Synchronizer();

        String metaToDir = null;
        String localMetaDir = null;
        String metaFromDir = null;

        String deployToDir = null;
        String deployFromDir = null;

        /*
         * Set the from to and to directories for both metadata and the rest of the backup.
         */
        if (way.equals("up")) {
            if (metaTier) {
                metaToDir = sharedMetaBase.getAbsolutePath();
                metaFromDir = metadataStaging;
            }

            deployToDir = sharedVaultBase;
            deployFromDir = localStaging; 

            logger.debug(" Copy Drop Zone " + copyDropZone + " dropzoneSessionPath" + dropzoneSourcePath + "localStaging" + localStaging);
            if (copyDropZone) {
                sync.addToCopy(dropzoneSourcePath, localStaging);
            }
        }
        
        else  { //down, verify or clean up
            if (metaTier) {
                metaToDir = metadataStaging;
                // Restore targets are created before the copy runs.
                BackupServerUtil.ifNotExistsCreate(metaToDir);
                metaFromDir = sharedMetaBase.getAbsolutePath();
            }

            deployToDir = localStaging;
            BackupServerUtil.ifNotExistsCreate(deployToDir);
            deployFromDir = sharedVaultBase;
        }

        if (metaTier) {
            localMetaDir = localMetaBase.getAbsolutePath();

            // With the shared vault unreachable on "up", metadata staging is kept in the local
            // staging directory instead.
            if (way.equals("up") && (!sharedVaultAccessible)) {
                sync.addToCopy(metaFromDir, localMetaDir, "MetadataServerJournal.dat");
            } 
            //If you are doing down and shared vault is not accessible, restore the metadata staging from the local vault.
            else if (!sharedVaultAccessible && way.equals("down")) {
                sync.addToCopy(localMetaDir, metadataStaging, "MetadataServerJournal.dat");
            }
            
            //If the shared vault is accessible, copy the metadata between the staging directory and the shared vault.
            if ( sharedVaultAccessible ) {
                // MetadataServerJournal.dat is excluded from every metadata copy.
                sync.addToCopy(metaFromDir, metaToDir, "MetadataServerJournal.dat");
            }
        }

        //If backup shared vault is accessible, copy the rest of the backup.
        if (sharedVaultAccessible) {
            
            logger.info( RB.getStringResource( "ArchiveHandler.archiving.backup.to.central.location.txt") ); 

            //The metadata server directory is copied separately above.
            String excludeDirs = "metadataserver/**" ;
            sync.addToCopy(deployFromDir, deployToDir, excludeDirs);
        }

        if ("up".equals(way)) {
            // Only "up" deletes local staging, and only when a shared vault was specified and reachable.
            sync.synchronizeUp(new File(localStaging), sharedVaultSpecified && sharedVaultAccessible);
        } 
        else {
            sync.synchronize();
        }

        logger.info( RB.getStringResource( "ArchiveHandler.archive.complete.txt") );

        // Thrown after synchronizing so the local copies still happen. The checksum step below is
        // then skipped.
        if (sharedVaultSpecified && (!sharedVaultAccessible)) {
            throw new BackupException("Shared vault base is not accessible " + sharedVaultBase,
                    BackupServer.ReturnCode.ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE.getErrorCode());
        }
        
        boolean forceDown = command.hasParameter("force");

        // Calculate the checksum during backup
        if (way.equals("up") && archiveRunEnv.calculateChecksum()) {
            try {
                // With no shared vault given, deployToDir is null on "up". The checksum then
                // covers local staging, which synchronizeUp leaves in place in that case.
                String checkSumRoot = deployToDir == null ? deployFromDir : deployToDir;
                logger.info("Calculating chechsum for the backup : " + checkSumRoot);
                String calculatedcheckSum = calculateChecksum(new File(checkSumRoot));
                logger.info("Calculated chechsum for the backup : " + calculatedcheckSum + " : " + deployToDir);

                Properties p = new Properties();
                p.setProperty("checksum", calculatedcheckSum);
                // The checksum is returned in the session's result.properties under "checksum" and
                // is also saved with the backup.
                session.putSessionData("result.properties", p);

                saveBackupDetails(  calculatedcheckSum,
                                    new File(checkSumRoot) );
            }
            catch (Exception e) {
                e.printStackTrace();
                logger.warn("Error calculating checksum : " + e.getMessage() );
                // A checksum failure on backup only downgrades the return code. The archive itself
                // has already completed.
                returnCode = BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_GENRATION_WARNING.getErrorCode();
            }
        } 
        
        // Validate the checksum during a restore/down
        else if ( archiveRunEnv.calculateChecksum() && ( !forceDown ) ) {
            
            // Skipped when "force" is given. A mismatch or an unexpected failure yields the
            // validation error code. A missing saved checksum is rethrown.
            try {
            	
				boolean validated = validateChecksum( new File( deployToDir ) ) ;
				returnCode = (! validated )?BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_VALIDATION_ERROR.getErrorCode() : returnCode;
				
			}
            catch (BackupException exception) {
            	throw exception;
            }
            catch (Exception e) {
                logger.error( "Unable to validate the backup at this moment : " + e.getMessage() );
                returnCode = BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_VALIDATION_ERROR.getErrorCode();
            }
        }

        return returnCode;
    }

	/**
	 * Ensures that the given path lies inside the given base directory.
	 */
	private static void checkWithin(String base, String path) throws BackupException {
		try {
			// Canonical paths resolve ".." and symbolic links before the comparison.
			String basePath = new File(base).getCanonicalPath();
			String childPath = new File(path).getCanonicalPath();
			// The trailing separator stops /vault2 from matching base /vault. A path equal to the
			// base is rejected too.
			String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
			if (!childPath.startsWith(prefix)) {
				throw new BackupException("Invalid backup id : " + path,
						BackupServer.ReturnCode.ARCHIVE_SYNC_ERROR.getErrorCode());
			}
		} catch (IOException e) {
			throw new BackupException(e, BackupServer.ReturnCode.ARCHIVE_SYNC_ERROR.getErrorCode());
		}
	}

	/**
	 * Saves the checksum of the backup.
	 * 
	 * @param checksum
	 * @param deployTo
	 * @throws IOException
	 */
	private void saveBackupDetails(String checksum, File deployTo) throws IOException {
		BackupContentDetails details = new BackupContentDetails();
		details.setName(deployTo.getName());
		List<BackupHostDetails> hdetails = new ArrayList<BackupHostDetails>(1);

		details.setHostDetails(hdetails);
		BackupDetailsDAO.getInstance(deployTo).save(checksum);
	}

	/**
	 * Calculates the checksum on the files.
	 * 
	 * @param backupRoot
	 *            - deploy-to or deploy from directory.
	 * 
	 * @throws Exception
	 */

	private String calculateChecksum(File backupRoot) throws Exception {
		ArchiveValidationManager validationManager = ArchiveValidationManager.getInstance(backupRoot);
		return validationManager.checkSum();
	}

	/**
	 * Validates the files against the saved checksum.
	 * 
	 * @param backupRoot
	 * @return true if the calculated checksum matches the saved one
	 * @throws Exception
	 */
	private boolean validateChecksum(File backupRoot) throws Exception {
		BackupDetailsDAO dao = BackupDetailsDAO.getInstance(backupRoot);
		String checkSum = dao.loadChecksum();

		// With no saved checksum, COMMAND_ARCV_CHECKSUM_GET_ERROR is thrown, and execute rethrows
		// it.
		if (checkSum != null) {
			ArchiveValidationManager validationManager = ArchiveValidationManager.getInstance(backupRoot);
			return validationManager.validate(checkSum);
		}

		throw new BackupException(BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_GET_ERROR.getErrorCode());
	}
}
