package com.ralnoro.svcs.scheduling.client;

/**
 * Client contract of the deployed flows' content service (247's DeployedFlowServiceImpl): the
 * published service that declares the DeployedFlow content type and its aliases. Its callers call no
 * member; the type's lifecycle goes through its support services.
 */
public interface DeployedFlowService
{
}
