/*
 * Extends IFedServerUriInfo with one more string accessor, getClsId.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

public interface IFedServerIomUriInfo extends IFedServerUriInfo {
	String getClsId();
}
