/*
 * Builds the audit record for deassignFileref calls on a FileServiceInterface; unlike the dataset
 * advices, it passes the service object itself to AuditableFileService along with the
 * DeassignFileref argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeassignFileref;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulUpdateDeassignFilerefAuditAdvice
       extends AbstractAuditAfterReturningAdvice {

    @Pointcut("target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* deassignFileref(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc, Object[] args, Object nouseVal) {
        Audit audit = initAudit();
        // svc is cast to FileServiceInterface and args[0] to DeassignFileref; the result parameter
        // is not read, so the record is built from inputs only.
        AuditableFileService.initializeDeassignFileref(audit,
            (FileServiceInterface)svc, (DeassignFileref)(args[0]));
        return audit;        
    }
}
