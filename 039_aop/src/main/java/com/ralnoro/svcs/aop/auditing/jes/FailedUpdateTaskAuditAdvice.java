/*
 * Builds the audit record for an updateTask call on a JobDefinitionServiceInterface target that
 * ends in an exception, following the same steps as the job variant but typed for TaskInterface.
 * The record is an UPDATE on a task definition whose id is the tail of the folder plus task name.
 * It carries two entries, task name and folder, where null becomes the text "null".
 */
package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.jobexecution.client.TaskInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for a failed update of a Task Definition within JES
 */
@Aspect
public class FailedUpdateTaskAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface) && execution(* updateTask(..))")
    @Override
    public void auditPointcut() {
    }

    /**
     * Implemented from
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice#createAuditRecord(Object, Object[], Exception)}
     *
     * @see com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice#createAuditRecord(Object, Object[], Exception)
     */
    @Override
    protected Audit createAuditRecord(final Object target, final Object[] args, final Exception returnValue) {

        // initialise internal fields
        final Audit audit = this.initAudit(returnValue);

        audit.setActionType(AuditableAction.UPDATE.toString());

        // Argument order is fixed: the task definition at index 0 and the folder at index 1.
        final TaskInterface taskDefinition = (TaskInterface) args[0];
        final String folder = (String) args[1];

        final String folderPath = null == taskDefinition ? folder : folder + '/' + taskDefinition.getName();

        // Util.getObjectID keeps only the last 36 characters, so a 40-character path loses its
        // first 4; a null path stays null.
        audit.setObjectId(Util.getObjectID(folderPath));
        audit.setObjectType(JESAuditDefaults.TASK_DEF_OBJECT_TYPE);

        final List<AuditEntry> entries = new ArrayList<>();

        // The entry falls back to "null" when either the task or its name is null, so the entry
        // values are never null.
        final String _taskName = null != taskDefinition && null != taskDefinition.getName() ? taskDefinition.getName()
                : JESAuditDefaults.NULL_VALUE_NAME;

        final String _folder = null == folder ? JESAuditDefaults.NULL_VALUE_NAME : folder;

        final AuditEntry entry1 = new AuditEntry(JESAuditDefaults.TASK_NAME_ARG_NAME, _taskName);
        entries.add(entry1);
        final AuditEntry entry2 = new AuditEntry(JESAuditDefaults.FOLDER_ARG_NAME, _folder);
        entries.add(entry2);
        audit.setAuditEntries(entries);

        return audit;
    }

}
