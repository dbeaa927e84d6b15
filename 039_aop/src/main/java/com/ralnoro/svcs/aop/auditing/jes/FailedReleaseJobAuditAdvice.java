package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for failed release job operations
 */
@Aspect
public class FailedReleaseJobAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Factory method that generates Audit record for failed release job
     *
     * @param target The reference to the advised object
     * @param arguments Arguments provided in the method invocation
     * @param exception The exception during method invocation
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Exception exception) {
        // Runs when releaseJob throws. The record holds only the action, job id and type "job",
        // with no entries.
        Audit audit = initAudit(exception);
        audit.setActionType(AuditableAction.RELEASE.toString());

        // Argument 0 must be a String. A null id is passed on as is, not replaced by "null" as in
        // the definition advices.
        audit.setObjectId((String) arguments[0]);
        audit.setObjectType("job");

        return audit;
    }

    /**
     * Auditing pointcut designator
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface)"
            + " && execution(* releaseJob(..))")
    public void auditPointcut() {
        // just a pointcut designator
    }

}
