/*
 * Each time the Spring context is refreshed, this listener starts the backup scheduler and resets
 * in-progress history records, working under a temporary security context. If the static running
 * flag on BackupSchedulingServiceImpl is false, it authenticates the configured user and opens
 * user and session contexts through the injected services. It then reads schedules from
 * backupService and passes them back to setBackupSchedule. Next, until one clear succeeds, it
 * opens a session on the primary metadata tier and clears in-progress nodes through
 * xmlOperationDAO. The setters must supply username, password, userService and sessionService
 * before the first refresh.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.BackupServiceSession;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.dao.XMLOperationDAO;

import java.util.Arrays;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationListener;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;

/**
 * Gets an event on every refresh, so this work can run more than once; the static flags decide
 * which steps are skipped.
 */
public class BackupServiceContextListener implements ApplicationListener<ContextRefreshedEvent> {
	private static final Logger logger = Logger.getLogger(BackupServiceContextListener.class);
	UserServiceInterface userService;
	SessionServiceInterface sessionService;
	String username;
	String password;
	/**
	 * Static, so every instance shares it. It is set only after clearInprogressNodes returns, so a
	 * failed or skipped clear is tried again on the next refresh.
	 */
	static boolean isHistoryCleaned = false;

	@Autowired
	private ApplicationContext applicationContext;
	@Autowired
	@Qualifier(value = "BackupService")
	BackupService backupService;

	@Autowired
	@Qualifier(value = "BackupSchedulingService")
	BackupSchedulingServiceImpl backupSchedulingService;

	@Autowired
	@Qualifier("XMLOperationDAO")
	private XMLOperationDAO xmlOperationDAO;

	@Autowired
	private SessionManager sessionManager;

	@Autowired
	private OMRDeploymentBackupConfiguration omrDeploymentConf;
	
	@Autowired
	ConfigBeanConverter configBeanConverter;
	
	@Autowired
	BackupServiceHelper helper;

	ServerInterface server;

	public BackupServiceContextListener() {
		super();
		logger.trace(RB.getStringResource("BackupServiceContextListener.app.context.listener.created.txt"));
	}

	/**
	 * onApplicationEvent method to start the Backup Scheduler and clean the
	 * history records
	 */
	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		// The work below sets an authentication of its own; the thread that refreshes the context
		// gets its own security context back afterwards.
		SecurityContext callers = SecurityContextHolder.getContext();
		// The authentication set later lands on this fresh context, not on the caller's context
		// object, which would otherwise keep the configured user after the event.
		SecurityContextHolder.setContext(SecurityContextHolder.createEmptyContext());
		try {
			startSchedulerAndCleanHistory(event);
		} finally {
			SecurityContextHolder.setContext(callers);
		}
	}

	private void startSchedulerAndCleanHistory(ContextRefreshedEvent event) {

		logger.debug("Received ContextRefreshedEvent.");

		// Once the scheduler step succeeds, this flag is true and later refreshes go straight to
		// the history step.
		if (!BackupSchedulingServiceImpl.isSchedulerRunning()) {

			// Spring Security's User constructor rejects a null username or password with
			// IllegalArgumentException. That, like any Throwable in this block, ends the whole
			// method before the history step.
			try {

				// Setting Authentication for sasadm
				SecurityContextHolder.getContext()
						.setAuthentication(new UsernamePasswordAuthenticationToken(
								new User(username, password, true, true, true, true, Arrays.asList(new GrantedAuthority[0])), "aBigSecret"));
				logger.info("the user sasadm has been added to security context");

				// get user and session context interfaces for accessing meta data.
				UserContextInterface userContext = getUserService().getUser(username);
				SessionContextInterface sessionContext = getSessionService().newSessionContext(userContext);

				logger.info("user and session context interfaces obtained");

				server = sessionContext.getUserContext().getAuthServer();

				logger.info("The auth server = " + server);

				logger.debug("Scheduler is not running. Trying to start it with schedule(s) from the metadata server.");
				// The schedules read here are handed straight back to setBackupSchedule, and only
				// after that does the code log the scheduler as started.
				BackupServiceResult<List<BackupSchedule>> result = backupService.getBackupSchedule();

				List<BackupSchedule> schedules = result.getActualResult();

				// A null list logs a warning and leaves the running flag false, so the next
				// refresh retries. An empty list is not null and still marks the scheduler
				// running. In both cases control goes on to the history step.
				if (schedules != null) {
					// Setting the schedule into the scheduler.
					backupService.setBackupSchedule(schedules);
					logger.info("Scheduler started successfully");
					BackupSchedulingServiceImpl.setSchedulerRunning(true);
				} else {
					logger.warn(RB.getStringResource("BackupServiceContextListener.warning.while.configure.scheduler.txt"));

				}
			} catch (Throwable t) {
				logger.warn(RB.getStringResource("BackupServiceContextListener.warning.while.configure.scheduler.txt"), t);
				return;
			}

		} else {
			logger.trace("Skipped scheduler configuration as scheduler is already running.");
		}

		/*
		 * When the context is refreshed the state of the in progress records has to be
		 * reset as there are no jobs in progress after a context refresh.
		 */

		BackupServiceSession<?> session = null;
		if (!isHistoryCleaned) {
			try {
				
				String lstConfiguredHosts =  omrDeploymentConf.getConfigurationProperties()
						.get("svrbakupevm.configured.hosts");
				// A null or empty host list skips the clear and leaves isHistoryCleaned false.
				// Control still reaches the session end below, with session still null.
				if(lstConfiguredHosts != null && lstConfiguredHosts.length() != 0) {
					
					//Force Clear The History If A Primary Node Is Configured
					RuntimeSASEnvironment runtimeSASEnvironment = helper.getRuntimeSASEnvironment();
					// This runs before the primary tier is converted, so anything it throws skips
					// the clear and goes to the catch block.
					helper.ensurePrimaryTierIsReachable(runtimeSASEnvironment);
					BackupSourceNode primaryNode = configBeanConverter.sasTierToBackupSourceNode(runtimeSASEnvironment.getPrimaryMetdataTier());
					// The operation name is the same one passed to endSession on both exit paths.
					session = helper.ensureSessionStartedOn(primaryNode, "clearProgressNode", true);

					logger.debug("Clearing the INPROGRESS Nodes");
					xmlOperationDAO.clearInprogressNodes();
					isHistoryCleaned = true;
				}
			} catch (Throwable t) {
				logger.warn("Clearing the in-progress history records failed: " + t);
				try {
					// session is still null if the failure came before ensureSessionStartedOn
					// returned. Only a BackupException from these two calls is swallowed; other
					// exceptions leave the method.
					sessionManager.endSession(session,"clearProgressNode",false);
					BackupServiceUtils.deleteTempDir();
				} catch (BackupException e) {
					
				}
				return;
			}
			// Reached both after a successful clear and when no hosts are configured, so
			// endSession can receive a null session here too.
			try {
				sessionManager.endSession(session,"clearProgressNode",false);
				BackupServiceUtils.deleteTempDir();
			} catch (BackupException e) {}
		}

	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @param password the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @return the username
	 */
	public String getUsername() {
		return username;
	}

	/**
	 * @param username the username to set
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public UserServiceInterface getUserService() {
		return userService;
	}

	public void setUserService(UserServiceInterface userService) {
		this.userService = userService;
	}

	public SessionServiceInterface getSessionService() {
		return sessionService;
	}

	public void setSessionService(SessionServiceInterface sessionService) {
		this.sessionService = sessionService;
	}

}
