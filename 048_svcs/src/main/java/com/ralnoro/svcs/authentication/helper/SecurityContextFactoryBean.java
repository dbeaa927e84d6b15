/*
 * Builds one Spring SecurityContext at bean initialization from the configured login ID and
 * optional password, delegating to the injected SpringSecurityContextFactory. The built context is
 * returned as a singleton and also stands in for the bean when it is serialized.
 */
package com.ralnoro.svcs.authentication.helper;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.context.SecurityContext;

/**
 * A helper object which converts existing credentials into a {@link SecurityContext} via the 
 * {@link SpringSecurityContextFactory}.
 */
public class SecurityContextFactoryBean implements FactoryBean<SecurityContext>, InitializingBean, Serializable {
	
	private String loginId;
	private String password;
	private SpringSecurityContextFactory contextFactory;
	private SecurityContext securityContext;
	
	@Autowired
	public void setLoginId(String loginId) {
		this.loginId = loginId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Autowired
	public void setSpringSecurityContextFactory(SpringSecurityContextFactory contextFactory) {
		this.contextFactory = contextFactory;
	}

	/**
	 * Returns null until afterPropertiesSet has run.
	 */
	@Override
	public SecurityContext getObject() throws Exception {
		return securityContext;
	}

	public Class<SecurityContext> getObjectType() {
		return SecurityContext.class;
	}

	public boolean isSingleton() {
		return true;
	}

	/**
	 * With a password, authentication is lazy via newSecurityContext; without one, a lazy
	 * OTP-backed context is built, which throws RuntimeException if no trusted user is available.
	 */
	public void afterPropertiesSet() throws Exception {
		securityContext = (null != password) ? 
				contextFactory.newSecurityContext(loginId, password) 
				: contextFactory.newSecurityContextWithLoginId(loginId, true);
	}
	
	/**
	 * Serialization writes the built context in place of this bean.
	 */
	private Object writeReplace() throws ObjectStreamException  {
		return securityContext;
	}
}
