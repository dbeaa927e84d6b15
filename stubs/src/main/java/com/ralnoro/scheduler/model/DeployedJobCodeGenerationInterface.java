/*
 * Stand-in for the platform's scheduling model: generates the code of a deployed job.
 */
package com.ralnoro.scheduler.model;

public interface DeployedJobCodeGenerationInterface
{
}
