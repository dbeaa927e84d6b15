package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditRecorderInterface;

import java.util.List;
import java.util.Set;

/**
 * A simple implementation of the AuditRecorderInterface that will get the
 * audit and write the audit to the location specified based on the 
 * AuditLogger property.
 */
public class SimpleAuditService implements AuditRecorderInterface
{
   /**
    * The AuditLogger instance allows externally defined
    * behavior for reconstituting the audit event information to
    * persistent storage. Inject an AuditLogger object into this
    * property to override the default behavior.
    */
   private AuditLoggerInterface auditLogger;
   
   /**
    * Constructs a new SimpleAuditService and initializes the
    * logger to the default AuditLogger.
    */
   public SimpleAuditService()
   {
      // The default logger is used until setAuditLogger replaces it. Passing null there makes
      // every later log call fail with NullPointerException.
      auditLogger = new DefaultAuditLogger();
   }
   
   /**
    * Sets an AuditLogger to use for persisting audit information.
    * 
    * @param auditLogger The audit logger instance to use.
    */
   public void setAuditLogger(AuditLoggerInterface auditLogger)
   {
      this.auditLogger = auditLogger;
   }
   
   /**
    * Log the audit.
    * 
    * @see AuditRecorderInterface#log(com.ralnoro.svcs.audit.client.Audit)
    */
   @Override
   public long log(Audit audit)
   {
      auditLogger.log(audit);
      // Returns 0 whatever the logger did.
      return 0;
   }

   /**
    * Loop through Audits and log each one.
    */
   @Deprecated
   public int log(List<Audit> audits)
   {
      int updateCount = 0;
      // Audits are logged one at a time in iteration order. An exception from one ends the loop,
      // and the audits already logged stay logged. The returned count is 0 in every case.
      for (Audit audit : audits)
      {
         auditLogger.log(audit);
      }
      return updateCount;
   }

   /**
    * Loops through the Audits and log each one.
    * 
    * @see com.ralnoro.svcs.audit.client.AuditRecorderInterface#log(java.util.Set)
    */
   @Override
   public int log(Set<Audit> audits)
   {
      int updateCount = 0;
      // Set iteration order decides the logging order. An exception stops the remaining audits,
      // and the returned count is 0 in every case.
      for (Audit audit : audits)
      {
         auditLogger.log(audit);
      }
      return updateCount;
   }

   /**
    * Not supported by the simple implementation. Throws
    * an UnsupportedOperationException if this method is called.
    */
   @Override
   @Deprecated
   public void archive()
   {
      // Always throws, so callers such as AuditRecorderNoResponseAdapter.archive() fail when
      // backed by this class.
      throw new UnsupportedOperationException("Archival of audits is not supported for the simple implementation...");
   }

}
