package com.ralnoro.svcs.metadata.mgmt.client;

/**
 * <p>The encapsulation of an exception encountered while working with the metadata 
 * management services. The server side exception is described in text as the base of the 
 * exception.</p>
 *
 */
public class MetadataMgmtException extends Exception {

    /**
     * This is a checked exception: callers of methods that declare it must catch it or declare it
     * in turn.
     */
    private static final long serialVersionUID = 1L;

    public MetadataMgmtException() {
        super();
    }
    

    public MetadataMgmtException(String message) {
        super(message);
    }


    /**
     * The cause stays reachable through getCause, so the underlying failure is kept when it is
     * wrapped.
     */
    public MetadataMgmtException(String message, Throwable cause) {
        super(message, cause);
    }

}
