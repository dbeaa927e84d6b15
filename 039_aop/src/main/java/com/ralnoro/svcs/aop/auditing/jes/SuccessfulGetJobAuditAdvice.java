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
 * Auditing advice for a successful get of a job definition within JES
 */
@Aspect
public class SuccessfulGetJobAuditAdvice extends AbstractAuditAfterReturningAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobRetrievalServiceInterface) && execution(* newJobFromDefinition(..))")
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
        // Retrieval is recorded as READ. This runs after newJobFromDefinition returns normally,
        // and its return value is ignored.
        audit.setActionType(AuditableAction.READ.toString());

        // Instead of recording the name of the job we record the id from the folder path
        final String folderPath = null == (String) args[0] ? JESAuditDefaults.NULL_VALUE_NAME : (String) args[0];

        // Only the last 36 characters of the path form the id, e.g. a 40-character path loses its
        // first 4. A null path arrives here as the placeholder text. The entry below keeps the
        // whole path.
        audit.setObjectId(Util.getObjectID(folderPath));
        audit.setObjectType(JESAuditDefaults.JOB_DEF_OBJECT_TYPE);

        final List<AuditEntry> entries = new ArrayList<>();
        final AuditEntry entry1 = new AuditEntry(JESAuditDefaults.FOLDER_PATH_ARG_NAME, folderPath);
        entries.add(entry1);
        audit.setAuditEntries(entries);

        return audit;
    }

}
