/*
 * Links a server and a path by their integer ids, with a path-type string that starts as "0".
 * LocalServerDTO.getPathRelationship fills only the server id, taken from the server's oid.
 */
package com.ralnoro.svcs.dm.objectdefinitions.service.local;

public class LocalServerPathRelationship {
	private int _serverId;
	private String _serverPathType="0";
	private int _pathId;
	
	public int getServerId() {
		return _serverId;
	}
	public void setServerId(int serverId) {
		this._serverId = serverId;
	}
	public String getServerPathType() {
		return _serverPathType;
	}
	public void setServerPathType(String serverPathType) {
		this._serverPathType = serverPathType;
	}
	public int getPathId() {
		return _pathId;
	}
	public void setPathId(int pathId) {
		this._pathId = pathId;
	}
	
}
