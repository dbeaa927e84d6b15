/*
 * Entry type that exposes an extra key alongside its main one, which may be null.
 */
package com.ralnoro.svcs.dm.fsadmin.server.dao.values;

public interface ISecondKeyConfigKeyValue {
	public String getSecondKey();
}
