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
 * Will create audit records when a checkOut method of a client
 * in the content or resource platform packages is invoked.
 * 
 * The action type is CHECK_OUT.
 * The following mapping is done between the type of object being checked out and
 * the attributes logged: 
 * <pre>
 * 	ContentNode -- path
 *  other ContentComponent -- name
 * </pre>
 */

@Aspect
public class CheckOutObjectContentAuditAdvice extends
AbstractAuditAfterReturningAdvice {

    /**
     * The action type is set before any check, so a null or unrecognised return value still yields
     * a CHECK_OUT record.
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments,
            Object value) {
        Audit audit = initAudit();
        audit.setActionType(AuditableAction.CHECK_OUT.toString());
        
        if( value == null ) {
            return audit;
        }

        // Only a ContentComponent result gets an object id, an object type and a single entry.
        if( value instanceof ContentComponent) {
            AuditEntry ae = null;
            audit.setObjectId( ((ContentComponent)value).getId() );
            audit.setObjectType( ((ContentComponent)value).getObjectTypeName() );
            // ContentNode is tested first as the more specific type. A node logs its path and any
            // other component logs its name.
            if( value instanceof ContentNode ) {
                ContentNode cn = (ContentNode) value;
                ae = new AuditEntry(Constants.PATH, cn.getPath());
            } else {
                ae = new AuditEntry(Constants.NAME, ((ContentComponent)value).getName());
            }
            List<AuditEntry> aeList = new ArrayList<AuditEntry>();
            aeList.add(ae);
            audit.setAuditEntries(aeList);
        }
        return audit;
    }
    
	/**
	 * Matches any method whose name starts with checkOut on client types under the content or
	 * resource platform packages.
	 */
	@Pointcut("execution(* com.ralnoro.svcs.content..client..*.checkOut*(..))" 
			+ "|| execution(* com.ralnoro.svcs.resource.platform..client..*.checkOut*(..))")
    public void auditPointcut() {
        // NOP
    }

}
