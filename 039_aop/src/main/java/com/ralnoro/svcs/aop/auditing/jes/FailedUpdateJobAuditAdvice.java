/*
 * Builds the audit record for an updateJob call on a JobDefinitionServiceInterface target that
 * ends in an exception. The record is an UPDATE on a job definition, identified by the folder and
 * job name joined with a slash and shortened by Util.getObjectID. It carries two entries, the job
 * name and the folder, with null values written as the text "null".
 */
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
 * Auditing advice for a failed update of a job within JES
 */
@Aspect
public class FailedUpdateJobAuditAdvice extends AbstractAuditAfterThrowingAdvice {

    /**
     * Interface needed for AspectJ
     * {@link com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice#auditPointcut()}
     */
    @Pointcut("target(com.ralnoro.svcs.jobexecution.client.JobDefinitionServiceInterface) && execution(* updateJob(..))")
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
        // The thrown exception goes to initAudit, whereas the after-returning advices in this
        // package call initAudit with no argument.
        final Audit audit = this.initAudit(returnValue);
        audit.setActionType(AuditableAction.UPDATE.toString());

        // Assumes the intercepted call takes the job first and the folder second; other argument
        // types fail these casts with ClassCastException.
        final JobInterface job = (JobInterface) args[0];
        final String folder = (String) args[1];

        // A null job leaves only the folder; folder "/Jobs" and job "Nightly" give
        // "/Jobs/Nightly", and a null folder with a job gives "null/Nightly". If both are null the
        // path is null and getObjectID returns it unchanged.
        final String folderPath = null == job ? folder : folder + '/' + job.getName();

        audit.setObjectId(Util.getObjectID(folderPath));
        audit.setObjectType(JESAuditDefaults.JOB_DEF_OBJECT_TYPE);

        final List<AuditEntry> entries = new ArrayList<>();
        final String _jobName = null != job && null != job.getName() ? job.getName()
                : JESAuditDefaults.NULL_VALUE_NAME;

        final String _folder = null == folder ? JESAuditDefaults.NULL_VALUE_NAME : folder;

        final AuditEntry entry1 = new AuditEntry(JESAuditDefaults.JOB_NAME_ARG_NAME, _jobName);
        entries.add(entry1);
        final AuditEntry entry2 = new AuditEntry(JESAuditDefaults.FOLDER_ARG_NAME, _folder);
        entries.add(entry2);
        audit.setAuditEntries(entries);

        return audit;
    }

}
