package com.ralnoro.svcs.verification.client;

/**
 * A class defining the well known SAS Application 
 * verification service keys.
 */
public final class CapabilityKeys {

	/**
	 * A private constructor to be sure this is never instantiated
	 */
	private CapabilityKeys() {
		//no-op
	}

	/**
	 * The key for the comments service capability
	 */
	public static final String COMMENTS		= "CommentServiceCapability";	
}
