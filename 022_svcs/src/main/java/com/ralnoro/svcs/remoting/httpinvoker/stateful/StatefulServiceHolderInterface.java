package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import java.util.Set;

/**
 * Holds a stateful service, so that a proxy holding it can be returned to the client
 * in place of the service itself.
 */
public interface StatefulServiceHolderInterface {

	public void setStatefulService(Object statefulService);
	
	public Object getStatefulService();
	
	/**
	 * The deletion processor calls this only after getStatefulService succeeds.
	 */
	public void removeStatefulServiceFromScope();

	/**
	 * A stateful service returned by a call on a root holder joins the root's children; the child
	 * knows its root. A holder is a root or a child, not both.
	 */
	public void addChild(String childId, StatefulServiceHolderInterface child);

	public void removeChild(String childId);

	public Set<ServicePair> getChildren();

	public void setRoot(String rootId, StatefulServiceHolderInterface root);

	public ServicePair getRoot();

	public void clearRoot();

	/**
	 * A holder with the id of its stateful service.
	 */
	public interface ServicePair {

		public String getId();

		public StatefulServiceHolderInterface getService();
	}
}
