/*
 * Builds and sends a notification mail for a finished backup, recovery or other operation. The
 * sender address comes from the public properties of the first "globalroot" software component,
 * and the recipients come from the backup configuration; mail goes out only when both exist. The
 * body is built up in one StringBuffer: opening text chosen by operation type, then status, start
 * time, environment tiers or source nodes, notes, the run-by user, error details and analysis
 * errors. Sending goes through a MailServiceInterface supplied via setMailService, and without it
 * nothing is sent. After a successful send the error details record the subject, the recipients
 * and the notified flag, and are written back onto the result.
 */
package com.ralnoro.svcs.backup.spi;

import com.ralnoro.metadata.remote.MdException;
import com.ralnoro.metadata.remote.SoftwareComponent;
import com.ralnoro.metadata.util.ConfigurablePropertiesUtil;
import com.ralnoro.services.information.metadata.SoftwareComponentInterface;
import com.ralnoro.svcs.backup.analyze.model.AnalysisResult;
import com.ralnoro.svcs.backup.analyze.model.RuntimeSASEnvironment;
import com.ralnoro.svcs.backup.client.BackupDetails;
import com.ralnoro.svcs.backup.client.BackupServiceResult;
import com.ralnoro.svcs.backup.client.BackupSourceNode;
import com.ralnoro.svcs.backup.client.OperationDetails;
import com.ralnoro.svcs.backup.client.RecoveryDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorConstants;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorDetails;
import com.ralnoro.svcs.backup.common.definitions.BackupErrorLogger;
import com.ralnoro.svcs.backup.common.definitions.BackupException;
import com.ralnoro.svcs.backup.dao.BackupServiceUtils;
import com.ralnoro.svcs.backup.dao.ConfigBeanConverter;
import com.ralnoro.svcs.backup.dao.OMRDeploymentBackupConfiguration;
import com.ralnoro.svcs.deployment.data.SASTier;
import com.ralnoro.svcs.mail.client.Mail;
import com.ralnoro.svcs.mail.client.MailAddress;
import com.ralnoro.svcs.mail.client.MailServiceInterface;
import com.ralnoro.text.Message;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

/**
 * Sends notification mails about backup and recovery operations.
 */

@Service
public class BackupMailServiceImpl  {
	
	/**
	 * Set only through setMailService, not injected; while it is null, send only logs and returns
	 * false.
	 */
	private MailServiceInterface mailService;
	/**
	 * Builds a result's error details and their complete message before they are displayed in the
	 * mail body.
	 */
	@Autowired
	@Qualifier("BackupErrorXmlLogger")
	BackupErrorLogger backupErrorXmlLogger;

	/**
	 * Supplies both the globalroot software component, which holds the sender address, and the
	 * recipient list.
	 */
	@Autowired
	@Qualifier("DeploymentBackupConfiguration")
	private OMRDeploymentBackupConfiguration backupConfigComponent;

	private static final String SENDER = "sender";

	private static final String RECEIVER = "receiver";

	private static final String GLOBALROOT_COMPONENT_CLASSIDENTIFIER = "globalroot";

	/**
	 * Instance field holding the outcome of the most recent send call; send resets it on every
	 * call.
	 */
	private boolean flag = false;

	private final Logger logger = Logger
			.getLogger(BackupMailServiceImpl.class);

	@Autowired
	ConfigBeanConverter configBeanConverter;
	public BackupMailServiceImpl() {
		
	}

	/**
	 * @return the mailService
	 */
	public MailServiceInterface getMailService() {
		return mailService;
	}

	public void setMailService(MailServiceInterface msi) {
		this.mailService = msi;
	}

	/**
	 * Sending the message to mail server
	 * 
	 * @param email
	 *            mail to send
	 * @return true if sending is successful, false otherwise
	 */
	private boolean send(Mail email) {
		// Reset first so that a success from an earlier call is not returned when the mail service
		// is missing.
		flag = false;
		if (mailService != null) {
			this.logger.info("Sending email...");
			// Exceptions thrown here propagate to sendEmailNotification, which wraps them in a
			// BackupException with the email-notification-failed code.
			this.mailService.send(email);
			flag = true;
		} else {
			this.logger
					.info("Mail service not initialized hence can't send notification.");
		}
		return flag;
	}

	/**
	 * Retrieve metadata properties of Global Root
	 * 
	 * @return metadata properties of Global Root
	 */

	private Map<String, String> getGlobalRootProperties() {
		// The map gets at most one entry, under SENDER, and only when the sender property is set;
		// otherwise the caller receives an empty map.
		Map<String, String> globalProps = new HashMap<String, String>();
		String sender = null;
		try {
			List softwareComponents = backupConfigComponent
					.getSoftwareComponents(GLOBALROOT_COMPONENT_CLASSIDENTIFIER);
			// When several globalroot components are returned, only the first one is read.
			if (softwareComponents != null && softwareComponents.size() > 0) {
				SoftwareComponentInterface globalrootInstance;
				try {
					globalrootInstance = (SoftwareComponentInterface) softwareComponents
							.get(0);
					Map<String, String> publicProperties = new HashMap<>();
					Map<String, String> privateProperties = new HashMap<>();
					ConfigurablePropertiesUtil.getObjectProperties(
							(SoftwareComponent) globalrootInstance
									.getRepositoryEntity(), publicProperties,
							privateProperties);
					// Only the public properties are consulted; the private map is filled but then
					// ignored.
					sender = publicProperties
							.get("server.mailsrv.email.sender.address");
					if (sender != null)
						globalProps.put(SENDER, sender);
				} catch (RemoteException e) {
					this.logger.error(e.getMessage());
					throw new BackupException(
							"Error encountered while trying to get metdata properties of globalroot",
							e, BackupErrorConstants.ErrorCodes.ERROR_CODE_EMAIL_NOTIFICATION_FAILED
									.getErrorCode());
				} catch (MdException e) {
					this.logger.error(e.getMessage());
					throw new BackupException(
							"Error encountered while trying to get metdata properties of globalroot",
							e, BackupErrorConstants.ErrorCodes.ERROR_CODE_EMAIL_NOTIFICATION_FAILED
									.getErrorCode());
				}
			}
		} catch (BackupException e1) {
			// Both wrapped lookup failures stop here: the stack trace is printed and a map without
			// a sender is returned, so the caller logs a missing sender instead of failing.
			e1.printStackTrace();
		}
		return globalProps;

	}

	/**
	 * Generates the error details of the result and sends a notification
	 * mail for it.
	 * 
	 * @param backupServiceResult
	 *            result of the operation
	 * @throws BackupException
	 */
	public void sendEmailNotification(
			BackupServiceResult<?> backupServiceResult) throws BackupException {
		BackupErrorDetails errorDetails = null;
		try {
			// Must run before getErrorDetails, because it is what fills in the details from the
			// XML logger.
			backupServiceResult.generateErrorDetails(backupErrorXmlLogger);
			errorDetails = backupServiceResult.getErrorDetails();
			sendEmailNotification(backupServiceResult, errorDetails);
		} catch (BackupException e) {
			throw e;
		}
	}

	/**
	 * errorDetails may be null. Any failure is rethrown as a BackupException with notified set to
	 * false, and the finally block writes the details back onto the result.
	 */
	public void sendEmailNotification(
			BackupServiceResult<?> backupServiceResult,
			BackupErrorDetails errorDetails) throws BackupException {
		// The sender lookup runs before the result is checked, so it happens even for a null
		// result.
		Map<String, String> prop = getGlobalRootProperties();
		String subject = null, emailFrom = null;
		StringBuffer htmlText = new StringBuffer();
		String[] emailTo = null;
		OperationDetails operationDetails = null;
		OperationDetails.OperationStatus operationStatus = null;

		try {
			if (backupServiceResult != null) {
				Object actualResult = backupServiceResult
						.getActualResult();
				// Only an OperationDetails result gives details and a status; any other type
				// leaves both null, and the body then gets the no-operation text.
				if (actualResult != null
						&& actualResult instanceof OperationDetails) {
					operationDetails = (OperationDetails) actualResult;
					operationStatus = operationDetails.getStatus();
				}
			}

			if (prop != null) {
				emailFrom = prop.get(SENDER);
			}
			
			emailTo = this.backupConfigComponent.getEmailToList();

			// Both a non-empty recipient array and a non-blank sender are required. Otherwise the
			// method only logs and returns, with no exception and errorDetails left untouched.
			if (emailTo != null && emailTo.length > 0 && emailFrom != null
					&& emailFrom.trim().length() > 0) {
				this.logger.info("Got required users to send notification mail.");
				// Null and empty addresses are dropped; for example {"a@x", null, ""} becomes one
				// address. The list can end up empty, and prepareMailObject only logs that case.
				List<String> list = removeNullValues(emailTo);
				emailTo = list.toArray(new String[list.size()]);
				subject = getEmailSubject(backupServiceResult);
				addStartingTextToEmailBody(htmlText, operationDetails);
				if (operationDetails != null) {
					if (operationDetails instanceof BackupDetails) {
						// The scheduled-run and run-another-backup notes are added only for
						// BackupDetails, not for recovery or plain operations.
						if (operationDetails.isScheduled()) {
							htmlText.append("\n").append(
									RB.getStringResource("BackupMailServicesImpl.scheduled.backup.note.txt"));
						}
						// The run-another-backup note is added when the status reports that this
						// backup cannot be recovered from.
						if (operationStatus != null && !operationStatus.canBeRecovered()) {
							htmlText.append("\n").append(
									RB.getStringResource("BackupMailServicesImpl.run.another.backup.note.txt"));
						}
					}
					String user = operationDetails.getRunBy();
					if (user != null)
						htmlText.append("\n\n").append(
								Message
										.format(
												RB
														.getStringResource("BackupMailServicesImpl.runby.fmt"),
												user));
				}
				// The error section is added only when BackupServiceUtils.isEmpty considers the
				// details non-empty.
				if (!BackupServiceUtils.isEmpty(errorDetails)) {
					addErrorDetailsToEmailBody(htmlText, errorDetails,
							operationStatus);
				}
				if (backupServiceResult.getAnalysisResult() != null
						&& backupServiceResult.getAnalysisResult()
								.hasRealErrors()) {
					addAnanlysisErrorsToEmailBody(htmlText,
							backupServiceResult);
				}
				Mail email = prepareMailObject(subject, emailFrom, emailTo,
						htmlText);
				boolean mailSent = send(email);
				if (mailSent) {
					if (errorDetails != null) {
						errorDetails.setMailSubject(subject);
						// List.toString produces the bracketed form, e.g. "[a@x, b@y]".
						errorDetails.setMailToAddress(list.toString());
						errorDetails.setNotified(true);
					}
					this.logger.info("Email sent.");
				}
			} else {
				this.logger
						.info("Not able to send notification as receiver or sender is not provided");
			}
		} catch (BackupException e) {
			if (errorDetails != null) {
				// A failed attempt marks the details as not notified before the exception leaves.
				errorDetails.setNotified(false);
			}
			throw e;
		} catch (Throwable t) {
			if (errorDetails != null) {
				errorDetails.setNotified(false);
			}
			// Any other Throwable, including one from the mail service, is wrapped with the
			// email-notification-failed code.
			BackupException be = new BackupException(
					"Error encountered while trying to send notification.", t,
					BackupErrorConstants.ErrorCodes.ERROR_CODE_EMAIL_NOTIFICATION_FAILED
							.getErrorCode());
			throw be;
		} finally {
			try {
				// Runs even after a failure, so the result always carries the updated notified
				// flag. Errors from the setter are swallowed so they do not replace the exception
				// already in flight.
				if (backupServiceResult != null && errorDetails != null)
					backupServiceResult.setErrorDetails(errorDetails);
			} catch (Throwable t) {

			}
		}
	}

	private void addAnanlysisErrorsToEmailBody(StringBuffer htmlText,
			BackupServiceResult<?> backupServiceResult) {
		AnalysisResult analysisResult = backupServiceResult.getAnalysisResult();
		String analysisErrors = null;
		// Checks again for real errors, so this method appends nothing when the analysis result
		// has none.
		if (analysisResult != null && analysisResult.hasRealErrors()) {
			analysisErrors = analysisResult.getDisplayString();
		}
		if (!BackupServiceUtils.isEmpty(analysisErrors)) {
			htmlText.append("\n\n").append(
					RB.getStringResource("BackupMailServicesImpl.analysis.result.txt")).append(" ").append(analysisErrors);
		}
	}

	private void addErrorDetailsToEmailBody(StringBuffer htmlText,
			BackupErrorDetails errorDetails, OperationDetails.OperationStatus operationStatus) {
		String errorLog = null;
		if (errorDetails != null) {
			// Must run before getDisplayString so that the display string contains the complete
			// message.
			this.backupErrorXmlLogger.generateCompleteErrorMessage(errorDetails);
			errorLog = errorDetails.getDisplayString();
		}

		// When there is no error text but the status still asks for notification, a generic
		// failure text is used. WARN and ANALYSIS_WARN are the exceptions and get no error section
		// at all.
		if (BackupServiceUtils.isEmpty(errorLog)
				&& operationStatus.isNotificationRequired()) {
			if (!OperationDetails.OperationStatus.WARN.equals(operationStatus)
					&& !OperationDetails.OperationStatus.ANALYSIS_WARN.equals(operationStatus)) {

				errorLog = "Backup service failed due to unknown reasons.";
			}
		}
		if (!BackupServiceUtils.isEmpty(errorLog))
			htmlText.append("\n\n").append(
					RB.getStringResource("BackupMailServicesImpl.exception.txt")).append(" ").append(errorLog);
	}

	/**
	 * Every address is created with a null second argument, and the body is set as a text message.
	 */
	private Mail prepareMailObject(String subject, String from, String[] to,
			StringBuffer body) {
		Mail email = new Mail();
		email.setFromAddress(new MailAddress(from, null));
		MailAddress[] mailAddress = new MailAddress[to.length];
		for (int i = 0; i < to.length; i++) {
			mailAddress[i] = new MailAddress(to[i], null);
		}
		// An empty recipient array is only logged; the Mail object is still returned and sent.
		if (mailAddress.length == 0) {
			this.logger
					.error("Not able to send notification as receiver email id is not specified");
		}
		email.setToAddresses(mailAddress);
		email.setSubject(subject);
		email.setTextMessage(body.toString());
		return email;
	}

	/**
	 * Keeps the original order of the entries that are non-null and non-empty.
	 */
	private List<String> removeNullValues(String[] runBy) {

		List<String> list = new ArrayList<String>();
		for (String s : runBy) {
			if (s != null && s.length() > 0) {
				list.add(s);
			}
		}
		return list;
	}

	private void addStartingTextToEmailBody(StringBuffer htmlText,
			OperationDetails operationDetails) {

		// There are three cases. A named operation gets type-specific opening text, its status,
		// its start time and environment details. An unnamed operation gets the no-operation text
		// and its status. A null operation gets only the no-operation text.
		if (operationDetails != null && operationDetails.getName() != null) {
			if (operationDetails instanceof BackupDetails) {
				htmlText
						.append(Message
								.format(
										RB
												.getStringResource("BackupMailServicesImpl.backup.email.htmlText.fmt"),
										operationDetails.getName()));
			} else if (operationDetails instanceof RecoveryDetails) {
				htmlText
						.append(Message
								.format(
										RB
												.getStringResource("BackupMailServicesImpl.recovery.email.htmlText.fmt"),
										operationDetails.getName()));
			} else {// Operation details
				htmlText
						.append(Message
								.format(
										RB
												.getStringResource("BackupMailServicesImpl.operation.email.htmlText.fmt"),
										operationDetails.getName()));
			}
			if (operationDetails != null && operationDetails.getStatus() != null) {
				htmlText.append("\n\n").append(
						Message.format(RB
								.getStringResource("BackupMailServicesImpl.operation.status.fmt"),
								operationDetails.getStatus()));
			}
			if (operationDetails != null && operationDetails.getStartTime() != null) {
				htmlText.append("\n\n").append(
						Message.format(RB
								.getStringResource("BackupMailServicesImpl.operation.starttime.fmt"),
								operationDetails.getStartTime()));
			}
			// Environment details are added only for named operations.
			addSASEnvironmentDetails(htmlText, operationDetails);
		} else if (operationDetails != null && operationDetails.getName() == null) {//no operation
			htmlText.append(
				RB.getStringResource("BackupMailServicesImpl.nooperation.email.htmlText.txt"));
			if (operationDetails != null && operationDetails.getStatus() != null) {
				htmlText.append("\n\n").append(
						Message.format(RB
								.getStringResource("BackupMailServicesImpl.operation.status.fmt"),
								operationDetails.getStatus()));
			} 
		}else
			htmlText.append(RB
					.getStringResource("BackupMailServicesImpl.nooperation.email.htmlText.txt"));

	}

	private void addSASEnvironmentDetails(StringBuffer htmlText,
			OperationDetails operationDetails) {
		RuntimeSASEnvironment runtimeSASEnvironment = operationDetails
				.getRuntimeEnvironment();
		// Runtime tiers are preferred; the unique source nodes of the operation's configuration
		// are used only when there are no tiers.
		List<SASTier> sasTiers = runtimeSASEnvironment != null ? runtimeSASEnvironment
				.getAllTiers()
				: null;
		if (!BackupServiceUtils.isEmpty(sasTiers)) {
			// Entries are numbered from 1 in iteration order, giving lines such as "<label> 1 :
			// <tier>".
			int j = 1;
			for (SASTier tier : sasTiers) {
				htmlText.append("\n\n").append(
						RB.getStringResource("BackupMailServicesImpl.environment.detail.txt"))
						.append(" ").append(j).append(" :  ").append(
								tier.toString());
				j++;
			}
		} else {
			// The unique source nodes are taken from the operation's configuration and listed with
			// the same 1-based numbering as the tiers.
			Set<BackupSourceNode> sourceNodes = BackupServiceUtils
					.getUniqueSourceNodes(operationDetails.getConfig());
			int j = 1;
			for (BackupSourceNode node : sourceNodes) {
				htmlText.append("\n\n").append(
						RB.getStringResource("BackupMailServicesImpl.environment.detail.txt"))
						.append(" ").append(j).append(" :  ").append(
								node.toString());
				j++;
			}
		}
	}

	private String getEmailSubject(BackupServiceResult<?> backupServiceResult) {
		// Returns the same subject text whatever the result.
		String subject = RB
				.getStringResource("BackupMailServicesImpl.backup.email.subject.txt");
		return subject;
	}

}
