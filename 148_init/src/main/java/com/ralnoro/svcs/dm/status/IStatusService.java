package com.ralnoro.svcs.dm.status;

/**
 * Keeps the status of components, each namespace (such as "initialization") apart.
 */
public interface IStatusService
{
    Status getStatus(String component, String namespace);

    IStatusDetails getStatusDetails(String component, String namespace);

    void setStatusDetails(String component, String namespace, IStatusDetails details);
}
