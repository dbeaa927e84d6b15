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
 * Auditing advice for a successful update of a Task Definition within JES
 */
@Aspect
public class SuccessfulUpdateTaskAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface) && execution(* updateTask(..))")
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
        audit.setActionType(AuditableAction.UPDATE.toString());

        final TaskInterface taskDefinition = (TaskInterface) args[0];
        final String folder = (String) args[1];

        // Instead of recording the name of the taskDefinition we record the id from the folder path
        final String folderPath = folder + '/' + taskDefinition.getName();

        // The id is the tail of folder + '/' + name, e.g. "/f" and "t" give "/f/t". Paths over 36
        // characters keep only their last 36. A null folder or name becomes the text null here.
        audit.setObjectId(Util.getObjectID(folderPath));
        audit.setObjectType(JESAuditDefaults.TASK_DEF_OBJECT_TYPE);

        final List<AuditEntry> entries = new ArrayList<>();
        // The folder and name are stored separately, so the full location survives the
        // 36-character truncation of the id.
        final AuditEntry entry1 = new AuditEntry(JESAuditDefaults.TASK_NAME_ARG_NAME, taskDefinition.getName());
        entries.add(entry1);
        final AuditEntry entry2 = new AuditEntry(JESAuditDefaults.FOLDER_ARG_NAME, folder);
        entries.add(entry2);
        audit.setAuditEntries(entries);

        return audit;
    }

}
