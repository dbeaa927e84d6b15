package com.ralnoro.svcs.aop.auditing.jes;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.audit.client.AuditEntry;
import com.ralnoro.svcs.audit.client.AuditableAction;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Auditing advice for a successful removal of a job definition within JES
 */
@Aspect
public class SuccessfulRemoveJobAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface) && execution(* removeJob(..))")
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
        final Audit audit = this.initAudit();
        audit.setActionType(AuditableAction.REMOVE.toString());

        // Instead of recording the name of the job we record the id from the folder path
        String folderPath = (String) args[0];
        // A null path becomes the placeholder, so both the id and the entry hold the text null
        // rather than a null value.
        folderPath = null == folderPath ? JESAuditDefaults.NULL_VALUE_NAME : folderPath;

        // Only the last 36 characters of the path form the id, e.g. a 40-character path loses its
        // first 4. The entry below keeps the full path.
        audit.setObjectId(Util.getObjectID(folderPath));
        audit.setObjectType(JESAuditDefaults.JOB_DEF_OBJECT_TYPE);

        final List<AuditEntry> entries = new ArrayList<>();
        final AuditEntry entry1 = new AuditEntry(JESAuditDefaults.FOLDER_PATH_ARG_NAME, folderPath);
        entries.add(entry1);
        audit.setAuditEntries(entries);

        return audit;
    }
}
