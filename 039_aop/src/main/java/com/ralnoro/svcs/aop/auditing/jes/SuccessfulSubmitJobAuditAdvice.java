package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.jobexecution.client.JobInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for a successful submission of a job within JES
 */
@Aspect
public class SuccessfulSubmitJobAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface) && execution(* submitJob*(..))")
    @Override
    public void auditPointcut() {
    }

    /**
     * Implemented from
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#createAuditRecord(Object, Object[], Object)}
     *
     * @see com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice
     * #createAuditRecord(Object, Object[], Object)
     */
    @Override
    protected Audit createAuditRecord(final Object target, final Object[] args, final Object returnValue) {
        final Audit audit = this.initAudit();
        audit.setActionType(AuditableAction.SUBMIT.toString());

        final JobInterface job = (JobInterface) args[0];
        // The pointcut submitJob* matches every method whose name starts with submitJob, so return
        // types can differ. Id and type are set only for a String return; otherwise they stay as
        // initAudit left them.
        if (returnValue instanceof String) {
            audit.setObjectId((String) returnValue);
            audit.setObjectType(JESAuditDefaults.JOB_OBJECT_TYPE);
        }
        // we also add an audit entry for the name of job
        final List<AuditEntry> entries = new ArrayList<>();
        // Every matched method must take a JobInterface first. The name entry is added whether or
        // not an id was set.
        final AuditEntry entry1 = new AuditEntry(JESAuditDefaults.JOB_NAME_ARG_NAME, job.getName());
        entries.add(entry1);
        audit.setAuditEntries(entries);

        return audit;
    }

}
