/*
 * Writes an error log line for failures of any BackupService method, whether the method throws or
 * returns a result that carries exceptions. Both advices give BackupException objects, with log
 * details attached, to the shared XML error logger. The logger turns them into error entries and
 * one complete message, which is logged between Error Start and Error End markers. The returning
 * path also stores newly built error details back on the result. The class-level Order(1) gives
 * this aspect precedence over NotificationAspect's Order(2), so its after advice runs after
 * NotificationAspect's.
 */
package com.ralnoro.svcs.backup.aop;

import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorEntry;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorLogger;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Set;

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
 * Handles error logging once the BackupService methods are invoked
 * 
 * 
 */
@Aspect
@Component
@Order(1)
public class ErrorLoggingAspect {

	Logger logger = Logger.getLogger(ErrorLoggingAspect.class);

	/**
	 * Used by both advices to turn BackupExceptions into error entries and to render a
	 * BackupErrorDetails as one complete message.
	 */
	@Autowired
	@Qualifier("BackupErrorXmlLogger")
	BackupErrorLogger backupErrorXmlLogger;

	/**
	 * Logs the error thrown by a BackupService method.
	 * 
	 * @param joinPoint
	 * @param error
	 */
	@Order(3)
	@AfterThrowing(pointcut = "execution(* com.ralnoro.svcs.backup.client.BackupService.*(..))", throwing = "error")
	public void afterThrowingAdvice(JoinPoint joinPoint, Throwable error) {
		logger.debug("ErrorLoggingAspect.afterThrowingAdvice():" + joinPoint.getSignature().toString());
		String errorMessage = null;		
		BackupException backupException = null;
		try {

			// A BackupException is logged as it is, with its own code. Any other throwable is
			// wrapped with the short signature and ERROR_CODE_UNKNOWN, so the XML logger always
			// receives a BackupException.
			if (error instanceof BackupException) {
				backupException = (BackupException) error;

			} else {
				backupException = new BackupException(
						"Backup service API "
								+ joinPoint.getSignature().toString()
								+ " failed due to unknown reasons.", error,
						BackupErrorConstants.ErrorCodes.ERROR_CODE_UNKNOWN.getErrorCode());
			}

			// Log details are attached to the exception before it becomes the single error entry
			// of this message.
			BackupServiceUtils.addLogDetailsToException(backupException);
			BackupErrorDetails backupError = new BackupErrorDetails();
			BackupErrorEntry errorEntry = backupErrorXmlLogger.getErrorEntry(backupException);
			backupError.addBackupErrorEntry(errorEntry);
			errorMessage = backupErrorXmlLogger.generateCompleteErrorMessage(backupError);
			// When the logger renders nothing, a generic message naming the method's long
			// signature is used instead.
			if (errorMessage == null) {
				errorMessage = 
						"Backup service API " + joinPoint.getSignature().toLongString()
								+ " failed due to unknown reasons.";
			}

		} catch (BackupException e) {
			// Failures while building the message are only logged. In that case errorMessage stays
			// null, and the append below writes the text null between the markers.
			logger.error("Error encountered while trying to send notification.",
					e);

		} catch (Throwable t) {
			logger.error("Error encountered while trying to send notification.",
					t);
		}
		
		
		StringBuffer lErrorMsg = new StringBuffer();
		
		
		lErrorMsg.append("	Error Start|||  ");
		lErrorMsg.append (errorMessage);
		lErrorMsg.append("		|||  Error End");
		logger.error(lErrorMsg);

	}

	/**
	 * Logs the errors collected in the returned result.
	 * 
	 * @param joinPoint
	 * @param backupServiceResult
	 */

	@Order(2)
	@AfterReturning(pointcut = "execution(* com.ralnoro.svcs.backup.client.BackupService.*(..))", returning = "backupServiceResult")
	public void afterReturningAdvice(JoinPoint joinPoint,
			BackupServiceResult<?> backupServiceResult) {
		String errorMessage = null;
		BackupErrorDetails error = null;
		boolean errorsEncountered = false;
		try {
			// A null result leaves errorsEncountered false, so nothing is logged for it.
			if (backupServiceResult != null) {
				errorsEncountered = !BackupServiceUtils
						.isEmpty(backupServiceResult.getExceptions());
				// Error details already on the result are reused as they stand. New details are
				// built only when they give no formatted message.
				error = backupServiceResult.getErrorDetails();
				if (error != null) {
					errorMessage = error.getFormattedErrorMessage();

				}
				if (errorMessage == null) {
					Object actualResult = backupServiceResult
							.getActualResult();
					BackupErrorLogger errorLogger = null;
					if (errorsEncountered) {
						logger.debug("ErrorLoggingAspect.afterReturningAdvice()"
								+ joinPoint.getSignature().toLongString());
						if (errorsEncountered) {
							// Each exception in the result's set first gets its log details. All
							// of them then become entries of new error details, which are stored
							// back on the result. For example, two exceptions give two entries and
							// one logged message.
							error = new BackupErrorDetails();
							List<BackupException> exceptions = new LinkedList<BackupException>();
							Set<BackupException> setExeceptions = backupServiceResult
									.getExceptions();
							if (setExeceptions != null) {
								for (BackupException backupException : setExeceptions) {
									BackupServiceUtils
											.addLogDetailsToException(backupException);
								}
							}
							exceptions.addAll(setExeceptions);
							List<BackupErrorEntry> errorEntries = backupErrorXmlLogger
									.getErrorEntries(exceptions);

							error.setBackupErrorEntries(errorEntries);
							backupServiceResult.setErrorDetails(error);
							errorMessage = backupErrorXmlLogger
									.generateCompleteErrorMessage(error);
						}

					}
				}
			}
		} catch (BackupException e) {
			logger.error("Error encountered while trying to create error message.",
					e);

		} catch (Throwable t) {
			logger.error("Error encountered while trying to create error message.",
					t);
		}

		// Logging depends only on the result holding exceptions. A result with error details but
		// an empty exception set logs nothing.
		if (errorsEncountered) {
			if (errorMessage == null) {
				errorMessage = "Backup service API "
						+ joinPoint.getSignature().toString()
						+ " failed due to unknown reasons";
			}
			
			StringBuffer lErrorMsg = new StringBuffer();
			
			lErrorMsg.append("	Error Start|||  ");
			lErrorMsg.append (errorMessage);
			lErrorMsg.append("		|||  Error End");
			logger.error(lErrorMsg);
		}

	}

}
