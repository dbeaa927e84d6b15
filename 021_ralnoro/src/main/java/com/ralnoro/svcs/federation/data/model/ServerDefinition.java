/*
 * Holds a server's identity, address and authentication settings as plain string properties, and
 * the setters store any value as given, null included. The four is...AuthType checks compare the
 * stored authentication type with the class constants, and toString renders every field for
 * logging. The fields are protected so the subclass ServerConnection can assign them directly in
 * its copy constructor and extend this toString output.
 */
package com.ralnoro.svcs.federation.data.model;

/**
 * This class represents a generic Server Definition used to store the Server Information and will be BASE class to Server Connection.
 * 
 *
 */
public class ServerDefinition {
	/**
	 * Unlike the other fields, _id has no explicit initializer, but as a field it still starts as
	 * null.
	 */
	protected String _id;
	protected String _name= null;;
	protected String _host= null;
	protected String _port= null;
	protected String _description= null;
	protected String _authenticationType= null;
	protected String _authenticationDomain= null;
	
	/**
	 * Constant to define AUTHENTICATION_TYPE_NONE 
	 */
	public static final String AUTHENTICATION_TYPE_NONE = "none";
	
	/**
	 * Constant to define AUTHENTICATION_TYPE_USER_PASS
	 */
	public static final String AUTHENTICATION_TYPE_USER_PASS = "user/password";
	
	/**
	 *  Constant to define AUTHENTICATION_TYPE_PROMPT
	 */
	public static final String AUTHENTICATION_TYPE_PROMPT = "prompt";
	
	/**
	 *  Constant to define AUTHENTICATION_TYPE_TOKEN
	 */
	public static final String AUTHENTICATION_TYPE_TOKEN = "metadata";
	
	/**
	 * Create a ServerDefinition instance
	 */
	public ServerDefinition(){
		super();
	}
	
	
	public String getId() {
		return _id;
	}
	
	public void setId(String id) {
		this._id = id;
	}
	
	public String getName() {
		return _name;
	}
	
	public void setName(String name) {
		this._name = name;
	}
	
	public String getHost() {
		return _host;
	}
	
	public void setHost(String host) {
		this._host = host;
	}
	
	public String getPort() {
		return _port;
	}
	
	public void setPort(String port) {
		this._port= port;
	}
	
	public String getDescription() {
		return _description;
	}
	
	public void setDescription(String description) {
		this._description = description;
	}
	
	public String getAuthenticationType() {
		return _authenticationType;
	}
	
	public void setAuthenticationType(String authenticationType) {
		this._authenticationType = authenticationType;
	}
	
	public String getAuthenticationDomain() {
		return _authenticationDomain;
	}
	
	public void setAuthenticationDomain(String authenticationDomain) {
		this._authenticationDomain = authenticationDomain;
	}
	
	/**
	 * Each of the four checks compares the stored type with one constant and ignores case, so
	 * "User/Password" also counts as user/password. A null or unrecognised type makes all four
	 * return false, and because the constants differ, at most one can return true.
	 */
	public boolean isUserPasswordAuthType(){
		if(_authenticationType != null){
			return _authenticationType.equalsIgnoreCase(AUTHENTICATION_TYPE_USER_PASS);
		}
		return false;
	}
	
	public boolean isSASTokenAuthType(){
		if(_authenticationType != null){
			return _authenticationType.equalsIgnoreCase(AUTHENTICATION_TYPE_TOKEN);
		}
		return false;
	}
	
	public boolean isPromptAuthType(){
		if(_authenticationType != null){
			return _authenticationType.equalsIgnoreCase(AUTHENTICATION_TYPE_PROMPT);
		}
		return false;
	}
	
	public boolean isNoneAuthType(){
		if(_authenticationType != null){
			return _authenticationType.equalsIgnoreCase(AUTHENTICATION_TYPE_NONE);
		}
		return false;
	}
	
	/* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
	public String toString()
    {
		// The output is a header line followed by tab-separated label and value pairs, with null
		// fields printed as null. The trailing tab lets ServerConnection append its username and
		// masked password straight after super.toString().
		StringBuffer fedServerInfo = new StringBuffer();
		fedServerInfo.append("-----------Fed Server------------\n");
		fedServerInfo.append("ID: " + _id + "\t");
		fedServerInfo.append("Name: " + _name+ "\t");
		fedServerInfo.append("Host: " + _host + "\t");
		fedServerInfo.append("Port: " + _port + "\t");
		fedServerInfo.append("Description: " + _description + "\t");
		fedServerInfo.append("Authentication type: " + _authenticationType + "\t");
		fedServerInfo.append("Authentication domain: " + _authenticationDomain + "\t");
		return fedServerInfo.toString();
    }
}
