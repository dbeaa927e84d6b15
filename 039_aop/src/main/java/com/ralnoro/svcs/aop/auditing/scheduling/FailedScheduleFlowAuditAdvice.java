package com.ralnoro.svcs.aop.auditing.scheduling;

import com.ralnoro.scheduler.model.FlowInfo;
import com.ralnoro.scheduler.model.SchedulerResultSet;
import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditableAction;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * After-throwing advice that {@link Audit} records failed schedule flow operation.
 */
@Aspect
public class FailedScheduleFlowAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
    /**
     * Creates the initialized Audit object for schedule flow operation
     *
     * @param target SchedulingServiceInterface object
     * @param arguments first argument is the FlowInfo
     *
     * @return Audit object or null
     */
    @Override
    protected Audit createAuditRecord(final Object target, final Object[] arguments, final Exception e)
    {
        // Builds the record from an exception thrown by scheduleFlow. arguments[0] must be a
        // FlowInfo, or the cast throws ClassCastException; with no arguments the index throws
        // ArrayIndexOutOfBoundsException.
        Audit audit = initAudit(e);
        audit.setActionType(AuditableAction.SUBMIT.toString());
        // false leaves out the reschedule entry. That keeps these SUBMIT records apart from
        // rescheduleFlow ones, which use the same action.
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

    /**
     * After-returning advice method that audits or reports failed schedule flow operation.
     *
     * @param jp Join point to get the target and arguments from.
     * @param value Return value
     */
    @AfterReturning(pointcut = "auditPointcut()", returning = "value")
    public void audit(final JoinPoint jp, final Object value)
    {
        Object[] arguments = jp.getArgs();
        // A normal return can still carry a failure, so the returned value is checked here as well
        // as thrown exceptions.
        Audit auditRecord = createAuditRecordIfError(arguments, value);
        if (null != auditRecord)
        {
            auditor.log(auditRecord);
        }
    }

    /**
     * Return an fully initialized Audit object if value is
     * an error; null otherwise.
     *
     * @param arguments args that argued in executed method
     * @param value value
     * @return initialized Audit object if value is an error
     */
    private Audit createAuditRecordIfError(Object[] arguments,
                                           Object value)
    {
        Audit audit = null;
        if (value instanceof SchedulerResultSet)
        {
            SchedulerResultSet resultSet = (SchedulerResultSet)value;
            // A return value of 0 counts as failure. SuccessfulScheduleFlowAuditAdvice returns
            // null for exactly this case, so a returned SchedulerResultSet is recorded by one of
            // the pair, never both.
            if (resultSet.getReturnValue() == 0)
            {
                // The result message is wrapped in an Exception so initAudit can build the record
                // the same way as for a thrown failure. The message may be null.
                Exception e = new Exception(resultSet.getMessage());
                audit = initAudit(e);
                audit.setActionType(AuditableAction.SUBMIT.toString());
                SchedulingAuditUtil.initialize(audit, (FlowInfo)arguments[0], false);
            }
        }
        // null for any value that is not a SchedulerResultSet, or whose return value is not 0;
        // nothing is logged then.
        return audit;
    }
}
