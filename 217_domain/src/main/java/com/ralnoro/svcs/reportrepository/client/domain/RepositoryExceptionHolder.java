package com.ralnoro.svcs.reportrepository.client.domain;

/**
 * Checked exception that carries the RepositoryException fault of the report repository service: its
 * ExceptionType travels as the SOAP fault detail under the element RepositoryException.
 */
public class RepositoryExceptionHolder extends Exception {

	private static final long serialVersionUID = 1L;

	private ExceptionType exceptionType;

	public ExceptionType getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(ExceptionType exceptionType) {
		this.exceptionType = exceptionType;
	}
}
