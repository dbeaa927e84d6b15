/*
 * Authenticates search users by turning the principal and credentials of the submitted token
 * straight into a Spring Security User with the single authority SEARCH_USER_ROLE. No password
 * comparison is made here, so a token whose principal and credentials are Strings is accepted as
 * given.
 */
package com.ralnoro.svcs.dm.businessdata.search.security;

import com.ralnoro.dm.common.spring.annotations.Log;
import com.ralnoro.svcs.dm.businessdata.search.util.CredentialStringBuilder;
import com.ralnoro.svcs.dm.search.client.ISearchEncoderDecoder;
import com.ralnoro.svcs.dm.search.client.ISearchService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.MessageSource;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.authentication.dao.AbstractUserDetailsAuthenticationProvider;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.authority.SimpleGrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;

/**
 * Custom authentication provider that builds the user details from the supplied principal and credentials.
 */
public class CustomAuthenticationProvider extends AbstractUserDetailsAuthenticationProvider {

    @Autowired
    protected ISearchService _searchService;

    @Autowired
    protected ISearchEncoderDecoder _encoderDecoder;

    @Autowired
    protected CredentialStringBuilder _credentialStringBuilder;

    @Autowired
    @Qualifier("messageSource")
    protected MessageSource _messageSource;

    @Log
    private Logger _logger;

    @Override
    protected UserDetails retrieveUser(String username, UsernamePasswordAuthenticationToken authentication)
            throws AuthenticationException {
        // The username argument is not consulted; the User takes the token's principal and
        // credentials cast to String, so a non-String principal throws ClassCastException, and
        // Spring's User constructor rejects a null username or password with
        // IllegalArgumentException.
        this._logger.debug("Attempting to authenticate user");
        UserDetails userDetails = null;

        // everybody gets the same role
        List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>();
        authorities.add(new SimpleGrantedAuthority("SEARCH_USER_ROLE"));
        userDetails = new User((String) authentication.getPrincipal(), (String) authentication.getCredentials(), authorities);

        return userDetails;
    }

    /**
     * Left empty, so the superclass performs no credential comparison after retrieveUser.
     */
    @Override
    protected void additionalAuthenticationChecks(UserDetails userDetails, UsernamePasswordAuthenticationToken authentication)
            throws AuthenticationException {}
}
