package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Business audit record generation advice for successful 'moveObject' operations
 * in different content services
 */
@Aspect
public class MoveObjectContentAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Type-name lookup service, injected by Spring through the setter below. Both record methods
     * call it with no null check, so it must be wired before any move is audited.
     */
    private ObjectTypeIdentifierServiceInterface objectTypes;

    @Autowired
    public void setObjectTypeService(ObjectTypeIdentifierServiceInterface objectTypes) {
        this.objectTypes = objectTypes;
    }

    /**
     * Factory method that generates Audit record for successful MOVE operations in different content services
     * @param target The reference to the advised object
     * @param arguments Arguments provided in the method invocation
     * @param value The method invocation return value
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Object value) {
        Audit auditRecord = initAudit();
        // The first argument must be the moved object's identity and the second the destination
        // folder. Any other signature leaves the record from initAudit without action type, object
        // id, type or entries.
        if (arguments[0] instanceof ObjectIdentity && arguments[1] instanceof Folder) {
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            // A move is recorded as an UPDATE of the object. MOVE appears only as the entry key,
            // with the destination folder path as its value.
            auditRecord.setActionType(AuditableAction.UPDATE.toString());
            Folder targetFolder = (Folder) arguments[1];

            long objectType = ((ObjectIdentity) arguments[0]).getObjectType();
            // The identity carries only a numeric type, so the readable name comes from the
            // injected service.
            String objectTypeName = objectTypes.getTypeName(objectType);
            auditRecord.setObjectId(((ObjectIdentity) arguments[0]).getId());
            auditRecord.setObjectType(objectTypeName);

            AuditEntry ae = new AuditEntry(AuditableAction.MOVE.toString(),
                    targetFolder.getPath());
            aeList.add(ae);
            auditRecord.setAuditEntries(aeList);
        }
        return auditRecord;
    }

    /**
     * Factory method that generates multiple Audit records for successful MOVE operations in different content services
     * @param target The reference to the advised object
     * @param arguments Arguments provided in the method invocation
     * @param value The method invocation return value
     * @return Audit records
     */
    @Override
    public List<Audit> createAuditRecords(Object target, Object[] arguments, Object value) {
        List<Audit> audits = new ArrayList<>();
        // This is the same argument check as createAuditRecord. Here a mismatch returns an empty
        // list, so no record at all is produced.
        if (arguments[0] instanceof ObjectIdentity && arguments[1] instanceof Folder) {
            Audit auditRecord = initAudit();

            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            auditRecord.setActionType(AuditableAction.UPDATE.toString());
            Folder targetFolder = (Folder) arguments[1];

            long objectType = ((ObjectIdentity) arguments[0]).getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            auditRecord.setObjectId(((ObjectIdentity) arguments[0]).getId());
            auditRecord.setObjectType(objectTypeName);

            // Unlike the single-record form, entries here are keyed "path" and "operation". They
            // are added in that order: destination path first, then MOVE.
            AuditEntry ae = new AuditEntry("path", targetFolder.getPath());
            aeList.add(ae);
            auditRecord.setAuditEntries(aeList);

            ae = new AuditEntry("operation", AuditableAction.MOVE.toString());
            aeList.add(ae);

            audits.add(auditRecord);
        }
        return audits;
    }

    /**
     * Defines the event(s) where this advice is applied for audit record generation
     */
    @Override
    @Pointcut("execution(* com.ralnoro.svcs.content..client..*.moveObject*(..))"
            + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.moveObject*(..))")
    public void auditPointcut() {
        // Just a pointcut
    }
}
