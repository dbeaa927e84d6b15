package com.ralnoro.svcs.remoting.httpinvoker.stateful.management;

import com.ralnoro.svcs.remoting.httpinvoker.stateful.StatefulServiceHolderInterface;

import java.lang.ref.WeakReference;

/**
 * A stateful service session that the session manager lists: the holder of the stateful service,
 * held weakly so that a session that is gone leaves a stale entry, and the user who created it.
 */
final class StatefulSessionEntry {

	private final WeakReference<StatefulServiceHolderInterface> service;

	private final String userInfo;

	StatefulSessionEntry(final StatefulServiceHolderInterface service, final String userInfo) {
		this.service = new WeakReference<StatefulServiceHolderInterface>(service);
		this.userInfo = userInfo;
	}

	/** The holder, or null once it is gone. */
	Object getService() {
		return service.get();
	}

	String getServiceClassName() {
		StatefulServiceHolderInterface holder = service.get();
		Object statefulService = null == holder ? null : holder.getStatefulService();
		return null == statefulService ? null : statefulService.getClass().getName();
	}

	String getUserInfo() {
		return userInfo;
	}
}
