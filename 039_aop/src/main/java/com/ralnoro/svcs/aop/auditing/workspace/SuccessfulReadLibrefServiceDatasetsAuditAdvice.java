/*
 * Builds an audit record for listDatasets executions on a LibrefServiceInterface target.
 * createAuditRecord starts an Audit through initAudit and has AuditableLibrefService fill it from
 * the service and the returned list.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.LibrefServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DatasetList;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulReadLibrefServiceDatasetsAuditAdvice extends AbstractAuditAfterReturningAdvice
{
    @Override
    @Pointcut(
         "target(com.ralnoro.svcs.workspace.client.LibrefServiceInterface)"
       + " && execution(* listDatasets(..))"
        )
    public void auditPointcut() {}

    @Override
    protected Audit createAuditRecord(Object foor,Object[] args,Object returnVal) {
	Audit audit=initAudit();
	// The result must be a DatasetList or null, otherwise the cast throws; the call's arguments
	// are not passed on to the record.
	AuditableLibrefService.initializeListDatasets(
	    audit,
	    (LibrefServiceInterface)foor,
	    (DatasetList)returnVal);
	return audit;
    }
}
