/*
 * Produces an audit record for renameMember calls on a LibrefServiceInterface, with
 * AuditableLibrefService filling a record from initAudit using the service and the RenameMember
 * argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.RenameMember;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateRenameLibrefMemberAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface) && execution(* renameMember(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc,
            Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // Only args[0] is read; a renameMember overload with a different first parameter would
        // still match the pointcut and then fail this cast.
        AuditableLibrefService.initializeRenameMember(audit,
            (LibrefServiceInterface)svc, (RenameMember)(args[0]));
        return audit;        
    }
}
