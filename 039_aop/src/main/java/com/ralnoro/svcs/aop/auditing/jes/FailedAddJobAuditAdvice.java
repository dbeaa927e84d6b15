package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;
import com.ralnoro.svcs.jobexecution.client.JobInterface;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for failed add job operations
 */
@Aspect
public class FailedAddJobAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Factory method that generates Audit record for failed add job
     *
     * @param target The reference to the advised object
     * @param arguments Arguments provided in the method invocation
     * @param exception The exception during method invocation
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Exception exception) {
        // Runs when addJob throws, and the record is built from the call's arguments.
        Audit audit = initAudit(exception);
        audit.setActionType(AuditableAction.CREATE.toString());

        // Argument 0 must be a JobInterface and argument 1 a String or null. Otherwise these casts
        // throw ClassCastException.
        JobInterface job = (JobInterface) arguments[0];
        String folder = (String) arguments[1];
        // A null job or null name becomes the literal "null", so the path, id and entries are
        // still built.
        String jobName = null != job && null != job.getName() ? job.getName() : "null";

        // Id of the job definition
        String folderPath = folder + '/' + jobName;
        // The id is derived from folder + '/' + name. For example, folder "/Jobs" and name "daily"
        // give "/Jobs/daily". A null folder concatenates as "null/daily".
        audit.setObjectId(Util.getObjectID(folderPath));

        audit.setObjectType("jobdefinition");

        List<AuditEntry> entries = new ArrayList<>();
        AuditEntry entry1 = new AuditEntry("jobName", jobName);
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
            + " && execution(* addJob(..))")
    public void auditPointcut() {
        // just a pointcut designator
    }

}
