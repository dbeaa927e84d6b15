package com.ralnoro.svcs.cluster.httpinvoker;

/**
 * Answers whether this process serves its exported services yet.
 */
public interface AvailabilityInterface {

    boolean check();
}
