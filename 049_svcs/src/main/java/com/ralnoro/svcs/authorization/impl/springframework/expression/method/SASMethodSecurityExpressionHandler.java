package com.ralnoro.svcs.authorization.impl.springframework.expression.method;

import com.ralnoro.svcs.authorization.client.AuthorizationService;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.access.PermissionEvaluator;
import org.springframework.security.access.expression.method.DefaultMethodSecurityExpressionHandler;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.access.expression.method.MethodSecurityExpressionHandler;
import org.springframework.security.acls.model.MutableAclService;
import org.springframework.security.core.Authentication;

/**
 * A {@link MethodSecurityExpressionHandler} which uses a {@link SASMethodSecurityExpressionRoot} and a {@link PermissionEvaluator} to
 * evaluate method expression security invocations.
 */
public class SASMethodSecurityExpressionHandler extends DefaultMethodSecurityExpressionHandler implements MethodSecurityExpressionHandler {
	protected final Log logger = LogFactory.getLog(getClass());

	private PermissionEvaluator permissionEvaluator;

	private AuthorizationService authService;
	
    private MutableAclService mutableAclService;

	/**
	 * Kept in this class's own field, which createSecurityExpressionRoot passes to each new root.
	 */
	@Override
	public void setPermissionEvaluator(PermissionEvaluator permissionEvaluator) {
		this.permissionEvaluator = permissionEvaluator;
	}
	
	/**
	 * @param service the authorization service for this instance
	 */
	public void setAuthorizationService(AuthorizationService service) {
		this.authService = service;
	}
    
    /**
     * @param mutableAclService the mutableAclService to set
     */
    public void setMutableAclService(MutableAclService mutableAclService) {
        this.mutableAclService = mutableAclService;
    }


	/**
	 * Uses a {@link SASMethodSecurityExpressionRoot} instance as the <tt>EvaluationContext</tt>.
	 *
	 * @param authentication the current authentication object
	 * @param invocation the AOP invocation context which holds the target objects for the evaluation context.
	 * @return the expression root for the invocation
	 */
	@Override
	protected MethodSecurityExpressionOperations createSecurityExpressionRoot(Authentication authentication, MethodInvocation invocation) {
		// A new root for every invocation, so one call's authentication and target object never
		// carry over to another call.
		SASMethodSecurityExpressionRoot root = new SASMethodSecurityExpressionRoot(authentication);
		root.setThis(invocation.getThis());
		root.setPermissionEvaluator(permissionEvaluator);
		// Without this, the root's aclExists methods dereference a null service for any non-null
		// input. setMutableAclService must therefore run before the first secured call.
		root.setMutableAclService(mutableAclService);
		return root;
	}
}
