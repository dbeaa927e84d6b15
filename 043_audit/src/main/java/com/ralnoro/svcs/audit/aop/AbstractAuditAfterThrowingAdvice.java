package com.ralnoro.svcs.audit.aop;

import com.ralnoro.svcs.audit.client.Audit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.AfterThrowing;
import org.aspectj.lang.annotation.Aspect;

/**
 * Abstract after-throwing audit advice to
 * simplify the development of aspects.<br/>
 * <br/>
 * This class provides default pointcuts and annotations to the
 * implementation of audit(JoinPoint jp, Exception e)
 * so that you can focus on implementing the 'createAuditRecord' template method.
 *
 */
@Aspect
public abstract class AbstractAuditAfterThrowingAdvice extends AbstractAuditAdvice {

   /**
    * Template method to be overriden by subclass. 
    * 
    * @param target the target object on which the executing method was executed
    * @param args the arguments passed to the method
    * @param exception the excpetion instance
    */
   protected abstract Audit createAuditRecord(Object target, Object[] args, Exception exception);
   
   /**
    * Initializes an Audit instance with a timestamp, operator info and failure info
    * 
    * @param exception the exception thrown by the method
    * @return the new audit record
    */
   public Audit initAudit(Exception exception) {
   	
   	// Starts from the common fields, then marks the action as failed and stores the exception
   	// message, which may be null.
   	Audit audit = initAudit();
       audit.setAuditInfo(exception.getMessage());
       audit.setActionSucceeded(false);
       return audit;
   }
   
   /**
    * Pointcut used to capture the event triggered by a method throwing an exception
    * 
    * @param jp the JoinPoint instance
    * @param e the exception thrown
    */
   @AfterThrowing(
    pointcut="auditPointcut()",
    throwing="e")
   public void audit(JoinPoint jp, Exception e) {

      // Only Exception and its subtypes bind here; other Throwables do not trigger this advice.
      // The exception still reaches the caller afterwards.
      Object[] args = jp.getArgs();
      Object target = jp.getTarget();
      
      Audit auditRecord = createAuditRecord(target, args, e);
      // A null record means nothing is logged for this failure.
      if(null != auditRecord) {
         auditor.log(auditRecord);
      }
   }
}
