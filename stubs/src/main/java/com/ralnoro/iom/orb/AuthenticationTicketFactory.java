/*
 * Stand-in for the platform's AuthenticationTicketFactory: hands single-use service tickets for a
 * service URL, for a logon without a password.
 */
package com.ralnoro.iom.orb;

public interface AuthenticationTicketFactory
{
    String acquireServiceTicket(String serviceUrl);
}
