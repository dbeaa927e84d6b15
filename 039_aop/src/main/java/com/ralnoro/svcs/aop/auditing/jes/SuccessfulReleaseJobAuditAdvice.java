package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for a successful release of a job within JES
 */
@Aspect
public class SuccessfulReleaseJobAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobExecutionServiceInterface) && execution(* releaseJob(..))")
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

        // initialise internal fields
        final Audit audit = this.initAudit();
        audit.setActionType(AuditableAction.RELEASE.toString());

        // The first argument of releaseJob is the job id itself. It is recorded unchanged and is
        // not passed through Util.getObjectID, so it is never truncated.
        final String jobID = (String) args[0];

        audit.setObjectId(jobID);
        // The type is a job, not a job definition, and no audit entries are added.
        audit.setObjectType(JESAuditDefaults.JOB_OBJECT_TYPE);

        return audit;
    }
}
