package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FilerefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.ListMembersOutputControlType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * as a result of invoking the {@code #listMembers} method on the supplied
 * {@code FilerefServiceInterface} object.
 * 
 */
@Aspect
public class FailedReadFilerefMembersAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * @inheritDoc
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // This cast agrees with the target() type in the pointcut; change both together or it
        // throws ClassCastException.
        FilerefServiceInterface filerefService = (FilerefServiceInterface) that;
        // Every matched listMembers must take a ListMembersOutputControlType first; the (..)
        // pattern does not check parameter types.
        ListMembersOutputControlType outputControl = (ListMembersOutputControlType) args[0];
        // Null is passed for the last detail, so only the service and output control are recorded.
        AuditableFilerefService.initializeReadMembers(audit, filerefService,
            outputControl, null);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.FilerefServiceInterface) && execution(* listMembers(..))")
    public void auditPointcut() {
    }

}
