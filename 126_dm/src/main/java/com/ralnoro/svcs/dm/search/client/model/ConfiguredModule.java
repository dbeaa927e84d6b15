package com.ralnoro.svcs.dm.search.client.model;

/**
 * Placeholder for configuration information about a module.
 *
 */
public class ConfiguredModule 
{
}
