/*
 * Moves a backup between its local vault staging directory and an optional shared vault, in the
 * direction set by the command's way parameter. execute derives the staging and drop-zone paths
 * from the backup id or session id, registers source-to-destination copies on a Synchronizer and
 * runs them. It then calculates or validates a checksum through ArchiveValidationManager and
 * BackupDetailsDAO. It leaves the shared metadata location and the checksum properties in the
 * BackupSession, and doPostProcess later adds one property per recognised source directory under
 * the shared vault.
 */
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
import com.ralnoro.svcs.backup.server.CommandPostProcessor;
import com.ralnoro.svcs.backup.server.Synchronizer;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Attempts to archive the contents that are received from the source using
 * existing archiving mechanism.
 *
 */
public class ArchiveHandler implements
        CommandHandler<ArchiveRunEnvironment>,
        CommandPostProcessor<ArchiveRunEnvironment> {

    private Logger logger = LogManager.getLogger(ArchiveHandler.class);


    /**
     * This is the handler method delegated to process the archive command
     * received.
     *
     * @param archiveRunEnv archive run environment
     * @param session backup session
     * @return archive result
     * @throws BackupException
     */
    @Override
public int execute(ArchiveRunEnvironment archiveRunEnv,
                       BackupSession session) throws BackupException {

        Command cmd = archiveRunEnv.getCommand();

        String sharedVaultBase = archiveRunEnv.getSharedVaultBase(); // if there is only local backup then shared vault is null
        String dropzone = archiveRunEnv.getBackupConfigRootPath() +
                File.separator + "dropzone" ; 


        // Becomes true only when a shared vault base was given and prepareSharedVault succeeded.
        // Every later choice between shared and local copies reads this flag.
        boolean sharedVaule = false;
        int retcode = 0;

        boolean isSharedVaultSpecified = (sharedVaultBase != null);

        if(!isSharedVaultSpecified) logger.info("Shared vault base is not specified."); 

        try{

           boolean preparedSharedVault =
             isSharedVaultSpecified ? BackupServerUtil.prepareSharedVault(dropzone, sharedVaultBase)
              : false; // ensure we have access to central repository

           if(preparedSharedVault)
               sharedVaule = true;


        }catch(BackupException e){
            // A preparation failure is swallowed so local staging still proceeds. The inaccessible
            // vault is reported by the warning below and by the exception thrown after the copies.
            sharedVaule = false; // No need to log the exception here, a warning will be logged
                                 // later
        }

        //Check for  Shared vault is accessible
        if(isSharedVaultSpecified && !sharedVaule){   // shared vault was specified, but is not accessible
            logger.warn("Shared vault base is not accessible " +
                   sharedVaultBase);
        }

        // Both per-backup paths use the backupid parameter when present, else the session id, so
        // up and down runs for the same id use the same directories.
        String localStaging = archiveRunEnv.getVaultBase()
                + File.separator
                + (cmd.hasParameter("backupid") ?
                        cmd.getParameter("backupid") :
                            session.getSessionId());
        
        String dropzoneSessionPath = archiveRunEnv.getBackupConfigRootPath() +
            File.separator + "dropzone" + File.separator
                + (cmd.hasParameter("backupid") ?
                        cmd.getParameter("backupid") :
                            session.getSessionId());

        try {
            // Rejects ids that resolve outside their base after canonicalisation. For vault base
            // /v and backupid ../etc, the staging path resolves to /etc, which lacks the /v/
            // prefix, so the run fails with the sync error code before anything is created or
            // copied.
            if (!isWithin(String.valueOf(archiveRunEnv.getVaultBase()), localStaging)
                    || !isWithin(dropzone, dropzoneSessionPath)) {
                throw new BackupException("Invalid backup id " + cmd.getParameter("backupid"),
                        BackupServer.ReturnCode.ARCHIVE_SYNC_ERROR.getErrorCode());
            }
        } catch (IOException e) {
            throw new BackupException(e, BackupServer.ReturnCode.ARCHIVE_SYNC_ERROR.getErrorCode());
        }

        // Captured once here, before any copying. The drop-zone directory is deleted later only if
        // it existed at this point.
        boolean copyDropZone = new File(dropzoneSessionPath).exists();

        //Identifying if there is a metadata tier
        boolean metaTier = cmd.hasParameter("metadatastaging");

        File metastaging = null;
        String metadataStaging = null;

        File localMetastaging = null;
        File metaSharedfile = null;

        // The way parameter must be present, because equals is called on it below. Any value other
        // than up follows the down branch.
        String archiveWay = cmd.getParameter("way");


            if (metaTier) {

                metadataStaging = cmd.getParameter("metadatastaging");
                // With no shared vault the parent is null, and File(null, child) gives a relative
                // metadataserver path. That file is only used in copies when the shared vault is
                // accessible.
                String metaSharedVaultBase = sharedVaultBase != null ? new File(sharedVaultBase).getParent() : null; // have to be aware of all possible cases when shared vault is not specified
                metaSharedfile = new File(metaSharedVaultBase, "metadataserver");
                localMetastaging = new File(localStaging, "metadataserver");

                if (archiveWay.equals("up")) {
                    metastaging = BackupServerUtil
                            .presentAndAccessible(metadataStaging);

                }

                if (isSharedVaultSpecified && sharedVaule){
 
                    // The session keys recorded here drive the permission change after an upward
                    // copy.
                    metaSharedfile.mkdir();
                    session.putSessionData("meta.shared.vault", metaSharedfile.getPath());
                    session.putSessionData("meta.shared.vault.parent", metaSharedVaultBase);

                }

                // Without a reachable shared vault, metadata is kept under the local staging
                // directory instead.
                if (!sharedVaule) {
                    localMetastaging.mkdirs();
                }
            }

        Synchronizer syncTask = new Synchronizer();

        String deployTo = null;
        String metaTo = null;
        String metaFrom = null;
        String deployFrom = null;
        String localMetastagingDir = null;
        
        // Up copies staging to the shared vault. Down copies the shared vault back to staging,
        // creating the local targets first.
        if (archiveWay.equals("up")) {

        	if (metaTier)
        { 
        	metaTo = metaSharedfile.getAbsolutePath();
        	metaFrom = metadataStaging;
	            }
            deployTo = sharedVaultBase;
            deployFrom = localStaging;
            logger.debug(" Copy Drop Zone " + copyDropZone + " dropzoneSessionPath" + dropzoneSessionPath + "localStaging" + localStaging);

            // Synchronizer keeps copies in a LinkedHashMap, so this drop-zone copy into local
            // staging runs before the staging-to-shared-vault copy added later. Entries are keyed
            // by source, so a second copy from the same source replaces the first destination.
            if (copyDropZone)
            	syncTask.addToCopy(dropzoneSessionPath, localStaging); 

        } else {

        	if (metaTier) {
                metaTo = metadataStaging;
                //ToDo: We may better do it in <copy> task.
                BackupServerUtil.ifNotExistsCreate(metaTo);
                metaFrom = metaSharedfile.getAbsolutePath();
            }
            deployTo = localStaging;

            //ToDo: We may better do it in <copy> task.
            BackupServerUtil.ifNotExistsCreate(deployTo);
            // This is null when no shared vault was given. The deploy copy below uses it only when
            // the shared vault is accessible.
            deployFrom = sharedVaultBase; //DOWN move only if shared vault accessible
        }

        if (metaTier){
            localMetastagingDir = localMetastaging.getAbsolutePath();
            // MetadataServerJournal.dat is excluded from every metadata copy. Without the shared
            // vault, up copies the metadata staging into localStaging/metadataserver and down
            // copies it back out.
            if (archiveWay.equals("up") && !sharedVaule){
                syncTask.addToCopy(metaFrom, localMetastagingDir, "MetadataServerJournal.dat");  
                }
            else if (!sharedVaule && archiveWay.equals("down")) {
                syncTask.addToCopy(localMetastagingDir, metadataStaging, "MetadataServerJournal.dat");
                }

            if(sharedVaule)
            syncTask.addToCopy(metaFrom, metaTo, "MetadataServerJournal.dat"); 
        }

        if(sharedVaule){
            logger.info(RB.getStringResource("ArchiveHandler.archiving.backup.to.central.location.txt"));

        // The metadata subtree is excluded here because the metadata copies above place it
        // separately.
        syncTask.addToCopy(deployFrom, deployTo, "metadataserver/**");
        
        }
        if ("up".equals(archiveWay)) {
            // When the shared copy is in use, the local staging directory is deleted after
            // synchronizing. A failure to delete it becomes a BackupException with the
            // clean-warning code.
            syncTask.synchronizeUp(new File(localStaging), isSharedVaultSpecified && sharedVaule, cmd);
            String metaSharedVault = session.getSessionData("meta.shared.vault", String.class);
   			if(!BackupServerUtil.isEmpty(metaSharedVault)){
   				String perm="700";
   				// Mode 700 is applied to the parent of the shared vault, not to the metadata
   				// directory. setPermission only logs a failure, so the command continues.
   				syncTask.setPermission(cmd, perm,
   						session.getSessionData("meta.shared.vault.parent", String.class));
   			}
   			// deleteQuietly reports failure by returning false, so a cleanup problem is only
   			// logged and does not change the return code.
   			if (copyDropZone) {
   				logger.info("Removing the content server backup copy from drop zone");
   				File dropZoneStaging = new File(dropzoneSessionPath);
   				if (FileUtils.deleteQuietly(dropZoneStaging)) {
   					logger.info("Content server backup is removed from staging area");
   				} else {
   					logger.info("Unable to clean the content server backup from staging area " +
   				            dropzoneSessionPath);
   				}
            }
   		} else {
            syncTask.synchronize(cmd);
            // Cleaning the drop zone backup copy after the restoring process at local vault staging area
            if (copyDropZone) {
            	logger.info("Removing the content server backup copy from drop zone");
            	File dropZoneStaging = new File(dropzoneSessionPath);
                if (FileUtils.deleteQuietly(dropZoneStaging)) {
                    logger.info("Content server backup is removed from staging area");
                } else {
                    logger.info("Unable to clean the content server backup from staging area " +
                            dropzoneSessionPath);
                }
            }
        }
        logger.info(RB.getStringResource("ArchiveHandler.archive.complete.txt"));

        /**
         * If we did not succeed - raise corresponding exception, otherwise proceed
         */
        if(isSharedVaultSpecified && !sharedVaule){ // shared vault was specified, but is not accessible
               // This is thrown only after the local copies and drop-zone cleanup have run, so
               // local staging is complete even though the command fails.
               throw new BackupException("Shared vault base is not accessible " +
                       sharedVaultBase, BackupServer.ReturnCode.ARCHIVE_SHARED_VAULT_NOT_ACCESSIBLE.getErrorCode());
        }
        
        // force skips checksum validation on the down path only.
        boolean force = cmd.hasParameter("force");
        	
        if (archiveWay.equals("up") && archiveRunEnv.calculateChecksum()) {
            try {
                Properties p = new Properties();
                // Without a shared vault, deployTo is null and the checksum covers local staging.
                // With one, synchronizeUp has already deleted local staging, so the shared vault
                // base is checksummed.
                String checkSumRoot = deployTo == null ? deployFrom : deployTo;

                 // The checksum is skipped when the root is missing, empty or holds only the
                 // metadataserver directory.
                 if(fileExists(checkSumRoot)){
                    logger.info("Calculating chechsum for the backup : "  + checkSumRoot);
                    String calculatedcheckSum = calculateChecksum(new File(checkSumRoot));
                    logger.info("Calculated chechsum for the backup : "
                            + calculatedcheckSum
                            + " : "
                            + deployTo);
                    p.setProperty("checksum", calculatedcheckSum);

                    // Stored for doPostProcess, which adds source directory paths to the same
                    // Properties object.
                    session.putSessionData("result.properties", p);
                    saveBackupDetails(calculatedcheckSum, new File(checkSumRoot));
                }else{
                    logger.info("No source directory found for calculating checksum");
                }

            } catch (Exception e) {
               e.printStackTrace();
                logger.warn("Error calculating checksum : " + e.getMessage());
                // On the up path, a checksum failure becomes a warning code instead of failing the
                // command.
                retcode = BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_GENRATION_WARNING
                        .getErrorCode();
            }

        } else if (archiveRunEnv.calculateChecksum() && !force) {
            try {
                // On this path deployTo is the local staging directory, already created above.
                boolean validated = validateChecksum(new File(deployTo));
                retcode = !validated ? BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_VALIDATION_ERROR
                        .getErrorCode() : retcode;
                // Validate the archive received with the one present here.

            } catch (BackupException exception) {
               // A BackupException passes through unchanged. Any other failure becomes the
               // validation error code.
               throw exception;
            } catch (Exception e) {
               e.printStackTrace();

                logger.error("Unable to validate the backup at this moment : "
                        + e.getMessage());
                retcode = BackupServer.ReturnCode.COMMAND_ARCV_CHECKSUM_VALIDATION_ERROR
                        .getErrorCode();
            }
        }

        return retcode;

    }

    /**
     * Saves the backup with checksum. This data will be later used while
     * retrieving the backup details.
     *
     * @param checkSum checksum
     * @param deployTo backup location
     * @throws IOException
     */
    private void saveBackupDetails(String checkSum, File deployTo) throws IOException {
        BackupContentDetails details = new BackupContentDetails();
        details.setName(deployTo.getName());
        List<BackupHostDetails> hdetails = new ArrayList<BackupHostDetails>(1);
        details.setHostDetails(hdetails);
        // The DAO is obtained for the backup directory and stores the checksum there, where
        // validateChecksum loads it on a later down run.
        BackupDetailsDAO dao = BackupDetailsDAO.getInstance(deployTo);
        dao.save(checkSum);
    }

    /**
     * Calculates the checksum for the specified backup.
     *
     * @param backupRoot backupRoot
     *
     * @return checksum
     */
    private String calculateChecksum(File backupRoot) throws Exception{
        ArchiveValidationManager validationManager = ArchiveValidationManager
                .getInstance(backupRoot);
        return validationManager.checkSum();
    }

    /**
     * Validates the checksum for the specified backup.
     *
     * @param backupRoot backup directory
     * @return <code>true</code> if the checksum matches or no checksum is stored
     * @throws Exception
     */
    private boolean validateChecksum(File backupRoot) throws Exception{
        logger.info("Validating checksum");
        BackupDetailsDAO dao = BackupDetailsDAO.getInstance(backupRoot);
        // An empty string skips validation and yields true. A null value is not equal to the empty
        // string, so it goes to validate, which returns false for null and produces the validation
        // error code in execute.
        String checkSum = dao.loadChecksum();

        logger.info("Loaded the checksum : "+checkSum+" : from "+backupRoot.getPath());

        if (!"".equals(checkSum)) {

            ArchiveValidationManager validationManager = ArchiveValidationManager
                    .getInstance(backupRoot);

            return validationManager.validate(checkSum);
        }else{
            logger.info("Unable to find checksum to validate, Proceeding without validating the checksum ");
        }
        return true;
    }

    /**
     * @inheritDoc
     */
    @Override
    public void doPostProcess(ArchiveRunEnvironment environment, BackupSession session)
            throws BackupException {

        // Runs whenever a shared vault base is configured, without checking whether execute
        // reached it.
        if (environment.hasSharedVaultBase()) {

           String metaSharedVault = session.getSessionData("meta.shared.vault", String.class);

           Properties properties = session.getSessionData("result.properties",
                    Properties.class);

            // Created here when execute stored none, for example on the down path or when the
            // checksum was skipped, so later readers find one.
            if (properties == null) {
                properties = new Properties();
                session.putSessionData("result.properties", properties);
            }

            File sharedVaultBase = new File(environment.getSharedVaultBase());
            File[] sourceBases = sharedVaultBase.listFiles(new FileFilter() {
                @Override
                public boolean accept(File pathname) {
                    return pathname.isDirectory();
                }
            });

            // listFiles returns null when the base is not a readable directory, and then nothing
            // is added.
            if(sourceBases != null){

             for(File sourceBase : sourceBases){
                if(sourceBase != null && sourceBase.getPath() != null){
                   // For example, a directory named db under the shared vault sets database to
                   // that directory's path. Unrecognised names are skipped.
                   String targetSourceName = mapSourceBase(sourceBase.getName());
                   if(targetSourceName!=null){
                       properties.setProperty(targetSourceName, sourceBase.getPath());
                   }
                }
             }
            }



        }
    }

    private String mapSourceBase(String sourceName){
        if(sourceName.equals("content")){
            return "contentServer";
        }else if(sourceName.equals("db")){
           return "database";
        }else if(sourceName.equals("levconfig")){
            return "configDirectories";
        }else if(sourceName.equals("customdata")){
            return "customDirectories"  ;
        }
        return null;
    }
    
    /**
     * The separator suffix stops sibling prefixes from matching: base /data/vault and path
     * /data/vault2/x give prefix /data/vault/, so the result is false. A path equal to the base is
     * also rejected, since /data/vault lacks the trailing separator.
     */
    private static boolean isWithin(String base, String path) throws IOException {
        String baseDir = new File(base).getCanonicalPath();
        String target = new File(path).getCanonicalPath();
        String prefix = baseDir.endsWith(File.separator) ? baseDir : baseDir + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Returns true at the first child that is not base/metadataserver. An absent path, an empty
     * directory or one holding only metadataserver gives false.
     */
    private static boolean fileExists(String file)
    {
    	boolean exists = false;
        if(file!=null){
            File f = new File(file);
            if(f.exists()){
               File[] lfiles = f.listFiles();
               for(int i=0;i<lfiles.length;i++){
            	   File child = lfiles[i];            	   
            	   if(!child.equals(new File(file, "metadataserver"))){            		              		   
            		   return true;
            	   } 
            		   else exists = false;
               }         
            }
        }
        	return exists;
     
     }
}
