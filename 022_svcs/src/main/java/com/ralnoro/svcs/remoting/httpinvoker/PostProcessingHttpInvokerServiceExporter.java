package com.ralnoro.svcs.remoting.httpinvoker;

import com.ralnoro.svcs.remoting.MutableRemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationAttributeResult;
import com.ralnoro.svcs.remoting.RemoteInvocationProcessor;
import com.ralnoro.svcs.remoting.RemoteInvocationResultProcessor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.remoting.httpinvoker.HttpInvokerServiceExporter;
import org.springframework.remoting.support.RemoteInvocation;
import org.springframework.remoting.support.RemoteInvocationResult;

public class PostProcessingHttpInvokerServiceExporter extends
        HttpInvokerServiceExporter {

	/**
	 * Logger.
	 */
	private static final Logger LOGGER = LogManager
	        .getLogger(PostProcessingHttpInvokerServiceExporter.class);

	/**
	 * Remote invocation processor collaborators.
	 */
	private List preProcessors = new ArrayList();

	/**
	 * Remote invocation result processor collaborators.
	 */
	private List postProcessors = new ArrayList();

	/**
	 * Sets the remote invocation pre-processors.
	 * 
	 * @param preProcessors
	 *            List, possibly empty, but not null, of
	 *            RemoteInvocationProcessor instances; all items in the list
	 *            that are not of type RemoteInvocationProcessor will be removed
	 *            from the list.
	 */
	public void setPreProcessors(final List preProcessors) {
		this.preProcessors = preProcessors;

		Iterator it = preProcessors.iterator();

		while (it.hasNext()) {
			Object next = it.next();

			if (!(next instanceof RemoteInvocationProcessor)) {
				it.remove();

				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Removing invalid object from"
					        + " collaboration list, " + next);
				}
			}
		}
	}

	/**
	 * Sets the remote invocation result post-processors.
	 * 
	 * @param postProcessors
	 *            List, possibly empty, but not null, of
	 *            RemoteInvocationResultProcessor instances; all items in the
	 *            list that are not of type RemoteInvocationResultProcessor will
	 *            be removed from the list.
	 * 
	 */
	public void setPostProcessors(final List postProcessors) {
		this.postProcessors = postProcessors;

		Iterator it = postProcessors.iterator();

		while (it.hasNext()) {
			Object next = it.next();

			if (!(next instanceof RemoteInvocationResultProcessor)) {
				it.remove();

				if (LOGGER.isInfoEnabled()) {
					LOGGER.info("Removing invalid object from"
					        + " collaboration list, " + next);
				}
			}
		}
	}

	/**
	 * Runs the pre-processors, invokes the target, finishes the
	 * pre-processors and lets the post-processors work on the result.
	 */
	@Override
	protected RemoteInvocationResult invokeAndCreateResult(
	        final RemoteInvocation ri, final Object target) {
		// First, run the pre-processors on the remote invocation.
		if (preProcessors != null && !preProcessors.isEmpty()) {
			Iterator it = preProcessors.iterator();

			while (it.hasNext()) {
				RemoteInvocationProcessor riv = (RemoteInvocationProcessor) it
				        .next();
				riv.process(ri);
			}
		}

		RemoteInvocationResult rir = super.invokeAndCreateResult(ri, target);

		if (preProcessors != null && !preProcessors.isEmpty()) {
			Iterator it = preProcessors.iterator();

			while (it.hasNext()) {
				RemoteInvocationProcessor riv = (RemoteInvocationProcessor) it
				        .next();
				riv.finish(ri);
			}
		}

		if (postProcessors.isEmpty()) {
			return rir;
		}

		Object service = getService();
		MutableRemoteInvocationAttributeResult mriar = new MutableRemoteInvocationAttributeResult(
		        ri, service, rir);
		Iterator it = postProcessors.iterator();

		while (it.hasNext()) {
			RemoteInvocationResultProcessor rirv = (RemoteInvocationResultProcessor) it
			        .next();

			rirv.process(mriar);
		}

		RemoteInvocationAttributeResult riar = mriar
		        .toRemoteInvocationAttributeResult();

		return riar;
	}
}
