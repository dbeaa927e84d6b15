package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * This advice creates an {@code Audit} object when an exception is thrown
 * while invoking a {@code WorkspaceFactoryService} via a <i>logicalServer</i>.
 *
 */
@Aspect
public class FailedCreateWorkspaceServiceByLogicalNameAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Builds the failure record for a newWorkspaceByLogicalName call that threw; the record starts
     * from the exception.
     */
    @Override
    protected Audit createAuditRecord(Object that, Object[] args, Exception e) {
        Audit audit = initAudit(e);
        // Assumes the first argument is the logical server name as a String; the (..) pattern
        // admits any parameter list.
        String logicalServer = (String) args[0];
        // Null is passed for the second argument, so only the logical server is added.
        AuditableWorkspaceService.initializeCreate(audit, null, logicalServer);
        return audit;
    }

    @Pointcut("target(com.ralnoro.svcs.workspace.client.WorkspaceFactoryServiceInterface) && execution(* newWorkspaceByLogicalName(..))")
    public void auditPointcut() {
    }

}
