package com.ralnoro.svcs.security.authentication.filters;

import jakarta.servlet.FilterChain;
import jakarta.servlet.ServletException;
import jakarta.servlet.http.Cookie;
import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;
import jakarta.servlet.http.HttpServletResponseWrapper;

import java.io.IOException;

import org.springframework.web.filter.OncePerRequestFilter;

/**
 * This filter checks the X-Forwarded-Proto header to see if the request
 * was made over an https connection. If so, then any cookies set by this
 * application should be secured so that they can only be sent over https
 * connections.
 */
public class SecureCookieFilter extends OncePerRequestFilter {

    @Override
    protected void doFilterInternal(final HttpServletRequest request,
                                    HttpServletResponse response,
                                    FilterChain filterChain) throws ServletException,
            IOException {

        final String protocol = request.getHeader("X-Forwarded-Proto");

        if (!"https".equals(protocol)) {
            // not an https connection. Just continue on
            filterChain.doFilter(request, response);
            return;
        }

        // if we've gotten to here, it's an https connection. Wrap the
        // response in one that automatically secures all cookies
        filterChain.doFilter(request, new HttpServletResponseWrapper(response) {
            @Override
            public void addCookie(Cookie cookie) {
                cookie.setSecure(true);
                super.addCookie(cookie);   // call up the chain for default behaviour
            }
        });
    }
}
