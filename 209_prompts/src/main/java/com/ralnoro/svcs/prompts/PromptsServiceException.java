/*
 * An unchecked exception that carries a fault string and a client locale besides the usual message
 * and cause, each set after construction through its setter. Both stay null until set.
 * PromptsService sets the fault string on each exception it throws out of its process methods, but
 * sets the client locale only when a request has been read.
 */
package com.ralnoro.svcs.prompts;

import java.util.Locale;

/**
* PromptsServiceException
*/
public class PromptsServiceException extends IllegalStateException
{
    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    // class decorator

    private static final long serialVersionUID = 1L;

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------


    /*
     * MEMBER VARIABLES
     */

    private String _faultString;
    /**
     * Stays null when the failure arose before the request was read.
     */
    private Locale _clientLocale;

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    /*
     * CONSTRUCTOR
     */
    public PromptsServiceException()
    {
        super();
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public PromptsServiceException(String msg)
    {
        super(msg);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------


    public PromptsServiceException(String msg, Throwable cause)
    {
        super(msg, cause);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public PromptsServiceException(Throwable cause)
    {
        // PromptsService uses this constructor to wrap other failures. Following Throwable's rule,
        // the message becomes the cause's toString(), or null when the cause is null.
        super(cause);
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public void setFaultString(String s)
    {
        // The value is not checked; null or empty is stored as it is.
        _faultString = s;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public String getFaultString()
    {
        return _faultString;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public void setClientLocale(Locale locale)
    {
        _clientLocale = locale;
    }

    // -------------------------------------------------------------------------
    // -------------------------------------------------------------------------

    public Locale getClientLocale()
    {
        return _clientLocale;
    }
}
