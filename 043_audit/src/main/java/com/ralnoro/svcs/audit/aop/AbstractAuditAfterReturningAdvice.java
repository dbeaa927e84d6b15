package com.ralnoro.svcs.audit.aop;

import com.ralnoro.svcs.audit.client.Audit;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterReturning;
import org.aspectj.lang.annotation.Aspect;

/**
 * Abstract after-returning audit advice to
 * simplify the development of aspects.<br/>
 * <br/>
 * This class provides default pointcuts and annotations so that you
 * can focus on implementing the 'createAuditRecord' method.
 *
 */
@Aspect
public abstract class AbstractAuditAfterReturningAdvice extends AbstractAuditAdvice {

	/**
	 * Template method that must be overriden in order to create an Audit instance.
	 * Invoked by "audit(JoinPoint jp, Object value)". 
	 * This method encapsulates the logic for writing/building the Audit instance
	 * manually.
	 * 
	 * @return the singular Audit record
	 */
	protected abstract Audit createAuditRecord(Object target, Object[] args, Object value);
	
   /**
    * Template method that can be overriden to create an List of Audit instances.
    * Invoked by "audit(JoinPoint jp, Object value)". 
    * This method encapsulates the logic for writing/building the Audit instance
    * manually.<br/><br/>
    * The default implementation invokes "createAuditRecord(Object target, Object[] args, Object returnValue)" 
    * and places the resulting Audit instance, if non-null, into a List. 
    * The return value of the decorated method is passed to this method.
    * 
    * @return the complete list of Audit recs 
    */
	protected List<Audit> createAuditRecords(Object target, Object[] args, Object value) {
		// Never returns null: a null record from createAuditRecord gives an empty list, and
		// audit() then logs nothing.
		List<Audit> records = new ArrayList<Audit>();
		Audit audit = createAuditRecord(target, args, value);
		if(audit != null) {
			records.add(audit);
		}
		return records;
	}
   
   /**
    * After returning pointcut.
    * 
    * @param jp the methods JoinPoint instance
    * @param value the return value
    */
	@AfterReturning(
			pointcut="auditPointcut()",
			returning="value")
	public void audit(JoinPoint jp, Object value) {
      // Runs only after the method returns normally; a thrown exception skips this advice.
      Object[] args = jp.getArgs();
      Object target = jp.getTarget();
      List<Audit> auditRecords = createAuditRecords(target, args, value);
      // One log call per record; if a call throws, the rest of the records are not logged.
      for(Audit auditRecord : auditRecords) {
    	  auditor.log(auditRecord);
      }
	}
}
