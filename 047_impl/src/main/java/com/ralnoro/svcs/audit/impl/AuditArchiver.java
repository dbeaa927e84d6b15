package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.AuditArchiverInterface;
import com.ralnoro.svcs.audit.client.AuditField;
import com.ralnoro.svcs.audit.client.AuditSearchCriteria;
import com.ralnoro.svcs.audit.client.AuditSortCriteria;
import com.ralnoro.svcs.audit.dao.AuditArchivalDao;
import com.ralnoro.svcs.audit.dao.AuditArchiveRule;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.audit.dao.SqlMapAuditDAO;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

import org.apache.log4j.Logger;
import org.springframework.scheduling.annotation.Async;
import org.springframework.scheduling.annotation.AsyncResult;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Archives the audits by the rules of the audit archive. Each call archives one batch per rule:
 * of the audits older than the rule's days to keep, at most the configured limit, from the oldest
 * on and within the configured batch duration of it. Each audit is written to the archive and
 * removed from the audit store, in transactions of at most the configured number of records.
 */
public class AuditArchiver implements AuditArchiverInterface
{
   private static final Logger LOGGER = Logger.getLogger(AuditArchiver.class);

   private SqlMapAuditDAO _auditDao;
   private AuditArchivalDao _archivalDao;
   private ArchiveConfiguration _archiveConfiguration;
   private TransactionTemplate _transactionTemplate;

   public void setAuditDao(SqlMapAuditDAO auditDao)
   {
      _auditDao = auditDao;
   }

   public void setArchivalDao(AuditArchivalDao archivalDao)
   {
      _archivalDao = archivalDao;
   }

   public void setArchiveConfiguration(ArchiveConfiguration archiveConfiguration)
   {
      _archiveConfiguration = archiveConfiguration;
   }

   public void setTransactionManager(PlatformTransactionManager transactionManager)
   {
      _transactionTemplate = new TransactionTemplate(transactionManager);
   }

   /**
    * Archives one batch per rule, on a thread of the program's task executor.
    *
    * @return the number of audits archived, by "objectTypeId:actionTypeId" of the rule
    */
   @Async
   @Override
   public Future<Map<String, Long>> doArchive()
   {
      Map<String, Long> ruleToRecordCount = new HashMap<String, Long>();
      Calendar now = Calendar.getInstance();
      for (AuditArchiveRule rule : _archivalDao.getRules())
      {
         Calendar cutoff = (Calendar) now.clone();
         cutoff.add(Calendar.DAY_OF_MONTH, -rule.getDaysToKeep());
         ruleToRecordCount.put(rule.getObjectTypeId() + ":" + rule.getActionTypeId(), archive(rule, cutoff));
      }
      return new AsyncResult<Map<String, Long>>(ruleToRecordCount);
   }

   private long archive(AuditArchiveRule rule, Calendar cutoff)
   {
      AuditSearchCriteria criteria = new AuditSearchCriteria();
      criteria.setObjectType(rule.getObjectTypeId());
      criteria.setActionType(rule.getActionTypeId());
      criteria.setEndDate(cutoff);
      criteria.setLimit(_archiveConfiguration.getLimit());
      List<AuditData> audits = _auditDao.countedSearch(criteria, AuditSortCriteria.withAsc(AuditField.Timestamp));
      if (audits.isEmpty())
      {
         return 0;
      }

      // the batch ends one batch duration after its oldest audit, and at the cutoff at the latest
      Calendar batchEnd = Calendar.getInstance();
      batchEnd.setTime(audits.get(0).getTimestamp());
      if (!_archiveConfiguration.addBatchDuration(batchEnd) || batchEnd.after(cutoff))
      {
         batchEnd = cutoff;
      }
      final List<AuditData> batch = new ArrayList<AuditData>();
      for (AuditData audit : audits)
      {
         if (audit.getTimestamp().before(batchEnd.getTime()))
         {
            batch.add(audit);
         }
      }

      long maxRecords = Math.max(1, _archiveConfiguration.getMaxRecordsPerTransaction());
      for (int from = 0; from < batch.size(); from += maxRecords)
      {
         final List<AuditData> transaction = batch.subList(from, (int) Math.min(batch.size(), from + maxRecords));
         _transactionTemplate.executeWithoutResult(status -> {
            for (AuditData audit : transaction)
            {
               _archivalDao.create(audit);
               _auditDao.delete(audit.getId());
            }
         });
      }
      if (LOGGER.isDebugEnabled())
      {
         LOGGER.debug(String.format("%s: %d audits archived.", rule, batch.size()));
      }
      return batch.size();
   }
}
