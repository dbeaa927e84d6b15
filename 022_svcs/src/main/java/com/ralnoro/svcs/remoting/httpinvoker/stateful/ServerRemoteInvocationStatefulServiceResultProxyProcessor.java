/*
 * Wraps the result of configured server methods in a stateful service holder and, if a service
 * holder is set, links it into a root-and-children hierarchy. For a listed method it picks the
 * holder from the map and stores the real returned value in it. During that store it borrows the
 * caller's security context when none is active, then makes the holder the new result. It then
 * finds the root of the caller's hierarchy and records the root on the new child and the child on
 * the root. Before each holder call it sets StatefulServiceIdHolder to the id that call must run
 * under and clears it afterwards.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

public class ServerRemoteInvocationStatefulServiceResultProxyProcessor implements RemoteInvocationResultProcessor {
    private static final Logger LOGGER = LogManager.getLogger(ServerRemoteInvocationStatefulServiceResultProxyProcessor.class);

    /**
     * Method name to holder for the result, where "" selects the service the call was made on;
     * null or empty disables the processor.
     */
    private Map<String, Object> _returnsStatefulMethodsMap;

    /**
     * Holder of the service the calls arrive on; when null, no hierarchy links are made.
     */
    private StatefulServiceHolderInterface _serviceHolder;

    @Override
    public void process(final RemoteInvocationResult rir) {
        if (rir instanceof MutableRemoteInvocationAttributeResult && _returnsStatefulMethodsMap != null
                && !_returnsStatefulMethodsMap.isEmpty() && !rir.hasException()) {
            MutableRemoteInvocationAttributeResult mrir = (MutableRemoteInvocationAttributeResult) rir;
            RemoteInvocation ri = mrir.getRemoteInvocation();
            String methodName = ri.getMethodName();
            Object statefulServiceProxy = _returnsStatefulMethodsMap.get(methodName);
            if (statefulServiceProxy == null) {
                // method invoked does not return a stateful service
                return;
            }
            // A map entry whose value is "" makes the invoked service itself the holder that
            // receives the returned object.
            if (statefulServiceProxy.equals("")) {
                statefulServiceProxy = mrir.getService();
            }
            Object statefulService = mrir.getValue();
            boolean changedSpringContext = false;
            // The context sent in the invocation under the SecurityContextHolder class name is
            // installed only when the thread has no authentication of its own.
            if (SecurityContextHolder.getContext() == null || SecurityContextHolder.getContext().getAuthentication() == null) {
                SecurityContext springContext = (SecurityContext) ri.getAttribute(SecurityContextHolder.class.getName());
                if (null != springContext && null != springContext.getAuthentication()) {
                    SecurityContextHolder.setContext(springContext);
                    changedSpringContext = true;
                }
            }
            // The mapped object must be a StatefulServiceHolderInterface, or the cast throws
            // ClassCastException. The finally clears the context only when this method installed
            // it.
            try {
                ((StatefulServiceHolderInterface) statefulServiceProxy).setStatefulService(statefulService);
            } finally {
                if (changedSpringContext) {
                    SecurityContextHolder.clearContext();
                }
            }
            // The holder, not the raw service, becomes the value returned for the call.
            mrir.setValue(statefulServiceProxy);
            if (_serviceHolder != null) {
                // childId is the id the scope created for the new object, and parentId is the id
                // the caller sent with this call.
                String childId = StatefulServiceResultIdHolder.getId();
                String parentId = (String) ri.getAttribute("sasStatefulServiceId");
                String rootId = null;
                StatefulServiceHolderInterface root = null;
                //use the service holder to manage cache state for stateful hierarchies
                StatefulServiceIdHolder.setId(parentId);
                try {
                // if service holder contains root, use it as root... otherwise use service holder as root
                StatefulServiceHolderInterface.ServicePair rootPair = _serviceHolder.getRoot();
                // A parent that is itself a child points on to its root, so the hierarchy stays
                // two levels deep. For example, if A creates B and B creates C, C's root is A, not
                // B.
                if (rootPair != null) {
                    rootId = rootPair.getId();
                    root = rootPair.getService();
                } else {
                    // With no root recorded, the parent is the root and its own id is the root id.
                    rootId = parentId;
                    root = _serviceHolder;
                }
                } finally {
                    StatefulServiceIdHolder.clear();
                }
                //use the child service holder to keep track of the root service id and the root service holder
                StatefulServiceIdHolder.setId(childId);
                // setRoot runs under the child's id, the key of the newly created object.
                try {
                ((StatefulServiceHolderInterface) statefulServiceProxy).setRoot(rootId, root);
                } finally {
                    StatefulServiceIdHolder.clear();
                }
                //use the root service holder to keep track of the child service id and the child service holder
                StatefulServiceIdHolder.setId(rootId);
                try {
                // On StatefulServiceHolderImpl this throws IllegalStateException if the root
                // holder has a root itself. Each finally clears the holder, so no id remains set
                // after this block, including the one set for the incoming call.
                root.addChild(childId, (StatefulServiceHolderInterface) statefulServiceProxy);
                } finally {
                    StatefulServiceIdHolder.clear();
                }
            }
            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("inserting stateful service proxy for result of " + methodName);
            }
        }
    }

    public void setReturnsStatefulMethodsMap(final Map<String, Object> returnsStatefulMethodsMap) {
        _returnsStatefulMethodsMap = returnsStatefulMethodsMap;
    }

    public void setServiceHolder(final StatefulServiceHolderInterface serviceHolder) {
        _serviceHolder = serviceHolder;
    }

}
