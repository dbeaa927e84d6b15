package com.ralnoro.svcs.federation.rest.util;

import com.ralnoro.svcs.federation.rest.model.FedServerError;
import com.ralnoro.svcs.federation.rest.model.FedServerLinks;

import edu.umd.cs.findbugs.annotations.NonNull;

import java.util.List;

import net.jcip.annotations.NotThreadSafe;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.util.MultiValueMap;

/**
 * Error response factory. Supports errors specific to the Federation Rest
 * messages. Takes multiple configurations of the Error response interface to
 * create response implementations model objects.
 * 
 * @see FedServerError
 */
@NotThreadSafe
public final class ErrorResponseFactory {

	/**
	 * Private constructor for factory class
	 */
	private ErrorResponseFactory() {
		// Hidden constructor for Factory Method
	}

	/**
	 * Create a new Error Response Entity. The HttpStatus and message are
	 * mandatory
	 */
	@NonNull
	public static ResponseEntity<FedServerError> newResponseEntity(@NonNull final HttpStatus httpStatus,
																   @NonNull final String message,
																   final String remediation) {
		// Error code is 0, and details, links and headers are all null, so only the remediation is
		// added.
		return newResponseEntity(httpStatus, 0, message, null, remediation, null, null);
	}

	/**
	 * Create a new Error Response Entity. The HttpStatus, error code, and
	 * message are mandatory
	 */
	@NonNull
	public static ResponseEntity<FedServerError> newResponseEntity(@NonNull final HttpStatus httpStatus,
																   final int errorCode,
																   @NonNull final String message) {
		// Error code is kept; details, remediation, links and headers are all null.
		return newResponseEntity(httpStatus, errorCode, message, null, null, null, null);
	}

	/**
	 * Create a new Error Response Entity.
	 */
	@NonNull
	public static ResponseEntity<FedServerError> newResponseEntity(@NonNull final HttpStatus httpStatus,
																   final int errorCode,
																   @NonNull final String message,
																   final List<String> details,
																   final String remediation,
																   final FedServerLinks links,
																   final MultiValueMap<String, String> headers) {
		// The same status sets both the HTTP response status and the numeric status inside the
		// body, so the two always agree.
		return new ResponseEntity<FedServerError>(new FedServerError(httpStatus.value(),
																	 errorCode,
																	 message,
																	 details,
																	 remediation,
																	 links),
												  headers,
												  httpStatus);
	}

}
