package com.ralnoro.svcs.content.navigation.spi;

/**
 * Finds containers of its types and their children in the navigation tree.
 */
public interface ContainerNavigationService extends NodeNavigationService, ContainerNavigationSupportService
{
}
