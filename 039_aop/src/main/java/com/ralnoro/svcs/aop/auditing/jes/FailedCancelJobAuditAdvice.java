package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for failed cancel job operations
 */
@Aspect
public class FailedCancelJobAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Factory method that generates Audit record for failed cancel job
     *
     * @param target The reference to the advised object
     * @param arguments Arguments provided in the method invocation
     * @param exception The exception during method invocation
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Exception exception) {
        // Runs when cancelJob throws. The record holds only the action, job id and type "job",
        // with no entries.
        Audit audit = initAudit(exception);
        audit.setActionType(AuditableAction.CANCEL.toString());

        // Argument 0 must be a String. A null id is passed on as is, not replaced by "null" as in
        // the definition advices.
        String jobID = (String) arguments[0];
        audit.setObjectId(jobID);
        audit.setObjectType("job");

        return audit;
    }


    /**
     * Auditing pointcut designator
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface) && execution(* cancelJob(..))")
    public void auditPointcut() {
        // just a pointcut designator
    }

}
