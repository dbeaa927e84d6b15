/*
 * Authentication failure that carries a map from provider key to the Throwable it raised. The map
 * is copied when the exception is built and again on each read, so later changes to either map
 * leave the stored one unchanged.
 */
package com.ralnoro.svcs.dm.businessdata.search.exceptions;

import java.util.HashMap;
import java.util.Map;

import org.springframework.security.core.AuthenticationException;

public class SearchProviderAuthenticationException extends AuthenticationException {
 
    private Map<String, Throwable> _exceptionProviders;
    private static final long serialVersionUID = -1317424902684554770L;
 
    public SearchProviderAuthenticationException(Map<String, Throwable> exceptionalProviders) {
        // With no message given, null is passed as the message.
        this(exceptionalProviders, null);
    }
 public SearchProviderAuthenticationException(Map<String, Throwable> exceptionalProviders, String msg)
 {
     super(msg);
     _exceptionProviders = new HashMap<String, Throwable>(exceptionalProviders);
 }

 public Map<String, Throwable> getExceptionProviders()
 {
     return new HashMap<String, Throwable>(_exceptionProviders);
 }
}
