/*
 * Plain error body for backup REST responses. It holds a status code plus error and remedy
 * messages and keys, each with a getter and setter, and is written as an "error" element in XML
 * and in the listed order in JSON.
 */
package com.ralnoro.svcs.admin.backup.rest.model;

import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@JsonPropertyOrder({"statusCode", "errorMessage", "errorKey", "remedyMessage", "remedyKey"})@XmlRootElement(name = "error")
public class BackupErrorData {
	
	private int statusCode;
	
	private String errorMessage;
	
	private String errorKey;
	
	private String remedyMessage;
	
	private String remedyKey;
	
	@XmlElement
	public int getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	@XmlElement
	public String getRemedyKey() {
		return remedyKey;
	}

	public void setRemedyKey(String remedyKey) {
		this.remedyKey = remedyKey;
	}
	
	// Leaves the status code at 0 and every string null until the setters run.
	public BackupErrorData() {
		
	}
	
	// The arguments come in the same order as the JSON properties, although the fields are
	// assigned in a different order.
	public BackupErrorData( int statusCode, String errorMessage, String errorKey, 
			String remedyMessage, String remedyKey ) {
		
		this.errorMessage = errorMessage;
		this.errorKey = errorKey;
		this.statusCode = statusCode;
		this.remedyKey = remedyKey;
		this.remedyMessage = remedyMessage;
	}
	
	@XmlElement
	public String getRemedyMessage() {
		return remedyMessage;
	}

	public void setRemedyMessage(String remedyMessage) {
		this.remedyMessage = remedyMessage;
	}

	@XmlElement
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@XmlElement
	public String getErrorKey() {
		return errorKey;
	}

	public void setErrorKey(String errorKey) {
		this.errorKey = errorKey;
	}


}
