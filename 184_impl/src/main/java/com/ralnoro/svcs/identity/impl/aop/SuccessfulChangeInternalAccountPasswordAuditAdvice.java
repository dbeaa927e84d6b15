/*
 * Audits a successful IdentityAdminService.changeInternalAccountPassword call. The inherited
 * after-returning advice calls createAuditRecord with the arguments and the returned value, and
 * the record names the user and the operation.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.User;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulChangeInternalAccountPasswordAuditAdvice extends AbstractAuditAfterReturningAdvice {

    
    /**
     * Matches every execution of changeInternalAccountPassword on an IdentityAdminService target,
     * whatever its arguments.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) " +
              "&& execution(* changeInternalAccountPassword(..))")
    public void auditPointcut() {}

    
    /**
     * The returned value is ignored. The first argument is cast to User, and the record becomes an
     * UPDATE with the Operation entry "change internal account password".
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Object returnedValue) {
        Audit audit = initAudit();
        User user = (User)methodParameters[0];
        IdentityAuditUtil.initializeAuditRecordWithOperation(audit, user, AuditableAction.UPDATE, "change internal account password");
        return audit;
    }

}
