/*
 * Backs up and restores Postgres databases by building an ordered map of command options and
 * handing it, with an error code, to BackupServerHelperDAO, and lists what a database backup
 * contained. Backup reads the host and connect URL from the task properties. Recovery reads them
 * from the source config saved with the backup, and adds the backup id and an instance@database
 * list of the entries that succeeded. Content details start from the superclass result and add one
 * key per database parsed from a log file. Values that may hold spaces go through getQuotedString,
 * and failures that are not a BackupException are wrapped with an operation-specific error code.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceEntryDetails;
import com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.RecoveryOptions;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.dao.OSUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Spring registers this service as a bean named DATABASE.
 */
@Service(value = "DATABASE")
public class PostgresBackupSupportService extends AbstractBackupSupportService
{

    private static final Logger logger = Logger.getLogger(PostgresBackupSupportService.class);

    /**
     * Joins an instance name to a database name in the -pgdatabaselist value built by
     * doSourceRecovery, for example inst1@sales.
     */
    public static final String INSTANCES_DBNAME_SPERATOR = "@";

    @Autowired
    @Qualifier("BackupServerHelperDAO")
    BackupServerHelperDAO helperDAO;

    @Autowired
    @Qualifier("DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration backupConfigComponent;

    /**
     * Creates backup of the Postgres db
     *
     * @param runtimeSASEnvironment an environment against which the backup is to be performed
     * @param backupTask            a backup task
     * @param backupOptions         backup options
     * @param session               backup service session
     * @return returns database source details
     * @throws BackupException throws an exception in case database backup is not successful
     */
    @Override
    public BackupSourceDetails doSourceBackup(RuntimeSASEnvironment runtimeSASEnvironment, BackupTask backupTask,
            BackupOptions backupOptions, BackupServiceSession<?> session) throws BackupException
    {
        BackupSourceDetails srcBackupDetails = null;
        try
        {
            logger.info(RB.getStringResource("PostgresBackupSupportService.starting.postgres.backup.txt"));
            // A LinkedHashMap keeps insertion order, so helperDAO.backup receives -host before
            // -dbconnecturl.
            Map<String, String> optionalProps = new LinkedHashMap<String, String>();
            // The OS type of the host the task is performed on decides whether values containing
            // spaces get quoted.
            String osType = backupTask.getPerformOn().getTierHost().getHostType();
            Properties properties = backupTask.getProperties();

            /* Add URL options */
            optionalProps.put("-host",
                    properties.getProperty("host"));

            // The connect URL is quoted only on a Windows host and only when it contains a space;
            // a missing property stays null.
            optionalProps.put("-dbconnecturl",
                    getQuotedString(properties.getProperty("connecturl"), osType));

            // The DAO does the backup work with these options, and whatever it returns is what
            // this method returns.
            srcBackupDetails = helperDAO.backup(runtimeSASEnvironment,
                    backupTask,
                    session,
                    optionalProps,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_BACKUP_FAILED);

            logger.info(RB.getStringResource("PostgresBackupSupportService.pg.backup.completed.txt"));

        }
        catch (BackupException e)
        {
            // A BackupException is rethrown as is, so its own error code is kept; only other
            // exceptions get the database backup failure code.
            throw e;
        }
        catch (Exception e)
        {
            throw new BackupException(e, BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_BACKUP_FAILED.getErrorCode());
        }
        return srcBackupDetails;
    }

    @Override
    public BackupSourceDetails doSourceRecovery(String backupId,
            RecoveryOptions recoveryOptions,
            BackupSourceDetails sourceBackup,
            BackupServiceSession session) throws BackupException
    {
        BackupSourceDetails sourceRecovery = null;
        try
        {
            logger.info(RB.getStringResource("PostgresBackupSupportService.pg.recovery.starting.txt"));
            Map<String, String> optionalProps = new LinkedHashMap<String, String>();
            // The OS type comes from the source node recorded in the backup, not from a task as in
            // doSourceBackup.
            String osType = sourceBackup.getSourceConfig().getBackupSourceNode().getOsType();
            /**
             * Now the database names need to be appended to each instance as below:
             * <Instance_Name1>@<db_name1>,<Instance_Name1>@<db_name2>,<Instance_Name2>@<db_name1>,<Instance_Name2>@<db_name2>..
             */
            StringBuilder dbNamesList = new StringBuilder("");
            Map<String, BackupSourceInstanceDetails> instanceDetails = sourceBackup.getSourceInstances();
            Set<String> keys = instanceDetails.keySet();
            // For example, instance A with entries db1 (SUCCESS) and db2 (not SUCCESS) plus
            // instance B with db1 (SUCCESS) give A@db1,B@db1, in the map's key order; with no
            // successful entries the list stays empty.
            for (String key : keys)
            {
                BackupSourceInstanceDetails instanceDetail = instanceDetails.get(key);
                List<BackupSourceEntryDetails> sourceEntries = instanceDetail.getSourceEntries();
                for (BackupSourceEntryDetails sourceEntry : sourceEntries)
                {
                    if (OperationDetails.OperationStatus.SUCCESS.equals(sourceEntry.getStatus()))
                    {
                        // A comma goes before every entry except the first, so the list has no
                        // leading or trailing separator.
                        if (!dbNamesList.toString().isEmpty())
                        {
                            dbNamesList.append(",");
                        }
                        dbNamesList.append(instanceDetail.getInstanceName() + INSTANCES_DBNAME_SPERATOR
                                + sourceEntry.getName());
                    }
                }

            }
            // Connection settings come from the source config saved with the backup rather than
            // from any current task.
            optionalProps.put("-dbconnecturl", getQuotedString(sourceBackup.getSourceConfig()
                    .getProperties()
                    .getProperty("connecturl"), osType));

            optionalProps.put("-backupid", backupId);
            optionalProps.put("-host", sourceBackup.getSourceConfig().getProperties().getProperty(
                    "host"));

            // The whole list is wrapped in quotes on Windows if any instance or database name in
            // it contains a space.
            optionalProps.put("-pgdatabaselist",
                    getQuotedString(dbNamesList.toString(), osType));

            sourceRecovery = helperDAO.recover(sourceBackup,
                    session,
                    optionalProps,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_RECOVERY_FAILED);

            logger.info(RB.getStringResource("PostgresBackupSupportService.pg.recovery.completed.txt"));
        }
        catch (BackupException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new BackupException(e, BackupErrorConstants.ErrorCodes.ERROR_CODE_DB_RECOVERY_FAILED.getErrorCode());
        }
        return sourceRecovery;
    }

    @Override
    public Map<String, List<String>> getContentDetails(BackupSourceConfig sourceConfig,
            String operationName,
            BackupServiceSession session) throws BackupException
    {
        Map<String, List<String>> contentDetails = null;
        try
        {
            // The superclass result is the map the Postgres entries are added to; an existing
            // entry with the same key as a parsed database is replaced.
            contentDetails = super.getContentDetails(sourceConfig, operationName, session);
            // sourceDetailsLoc names the log that is parsed; if that file does not exist, the
            // superclass map is returned unchanged.
            getPGContentsDetails(contentDetails, sourceDetailsLoc);
            return contentDetails;
        }
        catch (BackupException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new BackupException("Error encountered while trying to fetch database backup content details. ",
                    e,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
        }
    }

    /**
     * Parses the database content file and stores it in a Map
     *
     * @param contentDetails a map of directory name and its contents
     * @param sourceDetailsLoc path to the file containing database backup information
     * @throws BackupException in case of any exception encountered while parsing Postgres database content
     */
    private void getPGContentsDetails(Map<String, List<String>> contentDetails, String sourceDetailsLoc) throws BackupException
    {

        File PGLogFile = new File(sourceDetailsLoc);
        BufferedReader SCSLogBR = null;

        try
        {
            // A missing file is not an error: nothing is added to the map.
            if (PGLogFile.exists())
            {
                SCSLogBR = new BufferedReader(new FileReader(PGLogFile));
                int lineNo = 0;
                // dirName is the current map key and stays empty until a header line names a
                // database.
                String dirName = "";
                String firstDirName = RB.getStringResource("PostgresBackupSupportService.backupcontentslist.title.database.contents.txt");
                List<String> filesList = null;
                String line = null;
                while ((line = SCSLogBR.readLine()) != null)
                {
                    // A header line closes the previous database: its list is stored under its
                    // name, and a new list starts at the next content line.
                    if (line.contains("Database Name"))
                    {
                        if (!dirName.equals(""))
                        {
                            contentDetails.put(dirName, filesList);
                            filesList = null;
                        }

                        // For a line such as 'Database Name :sales', the split gives an empty part
                        // and 'sales', so 'sales' becomes the key, keeping any spaces after the
                        // colon. A header with nothing after the colon splits into one part, since
                        // trailing empty strings are dropped, and leaves dirName unchanged.
                        String[] tempArray = line.split("Database Name :");
                        if (tempArray.length == 2)
                        {
                            firstDirName = tempArray[1];
                            dirName = firstDirName;
                        }
                    }
                    if (line.contains("dumping contents"))
                    {
                        // split takes a regular expression and cuts at every 'of', so 'dumping
                        // contents of table t1' yields ' table t1'. A line with a second 'of',
                        // even inside a word, yields more than two parts and is skipped.
                        String[] tempArray = line.split("of");
                        if (tempArray.length == 2)
                        {
                            String PGContentDetail = tempArray[1];
                            // The list is created only on the first content line, so a database
                            // with no content lines is stored with a null list.
                            if (filesList == null)
                            {
                                filesList = new ArrayList<String>();
                            }
                            filesList.add(PGContentDetail);

                        }
                    }
                    lineNo++;
                }
                // Stores the last database's list, which no header follows; if no header was ever
                // found, the entries land under the empty-string key.
                contentDetails.put(dirName, filesList);
            }
        }
        catch (FileNotFoundException e)
        {
            logger.error(e.getMessage());
            // Both read failures are logged and rethrown with the content-details error code.
            throw new BackupException("Error encountered while trying to fetch database backup contents.",
                    e,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
        }
        catch (IOException e)
        {
            logger.error(e.getMessage());
            throw new BackupException("Error encountered while trying to fetch database backup contents.",
                    e,
                    BackupErrorConstants.ErrorCodes.ERROR_CODE_GET_CONTENT_DETAILS_FAILED.getErrorCode());
        }
        finally
        {
            // Close errors are swallowed so they cannot replace an exception already leaving the
            // try block.
            if (SCSLogBR != null)
            {
                try
                {
                    SCSLogBR.close();
                }
                catch (Throwable t)
                {
                }
            }
        }
    }

    /**
     * @param str the string to be quoted
     * @param osType the OS name
     * @return the quoted string (on Windows, if it contains spaces) or the original string otherwise
     * @throws BackupException when there is no equivalent OS family for the specified OS name
     */
    private String getQuotedString(String str, String osType) throws BackupException
    {
        // The family lookup runs before the null check, so it happens even for a null value.
        String osFamily = OSUtils.getOSFamily(osType);
        // For example, C:\Program Files\pg on Windows comes back wrapped in double quotes; on
        // other families, or without a space, the value is returned as given.
        if (str != null && str.contains(" ") && osFamily.equalsIgnoreCase("Windows"))
        {
            str = "\"" + str + "\"";
        }

        return str;
    }

    @Override
    public String getContentFilePath()
    {
        // A fixed relative path, the same for every call.
        String contentFilePath = "backup/Database/Database.log";
        return contentFilePath;
    }

}
