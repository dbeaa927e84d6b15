package com.ralnoro.svcs.aop.auditing.scheduling;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * After-returning advice that {@link Audit} records successful unschedule flow operation.
 */
@Aspect
public class SuccessfulUnscheduleFlowAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    /**
     * Creates the initialized Audit object for unscheduling flow operation
     *
     * @param target SchedulingServiceInterface object
     * @param arguments first argument is the FlowInfo
     * 
     * @return Audit object or null
     */
    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Object value)
    {
        // Every normal return of unscheduleFlow is recorded. Unlike schedule and reschedule, the
        // returned value is not inspected.
        Audit audit = initAudit();
        audit.setActionType(AuditableAction.REMOVE.toString());
        // REMOVE with no reschedule entry. arguments[0] must be a FlowInfo.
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
