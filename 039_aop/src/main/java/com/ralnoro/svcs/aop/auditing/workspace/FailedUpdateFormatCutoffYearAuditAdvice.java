package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterThrowingAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FormatServiceInterface;
import com.ralnoro.svcs.workspace.client.types.YearCutoffType;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

/**
 * Builds the audit record for a setYearCutoff call on a FormatServiceInterface target that threw.
 * initAudit creates the record from the exception. AuditableFormatService.initializeSetCutoffYear
 * then fills it from the service and the requested cutoff.
 */
@Aspect
public class FailedUpdateFormatCutoffYearAuditAdvice extends AbstractAuditAfterThrowingAdvice
{
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FormatServiceInterface) && execution(* setYearCutoff(..))") 
	public void auditPointcut() {}
	
	@Override
	protected Audit createAuditRecord(Object serviceBeingAudited, Object[] methodArguments, Exception failureCause) 
	{		
		Audit audit = initAudit(failureCause);
		FormatServiceInterface formatService = (FormatServiceInterface) serviceBeingAudited;
		// Assumes that the first argument of the matched call is a YearCutoffType; the pointcut
		// matches any setYearCutoff overload, whatever its parameters.
		YearCutoffType cutoffType = (YearCutoffType) methodArguments[0];
		AuditableFormatService.initializeSetCutoffYear(audit, formatService, cutoffType);

		return audit;
	}
}
