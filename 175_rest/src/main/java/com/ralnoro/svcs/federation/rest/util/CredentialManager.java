package com.ralnoro.svcs.federation.rest.util;

import com.ralnoro.svcs.federation.data.model.StringUtil;

import java.io.UnsupportedEncodingException;

import javax.xml.bind.DatatypeConverter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpHeaders;

/**
 * Utility methods for handling encoding / decoding of credential information
 * held in a request header.
 */
public class CredentialManager {
	private Logger _log = LoggerFactory.getLogger(getClass());

	private String _credentials = "";
	
	private String _username = "";
	
	private String _password = "";
	
	private boolean isValidCredentials = false;
	
	public CredentialManager(String credentials, String user, String pass) {
		_credentials = credentials;
		
		// An explicit user and password take precedence. The credentials string is stored either
		// way but parsed only when one of them is invalid.
		if (!StringUtil.isInvalidString(user) && !StringUtil.isInvalidString(pass)) {
			_username = user;
			_password = pass;
			isValidCredentials = true;
		} else if (StringUtil.isInvalidString(credentials)) {
			isValidCredentials = false;
		} else {
			isValidCredentials = this.populateValues();
		}
	}
	
	public CredentialManager(String credentials) {
		_credentials = credentials;
		
		if (StringUtil.isInvalidString(credentials)) {
			isValidCredentials = false;
		} else {
			isValidCredentials = this.populateValues();
		}
	}
	
	public CredentialManager(String username, String password) {
		this.setUsername(username);
		this.setPassword(password);
		// Builds the plain "user:pass" form with no Base64 and no "Basic " prefix. For example,
		// "u" and "p" give "u:p".
		_credentials = this.createCreds();
		
		if (StringUtil.isInvalidString(username) && StringUtil.isInvalidString(password)) {
			isValidCredentials = false;
		} else {
			isValidCredentials = true;
		}
	}

	private String createCreds() {
		_credentials = _username + ":" + _password;
		return _credentials;
	}
	
	/**
	 * Decodes the Base64 part of a Basic authorization value into user name
	 * and password.
	 */
	private boolean populateValues() {
		boolean returnValue = false;
		
		// Expects "<scheme> <base64>" and decodes only the second space-separated token. A value
		// with no space is reported as invalid.
		String[] parts = _credentials.split(" ");
		if (parts.length < 2) {
			return false;
		}
		String encodedValue = parts[1];
		String decodedValue = "";
		
		try {
			byte[] decodebytes = DatatypeConverter.parseBase64Binary(encodedValue);
			// UTF-8 is always available on the Java platform, so this catch is not reached in
			// practice.
			decodedValue = new String(decodebytes, "UTF-8");
		} catch (UnsupportedEncodingException ex) {
			_log.error("Error decoding credentials", ex);
		}

		// Limit 2 keeps any later colons in the password. "u:a:b" gives user "u" and password
		// "a:b"; with no colon the password becomes empty.
		String[] userpass = decodedValue.split(":", 2);
		_username = userpass[0];
		_password = userpass.length > 1 ? userpass[1] : "";
		
		// Reports false only when decoding produced empty text; the fields are overwritten either
		// way.
		if (decodedValue.length() > 0) {
			returnValue = true;
		} else {
			_log.debug("Error decoding credentials");
		}
		
		return returnValue;
	}
	
	public static HttpHeaders createAuthHeaders(final String username, final String password) {
	    // An anonymous subclass whose initializer sets the Authorization header as the object is
	    // built.
	    return new HttpHeaders() {
	        {
	            String auth = username + ":" + password;
	            // Header value for "u" and "p" is "Basic dTpw".
	            String encodedAuth = DatatypeConverter.printBase64Binary(auth.getBytes());
	            String authHeader = "Basic " + encodedAuth;
	            set("Authorization", authHeader);
	        }
	    };
	}
	
	/**
	 * @return the _credentials
	 */
	public String getCredentials() {
		return _credentials;
	}

	/**
	 * @param credentials the _credentials to set
	 */
	public void setCredentials(String credentials) {
		this._credentials = credentials;
	}

	/**
	 * @return the _username
	 */
	public String getUsername() {
		return _username;
	}

	/**
	 * @param username the _username to set
	 */
	public void setUsername(String username) {
		this._username = username;
	}

	/**
	 * @return the _password
	 */
	public String getPassword() {
		return _password;
	}

	/**
	 * @param password the _password to set
	 */
	public void setPassword(String password) {
		this._password = password;
	}

	/**
	 * @return the isValidCredentials
	 */
	public boolean isValidCredentials() {
		return isValidCredentials;
	}

	/**
	 * @param isValidCredentials the isValidCredentials to set
	 */
	public void setValidCredentials(boolean isValidCredentials) {
		this.isValidCredentials = isValidCredentials;
	}
}
