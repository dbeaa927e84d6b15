package com.ralnoro.svcs.audit.aop;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.audit.client.ActionExecutor;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditDefaults;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.util.Date;

import org.apache.log4j.MDC;
import org.aspectj.lang.annotation.Aspect;

/*******************************************************************************************************
 * Abstract class for aspect-enabling Auditing for method. 
 * Provides default methods required to enable Audits. 
 * 
 *
 *******************************************************************************************************/
@Aspect
public abstract class AbstractAuditAdvice  implements AuditAdvice {

	/**
	 * Default false, so audits without a security context get UNKNOWN_USER unless this is switched
	 * on.
	 */
	protected boolean noUserEnabled = false;
	
	protected AuditRecorderInterface auditor;
	
	/** Aspect injects service impl to facilitate persisting Audits. */
	public void setAuditRecorder(AuditRecorderInterface auditor){
		this.auditor = auditor;	
	}
	
	/** When enabled, audits without a security context are recorded with the 'None' user instead of 'Unknown'.*/
	public void setNoUserEnabled(boolean enableNoUser) {		
		this.noUserEnabled = enableNoUser;		
	}
	
	/** Return current value. Default is false. */
	public boolean isNoUserEnabled() {
		return this.noUserEnabled;
	}

	/**
	 * Creates an {@link Audit} object. Initializes the audit object with the
	 * timestamp, user, session, executor and correlation id.
	 */
	protected Audit initAudit() {
		
        Audit audit = new Audit();
        audit.setTimestamp(new Date());
        
        // With no security context, the user and session ids both take the same fallback: NO_USER
        // when noUserEnabled is set, otherwise UNKNOWN_USER.
        final SecurityContext sc = SecurityContextHolder.getSecurityContext();
        
        if ( null != sc){
        	audit.setUserId(sc.getId());
            audit.setSessionId(sc.getKey());
        } else if (this.isNoUserEnabled()) {
        	audit.setUserId(AuditDefaults.NO_USER);
        	audit.setSessionId(AuditDefaults.NO_USER);        	
        } else {
        	audit.setUserId(AuditDefaults.UNKNOWN_USER);
        	audit.setSessionId(AuditDefaults.UNKNOWN_USER);        	
        }
        
        String clientApplicationName = ClientApplicationNameHolder.getName();  
        
        String applicationType = AuditDefaults.DEFAULT_TYPE_APP;
        
        ActionExecutor executor = new ActionExecutor();
        
        // A client application name marks the action as made through an application of type
        // DEFAULT_TYPE_APP. Without one, the blank executor is replaced by the asynchronous
        // service default.
        if (null != clientApplicationName) {
        	executor.setExecutorName(clientApplicationName);
        	executor.setExecutorType(applicationType);
        }       
        else {
        	executor = getDefaultExecutor();
        }
        		
        audit.setActionExecutor(executor);        
        
        // The correlation id is copied from the log4j MDC key "ARM.InternalCorrelator" only when
        // present; otherwise it is not set here.
        final String arm4jLogInternalCorrelator = (String) MDC.get("ARM.InternalCorrelator");
        if (null != arm4jLogInternalCorrelator){
        	audit.setCorrelationId(arm4jLogInternalCorrelator);
        }
        
        
		return audit;
	}
	
	/** 
	 * Returns a default ActionExecutor for an asynchronous process.
	 * 
	 * @return new ActionExecutor object
	 */
	public ActionExecutor getDefaultExecutor(){
		
		// A new instance is built on each call, so one audit's changes to it do not affect other
		// audits.
		ActionExecutor defaultExecutor = new ActionExecutor();
		defaultExecutor.setExecutorName(AuditDefaults.DEFAULT_NAME_SERVICE);
		defaultExecutor.setExecutorType(AuditDefaults.DEFAULT_TYPE_SERVICE);		
		
		return defaultExecutor;
	}

}
