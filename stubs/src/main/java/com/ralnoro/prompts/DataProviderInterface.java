/*
 * Stand-in for the platform's access to the data that dynamic prompt values are queried from.
 */
package com.ralnoro.prompts;

public interface DataProviderInterface
{
    void close() throws com.ralnoro.storage.exception.ServerConnectionException;
}
