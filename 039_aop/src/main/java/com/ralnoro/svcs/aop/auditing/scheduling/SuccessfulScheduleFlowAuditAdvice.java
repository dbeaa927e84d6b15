package com.ralnoro.svcs.aop.auditing.scheduling;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * After-returning advice that {@link Audit} records successful schedule flow operation.
 */
@Aspect
public class SuccessfulScheduleFlowAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    /**
     * Creates the initialized Audit object for scheduling flow operation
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
                // Return value 0 is left to FailedScheduleFlowAuditAdvice, so returning null here
                // keeps the call from being recorded twice.
                return null;
            }
            if (resultSet.getMessage() != null)
            {
                // A non-null result message becomes the record's audit info. Results that are not
                // a SchedulerResultSet are recorded without info.
                audit.setAuditInfo(resultSet.getMessage());
            }
        }
        // false leaves out the reschedule entry, which separates these records from rescheduleFlow
        // ones.
        SchedulingAuditUtil.initialize(audit, (FlowInfo)arguments[0], false);
        return audit;
    }

    /**
     * Pointcut for all SchedulingServiceInterface scheduleFlow method operations.
     */
    @Pointcut("target(com.ralnoro.svcs.scheduling.client.SchedulingServiceInterface) && execution(* scheduleFlow(..))")
    public void auditPointcut()
    {
        // Do not remove - used in annotations.
    }
}
