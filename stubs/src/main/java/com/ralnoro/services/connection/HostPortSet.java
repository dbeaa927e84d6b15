/*
 * Stand-in for the platform's set of hosts and ports (the nodes of a server cluster), in the
 * order they were added.
 */
package com.ralnoro.services.connection;

import java.util.LinkedHashSet;

public class HostPortSet extends LinkedHashSet<HostPortPair>
{
    private static final long serialVersionUID = 1L;
}
