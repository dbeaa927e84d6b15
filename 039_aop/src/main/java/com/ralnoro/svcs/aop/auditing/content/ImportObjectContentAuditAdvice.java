package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.content.lifecycle.client.ImportNode;
import com.ralnoro.svcs.content.lifecycle.client.ImportOperation;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This advice will create audit records when an importObjects method of a
 * client in the content or resource platform packages is invoked.
 * 
 * <pre>
 * The first argument is expected to be an ImportOperation. One record with
 * action type CREATE is made for each node of the ImportOperation; all
 * records share a correlationID.
 *      
 * The 'operation' entry is:
 *             import
 * 
 * The following mapping is done between the import nodes and the attributes logged:
 *  ImportNode.getId() -- objectId
 *  ImportNode.getTargetPath() -- path
 * </pre>
 */

@Aspect
public class ImportObjectContentAuditAdvice extends
        AbstractAuditAfterReturningAdvice {
    
    /**
     * Turns the numeric type of each import node into a type name.
     */
    private ObjectTypeIdentifierServiceInterface objectTypes;
    
    @Autowired
    public void setObjectTypeService( ObjectTypeIdentifierServiceInterface objectTypes ) {
        this.objectTypes = objectTypes;
    }
    
    /**
     * Expects an ImportOperation as the first argument. A null or other type gives a record with
     * no action type.
     */
    @Override
    protected Audit createAuditRecord(Object target,
            Object[] arguments, Object value) {
        Audit audit = initAudit();
        
        if ( arguments[0] == null ) {
            return audit;
        }
        
        if ( ! (arguments[0] instanceof ImportOperation ) ) {
            return audit;
        }

        // We have at least one targetObject, it may be more than one
        // but we establish a correlationID for the group
        UUID uuid = UUID.randomUUID();
        ImportOperation co = (ImportOperation)arguments[0];
        for ( ImportNode cp: co.getOperationNodes() ) {
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            audit.setActionType(AuditableAction.CREATE.toString());
            Long objectType = cp.getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            audit.setObjectId( cp.getId() );
            audit.setObjectType(objectTypeName);
            audit.setCorrelationId(uuid.toString());
            
            // The entry is named path but pairs the node id with the target path.
            AuditEntry ae = new AuditEntry( Constants.PATH, cp.getId(), cp.getTargetPath());
            aeList.add(ae);
            ae = new AuditEntry(Constants.OPERATION, AuditableAction.IMPORT.toString());
            aeList.add(ae);
            audit.setAuditEntries(aeList);
        }
        return audit;
    }
    
    /**
     * Makes one CREATE record for every import node, with no filter on content type. All records
     * share one correlation id, so importing four nodes gives four records with the same id.
     */
    @Override
    public List<Audit> createAuditRecords(Object target, 
                    Object[] arguments, Object value) {
        List<Audit> audits = new ArrayList<Audit>();
        
        if ( null == arguments[0] ) {
            return audits;
        }
       
        if ( !(arguments[0] instanceof ImportOperation)) {
            return audits;
        }

        // We have at least one targetObject, it may be more than one
        // but we establish a correlationID for the group
        UUID uuid = UUID.randomUUID();
        ImportOperation co = (ImportOperation)arguments[0];

        for ( ImportNode cp: co.getOperationNodes() ) {
            Audit auditRecord = initAudit();
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            auditRecord.setActionType(AuditableAction.CREATE.toString());
            Long objectType = cp.getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            auditRecord.setObjectId( cp.getId() );
            auditRecord.setObjectType(objectTypeName);
            auditRecord.setCorrelationId(uuid.toString());
            
            AuditEntry ae = new AuditEntry( Constants.PATH, cp.getId(), cp.getTargetPath());
            aeList.add(ae);
            // The operation entry marks this CREATE as coming from an import.
            ae = new AuditEntry(Constants.OPERATION, AuditableAction.IMPORT.toString());
            aeList.add(ae);
            auditRecord.setAuditEntries(aeList); 
            
            audits.add(auditRecord);
        }
        
        return audits;
    }
    
    /**
     * Matches any method whose name starts with importObjects on client types under the content or
     * resource platform packages.
     */
    @Pointcut("execution(* com.ralnoro.svcs.content..client..*.importObjects*(..))"
            + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.importObjects*(..))")
    public void auditPointcut() {
        // NOP
    }

}
