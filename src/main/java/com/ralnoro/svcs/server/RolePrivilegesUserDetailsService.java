package com.ralnoro.svcs.server;

import com.ralnoro.svcs.authorization.client.AuthorityAssignmentService;
import com.ralnoro.svcs.authorization.client.AuthorityType;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.authorization.client.Privilege;
import com.ralnoro.svcs.authorization.client.Role;
import com.ralnoro.svcs.authorization.client.TypedGrantedAuthority;

import java.util.ArrayList;
import java.util.List;

import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.userdetails.User;
import org.springframework.security.core.userdetails.UserDetails;
import org.springframework.security.core.userdetails.UserDetailsService;

/**
 * The program's sign-in users' details: those of the delegate (the signed-in users' details) with,
 * besides their authorities, the typed privileges (AuthorityType.PRIVILEGE) of the roles they hold in
 * the metadata (the capabilities granted to the roles, read by the role assignments service).
 */
public class RolePrivilegesUserDetailsService implements UserDetailsService
{
    private final UserDetailsService delegate;

    private final AuthorityAssignmentService roles;

    public RolePrivilegesUserDetailsService(UserDetailsService delegate, AuthorityAssignmentService roles)
    {
        this.delegate = delegate;
        this.roles = roles;
    }

    @Override
    public UserDetails loadUserByUsername(String username)
    {
        UserDetails user = delegate.loadUserByUsername(username);
        List<GrantedAuthority> authorities = new ArrayList<GrantedAuthority>(user.getAuthorities());
        for (Role role : roles.getRolesForPrincipal(new AuthorizationPrincipal(username,
                AuthorizationPrincipal.PrincipalType.User)))
        {
            for (Privilege privilege : role.getPrivileges())
            {
                authorities.add(new TypedGrantedAuthority(privilege.getAuthority(), AuthorityType.PRIVILEGE));
            }
        }
        return new User(user.getUsername(), user.getPassword(), user.isEnabled(), user.isAccountNonExpired(),
                user.isCredentialsNonExpired(), user.isAccountNonLocked(), authorities);
    }
}
