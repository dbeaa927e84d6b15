package com.ralnoro.svcs.remoting.httpinvoker.stateful;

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
}
