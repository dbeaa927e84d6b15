package com.ralnoro.svcs.aop.auditing.content;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentComponent;
import com.ralnoro.svcs.identifiers.client.ObjectTypeIdentifierServiceInterface;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * This advice will create audit records when a delete method of a client
 * in the content or resource platform packages is invoked.
 * 
 * The action type is DELETE.
 * 
 * The following mapping is done between the first argument and the attributes 
 * logged:
 * <pre> 
 *  ContentComponent -- objectId and objectType
 *  ObjectIdentity -- objectId and objectType
 * </pre>
 */

@Aspect
public class DeleteContentAuditAdvice extends
    AbstractAuditAfterReturningAdvice {
 
    /**
     * Turns the numeric type of an ObjectIdentity argument into a type name.
     */
    private ObjectTypeIdentifierServiceInterface objectTypes;
    
    @Autowired
    public void setObjectTypeService(ObjectTypeIdentifierServiceInterface objectTypes) {
        this.objectTypes = objectTypes;
    }
    
    /**
     * Works from the first argument rather than the return value. A null or unrecognised first
     * argument gives a DELETE record with no object id or type.
     */
    @Override
    protected Audit createAuditRecord(Object target,
            Object[] arguments, Object value) {
        Audit audit = initAudit();
        audit.setActionType(AuditableAction.DELETE.toString());
        
        if( arguments[0] == null ) {
            return audit;
        }
        
        // A ContentComponent names its own type. Only an ObjectIdentity needs the type service to
        // look up the name.
        if( arguments[0] instanceof ContentComponent ) { 
            audit.setObjectId(((ContentComponent) arguments[0]).getId());
            audit.setObjectType((((ContentComponent) arguments[0]).getObjectTypeName()));
        } 
        else if( arguments[0] instanceof ObjectIdentity ) {
            long objectType = ((ObjectIdentity) arguments[0]).getObjectType();
            String objectTypeName = objectTypes.getTypeName(objectType);
            audit.setObjectId(((ObjectIdentity) arguments[0]).getId() );
            audit.setObjectType(objectTypeName);
        }

        return audit;
    }
    
	/**
	 * Matches any method whose name starts with delete on client types under the resource platform
	 * or content packages.
	 */
	@Pointcut("execution (* com.ralnoro.svcs.resource.platform..client..*.delete*(..)) "
	        + "|| execution(* com.ralnoro.svcs.content..client..*.delete*(..))")
    public void auditPointcut() {
        // NOP
    }

}
