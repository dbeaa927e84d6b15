/*
 * Stand-in for the platform's connection factory configuration: the server that a factory's
 * connections reach.
 */
package com.ralnoro.services.connection;

public interface ConnectionFactoryConfiguration
{
}
