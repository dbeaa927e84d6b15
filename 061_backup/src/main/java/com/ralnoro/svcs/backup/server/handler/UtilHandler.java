/*
 * Runs a utility task chosen by the command's "task" parameter; the only task handled is
 * "ischild". For that task it tests whether one path lies beneath another and stores the parent,
 * child and result as session data. doPostProcess then writes these to result.properties in the
 * status area. execute saves the environment in a field that doPostProcess reads, so doPostProcess
 * depends on execute having run first on the same instance. isChild is static and is also used by
 * other handlers to check paths. execute always returns 0 when it completes.
 */
package com.ralnoro.svcs.backup.server.handler;

import com.ralnoro.svcs.backup.client.Command;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.server.BackupServer;
import com.ralnoro.svcs.backup.server.BackupSession;
import com.ralnoro.svcs.backup.server.CommandHandler;
import com.ralnoro.svcs.backup.server.DefaultCommandEnvironment;
import com.ralnoro.svcs.backup.server.util.BackupServerUtil;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;

public class UtilHandler implements CommandHandler<DefaultCommandEnvironment> {
    private static final Logger logger       = Logger.getLogger(UtilHandler.class);
    private static final String TASK         = "task";
    private static final String ISCHILD      = "ischild";
    private static final String PARENT       = "parent";
    private static final String CHILD        = "child";
    /**
     * Set on every execute call and read by doPostProcess. It stays null until execute has run at
     * least once.
     */
    private DefaultCommandEnvironment runEnv;

    @Override
    public int execute(DefaultCommandEnvironment runEnv, BackupSession session) throws BackupException {
        this.runEnv = runEnv;
        int rc = 0;
        Command command = runEnv.getCommand();

        String task = command.getParameter(TASK);
        logger.info("Utility task is: " + task);
        
        boolean result = false;
        // Calling equalsIgnoreCase on the constant makes a missing task parameter simply not
        // match. doPostProcess still runs for every task, writing whatever the session holds under
        // these keys.
        if (ISCHILD.equalsIgnoreCase(task)) {
            String parent = command.getParameter(PARENT);
            String child = command.getParameter(CHILD);
            
            result = isChild(parent, child);
            logger.info(child + " is child of " + parent + "?: " + result);
            
            session.putSessionData(PARENT, parent);
            session.putSessionData(CHILD, child);
            session.putSessionData(ISCHILD, result);
        }
        
        doPostProcess(command, session);
        
        return rc;
    }

    /**
     * A null argument gives false without throwing. Both paths are canonicalized first, which
     * resolves "." and ".." and symbolic links. A failure there becomes a BackupException with the
     * ischild error code.
     */
    public static boolean isChild(String parent, String child) throws BackupException {
        boolean isChild = false;
        
        if (parent == null || child == null)
            return isChild;
        
        File arg1Parent = new File(parent);
        File arg2Parent = new File(child);
        
        try {
            arg1Parent = arg1Parent.getCanonicalFile();
        } catch (IOException e) {
            throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_UTIL_ISCHILD.getErrorCode());
        }
        
        try {
            arg2Parent = arg2Parent.getCanonicalFile();
        } catch (IOException e) {
            throw new BackupException(e, BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_UTIL_ISCHILD.getErrorCode());
        }
        
        // walk up the child's ancestors looking for the parent
        File arg2 = arg2Parent.getParentFile();
        // getParentFile returns null above the filesystem root, which ends the loop when no
        // ancestor matches.
        while (arg2 != null) {
            if (arg1Parent.equals(arg2)) {
                isChild = true;
                break;
            } else {
                arg2 = arg2.getParentFile();
            }
        }
        
        return isChild;
    }

    /**
     * Appends parent, child and ischild as key=value lines to result.properties in the status
     * area, creating the file and its directories when absent. Every failure maps to the same
     * ischild error code. execute calls it; it is not the session's post processor.
     */
    public void doPostProcess(Command commad, BackupSession session) throws BackupException {
        try {
            logger.debug("Writing result...");
            String resultArea = runEnv.getStatusAreaPath();
            File resultProperties = new File(resultArea, "result.properties");
            // The mkdirs result is ignored. If the directories still cannot be made, createNewFile
            // throws an IOException, which is mapped to the ischild error code below.
            if (!resultProperties.exists()) {
                resultProperties.getParentFile().mkdirs();
                resultProperties.createNewFile();
            }
            
            // The three lines are written in a fixed order (parent, child, ischild), and the
            // values come back from the session typed as String, String and Boolean.
            BackupServerUtil.writeFile(resultProperties, PARENT + "=" + session.getSessionData(PARENT, String.class));
            BackupServerUtil.writeFile(resultProperties, CHILD + "=" + session.getSessionData(CHILD, String.class));
            BackupServerUtil.writeFile(resultProperties, ISCHILD + "=" + session.getSessionData(ISCHILD, Boolean.class));
            
            logger.debug("Written result.");
        } catch (IOException exception) {
            throw new BackupException(BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_UTIL_ISCHILD.getErrorCode());
        } catch (Exception exception) {
            throw new BackupException(BackupServer.ReturnCode.COMMAND_INTERNAL_ERROR_UTIL_ISCHILD.getErrorCode());
        }
    }
}
