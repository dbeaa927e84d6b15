package com.ralnoro.svcs.backup.server;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 *
 * Responsible in synchronization of contents.
 *
 *
 */
public class Synchronizer {


    /**
     * Copy pairs run in insertion order. Re-adding a source replaces its destination but keeps the
     * source's first position.
     */
    private Map<String, String> copy = new LinkedHashMap<String, String>(3);
    /**
     * Exclude patterns, keyed by the same source path as in copy.
     */
    private Map<String, String> excludes = new HashMap<String, String>(3);
    private Logger logger = LogManager.getLogger(Synchronizer.class);

   /**
    * Adds into {@code Synchronizer} using. Where src specifies the source directory
    * , dest specifies the destination directory and excludeDirs specifies the excluded files.
    *
    * @param src source directory
    * @param dest destination directory
    * @param excludeDirs Excluded files
    */
   public void addToCopy(String src, String dest, String excludeDirs) {
        // A null excludeDirs leaves any exclude already stored for this source in place.
        copy.put(src, dest);
        if(excludeDirs != null) excludes.put(src, excludeDirs);
   }

   /**
    * Adds into {@code Synchronizer} using. Where src specifies the source directory
    * , dest specifies the destination directory.
    *
    * @param src source directory
    * @param dest destination directory
    */
   public void addToCopy(String src, String dest) {
       // An exclude stored earlier for the same source stays in effect.
       copy.put(src, dest);
   }

   /**
    * Responsible in synchronization of <code>Archive</code>.
    *
    * @param localVault local vault directory, removed after the copy when a shared vault is used
    * @param sharedVaule whether a shared vault is used
    * @param cmd command
    *
    * @throws BackupException
    */
   public void synchronizeUp(File localVault, boolean sharedVaule, Command cmd) throws BackupException {
        // The local vault is removed only after the copy succeeds. A copy failure throws before
        // cleanup, so the local data stays.
        synchronize(cmd);
       try{
           if(sharedVaule)
                cleanLocalVault(localVault);
           }catch(Exception e){
                   // A failed cleanup is reported with the warning code, not the sync error code.
                   throw new BackupException(e, BackupServer.ReturnCode.ARCHIVE_LOCALVAULT_CLEAN_WARNING.getErrorCode());
           }
   }

   /**
    * Responsible in synchronization of contents.
    *
    * @param cmd command
    * @throws BackupException
    */
   public void synchronize(Command cmd) throws BackupException {

       String antFile = createANTFile();
       // Null means no pairs were registered, so nothing runs and no error is raised.
       if(antFile != null){

           try {
               logger.debug(antFile);
               BackupServerUtil.runANTProject(antFile, cmd);
           } catch (Exception e) {
               throw new BackupException(e, BackupServer.ReturnCode.ARCHIVE_SYNC_ERROR.getErrorCode());
           }
       }
   }

   /**
    * Responsible in set permission
    *
    * @param cmd command
    * @param permission permission
    * @param path shared vault parent
    *
    *
    * @throws BackupException
    */
   public void setPermission(Command cmd, String permission, String path) throws BackupException {
           String antFile = createANTFilePermission(permission, path);
           if(antFile != null){
           try {
              logger.debug(antFile);
              BackupServerUtil.runANTProject(antFile, cmd);
          } catch (Exception e) {
              // Failures are only logged, so the caller carries on after a failed chmod.
              logger.error("Failed to set permission for " + path, e);
          }
       }
   }


   /**
    * Builds one Ant copy task per registered source that exists, in insertion order. For src /a,
    * dest /b and excludes x the task is <copy todir="/b" verbose="true"
    * preservelastmodified="true"><fileset dir="/a" excludes="x"/></copy>. If every source is
    * missing, the target is empty.
    */
   private String createANTFile() {

       if (copy.isEmpty()) return null;
       StringBuilder sbldr = new StringBuilder();

       String startEncode = "<?xml version=\"1.0\"?>";
       String projectFilePrePart = "<project name=\"synchronize\" default=\"sync\"><target name=\"sync\">";

       String projectFilePostPart = "</target></project>";

       String copyCommandPrePart = "<copy todir=\"";
       String excludesPart = " excludes=\"";
       String quote = "\"";
       String excludeDirs = null;
       String copyCommandPostPart = "\" verbose=\"true\" preservelastmodified=\"true\">";

       String filesetCommandPrePart = "<fileset dir=\"";
       String filesetCommandPostPart = "\"/></copy>";

       String dest = null;

       sbldr.append(startEncode);
       sbldr.append(projectFilePrePart);
       for(String src : copy.keySet()){
           if(exists(src)){
            dest = copy.get(src);
            sbldr.append(copyCommandPrePart);
           sbldr.append(dest);
           sbldr.append(copyCommandPostPart);
           sbldr.append(filesetCommandPrePart);
           sbldr.append(src);
           if(excludes.containsKey(src)){
               excludeDirs = excludes.get(src);
               // Closes the dir attribute before excludes opens. The closing quote in
               // filesetCommandPostPart then ends whichever attribute is open last.
               sbldr.append(quote);
               sbldr.append(excludesPart);
               sbldr.append(excludeDirs);
           }
           sbldr.append(filesetCommandPostPart);
           } else logger.info("Skipping the copy as the source directory " + src + " does not exists");
       }

       sbldr.append(projectFilePostPart);

       return sbldr.toString();

   }

   /**
    * Produces a single chmod target. For permission 700 and path /p it is <chmod perm="700"
    * dir="/p" />.
    */
   private String createANTFilePermission(String permission, String path){

       StringBuilder sbldr = new StringBuilder();

       String startEncode = "<?xml version=\"1.0\"?>";
       String projectFilePrePart = "<project name=\"setPermission\" default=\"permit\">";

       String projectFilePostPart = "</project>";

       String projectFileConfigTargetPart = "<target name=\"permit\"><chmod perm=\""+permission+"\" dir=\""+path+"\" />"+"</target>";

       sbldr.append(startEncode);
       sbldr.append(projectFilePrePart);
           sbldr.append(projectFileConfigTargetPart);

       sbldr.append(projectFilePostPart);
       logger.info("createANTFileSharedVaultPermission projectFile="+sbldr);

       return sbldr.toString();

   }

   /**
    * False for null and for paths that do not exist.
    */
   private boolean exists(String src){
       boolean exists = false;
       if(src != null){
           File f = new File(src);
           if(f.exists())
               return true;
       }
       return exists;
   }

    /**
     * No-op for null or missing directories. Otherwise the whole tree is deleted.
     */
    public void cleanLocalVault(File localVault) throws IOException {
        if(localVault != null && localVault.exists()){
            FileUtils.deleteDirectory(localVault);
        }
    }
}
