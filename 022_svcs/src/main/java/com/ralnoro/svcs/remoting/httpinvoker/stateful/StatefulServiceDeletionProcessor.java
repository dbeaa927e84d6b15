/*
 * After a call to a configured delete method, removes the stateful object that call was addressed
 * to from its scope. It puts the caller's id, prefixed with IdBasedSessionScope.DELETE_PREFIX,
 * into StatefulServiceIdHolder, because IdBasedSessionScope.remove accepts only that form. It then
 * removes the invoked service either as a ScopedObject or through its holder, and clears the id
 * however that ends.
 */
package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.HashSet;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.aop.scope.ScopedObject;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

public class StatefulServiceDeletionProcessor implements RemoteInvocationResultProcessor {
	private static final Logger LOGGER = LogManager.getLogger(StatefulServiceDeletionProcessor.class);
	/**
	 * Names of methods that end a stateful object's life; empty by default.
	 */
	private Set<String> deleteStatefulMethodNames = new HashSet<String>(1);
	
	@Override
	public void process(final RemoteInvocationResult rir) {
		// Unlike the result processors this ignores hasException, so removal runs even when the
		// delete method threw.
		if (rir instanceof MutableRemoteInvocationAttributeResult
                &&  deleteStatefulMethodNames != null) {
			MutableRemoteInvocationAttributeResult riar = (MutableRemoteInvocationAttributeResult)rir;
			RemoteInvocation ri = riar.getRemoteInvocation();
			String methodName = ri != null ? ri.getMethodName() : null;
			if (deleteStatefulMethodNames.contains(methodName)) {
				String id = (String)ri.getAttribute("sasStatefulServiceId");
				// For example, id "abc" becomes "Deleteabc"; IdBasedSessionScope.remove strips the
				// prefix and removes the attribute named by the bean name followed by "abc".
				id = IdBasedSessionScope.DELETE_PREFIX + id;
				StatefulServiceIdHolder.setId(id);
				try
				{
					Object service = riar.getService();
					// A scoped proxy passes removal to its scope, which reads the prefixed id set
					// above.
					if (service instanceof ScopedObject) {
				        if (LOGGER.isDebugEnabled()) {
		                    LOGGER.debug("remove from scope id: " + id);
		                }
						((ScopedObject)service).removeFromScope();
					}
                    else if (service instanceof StatefulServiceHolderInterface) {
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("remove from scope via holder, id: " + id);
                        }
                        //Check if the proxy is ok - if it is there could be an object in the cache we dont know about.
                        //If the proxy is not ok, then may not be an object to get rid of in the Session scope.
    	                boolean proxyOk;
                        // getStatefulService is used as a probe: if it throws a RuntimeException,
                        // for example when the scope can no longer find the object, removal is
                        // skipped instead of failing the call.
                        try {
                            //Attempt to get the Stateful Service.
    	                    ((StatefulServiceHolderInterface) service).getStatefulService();
    	                    proxyOk = true;
                        } catch (RuntimeException e) {
    	                    proxyOk = false;
    	                    if (LOGGER.isDebugEnabled()) {
    	                        LOGGER.debug("Proxy for stateful service is not ok. Probably already deleted. Don't call remove from scope", e);
    	                    }
                        }
                        if (proxyOk) {
    	                    ((StatefulServiceHolderInterface)service).removeStatefulServiceFromScope();
                        }
                    }
				}
				finally
				{
					// Cleared in every outcome so the prefixed id does not reach later code.
					StatefulServiceIdHolder.clear();
				}
			}
		}		
	}
	
	public void setDeleteStatefulMethodName(final String deleteStatefulMethodName) {
		// Adds one name to whatever set is current.
		this.deleteStatefulMethodNames.add(deleteStatefulMethodName);
	}
	
	public void setDeleteStatefulMethodNames(final Set<String> deleteStatefulMethodNames) {
		// Replaces the set outright; a null set disables process.
		this.deleteStatefulMethodNames = deleteStatefulMethodNames;
	}	
}
