/*
 * Sends email notifications for BackupService methods that carry the Notifiable annotation, bound
 * through the notify parameter. When such a method throws, the error becomes a BackupException
 * with log details, is wrapped in error details with a single entry, and is mailed. When it
 * returns, mail goes out only if notifications are enabled, the actual result is an
 * OperationDetails, and shouldSendEmail accepts its status against the configured level. Failures
 * on the returning path are added to the result as exceptions and its error details are
 * regenerated. Failures on the throwing path are only logged.
 */
package com.ralnoro.svcs.backup.aop;

import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.Notifiable;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorLogger;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.backup.spi.BackupMailServiceImpl;

import org.apache.log4j.Logger;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.annotation.Order;
import org.springframework.stereotype.Component;

/**
 * Handles the sending of notifications once the notifiable methods of
 * BackupService are invoked
 * 
 * 
 */
@Aspect
@Component
@Order(2)
public class NotificationAspect {

	Logger logger = Logger.getLogger(NotificationAspect.class);

	/**
	 * Supplies the notifications-enabled switch and the email notification level that
	 * shouldSendEmail reads.
	 */
	@Autowired
	private OMRDeploymentBackupConfiguration omrDeploymentConf;

	@Autowired
	@Qualifier("BackupMailService")
	BackupMailServiceImpl backupMailServiceImpl;

	/**
	 * The same XML error logger as in ErrorLoggingAspect. Here it builds entries and regenerates a
	 * result's error details after a failure.
	 */
	@Autowired
	@Qualifier("BackupErrorXmlLogger")
	BackupErrorLogger backupErrorXmlLogger;

	/**
	 * Sends a notification for the error thrown by a notifiable method.
	 * 
	 * @param joinPoint
	 * @param notify
	 * @param error
	 */
	@Order(3)
	@AfterThrowing(pointcut = "execution(* com.ralnoro.svcs.backup.client.BackupService.*(..)) && @annotation(notify)", throwing = "error")
	public void afterThrowingAdvice(JoinPoint joinPoint, Notifiable notify,
			Throwable error) {
		logger.debug("NotificationAspect.afterThrowingAdvice():" + joinPoint.getSignature().toLongString());
		// Never assigned, so the mail call below receives null for the result and carries only the
		// error details.
		BackupServiceResult<?> operationDetails = null;
		String errorMessage = null;
		BackupException backupException = null;
		try {

			if (error instanceof BackupException) {
				backupException = (BackupException) error;

			} else {
				// Throwables that are not BackupExceptions are wrapped with the long signature and
				// ERROR_CODE_UNKNOWN, so one entry can be built from them.
				backupException = new BackupException("Backup service API "
						+ joinPoint.getSignature().toLongString()
						+ " failed due to unknown reasons.", error,
						BackupErrorConstants.ErrorCodes.ERROR_CODE_UNKNOWN
								.getErrorCode());
			}

			BackupServiceUtils.addLogDetailsToException(backupException);
			BackupErrorDetails backupError = new BackupErrorDetails();
			BackupErrorEntry errorEntry = backupErrorXmlLogger
					.getErrorEntry(backupException);
			backupError.addBackupErrorEntry(errorEntry);
			errorMessage = backupErrorXmlLogger
					.generateCompleteErrorMessage(backupError);
			if (errorMessage == null) {
				errorMessage = "Backup service API "
						+ joinPoint.getSignature().toLongString()
						+ " failed due to unknown reasons.";
			}

			backupMailServiceImpl.sendEmailNotification(operationDetails,
					backupError);

		} catch (BackupException e) {
			// Mail failures are only logged here. The service method's own exception still
			// propagates, because after-throwing advice does not consume it.
			logger.error("Error encountered while trying to send notification.",
					e);

		} catch (Throwable t) {
			logger.error("Error encountered while trying to send notification.",
					t);
		}
	}

	/**
	 * Sends a notification for the returned result when required.
	 * 
	 * @param joinPoint
	 * @param notify
	 * @param backupServiceResult
	 */

	@Order(2)
	@AfterReturning(pointcut = "execution(* com.ralnoro.svcs.backup.client.BackupService.*(..)) && @annotation(notify)", returning = "backupServiceResult")
	public void afterReturningAdvice(JoinPoint joinPoint, Notifiable notify,
			BackupServiceResult<?> backupServiceResult) {
		logger.info("NotificationAspect.afterReturningAdvice()" + joinPoint.getSignature().toLongString());
		OperationDetails operationDetails = null;
		BackupErrorDetails error = null;
		try {
			// A null result or disabled notifications skips everything below, including adding log
			// details to the exceptions.
			if (backupServiceResult != null
					&& omrDeploymentConf.isNotificationsEnabled()) {
				boolean errorsEncountered = !BackupServiceUtils
						.isEmpty(backupServiceResult.getExceptions());
				Object actualResult = backupServiceResult.getActualResult();
				// Only an OperationDetails result has a status to test, so any other actual result
				// sends no mail.
				if (actualResult != null
						&& actualResult instanceof OperationDetails) {
					operationDetails = 	(OperationDetails) actualResult;
						if (shouldSendEmail(operationDetails, errorsEncountered)) {
							
							// Exceptions get their log details before the whole result is handed
							// to the mail service.
							if (errorsEncountered) {
								for (BackupException backupException : backupServiceResult
										.getExceptions()) {
									BackupServiceUtils
											.addLogDetailsToException(backupException);
								}
							}
							backupMailServiceImpl
									.sendEmailNotification(backupServiceResult);
						}
			
					
				}
			}

		} catch (BackupException e) {
			logger.error("Error encountered while trying to send notification.",
					e);
			// Recording the failure needs a result object, so one is created when none was
			// returned.
			if (backupServiceResult == null) {
				backupServiceResult = new BackupServiceResult();
			}
			backupServiceResult.addException(e);
			try {
				// Regenerating the details includes the exception just added. If regeneration
				// fails, that exception is added as well.
				backupServiceResult.generateErrorDetails(backupErrorXmlLogger);
			} catch (BackupException e1) {
				backupServiceResult.addException(e1);
			}

		} catch (Throwable t) {
			logger.error("Error encountered while trying to send notification.",
					t);
			if (backupServiceResult == null) {
				backupServiceResult = new BackupServiceResult();
			}
			// Other throwables are wrapped with ERROR_CODE_EMAIL_NOTIFICATION_FAILED, so the
			// result records them as a notification failure.
			final BackupException be = new BackupException(
					"Error encountered while trying to send notification.", t,
					BackupErrorConstants.ErrorCodes.ERROR_CODE_EMAIL_NOTIFICATION_FAILED
							.getErrorCode());

			backupServiceResult.addException(be);
			try {
				backupServiceResult.generateErrorDetails(backupErrorXmlLogger);
			} catch (BackupException e1) {
				backupServiceResult.addException(e1);
			}
		}

	}

	/**
	 * Decides whether to send email notification based on right combination of
	 * notification required flag and actual configured notification level.
	 * 
	 * @param operationDetails
	 * @param errorsEncountered
	 * 
	 * @return
	 */
	private boolean shouldSendEmail(OperationDetails operationDetails,
			boolean errorsEncountered) {
		// Mail is considered when any exception was collected or when the status itself asks for
		// notification. With a null status, only errors count.
		boolean notificationReqd =   errorsEncountered
				|| (operationDetails.getStatus() != null && operationDetails
						.getStatus().isNotificationRequired());
		if (!notificationReqd) {
			return false;
		}

		boolean shouldSendEmail = true;
		String emailNotificationLevel = this.omrDeploymentConf
				.getEmailNotificationLevel();
		OperationDetails.OperationStatus customStatusLevel = null;
		if (emailNotificationLevel != null) {
			try {
				// The level must be the name of an OperationStatus constant. An unknown name
				// throws IllegalArgumentException, becomes null and is warned about, which then
				// means mail is sent.
				customStatusLevel = OperationDetails.OperationStatus
						.valueOf(emailNotificationLevel);
			} catch (IllegalArgumentException e) {
				customStatusLevel = null;
			}
			if (customStatusLevel == null) {
				logger.warn("Invalid value specified for svrbakupevm.email.notification.level property.");
			}
		}

		// With no valid level, every result that reaches this point is mailed. Otherwise a status
		// whose int code is below the level's is suppressed. For example, with a level coded 3, a
		// status coded 2 gives 3 > 2 and no mail, while a status coded 3 or more, or a null
		// status, is mailed.
		if (customStatusLevel == null) {
			return true;
		} else if (operationDetails.getStatus() != null && 
					customStatusLevel.getIntCode() > operationDetails.getStatus().getIntCode()) {
			return false;

		}
		return shouldSendEmail;

	}

}
