package com.ralnoro.svcs.server;

import java.util.ArrayList;
import java.util.List;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.core.context.SecurityContextImpl;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;
import org.springframework.security.core.userdetails.UsernameNotFoundException;

/**
 * The signed-in users' details: the users of the sign-in server (the delegate: the sign-in stand-in's
 * list, signin/users.properties) with, besides their listed authorities, those that the
 * authorization's user details (049's UserDetailsServiceImpl) give a user whom the identity service
 * knows: the user's groups, assigned roles and the group of all signed-in users,
 * SAS_AUTHENTICATED_USERS. The user is looked up as that user (the identity service answers
 * authenticated callers only), whose local session (the report repository's, of the trusted user)
 * is keyed by the user's details (equal by name), so each user's lookups share one.
 */
public class AuthorizationUserDetailsService implements UserDetailsService
{
    private final UserDetailsService delegate;

    private final UserDetailsService authorizations;

    public AuthorizationUserDetailsService(UserDetailsService delegate, UserDetailsService authorizations)
    {
        this.delegate = delegate;
        this.authorizations = authorizations;
    }

    @Override
    public UserDetails loadUserByUsername(String username)
    {
        UserDetails user = delegate.loadUserByUsername(username);
        List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>(user.getAuthorities());
        SecurityContext caller = SecurityContextHolder.getContext();
        SecurityContextHolder.setContext(new SecurityContextImpl(
                new UsernamePasswordAuthenticationToken(username, user, user.getAuthorities())));
        try
        {
            authorities.addAll(authorizations.loadUserByUsername(username).getAuthorities());
        }
        catch (UsernameNotFoundException e)
        {
            // a user whom the identity service does not know gets none of them
        }
        finally
        {
            SecurityContextHolder.setContext(caller);
        }
        return User.withUserDetails(user).authorities(authorities).build();
    }
}
