/*
 * Builds the audit record for an appendRow call on a DatasetServiceInterface target that threw.
 * initAudit creates the record from the exception, and
 * AuditableDatasetService.initializeAppendRecord adds the row data that was to be appended.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedUpdateDatasetServiceAppendRecordAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* appendRow(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		// Assumes that the first argument is a RowDataType; the service object is not used for
		// this record.
		RowDataType rowData = (RowDataType) methodArguments[0];
		AuditableDatasetService.initializeAppendRecord(audit, rowData);

		return audit;
	}
}
