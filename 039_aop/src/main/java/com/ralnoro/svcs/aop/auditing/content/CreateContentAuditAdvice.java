package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.content.framework.client.ContentNode;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Will create audit records when a create method of a client
 * in the content or resource platform packages is invoked.
 * 
 * The action type is CREATE.
 * The name of object being created goes to the auditEntry using the map:
 * <pre>
 * 	ContentNode -- path  -- name is not logged
 * 	other ContentComponent -- name -- path is not logged
 * </pre>
 */

@Aspect
public class CreateContentAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * The action type is set before any check, so a null or unrecognised return value still yields
     * a CREATE record.
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments,
            Object value) {
        Audit audit = initAudit();
        audit.setActionType(AuditableAction.CREATE.toString());
        
        if( value == null ) {
            return audit;
        }
        
        // Only a ContentComponent result gets an object id, an object type and a single entry.
        // Other results keep only the action type.
        if( value instanceof ContentComponent ) {
            ContentComponent contentComponent = (ContentComponent) value;
            AuditEntry ae = null;
            audit.setObjectId(contentComponent.getId());
            audit.setObjectType(contentComponent.getObjectTypeName());
            // ContentNode is tested first as the more specific type. A node logs its path and any
            // other component logs its name.
            if ( value instanceof ContentNode ) {
                ContentNode cn = (ContentNode) value;
                ae = new AuditEntry( Constants.PATH, cn.getPath());
            } else {
                ae = new AuditEntry( Constants.NAME, contentComponent.getName());
            }
            List<AuditEntry> aeList = new ArrayList<AuditEntry>(1);
            aeList.add(ae);
            audit.setAuditEntries(aeList); 
        }
        
        return audit;
    }
    
    /**
     * Matches any method whose name starts with create on client types under the resource platform
     * or content packages.
     */
    @Pointcut("execution(* com.ralnoro.svcs.resource.platform..client..*.create*(..)) " + 
            "|| execution(* com.ralnoro.svcs.content..client..*.create*(..))")
    public void auditPointcut() {
        // NOP
    }

}
