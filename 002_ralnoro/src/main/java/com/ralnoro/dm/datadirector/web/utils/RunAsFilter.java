package com.ralnoro.dm.datadirector.web.utils;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Servlet filter that ensures that a given security context is active at
 * certain times. This can be used to run actions under a privileged user
 * without requiring that 'run as' authentication be used or without having to
 * have special knowledge of user credentials for the 'run as' user.
 *
 * Configure the filter with something like the following:
 * 
 * <pre>
 * {@code
 *     <beans:bean class="com.ralnoro.dm.datadirector.web.utils.RunAsFilter">
 *        <beans:property name="securityContext">
 *            <beans:bean class="org.springframework.security.core.context.SecurityContextImpl">
 *                <beans:constructor-arg value="Some user">
 *                    <beans:bean class="org.springframework.security.authentication.UsernamePasswordAuthenticationToken">
 *                        <beans:constructor-arg value="Some user" />
 *                        <beans:constructor-arg value="CREDIAL-PLACE-HOLDER" />
 *                        <beans:constructor-arg>
 *                            <beans:set value-type="org.springframework.security.core.GrantedAuthority" >
 *                                <beans:bean class="org.springframework.security.core.authority.SimpleGrantedAuthority">
 *                                    <beans:constructor-arg value="ROLE_user" />
 *                                </beans:bean>
 *                            </beans:set>
 *                        </beans:constructor-arg>
 *                    </beans:bean>
 *                </beans:constructor-arg>
 *            </beans:bean>
 *        </beans:property>
 *    </beans:bean>
 *
 *    ....
 *
 *    <security:http auto-config="true" use-expressions="true" >
 *        <security:custom-filter after="SECURITY_CONTEXT_FILTER" ref="execFilter" />
 *    </security:http>
 * }
 * </pre>
 */
public class RunAsFilter implements Filter
{

	/**
	 * This one context object is installed on every request thread that passes through the filter.
	 */
	private SecurityContext runAs;

	public void setSecurityContext(final SecurityContext runAs)
	{
		this.runAs = runAs;
	}

	@Override
	public void doFilter(final ServletRequest req, final ServletResponse res, final FilterChain chain) throws IOException, ServletException {

		// The holder is thread-local by default. The caller's context is saved here so it can be
		// put back after the chain returns.
		SecurityContext poppedSc = SecurityContextHolder.getContext();
	    // setSecurityContext must have been called before the first request, because the default
	    // holder strategy rejects a null context.
	    SecurityContextHolder.setContext(this.runAs);

	    try {
	      chain.doFilter(req, res);
	    } finally {
		    // This runs in finally so the run-as identity never stays on a pooled thread after an
		    // exception. Without it, the identity would leak into later, unrelated requests.
		    SecurityContextHolder.setContext(poppedSc);
	    }
	}

	@Override
	public void init(final FilterConfig config) throws ServletException
	{
		//nothing
	}

	@Override
	public void destroy()
	{
		//nothing
	}
}
