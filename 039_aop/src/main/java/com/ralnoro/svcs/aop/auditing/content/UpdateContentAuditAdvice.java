package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Business audit record generation advice for successful 'update' operations
 * in different content services
 */
@Aspect
public class UpdateContentAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Only needed for ObjectIdentity arguments, because components carry their own type name.
     */
    private ObjectTypeIdentifierServiceInterface objectTypes;

    @Autowired
    public void setObjectTypeService(ObjectTypeIdentifierServiceInterface objectTypes) {
        this.objectTypes = objectTypes;
    }

    /**
     * Factory method that generates Audit record for successful UPDATE operations in different content services
     * @param target The reference to the advised object
     * @param arguments Arguments provided in the method invocation
     * @param value The method invocation return value
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments,
            Object value) {
        Audit audit = initAudit();
        // Set before the null check so even a bare record is typed UPDATE.
        audit.setActionType(AuditableAction.UPDATE.toString());
        if (arguments[0] == null) {
            return audit;
        }
        // ContentComponent is tested before ObjectIdentity. An argument that is both is therefore
        // recorded from its own id and type name, with no lookup.
        if (arguments[0] instanceof ContentComponent) {
            audit.setObjectId(((ContentComponent)arguments[0]).getId());
            audit.setObjectType(((ContentComponent)arguments[0]).getObjectTypeName());

            AuditEntry ae = null;
            // Nodes are identified by path, other components by name.
            if (arguments[0] instanceof ContentNode) {
                ContentNode cn = (ContentNode) arguments[0];
                ae = new AuditEntry("path", cn.getPath());
            } else {
                ae = new AuditEntry("name",
                        ((ContentComponent)arguments[0]).getName());
            }
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            aeList.add(ae);
            audit.setAuditEntries(aeList);
        } else if (arguments[0] instanceof ObjectIdentity) {
            long objectType = ((ObjectIdentity)arguments[0]).getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            audit.setObjectId(((ObjectIdentity)arguments[0]).getId());
            audit.setObjectType(objectTypeName);
        }
        return audit;
    }

    /**
     * Defines the event(s) where this advice is applied for audit record generation
     */
    @Override
    @Pointcut("execution(* com.ralnoro.svcs.content..client..*.update*(..))"
            + "|| execution(* com.ralnoro.svcs.resource.platform..client..*.update*(..))")
    public void auditPointcut() {
        // Just a pointcut
    }
}
