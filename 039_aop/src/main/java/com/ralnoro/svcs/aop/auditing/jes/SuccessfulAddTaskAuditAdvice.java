/*
 * Builds the audit record after an addTask call on a JobDefinitionServiceInterface target returns
 * normally. The record is a CREATE on a task definition, identified by the tail of the returned
 * path, with entries for the task name and that path.
 */
package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for a successful add of a Task Definition within JES
 */
@Aspect
public class SuccessfulAddTaskAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface) && execution(* addTask(..))")
    @Override
    public void auditPointcut() {
    }

    /**
     * Implemented from
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#createAuditRecord(Object, Object[], Object)}
     *
     * @see com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#createAuditRecord(Object, Object[], Object)
     */
    @Override
    protected Audit createAuditRecord(final Object target, final Object[] args, final Object returnValue) {

        // initialise internal fields
        final Audit audit = this.initAudit();
        // CREATE marks the addition; the task update advices use UPDATE and the task removal uses
        // REMOVE.
        audit.setActionType(AuditableAction.CREATE.toString());

        final TaskInterface taskDefinition = (TaskInterface) args[0];
        // The returned value, not an argument, supplies the path; a non-String result fails the
        // cast.
        final String folderPath = (String) returnValue;

        // A 50-character path keeps only its last 36 characters as the object id, while the full
        // path goes into the entry below.
        audit.setObjectId(Util.getObjectID(folderPath));
        audit.setObjectType(JESAuditDefaults.TASK_DEF_OBJECT_TYPE);

        final List<AuditEntry> entries = new ArrayList<>();
        final AuditEntry entry1 = new AuditEntry(JESAuditDefaults.TASK_NAME_ARG_NAME, taskDefinition.getName());
        entries.add(entry1);
        final AuditEntry entry2 = new AuditEntry(JESAuditDefaults.FOLDER_PATH_ARG_NAME, folderPath);
        entries.add(entry2);
        audit.setAuditEntries(entries);

        return audit;
    }

}
