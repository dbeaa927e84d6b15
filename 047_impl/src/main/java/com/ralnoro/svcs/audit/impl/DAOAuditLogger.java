package com.ralnoro.svcs.audit.impl;

import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.audit.dao.AuditDAOInterface;
import com.ralnoro.svcs.audit.dao.AuditData;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;
import com.ralnoro.svcs.identifiers.client.UnknownObjectTypeException;

import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * An audit logger that writes the audits to the audit store through the audit DAO. The store is
 * searched by type identifiers: the action type's is the ordinal of its {@link AuditableAction}
 * (its label or its name), the object type's is the type itself when numeric, else the object
 * type service's identifier of that name; -1 where none is known. Each audit is written in a
 * transaction of its own, so that neither a read-only nor a rolled-back transaction of the audited
 * call keeps it out of the store.
 */
public class DAOAuditLogger implements AuditLoggerInterface
{
   private AuditDAOInterface auditDAO;
   private ObjectTypeIdentifierServiceInterface objectTypes;
   private TransactionTemplate transactionTemplate;

   public void setAuditDAO(AuditDAOInterface auditDAO)
   {
      this.auditDAO = auditDAO;
   }

   public void setObjectTypeIdentifierService(ObjectTypeIdentifierServiceInterface objectTypes)
   {
      this.objectTypes = objectTypes;
   }

   public void setTransactionManager(PlatformTransactionManager transactionManager)
   {
      transactionTemplate = new TransactionTemplate(transactionManager);
      transactionTemplate.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
   }

   @Override
   public void log(Audit audit)
   {
      final AuditData data = new AuditData(audit);
      data.setActionTypeId(getActionTypeId(audit.getActionType()));
      data.setObjectTypeId(getObjectTypeId(audit.getObjectType()));
      transactionTemplate.executeWithoutResult(status -> auditDAO.create(data));
   }

   private long getActionTypeId(String actionType)
   {
      for (AuditableAction action : AuditableAction.values())
      {
         if (action.toString().equals(actionType) || action.name().equals(actionType))
         {
            return action.ordinal();
         }
      }
      return -1;
   }

   private long getObjectTypeId(String objectType)
   {
      if (null == objectType)
      {
         return -1;
      }
      try
      {
         return Long.parseLong(objectType);
      }
      catch (NumberFormatException e)
      {
         // a type name
      }
      try
      {
         return null == objectTypes ? -1 : objectTypes.getTypeIdentifier(objectType);
      }
      catch (UnknownObjectTypeException e)
      {
         return -1;
      }
   }
}
