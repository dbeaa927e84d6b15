package com.ralnoro.svcs.cluster.httpinvoker.stateful;

/**
 * Told when a stateful service object is stored in or destroyed from a drop box.
 */
public interface StatefulServiceLifecycleEventListenerInterface {

    void handleEvent(StatefulServiceLifecycleEvent event);
}
