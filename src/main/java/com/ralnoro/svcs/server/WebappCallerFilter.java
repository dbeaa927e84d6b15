package com.ralnoro.svcs.server;

import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;
import org.springframework.security.web.authentication.preauth.PreAuthenticatedAuthenticationToken;
import org.springframework.web.filter.OncePerRequestFilter;

/**
 * The user of a page of the web application infrastructure (whom its security filter took in from
 * the logon manager, in the authentication client's holder; its id is the user's login name) as
 * Spring Security's caller while the request lasts, with the user's authorities of the program's
 * sign-in users and the user's session key as its credentials (which key the caller's local
 * sessions), so that the services that the page calls know who calls (the permissions pages).
 */
public class WebappCallerFilter extends OncePerRequestFilter {

    private UserDetailsService userDetailsService;

    public void setUserDetailsService(UserDetailsService userDetailsService) {
        this.userDetailsService = userDetailsService;
    }

    @Override
    protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain chain)
            throws ServletException, IOException {
        SecurityContext user = SecurityContextHolder.getSecurityContext();
        if (user == null) {
            chain.doFilter(request, response);
            return;
        }
        Collection<? extends GrantedAuthority> authorities;
        try {
            authorities = userDetailsService.loadUserByUsername(user.getId()).getAuthorities();
        } catch (UsernameNotFoundException e) {
            authorities = Collections.emptyList();
        }
        org.springframework.security.core.context.SecurityContextHolder.getContext()
                .setAuthentication(new PreAuthenticatedAuthenticationToken(user.getId(), user.getKey(), authorities));
        try {
            chain.doFilter(request, response);
        } finally {
            org.springframework.security.core.context.SecurityContextHolder.clearContext();
        }
    }
}
