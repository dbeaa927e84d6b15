/*
 * Holds the client-side settings for talking to a LASR server: command strings, a file name,
 * socket retry and timeout counts, a path, a registry address and two flags, on top of what
 * AbstractLasrCommunicationDto holds. It is a plain bean of getters and setters marked for Jackson
 * and JAXB, with objectType naming the class in JSON.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * LASR Client Communication DTO object.
 */

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlRootElement
public class LasrClientCommunicationDto  extends AbstractLasrCommunicationDto {
	
	private static final long serialVersionUID = 1L;
	private String lasrFileName;
	private String lasrKeyCommand;
	private String lasrVerifyUserCommand;
	/**
	 * Fields a payload omits keep Java defaults, so socketRetries and socketTimeout read as 0 and
	 * the two flags as false; unknown properties are ignored rather than rejected.
	 */
	private int socketRetries;
	private int socketTimeout;
	private String tkPath;
	private String signerRegistryURL;
	private boolean useUsernameAsComment;
	private boolean preserveTempTableNames;
		
	public String getLasrFileName() {
		return lasrFileName;
	}
	public void setLasrFileName(String lasrFileName) {
		this.lasrFileName = lasrFileName;
	}
	
	public String getLasrKeyCommand() {
		return lasrKeyCommand;
	}
	public void setLasrKeyCommand(String lasrKeyCommand) {
		this.lasrKeyCommand = lasrKeyCommand;
	}
	public String getLasrVerifyUserCommand() {
		return lasrVerifyUserCommand;
	}
	public void setLasrVerifyUserCommand(String lasrVerifyUserCommand) {
		this.lasrVerifyUserCommand = lasrVerifyUserCommand;
	}
	public int getSocketRetries() {
		return socketRetries;
	}
	public void setSocketRetries(int socketRetries) {
		this.socketRetries = socketRetries;
	}
	public int getSocketTimeout() {
		return socketTimeout;
	}
	public void setSocketTimeout(int socketTimeout) {
		this.socketTimeout = socketTimeout;
	}
	public String getTkPath() {
		return tkPath;
	}
	public void setTkPath(String tkPath) {
		this.tkPath = tkPath;
	}
	public String getSignerRegistryURL() {
		return signerRegistryURL;
	}
	public void setSignerRegistryURL(String signerRegistryURL) {
		this.signerRegistryURL = signerRegistryURL;
	}
	public boolean isUseUsernameAsComment() {
		return useUsernameAsComment;
	}
	public void setUseUsernameAsComment(boolean useUsernameAsComment) {
		this.useUsernameAsComment = useUsernameAsComment;
	}
	public boolean isPreserveTempTableNames() {
		return preserveTempTableNames;
	}
	public void setPreserveTempTableNames(boolean preserveTempTableNames) {
		this.preserveTempTableNames = preserveTempTableNames;
	}
		

}
