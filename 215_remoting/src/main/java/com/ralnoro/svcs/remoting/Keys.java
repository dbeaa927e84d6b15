package com.ralnoro.svcs.remoting;

/**
 * Keys to use in {@link RemoteInvocation} attributes for propagating client context to the server.
 *
 */
public class Keys {

	/**
	 * The name of the key to be used in the {@link RemoteInvocation} attributes for propogation of the client application name. 
	 */
	public static final String CLIENT_APP_NAME = "sasClientApplicationName";
	
	/**
	 * The name of the key to be used in the {@link RemoteInvocation} attributes for propogation of the target application name.
	 */
	public static final String TARGET_APP_NAME = "sasTargetApplicationName";
	
	/**
	 * The name of the key to be used in the {@link RemoteInvocation} attributes for propogation of security context to the server.
	 */
	public static final String SECURITY_CONTEXT = "sasSecurityContext";
	
	/**
	 * The name of the key to be used in the {@link RemoteInvocation} attributes for propogation of an ARM correlator to the server.
	 */
	public static final String ARM_CORRELATOR = "sasArmCorrelator";
	
	/**
	 * The name of the key to be used in the {@link RemoteInvocation} attributes for propogation of a client ip address to the server.
	 */
	public static final String CLIENT_IP_ADDRESS = "sasClientIpAddress";
}
