package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyNode;
import com.ralnoro.svcs.content.lifecycle.client.CopyOperation;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This advice will create audit records when a copyObject method of a client
 * in the content or resource platform packages is invoked.
 * 
 * <pre>
 * The first argument is expected to be an ObjectIdentity (or a list of them)
 * and the third a CopyOperation. One record with action type CREATE is made
 * for each node of the CopyOperation; all records share a correlationID.
 *      
 * The 'operation' entry is:
 *             copy
 * </pre>
 *
 */

@Aspect
public class CopyObjectContentAuditAdvice extends
        AbstractAuditAfterReturningAdvice {
    
    /**
     * Turns the numeric object type of each copy node into a type name.
     */
    private ObjectTypeIdentifierServiceInterface objectTypes;
    
    @Autowired
    public void setObjectTypeService( ObjectTypeIdentifierServiceInterface objectTypes ) {
        this.objectTypes = objectTypes;
    }
    
    /**
     * Expects at least three arguments. The first must be an ObjectIdentity and the third a
     * CopyOperation; otherwise a record with no action type is returned.
     */
    @Override
    protected Audit createAuditRecord(Object target,
            Object[] arguments, Object value) {
        Audit auditRecord = initAudit();
        
        if ( ( !( arguments[0] instanceof ObjectIdentity ) ) || ( !( arguments[2] instanceof CopyOperation ) ) ) {
            return auditRecord;
        }

        // We have at least one targetObject, it may be more than one 
        // but we establish a correlationID for the group
        UUID uuid = UUID.randomUUID();
        // Nodes come only from the CopyOperation. The first argument is only type-checked and
        // never read.
        CopyOperation co = (CopyOperation)arguments[2];
        for ( CopyNode cp: co.getOperationNodes() ) {
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            auditRecord.setActionType(AuditableAction.CREATE.toString());
            long objectType = cp.getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            auditRecord.setObjectId(cp.getTargetId());
            auditRecord.setObjectType( objectTypeName );
            auditRecord.setCorrelationId(uuid.toString());
            AuditEntry ae = new AuditEntry( Constants.OBJECT_ID,cp.getId(), cp.getTargetId());
            aeList.add(ae);
            if( cp.getContentObject() instanceof ContentNode) {
                ContentNode cn = (ContentNode)cp.getContentObject();
                ae = new AuditEntry( Constants.PATH, cn.getPath(), cp.getTargetPath());
                aeList.add(ae);
            }
            ae = new AuditEntry(Constants.OPERATION, AuditableAction.COPY.toString());
            aeList.add(ae);
            auditRecord.setAuditEntries(aeList); 
        }
        
        return auditRecord;
    }

    /**
     * Unlike createAuditRecord, this also accepts an ArrayList as the first argument, though its
     * elements are never inspected. Each copy node that was copied (has a target id) gets its own CREATE record, and all share one
     * correlation id. For example, copying three nodes gives three records with the same id.
     */
    public List<Audit> createAuditRecords(Object target, 
                    Object[] arguments, Object value) {
        List<Audit> audits = new ArrayList<Audit>();
        
        if ( ( ! (arguments[0] instanceof ObjectIdentity  || arguments[0] instanceof ArrayList ) ) || 
                    (!(arguments[2] instanceof CopyOperation)) ) {
            return audits;
        }

        // We have at least one targetObject, it may be more than one 
        // but we establish a correlationID for the group
        UUID uuid = UUID.randomUUID();
        CopyOperation co = (CopyOperation)arguments[2];

        for ( CopyNode cp: co.getOperationNodes() ) {
            if ( cp.getTargetId() == null ) {
                continue; // not copied: nothing was created
            }
            Audit auditRecord = initAudit();
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            auditRecord.setActionType(AuditableAction.CREATE.toString());
            long objectType = cp.getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            auditRecord.setObjectId(cp.getTargetId());
            auditRecord.setObjectType( objectTypeName );
            auditRecord.setCorrelationId(uuid.toString());
            // The objectId entry pairs the source id with the target id.
            AuditEntry ae = new AuditEntry( Constants.OBJECT_ID,cp.getId(), cp.getTargetId());
            aeList.add(ae);
            // Only nodes whose content object is a ContentNode get a path entry, which pairs the
            // source path with the target path.
            if( cp.getContentObject() instanceof ContentNode) {
                ContentNode cn = (ContentNode)cp.getContentObject();
                ae = new AuditEntry( Constants.PATH, cn.getPath(), cp.getTargetPath());
                aeList.add(ae);
            }
            // The operation entry marks this CREATE as coming from a copy.
            ae = new AuditEntry(Constants.OPERATION, AuditableAction.COPY.toString());
            aeList.add(ae);
            audits.add(auditRecord);
            auditRecord.setAuditEntries(aeList); 
        }
        
        return audits;
    }
    
    /**
     * Matches any method whose name starts with copyObject on client types under the content or
     * resource platform packages.
     */
    @Pointcut("execution(* com.ralnoro.svcs.content..client..*.copyObject*(..))"
            + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.copyObject*(..))")
    public void auditPointcut() {
        // NOP
    }

}
