package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.jobexecution.client.JobInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for failed submit job operations
 */
@Aspect
public class FailedSubmitJobAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Factory method that generates Audit record for failed submit job
     *
     * @param target The reference to the advised object
     * @param arguments Arguments provided in the method invocation
     * @param exception The exception during method invocation
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Exception exception) {
        // Runs when any submitJob* method throws. Argument 0 must be a JobInterface for every
        // matched method, or the cast throws.
        Audit audit = initAudit(exception);
        audit.setActionType(AuditableAction.SUBMIT.toString());

        JobInterface job = (JobInterface)arguments[0];
        List<AuditEntry> entries = new ArrayList<AuditEntry>();
        // Only a null job is replaced by "null". A job with a null name passes null on, unlike the
        // add advices. No object id or type is set, so the record carries only the job name.
        AuditEntry entry1 = new AuditEntry("jobName", null != job ? job.getName() : "null");
        entries.add(entry1);

        audit.setAuditEntries(entries);

        return audit;
    }

    /**
     * Auditing pointcut designator
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface)"
            + " && execution(* submitJob*(..))")
    public void auditPointcut() {
        // just a pointcut designator
    }

}
