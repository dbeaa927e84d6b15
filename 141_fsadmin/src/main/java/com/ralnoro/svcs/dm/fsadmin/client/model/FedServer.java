/*
 * Holds the definition of a federated server: identity, description, host, port, authentication
 * settings, an optional connection-info map and a last-modified time. Constructors delegate to the
 * eight-argument form, which always leaves connection info null. Dates are copied on the way in
 * and out, so a caller cannot change the stored timestamp through a shared Date.
 */
package com.ralnoro.svcs.dm.fsadmin.client.model;

import java.util.Date;
import java.util.Map;

public class FedServer implements IFedServer
{
	private String _name;
	private String _description;
	private String _server;
	private String _authType;
	private String _authDomain;
	private int _port;
	private Map<String, String> _connectionInfo;
	private String _id;
	private Date _lastModifyTime;

	public FedServer() {
	}

	public FedServer(String name)
	{
		// Leaves id, authentication settings and modify time null, with an empty description and
		// server and port 0.
		this(null, name, "", "", 0, null, null, null);
	}

	@Override
	public String toString() {
		return String.format("name=%s|description=%s|server=%s|port=%d|connectionInfo=%s",
				_name, _description, _server, _port, toString(_connectionInfo));
	}

	@Override
	public int compareTo(String name) {
		// Compares ignoring case, so "ServerA" and "servera" give 0.
		return _name.compareToIgnoreCase(name);
	}

	/**
	 * Renders a map for toString: null gives "null", an empty map gives "{}", and {a=1} gives
	 * "{key=a|value=1}". The trailing comma after the last entry is cut off before the braces are
	 * added, and entry order follows the map's iteration order.
	 */
	protected String toString(Map<String, String> map) {
		String str = "null";
		if (map != null) {
			StringBuilder sbString = new StringBuilder();
			for (Map.Entry<String, String> entry : map.entrySet()) {
				sbString.append(String.format("key=%s|value=%s,", entry.getKey(), entry.getValue()));
			}
			int iLen = sbString.length();
			str = iLen > 0 ? sbString.substring(0, iLen-1) : "";
			str = String.format("{%s}", str);
		}
		return str;
	}

	public FedServer(String id, String name, String description, String server, int port, Date modifyTime)
	{
		this(id, name, description, server, port, null, null, modifyTime);
	}

	public FedServer(String id, String name, String description, String server, int port, String authType,
			String authDomain, Date lastModifyTime)
	{
		setId(id);
		_name = name;
		_description = description;
		_server = server;
		_port = port;
		_authType = authType;
		_authDomain = authDomain;
		_connectionInfo = null;
		setLastModifyTime(lastModifyTime);
	}

	@Override
	public String getId()
	{
		return _id;
	}

	public void setId(String value)
	{
		this._id = value;
	}

	@Override
	public Date getLastModifyTime()
	{
		// Returns a copy, so changes to the returned Date do not reach this object.
		return _lastModifyTime == null ? null : (Date)(_lastModifyTime.clone());
	}

	public void setLastModifyTime(Date value)
	{
		this._lastModifyTime = (value == null ? null : (Date)(value.clone()));
	}

	@Override
	public String getName()
	{
		return _name;
	}

	public void setName(String val)
	{
		this._name = val;
	}

	@Override
	public String getDescription()
	{
		return _description;
	}

	public void setDescription(String val)
	{
		this._description = val;
	}

	@Override
	public String getServer()
	{
		return _server;
	}

	public void setServer(String val)
	{
		this._server = val;
	}

	@Override
	public Map<String, String> getConnectionInfo()
	{
		// Returns the stored map itself, not a copy.
		return _connectionInfo;
	}

	public void setConnectionInfo(Map<String, String> val)
	{
		this._connectionInfo = val;
	}

	@Override
	public int getPort()
	{
		return _port;
	}

	public void setPort(int val)
	{
		this._port = val;
	}

	@Override
	public String getAuthenticationType()
	{
		return _authType;
	}

	public void setAuthenticationType(String value)
	{
		this._authType = value;
	}

	@Override
	public String getAuthenticationDomain()
	{
		return _authDomain;
	}

	public void setAuthenticationDomain(String value)
	{
		this._authDomain = value;
	}
}
