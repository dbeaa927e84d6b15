package com.ralnoro.svcs.dm.fsadmin.client.model;

/**
 * Something reached through a federation server connection of the connections cache.
 */
public interface IConnectable {

	String getServerConnectionId();
}
