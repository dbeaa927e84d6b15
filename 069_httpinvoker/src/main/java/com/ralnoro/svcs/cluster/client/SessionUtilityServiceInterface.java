package com.ralnoro.svcs.cluster.client;

/**
 * Reports how long, in seconds, the caller's session and the stateful servers it uses stay alive.
 */
public interface SessionUtilityServiceInterface {

    int sessionCheck();
}
