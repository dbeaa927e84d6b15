package com.ralnoro.svcs.audit.aop;

/**
 * An audit advice. Its pointcut names the join points whose outcome is audited; each concrete
 * advice declares it with an {@code @Pointcut} annotation on an empty method.
 */
public interface AuditAdvice {

   /**
    * The pointcut of the audited join points.
    */
   void auditPointcut();
}
