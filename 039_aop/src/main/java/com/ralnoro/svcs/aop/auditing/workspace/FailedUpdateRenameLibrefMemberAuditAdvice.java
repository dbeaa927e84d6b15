package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.RenameMember;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * AOP advice to capture failed attempts by a user to rename a member using the {@code LibrefService} API.
 */
@Aspect
public class FailedUpdateRenameLibrefMemberAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * {@inheritDoc}
     */
    @Override
    protected Audit createAuditRecord(Object librefService, Object[] renameMember, Exception response) {
        // The exception from renameMember is stored in the record, so the record reflects the
        // failed rename.
        Audit audit = initAudit(response);
        // The service cast is covered by the target() clause. The RenameMember cast assumes it is
        // the first parameter of renameMember; element 0 of renameMember is that request.
        AuditableLibrefService.initializeRenameMember(audit, (LibrefServiceInterface) librefService,
                (RenameMember) renameMember[0]);

        return audit;
    }

    /**
     * Pointcut that marks the intercepted {@code renameMember} method and supplies a distinguishing name.
     */
    @Pointcut(value = "target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* renameMember(..))")
    public void auditPointcut() {
        // nothing
    }
}
