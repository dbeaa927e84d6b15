package com.ralnoro.svcs.content.framework.client;

import java.io.Serializable;

/**
 * Exception thrown when you supply an invalid name, for example when the name contains illegal characters.
 * 
 */

public class InvalidNameException extends ValidationException implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private char[] illegalChars;
    private boolean containsLeadingTrailingSpaces;

    /**
     * Constructor.
     * @param msg - The exception message.
     * @param name - The invalid name.
     */
    public InvalidNameException(final String msg, final String name) {
        // Same as the three-argument form, with no cause.
        this(msg, name, null);
    }
    
    /**
     * Constructor.
     * @param msg - The exception message.
     * @param name - The invalid name.
     * @param cause - The cause of the exception.
     */
    public InvalidNameException(final String msg, final String name, final Throwable cause) {
        super(msg, name, cause);
    }

    /**
     * @return - The invalid name.
     */
    public String getName() {    	
    	// The invalid name has no field of its own. It is the object handed to ValidationException
    	// in the constructor and is read back through the validation error.
    	ValidationError error = this.getValidationError();    	
    	return error.getObj();
    }
    
    /**
     * Sets whether the name is invalid for its leading or trailing spaces.
     * @param containsLeadingTrailingSpaces - Whether the name has leading or trailing spaces.
     */
    public void setContainsLeadingTrailingSpaces(final boolean containsLeadingTrailingSpaces) {
        this.containsLeadingTrailingSpaces = containsLeadingTrailingSpaces;
    }

    /**
     * Sets the illegal characters. 
     * @param illegalChars - The illegal characters.
     */
    public void setIllegalChars(final char[] illegalChars) {
		// Keeps the caller's array itself, not a copy, so later changes to that array show through
		// getIllegalChars.
		this.illegalChars = illegalChars;
	}
    
    /**
     * Returns the illegal characters. Returns null if the exception does not specify the illegal characters.
     * @return - The illegal characters; null if none.
     */
    public char[] getIllegalChars() {
		return illegalChars;
	}
}
