package com.ralnoro.svcs.reportrepository.client.domain;

/**
 * Checked exception that carries the RepositoryDuplicateNameException fault of the report repository service: its
 * ExceptionType travels as the SOAP fault detail under the element RepositoryDuplicateNameException.
 */
public class RepositoryDuplicateNameExceptionHolder extends Exception {

	private static final long serialVersionUID = 1L;

	private ExceptionType exceptionType;

	public ExceptionType getExceptionType() {
		return exceptionType;
	}

	public void setExceptionType(ExceptionType exceptionType) {
		this.exceptionType = exceptionType;
	}
}
