/*
 * Moves a service's BackupHistory.xml and BackupConfiguration.xml between a vault base and a drop
 * zone as a backup session goes on. The vault base is the shared vault property when the
 * environment has a shared vault base, and the environment's vault base otherwise. When the
 * command carries "start" and "isprimary" is true, both files are copied into the drop zone. On
 * "end", or on any other command, the primary node copies the files back and deletes the drop-zone
 * copies. On "end", every node also deletes that session's staging directory under the dropzone
 * root. execute returns 0 whenever it completes; a failed copy is raised as a BackupException.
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

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * This class manages the services BackupHistory.xml & BackupConfiguration.xml file
 *
 */
public class ServiceSessionHandler implements
CommandHandler<DefaultCommandEnvironment> {

    Logger logger = Logger.getLogger(ServiceSessionHandler.class);

    /** 
     * Manages the service BackupHistory.xml & BackupConfiguration.xml file.
     * 
     * @param runEnv command's run-time environment.
     * @param session information about the Backup operation.
     * @return 0: successful run. any other value indicates failure.
     */
    @Override
    public int execute(DefaultCommandEnvironment runEnv, BackupSession session)
            throws BackupException {
        Command command = runEnv.getCommand();
        InitialConfigContext context = InitialConfigContext.getInitialContext();
        String fileBase = null;
        // The drop zone holding the service files comes from a configuration property, which is
        // separate from the per-session staging directory built below.
        String dropZone = context.getProperty(BackupServerConstants.BACKUP_DROP_ZONE);
        String dropzoneRoot = runEnv.getBackupConfigRootPath() + File.separator + "dropzone";
        // The staging directory is named by the "backupid" parameter when one is given, and by the
        // session id otherwise: config root /ws with backupid b1 gives /ws/dropzone/b1.
        String dropzoneSessionPath = dropzoneRoot + File.separator + (command.hasParameter(BackupServerConstants.BACKUP_ID_PARAM) ? command.getParameter(BackupServerConstants.BACKUP_ID_PARAM) : session.getSessionId());
        // Deletion is allowed only if the directory exists and its canonical path lies strictly
        // below the dropzone root, so a backupid of ".." resolves outside it and leaves the flag
        // false. Because && short-circuits, isChild runs only when the directory exists. Its
        // BackupException can then end any command, not just "end".
        boolean copyDropZone = new File(dropzoneSessionPath).exists()
                && UtilHandler.isChild(dropzoneRoot, dropzoneSessionPath);
        logger.info("Drop Zone : "+dropZone);
        if(runEnv.hasSharedVaultBase()) {
            logger.info("Backup history will be stored at shared vault");
            fileBase = context.getProperty(BackupServerConstants.BACKUP_SHARED_VAULT);
        }else {
            fileBase = runEnv.getVaultBase();
        }
        
        logger.info("History & config file base is "+fileBase);
        // "start" is checked before "end", so a command carrying both parameters is handled as a
        // start.
        if(isStartSession(command)) {
            logger.info("Session is starting");
            if(isPrimaryNode(command)) {
                logger.info("Node is primary. Starting the BackupHistory & Backup Configuration maintanance for the service session.");
                String filePath = fileBase+File.separator+"BackupHistory.xml";
                String targetPath = dropZone+File.separator+"BackupHistory.xml";
                logger.info("Trying to copy history file : "+filePath+" to "+targetPath);
                // The if guards only the copy that follows; a missing source file is skipped
                // without error, and an existing target is overwritten.
                if(isFilepresent(filePath))
                copyFile(filePath, targetPath);
                filePath = fileBase+File.separator+"BackupConfiguration.xml";
                targetPath = dropZone+File.separator+"BackupConfiguration.xml";
                logger.info("Trying to copy configuration file : "+filePath+" to "+targetPath);
                if(isFilepresent(filePath))
                copyFile(filePath, targetPath);
            }
        }else if(isEndSession(command)) {
            logger.info("Session is ending");
            if(isPrimaryNode(command)) {
                syncServiceFiles(dropZone, fileBase);
            }
            
            // Cleanup does not depend on the primary flag, so every node that sees "end" removes
            // its own staging copy.
            if(copyDropZone)
            {
                logger.info("Removing the content server backup copy from drop zone");
                File dropZoneStaging = new File(dropzoneSessionPath);
                // deleteQuietly reports failure by returning false instead of throwing, so a
                // failed removal is only logged and the command still returns 0.
                boolean deleteQuietly = FileUtils.deleteQuietly(dropZoneStaging);
                if (deleteQuietly)
                logger.info("Content server backup is removed from staging area");
                else
                logger.info("Unable to clean the content server backup from staging area "+dropzoneSessionPath);
            }
        }else {
            // Any command without "start" or "end" also pushes the drop-zone files back to the
            // vault base.
            logger.info("Synchronizing with service..");
            if(isPrimaryNode(command)) {
                syncServiceFiles(dropZone, fileBase);
            }
        }
        logger.info("Done deal....");
        return 0;
    }
    
    /**
     * Handles history first, then configuration. Each drop-zone file is deleted only after its
     * copy succeeded, because copyFile throws on failure. A failed history copy therefore stops
     * the method before the configuration file is touched, and leaves the drop-zone copy in place.
     */
    private void syncServiceFiles(String dropZone, String fileBase) throws BackupException
    {
        ServiceSessionHelper helper = new ServiceSessionHelper();
        logger.info("Node is primary. Ending the BackupHistory & Backup Configuration maintanance for the service session.");
        String filePath = dropZone+File.separator+"BackupHistory.xml";
        String targetPath = fileBase+File.separator+"BackupHistory.xml";
        logger.info("Trying to copy history file : "+filePath+" to "+targetPath);
        if(isFilepresent(filePath)) {
            copyFile(filePath, targetPath);
            logger.info("Trying to delete history file : "+filePath);
            helper.deleteFile(filePath);
                
        }
        filePath = dropZone+File.separator+"BackupConfiguration.xml";
        targetPath = fileBase+File.separator+"BackupConfiguration.xml";
        logger.info("Trying to copy configuration file : "+filePath+" to "+targetPath);
        if(isFilepresent(filePath)) {
            copyFile(filePath, targetPath);
            logger.info("Trying to delete configuration file : "+filePath);        
            helper.deleteFile(filePath);
            
        }
    }

    /**
     * FileOutputStream creates or truncates the target, and fails with an IOException when the
     * target's directory is missing. Any IOException is wrapped with the general I/O failure code.
     * The finally block closes both streams quietly, including when one was never opened and is
     * still null.
     */
    private void copyFile(String sourcePath, String targetPath) throws BackupException {
        InputStream inStream = null;
        OutputStream outStream = null;

        try {
            logger.info("Copying history file from "+sourcePath+" to "+targetPath);
            // create input stream of the source file
            inStream = new FileInputStream(new File(sourcePath));
            // create out stream of the target file
            outStream = new FileOutputStream(new File(targetPath));
            IOUtils.copy(inStream, outStream);
        } catch (IOException exception) {
            exception.printStackTrace();
            logger.error("Unable to copy file " + sourcePath + " to " + targetPath);
            throw new BackupException("Unable to copy file " + sourcePath + " to " + targetPath
                    , BackupErrorConstants.ErrorCodes.ERROR_CODE_GENERAL_IO_FAILURE.getErrorCode());

        } finally {
            IOUtils.closeQuietly(inStream);
            IOUtils.closeQuietly(outStream);
        }
    }
    
    private boolean isStartSession(Command command) {
        logger.info("Is Start Session : "+command.hasParameter("start"));
        return command.hasParameter("start");
    }
    
    /**
     * Boolean.valueOf is true only for "true" in any letter case, so a missing parameter, an empty
     * value or "yes" all mean non-primary.
     */
    private boolean isPrimaryNode(Command command) {
        logger.info("Is primary node : "+command.hasParameter("isprimary"));
        return command.hasParameter("isprimary") ?
                Boolean.valueOf(command.getParameter("isprimary")) : false;
    }
    
    /**
     * Only existence is tested, so a directory at this path also counts as present and would then
     * fail inside copyFile.
     */
    private boolean isFilepresent(String path) throws BackupException
    {
        File file = new File(path);
        
        if(!file.exists()) {
            logger.debug("History file is not present at "+path);
            return false;
        }else {
            logger.debug("History file is present at "+path);
            return true;
        }
    }
    
    /**
     * Like isStartSession, this tests only whether the parameter is present; its value is ignored.
     */
    private boolean isEndSession(Command command) {
        logger.info("Is end Session : "+command.hasParameter("end"));
        return command.hasParameter("end");
    }
}
