/*
 * Backs up and recovers the metadata server's repositories as files under a configured backup
 * path. backup picks a free directory named after its start time, has the metadata server save
 * into repositories.xml there and writes backup.properties beside it. getBackupByName rebuilds a
 * Backup from that properties file, and recover has the server restore from the same
 * repositories.xml. The only shared state is backupPath, which must be set before any call.
 * Failures of the save or restore are logged and returned as an ERROR status with the message as
 * the log, not thrown.
 */
package com.ralnoro.svcs.metadata.mgmt.impl.backup;

import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.metadata.mgmt.client.Backup;
import com.ralnoro.svcs.metadata.mgmt.client.BackupConfiguration;
import com.ralnoro.svcs.metadata.mgmt.client.BackupDetails;
import com.ralnoro.svcs.metadata.mgmt.client.BackupOptions;
import com.ralnoro.svcs.metadata.mgmt.client.MetadataBackupService;
import com.ralnoro.svcs.metadata.mgmt.client.Operation;
import com.ralnoro.svcs.metadata.mgmt.client.Recovery;
import com.ralnoro.svcs.metadata.mgmt.client.RecoveryDetails;
import com.ralnoro.svcs.metadata.mgmt.client.RecoveryOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * The metadata server's backups, as the backup service's metadata server source calls them
 * (062's MetadataBackupSupportService): a backup writes the server's repositories (the metadata
 * server's save) into a directory of its own under the backup path, named as the backup, with the
 * backup's description beside them; a recovery puts the repositories of a backup back in place
 * of the server's. Only the members that the backup service calls are written; the others throw
 * UnsupportedOperationException.
 */
public class MetadataBackupServiceImpl implements MetadataBackupService {

    private static final Logger logger = Logger.getLogger(MetadataBackupServiceImpl.class);

    /** The repositories of a backup, and its description, in the backup's directory. */
    private static final String REPOSITORIES = "repositories.xml";
    private static final String DESCRIPTION = "backup.properties";

    /**
     * Every backup directory is a direct child of this path; getBackupByName relies on that when
     * it compares parents.
     */
    private String backupPath;

    /** The directory that holds the backups. */
    public void setBackupPath(String backupPath) {
        this.backupPath = backupPath;
    }

    @Override
    public Backup backup(BackupOptions options) {
        Backup backup = new Backup();
        backup.setComment(options.getComment());
        backup.setReorganizeRepositories(options.isReorganizeRepositories());
        backup.setStatus(Operation.Status.ACTIVE);
        // The name is formatted from the start date that the new Backup reports, with underscores
        // instead of colons between the time fields, which keeps colons out of the directory name.
        String name = new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ss").format(backup.getStartedDate());
        File directory = new File(backupPath, name);
        // Adds the suffixes _1, _2 and so on until no such file exists: if name and name_1 are
        // taken, name_2 is used.
        for (int i = 1; directory.exists(); i++) {
            directory = new File(backupPath, name + "_" + i);
        }
        // Name and directory are the same single path segment; getAbsoluteBackupDirectory and
        // getBackupByName later resolve it against backupPath.
        backup.setName(directory.getName());
        backup.setDirectory(directory.getName());
        try {
            // mkdirs returns false if the directory appeared in the meantime or cannot be made,
            // and the exception thrown then ends in the catch below as an ERROR backup.
            if (!directory.mkdirs()) {
                throw new IOException("The directory " + directory + " could not be made.");
            }
            File repositories = new File(directory, REPOSITORIES);
            MetadataServer.get().save(repositories);
            // The size is the byte length of the saved file, and 0 if the file is absent.
            backup.setSize(repositories.length());
            backup.setAvailable(true);
            // SUCCESS is set before the description is written; if writing it fails, the catch
            // turns the status to ERROR.
            backup.setStatus(Operation.Status.SUCCESS);
            Properties description = new Properties();
            description.setProperty("name", backup.getName());
            // String.valueOf turns a null comment into the text null, and getBackupByName reads
            // that text back.
            description.setProperty("comment", String.valueOf(backup.getComment()));
            description.setProperty("started", Long.toString(backup.getStartedDate().getTime()));
            description.setProperty("completed", Long.toString(backup.getCompletedDate().getTime()));
            // Written with Double.toString so that getBackupByName can read it back with
            // Double.parseDouble.
            description.setProperty("size", Double.toString(backup.getSize()));
            try (OutputStream out = new FileOutputStream(new File(directory, DESCRIPTION))) {
                description.store(out, "metadata server backup");
            }
        } catch (Exception e) {
            logger.error("The metadata server's backup " + backup.getName() + " failed: " + e.getMessage(), e);
            backup.setLog(e.getMessage());
            backup.setStatus(Operation.Status.ERROR);
        }
        return backup;
    }

    @Override
    public String getAbsoluteBackupDirectory(Backup backup) {
        // Resolves the stored directory name against backupPath; it does not check that the
        // directory exists.
        return new File(backupPath, backup.getDirectory()).getAbsolutePath();
    }

    /** @return the backup of the name (the directory that holds it), or null where there is none */
    @Override
    public Backup getBackupByName(String name) {
        File directory = new File(backupPath, name);
        File described = new File(directory, DESCRIPTION);
        // The parent check accepts only names that are a single segment under backupPath: a name
        // like a/b has the parent backupPath/a and gives null, as does a directory without
        // backup.properties.
        if (!described.isFile() || !directory.getParentFile().equals(new File(backupPath))) {
            return null;
        }
        Properties description = new Properties();
        try (InputStream in = new FileInputStream(described)) {
            description.load(in);
        } catch (IOException e) {
            logger.error("The metadata server's backup " + name + " could not be read: " + e.getMessage(), e);
            // A read failure gives null, as for a missing backup; a missing or non-numeric
            // started, completed or size value throws from the parsing below instead.
            return null;
        }
        Backup backup = new Backup();
        backup.setName(description.getProperty("name"));
        backup.setDirectory(directory.getName());
        backup.setComment(description.getProperty("comment"));
        // The status is always SUCCESS here, since backup writes backup.properties only after a
        // successful save; availability depends on repositories.xml still being present.
        backup.setStatus(Operation.Status.SUCCESS);
        backup.setStartedDate(new Date(Long.parseLong(description.getProperty("started"))));
        backup.setCompletedDate(new Date(Long.parseLong(description.getProperty("completed"))));
        backup.setSize(Double.parseDouble(description.getProperty("size")));
        backup.setAvailable(new File(directory, REPOSITORIES).isFile());
        return backup;
    }

    @Override
    public Recovery recover(Backup backup, RecoveryOptions options) {
        Recovery recovery = new Recovery();
        recovery.setName(backup.getName());
        recovery.setComment(options.getComment());
        recovery.setPauseComment(options.getPauseComment());
        recovery.setIncludeConfig(options.isIncludeConfig());
        recovery.setReorganizeRepositories(options.isReorganizeRepositories());
        recovery.setRollForward(options.getRollForward());
        // Stores the absolute directory, so the repositories file below resolves without
        // backupPath.
        recovery.setDirectory(getAbsoluteBackupDirectory(backup));
        recovery.setStatus(Operation.Status.ACTIVE);
        try {
            File repositories = new File(recovery.getDirectory(), REPOSITORIES);
            // The restore reads the backup's repositories.xml; the size and 100 percent are set
            // only when it returns without an exception.
            MetadataServer.get().restore(repositories);
            recovery.setSize(repositories.length());
            recovery.setPercentComplete(100);
            recovery.setStatus(Operation.Status.SUCCESS);
        } catch (Exception e) {
            logger.error("The metadata server's recovery of " + backup.getName() + " failed: " + e.getMessage(), e);
            recovery.setLog(e.getMessage());
            recovery.setStatus(Operation.Status.ERROR);
        }
        return recovery;
    }

    /**
     * Returns the exception instead of throwing it, so callers write throw notCalled(), which the
     * compiler accepts as ending a method that must return a value.
     */
    private static UnsupportedOperationException notCalled() {
        return new UnsupportedOperationException("Not called by the program's backup service.");
    }

    @Override
    public BackupConfiguration getBackupConfiguration() {
        throw notCalled();
    }

    @Override
    public BackupConfiguration setBackupConfiguration(BackupConfiguration backupConfig) {
        throw notCalled();
    }

    @Override
    public Backup getMostRecentBackup() {
        throw notCalled();
    }

    @Override
    public Backup getBackupByDirectory(String directory) {
        throw notCalled();
    }

    @Override
    public BackupDetails getBackupDetailsByName(String name) {
        throw notCalled();
    }

    @Override
    public BackupDetails getBackupDetailsByDirectory(String directory) {
        throw notCalled();
    }

    @Override
    public Backup refreshBackup(Backup backup) {
        throw notCalled();
    }

    @Override
    public List<Backup> getAvailableBackups() {
        throw notCalled();
    }

    @Override
    public List<Operation> getHistory() {
        throw notCalled();
    }

    @Override
    public Recovery getMostRecentRecovery() {
        throw notCalled();
    }

    @Override
    public Recovery getRecoveryByName(String name) {
        throw notCalled();
    }

    @Override
    public RecoveryDetails getRecoveryDetailsByName(String name) {
        throw notCalled();
    }

    @Override
    public RecoveryDetails getRecoveryDetailsByDirectory(String directory) {
        throw notCalled();
    }

    @Override
    public Recovery refreshRecovery(Recovery recovery) {
        throw notCalled();
    }

    @Override
    public void addToHistory(Backup operations) {
        throw notCalled();
    }

    @Override
    public boolean isBackupGuidValid(String backupGuid) {
        throw notCalled();
    }

    @Override
    public boolean isBackupClusterGuidValid(String backupClusterGuid) {
        throw notCalled();
    }

    @Override
    public boolean isMostRecentRecovery(Recovery recovery) {
        throw notCalled();
    }

    @Override
    public void validateBackup(Backup backup) {
        throw notCalled();
    }

    @Override
    public void cancelBackup() {
        throw notCalled();
    }

    @Override
    public void cancelRecovery() {
        throw notCalled();
    }
}
