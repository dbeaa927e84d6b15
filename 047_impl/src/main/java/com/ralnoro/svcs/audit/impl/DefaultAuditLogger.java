package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;

import org.apache.log4j.Logger;

/**
 * The default audit logger: writes each audit, with its executor and entries, to the log category
 * com.ralnoro.svcs.audit at level INFO.
 */
public class DefaultAuditLogger implements AuditLoggerInterface
{
   private static final Logger LOGGER = Logger.getLogger("com.ralnoro.svcs.audit");

   @Override
   public void log(Audit audit)
   {
      if (LOGGER.isInfoEnabled())
      {
         StringBuilder b = new StringBuilder(audit.toString());
         if (null != audit.getActionExecutor())
         {
            b.append(", ").append(audit.getActionExecutor());
         }
         for (AuditEntry entry : audit.getAuditEntries())
         {
            b.append(", ").append(entry);
         }
         LOGGER.info(b.toString());
      }
   }
}
