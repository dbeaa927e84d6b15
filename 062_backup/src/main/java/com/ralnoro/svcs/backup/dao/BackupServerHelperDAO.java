package com.ralnoro.svcs.backup.dao;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.ServerComponentInterface;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.services.information.metadata.servers.DataServerInterface;
import com.ralnoro.services.information.metadata.servers.SASInfrastructureDataServerUtil;
import com.ralnoro.solstice.platform.core.access.IResults;
import com.ralnoro.svcs.authentication.helper.FoundationServicesUserSessionFactory;
import com.ralnoro.svcs.backup.analyze.BackupTask;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceConfig;
import com.ralnoro.svcs.backup.client.BackupSourceConfig.BackupSource;
import com.ralnoro.svcs.backup.client.BackupSourceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceEntryDetails;
import com.ralnoro.svcs.backup.client.BackupSourceInstanceDetails;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.OperationDetails.OperationStatus;
import com.ralnoro.svcs.backup.client.ServerSideBackupArchiveResult;
import com.ralnoro.svcs.backup.client.ServerSideResult;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants.ErrorCodes;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * Builds Backup Server command lines and runs them on tier hosts through DeploymentAgentClient,
 * then pulls and reads the result.properties the server writes. Each command is the exec prefix
 * from getBasicExecCommand, then the executable path, the subcommand and the options. Options are
 * collected in a HashMap, so their order on the command line is not fixed.
 */
@Repository("BackupServerHelperDAO")
public class BackupServerHelperDAO
{

    // logger instance for this class
    private static final Logger logger = Logger.getLogger(BackupServerHelperDAO.class);

    // backup configuration
    @Autowired
    @Qualifier("DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration backupConfiguration;

    // user session factory
    @Autowired
    private FoundationServicesUserSessionFactory userSessionFactory;

    @Autowired
    ConfigBeanConverter configBeanConverter;

    // backup server configuration property name
    public static final String CONFIGPROP_SCS_JNDI_NAME = "webappsrv.jdbc.jndi.name";
    public static final String CONFIGPROP_SCS_JDBC_DRIVER = "webappsrv.jdbc.driver";
    /**
     * SASInfrastructureData is looked up as a server component. webappsrv names the software
     * component read in configure and is matched against dependents in CreateJdbcUrl.
     */
    private static final String SASINFRA_SERVERCOMPONENT_CLASSIDENTIFIER = "SASInfrastructureData";
    private static final String SASWEBAPP_SERVERCOMPONENT_CLASSIDENTIFIER = "webappsrv";

    // backup server specific constants
    public static final String ISCHILD = "ischild";
    /**
     * Sent instead of an empty shared vault path; see addSharedVaultParamIfSpecified.
     */
    public static final String BACKUP_SERVER_EMPTY_STRING_PARAM = "emptystring";


    /**
     * Start session. Do out of band session setup.
     * 
     * @param sourceNode
     * @param operation
     * @param session
     * @throws BackupException
     */
    public void initSessionStart(BackupSourceNode sourceNode,
                                 String operation,
                                 BackupServiceSession session)
        throws BackupException
    {
        // Delegates with syncDown false, so the server is sent -start.
        initSessionStart(sourceNode, operation, session, false);
    }


    /**
     * Start session. Do out of band session setup.
     * 
     * @param sourceNode
     * @param operation
     * @param session
     * @throws BackupException
     */
    public void initSessionStart(BackupSourceNode sourceNode,
                                 String operation,
                                 BackupServiceSession session,
                                 boolean syncDown)
        throws BackupException
    {
        // init temp file path
        String tempResultPath = null;

        // session id
        String sessionId = session.getSessionId();

        // result of the agent call
        IResults agentresult = null;

        try {

            BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);

            // backup server host and path
            String hostName = sourceNode.getHostName();
            String backupServerPath = context.getBackupServerPath();
            String isPrimaryNode = String.valueOf(sourceNode.isPrimary());

            // create basic starting command to exec commands on remote host.
            // This will be common. (Backup server command is not included here)
            List<String> commands = getBasicExecCommand(sourceNode);

            // add path to call backup server
            commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

            // specify sub command or command family
            commands.add("session");

            // command options
            Map<String, String> params = new HashMap<String, String>();
            params.put("-client", "BackupService");
            params.put("-configbase", backupServerPath);
            params.put("-sessionid", sessionId);
            params.put("-operation", operation);
            params.put("-isprimary", isPrimaryNode);
            String sharedVault = backupConfiguration.getSharedVaultLocation();
            addSharedVaultParamIfSpecified(sharedVault, params);

            // -syncdown and -start are alternatives; exactly one is sent, as a flag with an empty
            // value.
            if (syncDown) {
                params.put("-syncdown", "");
            }
            else {
                params.put("-start", "");
            }
            commands.addAll(BackupServiceUtils.asList(params));
            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);
            // The same array is passed as both arguments of handleArgLine.
            agentresult = DeploymentAgentClient.handleArgLine(args, args);
            // now get the backup server result
            tempResultPath = getResult(backupServerPath, sessionId, hostName, "session", null);
        }
        catch (BackupException e) {

            // update error info
            if (e.getErrorInfo("operationType") == null) {
                // The operation type and tier details are set only when absent, so a value
                // recorded earlier is kept.
                e.setErrorInfo("operationType", "session");
            }
            if (e.getErrorInfo("errorOriginatingTier") == null) {
                BackupServiceUtils.addDetailsToException(e, sourceNode);
            }
            throw e;
        }
        finally {
            // This runs even when the try block threw. With a null tempResultPath it returns
            // without throwing. Otherwise a failing status in the result file throws a
            // BackupException, which replaces any exception already in flight. Its return value is
            // not used, so only an exception from it fails the session start.
            parseResult(
                sourceNode,
                tempResultPath,
                agentresult,
                session,
                ErrorCodes.ERROR_CODE_SESSION_START_FAILED);
        }
    }


    /**
     * End session.
     * 
     * @param sourceNode
     * @param operation
     * @param session
     * @throws BackupException
     */
    public void initSessionEnd(BackupSourceNode sourceNode,
                               String operation,
                               BackupServiceSession session,
                               boolean onlySync)
        throws BackupException
    {
        // init temp file path
        String tempResultPath = null;

        IResults agentresult = null;

        try {
            BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);

            // backup server host and path
            String hostName = sourceNode.getHostName();
            String backupServerPath = context.getBackupServerPath();
            String isPrimaryNode = String.valueOf(sourceNode.isPrimary());

            // create basic starting command to exec commands on remote host.
            // This will be common.
            List<String> commands = getBasicExecCommand(sourceNode);

            // add path to call backup server
            commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

            // specify sub command or command family
            commands.add("session");

            // command options
            Map<String, String> params = new HashMap<String, String>();
            params.put("-client", "BackupService");
            params.put("-configbase", backupServerPath);
            params.put("-sessionid", session.getSessionId());
            params.put("-operation", operation);
            params.put("-isprimary", isPrimaryNode);

            String sharedVault = backupConfiguration.getSharedVaultLocation();
            addSharedVaultParamIfSpecified(sharedVault, params);

            // -synchup and -end are alternatives; exactly one is sent.
            if (onlySync) {
                params.put("-synchup", "");
            }
            else {
                params.put("-end", "");
            }

            commands.addAll(BackupServiceUtils.asList(params));
            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);
            agentresult = DeploymentAgentClient.handleArgLine(args, args);

            // now get the backup server result
            tempResultPath = getResult(backupServerPath, session.getSessionId(), hostName, "session", null);
        }
        catch (BackupException e) {

            // update error info
            if (e.getErrorInfo("operationType") == null) {
                e.setErrorInfo("operationType", "session");
            }
            if (e.getErrorInfo("errorOriginatingTier") == null) {
                BackupServiceUtils.addDetailsToException(e, sourceNode);
            }
            throw e;
        }
        finally {
            // As in initSessionStart, this runs on every exit, and only an exception from it
            // affects the caller.
            parseResult(
                sourceNode,
                tempResultPath,
                agentresult,
                session,
                ErrorCodes.ERROR_CODE_SESSION_END_FAILED);
        }
    }


    /**
     * Backup istelf.
     * 
     * @param runtimeSASEnvironment
     * @param backupTask
     * @param session
     * @param optionalProps
     *            Additional optional parameters
     * @return backup result details
     * @throws BackupException
     */
    public BackupSourceDetails backup(RuntimeSASEnvironment runtimeSASEnvironment,
                                      BackupTask backupTask,
                                      BackupServiceSession<?> session,
                                      Map<String, String> optionalProps,
                                      ErrorCodes errorTobeUsed)
        throws BackupException
    {
        String sessionId = session.getSessionId();
        // The BackupTask is turned into a source config against the primary metadata tier, and the
        // returned details wrap that config.
        BackupSourceConfig sourceConfig = configBeanConverter.backupTaskToSourceConfig(
            backupTask,
            runtimeSASEnvironment.getPrimaryMetdataTier());

        BackupSourceDetails sourceBackup = new BackupSourceDetails(sourceConfig);

        String tempResultPath = null;
        IResults result = null;
        BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
        try {
            // source type
            BackupSource sourceType = sourceConfig.getSourceType();

            // backup server host and path for this source
            // in case of Metadata backup agent result is not required.
            // host name is required for that.
            String hostName = sourceNode.getHostName();
            BackupServerContext context = BackupServerContext.getInstance(
                backupConfiguration,
                sourceNode,
                sourceType);

            // backup server host and path for this source
            // path is however again required for content server
            // backup.
            String backupServerPath = context.getBackupServerPath();

            // create backup command to send over network to start backup
            // operation.
            List<String> commands = createCommand("backup", sourceBackup, session);

            // Add optional command line properties.
            if (optionalProps != null && optionalProps.size() != 0) {
                // Optional properties are appended after the standard options, as given.
                commands.addAll(BackupServiceUtils.asList(optionalProps));
            }
            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());
            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);
            result = DeploymentAgentClient.handleArgLine(args, args);
            logger.debug("Backup Server executed with status:" + result.getStatus() + " Sub status: "
                + result.getSubstatus());

            // now get the backup server result
            tempResultPath = getResult(
                backupServerPath,
                sessionId,
                hostName,
                "backup",
                BackupServerCommandConstants.SOURCE_TYPE_PARAMS.get(sourceType.toString()));
        }
        catch (final BackupException e) {
            // update error info
            addDetailsForBackupOperationAndThrow(e, sourceNode);
        }
        catch (final Throwable t) {
            // create a BackupException
            BackupException e = new BackupException(errorTobeUsed.getErrorCode());
            // Any failure other than a BackupException, including runtime exceptions and errors,
            // is reported with errorTobeUsed.
            addDetailsForBackupOperationAndThrow(e, sourceNode);
        }
        finally {
            // populateResult always runs, so sourceBackup gets a status even when the command
            // failed. If populateResult throws, its exception replaces the one from the catch
            // blocks.
            populateResult(sourceBackup, tempResultPath, result, session, errorTobeUsed);
        }
        // Reached only when nothing was thrown. The outcome then lives in the status and error
        // code on sourceBackup.
        return sourceBackup;
    }


    /**
     * @param e
     * @param sourceNode
     * @throws BackupException
     */
    private void addDetailsForBackupOperationAndThrow(final BackupException e, BackupSourceNode sourceNode)
        throws BackupException
    {
        // Always throws e, filling in the operation type and tier details only when they are
        // absent.
        if (e.getErrorInfo("operationType") == null) {
            e.setErrorInfo("operationType", "backup");
        }
        if (e.getErrorInfo("errorOriginatingTier") == null) {
            BackupServiceUtils.addDetailsToException(e, sourceNode);
        }
        throw e;
    }


    /**
     * Utility function to read result of execution of command on remote host.
     * 
     * @param result
     * @return
     */
    private int parseResult(final IResults result)
    {
        int intResult = 0;
        // The order of these checks sets precedence: a non-zero substatus overrides the generic
        // code for a non-zero status, and an attached exception overrides both. For example,
        // status 1 with substatus 0 gives ERROR_CODE_UNKNOWN and status 1 with substatus 7 gives
        // 7. Any exception gives ERROR_CODE_UNKNOWN. A zero status with a non-zero substatus still
        // returns the substatus.
        if (result.getStatus() != 0) {
            intResult = ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode();
        }
        if (result.getSubstatus() != 0) {
            intResult = result.getSubstatus();
        }
        if (result.getException() != null) {
            logger.info(result.getException());
            result.getException().printStackTrace();
            // this is for uncategorized exceptions
            intResult = ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode();
        }

        return intResult;
    }


    /**
     * Utility function to read return code from tokenized string message if
     * SAS service account is used to execute any command. This is a work around
     * for SDA. SDA can not return result object to this client when SAS service
     * account user is used for executing commands.
     * 
     * 
     * @param result
     * @return
     */
    private int parseResultMessage(final IResults result)
        throws Throwable
    {
        int intResult = 0;
        try {
            if (result != null && result.getMessage() != null) {
                String message = result.getMessage();
                logger.debug("SDA's message is : " + message);

                // The return code is the first run of digits after Return code:" in the message. A
                // space before "code" and whitespace after the colon are optional. For example, a
                // message containing Return code: "12" yields 12.
                Pattern p = Pattern.compile("(Return\\s?code:\\s*\")(\\d+)");
                Matcher m = p.matcher(message);
                if (!m.find()) {
                    // No match, a null result or a null message all yield 0, which callers treat
                    // as success.
                    return intResult;
                }
                else {
                    if (m.groupCount() == 2) {
                        String actualReturnCodeString = m.group(2);
                        logger.info("SAS Deployment Agent Message has error code : " + actualReturnCodeString);
                        // A digit run too large for an int makes parseInt throw
                        // NumberFormatException. It is logged and rethrown, and every caller
                        // catches it and keeps the status it had before the call.
                        intResult = Integer.parseInt(actualReturnCodeString);
                        logger.info("SAS Deployment Agent Message has error code : " + intResult);
                    }
                    else {
                        return -1;
                    }
                }
            }
        }
        catch (Throwable t) {
            logger.warn("Parsing of deployment agent result failed !!" + t.getMessage());
            throw t;
        }
        return intResult;
    }


    /**
     * Recover backup from a backup source.
     * 
     * @param sourceBackup
     * @param session
     * @param optionalProps
     * @return backup result
     * @throws BackupException
     */
    public BackupSourceDetails recover(BackupSourceDetails sourceBackup,
                                       BackupServiceSession session,
                                       Map<String, String> optionalProps,
                                       ErrorCodes errorTobeUsed)
        throws BackupException
    {
        // The recovery details start as a copy of the backup details, so recover uses the backup's
        // source config and node.
        BackupSourceDetails sourceRecovery = new BackupSourceDetails(sourceBackup);
        BackupSourceConfig sourceConfig = sourceBackup.getSourceConfig();

        String tempResultPath = null;
        IResults result = null;

        BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
        try {
            // Get backup source and node

            BackupSource sourceType = sourceConfig.getSourceType();

            // backup server host and path for this source
            // in case of Metadata backup agent result is not required.
            // host name is required for that.
            String hostName = sourceNode.getHostName();

            BackupServerContext context = BackupServerContext.getInstance(
                backupConfiguration,
                sourceNode,
                sourceType);

            // backup server host and path for this source
            // path is however again required for content server
            // backup.
            String backupServerPath = context.getBackupServerPath();

            // create command to recover this backup
            List<String> commands = createCommand("recover", sourceRecovery, session);

            // Add optional command line properties
            if (optionalProps != null && optionalProps.size() != 0) {
                commands.addAll(BackupServiceUtils.asList(optionalProps));
            }
            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);
            result = DeploymentAgentClient.handleArgLine(args, args);
            logger.info("Backup Server executed");
            logger.info(Message.format(
                RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                result.getStatus()));

            // now get the backup server result
            tempResultPath = getResult(
                backupServerPath,
                session.getSessionId(),
                hostName,
                "recover",
                BackupServerCommandConstants.SOURCE_TYPE_PARAMS.get(sourceType.toString()));
        }
        catch (BackupException e) {
            // update error info
            if (e.getErrorInfo("operationType") == null) {
                e.setErrorInfo("operationType", "recover");
            }
            if (e.getErrorInfo("errorOriginatingTier") == null) {
                BackupServiceUtils.addDetailsToException(e, sourceNode);
            }
            throw e;
        }
        finally {
            populateResult(sourceRecovery, tempResultPath, result, session, errorTobeUsed);

            // keep backup location and size of the recovered backup
            sourceRecovery.setBackupLocation(sourceBackup.getBackupLocation());
            sourceRecovery.setSize(sourceBackup.getSize());
        }
        return sourceRecovery;
    }


    /**
     * Purge specified backup at specified node.
     * 
     * @param sourceNodes
     * @param backupSessionId
     * @return true if backup successfully purged from all source nodes. false,
     *         if some source nodes are not purged successfully.
     * @throws BackupException
     *             Wrapper for network and Backup Server exiting with non 0
     *             return.
     */
    public boolean purge(Set<BackupSourceNode> sourceNodes,
                         String backupSessionId,
                         BackupServiceSession session)
        throws BackupException
    {

        // return value, initialize to purge true.
        boolean result = true;
        String currentSessionId = session.getSessionId();
        // Each node is handled on its own. A failure on one node sets the return value to false
        // and is added to the session result, and the loop goes on with the next node.
        for (BackupSourceNode sourceNode : sourceNodes) {
            try {

                String hostName = sourceNode.getHostName();
                logger.debug("Sending purge command with backup id " + backupSessionId
                    + " to Backup Server on" + hostName);
                BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);

                // backup server host and path for this source
                String backupServerPath = context.getBackupServerPath();

                // create basic starting command to exec commands on remote
                // host.
                // This will be common.
                List<String> commands = getBasicExecCommand(sourceNode);

                // add path to call backup server
                commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

                // specify sub command or command family
                commands.add("purge");

                // command options
                Map<String, String> params = new HashMap<String, String>();
                params.put("-client", "BackupService");
                params.put("-configbase", backupServerPath);
                params.put("-sessionid", currentSessionId);

                String sharedVault = backupConfiguration.getSharedVaultLocation();
                addSharedVaultParamIfSpecified(sharedVault, params);

                params.put("-backupid", backupSessionId);

                commands.addAll(BackupServiceUtils.asList(params));
                commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

                // log the command being used to invoke backup server
                printCommandInLog(commands);
                String[] args = commands.toArray(new String[commands.size()]);
                IResults agentresult = DeploymentAgentClient.handleArgLine(args, args);

                String tempResultPath = getResult(backupServerPath, session.getSessionId(), hostName, "purge", null);

                // This call also checks the result file. A failing status there throws, and the
                // catch below records the node as failed.
                logger.info(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                    parseResult(
                        sourceNode,
                        tempResultPath,
                        agentresult,
                        session,
                        ErrorCodes.ERROR_CODE_PURGE_FAILED)));

                // The agent status is checked separately from the result file, so a purge whose
                // result file reports success can still fail here.
                int intResult = parseResult(agentresult);
                if (intResult == 0 && commands.contains("doExecAsUserTimed")) {
                    // SDA message will be evaluated when service account is used to execute command by SDA
                    try {
                        intResult = parseResultMessage(agentresult);
                        // A -1 here is still non-zero and fails the check below.
                        if (intResult == -1) {
                            logger.warn("SAS Deployment Agent's returned result object returned by server for purge command "
                                + "can not be read. ");
                            // ignore it.
                        }
                    }
                    catch (Throwable t) {
                        logger.warn("SAS Deployment Agent's returned result object returned by server for purge command "
                            + "can not be read. ");
                        // Ignores errors.
                    }
                }
                // A non-zero code marks the purge as not fully successful but does not throw.
                if (intResult != 0) {
                    logger.error(Message.format(
                        RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                        parseResult(agentresult)));
                    logger.error(Message
                        .format(
                            RB.getStringResource("BackupServerHelperDAO.BackupOperation.Failed.on.host.fmt"),
                            hostName));
                    result = false;
                }
            }
            catch (BackupException e) {
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                    e.getErrorCode()));
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.BackupOperation.Failed.on.host.fmt"),
                    sourceNode));
                result = false;
                BackupServiceUtils.addDetailsToException(e, sourceNode);
                if (e.getErrorInfo("operationType") == null) {
                    e.setErrorInfo("operationType", "purge");
                }
                // add exception to main session result
                session.getResult().addException(e);
            }
        }
        return result;
    }


    /**
     * @param sourceNode
     * @param session
     * @param centralVaultPath
     * @param backupid
     * @param way
     * @param metadataBackupPath
     * @param isSessionend
     * @param forced
     * @throws BackupException
     */
    public ServerSideBackupArchiveResult archiveAndSessionEnd(BackupSourceNode sourceNode,
                                                              BackupServiceSession session,
                                                              String centralVaultPath,
                                                              String backupid,
                                                              String way,
                                                              String metadataBackupPath,
                                                              boolean isSessionend,
                                                              boolean forced)
        throws BackupException
    {
        // return value, initialize to true.
        boolean result = true;
        // Starts empty and is replaced only when the server result holds properties. A run without
        // a readable result file therefore returns an empty archive result.
        ServerSideBackupArchiveResult serverBackupResult = ServerSideResult.getEmptyInstance(ServerSideBackupArchiveResult.class);
        String sessionId = session.getSessionId();
        String hostName = sourceNode.getHostName();

        try {
            logger
                .debug("Sending archive, sessionend command with session id " + sessionId + " to Backup Server on"
                    + sourceNode);
            BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);

            // backup server host and path for this source
            // host name is required for that.
            String backupServerPath = context.getBackupServerPath();
            String metadataServerVaultBase = null;

            if (sourceNode.isMetadataTier()) {
                metadataServerVaultBase = sourceNode.getConfigDirPath() + "/" + "SASMeta/MetadataServer";
            }

            // create basic starting command to exec commands on remote
            // host.
            // This will be common.
            List<String> commands = getBasicExecCommand(sourceNode);

            // add path to call backup server
            commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

            // specify sub command or command family
            commands.add("archive");
            if (isSessionend) {
                // -sessionend is a positional flag placed right after the subcommand, before the
                // mapped options.
                commands.add("-sessionend");
            }

            // command options
            Map<String, String> params = new HashMap<String, String>();
            params.put("-client", "BackupService");

            params.put("-configbase", backupServerPath);
            params.put("-sessionid", sessionId);

            // Uses the caller's centralVaultPath rather than the configured shared vault, with the
            // same null and empty handling.
            addSharedVaultParamIfSpecified(centralVaultPath, params);

            params.put("-backupid", backupid);

            if (forced) {
                params.put("-force", "");
            }

            if (sourceNode.isMetadataTier() && metadataBackupPath != null && !metadataBackupPath.isEmpty()) {
                params.put("-metadatastaging", metadataBackupPath);
            }
            params.put("-way", way);

            commands.addAll(BackupServiceUtils.asList(params));

            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);
            IResults agentresult = DeploymentAgentClient.handleArgLine(args, args);
            logger.info("Backup Server executed");

            // now get the backup server result
            String tempResultPath = getResult(backupServerPath, sessionId, hostName, "archive", null);

            // A failing status in the result file throws here. It then goes through the catch
            // below, which adds the operation type and node details.
            ServerSideResult serverResult = parseResult(
                sourceNode,
                tempResultPath,
                agentresult,
                session,
                ErrorCodes.ERROR_CODE_ARCHIVE_FAILED);

            int serverSideStatus = serverResult.getServerSideResult();

            // The agent message is read only when the result-file status is 0 and the command ran
            // as the backup user.
            if (serverSideStatus == 0 && commands.contains("doExecAsUserTimed")) {
                // SDA message will be evaluated when service account is used to execute command by SDA
                try {
                    serverSideStatus = parseResultMessage(agentresult);
                    if (serverSideStatus == -1) {
                        logger.warn("SAS Deployment Agent's returned result object returned by server"
                            + " can not be read. ");
                        // ignore it.
                    }
                }
                catch (Throwable t) {
                    logger.warn("SAS Deployment Agent's returned result object returned by server"
                        + " can not be read. ");
                    // Ignores errors.
                }
            }

            // A non-zero status is written into serverResult and added to the session but not
            // thrown. The status code is updated before it is copied into the returned archive
            // result.
            if (serverSideStatus != 0) {
                // adding error details to result
                serverResult.updateStatusCode(serverSideStatus);

                // adding error details to session for display to consumer
                BackupException backupException = new BackupException(serverSideStatus);
                BackupServiceUtils.addDetailsToException(backupException, sourceNode);
                session.getResult().addException(backupException);

                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                    serverSideStatus));
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.BackupOperation.Failed.on.host.fmt"),
                    hostName));
                result = false;
            }

            if (!serverResult.isEmpty()) {
                serverBackupResult = ServerSideResult.getArchiveResult(serverResult.getAllProperties(), serverResult.getServerSideResult());
            }
            logger.info(Message.format(
                RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                serverSideStatus));
        }
        catch (BackupException e) {
            logger.error(Message.format(
                RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                e.getErrorCode()));
            logger.error(Message.format(
                RB.getStringResource("BackupServerHelperDAO.BackupOperation.Failed.on.host.fmt"),
                hostName));
            if (e.getErrorInfo("operationType") == null) {
                e.setErrorInfo("operationType", "archive");
            }
            if (e.getErrorInfo("errorOriginatingTier") == null) {
                BackupServiceUtils.addDetailsToException(e, sourceNode);
            }
            throw e;
        }
        return serverBackupResult;
    }


    /**
     * Performs post-recovery configuration on the recovering tier.
     * 
     * @param sourceNode
     * @param optionalProps
     *            A set of configuration parameters which are specific to a
     *            component.
     * @param session
     * @throws BackupException
     */
    public boolean postRecover(BackupSourceNode sourceNode,
                               Map<String, String> optionalProps,
                               BackupServiceSession session,
                               boolean isSCSPresent,
                               boolean isSuccessful)
        throws BackupException
    {

        boolean result = true;

        IResults agentresult = null;

        String sessionId = session.getSessionId();

        logger.debug("Sending postrecover command with session id " + sessionId + " to Backup Server on"
            + sourceNode);
        String hostName = sourceNode.getHostName();

        try {

            BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);
            String backupServerPath = context.getBackupServerPath();
            String sharedVault = backupConfiguration.getSharedVaultLocation();

            // create basic starting command to exec commands on remote
            // host.
            List<String> commands = getBasicExecCommand(sourceNode);

            // add path to call backup server
            commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

            // specify sub command or command family
            commands.add("postrecover");

            // command options
            Map<String, String> params = new HashMap<String, String>();

            // Derived from sasHome, which must not be null. For example, /opt/SAS Home gives
            // "/opt/SAS Home/SASFoundation/9.4" wrapped in quotes, because the path contains a
            // space. The quoting happens before decorateParams.
            String sasroot = sourceNode.getSasHome() + "/" + "SASFoundation" + "/" + "9.4";
            if (sasroot.contains(" ")) {
                sasroot = "\"" + sasroot + "\"";
            }
            String sasHome = sourceNode.getSasHome();
            if (sasHome.contains(" ")) {
                sasHome = "\"" + sasHome + "\"";
            }

            params.put("-client", "BackupService");

            params.put("-configbase", backupServerPath);

            params.put("-sashome", sasHome);
            params.put("-sasroot", sasroot);

            params.put("-sessionid", sessionId);

            // Sent only when the configured shared vault is non-empty, and under
            // -sharedvaultpresent instead of -sharedvaultbase.
            if (sharedVault != null && !sharedVault.equals("")) {
                params.put("-sharedvaultpresent", sharedVault);
            }

            // add optional command line properties
            if (params != null && params.size() != 0) {
                commands.addAll(BackupServiceUtils.asList(params));
            }

            if (optionalProps != null && optionalProps.size() != 0) {
                commands.addAll(BackupServiceUtils.asList(optionalProps));
            }

            // These two flags take no value and are appended after all mapped and optional
            // options.
            if (isSCSPresent == true) {
                commands.add("-scspresent");
            }

            if (isSuccessful == true) {
                commands.add("-recoverysuccessful");
            }
            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());
            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);
            agentresult = DeploymentAgentClient.handleArgLine(args, args);
            logger.info("Backup Server executed for post recovery");

            // now get the backup server result
            String tempResultPath = getResult(backupServerPath, sessionId, hostName, "postrecover", null);

            // ERROR_CODE_UNKNOWN is passed, so a result file that cannot be parsed is reported
            // with that code.
            ServerSideResult serverResult = parseResult(
                sourceNode,
                tempResultPath,
                agentresult,
                session,
                ErrorCodes.ERROR_CODE_UNKNOWN);

            int serverSideStatus = serverResult.getServerSideResult();

            logger.info(Message.format(
                RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                serverSideStatus));
            if (serverSideStatus == 0 && commands.contains("doExecAsUserTimed")) {
                // SDA message will be evaluated when service account is used to execute command by SDA
                try {
                    serverSideStatus = parseResultMessage(agentresult);
                    if (serverSideStatus == -1) {
                        logger.warn("SAS Deployment Agent's returned result object returned by server for configure "
                            + "postrecover can not be read. ");
                        // ignore it.
                    }
                }
                catch (Throwable t) {
                    logger.warn("SAS Deployment Agent's returned result object returned by server for postrecover "
                        + "command can not be read. ");
                    // Ignores errors.
                }
            }

            // Not thrown: the failure is added to the session and the method returns false.
            if (serverSideStatus != 0) {
                // adding error details to session for display to consumer
                session.getResult().addException(new BackupException(serverSideStatus));

                // logging error for postrecover operation
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                    serverSideStatus));
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.BackupOperation.Failed.on.host.fmt"),
                    hostName));
                result = false;
            }
        }
        catch (BackupException e) {
            logger.error(Message.format(
                RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                e.getErrorCode()));
            logger.error(Message.format(
                RB.getStringResource("BackupServerHelperDAO.BackupOperation.Failed.on.host.fmt"),
                hostName));

            // update error info
            if (e.getErrorInfo("operationType") == null) {
                e.setErrorInfo("operationType", "postrecover");
            }
            if (e.getErrorInfo("errorOriginatingTier") == null) {
                BackupServiceUtils.addDetailsToException(e, sourceNode);
            }

            throw e;
        }

        return result;
    }


    /**
     * Adds the shared vault option to the parameters if a shared vault path is
     * given.
     * 
     * @param centralVaultPath
     * @param params
     */
    private void addSharedVaultParamIfSpecified(String centralVaultPath, Map<String, String> params)
    {
        // A null path leaves the option out. An empty path is sent as the emptystring placeholder,
        // so the server never gets an empty value. Any other path is passed unchanged.
        if (centralVaultPath != null) {
            // do not pass empty parameter value to Backup Server
            if (centralVaultPath.isEmpty()) {
                centralVaultPath = BACKUP_SERVER_EMPTY_STRING_PARAM;
            }
            params.put("-sharedvaultbase", centralVaultPath);
        }
    }


    /**
     * @param node
     * @return
     */
    private List<String> getBasicExecCommand(BackupSourceNode node)
    {
        String hostName = node.getHostName();
        List<String> basicCommand = new LinkedList<String>();
        boolean isBackupUserConfigured = false;
        Map<String, String> logininfo = new HashMap<String, String>();
        try {
            isBackupUserConfigured = backupConfiguration.isBackupUserEnabled();
            if (isBackupUserConfigured)
                logininfo = backupConfiguration.getBackupUserLoginInfo();
        }
        // catch all exceptions here, we treat expcetion as nullability scenario.
        catch (Throwable t) {
            isBackupUserConfigured = false;
            logger.warn("Unable to retrieve backup user login information.");
        }

        String osType = node.getOsType();
        String osFamily = OSUtils.getOSFamily(osType);
        // SDA supports executing commands as user, if backup user is not
        // configured or empty values are provided,
        // no additional command will be appended
        // SDA executes these scripts as a backup user ONLY on Windows nodes
        if (isBackupUserConfigured && !BackupServiceUtils.isEmpty(logininfo)
            && "Windows".equalsIgnoreCase(osFamily)) {
            // The run-as-user form is used only for Windows nodes with the backup user enabled and
            // a non-empty login map. Other OS families always get doExecTimed, even with a backup
            // user configured.
            String userid = logininfo.get("loginUsername");
            String password = logininfo.get("loginPassword");
            String domain = logininfo.get("loginDomain");
            // The agent reads this prefix by position: command name, host, timeout in seconds,
            // then user, password and domain for the run-as-user form. Callers look for the
            // literal doExecAsUserTimed in the finished command to decide whether to read the
            // return code from the agent's message.
            basicCommand.add("doExecAsUserTimed");
            basicCommand.add(hostName);
            basicCommand.add("86400");
            basicCommand.add(userid);
            basicCommand.add(password);
            basicCommand.add(domain);
        }

        else {
            basicCommand.add("doExecTimed");
            basicCommand.add(hostName);
            // 24 hrs timeout
            basicCommand.add("86400");
        }
        return basicCommand;
    }


    /**
     * Create backup command which will be passed to SAS Deployment Agent.
     * 
     * 
     * @param operation
     *            <code>null</code> Operation type. Valid values are 1.
     *            <code>backup, 2. recover, 3.purge </code> else
     *            <code>IllegalArgumentException</code> will be thrown.
     * @param sourceDetails
     * @return
     * @throws BackupException
     */
    private List<String> createCommand(String operation,
                                       BackupSourceDetails sourceDetails,
                                       BackupServiceSession session)
        throws BackupException
    {

        // A null operation is rejected. An unrecognized operation is only logged and still gets a
        // command, without -source.
        if (operation == null) {
            throw new IllegalArgumentException();
        }

        String sessionId = session.getSessionId();
        BackupSourceConfig sourceConfig = sourceDetails.getSourceConfig();
        BackupSource sourceType = sourceConfig.getSourceType();
        String sourceTypeParam = null;
        BackupSourceNode sourceNode = sourceConfig.getBackupSourceNode();
        String hostName = sourceNode.getHostName();

        BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode, sourceType);

        // backup server host and path for this source
        String backupServerPath = context.getBackupServerPath();

        // create basic starting command to exec commands on remote host.
        // This will be common.
        List<String> commands = getBasicExecCommand(sourceNode);

        // add path to call backup server
        commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

        // specify sub command or command family
        commands.add(operation);

        // command options
        Map<String, String> params = new HashMap<String, String>();

        // Same derivation and quoting as in postRecover; sasHome must not be null.
        String sasroot = sourceNode.getSasHome() + "/" + "SASFoundation" + "/" + "9.4";
        if (sasroot.contains(" ")) {
            sasroot = "\"" + sasroot + "\"";
        }
        String sasHome = sourceNode.getSasHome();
        if (sasHome.contains(" ")) {
            sasHome = "\"" + sasHome + "\"";
        }

        String sharedVault = backupConfiguration.getSharedVaultLocation();

        // With a null source type, -source is put with a null value for backup and recover.
        if (sourceType != null) {
            sourceTypeParam = BackupServerCommandConstants.SOURCE_TYPE_PARAMS.get(sourceType.toString());
        }
        params.put("-client", "BackupService");
        params.put("-configbase", backupServerPath);

        params.put("-sashome", sasHome);
        params.put("-sasroot", sasroot);
        params.put("-sessionid", sessionId);

        if ("backup".equalsIgnoreCase(operation)) {
            params.put("-source", sourceTypeParam);
        }
        else if ("recover".equalsIgnoreCase(operation)) {
            params.put("-source", sourceTypeParam);

        }
        else if ("purge".equalsIgnoreCase(operation)) {
            // no op
        }
        else {
            logger.error(RB.getStringResource("BackupServerHelperDAO.Inavlid.Operation.For.BackupServer.txt"));
        }
        addSharedVaultParamIfSpecified(sharedVault, params);

        commands.addAll(BackupServiceUtils.asList(params));
        return commands;
    }


    /**
     * Pulls result file(*.properties) from remote host to the host where this
     * plugin is executing.
     * 
     * @param backupServerPath
     * @param sessionId
     * @param hostName
     * @param commandName
     * @param handlerDecider
     * @return
     */
    private String getResult(String backupServerPath,
                             String sessionId,
                             String hostName,
                             String commandName,
                             String handlerDecider)
    {
        String tempResultPath = null;
        String resultPath = null;
        try {
            File tempDir = BackupServiceUtils.getTempDir();
            if (handlerDecider != null) {
                // These paths must match where the Backup Server writes its result:
                // Results/<sessionId>/<commandName>[/<handlerDecider>]/result.properties under
                // backupServerPath. For example, /bs with session S1, command backup and handler
                // levconfig gives /bs/Results/S1/backup/levconfig/result.properties.
                resultPath = backupServerPath + "/" + "Results" + "/" + sessionId + "/" + commandName + "/"
                    + handlerDecider + "/" + "result.properties";
                // The local copy goes under the temp dir in <sessionId>[/<handlerDecider>], with a
                // Math.random() prefix such as 0.4821_result.properties. The prefix keeps repeated
                // pulls for one session from overwriting each other.
                tempResultPath = tempDir.getCanonicalPath() + "/" + sessionId + "/" + handlerDecider + "/"
                    + Math.random() + "_" + "result.properties";
            }
            else {
                resultPath = backupServerPath + "/" + "Results" + "/" + sessionId + "/" + commandName + "/"
                    + "result.properties";
                tempResultPath = tempDir.getCanonicalPath() + "/" + sessionId + "/" + Math.random() + "_"
                    + "result.properties";
            }
            String[] paramsGetResult = {"pullFile", hostName, resultPath, tempResultPath};
            logger.debug("Trying to copy " + resultPath);
            IResults copyResult = DeploymentAgentClient.handleArgLine(paramsGetResult, paramsGetResult);
            // A failed pull is only logged. The local path is still returned, and callers treat a
            // missing file as having no result file.
            if (copyResult.getStatus() != 0) {
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.Error.copying.resultfile.fmt"),
                    resultPath));
            }
            logger.debug(resultPath + " copied at " + tempResultPath);
        }
        catch (Throwable t) {
            // Ignores the exception here.
            // Will be handled by client class if required.
            logger.error(Message.format(
                RB.getStringResource("BackupServerHelperDAO.ErrorPulliing.Results.fmt"),
                resultPath,
                hostName));
        }
        // Null is returned only when the failure happens before the local path is built, for
        // example when the temp dir cannot be resolved.
        return tempResultPath;
    }


    /**
     * Compute the result properties file location from remote host. Copy these
     * files to local file system. Then parse the file to report the result of
     * backup back to the starter.
     * 
     * @param sourceNode
     * @param propertiePath
     * @param result
     * @param session
     * @return
     * @throws BackupException
     */
    private ServerSideResult parseResult(BackupSourceNode sourceNode,
                                         String propertiePath,
                                         IResults result,
                                         BackupServiceSession session,
                                         ErrorCodes errorTobeUsed)
        throws BackupException
    {
        // if no error code is passed, we use the default one
        if (errorTobeUsed == null) {
            errorTobeUsed = ErrorCodes.ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED;
        }
        // exception to be added to session result
        BackupException backupException = null;
        // init ret code appropriately
        int tempRetCode = ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode();
        // tempRetCode starts as ERROR_CODE_UNKNOWN. A null path therefore returns an empty result
        // with that code and throws nothing.
        Properties resultProp = new Properties();
        if (propertiePath != null) {
            File propsFile = new File(propertiePath);
            FileInputStream fis = null;
            try {
                if (propsFile.exists()) {
                    fis = new FileInputStream(propsFile);
                    resultProp.load(fis);
                    // A missing or non-numeric status property ends in the NumberFormatException
                    // handler and becomes a BackupException with errorTobeUsed.
                    tempRetCode = Integer.parseInt(resultProp.getProperty("status"));

                    // check if backup server serialized exception object when
                    // error occurred
                    String backupExceptionPath = resultProp
                        .getProperty("backup.exception.object.path");
                    if (!BackupServiceUtils.isEmpty(backupExceptionPath)) {
                        File backupExceptionFile = getFile(
                            sourceNode.getHostName(),
                            backupExceptionPath,
                            ErrorCodes.ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED);
                        // get backup exception object
                        if (backupExceptionFile != null) {
                            ObjectInputStream ois = null;
                            FileInputStream fis1 = null;
                            try {
                                fis1 = new FileInputStream(backupExceptionFile);
                                // Any failure while reading the exception object is logged and
                                // ignored here, including a rejected class. tempRetCode then keeps
                                // the status value from the properties file.
                                ois = newExceptionInputStream(fis1);
                                Object obj = ois.readObject();
                                if (obj instanceof BackupException) {
                                    backupException = (BackupException) obj;
                                    // A deserialized exception's own code replaces the status read
                                    // from the file.
                                    tempRetCode = backupException.getErrorCode();
                                }
                            }
                            catch (Exception e) {
                                logger.error("Unable to deserialize BackupException", e);
                            }
                            finally {
                                try {
                                    if (ois != null)
                                        ois.close();
                                    if (fis1 != null)
                                        fis1.close();
                                }
                                catch (Exception e) {
                                }
                            }
                        }
                    }
                    else if (tempRetCode != ErrorCodes.OK.getErrorCode()) {
                        // construct a backup exception to be saved in the
                        // session
                        backupException =
                            new BackupException(
                                "Status returned by backup server is other than SUCCESS.",
                                tempRetCode);
                    }
                }
                else {
                    // parse result message and generate a BackupException
                    tempRetCode = parseResult(result);
                    // Without a local file the code is taken from the agent result, and a non-zero
                    // code becomes a BackupException.
                    if (tempRetCode != ErrorCodes.OK.getErrorCode()) {
                        backupException =
                            new BackupException(
                                "Status returned by backup server is other than SUCCESS.",
                                tempRetCode);
                    }
                }
            }
            catch (IOException e) {
                throw (new BackupException(
                    RB.getStringResource("BackupServerHelperDAO.Error.parsing.backup.txt"),
                    e,
                    errorTobeUsed.getErrorCode()));
            }
            catch (NumberFormatException e) {
                throw (new BackupException(
                    RB.getStringResource("BackupServerHelperDAO.Error.parsing.backup.txt"),
                    e,
                    errorTobeUsed.getErrorCode()));
            }
            finally {
                if (fis != null) {
                    try {
                        fis.close();
                    }
                    catch (Exception e) {

                    }
                }
                // update the session result here
                if (backupException != null) {
                    // Any exception gathered above is tagged with the node and added to the
                    // session result. It is then thrown from this finally block, so callers see it
                    // even though the session already holds it. A throw here replaces an exception
                    // already leaving the try block.
                    BackupServiceUtils.addDetailsToException(backupException, sourceNode);
                    session.getResult().addException(backupException);
                    logger.error(backupException);

                    throw backupException;
                }
            }
        }

        // return the details of result returned by backup server
        return ServerSideResult.getInstance(resultProp, tempRetCode);
    }


    /**
     * Compute the result properties file location from remote host. Copy these
     * files to local file system. Then parse the file to report the result of
     * backup back to the starter.
     * 
     * @param srcBackupDetails
     * @param propertiePath
     * @param result
     * @param session
     * @throws BackupException
     */
    private void populateResult(BackupSourceDetails srcBackupDetails,
                                String propertiePath,
                                IResults result,
                                BackupServiceSession session,
                                ErrorCodes errorTobeUsed)
        throws BackupException
    {
        // if no error code is passed, we use the default one
        if (errorTobeUsed == null) {
            // errorTobeUsed is used only for parse failures and a missing local path, never for a
            // status the server reported.
            errorTobeUsed = ErrorCodes.ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED;
        }
        // Parse result and assign it to backup details
        BackupException backupException = null;
        if (propertiePath != null) {
            Properties resultProp = new Properties();
            File propsFile = new File(propertiePath);
            FileInputStream fis = null;
            try {
                if (propsFile.exists()) {
                    fis = new FileInputStream(propsFile);
                    resultProp.load(fis);
                    OperationStatus status = null;
                    // A missing or non-numeric status ends in the NumberFormatException handler,
                    // as does a non-numeric size below. Either becomes a BackupException with
                    // errorTobeUsed.
                    int tempRetCode = Integer.parseInt(resultProp.getProperty("status"));
                    // Server status 0, 3 and 4 all count as success. Any other value marks the
                    // source FAIL and is kept as the server-side error code.
                    if (tempRetCode == 0 || tempRetCode == 3
                        || tempRetCode == 4) {
                        status = OperationStatus.SUCCESS;
                    }
                    else {
                        status = OperationStatus.FAIL;
                        srcBackupDetails.setServerSideErrorCode(tempRetCode);
                    }
                    logger.info("Received Status code: " + status);
                    srcBackupDetails.setStatus(status);

                    // Set the Log file path
                    srcBackupDetails.setLogFilePath(resultProp.getProperty("log.file.path"));
                    logger.debug("Log file path: " + resultProp.get("log.file.path"));
                    // Set the Backup Location.
                    if (resultProp.getProperty("vault.location") != null)
                        srcBackupDetails.setBackupLocation(resultProp.getProperty("vault.location"));

                    // Set the size of backup data
                    if (resultProp.getProperty("size") != null)
                        srcBackupDetails.setSize(Long.parseLong(resultProp.getProperty("size")));

                    // set SCS backup path,if backup source is not content
                    // server then it would be null
                    String scsBackupPath = resultProp.getProperty("scs.Backup.Path");
                    if (scsBackupPath != null) {
                        srcBackupDetails.setSCSBackupPath(scsBackupPath);
                    }

                    String scsBackupHost = resultProp.getProperty("scs.Backup.Host");
                    if (scsBackupHost != null) {
                        srcBackupDetails.setSCSBackupHost(scsBackupHost);
                    }

                    // check if backup server serialized exception object when
                    // error occurred
                    String backupExceptionPath = resultProp
                        .getProperty("backup.exception.object.path");
                    if (!BackupServiceUtils.isEmpty(backupExceptionPath)) {
                        File backupExceptionFile = getFile(
                            srcBackupDetails.getSourceConfig().getBackupSourceNode().getHostName(),
                            backupExceptionPath,
                            ErrorCodes.ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED);
                        // get backup exception object
                        if (backupExceptionFile != null) {
                            ObjectInputStream ois = null;
                            FileInputStream fis1 = null;
                            try {
                                fis1 = new FileInputStream(backupExceptionFile);
                                // Only ClassNotFoundException is handled here. An
                                // InvalidClassException or other IOException from reading the
                                // object reaches the outer IOException handler and is rethrown as
                                // a BackupException with errorTobeUsed.
                                ois = newExceptionInputStream(fis1);
                                Object obj = ois.readObject();
                                if (obj instanceof BackupException) {
                                    backupException = (BackupException) obj;
                                }
                            }
                            catch (ClassNotFoundException e) {
                                e.printStackTrace();
                            }
                            finally {
                                try {
                                    if (ois != null)
                                        ois.close();
                                    if (fis1 != null)
                                        fis1.close();
                                }
                                catch (Exception e) {
                                }
                            }
                        }
                    }
                    else if (status != OperationStatus.SUCCESS) {
                        // construct a backup exception to be saved in the
                        // session
                        backupException = new BackupException(tempRetCode);
                    }

                    // Depending on the source type to be backed up.Always,
                    // getting property from backup server result. If we
                    // create dummy
                    // 'BackupSourceConfig' object using sourceType and the
                    // 'BackupSourceDetails' object would still need the proper
                    // reference of 'BackupSourceConfig' object to use the
                    // support methods.
                    BackupSource sourceType = srcBackupDetails.getSourceConfig().getSourceType();

                    // This prefix names the per-entry keys in the result file: <prefix>.name.<i>,
                    // .substatus.<i>, .size.<i> and .instancedetails.<i>, for example
                    // levconfig.name.1. The source type must have a mapping in SOURCE_TYPE_PARAMS,
                    // or the concat calls below fail on null.
                    String source_Entry_Type = BackupServerCommandConstants.SOURCE_TYPE_PARAMS.get(sourceType
                        .toString());

                    List<BackupSourceEntryDetails> sourceEntries = null;
                    // Revisit: SourceTypeInstanceDetails should be combination
                    // of enum for type+id
                    Map<String, BackupSourceInstanceDetails> instanceDetails =
                        new HashMap<String, BackupSourceInstanceDetails>();

                    // Get all the source entries names for the given source
                    // type
                    for (int i = 1; resultProp.getProperty(source_Entry_Type.concat(".name.".concat(String
                        .valueOf(i)))) != null; i++) {

                        // Entries are read from index 1 upward, and the loop stops at the first
                        // missing name. A gap in the numbering therefore hides every later entry.
                        OperationStatus sourceStatus = null;
                        // An entry without a substatus keeps ERROR_CODE_UNKNOWN and is treated as
                        // failed.
                        tempRetCode = ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode();
                        if (resultProp.getProperty(source_Entry_Type.concat(".substatus.".concat(String.valueOf(i)))) != null) {
                            tempRetCode =
                                Integer.parseInt(resultProp.getProperty(source_Entry_Type.concat(".substatus.".concat(String
                                    .valueOf(i)))));
                        }

                        if (tempRetCode == 0 || tempRetCode == 3
                            || tempRetCode == 4) {
                            sourceStatus = OperationStatus.SUCCESS;
                        }
                        else {
                            sourceStatus = OperationStatus.FAIL;
                            // One failed entry turns the whole source to FAIL and replaces any
                            // exception built earlier. The last failing entry's code is the one
                            // reported.
                            srcBackupDetails.setStatus(OperationStatus.FAIL);
                            srcBackupDetails.setServerSideErrorCode(tempRetCode);
                            // construct a backup exception to be saved in the
                            // session
                            backupException = new BackupException(tempRetCode);
                        }

                        // Get the size of this source entry, if size is not
                        // given default it to 0
                        long size = 0L;
                        String instanceDetailsUID = null;
                        BackupSourceInstanceDetails sourceInstance = null;

                        if (resultProp.getProperty(source_Entry_Type.concat(".size.".concat(String.valueOf(i)))) != null)
                            size =
                                Long.parseLong(resultProp.getProperty(source_Entry_Type.concat(".size.".concat(String
                                    .valueOf(i)))));

                        if (resultProp.getProperty(source_Entry_Type.concat(".instancedetails.".concat(String
                            .valueOf(i)))) != null) {
                            instanceDetailsUID =
                                resultProp.getProperty(source_Entry_Type.concat(".instancedetails.".concat(String
                                    .valueOf(i))));

                            if (instanceDetailsUID != null) {
                                sourceInstance = instanceDetails.get(instanceDetailsUID);
                                if (sourceInstance == null) {
                                    // The instance key has the form
                                    // name#host#port#backupHoldingNode, and only a key with
                                    // exactly four parts creates an instance. Entries with the
                                    // same key are grouped under one instance.
                                    String[] instanceDets = instanceDetailsUID.split("#");
                                    if (instanceDets.length == 4) {
                                        String name = instanceDets[0];
                                        String host = instanceDets[1];
                                        String port = instanceDets[2];
                                        String bkupHoldingNode = instanceDets[3];
                                        sourceInstance = new BackupSourceInstanceDetails(name, host, port);
                                        sourceInstance.setBackupHoldingNode(bkupHoldingNode);

                                        sourceInstance.setSourceEntries(new ArrayList<BackupSourceEntryDetails>());
                                    }
                                }
                            }
                        }

                        BackupSourceEntryDetails sourceEntryDetails =
                            new BackupSourceEntryDetails(sourceStatus, resultProp.getProperty(source_Entry_Type
                                .concat(".name.".concat(String.valueOf(i)))), // The
                                // Source
                                // Entry
                                // Name
                                size);

                        // An entry without usable instance details cannot be
                        // grouped under an instance and is skipped.
                        if (sourceInstance == null) {
                            continue;
                        }
                        List<BackupSourceEntryDetails> tempSourceEntries = sourceInstance.getSourceEntries();
                        tempSourceEntries.add(sourceEntryDetails);
                        sourceInstance.setSourceEntries(tempSourceEntries);

                        if (instanceDetails.get(instanceDetailsUID) != null) {
                            instanceDetails.remove(instanceDetailsUID);
                        }
                        instanceDetails.put(instanceDetailsUID, sourceInstance);
                    }

                    // When no entry was read, the source instances already on the details are left
                    // unchanged.
                    if (instanceDetails.size() > 0) {
                        srcBackupDetails.setSourceInstances(instanceDetails);
                    }
                }

                else {
                    // getting the result of backup server operation using int
                    // result.getstatus
                    // FIXME: It is assumed that result.getstatus is equivalent to return code from backup server
                    int backupServerResult = parseResult(result);
                    // With no local result file, the code comes from the agent result. The source
                    // is always FAIL here, even when that code is 0.
                    srcBackupDetails.setServerSideErrorCode(backupServerResult);
                    srcBackupDetails.setStatus(OperationStatus.FAIL);
                }
            }
            catch (IOException e) {
                throw (new BackupException(
                    RB.getStringResource("BackupServerHelperDAO.Error.parsing.backup.txt"),
                    e,
                    errorTobeUsed.getErrorCode()));
            }
            catch (NumberFormatException e) {
                throw (new BackupException(
                    RB.getStringResource("BackupServerHelperDAO.Error.parsing.backup.txt"),
                    e,
                    errorTobeUsed.getErrorCode()));
            }
            finally {
                if (fis != null) {
                    try {
                        fis.close();
                    }
                    catch (Exception e) {

                    }
                }
                // update the session result here
                if (backupException != null) {
                    // Unlike the node-based parseResult, this records the exception in the session
                    // but does not throw it. Callers read the outcome from the status on
                    // srcBackupDetails.
                    BackupServiceUtils.addDetailsToException(
                        backupException,
                        srcBackupDetails.getSourceConfig().getBackupSourceNode());
                    session.getResult().addException(backupException);

                    logger.error(backupException);
                }
            }
        }
        // if the result file is not generated by the backup server then set the
        // the status to fail with default code
        else {
            // A null path means getResult failed before building a local path, so the source fails
            // with errorTobeUsed.
            srcBackupDetails.setStatus(OperationStatus.FAIL);
            srcBackupDetails.setServerSideErrorCode(errorTobeUsed.getErrorCode());
        }
    }


    /**
     * @param sourceNode
     * @param session
     * @throws BackupException
     */
    public boolean reConfigure(BackupSourceNode sourceNode,
                               Map<String, String> backupServerProperties,
                               BackupServiceSession session)
        throws BackupException
    {
        if (backupServerProperties != null) {
            // The marker is written into the caller's map and stays there after the call.
            // configure then sends only the common options plus -reconfigure. A null map returns
            // false without running anything.
            backupServerProperties.put("-reconfigure", "");
            return configure(sourceNode, backupServerProperties, session);
        }
        else {
            return false;
        }
    }


    /**
     * Configures tiers backup service with the tier specific configuration
     * properties. These properties are basically required by the Backup Server
     * only, therefore we read these properties from the
     * OMRDeploymentBackupConfiguration managed bean and use it to configure
     * tiers backup service, whenever it is required.
     * 
     * @param sourceNode
     * @param session
     * @throws BackupException
     *             Throws Backup Exception if any error occurs.
     * 
     * @see OMRDeploymentBackupConfiguration
     * 
     */
    public boolean configure(BackupSourceNode sourceNode,
                             Map<String, String> backupServerProperties,
                             BackupServiceSession session)
        throws BackupException
    {

        // return value, initialize to true.
        boolean result = true;
        try {
            String hostName = sourceNode.getHostName();

            String configdir = sourceNode.getConfigDirPath();
            String vault = backupServerProperties.get("svrbakupevm.backup.vault.legal.dir.name");
            String sharedVault = backupServerProperties.get("svrbakupevm.shared.vault.dir");
            String resultDir = backupServerProperties.get("svrbakupevm.backup.results.legal.dir.name");
            String log = backupServerProperties.get("svrbakupevm.backup.log.legal.dir.name");
            String backupWorkspace =
                backupServerProperties.get("svrbakupevm.backup.workspace.legal.dir.name");
            String levUtilitiesdir = sourceNode.getLevUtilitiesDir();
            String platformtypeinstalldir = sourceNode.getPlatformTypesInstallDir();
            // to get backup server's sas home directory
            String backupServerPath =
                platformtypeinstalldir + "/" + "SASDeploymentBackup";

            // get the tierName and ostype for the tier
            String tierName = sourceNode.getNickName();
            String osType = sourceNode.getOsType();

            List WebappComponents = backupConfiguration
                .getSoftwareComponents(SASWEBAPP_SERVERCOMPONENT_CLASSIDENTIFIER);
            SoftwareComponentInterface webappServComponent = null;
            // Only the first web application server component is used. If there is none, an
            // IllegalStateException is thrown; it is not a BackupException, so it passes the catch
            // below without error details.
            if (WebappComponents.size() > 0) {
                webappServComponent = (SoftwareComponentInterface) WebappComponents.get(0);
            }

            if (webappServComponent == null) {
                logger.error(RB
                    .getStringResource("OMRPostgresSupportService.error.webappcomponent.notfound.txt"));

                throw new IllegalStateException(
                    RB.getStringResource("OMRPostgresSupportService.error.webappcomponent.notfound.txt"));
            }

            // get JDBC URL
            String dbName = backupConfiguration.getSoftwareComponentProperty(
                webappServComponent,
                "webappsrv.dbms.name",
                ErrorCodes.ERROR_CODE_BACKUP_SERVER_CONFIGURATION_FAILURE);
            // An empty URL means host, port or database name was not found, and -scsjdbcurl is
            // then left out below.
            String scsJdbcUrl = CreateJdbcUrl(dbName);
            String scsJdcDriver = backupConfiguration.getSoftwareComponentProperty(
                webappServComponent,
                CONFIGPROP_SCS_JDBC_DRIVER,
                ErrorCodes.ERROR_CODE_BACKUP_SERVER_CONFIGURATION_FAILURE);
            String scsJndiName = "sas/jdbc/SharedServices";

            // Unlike the other commands, configure runs the executable named by
            // getSashomeBackupExe under platformtypeinstalldir/SASDeploymentBackup. That path is
            // quoted when it contains a space, and the context's backup server path is not used.
            BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);

            // host and path to invoke backup server
            // backup server
            List<String> commands = getBasicExecCommand(sourceNode);

            // add path to call backup server
            commands
                .add(getQuotedString(backupServerPath + "/" + context.getSashomeBackupExe()));

            // specify sub command or command family
            commands.add("configure");

            // command options
            Map<String, String> params = new HashMap<String, String>();
            // backup service acts as client in all calls to backup server
            params.put("-client", "BackupService");

            params.put("-sessionid", session.getSessionId());
            if (backupWorkspace != null) {
                params.put("-backupWorkspace", backupWorkspace);
            }
            if (configdir != null) {
                params.put("-configdir", configdir);
            }
            addSharedVaultParamIfSpecified(sharedVault, params);

            // host and path to invoke backup server for this
            // sourcenode
            if (!backupServerProperties.containsKey("-reconfigure")) {

                // In a full configuration every directory, connection and tier option that has a
                // value is sent. -pgdatabaselist is always sent with an empty value.
                if (log != null) {
                    params.put("-log", log);
                }
                if (platformtypeinstalldir != null) {
                    params.put("-platformtypeinstalldir", getQuotedString(platformtypeinstalldir));
                }
                if (resultDir != null) {
                    params.put("-result", resultDir);
                }
                if (levUtilitiesdir != null) {
                    params.put("-utilitiesdir", levUtilitiesdir);
                }
                if (vault != null) {
                    params.put("-vault", vault);
                }
                if (!BackupServiceUtils.isEmpty(scsJndiName)) {
                    params.put("-scsjndiname", scsJndiName);
                }
                if (!BackupServiceUtils.isEmpty(scsJdcDriver)) {
                    params.put("-scsjdbcdriver", scsJdcDriver);
                }
                if (!BackupServiceUtils.isEmpty(scsJdbcUrl)) {
                    params.put("-scsjdbcurl", scsJdbcUrl);
                }
                if (!BackupServiceUtils.isEmpty(tierName)) {
                    params.put("-tier", tierName);
                }
                if (!BackupServiceUtils.isEmpty(osType)) {
                    params.put("-ostype", osType);
                }
                if (!BackupServiceUtils.isEmpty(hostName)) {
                    params.put("-hostalias", hostName);
                }
                params.put("-pgdatabaselist", "");
            }

            // when reconfiguration of backup service is needed
            else {
                params.put("-reconfigure", backupServerProperties.get("-reconfigure"));

            }

            commands.addAll(BackupServiceUtils.asList(params));
            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);

            IResults agentresult = DeploymentAgentClient.handleArgLine(args, args);
            logger.info("Backup Server executed");

            // getting the result of backup server operation using int
            // result.getstatus
            int intResult = parseResult(agentresult);

            // configure pulls no result file. The outcome comes from the agent result alone, plus
            // the agent's message when run as the backup user.
            if (intResult == 0 && commands.contains("doExecAsUserTimed")) {
                // SDA message will be evaluated when service account is used to execute command by SDA
                try {
                    intResult = parseResultMessage(agentresult);
                    if (intResult == -1) {
                        logger.warn("SAS Deployment Agent's returned result object returned by server for configure command "
                            + "can not be read. ");
                        // ignore it.
                    }
                }
                catch (Throwable t) {
                    logger.warn("SAS Deployment Agent's returned result object returned by server for configure command "
                        + "can not be read. ");
                    // Ignores errors.
                }
            }
            // A non-zero code returns false without throwing.
            if (intResult != 0) {
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                    intResult));
                logger.error(Message
                    .format(RB.getStringResource("BackupServerHelperDAO.BackupOperation.Failed.on.host.fmt"),
                        hostName));
                result = false;
            }

            return result;
        }
        catch (BackupException e) {

            // update error info
            if (e.getErrorInfo("operationType") == null) {
                e.setErrorInfo("operationType", "configure");
            }
            if (e.getErrorInfo("errorOriginatingTier") == null) {
                BackupServiceUtils.addDetailsToException(e, sourceNode);
            }

            throw e;
        }
    }


    /**
     * @param hostName
     * @param remoteFileLoc
     *            File location on remote host.
     * @return
     * @throws BackupException
     */
    public File getFile(String hostName, String remoteFileLoc, ErrorCodes errorTobeUsed)
        throws BackupException
    {
        File file = null;
        // default error code to be used
        if (errorTobeUsed == null) {
            errorTobeUsed = ErrorCodes.ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED;
        }
        try {

            String fileName = BackupServiceUtils.getName(remoteFileLoc);
            // The local name is the host name up to its first dot, then a random number, then "_"
            // and the remote file name. For example, host node1.site and file ex.ser give node1, a
            // random number and _ex.ser in the temp dir. A null hostName fails here.
            String localFileLoc =
                BackupServiceUtils.getTempDir().getCanonicalPath()
                    + File.separator
                    + hostName.substring(
                        0,
                        (hostName.indexOf('.')) == -1 ? hostName.length() : hostName.indexOf('.'))
                    + Math.random() + "_" + fileName;
            file = new File(localFileLoc);

            String[] paramsGetResult = {"pullFile", hostName, remoteFileLoc, localFileLoc};
            logger.debug("Trying to copy " + remoteFileLoc + " on host " + hostName);
            // Fetching Backup server exception object from remote host
            IResults copyResult = DeploymentAgentClient.handleArgLine(paramsGetResult, paramsGetResult);
            if (copyResult.getStatus() != 0 || copyResult.getSubstatus() != 0) {
                logger.error(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.Error.copying.resultfile.fromhost.fmt"),
                    remoteFileLoc,
                    hostName));
            }

            // Only the status decides the return value. A zero status with a non-zero substatus is
            // logged above, but the file is still returned.
            if (copyResult.getStatus() == 0) {
                return file;
            }
            else {
                return null;
            }
        }
        catch (IOException t) {
            // Only IOException is converted to a BackupException here. Other exceptions from the
            // agent call propagate unchanged.
            logger.error(Message.format(
                RB.getStringResource("BackupServerHelperDAO.ErrorPulliing.Results.fmt"),
                remoteFileLoc,
                hostName));
            throw new BackupException(Message.format(
                RB.getStringResource("BackupServerHelperDAO.ErrorPulliing.Results.fmt"),
                remoteFileLoc,
                hostName), t, errorTobeUsed.getErrorCode());
        }
    }


    /**
     * Opens an object stream for a serialized BackupException, accepting only
     * exception types, core java.lang/java.util types and types from the
     * BackupException package.
     */
    private static ObjectInputStream newExceptionInputStream(FileInputStream in)
        throws IOException
    {
        return new ObjectInputStream(in) {
            @Override
            protected Class<?> resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException
            {
                Class<?> c = super.resolveClass(desc);
                Class<?> type = c;
                // Arrays are judged by their innermost element type, so String[][] passes as
                // java.lang. An array of any other class is rejected like the class itself. The
                // array class is what gets returned.
                while (type.isArray()) {
                    type = type.getComponentType();
                }
                String name = type.getName();
                String pkg = name.lastIndexOf('.') < 0 ? "" : name.substring(0, name.lastIndexOf('.'));
                // The allow-list is checked on the resolved class. It accepts primitives and any
                // Throwable subclass from any package. It also accepts classes directly in
                // java.lang or java.util, and classes in BackupException's own package.
                // Subpackages such as java.util.concurrent do not match, because the package name
                // is compared whole. A class in the default package has an empty package name and
                // passes only as a Throwable.
                if (type.isPrimitive() || Throwable.class.isAssignableFrom(type) || "java.lang".equals(pkg)
                    || "java.util".equals(pkg) || pkg.equals(BackupException.class.getPackage().getName())) {
                    return c;
                }
                // InvalidClassException is an IOException, so a rejected class aborts readObject
                // and no object is returned.
                throw new InvalidClassException(desc.getName(), "Unexpected class in serialized exception");
            }
        };
    }


    /**
     * Utility method for returning a string within quotes , if the string
     * contains a space
     * 
     * @param str
     *            A string
     * @return A string within quotes , if the string contains a space else
     *         returns the original string
     */
    public static String getQuotedString(String str)
    {
        if (str.contains(" ")) {
            str = "\"" + str + "\"";
        }
        return str;
    }


    /**
     * @param dbname
     * @return
     */
    private String CreateJdbcUrl(String dbname)
        throws BackupException
    {
        String serverHost = null;
        String serverPort = null;
        // Get sas infrastructure data server entry from meta data
        try {
            SASInfrastructureDataServerUtil util = new SASInfrastructureDataServerUtil(
                userSessionFactory.getLocalSession());
            DataServerInterface datserverInterface = null;
            Map<String, String> connectionInfo = null;

            List<ServerComponentInterface> sasInfraDataServerComponents = backupConfiguration
                .getServerComponents(SASINFRA_SERVERCOMPONENT_CLASSIDENTIFIER);

            // A null list fails configuration. An empty list leaves host and port null, which
            // gives an empty URL.
            if (sasInfraDataServerComponents == null) {
                logger.error(RB.getStringResource("OMRPostgresSupportService.error.sasinfra.component.notfound.txt"));
                throw new BackupException(
                    RB.getStringResource("OMRPostgresSupportService.error.sasinfra.component.notfound.txt"),
                    ErrorCodes.ERROR_CODE_BACKUP_SERVER_CONFIGURATION_FAILURE.getErrorCode());
            }
            // break leaves only the inner loop. Every infrastructure server with a webapp
            // dependent can overwrite host and port, so the last one found wins.
            for (ServerComponentInterface postgresInstance : sasInfraDataServerComponents) {
                List<SoftwareComponentInterface> dependentComponents = postgresInstance.getDependentComponents();

                for (SoftwareComponentInterface componentdependent : dependentComponents) {
                    if (componentdependent.getClassIdentifier().equals(
                        SASWEBAPP_SERVERCOMPONENT_CLASSIDENTIFIER)) {
                        datserverInterface = util.getServerByName(postgresInstance.getName());
                        if (datserverInterface != null) {
                            connectionInfo = datserverInterface.getServerProperties();
                        }
                        if (connectionInfo != null) {
                            serverHost = connectionInfo.get("SERVER");
                            serverPort = connectionInfo.get("PORT");
                        }
                        break;
                    }
                }
            }
        }
        catch (RemoteException e) {
            throw new BackupException(
                "Error encountered while trying to get connection information from server component "
                    + SASINFRA_SERVERCOMPONENT_CLASSIDENTIFIER,
                e,
                ErrorCodes.ERROR_CODE_BACKUP_SERVER_CONFIGURATION_FAILURE.getErrorCode());
        }
        catch (ServiceException e) {
            throw new BackupException(
                "Error encountered while trying to get connection information from server component "
                    + SASINFRA_SERVERCOMPONENT_CLASSIDENTIFIER,
                e,
                ErrorCodes.ERROR_CODE_BACKUP_SERVER_CONFIGURATION_FAILURE.getErrorCode());
        }

        String jdbcUrl = "";
        // Check jdbc url
        if (serverHost != null && serverPort != null && dbname != null) {
            // formatting url for jdbc
            jdbcUrl = "jdbc:postgresql://" + serverHost + ":" + serverPort + "/" + dbname;
        }

        return jdbcUrl;

    }


    /**
     * @param sourceNode
     * @param dropZonePath
     * @return true if the drop zone was cleaned successfully
     */
    public boolean cleanDropZone(BackupSourceNode sourceNode, String dropZonePath)
    {
        try {
            String hostName = sourceNode.getHostName();
            logger.debug("Sending ischild command to Backup Server on" + hostName);
            BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);

            // backup server host and path for this source
            String backupServerPath = context.getBackupServerPath();

            // create basic starting command to exec commands on remote
            // host.
            // This will be common.
            List<String> commands = getBasicExecCommand(sourceNode);

            // add path to call backup server
            commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

            // specify sub command or command family
            commands.add("util");

            // command options
            Map<String, String> params = new HashMap<String, String>();
            params.put("-task", "clean");
            params.put("-client", "BackupService");
            params.put("-configbase", backupServerPath);
            params.put("-dir", dropZonePath);
            // No session is passed in, so the current time in milliseconds is sent as the session
            // id.
            params.put("-sessionid", String.valueOf(System.currentTimeMillis()));

            commands.addAll(BackupServiceUtils.asList(params));
            commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

            // log the command being used to invoke backup server
            printCommandInLog(commands);

            String[] args = commands.toArray(new String[commands.size()]);
            IResults agentresult = DeploymentAgentClient.handleArgLine(args, args);

            // Only the agent result is checked; no result file is pulled. Every failure, including
            // thrown exceptions, returns false.
            return parseResult(agentresult) == 0;
        }
        catch (Throwable exception) {
            logger.warn(
                "Unable to clean content server backup from cluster node drop zone");
            // not propagated to the client; the failure is logged
            exception.printStackTrace();
        }
        return false;
    }


    /**
     * @param sourceNode
     * @param path
     * @param configDirPath
     * @param session
     * @param errorTobeUsed
     * @throws BackupException
     */
    public boolean isOnCurrentTier(BackupSourceNode sourceNode,
                                   String path,
                                   String configDirPath,
                                   BackupServiceSession session,
                                   ErrorCodes errorTobeUsed)
        throws BackupException
    {
        // Defaults to true. That value is also returned when the tier check is disabled, when
        // either path is null, or when the result file is missing or has no ischild value.
        boolean isOnCurrentTier = true;
        logger.debug("Checking for tier equality");

        String tempResultPath = null;

        if (backupConfiguration.isTierCheckRequired() && configDirPath != null && path != null) {
            try {
                logger.debug("Checking parent child relationship of " + path + " and " + configDirPath);
                String hostName = sourceNode.getHostName();
                logger.debug("Sending " + ISCHILD + " command to Backup Server on" + hostName);
                BackupServerContext context = BackupServerContext.getInstance(backupConfiguration, sourceNode);

                // backup server host and path for this source
                String backupServerPath = context.getBackupServerPath();

                // create basic starting command to exec commands on remote
                // host.
                // This will be common.
                List<String> commands = getBasicExecCommand(sourceNode);

                // add path to call backup server
                commands.add(backupServerPath + "/" + context.getBackupServerExecutableName());

                // specify sub command or command family
                commands.add("util");

                // command options
                Map<String, String> params = new HashMap<String, String>();

                // ISCHILD serves as the util task name, the result subdirectory, the property key
                // read back below and the operation type on errors.
                params.put("-task", ISCHILD);
                params.put("-parent", configDirPath);
                params.put("-child", path);

                params.put("-client", "BackupService");
                params.put("-configbase", backupServerPath);
                params.put("-sessionid", session.getSessionId());
                String sharedVault = backupConfiguration.getSharedVaultLocation();
                addSharedVaultParamIfSpecified(sharedVault, params);

                commands.addAll(BackupServiceUtils.asList(params));
                commands = BackupServiceUtils.decorateParams(commands, sourceNode.getOsType());

                // log the command being used to invoke backup server
                printCommandInLog(commands);

                String[] args = commands.toArray(new String[commands.size()]);
                IResults agentresult = DeploymentAgentClient.handleArgLine(args, args);

                // This parseResult call only feeds the log message; the agent status does not
                // change the answer.
                logger.info(Message.format(
                    RB.getStringResource("BackupServerHelperDAO.backupserver.status.fmt"),
                    parseResult(agentresult)));
                // now get the backup server result
                tempResultPath = getResult(backupServerPath, session.getSessionId(), hostName, "util", ISCHILD);
                // Invoking Backup Server returned null file path.
                if (tempResultPath == null) {
                    BackupException e =
                        new BackupException("Error encountered while trying to fetch result for tier equality",
                            ErrorCodes.ERROR_CODE_GET_BACKUPSERVER_FILE_FAILED.getErrorCode());
                    BackupServiceUtils.addDetailsToException(e, sourceNode);
                    throw e;
                }
                Properties resultProp = new Properties();
                File propsFile = new File(tempResultPath);
                FileInputStream fis = null;
                try {
                    if (propsFile.exists()) {
                        fis = new FileInputStream(propsFile);
                        resultProp.load(fis);
                        String strIschild = resultProp.getProperty(ISCHILD);
                        if (!BackupServiceUtils.isEmpty(strIschild)) {
                            // parseBoolean gives true only for "true" in any letter case; any
                            // other non-empty value gives false.
                            isOnCurrentTier = Boolean.parseBoolean(strIschild);
                        }
                    }
                }
                catch (IOException e) {
                    throw new BackupException(
                        "Error encountered while trying to check for tier equality.",
                        e,
                        errorTobeUsed.getErrorCode());
                }
                finally {
                    if (fis != null) {
                        try {
                            fis.close();
                        }
                        catch (Exception e) {

                        }
                    }
                }
            }
            catch (BackupException e) {
                // update error info
                if (e.getErrorInfo("operationType") == null) {
                    e.setErrorInfo("operationType", ISCHILD);
                }
                if (e.getErrorInfo("errorOriginatingTier") == null) {
                    BackupServiceUtils.addDetailsToException(e, sourceNode);
                }
                throw e;
            }
        }
        logger.debug(path + " is child of " + configDirPath + "? " + isOnCurrentTier);
        return isOnCurrentTier;
    }


    /**
     * Lists commands to be passed to BackupService as per 'default command
     * specification'
     * 
     */
    public static final class BackupServerCommandConstants
    {
        // global options
        public static final String GLOBAL_OPTION_CONFIGBASE = "-configbase";
        public static final String GLOBAL_OPTION_BACKUPCONFIG = "-backupconfig";
        public static final String GLOBAL_OPTION_CLIENT = "-client";
        public static final String GLOBAL_OPTION_ASYNC = "-async";
        public static final String GLOBAL_OPTION_SEESIONID = "-sessionid";
        public static final String GLOBAL_OPTION_SASHOME = "-sashome";
        public static final String GLOBAL_OPTION_SASROOT = "-sasroot";
        public static final String GLOBAL_OPTION_SESSIONEND = "-sessionend";
        public static final String GLOBAL_OPTION_SOURCE = "-source";

        public static final String GLOBAL_OPTION_SHARED_STAGING = "-sharedvaultbase";

        // levconfig options

        public static final String LEVCONFIG_OPTION_CONFIGDIR = "-configdir";
        public static final String LEVCONFIG_OPTION_SOURCEDIRS = "-sourcedirs";
        public static final String OPTION_INCLUDEFILTER = "-includefilter";
        public static final String OPTION_EXCLUDEFILTER = "-excludefilter";
        public static final String LEVCONFIG_OPTION_BACKUPID = "-backupid";

        // command options for database backup and restore

        public static final String DB_OPTION_DBNAME = "-dbname";
        public static final String DB_OPTION_BINPATH = "-binpath";
        public static final String DB_OPTION_USER = "-user";
        public static final String DB_OPTION_PASSWORD = "-pw";
        public static final String DB_OPTION_HOST = "-host";
        public static final String DB_OPTION_PORT = "-port";
        public static final String DB_LIB_PATH = "-libpath";
        public static final String DB_NAMES_LIST = "-pgdatabaselist";

        public static final String DB_OPTION_CONNECT_URL = "-dbconnecturl";

        // command options to back up content Server using postgres
        public static final String SCS_OPTION_HOST = "-host";
        public static final String SCS_OPTION_PORT = "-port";
        public static final String SCS_OPTION_USER = "-user";
        public static final String SCS_OPTION_PASSWORD = "-pw";
        public static final String SCS_OPTION_SCSROOT = "-scsroot";
        public static final String SCS_OPTION_DEFAULTREPOS = "-defaultrepos";
        public static final String SCS_OPTION_PG_USER = "-pguser";
        public static final String SCS_OPTION_PG_PW = "-pgpw";
        public static final String SCS_OPTION_PG_PORT = "-pgport";
        public static final String SCS_OPTION_HTTP_PROTOCOL = "-httpprotocol";
        public static final String SCS_OPTION_PG_HOST = "-pghost";
        public static final String SCS_OPTION_ISCLUSTERED = "-isclustered";
        public static final String SCS_OPTION_DATABASE_NAME = "-dbname";
        public static final String SCS_OPTION_DATABASE_TYPE = "-dbtype";
        public static final String SCS_OPTION_WEBAPPSERV_USERID = "-webappuserid";
        // command options to purge database backup

        public static final String PURGE_OPTION_BACKUPID = "-backupid";
        public static final String PURGE_OPTION_BEFOREDATE = "-beforedate";

        // command options to check if one tier is child of another tier
        public static final String UTIL_OPTION_TASK = "-task";
        public static final String ISCHILD_OPTION_PARENT = "-parent";
        public static final String ISCHILD_OPTION_CHILD = "-child";

        // command options to archive the backup
        public static final String ARCHIVE_OPTION_ID = "-backupid";
        public static final String ARCHIVE_OPTION_METADATA_STAGING = "-metadatastaging";
        public static final String ARCHIVE_OPTION_WAY = "-way";
        public static final String ARCHIVE_OPTION_FORCED = "-force";

        // command options to configure backup service
        public static final String CONFIGURE_OPTION_VAULT = "-vault";
        public static final String CONFIGURE_OPTION_REUSLT = "-result";
        public static final String CONFIGURE_OPTION_LOG = "-log";
        public static final String CONFIGURE_OPTION_BACKUP_WORKSPACE = "-backupWorkspace";
        public static final String CONFIGURE_OPTION_RECONFIGURE = "-reconfigure";
        public static final String CONFIGURE_OPTION_UTILITIES_DIR = "-utilitiesdir";
        public static final String CONFIGURE_OPTION_CONFIGDIR = "-configdir";
        public static final String CONFIGURE_OPTION_PLATFORMTYPES_INSTALL_DIR = "-platformtypeinstalldir";

        public static final String CONFIGURE_OPTION_SCS_JNDINAME = "-scsjndiname";
        public static final String CONFIGURE_OPTIONS_SCS_JDBC_URL = "-scsjdbcurl";
        public static final String CONFIGURE_OPTIONS_SCS_JDBC_DRIVER = "-scsjdbcdriver";
        public static final String CONFIGURE_OPTIONS_TIER = "-tier";
        public static final String CONFIGURE_OPTIONS_OSTYPE = "-ostype";
        public static final String CONFIGURE_OPTIONS_HOSTALIAS = "-hostalias";
        public static final String CONFIGURE_OPTIONS_PG_DB_LIST = "-pgdatabaselist";

        // command options for post recover to backup server

        public static final String SCS_PRESENT = "-scspresent";
        public static final String SHARED_VAULT_PRESENT = "-sharedvaultpresent";
        public static final String RECOVARY_SUCCESSFUL = "-recoverysuccessful";

        // Map between source type and param option
        public static final Map<String, String> SOURCE_TYPE_PARAMS;
        static {
            // Maps BackupSource names to the keyword the server expects for -source. The same
            // keyword names the result subdirectory and the per-entry property prefix read in
            // populateResult. Unlisted source types map to null.
            SOURCE_TYPE_PARAMS = new HashMap<String, String>();
            SOURCE_TYPE_PARAMS.put(BackupSource.CONFIGDIR.toString(), "levconfig");
            SOURCE_TYPE_PARAMS.put(BackupSource.CUSTOMDIR.toString(), "customdata");
            SOURCE_TYPE_PARAMS.put(BackupSource.DATABASE.toString(), "db");
            SOURCE_TYPE_PARAMS.put(BackupSource.CONTENTSERVER.toString(), "content");
        }
    }


    /**
     * This method prints the command used for invoking backup server in log,
     * but masks password.
     * 
     */
    private void printCommandInLog(List<String> commands)
    {

        try {

            String strCommands = "[";
            for (int i = 0; i < commands.size(); i++) {
                // The element after -pw is its value. It is replaced by the mask and i is moved
                // past it. Option names are matched ignoring case.
                if ("-pw".equalsIgnoreCase(commands.get(i))) {
                    strCommands = strCommands + commands.get(i);
                    strCommands = strCommands + ", " + "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
                    i++;
                }
                else {
                    if ("-dbconnecturl".equalsIgnoreCase(commands.get(i))) {
                        strCommands = strCommands + commands.get(i);
                        strCommands = strCommands + ", ";
                        i++;
                        // If -dbconnecturl is the last element, only the option name is logged.
                        if (i < commands.size()) {
                            String dbconnecturl = commands.get(i);
                            // Each name::value segment is logged as name:: followed by the mask,
                            // with commas kept between segments. For example "a::s1,b::s2" is
                            // logged as "a::" mask "," "b::" mask. A value with no "::" adds
                            // nothing to the log line.
                            while (dbconnecturl.contains("::")) {
                                strCommands =
                                    strCommands + dbconnecturl.substring(0, dbconnecturl.indexOf("::") + 2);
                                strCommands =
                                    strCommands + "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
                                dbconnecturl = dbconnecturl.substring(dbconnecturl.indexOf("::") + 2);
                                if (dbconnecturl.contains(",")) {
                                    dbconnecturl =
                                        dbconnecturl.substring(dbconnecturl.indexOf(",") + 1);
                                    strCommands = strCommands + ",";
                                }
                                else {
                                    dbconnecturl = "";
                                }
                            }
                        }
                    }
                    else {

                        // An element containing the {SAS00 marker, in either of the two spellings
                        // checked, is masked whole wherever it appears in the command.
                        if (commands.get(i).contains("{SAS00") || commands.get(i).contains("{sas00")) {
                            strCommands = strCommands + "xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx";
                        }
                        else {
                            strCommands = strCommands + commands.get(i);
                        }
                    }
                }
                // This uses i after any skip, so the separator or closing bracket follows the last
                // element actually consumed.
                if (i + 1 < commands.size()) {
                    strCommands = strCommands + ", ";
                }
                else {
                    strCommands = strCommands + "]";
                }
            }
            logger.info(strCommands);
        }

        catch (Exception e) {
            // A failure while building the log line loses only the log line, and the caller still
            // runs the command.
            logger.error("Error occurred while masking password in the log message");
        }
    }

}
