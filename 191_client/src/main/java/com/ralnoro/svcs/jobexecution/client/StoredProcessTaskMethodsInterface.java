package com.ralnoro.svcs.jobexecution.client;

/**
 * The methods of a task that runs a stored process; a job made of one such task offers them too.
 */
public interface StoredProcessTaskMethodsInterface
{
    String getStoredProcessPath();

    void setStoredProcessPath(String storedProcessPath);

    boolean isPersistingResultPackage();

    void setPersistingResultPackage(boolean persist);

    boolean isRunAsClientIdentityOnServer();

    void setRunAsClientIdentityOnServer(boolean runAsClientIdentityOnServer);
}
