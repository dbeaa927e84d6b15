/*
 * Bundles four attribute groups (counters, application, IOM and miscellaneous), each reached
 * through its own getter.
 */
package com.ralnoro.svcs.dm.fsadmin.server.util;

import com.ralnoro.svcs.dm.fsadmin.client.model.IFedServerIomAttributes;

public interface IFedServerAttributes {
	
	IFedServerCounterAttributes getCounterAttributes();

	IFedServerAppAttributes getAppAttributes();

	IFedServerIomAttributes getIomAttributes();

	IFedServerMiscAttributes getMiscAttributes();
}
