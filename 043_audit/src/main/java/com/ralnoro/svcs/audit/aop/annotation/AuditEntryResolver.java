package com.ralnoro.svcs.audit.aop.annotation;

import com.ralnoro.svcs.audit.client.AuditEntry;

import java.util.List;

/**
 * Resolves the audit entries of a method annotated with {@link Auditable}. A resolver is
 * initialized with the arguments before the method runs, and asked for the entries after it has
 * returned.
 */
public interface AuditEntryResolver {

   /**
    * Called with the method's arguments before the method runs.
    *
    * @param args the arguments of the audited method
    */
   void initialize(Object[] args);

   /**
    * Called after the method has returned.
    *
    * @param args the arguments of the audited method
    * @param returnValue the value that the method returned
    * @return the audit entries of the call
    */
   List<AuditEntry> resolveEntries(Object[] args, Object returnValue);
}
