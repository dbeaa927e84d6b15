package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportNode;
import com.ralnoro.svcs.content.lifecycle.client.ExportOperation;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This advice will create audit records when an export method of a client
 * in the content or resource platform packages is invoked.
 * 
 * <pre>
 * The first argument is expected to be a String and the third an
 * ExportOperation. One record with action type READ is made for each node
 * of the ExportOperation whose content object is a ContentNode.
 *      
 * The 'operation' entry is:
 *             export
 * 
 * The following mapping is done between the export nodes and the attributes logged:
 *  ExportNode.getId() -- objectId
 *  ContentNode.getPath() -- path
 * </pre>
 */

@Aspect
public class ExportObjectContentAuditAdvice extends
        AbstractAuditAfterReturningAdvice {
    
    /**
     * Turns the numeric type of each export node into a type name.
     */
    private ObjectTypeIdentifierServiceInterface objectTypes;
    
    @Autowired
    public void setObjectTypeService( ObjectTypeIdentifierServiceInterface objectTypes ) {
        this.objectTypes = objectTypes;
    }
    
    /**
     * Expects a String as the first argument and an ExportOperation as the third. Otherwise a
     * record with no action type is returned.
     */
    @Override
    protected Audit createAuditRecord(Object target,
            Object[] arguments, Object value) {
        Audit audit = initAudit();
        
        if ( arguments[0] == null ) {
            return audit;
        }
        
        // Reading arguments[2] assumes at least three arguments.
        if ( ! (arguments[0] instanceof String ) || !(arguments[2] instanceof ExportOperation)) {
            return audit;
        }

        ExportOperation co = (ExportOperation)arguments[2];
        for ( ExportNode cp: co.getOperationNodes() ) {
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            audit.setActionType(AuditableAction.READ.toString());
            Long objectType = cp.getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            audit.setObjectId( cp.getId() );
            audit.setObjectType(objectTypeName);
            
            if( cp.getContentObject() instanceof ContentNode) {
                ContentNode cn = (ContentNode)cp.getContentObject();
                AuditEntry ae = new AuditEntry( Constants.PATH, cn.getPath(), cp.getId());
                aeList.add(ae);
                ae = new AuditEntry(Constants.OPERATION, AuditableAction.EXPORT.toString());
                aeList.add(ae);
                audit.setAuditEntries(aeList);
            }
        }
        return audit;
    }
    
    /**
     * Makes one READ record only for nodes whose content object is a ContentNode. Other nodes are
     * dropped, so the list may be shorter than the node count, or empty. All records share one
     * correlation id.
     */
    @Override
    public List<Audit> createAuditRecords(Object target, 
                    Object[] arguments, Object value) {
        List<Audit> audits = new ArrayList<Audit>();
        
        if ( null == arguments[0] ) {
            return audits;
        }
        if ( ! (arguments[0] instanceof String ) || 
                    (!(arguments[2] instanceof ExportOperation)) ) {
            return audits;
        }

        // We have at least one targetObject, it may be more than one
        // but we establish a correlationID for the group
        UUID uuid = UUID.randomUUID();
        ExportOperation co = (ExportOperation)arguments[2];

        for ( ExportNode cp: co.getOperationNodes() ) {
            // The record and its type lookup are built before the ContentNode test, so the lookup
            // also runs for nodes that are dropped.
            Audit auditRecord = initAudit();
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            auditRecord.setActionType(AuditableAction.READ.toString());
            Long objectType = cp.getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            auditRecord.setObjectId(cp.getId());
            auditRecord.setObjectType( objectTypeName );
            auditRecord.setCorrelationId(uuid.toString());
            
            if( cp.getContentObject() instanceof ContentNode) {
                ContentNode cn = (ContentNode)cp.getContentObject();
                // The path entry pairs the node path with the export node id.
                AuditEntry ae = new AuditEntry( Constants.PATH, cn.getPath(), cp.getId());
                aeList.add(ae);
                // The operation entry marks this READ as coming from an export.
                ae = new AuditEntry(Constants.OPERATION, AuditableAction.EXPORT.toString());
                aeList.add(ae);
                auditRecord.setAuditEntries(aeList); 
                
                audits.add(auditRecord);
            }
        }
        
        return audits;
    }
       
    /**
     * Matches any method whose name starts with export on client types under the content or
     * resource platform packages.
     */
    @Pointcut("execution(* com.ralnoro.svcs.content..client..*.export*(..))"
            + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.export*(..))")
    public void auditPointcut() {
        // NOP
    }
    
}
