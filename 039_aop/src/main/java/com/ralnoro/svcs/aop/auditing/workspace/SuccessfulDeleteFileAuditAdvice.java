/*
 * Writes an audit entry for deleteFile calls on a FileServiceInterface target. It records the file
 * service and the DeleteFile request that named the file to delete. The return value is not read.
 */
package com.ralnoro.svcs.aop.auditing.workspace;

import com.ralnoro.svcs.audit.aop.AbstractAuditAfterReturningAdvice;
import com.ralnoro.svcs.audit.client.Audit;
import com.ralnoro.svcs.workspace.client.FileServiceInterface;
import com.ralnoro.svcs.workspace.client.types.DeleteFile;

import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class SuccessfulDeleteFileAuditAdvice extends AbstractAuditAfterReturningAdvice {

	/**
	 * Define the pointcut to be audited
	 */
	@Pointcut("target(com.ralnoro.svcs.workspace.client.FileServiceInterface) && execution(* deleteFile(..))")
	public void auditPointcut() {
	}

	@Override
	protected Audit createAuditRecord(Object service, Object[] args, Object results) {
		Audit audit = initAudit();

		// The FileServiceInterface target is recorded along with the request so the entry shows
		// which service the file was deleted from.
		FileServiceInterface fileService = (FileServiceInterface) service;
		// The first parameter is the DeleteFile describing the file to delete
		DeleteFile deleteFile = (DeleteFile) args[0];

		// AuditableFileService fills in every field, and the same helper class also builds the
		// listFilerefs entry.
		AuditableFileService.initializeDeleteFile(audit, fileService, deleteFile);
		
		return audit;
	}
}
