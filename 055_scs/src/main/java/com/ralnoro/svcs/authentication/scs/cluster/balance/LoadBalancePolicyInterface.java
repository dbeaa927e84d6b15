package com.ralnoro.svcs.authentication.scs.cluster.balance;

/**
 * A load balancing policy determines how a 'best-choice' will be made when
 * there are multiple options. For example, if there are multiple compute
 * servers that can handle a request, a load balancing policy could determine
 * which server to choose. 
 * 
 */
public interface LoadBalancePolicyInterface {

	/**
	 * Determine an answer based on the current policy. The answer will be
	 * chosen from the entries for the specified info object.
	 * 
	 * @param info
	 *            The 'info' or type of entry to be retrieved from the cache.
	 * @return The {@link java.lang.Object} instance determined by the
	 *         current policy of this instance.
	 */
	public Object choose(final Object info);

	/**
	 * Remove the provided instance from this policy.
     *
	 * @param info
	 *            The 'info' or type of entry requested whose entry is to be
	 *            removed.
	 * @param instance
	 *            The particular value to be removed.
	 */
	public void remove(	final Object info, final Object instance);

}
