/*
 * Wraps service methods annotated with HandleSnapshotSchema. It reads a schema name from the
 * argument whose parameter carries SchemaParam, or uses the default schema's name when there is
 * none, and keeps it in the thread-local holder for the length of the call. setSchema runs before
 * proceed, and clearSchema runs in finally, so the holder is released even when the call throws.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.HandleSnapshotSchema;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.SchemaParam;
import com.ralnoro.svcs.dm.businessdata.server.util.DefaultSchema;
import com.ralnoro.svcs.dm.businessdata.server.util.ThreadLocalSchema;

import java.lang.annotation.Annotation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.reflect.MethodSignature;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.util.StringUtils;

@Aspect
@Order(80)
public class SnapshotAdvice extends AbstractAdvice {
    //
    // ///////////////////////////////
    // Snapshot schema handling //
    // ///////////////////////////////
    @Log
    private Logger _logger;
    
    @Autowired
    DefaultSchema adhocDefaultSchema;

    @Autowired
    private ThreadLocalSchema _threadLocalSchema;


    @Around("( bdSvc() || bdAdminSvc() ) && @annotation(snapshotSchema)")
    private Object handleSnapshotSchema(final ProceedingJoinPoint pjp,
            final HandleSnapshotSchema snapshotSchema) throws Throwable {
        _logger.debug("start handleSnapshotSchema");
        // This sits outside the try, so if the lookup throws, the call never proceeds and release
        // is never called for a schema that was not set.
        final String schema = setSchema(pjp);
        try {
            // proceed and return the value
            return pjp.proceed();
        } finally {
            // This receives the same resolved name that setSchema stored, including a default
            // name.
            clearSchema(schema);
        }
    }

    private String setSchema(final ProceedingJoinPoint pjp) {
        final String schema = getSchema(pjp);
        _logger.debug("setSchema schema ='{}'", schema);
        _threadLocalSchema.set(schema);
        return schema;
    }

    private String getSchema(final ProceedingJoinPoint pjp) {
        final MethodSignature sig = (MethodSignature) pjp.getSignature();
        final String methodName = sig.getMethod().getName();
        final Class<?>[] paramTypes = sig.getMethod().getParameterTypes();
        String schema = null;
        
        // loop over the parameter annotations of this method to find the SchemaParam one
        try {
            // The method is looked up on the target's runtime class, so SchemaParam written on the
            // implementing class's parameters is found; a NoSuchMethodException is rethrown
            // unchecked.
            final Annotation[][] paramAnnotations = pjp.getTarget().getClass()
                    .getMethod(methodName, paramTypes).getParameterAnnotations();
            boolean found = false;
            // The search stops at the first SchemaParam parameter. For example, with parameters
            // (a, @SchemaParam s) and arguments ("x", "snap1"), i=1 yields "snap1".
            for (int i = 0; i < paramAnnotations.length && !found; i++) {
                final Annotation[] annotations = paramAnnotations[i];
                for (final Annotation annotation : annotations) {
                    if (annotation instanceof SchemaParam) {
                        final Object arg = pjp.getArgs()[i];
                        // A null argument is allowed and falls back to the default, but a
                        // non-String argument fails before the call proceeds.
                        if ((arg != null) && !(arg instanceof String)) {
                            throw new IllegalArgumentException(
                                    "Unable to handle object type of " + arg.getClass().getName());
                        }
                        schema = (String) arg;
                        found = true;
                        break;
                    }
                }
            }
        } catch (final NoSuchMethodException e) {
            throw new RuntimeException(e);
        }
        // A null, empty or whitespace-only value all resolve to the default schema name.
        return StringUtils.hasText(schema) ? schema : adhocDefaultSchema.getName();       
    }

 

    private void clearSchema(final String schema) {
        _threadLocalSchema.release(schema);
    }

}
