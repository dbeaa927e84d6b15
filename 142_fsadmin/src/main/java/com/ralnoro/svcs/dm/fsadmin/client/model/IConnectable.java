package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;

/**
 * Something reached through a federation server connection of the connections cache.
 */
public interface IConnectable extends Serializable {

	String getServerConnectionId();
}
