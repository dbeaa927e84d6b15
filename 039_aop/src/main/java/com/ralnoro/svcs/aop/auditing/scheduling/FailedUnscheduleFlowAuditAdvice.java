package com.ralnoro.svcs.aop.auditing.scheduling;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * After-throwing advice that {@link Audit} records failed unschedule flow operation.
 */
@Aspect
public class FailedUnscheduleFlowAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
    /**
     * Creates the initialized Audit object for failed unschedule flow operation
     *
     * @param target SchedulingServiceInterface object
     * @param arguments first argument is the FlowInfo
     *
     * @return Audit object or null
     */
    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Exception e)
    {
        // Only thrown exceptions produce a failure record for unscheduleFlow, because this class
        // has no after-returning check of the result.
        Audit audit = initAudit(e);
        audit.setActionType(AuditableAction.REMOVE.toString());
        // Uses the REMOVE action with the same DeployedFlow object type. false means no reschedule
        // entry.
        SchedulingAuditUtil.initialize(audit, (FlowInfo)arguments[0], false);
        return audit;
    }

    /**
     * Pointcut for all SchedulingServiceInterface unscheduleFlow method operations.
     */
    @Pointcut("target(com.ralnoro.svcs.scheduling.client.SchedulingServiceInterface) && execution(* unscheduleFlow(..))")
    public void auditPointcut()
    {
        // Do not remove - used in annotations.
    }
}
