/*
 * Stand-in for the platform's scheduling library: a deployed job or flow that the server side
 * keeps (003's ServerJobInfo and ServerFlowInfo), written to the metadata server by persist().
 */
package com.ralnoro.scheduler.server;

public interface ServerInfoInterface
{
    void persist();
}
