/*
 * Turns a list of weekly backup schedule entries into cron-triggered tasks on a Spring
 * ThreadPoolTaskScheduler. Entries are grouped by hour and minute under a four-digit HHMM key, and
 * each group becomes one cron expression whose day-of-week field lists that group's days.
 * Rescheduling first cancels the futures held in a static list shared by all instances, and adds
 * new tasks only if every cancel succeeds. When a task fires, it tries the optional lock, sets a
 * security context from the configured username and password, and starts a backup if the base
 * configuration allows scheduled backups.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserServiceInterface;
import com.ralnoro.svcs.backup.client.BackupConfiguration;
import com.ralnoro.svcs.backup.client.BackupOptions;
import com.ralnoro.svcs.backup.client.BackupSchedule;
import com.ralnoro.svcs.backup.client.BackupService;
import com.ralnoro.text.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.locks.Lock;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.scheduling.support.CronTrigger;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.userdetails.User;

public class BackupSchedulingServiceImpl  {
	
	private static final Logger logger = Logger.getLogger(BackupSchedulingServiceImpl.class);

	@Autowired
	@Qualifier("BackupService")
	BackupService backupService;

	/**
	 * Optional lock; when it is null, tasks run without one. Tasks call tryLock, so they never
	 * wait for it.
	 */
	Lock lock;

	@Autowired
	BackupConfigurationService configurationService;

	@Autowired
	ThreadPoolTaskScheduler scheduler;

	public BackupSchedulingServiceImpl() {
	}

	UserServiceInterface userService;

	SessionServiceInterface sessionService;

	/**
	 * Read when a task runs rather than when it is scheduled, so a later setUsername or
	 * setPassword affects tasks that are already scheduled.
	 */
	String username;

	String password;

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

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

	public Lock getLock() {
		return lock;
	}

	public void setLock(Lock lock) {
		this.lock = lock;
	}

	/**
	 * Static, so every instance shares it. Only futures that were cancelled successfully are
	 * removed from it.
	 */
	private static final List<ScheduledFuture> scheduledTasks = new ArrayList<ScheduledFuture>();

	private static final String ZERO = "0";
	private static final String SPACE = " ";
	private static final String STAR = "*";
	private static final String QUESTIONMARK = "?";
	private static final String COMMA = ",";

	/**
	 * @return the schedulerRunning
	 */
	public static boolean isSchedulerRunning() {
		return schedulerRunning;
	}

	/**
	 * @param schedulerRunning
	 *            the schedulerRunning to set
	 */
	@SASScope
	public static void setSchedulerRunning(boolean schedulerRunning) {
		BackupSchedulingServiceImpl.schedulerRunning = schedulerRunning;
	}

	private static boolean schedulerRunning;

	/**
	 * Keyed by the zero-padded HHMM time, for example "0930", and rebuilt on every update;
	 * cronExpressions holds one expression per key.
	 */
	private Map<String, List<BackupSchedule>> eventMap = new HashMap<String, List<BackupSchedule>>();

	private List<String> cronExpressions = new ArrayList<String>();

	/**
	 * Groups the schedule entries by time, builds a CRON expression per
	 * group and reschedules the backups.
	 * 
	 * @return true if the new schedules were applied
	 */
	boolean updateBackupSchedule(List<BackupSchedule> schedule) {
		// Both are cleared so that entries from an earlier call do not get scheduled again.
		this.eventMap.clear();
		this.cronExpressions.clear();
		boolean result = false;
		// Iterate through each schedule entry of the backup configuration
		// object.
		for (BackupSchedule event : schedule) {
			int hour = event.getHour();
			int minute = event.getMinute();

			// Create the key by appending the hour and minute.
			String strHour = Integer.toString(hour);
			StringBuffer key = new StringBuffer(4);
			// Zero padding keeps the key exactly four characters, which getCRONExpression relies
			// on when it cuts the key with substring. For example, hour 9 and minute 5 give
			// "0905".
			if (hour < 10)
				key.append(ZERO);
			key.append(strHour);
			String strMinute = Integer.toString(minute);
			if (minute < 10)
				key.append(ZERO);
			key.append(strMinute);
			List<BackupSchedule> eventSchedule = this.eventMap
					.get(key.toString());

			// If this minute hour combination has not yet been created create
			// it, else append the new event time.
			if (eventSchedule == null) {
				eventSchedule = new ArrayList<BackupSchedule>();
				this.eventMap.put(key.toString(), eventSchedule);
			}
			eventSchedule.add(event);
		}
		// One expression is built per distinct time. HashMap key order is unspecified, so the
		// scheduling order is too.
		for (String eventKey : eventMap.keySet()) {
			this.cronExpressions.add(getCRONExpression(eventKey));
		}
		// When cancellation fails, eventMap and cronExpressions have already been replaced, but
		// nothing new is scheduled.
		result = reschedule();
		return result;
	}

	private boolean reschedule() {
		// Cancel the previous schedules if any.
		if (cancelPreviousSchedules()) {
			// Runs only after every cancel succeeded, by which point the iterator has already
			// removed each future.
			scheduledTasks.clear();
			for (String cronExpression : this.cronExpressions) {
				logger.debug("Scheduling backup with CRON Expression: "
						+ cronExpression);
				addSchedule(cronExpression);
			}
			return true;
		} else {
			logger
					.error(RB
							.getStringResource("BackupSchedulingServiceImpl.new.schedules.cannot.be.applied.txt"));
			return false;
		}
	}

	private String getCRONExpression(String eventKey) {

		logger.debug("Key:" + eventKey);
		// Builds the six-field Spring form: second, minute, hour, day of month, month, day of
		// week. For example, key "0930" with days {2,4} gives "0 30 09 ? * 2,4".
		StringBuffer cronExpression = new StringBuffer();
		cronExpression.append(ZERO + SPACE);
		// Minute
		cronExpression.append(eventKey.substring(2, 4) + SPACE);
		// Hour
		cronExpression.append(eventKey.substring(0, 2) + SPACE);
		// Day of the month
		cronExpression.append(QUESTIONMARK + SPACE);
		// Month
		cronExpression.append(STAR + SPACE);
		// Day of the week
		cronExpression.append(createDayofWeekExpression(eventMap.get(eventKey)));
		return cronExpression.toString();
	}

	private String createDayofWeekExpression(List<BackupSchedule> schedule) {
		StringBuffer dayofWeek = new StringBuffer();

		// Note: 0 and 7 are treated as Sunday; ordinal 0 is mapped to 7.
		// The result is a sorted, comma separated list of days, e.g. 2,3,4,5

		Set<Integer> daysSet = new HashSet<Integer>();
		for (BackupSchedule event : schedule) {
			int ord = event.getDayOfweek().ordinal();
			int dayIndex = (ord == 0) ? 7 : ord;
			// The set removes repeated days, so entries with ordinals 3, 1 and 3 give "1,3".
			daysSet.add(new Integer(dayIndex));
		}

		List<Integer> daysList = new ArrayList<Integer>(daysSet);
		Collections.sort(daysList);

		for (Integer integer : daysList) {
			if (dayofWeek.length() != 0)
				dayofWeek.append(COMMA);
			dayofWeek.append(integer.toString());
		}

		return dayofWeek.toString();
	}

	final String expression = "";

	/**
	 * Add schedule using CronTrigger expression to the application
	 * 
	 * @param cronExpression
	 */
	public void addSchedule(String cronExpression) {
		// The task keeps the expression only for its toString text.
		Runnable task = getBackupServiceTask(cronExpression);
		logger.debug("Adding new " + task.toString());
		// An invalid expression makes the CronTrigger constructor throw before anything is added
		// to the list.
		ScheduledFuture scheduleFuture = this.scheduler.schedule(task,
				new CronTrigger(cronExpression));
		BackupSchedulingServiceImpl.scheduledTasks.add(scheduleFuture);
	}

	private Runnable getBackupServiceTask(String cronExpression) {
		return new Runnable() {

			String expression = cronExpression;

			@Override
			public void run() {
				logger.info("Trying to aquire gemfire lock.");
				// If another holder has the lock, this run is skipped entirely rather than
				// delayed.
				if (lock == null || lock.tryLock()) {
					logger.info("Aquired gemfire lock.");
					// do backup
					try {
						// A fresh authentication with no granted authorities is placed on the
						// security context of the running thread before the configuration and
						// backup services are called.
						SecurityContextHolder
								.getContext()
								.setAuthentication(
										new UsernamePasswordAuthenticationToken(
												new User(username, password,
														true, true, true, true,
														Arrays
																.asList(new GrantedAuthority[0])),
												"aBigSecret"));

						BackupConfiguration config = configurationService.getBaseConfiguration();
						// Checked on every run, so disabling scheduled backups takes effect
						// without rescheduling.
						if (config.isScheduledBackupsAllowed()) {
							BackupOptions options = BackupOptions
									.getInstance(RB
											.getStringResource("BackupSchedulingServiceImpl.scheduled.backup.comment.txt"));

							options.setScheduled(true);
							backupService.startBackup(options);
						} else {
							logger.warn("Schedule has been set for backups however scheduled backups are not allowed. Exiting.");
						}
					} catch (Exception e) {
						// Every exception, whatever its cause, is logged with this authentication
						// message.
						logger.error("Unable to perform scheduled backup. Invalid authentication");
						e.printStackTrace();
					} finally {
						// Reached only after tryLock succeeded whenever a lock is set, so each
						// successful acquire is paired with exactly one unlock.
						if (BackupSchedulingServiceImpl.this.lock != null) {
							logger.info("Releasing gemfire lock.");
							BackupSchedulingServiceImpl.this.lock.unlock();
						}
					}
				} else {
					logger.info("Unable to aquire gemfire lock. Exiting.");
				}

			}

			@Override
			public String toString() {
				return Message
						.format(
								RB
										.getStringResource("BackupSchedulingServiceImpl.schedules.task.with.cron.exp.fmt"),
								expression);
			}
		};
	}

	/**
	 * Cancel already scheduled backups.
	 * 
	 * @return true if all previous schedules have been successfully
	 *         cancelled (or none exist) else return false.
	 */
	private boolean cancelPreviousSchedules() {
		// Starts as true, so an empty list counts as fully cancelled.
		boolean result = true;
		ScheduledFuture task;
		boolean localresult;

		for (Iterator<ScheduledFuture> itr = BackupSchedulingServiceImpl.scheduledTasks
				.iterator(); itr.hasNext();) {
			task = itr.next();
			// Cancel tasks which are already in queue and not running too
			localresult = task.cancel(false);
			if (localresult) {
				logger
						.info(Message
								.format(
										RB
												.getStringResource("BackupSchedulingServiceImpl.task.cancelled.fmt"),
										task.toString()));
				itr.remove();
			} else {
				logger
						.warn(Message
								.format(
										RB
												.getStringResource("BackupSchedulingServiceImpl.unable.to.cancel.task.fmt"),
										task.toString()));
			}
			result = (result && localresult);
		}
		return result;
	}

}
