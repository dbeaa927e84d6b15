package com.ralnoro.svcs.jobexecution.client;

/**
 * A task that runs a stored process.
 */
public interface StoredProcessTaskInterface extends TaskInterface, StoredProcessTaskMethodsInterface
{
}
