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
 * Auditing advice for failed add task operations
 */
@Aspect
public class FailedAddTaskAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Factory method that generates Audit record for failed add task
     *
     * @param target The reference of the advised object
     * @param arguments Arguments provided in the method invocation
     * @param exception The exception during method invocation
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Exception exception) {
        // Runs when addTask throws, and the record is built from the call's arguments.
        Audit audit = initAudit(exception);
        audit.setActionType(AuditableAction.CREATE.toString());

        // Argument 0 must be a TaskInterface and argument 1 a String or null. Otherwise these
        // casts throw ClassCastException.
        TaskInterface task = (TaskInterface) arguments[0];
        String folder = (String) arguments[1];
        // A null task or null name becomes the literal "null", so the path, id and entries are
        // still built.
        String taskName = null != task && null != task.getName() ? task.getName() : "null";

        // Id of the task definition
        String folderPath = folder + '/' + taskName;
        // The id is derived from folder + '/' + name. For example, folder "/Tasks" and name "load"
        // give "/Tasks/load". A null folder concatenates as "null/load".
        audit.setObjectId(Util.getObjectID(folderPath));

        audit.setObjectType("taskdefinition");

        List<AuditEntry> entries = new ArrayList<>();
        AuditEntry entry1 = new AuditEntry("taskName", taskName);
        entries.add(entry1);
        // The "null" substitution matches what concatenation put into the path, so the entry and
        // id agree.
        AuditEntry entry2 = new AuditEntry("folder", null == folder ? "null" : folder);
        entries.add(entry2);
        audit.setAuditEntries(entries);

        return audit;
    }

    /**
     * Auditing pointcut designator
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface)"
            + " && execution(* addTask(..))")
    public void auditPointcut() {
        // just a pointcut designator
    }

}
