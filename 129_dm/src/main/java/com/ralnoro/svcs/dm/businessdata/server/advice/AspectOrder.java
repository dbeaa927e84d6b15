package com.ralnoro.svcs.dm.businessdata.server.advice;

/**
 * Spring runs lower order values first on entry and last on exit, so auditing wraps every other
 * advice listed here.
 */
public interface AspectOrder {
	
	// implements a noisy audit strategy where even security errors are audited
	public static final int AUDITING = 100;

	public static final int SYSTEM_VALIDATION = 150;
	
	public static final int CAPABILITY_ENFORCEMENT = 200;

	public static final int SECURITY_ENFORCEMENT = 300;
	
	public static final int TRANSACTIONS = 400;

	/**
	 * applies object-level security configuration, such as root and parent ACLs 
	 */
	public static final int SECURITY_CONFIGURATION = 500;
	
	/**
	 * must come after transaction advice so draft filters run within the transaction context
	 * draft filtering converts real term ids to draft term ids
	 */
	public static final int DRAFT_FILTERING = 600;
}
