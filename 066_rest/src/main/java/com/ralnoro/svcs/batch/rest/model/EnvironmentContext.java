/*
 * Holds connection settings for a remote service (user, password, host, port, protocol) and builds
 * a base URI from them. Settings come from the setters or from a properties file read by init,
 * which setProfile calls with the profile value as the file path. getBaseURI needs port set to a
 * numeric string first, while protocol defaults to http. The class also supplies a response
 * handler, picks a response decorator from a Content-Type header, and counts attempts against a
 * configurable limit.
 */
package com.ralnoro.svcs.batch.rest.model;

import com.ralnoro.svcs.batch.rest.BasicDecorator;
import com.ralnoro.svcs.batch.rest.GenericResponsehandler;
import com.ralnoro.svcs.batch.rest.JsonDecorator;
import com.ralnoro.svcs.batch.rest.ResponseDecorator;
import com.ralnoro.svcs.batch.rest.RestUtil;
import com.ralnoro.svcs.batch.rest.XmlDecorator;
import com.ralnoro.text.Message;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import org.apache.http.client.ResponseHandler;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Configuration storing connectivity to the SAS Environment and related details abut the layout of this enivronment
 */
public class EnvironmentContext {

	// Java Logging Framework
	private static final Logger   logger = LogManager.getLogger(EnvironmentContext.class);

	private String   user;
    private String   password;
    private String   host                    = null;
    private String   port                    = null;
	private String   protocol                = "http";
	private String   profile;
	private String   cfgFileName			 = null;
	private String   cfgFileFullPath		 = null;
    private boolean  securedConnection       = false;
	private int no_of_attemp_allowed = 2;
	/**
	 * Incremented by each isLimitExceed call and shared across all uses of this instance.
	 */
	int cnt = 0;
	
	/**
	 * Guard against multiple consecutive attemps of carrying out an operation
	 * @return true once the number of calls exceeds the allowed number of attempts
	 */
	public boolean isLimitExceed(){
		// With the default limit of 2, calls one and two return false and the third and later
		// calls return true.
		cnt++;
		if(cnt > no_of_attemp_allowed)
			return true;
		else
			return false;
	}
	
	public void setNo_of_attemp_allowed(String no_of_attemp_allowed) {
		// Integer.parseInt throws NumberFormatException for null or non-numeric text.
		this.no_of_attemp_allowed = Integer.parseInt(no_of_attemp_allowed);
	}
	
	/**
	 * Allows reading of connect details from Properties File
	 * @param contextFileName
	 */
    public void init(String contextFileName) throws Exception {
    	// A missing or inaccessible file raises no exception: the error is logged and printed, and
    	// the fields keep their current values.
    	if (RestUtil.presentAndAccessible(contextFileName)) {
	        // Reading the properties file
    		Properties   properties  = 		new   Properties();
            // try-with-resources closes the stream even when load throws.
            try (FileInputStream in = new FileInputStream (new File(contextFileName))) {
            	properties.load(in);
            }
            
            // A key that is absent or empty leaves the current value unchanged; a whitespace-only
            // value passes this check and is stored as an empty string after trimming.
            if( properties.getProperty("user") != null && !properties.getProperty("user").isEmpty()) {
                setUser(properties.getProperty("user").trim());
            }
            
            if( properties.getProperty("password") != null && !properties.getProperty("password").isEmpty()) {
            	setPassword(properties.getProperty("password").trim());
            }
            
            if( properties.getProperty("port") != null && !properties.getProperty("port").isEmpty()) {
            	setPort(properties.getProperty("port").trim());
            }
         	
            if(properties.getProperty("host") != null && !properties.getProperty("host").isEmpty())
            	setHost(properties.getProperty("host").trim());
            
         	if(properties.getProperty("protocol") != null && !properties.getProperty("protocol").isEmpty())
         		setProtocol(properties.getProperty("protocol").trim());
    	} else { 
    		logger.error(Message.format(RB.getStringResource("EnvironmentContext.file.not.found.fmt"),contextFileName));
    		System.out.println(Message.format(RB.getStringResource("EnvironmentContext.file.not.found.fmt"),contextFileName));
    	}
    }

    /**
	 * @return the profile
	 */
	public String getProfile() {
		return profile;
	}

	/**
	 * @param profile the profile to set
	 */
	public void setProfile(String profile) throws Exception{
		this.profile = profile;
		// The profile is used as the file path, so setting it reloads the settings, and read
		// errors propagate to the caller.
		init(profile);
	}
	
	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		// trim throws NullPointerException on null, and the same holds for the other trimming
		// setters.
		this.user = user.trim();
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password.trim();
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host.trim();
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port.trim();
	}

	public String getProtocol() {
		return protocol;
	}

	public void setProtocol(String Protocol) {
		this.protocol = Protocol.trim();
	}
	
	public boolean isConnectionSecured() {
		// Recomputed from protocol on every call and compared case-insensitively, so "HTTPS" is
		// secured and any other value, such as "ftp", is treated as plain http.
		securedConnection = protocol != null && protocol.equalsIgnoreCase("https");
		return securedConnection;
	}
	
	public String getBaseURI(){
		boolean secured = isConnectionSecured();
		logger.debug("Is Connection secured ?"+secured);
		// Throws NumberFormatException if port is still null or not numeric.
		int intPort = Integer.parseInt(port);
		logger.debug("value of the port is "+intPort);
		// Default ports are left out of the URI
		if((!secured && intPort == 80) || (secured && intPort == 443)) {
			return ((secured)?"https://":"http://") + host;
		} else {
			return ((secured)?"https://":"http://") + host + ":" + port;
		}
	}
	
	public ResponseHandler<BasicResponse> getResponseHandler(){
		return new GenericResponsehandler();
	}

    public  ResponseDecorator   getDecorator(BasicResponse response) {
    	 // BasicDecorator stays the result when the header is absent or matches neither check.
    	 ResponseDecorator responseDecorator = new  BasicDecorator();
    	
    	String contenttype = response.getHeader("Content-Type");
    	if(contenttype != null) {
        	// This is a case-sensitive substring test, and json is checked first, so
        	// "application/json; charset=UTF-8" gives a JsonDecorator.
        	if (contenttype.contains("json")) {
        		responseDecorator = new  JsonDecorator();
        	} else if (contenttype.contains("xml")) {
        		responseDecorator = new  XmlDecorator();
        	}
    	}
    	return responseDecorator;
    }
    
 	public void setConfigFileName(String value) {
		// Stored lowercased, so getConfigFileName returns the lowercased name; a null value throws
		// NullPointerException.
		cfgFileName =   value.toLowerCase();
    }
 	
	public String getConfigFileName() {
		return cfgFileName;
    }

	public void setCfgFileFullPath(String value) {
		cfgFileFullPath =   value;
    }
 	

	public String getCfgFileFullPath() {
		return cfgFileFullPath;
    }
 	
}
