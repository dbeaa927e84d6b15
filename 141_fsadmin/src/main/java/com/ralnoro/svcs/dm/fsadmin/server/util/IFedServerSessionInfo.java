/*
 * Read-only view of one session: its UUID, owner, and seconds inactive as a double.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.iom.SASIOMDefs.UUID;

public interface IFedServerSessionInfo {
    public abstract UUID getSessionId();
    public abstract String getOwner();
    public abstract double getSecondsInactive();
}
