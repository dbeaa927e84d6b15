/*
 * Unchecked exception that OmrTemplate throws when a query or a disconnect fails, built from a
 * message, a cause, both or neither.
 */
package com.ralnoro.dm.common.omr;

public class OmrException extends RuntimeException {
    public OmrException() {
        super();
    }

    public OmrException(String message) {
        super(message);
    }

    public OmrException(Throwable cause) {
        super(cause);
    }

    public OmrException(String message, Throwable cause) {
        super(message, cause);
    }
}
