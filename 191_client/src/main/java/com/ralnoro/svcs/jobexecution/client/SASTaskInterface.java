package com.ralnoro.svcs.jobexecution.client;

/**
 * A task that runs a program of the workspace server's language.
 */
public interface SASTaskInterface extends TaskInterface, SASTaskMethodsInterface
{
}
