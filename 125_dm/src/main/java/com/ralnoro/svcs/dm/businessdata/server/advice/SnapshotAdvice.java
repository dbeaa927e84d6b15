/*
 * Runs each bdSvc or bdAdminSvc method marked @HandleSnapshotSchema inside a named schema, chosen
 * by the argument annotated @SchemaParam and falling back to the default schema when that argument
 * is blank. setSchema resolves and checks the name through getSchema, then stores it in the
 * thread-local schema from AbstractAdvice. The finally block releases that same name after the
 * call, even when the call throws.
 */
package com.ralnoro.svcs.dm.businessdata.server.advice;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.client.model.QueryResult;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.HandleSnapshotSchema;
import com.ralnoro.svcs.dm.businessdata.server.advice.annotation.SchemaParam;
import com.ralnoro.svcs.dm.businessdata.server.mappers.ISnapshotMapper;
import com.ralnoro.svcs.dm.businessdata.server.util.DAORuntimeException;
import com.ralnoro.svcs.dm.businessdata.server.util.DefaultSchema;

import java.lang.annotation.Annotation;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.annotation.Order;
import org.springframework.util.StringUtils;

/**
 * Sets the thread's schema to the one named by the @SchemaParam argument for the
 * duration of the call and releases it afterwards.
 */
@Aspect
@Order(80)
public class SnapshotAdvice extends AbstractAdvice {

    @Log
    private             Logger                      _logger;

    @Autowired
    ISnapshotMapper snapshotMapper;

    @Autowired
    DefaultSchema defaultSchema;

    @Around("( bdSvc() || bdAdminSvc() ) && @annotation(snapshotSchema)")
    private Object handleSnapshotSchema(ProceedingJoinPoint pjp, HandleSnapshotSchema snapshotSchema) throws Throwable {
        String schema;
        _logger.debug("start handleSnapshotSchema");
        // setSchema runs before the try, so when the name is rejected nothing has been set and
        // nothing is released.
        schema = setSchema(pjp);
        try {
            return pjp.proceed();
        } finally {
            clearSchema(schema);
        }
    }

    private String setSchema(ProceedingJoinPoint pjp) {
        String schema = getSchema(pjp);
        // The default schema is used without a lookup; any other name must exist according to
        // snapshotMapper, else the call fails with a DAORuntimeException carrying a QueryResult
        // with code 59.
        if (!schema.equals(defaultSchema.getName()) && !snapshotMapper.schemaExists(schema)) {
            QueryResult qr = new QueryResult(59, "No schema found with name: " + schema);
            throw new DAORuntimeException(qr);
        }
        _logger.debug("setSchema schema ='{}'", schema);
        _threadLocalSchema.set(schema);
        return schema;
    }

    /**
     * Returns the schema named by the @SchemaParam argument, or the default schema
     * when that argument is null or blank.
     *
     * @return The requested schema or the default schema.
     */
    private String getSchema(ProceedingJoinPoint pjp) {
        Annotation[][] paramAnnotations = getParameterAnnotations(pjp);
        String schema = null;
        boolean found = false;

        // Only the first parameter carrying @SchemaParam counts: the break ends the inner scan and
        // found ends the outer one.
        for (int i=0; (i < paramAnnotations.length) && !found; i++ ) {
            Annotation[] annotations = paramAnnotations[i];
            for (Annotation annotation: annotations) {
                if (annotation instanceof SchemaParam) {

                    Object arg = pjp.getArgs()[i];
                    // A null argument is accepted here and later replaced by the default; any
                    // non-String value is refused.
                    if (arg == null || (arg instanceof String))
                        schema = (String) arg;
                    else
                        throw new IllegalArgumentException("Unable to handle object type of " + arg.getClass().getName());
                    found = true;
                    break;
                }
            }
        }

        // A method annotation with no matching parameter annotation is a wiring error, reported on
        // every call to that method.
        if (!found) {
            throw new IllegalStateException("@HandleSnapshotSchema method annotation found without corresponding @SchemaParam parameter annotation for method: "
                    + pjp.getSignature().toShortString());
        }

        // hasText is false for null, empty and whitespace-only text, so an argument of "  " also
        // selects the default schema.
        if (!StringUtils.hasText(schema)) {
            schema = defaultSchema.getName();
            _logger.debug("no schema found setting to default: '{}'", schema);
        }

        return schema;
    }

    private void clearSchema(String schema) {
            _threadLocalSchema.release(schema);
    }


}
