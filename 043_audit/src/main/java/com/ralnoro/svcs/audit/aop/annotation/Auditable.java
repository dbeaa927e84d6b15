package com.ralnoro.svcs.audit.aop.annotation;

import com.ralnoro.svcs.audit.client.AuditableAction;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose successful calls are audited by the {@link AnnotationDrivenAuditAdvice}.
 * The object or objects acted on are given by SpEL expressions over the method's arguments (by
 * name) and its return value ({@code #returnObject}): either {@link #objectIdentity()}, which
 * yields identities, or {@link #objectId()} and {@link #objectType()}, which yield strings.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Auditable {

   /**
    * The action that the method performs.
    */
   AuditableAction action();

   /**
    * An expression that yields an identifiable object or object identity, or a collection or
    * array of them. When blank, {@link #objectId()} and {@link #objectType()} are used.
    */
   String objectIdentity() default "";

   /**
    * An expression that yields the identifier of the object acted on.
    */
   String objectId() default "";

   /**
    * An expression that yields the object type, as its identifier or its name.
    */
   String objectType() default "";

   /**
    * The class of the {@link AuditEntryResolver} that gives the entries of the audit: a bean of
    * the application context of that class, or else a new instance.
    */
   @SuppressWarnings("rawtypes")
   Class auditEntryResolver();
}
