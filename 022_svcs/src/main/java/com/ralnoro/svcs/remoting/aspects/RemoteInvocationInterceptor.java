/*
 * AOP Alliance method interceptor that surrounds a call carrying a RemoteInvocation with pre- and
 * post-processors, following the same steps as the AspectJ interceptor but driven by a
 * MethodInvocation. Pre-processors run process in list order before the call proceeds and get
 * finish afterwards in a finally block. A RemoteInvocationResult returned by the call is passed to
 * the post-processors as an attribute result.
 */
package com.ralnoro.svcs.remoting.aspects;

import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.ArrayList;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

/**
 * Method interceptor that runs pre- and post-processors around remote invocations.
 */
@Deprecated
public class RemoteInvocationInterceptor implements MethodInterceptor {
    private static final Logger LOGGER = LogManager.getLogger(RemoteInvocationInterceptor.class);

    private List<RemoteInvocationProcessor> preProcessors;
    private List<RemoteInvocationResultProcessor> postProcessors;

    public RemoteInvocationInterceptor() {
        preProcessors = new ArrayList<RemoteInvocationProcessor>();
        postProcessors = new ArrayList<RemoteInvocationResultProcessor>();
    }

    public void setPreProcessors(final List<RemoteInvocationProcessor> v) {
        preProcessors = v;
        LOGGER.info("RemoteInvocationIntercepter has preVisitors: "+preProcessors);
    }

    public void setPostProcessors(final List<RemoteInvocationResultProcessor> v) {
        postProcessors = v;
        LOGGER.info("RemoteInvocationIntercepter has postVisitors: "+postProcessors);
    }

    public Object invoke(final MethodInvocation mi) throws Throwable {
        RemoteInvocation ri = null;
        Object[] args = mi.getArguments();

        if (null == args) {
            return mi.proceed();
        }

        // Only the first RemoteInvocation argument is used; later ones are ignored, and if there
        // is none, ri stays null.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof RemoteInvocation) {
                ri = (RemoteInvocation) args[i];
                break;
            }
        }

        // Tracks which pre-processors completed process so that only those are finished; entries
        // left null mean the processor never ran.
        Boolean[] processorRan = new Boolean[preProcessors.size()];
        try {
            preProcess(ri, processorRan);
            Object value = mi.proceed();

            value = postProcessResult(value);

            return value;
        } finally {
            // Runs on both normal return and exception, after post-processing, so finish sees the
            // invocation once the result is settled.
            postProcessInvocation(ri, processorRan);
        }
    }

    private void postProcessInvocation(final RemoteInvocation ri, final Boolean[] processorRan) {
        LOGGER.debug("Pre-processing remote invocation.");

        if (null == ri) {
            return;
        }

        if (preProcessors.isEmpty()) {
            return;
        }

        for (int index = 0; index < preProcessors.size(); index++) {
            RemoteInvocationProcessor riv = preProcessors.get(index);

            // Stops at the first processor that did not run; because preProcess aborts on the
            // first throw, no later processor can have run either. With [TRUE, TRUE, null], finish
            // reaches only the first two.
            if ((null == processorRan[index]) || !processorRan[index]) {
                break;
            }

            try {
                LOGGER.debug("Processing " + riv.getClass().getName());
                riv.finish(ri);
                LOGGER.debug("Processed " + riv.getClass().getName());
            } catch (Throwable t) {
                // Errors from finish are logged, not rethrown, so the remaining processors still
                // finish and the outcome of the call is kept.
                LOGGER.error("Error running post processing stage of processor " + riv.getClass().getName(), t);
            }
        }
    }

    private void preProcess(final RemoteInvocation ri, final Boolean[] processorRan) {
        LOGGER.debug("Pre-processing remote invocation.");

        if (null == ri) {
            return;
        }

        if (preProcessors.isEmpty()) {
            return;
        }

        for (int index = 0; index < preProcessors.size(); index++) {
            RemoteInvocationProcessor riv = preProcessors.get(index);

            // Exceptions thrown by a processor are propagated to the client.

            LOGGER.debug("Processing " + riv.getClass().getName());
            // A throw here leaves the current and all later entries null and skips the target call
            // entirely.
            riv.process(ri);
            processorRan[index] = Boolean.TRUE;
            LOGGER.debug("Processed " + riv.getClass().getName());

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

        RemoteInvocationAttributeResult riar = null;
        // A plain RemoteInvocationResult lands here and is wrapped.
        if (!(o instanceof RemoteInvocationAttributeResult)) {
            // Wrapping gives the post-processors a result that can carry attributes; the caller
            // receives the wrapper, not the original result.
            RemoteInvocationResult rir = (RemoteInvocationResult) o;
            riar = new RemoteInvocationAttributeResult(rir);
        } else {
            riar = (RemoteInvocationAttributeResult) o;
        }

        // Each post-processor sees the same object in list order, so changes made by one are
        // visible to the next.
        for (RemoteInvocationResultProcessor rirv : postProcessors) {
            // Exceptions thrown here propagate to the client.
            rirv.process(riar);
        }

        return riar;
    }

}
