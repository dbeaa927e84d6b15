/*
 * Stand-in for the platform's server factory MBean: lists the servers defined in the metadata
 * server and hands out the JMX object names of the MBeans that manage the running ones.
 */
package com.ralnoro.services.connection.platform.mgmt;

import javax.management.openmbean.TabularData;

public interface ServerFactoryMBean
{
    /** One row per defined server: Name, Host (String[]), Port, Class Identifier, Logical Server. */
    TabularData listDefinedServers() throws Exception;

    /** The object name of the MBean of the named server on the host, or null if it is not running there. */
    String manageServerByName(String name, String host);

    /** The object name of the MBean of the server at host and port, or null if none runs there. */
    String manageServer(String host, int port, String domain);
}
