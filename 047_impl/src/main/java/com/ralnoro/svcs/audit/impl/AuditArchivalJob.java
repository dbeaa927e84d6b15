package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.AuditArchiverInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.annotation.PostConstruct;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Scheduled;

/**
 * A scheduled task triggered by a cron expression that archives the audit
 * records.
 */
public class AuditArchivalJob implements Runnable
{
   /**
    * The class based logger
    */
   private static final Logger LOGGER = Logger.getLogger(AuditArchivalJob.class);

   /**
    * A Spring-autowired reference to the archiver that should do the work of
    * archiving the audit records.
    *
    * Alternatively, it may be set using the {@link #setArchiver(AuditArchiverInterface)} method.
    */
   private AuditArchiverInterface _archiver;
   
   /**
    * A Spring autowired configuration to configure the archive.
    */
   @Autowired
   private ArchiveConfiguration _archiveConfiguration;

   /**
    * Default Constructor
    */
   public AuditArchivalJob()
   {
   }

   /**
    * Sets the archive configuration.
    *
    * @param archiveConfiguration the value to set
    */
   public void setArchiveConfiguration(ArchiveConfiguration archiveConfiguration)
   {
      _archiveConfiguration = archiveConfiguration;
   }

   /**
    * Gets the archive configuration.
    *
    * @return the configuration
    */
   public ArchiveConfiguration getArchiveConfiguration()
   {
      return _archiveConfiguration;
   }

   /**
    * Sets the archiver
    * @param archiver the archiver to set
    */
   @Autowired
   public void setArchiver(AuditArchiverInterface archiver)
   {
      _archiver = archiver;
   }

   /**
    * Runs the audit archive job.
    *
    * Runs the archive process on the audit records.
    */
   @PostConstruct
   @Scheduled(cron = "@{sas.audit.archive.cron:0 0 0 ? * SUN}")
   public void archiveAuditRecords()
   {
      // This runs once at construction and again on each cron trigger. Each call hands the work to
      // a new daemon thread, so the caller returns at once, and the thread does not keep the JVM
      // alive at exit.
      if (!_archiveConfiguration.isArchiveDisabled())
      {
         // A null thread group puts the thread in the current thread's group.
         Thread thread = new Thread(null, this);
         // The generated name keeps its prefix, e.g. "Thread-3
         // sas.svcs.audit.impl.AuditArchivalJob".
         thread.setName(String.format("%s sas.svcs.audit.impl.AuditArchivalJob", thread.getName()));
         thread.setDaemon(true);
         thread.start();
      }
   }

   /**
    * Runs the audit archive job. Periodically checks to see whether or not the
    * operation has completed.
    */
   @Override
   public void run()
   {
      // Checked again because the flag can change between scheduling and the thread starting.
      if (!_archiveConfiguration.isArchiveDisabled())
      {
         if (LOGGER.isInfoEnabled())
         {
            LOGGER.info("Audit archive has started.");
         }
         // Totals are kept across all batches of this run, keyed by rule. logSummary expects keys
         // of the form "objectType:actionType".
         Map<String, Long> objectTypeActionTypeToArchiveCount = new HashMap<String, Long>();

         // Converted once per run, e.g. 30 s gives 30000 ms.
         long sleepMsec = TimeUnit.SECONDS.toMillis(_archiveConfiguration.getArchivePollSec());
         Future<Map<String, Long>> future = _archiver.doArchive();
         // Check to see if there are additional audit records to archive;
         // otherwise, leave this method.
         while (true)
         {
            if (future.isDone())
            {
               // Determine if any records were archived as a result of the last
               // archive call.
               try
               {
                  Map<String, Long> ruleToRecordCount = future.get();
                  long iterationRecordCount = 0;
                  // Null and non-positive counts are skipped, so they neither extend the loop nor
                  // appear in the summary. For example, {A:3, B:0} adds 3 to this batch and to A's
                  // total.
                  for (Map.Entry<String, Long> mapEntry : ruleToRecordCount.entrySet())
                  {
                     Long iterationRuleRecordCount = mapEntry.getValue();
                     if ((null != iterationRuleRecordCount) && (0 < iterationRuleRecordCount))
                     {
                        iterationRecordCount += iterationRuleRecordCount;
                        Long totalRuleRecordCount = objectTypeActionTypeToArchiveCount.get(mapEntry.getKey());
                        totalRuleRecordCount = null == totalRuleRecordCount ? iterationRuleRecordCount : totalRuleRecordCount + iterationRuleRecordCount;
                        objectTypeActionTypeToArchiveCount.put(mapEntry.getKey(), totalRuleRecordCount);
                     }
                  }

                  // If there were no audit records to archive or archive has
                  // been disabled, then
                  // there is no need to archive any more records, otherwise,
                  // invoke archive().
                  if ((0 == iterationRecordCount) || _archiveConfiguration.isArchiveDisabled())
                  {
                     // Stops once a batch archives nothing or archiving has been disabled, e.g. by
                     // destroy() during shutdown.
                     break;
                  }
                  // The next batch is requested only after the previous one completes, so one
                  // archive call is in flight at a time.
                  future = _archiver.doArchive();
                  continue;
               }
               catch (InterruptedException e)
               {
                  if (LOGGER.isDebugEnabled())
                  {
                     LOGGER.debug("Unable to get archive result.", e);
                  }
               }
               catch (ExecutionException e)
               {
                  if (LOGGER.isDebugEnabled())
                  {
                     LOGGER.debug("Unable to get archive result.", e);
                  }
               }
               // Interrupted or unable to get archive result; therefore, no
               // more archiving.
               break;
            }
            else
            {
               // Wait for the archive result.
               try
               {
                  if (LOGGER.isTraceEnabled())
                  {
                     LOGGER.trace("Wait for audit records to be archived.");
                  }
                  // Completion can be noticed up to one poll interval after it happens.
                  Thread.sleep(sleepMsec);
               }
               catch (InterruptedException e)
               {
                  if (LOGGER.isDebugEnabled())
                  {
                     LOGGER.debug("Audit archive wait was interrupted.", e);
                  }
                  break;
               }
            }
         }
         // The summary and completion message are logged however the loop ended, including after a
         // failed or interrupted batch.
         logSummary(objectTypeActionTypeToArchiveCount);
         if (LOGGER.isInfoEnabled())
         {
            LOGGER.info("Audit archive has completed.");
         }

      }
   }
   
   /**
    * Logs the archive summary sorted by object type then action type.
    *
    * @param objectTypeActionTypeToArchiveCount the record counts per object type and action type
    */
   private static final void logSummary(Map<String, Long> objectTypeActionTypeToArchiveCount)
   {
      // Sorting and splitting keys is skipped entirely unless debug is on and something was
      // archived.
      if ((LOGGER.isDebugEnabled() && !objectTypeActionTypeToArchiveCount.isEmpty()))
      {
         //  Sort and log the information.
         List<String> keys = new ArrayList<String>(objectTypeActionTypeToArchiveCount.keySet());
         // Plain string order, so keys with the same object type sort next to each other.
         Collections.sort(keys);
         for (String key : keys)
         {
            Long recordCount = objectTypeActionTypeToArchiveCount.get(key);
            if (null != recordCount)
            {
               // Keys that do not split into exactly two parts, e.g. "a:b:c" or "a", are left out
               // of the summary.
               String[] objectTypeActionType = key.split(":");
               if (2 == objectTypeActionType.length)
               {
                  LOGGER.debug(String.format("AuditArchiveRule [objectTypeId=%s][actionTypeId=%s][recordCount=%d]", objectTypeActionType[0], objectTypeActionType[1], recordCount));
               }
            }
         }
      }
   }
}
