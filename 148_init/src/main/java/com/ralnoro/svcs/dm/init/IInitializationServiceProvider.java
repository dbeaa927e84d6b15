package com.ralnoro.svcs.dm.init;

import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.Status;

/**
 * An application that initializes itself (or one of its components, when a component is named)
 * on its first run: whether it must, its status, and starting or stopping it.
 */
public interface IInitializationServiceProvider {

    IStatusDetails getStatusDetails();

    IStatusDetails getStatusDetails(String component);

    boolean isInitializationRequired();

    boolean isInitializationRequired(String component);

    Status startInitialization();

    Status startInitialization(String component);

    Status stopInitialization();

    Status stopInitialization(String component);
}
