package com.ralnoro.svcs.server;

import com.google.common.cache.CacheBuilder;

import java.util.concurrent.TimeUnit;

import org.springframework.cache.concurrent.ConcurrentMapCache;
import org.springframework.security.cas.authentication.CasAuthenticationToken;
import org.springframework.security.cas.authentication.SpringCacheBasedTicketCache;

/**
 * The validated service tickets of the central sign-in that a stateless caller (a remoting proxy)
 * sends with each call (admin.serviceTicketFilter): a ticket is kept from its validation for the
 * lifetime of the sign-in it came from (the logon server's ticket-granting ticket timeout), however
 * often it is used; then it is validated again, which the logon server refuses for a used ticket.
 */
public class SignInTicketCache extends SpringCacheBasedTicketCache {

    public SignInTicketCache(long lifetimeSeconds) {
        super(new ConcurrentMapCache("admin.tickets",
                CacheBuilder.newBuilder().expireAfterWrite(lifetimeSeconds, TimeUnit.SECONDS).build().asMap(), false));
    }

    /** The provider puts the ticket back after each call: a ticket already kept keeps its time. */
    @Override
    public void putTicketInCache(CasAuthenticationToken token) {
        if (getByTicketId(token.getCredentials().toString()) == null) {
            super.putTicketInCache(token);
        }
    }
}
