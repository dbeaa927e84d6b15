package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;

import java.util.Set;

/**
 * This class is an adapter that calls the log and archive methods of the Audit
 * recorder without returning their results.
 */
public class AuditRecorderNoResponseAdapter
{
   /**
    * The audit recorder to which calls are delegated.
    */
   private AuditRecorderInterface _auditRecorder;

   /**
    * No-argument constructor to be used by application assemblers
    */
   public AuditRecorderNoResponseAdapter()
   {
   }

   /**
    * Use to create the adapter based on the provided audit recorder
    *
    * @param auditRecorder the value to set
    */
   public AuditRecorderNoResponseAdapter(AuditRecorderInterface auditRecorder)
   {
      // The setter is final, so a subclass cannot change what this constructor call does.
      setAuditRecorder(auditRecorder);
   }

   /**
    * Sets the audit recorder from which the audits provided from the log(...)
    * method would be recorded.
    *
    * @param auditRecorder the value to set
    */
   public final void setAuditRecorder(AuditRecorderInterface auditRecorder)
   {
      _auditRecorder = auditRecorder;
   }
   
   /**
    * Gets the audit recorder from which the audits provided from the log(...)
    * method would be recorded.
    *
    */
   public AuditRecorderInterface getAuditRecorder()
   {
      return _auditRecorder;
   }

   /**
    * Logs the audit through the audit recorder.
    *
    * @param auditToAdd the audit to add
    *
    */
   public void log(Audit auditToAdd)
   {
      // The recorder's result is dropped. With the no-argument constructor and no setter call, the
      // recorder is null and every delegate call fails with NullPointerException.
      _auditRecorder.log(auditToAdd);
   }

   /**
    * Logs the audits through the audit recorder.
    *
    * @param auditsToAdd the audits to add
    */
   public void log(Set<Audit> auditsToAdd)
   {
      _auditRecorder.log(auditsToAdd);
   }

   /**
    * Invokes archive on the audit recorder.
    */
	@Deprecated
   public void archive()
   {
      // Delegates unchanged. With SimpleAuditService as the recorder, this throws
      // UnsupportedOperationException.
      _auditRecorder.archive();
   }
}
