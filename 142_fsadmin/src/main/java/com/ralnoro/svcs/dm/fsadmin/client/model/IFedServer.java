/*
 * A federation server definition: id, last modify time, name, description, host, port, a
 * connection info map and sign-in settings.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * A federation server as registered in the metadata server: its name, host, port and sign-in settings.
 */
public interface IFedServer extends Serializable {

	/**
	 * Compares with a name string rather than another server, and the type does not extend
	 * Comparable.
	 */
	int compareTo(String name);

	String getId();

	void setId(String value);

	Date getLastModifyTime();

	void setLastModifyTime(Date value);

	String getName();

	void setName(String val);

	String getDescription();

	void setDescription(String val);

	String getServer();

	void setServer(String val);

	Map<String, String> getConnectionInfo();

	void setConnectionInfo(Map<String, String> val);

	int getPort();

	void setPort(int val);

	String getAuthenticationType();

	void setAuthenticationType(String value);

	String getAuthenticationDomain();

	void setAuthenticationDomain(String value);
}
