/*
 * Read-only view of a client: name, host address, IP, port and connection time.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import java.util.Date;

public interface IFedServerClientInfo {
    String getName();

    String getHostAddress();

    String getHostIP();

    int getHostPort();

    Date getConnectedDtsGmt();
}
