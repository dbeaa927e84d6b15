package com.ralnoro.svcs.audit.aop;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.holders.SessionHolder;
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
 * Abstract class that provides common utility methods for concrete implementations of
 * audit advice.
 * 
 */
@Aspect
public abstract class AbstractAuditAdvice implements AuditAdvice {
   
   /**
    * Defaults to false, so 'Unknown' is used until setNoUserEnabled(true) is called.
    */
   protected boolean noUserEnabled;
   
   /**
    * Auditor used to record the Audit instances
    */
   protected AuditRecorderInterface auditor;
   
   /**
    * Must be set before any advice runs; the audit methods call auditor.log without a null check.
    */
   public void setAuditRecorder(AuditRecorderInterface auditor) {
        this.auditor = auditor;
   }
    
   /**
    * Sets whether 'None' should be used instead of 'Unknown' when the session id
    * or<br/>
    * user id cannot be determined.
    * @param flag <CODE>true</CODE> if 'None' should be used, <CODE>false</CODE>
    *        otherwise.
    */
   public void setNoUserEnabled(boolean flag) {
      noUserEnabled = flag;
   }
   
   /**
    * Returns <CODE>TRUE</CODE> if 'None' should be used to populate unknown
    * elements of the audit instances.
    * 
    * @return <CODE>TRUE</CODE> if 'None' should be used to populate unknown
    *         elements of the audit instances
    */
   public boolean isNoUserEnabled() {
      return noUserEnabled;
   }
   
   /**
    * Initializes a new Audit instance with current statuf of action executor, session
    * information, correlation info. Only result/outcome information is lacking which
    * should be provided by extending classes.
    * 
    * @return a new partially complete Audit instance
    */
   protected Audit initAudit() {
      
      Audit audit = new Audit();
      audit.setTimestamp(new Date());
      
      SecurityContext sc = SecurityContextHolder.getContext();
      
      Authentication authentication = sc.getAuthentication();
      // With no Authentication in the security context, the user id gets a placeholder, 'None' or
      // 'Unknown' depending on noUserEnabled.
      if(null != authentication) {
         audit.setUserId(authentication.getName());
      } else {
         audit.setUserId(isNoUserEnabled() ? "None" : "Unknown");
      }
      
      String sessionID = SessionHolder.get();
      // A missing session id gets the same placeholder rule as the user id.
      if(null != sessionID) {
         audit.setSessionId(sessionID);
      } else {
         audit.setSessionId(isNoUserEnabled() ? "None" : "Unknown");
      }
      
      String client = ClientApplicationNameHolder.get();
      String type = "SAS Application";
      ActionExecutor exec = new ActionExecutor();
      // Without a client application name, the overridable default executor is used; otherwise the
      // type is always "SAS Application".
      if(client == null) {
         exec = getDefaultExecutor();
      } else {
         exec.setExecutorName(client);
         exec.setExecutorType(type);
      } 
	  
      audit.setActionExecutor(exec);
      
      // Correlation ID is taken from the 'ARM.InternalCorrelator' MDC entry, if present
      String correlator = (String)MDC.get("ARM.InternalCorrelator");
      // Without the MDC entry the correlation id is left unset.
      if(null != correlator) {
         audit.setCorrelationId(correlator);
      }
      
      return audit;
   }
   
   /**
    * Retrieves the default ActionExecutor for the application. The default
    * implementation returns a new instance of the ActionExecutor having
    * an executorName of "Asychronous Process" and the exectorType is "SAS Service"
    * 
    * @return the ActionExcutor to ge used for all audit events
    */
   public ActionExecutor getDefaultExecutor() {
      // A new instance is built on every call, so the audit that receives it can alter it freely;
      // override to change the executor used when no client name is set.
      ActionExecutor exec = new ActionExecutor();
      exec.setExecutorName("Asychronous Process");
      exec.setExecutorType("SAS Service");
      return exec;
   }
}
