/*
 * Wraps a Spring RemoteInvocationResult so that a remote call's outcome carries extra serializable
 * attributes by name. The superclass is given a null value, and the result accessors delegate to
 * the wrapped result. The attribute map is created on the first add.
 */
package com.ralnoro.svcs.remoting;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.springframework.remoting.support.RemoteInvocationResult;

public class RemoteInvocationAttributeResult extends RemoteInvocationResult
		implements Serializable {

	private static final long serialVersionUID = 1L;

	private RemoteInvocationResult rir;

	private Map attributes;

	public RemoteInvocationAttributeResult() {
		super(null);
	}

	public RemoteInvocationAttributeResult(RemoteInvocationResult result) {
		this();
		this.rir = result;
	}

	@Override
	public Throwable getException() {
		return rir.getException();
	}

	@Override
	public Object getValue() {
		return rir.getValue();
	}

	@Override
	public boolean hasException() {
		return rir.hasException();
	}

	@Override
	public boolean hasInvocationTargetException() {
		// Unlike the other accessors, this one tolerates a missing wrapped result and reports
		// false.
		return (rir != null) ? rir.hasInvocationTargetException() : false;
	}

	@Override
	public Object recreate() throws Throwable {
		return rir.recreate();
	}

	public void addAttribute(String key, Serializable value) {
		if (attributes == null) {
			attributes = new HashMap();
		}
		// A second add under the same key fails instead of overwriting the first value.
		if (attributes.containsKey(key)) {
			throw new IllegalStateException("Already an attribute with key '"
					+ key + "' defined");
		}
		attributes.put(key, value);
	}

	public Serializable getAttribute(String key) {
		// Until an attribute is added there is no map, so every lookup returns null.
		if (attributes == null) {
			return null;
		}
		return (Serializable) attributes.get(key);
	}

	public Map getAttributes() {
		return attributes;
	}

	protected RemoteInvocationResult getRemoteInvocationResult() {
		return rir;
	}

}
