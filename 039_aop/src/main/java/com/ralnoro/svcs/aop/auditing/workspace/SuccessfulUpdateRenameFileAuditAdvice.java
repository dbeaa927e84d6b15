/*
 * Produces an audit record for renameFile calls on a FileServiceInterface, giving
 * AuditableFileService the service and the RenameFile argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.RenameFile;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateRenameFileAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* renameFile(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc, Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // This follows the same pattern as the fileref advice: svc is cast to FileServiceInterface
        // and args[0] to RenameFile, and the result is ignored; any other first-argument type
        // throws ClassCastException.
        AuditableFileService.initializeRenameFile(audit,
            (FileServiceInterface)svc, (RenameFile)(args[0]));
        return audit;        
    }
}
