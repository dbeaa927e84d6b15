/*
 * Connection info that also returns the IFedServerIomUriInfo subtype, which adds getClsId.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public interface IIomServerConnectionInfo extends IServerConnectionInfo {
    IFedServerIomUriInfo getIomUriInfo();
}
