package com.ralnoro.svcs.cluster.httpinvoker;

/**
 * Exported at /availabilityCheck: a call that reaches it shows the process serves its exported
 * services.
 */
public class AvailabilityService implements AvailabilityInterface {

    public boolean check() {
        return true;
    }
}
