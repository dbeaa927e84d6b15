/*
 * Builds a RENAME audit record from the arguments of a content or resource client rename* method,
 * ignoring its return value. When the first argument is an ObjectIdentity, it supplies the object
 * id, and its numeric type is turned into a type name through the injected type-identifier
 * service. The second argument's string form becomes the single "name" entry. A first argument
 * that is null or of another type still yields a record, carrying only the action type.
 */
package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

@Aspect
public class RenameContentAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Must be injected through setObjectTypeService before any ObjectIdentity argument is handled,
     * because that branch calls it on every rename.
     */
    private ObjectTypeIdentifierServiceInterface objectTypes;

    @Autowired
    public void setObjectTypeService(ObjectTypeIdentifierServiceInterface objectTypes) {
        this.objectTypes = objectTypes;
    }

    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Object value) {
        Audit audit = initAudit();
        audit.setActionType(AuditableAction.RENAME.toString());
        // The action type is set before this check, so even this early return yields a usable
        // RENAME record.
        if (arguments[0] == null) {
            return audit;
        }
        if (arguments[0] instanceof ObjectIdentity) {
            long objectType = ((ObjectIdentity)arguments[0]).getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            audit.setObjectId(((ObjectIdentity)arguments[0]).getId());
            audit.setObjectType(objectTypeName);

            // add new name
            AuditEntry ae = new AuditEntry("name", arguments[1].toString());
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            aeList.add(ae);
            audit.setAuditEntries(aeList);

        }
        return audit;
    }

    /**
     * Defines the event(s) where this advice is applied for audit record generation
     */
    @Override
    @Pointcut("execution(* com.ralnoro.svcs.content..client..*.rename*(..))"
            + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.rename*(..))")
    public void auditPointcut() {
        // Just a pointcut
    }
    
}
