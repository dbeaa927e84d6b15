package com.ralnoro.svcs.dm.init;

import com.ralnoro.svcs.dm.status.IStatusDetails;
import com.ralnoro.svcs.dm.status.Status;

import java.util.List;

/**
 * Finds the provider applications that initialize with an application, asks them whether their
 * components need initialization, starts it and keeps each component's initialization status.
 * A component is named "application" or "application.component".
 */
public interface IInitializationService
{
    List<String> getProvidersForApplication(String application);

    String registerProvider(String providerApplication);

    String unregisterProvider(String providerApplication);

    boolean anyInitializationRequired(List<String> providers);

    boolean anyInitializationRequired(List<String> providers, boolean isInitializationRequiredForCompleteNoCache);

    List<String> getAllComponentsForProvider(String providerApplication);

    Status getInitializationStatus(String component);

    IStatusDetails getInitializationStatusDetails(String component);

    void setInitializationStatusDetails(String component, IStatusDetails details);

    Status startInitialization(String component);
}
