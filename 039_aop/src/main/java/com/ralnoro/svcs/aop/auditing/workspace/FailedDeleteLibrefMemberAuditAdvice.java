package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeleteMember;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #deleteMember} method on the supplied
 * {@code LibrefServiceInterface} object.
 * 
 */
@Aspect
public class FailedDeleteLibrefMemberAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        LibrefServiceInterface librefService = (LibrefServiceInterface) that;
        // Every matched deleteMember must take a DeleteMember first; the (..) pattern does not
        // check parameter types.
        DeleteMember deleteMember = (DeleteMember) args[0];
        AuditableLibrefService.initializeDeleteMember(audit, librefService,
            deleteMember);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* deleteMember(..))")
    public void auditPointcut() {
    }

}
