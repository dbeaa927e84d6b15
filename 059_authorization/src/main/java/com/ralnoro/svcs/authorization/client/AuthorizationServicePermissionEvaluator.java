/*
 * Adapts Spring Security's PermissionEvaluator to AuthorizationService. Each check first asserts
 * that the given Authentication is the one in the current security context, then turns the target
 * into an ObjectIdentity and delegates to authService.hasPermission. The service must be set
 * through setAuthorizationService before any check.
 */
package com.ralnoro.svcs.authorization.client;

import com.ralnoro.svcs.commons.ObjectIdentity;

import java.io.Serializable;

import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.util.Assert;

/**
 * Implementation of a Spring <code>PermissionEvaluator</code> that is backed
 * by core services authorization permissions.
 * 
 */
public class AuthorizationServicePermissionEvaluator implements
        PermissionEvaluator {

    private AuthorizationService authService;

    /**
     * Assert.isTrue throws IllegalArgumentException when the objects differ, so checks on behalf
     * of anyone other than the current user are rejected rather than answered.
     */
    private void assertCurrentUser(Authentication authentication) {
        Assert.isTrue(
                authentication
                        .equals(SecurityContextHolder.getContext().getAuthentication()),
                "The Authentication object passed into the the permission evaluator "
                        + "was different than the one currently set in the SecurityContext.  "
                        + "Only single person checks are supported in the permission evaluator.");
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.springframework.security.access.PermissionEvaluator#hasPermission
     * (org.springframework.security.core.Authentication, java.lang.Object,
     * java.lang.Object)
     */
    public boolean hasPermission(Authentication authentication,
            Object domainObject, Object permission) {

        assertCurrentUser(authentication);

        // A null domain object is treated as permitted, and the service is not consulted.
        if (domainObject == null) {
            return true;
        }
        // Accepts a Spring ObjectIdentity or any object that exposes an object type and id, and
        // throws RuntimeException when neither can be derived.
        ObjectIdentity objectIdentity = ObjectIdentityUtilities
                .getSasObjectIdentity(domainObject);

        return authService.hasPermission(objectIdentity, permission);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.springframework.security.access.PermissionEvaluator#hasPermission(
     * org.springframework.security.core.Authentication, java.io.Serializable,
     * java.lang.String, java.lang.Object)
     */
    public boolean hasPermission(Authentication authentication,
            Serializable targetId, String targetType, Object permission) {

        assertCurrentUser(authentication);

        // targetType must be a decimal long, for example "201" becomes 201L; other text throws
        // NumberFormatException. The id is taken with toString.
        ObjectIdentity objectIdentity = new ObjectIdentity(
                Long.parseLong(targetType), targetId.toString());
        return authService.hasPermission(objectIdentity, permission);
    }

    public AuthorizationService getAuthorizationService() {
        return authService;
    }

    public void setAuthorizationService(AuthorizationService authService) {
        this.authService = authService;
    }
}
