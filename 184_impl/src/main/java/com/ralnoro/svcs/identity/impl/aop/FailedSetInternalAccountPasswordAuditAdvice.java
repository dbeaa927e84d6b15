/*
 * Records an audit entry when IdentityAdminService.setInternalAccountPassword throws. The
 * inherited after-throwing advice hands the arguments and the exception to createAuditRecord,
 * which builds a record naming the user and the operation.
 */
package com.ralnoro.svcs.identity.impl.aop;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.identity.client.User;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedSetInternalAccountPasswordAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    
    /**
     * Matches every execution of setInternalAccountPassword on an IdentityAdminService target,
     * whatever its arguments.
     */
    @Pointcut("target(com.ralnoro.svcs.identity.client.IdentityAdminService) " +
              "&& execution(* setInternalAccountPassword(..))")
    public void auditPointcut() {}

    
    /**
     * The record is seeded from the exception. The first argument must be a User or the cast
     * fails. The record is filled as an UPDATE with the Operation entry "set internal account
     * password".
     */
    @Override
    protected Audit createAuditRecord(Object proxiedObject, Object[] methodParameters, Exception e) {
        Audit audit = initAudit(e);
        User user = (User)methodParameters[0];
        IdentityAuditUtil.initializeAuditRecordWithOperation(audit, user, AuditableAction.UPDATE, "set internal account password");
        return audit;
    }

}
