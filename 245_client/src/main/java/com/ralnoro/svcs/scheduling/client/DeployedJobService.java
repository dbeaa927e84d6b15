package com.ralnoro.svcs.scheduling.client;

/**
 * Client contract of the deployed jobs' content service (247's DeployedJobServiceImpl): the
 * published service that declares the DeployedJob content type and its aliases. Its callers call no
 * member; the type's lifecycle goes through its support services.
 */
public interface DeployedJobService
{
}
