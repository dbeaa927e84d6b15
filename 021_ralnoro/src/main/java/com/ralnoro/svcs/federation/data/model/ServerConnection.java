package com.ralnoro.svcs.federation.data.model;

/**
 * This class is used to store the connection information usually passed by user with or without username and password 
 *
 */
public class ServerConnection extends ServerDefinition {
	/**
	 * Username and password are held as Object, so any type can be stored. Callers must cast on
	 * read.
	 */
	private Object _username;
	private Object _password;
	private String _credentials;
	
	/**
     * Create an empty ServerConnection instance
     */
    public ServerConnection()
    {
    }
    
    /**
     * Create a ServerConnection instance copying the fields of serverDefinition
     */
    public ServerConnection(ServerDefinition serverDefinition)
    {
    	// Only the ServerDefinition fields are copied. Username, password and credentials stay
    	// null. serverDefinition must not be null.
    	_id = serverDefinition.getId();
        _port = serverDefinition.getPort();
        _authenticationDomain =  serverDefinition.getAuthenticationDomain();
        _authenticationType = serverDefinition.getAuthenticationType();
        _description = serverDefinition.getDescription();
        _host = serverDefinition.getHost();
        _name = serverDefinition.getName();	
    }
    
	public Object getUsername() {
		return _username;
	}
	
	public void setUsername(Object username) {
		this._username = username;
	}
	
	public Object getPassword() {
		return _password;
	}
	
	public void setPassword(Object password) {
		this._password = password;
	}
	
	public String getCredentials() {
		return _credentials;
	}
	
	public void setCredentials(String _credentials) {
		this._credentials = _credentials;
	}

	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString()
    {
		StringBuffer fedServerInfo = new StringBuffer();
		// The base output comes first, so the text starts with the header line. Credentials are
		// not included.
		fedServerInfo.append(super.toString());
		fedServerInfo.append("Username: " + _username + "\t");
		fedServerInfo.append("Password: " + (_password == null ? null : "********") + "\t");
		return fedServerInfo.toString();
    }
	
}
