package com.ralnoro.svcs.authorization.impl.springframework;

import java.io.Serializable;

import org.aopalliance.intercept.MethodInvocation;
import org.springframework.security.core.Authentication;

/**
 * PrivilegeEvaluator is an abstract interface to a PrivilegeEvaluator to decouple implementation details of PrivilegeEvaluation from 
 * the rest of the system
 */
public interface PrivilegeEvaluator {

	/**
     * Check for a permission.
     *
     * @param authentication Authentication parameter.
     * @param methodInvocation the method invocation being secured
     * @param permission Permission
     * @return <code>true</code> if the permission is granted, <code>false</code> if
     * denied.
     */
    boolean hasPrivilege(Authentication authentication, MethodInvocation methodInvocation, String permission);
	
    /**
	 * Check for permission on a domain object.
	 *
	 * @param authentication Authentication parameter.
     * @param methodInvocation the method invocation being secured
	 * @param targetDomainObject Target object.
	 * @param permission PermissionImpl
	 *
	 * @return <code>true</code> if the permission is granted, <code>false</code> if
	 * denied.
	 */
	boolean hasPrivilege(Authentication authentication, MethodInvocation methodInvocation, Object targetDomainObject, String permission);

    /**
     * Check for permission on a domain object.
     *
     * @param authentication Authentication parameter.
     * @param methodInvocation the method invocation being secured
     * @param targetId domain Object id
     * @param targetType primary type of object
     * @param permission PermissionImpl
     *
     * @return <code>true</code> if the permission is granted, <code>false</code> if
     * denied.
     */
    boolean hasPrivilege(Authentication authentication, MethodInvocation methodInvocation, Serializable targetId, String targetType, String permission);
}
