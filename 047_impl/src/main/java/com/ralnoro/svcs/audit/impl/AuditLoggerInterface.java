package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.Audit;

/**
 * Writes audits to where they are kept; {@link SimpleAuditService} records through it.
 */
public interface AuditLoggerInterface
{
   /**
    * Writes the audit.
    *
    * @param audit the audit to write
    */
   void log(Audit audit);
}
