/*
 * Stand-in for the platform's scheduling model: deploys jobs to batch servers.
 */
package com.ralnoro.scheduler.model;

public interface JobDeployerInterface
{
    /** The JCL template of the batch server (for servers that run jobs by JCL). */
    String getJCLTemplate(BatchServerInfo batchServer);
}
