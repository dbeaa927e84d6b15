/*
 * Exception for failed token requests that carries, besides the usual message and cause, a fault
 * string and a flag telling whether the requester caused the fault. Both are set after
 * construction, and the flag stays false unless set.
 */
package com.ralnoro.svcs.authentication.webservice.impl;

public class TrustException
    extends Exception
{
	private static final long serialVersionUID = 1L;

	private String _faultString;
    private boolean _isClientFault = false;

    /**
     * Fault-string prefixes to which callers append a detail, e.g. INVALID_REQUEST + "
     * CancelTarget element not found.".
     */
    public static final String
        INVALID_REQUEST = "Invalid request.",
        FAILED_AUTHENTICATION = "Failed authentication.",
        UNSUPPORTED_REQUEST = "Unsupported request.",
        REQUEST_FAILED = "Request failed.",
        EXPIRED_DATA = "Expired data.";

    public TrustException()
    {
        super();
    }

    public TrustException(String msg)
    {
        super(msg);
    }

    public TrustException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    public TrustException(Throwable cause)
    {
        super(cause);
    }

    public void setFaultString(String faultString)
    {
        _faultString = faultString;
    }

    public String getFaultString()
    {
        return _faultString;
    }

    public void setClientFault(boolean isClientFault)
    {
        this._isClientFault = isClientFault;
    }

    public boolean isClientFault()
    {
        return _isClientFault;
    }

}
