package com.ralnoro.svcs.audit.aop;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.audit.client.ActionExecutor;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;

import java.util.Date;

import org.apache.log4j.MDC;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Base implementation of an audit advice that provides the setters to set the implementation of an
 * {@link AuditRecorderInterface}. This class also provides the noUserEnabled flag, which when
 * true will mark audit messages with the string "None" as the user and session. If false or not
 * set which is the default, "Unknown" will be logged as the user and session. This class also
 * provides implementations of the {@link #initAudit()} method and {@link #getDefaultExecutor()}
 * method.
 */
@Aspect
public abstract class AbstractAuditAdvice implements AuditAdvice {
	
	/**
	 * Enabling of anonymous audit records. Default is false. 
	 */
	protected boolean noUserEnabled = false;

	/**
	 * The implementation to store the audit messages in
	 */
	protected AuditRecorderInterface auditor;

	public void setAuditRecorder(AuditRecorderInterface auditor) {
		this.auditor = auditor;
	}

	/**
	 * Sets enabling of anonymous audit records.
	 * 
	 * @param flag
	 *            The flag to determine if anonymous audit records can be created. If true ,
	 *            anonymous audit records will be created, if false, audit records must be made for
	 *            a particular user.
	 */
	public void setNoUserEnabled(boolean flag) {
		this.noUserEnabled = flag;
	}

	public boolean isNoUserEnabled() {
		return this.noUserEnabled;
	}

	/**
	 * Initializes an {@link Audit} with the following values.
	 * <ul>
	 * <li>User - From the credentials stored in the {@link SecurityContextHolder}</li>
	 * <li>Session Id - from the credentials stored in the {@link SecurityContextHolder}</li>
	 * <li>Correlation Id - From the {@link MDC}</li>
	 * <li>Action Executor - From a combination of the {@link ClientApplicationNameHolder} and 'SAS
	 * Application'</li>
	 * <li>Timestamp of current time</li>
	 * </ul>
	 * <p>
	 * If the user and session Id cannot be determined they are marked with the string "Unknown" or
	 * "None". If isNoUserEnabled is true they are marked with "None", otherwise "Unknown"
	 * </p>
	 * 
	 * @return A new audit that is initialized
	 */
	protected Audit initAudit() {
		Audit audit = new Audit();
		audit.setTimestamp(new Date());

		SecurityContext sc = SecurityContextHolder.getContext();
		Authentication authentication = sc.getAuthentication();
		if (null != authentication) {
			audit.setSessionId(String.valueOf(authentication.getCredentials()));
			audit.setUserId(authentication.getName());
		}
		else if (isNoUserEnabled()) {
			audit.setUserId("None");
			audit.setSessionId("None");
		}
		else {
			audit.setUserId("Unknown");
			audit.setSessionId("Unknown");
		}

		String client = ClientApplicationNameHolder.get();
		String type = "SAS Application";

		ActionExecutor exec = new ActionExecutor();
		if (client == null) {
			exec = getDefaultExecutor();
		}
		else {
			exec.setExecutorName(client);
			exec.setExecutorType(type);
		}

		audit.setActionExecutor(exec);

		String correlator = (String) MDC.get("ARM.InternalCorrelator");

		if (null != correlator) {
			audit.setCorrelationId(correlator);
		}

		return audit;
	}

	/**
	 * Generates a default {@link ActionExecutor} if one cannot be determined from any other
	 * mechanism. For this implementation the executor name is set to "Asychronous Process" and the
	 * type is set to "SAS Service".
	 * 
	 * @return An action executor that can be used.
	 */
	public ActionExecutor getDefaultExecutor() {
		ActionExecutor exec = new ActionExecutor();
		exec.setExecutorName("Asychronous Process");
		exec.setExecutorType("SAS Service");
		return exec;
	}
}
