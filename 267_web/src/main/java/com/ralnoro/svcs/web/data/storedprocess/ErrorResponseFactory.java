/*
 * Turns an HTTP status and a message into a response entity whose Error body carries the numeric
 * status code.
 */
package com.ralnoro.svcs.web.data.storedprocess;

import com.ralnoro.commons.rest.util.Error;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class ErrorResponseFactory {
	/**
	 * Blocks instantiation.
	 */
	private ErrorResponseFactory() {
	}

	public static ResponseEntity<Error> newResponseEntity(HttpStatus httpStatus, String message, String remediation) {

		return new ResponseEntity<Error>(new Error(httpStatus.value(), message), httpStatus);
	}
}
