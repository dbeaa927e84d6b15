/*
 * Around advice that brackets each call matched by a subclass-supplied pointcut with configurable
 * processors. It picks the first RemoteInvocation argument and runs each pre-processor's process
 * on it in list order, recording every success in a per-call Boolean array, then proceeds. A
 * RemoteInvocationResult returned by the call is handed to the post-processors. In a finally
 * block, finish is called on the pre-processors that ran, so this step happens whether the call
 * returned or threw.
 */
package com.ralnoro.svcs.remoting.aspects;

import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * This is the AspectJ version of our RemoteInvocationInterceptor.
 */
public abstract class AbstractAspectJRemoteInvocationInterceptor {
    private static final Logger LOGGER = LogManager.getLogger(AbstractAspectJRemoteInvocationInterceptor.class);

    /**
     * Both lists start empty and are replaced wholesale by the setters; invoke sizes its Boolean
     * array from the pre-processor list at call time.
     */
    private List<RemoteInvocationProcessor>       preProcessors;
    private List<RemoteInvocationResultProcessor> postProcessors;

    public AbstractAspectJRemoteInvocationInterceptor() {
        preProcessors = new ArrayList<RemoteInvocationProcessor>();
        postProcessors = new ArrayList<RemoteInvocationResultProcessor>();
    }

    public void setPreProcessors(final List<RemoteInvocationProcessor> v) {
        preProcessors = v;
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("RemoteInvocationIntercepter has preProcessors: "+preProcessors);
        }
    }

    public void setPostProcessors(final List<RemoteInvocationResultProcessor> v) {
        postProcessors = v;
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("RemoteInvocationIntercepter has postProcessors: "+postProcessors);
        }
    }

    /**
     * Must be defined in child class. You define override like so:
     *
     * <pre>
     * &#064; Pointcut("execution(* ..RemoteInvocationExecutor.execute(..))")
     * public void pointcut() {}
     * </pre>
     */
    public abstract void pointcut();

    @Around("pointcut()")
    public Object invoke(final ProceedingJoinPoint jp) throws Throwable {
        RemoteInvocation ri = null;
        Object[] args = jp.getArgs();

        if (null == args) {
            // With no argument array there is nothing to inspect, so the call proceeds without any
            // processor.
            return jp.proceed();
        }

        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RemoteInvocation) {
                ri = (RemoteInvocation) args[i];
                break;
            }
        }

        // Entries stay null until process succeeds. If the second of three processors throws, the
        // array is [TRUE, null, null], the exception reaches the caller and only the first
        // processor gets finish.
        Boolean[] processorRan = new Boolean[preProcessors.size()];
        try {
            preProcess(ri, processorRan);
            Object value = jp.proceed();

            // Post-processing runs only on a normal return; a thrown exception skips it but still
            // reaches the finally block.
            value = postProcessResult(value);

            return value;
        } finally {
            postProcessInvocation(ri, processorRan);
        }
    }

    private void postProcessInvocation(final RemoteInvocation ri, final Boolean[] processorRan) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Pre-processing remote invocation.");
        }

        if (null == ri) {
            return;
        }

        if (preProcessors.isEmpty()) {
            return;
        }

        for (int index = 0; index < preProcessors.size(); index++) {
            RemoteInvocationProcessor riv = preProcessors.get(index);

            // Finish runs in the same forward order as process and stops at the first index that
            // did not run, since preProcess aborts on the first throw and no later processor can
            // have run.
            if ((null == processorRan[index]) || !processorRan[index]) {
                break;
            }

            try {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Processing " + riv.getClass().getName());
                }
                riv.finish(ri);

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug("Processed " + riv.getClass().getName());
                }
            } catch (Throwable t) {
                LOGGER.error("Error running post processing stage of processor " + riv.getClass().getName(), t);
            }
        }
    }

    private void preProcess(final RemoteInvocation ri, final Boolean[] processorRan) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("Pre-processing remote invocation.");
        }

        // Without a RemoteInvocation argument no pre-processor runs, yet the result is still
        // post-processed.
        if (null == ri) {
            return;
        }

        if (preProcessors.isEmpty()) {
            return;
        }

        for (int index = 0; index < preProcessors.size(); index++) {
            RemoteInvocationProcessor riv = preProcessors.get(index);

            // Exceptions thrown by a processor are propagated to the client.

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Processing " + riv.getClass().getName());
            }

            riv.process(ri);
            processorRan[index] = Boolean.TRUE;

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Processed " + riv.getClass().getName());
            }

        }
    }

    private Object postProcessResult(final Object o) {
        // A result that is null or not a RemoteInvocationResult is
        // returned untouched.

        if ((o == null) || (!(o instanceof RemoteInvocationResult))) {
            return o;
        }

        if (postProcessors.isEmpty()) {
            return o;
        }

        // A plain result is wrapped in a new attribute result so processors can attach attributes;
        // one that already is an attribute result, the mutable subclass included, is processed in
        // place. The caller receives the wrapper, not the original object.
        RemoteInvocationAttributeResult riar = null;
        // A plain RemoteInvocationResult lands here and is wrapped.
        if (!(o instanceof RemoteInvocationAttributeResult)) {
            RemoteInvocationResult rir = (RemoteInvocationResult) o;
            riar = new RemoteInvocationAttributeResult(rir);
        } else {
            riar = (RemoteInvocationAttributeResult) o;
        }

        for (RemoteInvocationResultProcessor rirv : postProcessors) {
            // Exceptions thrown here propagate to the client.
            rirv.process(riar);
        }

        return riar;
    }

}
