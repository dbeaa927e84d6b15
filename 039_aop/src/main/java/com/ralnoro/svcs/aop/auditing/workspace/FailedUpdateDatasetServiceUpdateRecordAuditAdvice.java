/*
 * Builds the audit record for an updateRow call on a DatasetServiceInterface target that threw.
 * initAudit creates the record from the exception. AuditableDatasetService.initializeUpdateRecord
 * then adds the record number and the new row data.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.resultsetviewing.types.RowDataType;

import java.math.BigInteger;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class FailedUpdateDatasetServiceUpdateRecordAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.DatasetServiceInterface) && execution(* updateRow(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{
		Audit audit = initAudit(failureCause);
		// Reads two positional arguments: for updateRow(5, row), recordNumber is 5 and rowData is
		// row. The call must therefore have at least two arguments, with a BigInteger first and a
		// RowDataType second.
		BigInteger recordNumber = (BigInteger) methodArguments[0];
		RowDataType rowData = (RowDataType) methodArguments[1];
		AuditableDatasetService.initializeUpdateRecord(audit, recordNumber, rowData);

		return audit;
	}
}
