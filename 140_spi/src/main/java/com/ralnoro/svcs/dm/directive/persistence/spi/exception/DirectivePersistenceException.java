/*
 * Reports persistence failures as a localizable exception. Each constructor hands its arguments
 * straight to the superclass, so callers pick the error code themselves; PERMISSION_DENIED is a
 * public code offered for that.
 */
package com.ralnoro.svcs.dm.directive.persistence.spi.exception;

import com.ralnoro.dm.services.common.exception.util.AbstractLocalizableException;

import java.util.Arrays;
import java.util.List;

public class DirectivePersistenceException extends AbstractLocalizableException {

	private static final long serialVersionUID = -1038194882100650847L;
	public static final String PERMISSION_DENIED = "PERMISSION_DENIED";
	
	//======================================================================
	// Constructors
	//======================================================================
    public DirectivePersistenceException() {
		// Message, cause and error code all keep the superclass defaults.
		super();
	}

    public DirectivePersistenceException(String message, Throwable cause, String errorCode, List<String> additionalParameters) {
		super(message, cause, errorCode, additionalParameters);
	}

    public DirectivePersistenceException(String message, Throwable cause, String errorCode, String... messages) {
		// Arrays.asList gives a fixed-size list view of the varargs array, and throws
		// NullPointerException if that array itself is null.
		super(message, cause, errorCode, Arrays.asList(messages));
	}
	
    public DirectivePersistenceException(String message, Throwable cause, String errorCode) {
        super(message, cause, errorCode);
    }

	public DirectivePersistenceException(String message, Throwable cause) {
		super(message, cause);
	}

	public DirectivePersistenceException(String message) {
		super(message);
    }

    public DirectivePersistenceException(Throwable cause) {
        super(cause);
    }
}
