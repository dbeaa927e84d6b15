package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for failed get job operations
 */
@Aspect
public class FailedGetJobAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Factory method that generates Audit record for failed get job
     *
     * @param target The reference of the advised object
     * @param arguments Arguments provided in the method invocation
     * @param exception The exception during method invocation
     * @return {@link Audit}
     */
    @Override
    protected Audit createAuditRecord(Object target, Object[] arguments, Exception exception) {
        // Runs when newJobFromDefinition throws. The definition is identified only by the path in
        // argument 0, which must be a String.
        Audit audit = initAudit(exception);
        audit.setActionType(AuditableAction.READ.toString());

        String folderPath = (String) arguments[0];
        // A null path becomes the literal "null" so the id and the entry always have a value.
        folderPath = null == folderPath ? "null" : folderPath;

        audit.setObjectId(Util.getObjectID(folderPath));

        // The type is the definition, not a job, because no job was created.
        audit.setObjectType("jobdefinition");

        List<AuditEntry> entries = new ArrayList<>();
        AuditEntry entry1 = new AuditEntry("folderPath", folderPath);
        entries.add(entry1);
        audit.setAuditEntries(entries);

        return audit;
    }

    /**
     * Auditing pointcut designator
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface)"
            + " && execution(* newJobFromDefinition(..))")
    public void auditPointcut() {
        // just a pointcut designator
    }

}
