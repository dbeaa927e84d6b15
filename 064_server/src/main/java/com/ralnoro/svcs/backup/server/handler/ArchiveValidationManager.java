package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.server.util.AntProjectRunner;

import java.io.File;
import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.tools.ant.Project;

/**
 * Provides capability in calculating checksum and validating them.
 *
 */
public class ArchiveValidationManager {

    private File backupVault;

    private static ArchiveValidationManager manager;

    private Logger logger = LogManager.getLogger(ArchiveValidationManager.class);

    /**
     * initialization.
     *
     */
    private ArchiveValidationManager(File backupVault) {
    	logger.debug("Initilizing ArchivevalidationManager for : " + backupVault.getPath());
        this.backupVault = backupVault;

    }

    /**
     * Returns the instance of {@code ArchiveValidationManager}
     *
     *
     * @param backupVault backup location
     * @return {@link ArchiveValidationManager}
     */
    public static ArchiveValidationManager getInstance(File backupVault) {

        // Each call returns a new instance bound to the given directory; no state is shared
        // between calls.
        return new ArchiveValidationManager(backupVault);
    }

    /**
     * Calculates the checksum for the files found in the specified backup vault.
     *
     * @return checksum
     * @throws Exception
     */
    public  String checkSum() throws Exception{
    	String checkSum = null;

        // Per-file .MD5 files left by an earlier run are removed first so they do not affect the
        // result.
        removeMD5Files(backupVault);

        String antFile = createANTProject();

        logger.debug("Checksum calculation project");
        logger.debug(antFile);

        Properties p = new Properties();
        // Fills ${backup.root} in the project. The total is read back from backup.checksum, the
        // property named by totalproperty.
        p.setProperty("backup.root", backupVault.getAbsolutePath());

        Project project = new AntProjectRunner(antFile).properties(p).run();
        checkSum = project.getProperty("backup.checksum");

        return checkSum;
    }

    /**
     * Validates the specified checksum with the one present in the current backup vault.
     *
     * @param checkSum checksum to be validated
     *
     * @return <code>true</code> if both the checksum matches, otherwise
     * <code>false</code>
     * @throws Exception
     */
    public  boolean validate(String checkSum) throws Exception{
        boolean validBackup = false;
        // Null never matches and skips the calculation.
        if(checkSum!=null){
            removeMD5Files(backupVault);
            String calculatedCheckSum = checkSum();
            validBackup = calculatedCheckSum.equals(checkSum);

            // Cleans up so no per-file checksum files are left in the backup.
            removeMD5Files(backupVault);
        }

        return validBackup;
    }

    /**
     * Removes the md5 files in the backup location.
     *
     * @param backupRoot backup location
     */
    private void removeMD5Files(File backupRoot) {
        File[] children = backupRoot.listFiles();
        if (children == null) {
            logger.debug("Unable to list files in " + backupRoot.getPath());
            return;
        }

        for (File child : children) {

            if (child.isDirectory()) {
                removeMD5Files(child);
            } else

            if (child.getName().endsWith(".MD5")) {
                if (!child.delete())
                    logger.debug("Unable to delete file " + child.getPath());
            }
        }
    }

    /**
     * Creates the ANT project that calculates the checksum.
     *
     * @return ant project
     */
    private  String createANTProject(){

        StringBuilder sb = new StringBuilder();

        sb.append("<?xml version=\"1.0\"?>");
        sb.append("<project name=\"tarme\" default=\"calculate\">");
        sb.append("<taskdef resource=\"net/sf/antcontrib/antlib.xml\"/>");
        sb.append("<target name=\"calculate\">");
        sb.append("<checksum totalproperty=\"backup.checksum\">");
        sb
                .append("<fileset dir=\"${backup.root}\" excludes=\"metadataserver/**,*.checksum,*.renamed\"/>");
        sb.append("</checksum>");
        sb.append("<echo message=\"${backup.checksum}\"/>");
        sb.append("</target>");
        sb.append("</project>");

         return sb.toString();
    }

}
