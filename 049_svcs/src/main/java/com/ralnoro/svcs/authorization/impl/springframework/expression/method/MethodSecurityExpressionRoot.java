package com.ralnoro.svcs.authorization.impl.springframework.expression.method;

import org.springframework.security.access.expression.SecurityExpressionRoot;
import org.springframework.security.authentication.AuthenticationTrustResolverImpl;
import org.springframework.security.access.expression.method.MethodSecurityExpressionOperations;
import org.springframework.security.core.Authentication;

/**
 * The root object of method security expressions: the checks of the security expression root
 * (anonymous and remember-me callers told apart by the default trust resolver), with the filter
 * object, the return object and the target of the invocation.
 */
public class MethodSecurityExpressionRoot extends SecurityExpressionRoot implements MethodSecurityExpressionOperations {

	private Object filterObject;

	private Object returnObject;

	private Object target;

	public MethodSecurityExpressionRoot(final Authentication a) {
		super(a);
		setTrustResolver(new AuthenticationTrustResolverImpl());
	}

	@Override
	public void setFilterObject(final Object filterObject) {
		this.filterObject = filterObject;
	}

	@Override
	public Object getFilterObject() {
		return filterObject;
	}

	@Override
	public void setReturnObject(final Object returnObject) {
		this.returnObject = returnObject;
	}

	@Override
	public Object getReturnObject() {
		return returnObject;
	}

	public void setThis(final Object target) {
		this.target = target;
	}

	@Override
	public Object getThis() {
		return target;
	}
}
