package com.ralnoro.svcs.aop.auditing.scheduling;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * After-returning advice that {@link Audit} records successful reschedule flow operation.
 */
@Aspect
public class SuccessfulRescheduleFlowAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    /**
     * Creates the initialized Audit object for rechedule flow operation
     *
     * @param target SchedulingServiceInterface object
     * @param arguments first argument is the FlowInfo
     *
     * @return Audit object or null
     */
    @Override
    protected Audit createAuditRecord(final Object target,
                                      final Object[] arguments,
                                      final Object value)
    {
        // The action is set before the result check. A result that reports failure yields no
        // record here, and the failure advice records it instead.
        Audit audit = initAudit();
        audit.setActionType(AuditableAction.SUBMIT.toString());

        if (value instanceof SchedulerResultSet)
        {
            SchedulerResultSet resultSet = (SchedulerResultSet)value;
            if (resultSet.getReturnValue() == 0)
            {
                // Return value 0 is left to FailedRescheduleFlowAuditAdvice, so returning null
                // here keeps the call from being recorded twice.
                return null;
            }
            if (resultSet.getMessage() != null)
            {
                // A non-null result message becomes the record's audit info. Results that are not
                // a SchedulerResultSet are recorded without info.
                audit.setAuditInfo(resultSet.getMessage());
            }
        }
        // Runs only after the result check, so a suppressed call never touches arguments[0]. true
        // adds the reschedule entry.
        SchedulingAuditUtil.initialize(audit, (FlowInfo)arguments[0], true);
        return audit;
    }

    /**
     * Pointcut for all SchedulingServiceInterface rescheduleFlow method operations.
     */
    @Pointcut("target(com.ralnoro.svcs.scheduling.client.SchedulingServiceInterface) && execution(* rescheduleFlow(..))")
    public void auditPointcut()
    {
        // Do not remove - used in annotations.
    }
}
