/*
 * Carries an error answer for JAXB as the root element error. It can be filled at once through the
 * six-argument constructor, or field by field through the setters. The no-arg constructor is the
 * one JAXB uses when reading an error back.
 */
package com.ralnoro.svcs.federation.rest.model;

import java.util.List;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The body of an error answer: the HTTP status, the error code, the message, its details, a remediation
 * and links.
 */
@XmlRootElement(name = "error")
public class FedServerError {

	private int _httpStatusCode;
	private int _errorCode;
	private String _message;
	private List<String> _details;
	private String _remediation;
	private FedServerLinks _links;

	public FedServerError() {
	}

	/**
	 * Stores each argument as given, including the details list itself rather than a copy, so
	 * later changes to that list show in the error. Null arguments are kept as null.
	 */
	public FedServerError(int httpStatusCode, int errorCode, String message, List<String> details, String remediation,
			FedServerLinks links) {
		_httpStatusCode = httpStatusCode;
		_errorCode = errorCode;
		_message = message;
		_details = details;
		_remediation = remediation;
		_links = links;
	}

	/**
	 * Status and error code are ints and so are always marshalled. An error built with the no-arg
	 * constructor shows 0 for each until they are set.
	 */
	@XmlElement(name = "httpStatusCode", required = false)
	public int getHttpStatusCode() {
		return _httpStatusCode;
	}

	public void setHttpStatusCode(int httpStatusCode) {
		_httpStatusCode = httpStatusCode;
	}

	@XmlElement(name = "errorCode", required = false)
	public int getErrorCode() {
		return _errorCode;
	}

	public void setErrorCode(int errorCode) {
		_errorCode = errorCode;
	}

	@XmlElement(name = "message", required = false)
	public String getMessage() {
		return _message;
	}

	public void setMessage(String message) {
		_message = message;
	}

	/**
	 * Details are written as detail elements inside a details wrapper; a null list writes no
	 * wrapper at all.
	 */
	@XmlElementWrapper(name = "details")
	@XmlElement(name = "detail", required = false)
	public List<String> getDetails() {
		return _details;
	}

	public void setDetails(List<String> details) {
		_details = details;
	}

	@XmlElement(name = "remediation", required = false)
	public String getRemediation() {
		return _remediation;
	}

	public void setRemediation(String remediation) {
		_remediation = remediation;
	}

	@XmlElement(name = "links", required = false)
	public FedServerLinks getLinks() {
		return _links;
	}

	public void setLinks(FedServerLinks links) {
		_links = links;
	}

}
