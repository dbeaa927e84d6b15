/*
 * Produces an audit record when setYearCutoff runs on a FormatServiceInterface, with
 * AuditableFormatService filling a record from initAudit using the service and the YearCutoffType
 * argument.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.types.YearCutoffType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/** This is the AOP kickoff for auditing the update of
   the sas year cutoff for formats. */
@Aspect
public class SuccessfulUpdateFormatCutoffYearAuditAdvice
       extends AbstractAuditAfterReturningAdvice {
    
    /**
     * Any method named setYearCutoff on a FormatServiceInterface target matches, whatever its
     * parameters.
     */
    @Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* setYearCutoff(..))")
    public void auditPointcut() {}

    protected Audit createAuditRecord(Object svc,
            Object[] args, Object res) {
        Audit audit = initAudit();
        // Although the third parameter is named res, the returned value is not used; only the
        // service and args[0] feed the record.
        AuditableFormatService.initializeSetCutoffYear(audit,
            (FormatServiceInterface)svc, (YearCutoffType)(args[0]));
        return audit;
    }
}
