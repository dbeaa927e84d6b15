/*
 * Deletes backups whose start time is older than the configured retention period, running as the
 * configured user. When a lock is set, it runs only if that lock can be taken at once. purge
 * gathers the distinct source nodes of the runtime environment, opens a Purge session on them,
 * lists the available backups and asks BackupServerHelperDAO to purge each one started before the
 * cutoff. Each success is recorded in the backup history with an expiry date. A finally block ends
 * the session, removes the temporary directory and releases the lock, and errors are logged rather
 * than thrown.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.svcs.backup.client.BackupServiceConstants;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.dao.BackupServerHelperDAO;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.text.Message;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;

import org.apache.commons.lang.time.DateUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;

public class PurgeProcessor
{

    @Autowired
    @Qualifier("BackupService")
    BackupService backupService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    @Qualifier("DeploymentBackupConfiguration")
    private OMRDeploymentBackupConfiguration deploymentBackupConfig;

    UserServiceInterface userService;

    SessionServiceInterface sessionService;

    /**
     * These credentials are placed in the security context during purge; they are set through
     * setters, not injected.
     */
    String username;

    String password;

    /**
     * Optional: when null, purge runs without locking; when set, a failed tryLock makes purge
     * return at once.
     */
    Lock lock;

    @Autowired
    BackupServerHelperDAO backupServer;

    @Autowired
    ConfigBeanConverter configBeanConverter;

    @Autowired
    BackupServiceHelper helper;

    public Lock getLock()
    {
        return lock;
    }

    public void setLock(Lock lock)
    {
        this.lock = lock;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public String getUsername()
    {
        return username;
    }

    public void setUsername(String username)
    {
        this.username = username;
    }

    public UserServiceInterface getUserService()
    {
        return userService;
    }

    public void setUserService(UserServiceInterface userService)
    {
        this.userService = userService;
    }

    public SessionServiceInterface getSessionService()
    {
        return sessionService;
    }

    public void setSessionService(SessionServiceInterface sessionService)
    {
        this.sessionService = sessionService;
    }

    private static Logger logger = Logger.getLogger(PurgeProcessor.class);


    public void purge()
    {
        logger.info("Trying to aquire gemfire lock.");
        // tryLock does not wait, so a concurrent holder makes this run skip entirely. Reaching the
        // try block means the lock is held or absent, which is why the finally block may unlock
        // it.
        if (lock != null && !lock.tryLock())
        {
            logger.info("Unable to aquire gemfire lock. Exiting.");
            return;
        }

        logger.info("Purging old backups...");
        BackupServiceSession session = null;
        try
        {
            // The token carries the configured username and password, all account flags enabled
            // and no granted authorities, so later calls on this thread see that user as
            // authenticated.
            SecurityContextHolder.getContext().setAuthentication(
                    new UsernamePasswordAuthenticationToken(
                            new User(username, password, true, true, true, true, Arrays.asList(new GrantedAuthority[0])),
                            "aBigSecret"));

            RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();

            // The tier nodes are collected into a Set, so each source node appears once in the
            // session and in each purge call.
            Set<BackupSourceNode> uniqueSourceNodes = BackupServiceUtils.getUniqueElements(configBeanConverter.sasTierToBackupSourceNodeList(
                    runtimeSASEnvironment.getAvailableTiers(),
                    runtimeSASEnvironment.getPrimaryMetdataTier()));

            logger.info("starting purge session");
            session = sessionManager.startSession(uniqueSourceNodes, "Purge");
            // The retention is in days and is read on every call to purge.
            int daysToRetainBackups = deploymentBackupConfig.getRetentionPeriod();
            logger.debug("Retention period: " + daysToRetainBackups);
            List<BackupDetails> availableBackups = backupService.getAvailableBackups(session);

            if (!BackupServiceUtils.isEmpty(availableBackups))
            {

                Date currentDate = new Date();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH_mm_ss");
                // The cutoff is now minus the retention. With 7 days and a run at noon, it is noon
                // seven days earlier: a backup started a minute before that is purged, and one
                // started a minute after is kept. With 0, every backup started before now
                // qualifies.
                Date purgeBeforeDate = DateUtils.addDays(currentDate, (-1 * daysToRetainBackups));
                logger.info("Finding backups which were started before  " + BackupServiceConstants.iso8601format.format(purgeBeforeDate));
                boolean found = false;
                for (BackupDetails backup : availableBackups)
                {
                    Date backupStartDate = backup.getStartTime();
                    if (backupStartDate.before(purgeBeforeDate))
                    {
                        found = true;
                        String backupSessionId = backup.getName();
                        logger.debug("Purging backup with name: " + backupSessionId);
                        // A failed purge only logs a warning; that backup is not added to the
                        // history, and the loop moves on to the next one.
                        boolean purgeResult = backupServer.purge(uniqueSourceNodes, backupSessionId, session);
                        if (purgeResult)
                        {
                            // The expiry date is the moment of purging, not the cutoff.
                            backup.setExpiredDate(new Date());
                            backupService.addToHistory(backup);
                        }
                        else
                        {
                            logger.warn(Message.format(RB.getStringResource("PurgeProcessor.unable.to.purge.backup.fmt"), backupSessionId));
                        }
                    }
                }
                if (found)
                {
                    logger.info(RB.getStringResource("PurgeProcessor.purge.operation.completed.txt"));
                }
                else
                {
                    logger.info("None of the available backups meet purge criteria. Exiting.");
                }
            }
            else
            {
                logger.info("No backups are available. Exiting.");
            }

        }
        catch (Throwable t)
        {
            logger.error(t.getMessage(), t);
        }
        finally
        {
            try
            {
                // endSession is called even if startSession never returned, with a null session.
                // The three cleanup steps share one try, so an exception from one skips the steps
                // after it and is ignored.
                sessionManager.endSession(session, "Purge", false);
                BackupServiceUtils.deleteTempDir();
                if (lock != null)
                {
                    logger.info("Releasing gemfire lock.");
                    lock.unlock();
                }
            }
            catch (Exception e)
            {
                // ignore
            }
        }

    }

}
