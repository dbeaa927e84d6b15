package com.ralnoro.svcs.comments.manager.filter;

import com.ralnoro.framework.webapp.servlet.OncePerRequestFilter;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.authentication.client.SecurityContextHolder;
import com.ralnoro.svcs.comments.manager.CommentManagerContext;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.io.IOException;
import java.util.Properties;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * A servlet filter used to initialize a unique session-based context setting
 * containing information of whether or not the user is a Comment Manager
 * Administrator.
 * 
 */
@Deprecated
public class CommentManagerAdminFilter extends OncePerRequestFilter {

	private static final String TRUE = "true";
	/**
	 * The name under which the result of verify as administrator will be
	 * maintained in the session as.
	 */
	public static final String VERIFIED_COMMENT_ADMIN = "_verifiedCommentAdmin";
	/**
	 * The role-name of the Comment Administrator.
	 */
	private static final String COMMENT_ADMIN_ROLE = "Comment Administrator";
	/**
	 * The name under which checkAdminStatus result value will be made
	 * accessible from the context.
	 */
	public static final String IS_COMMENT_ADMIN = "_isCommentAdmin";

	private ConfigurationServiceInterface config;

	public void setConfigurationService(final ConfigurationServiceInterface c) {
		config = c;
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#onDoFilter(javax.servlet.ServletRequest, javax.servlet.ServletResponse, javax.servlet.FilterChain)
	 */
	public void onDoFilter(final ServletRequest request,
			final ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {

		final HttpServletRequest theRequest = (HttpServletRequest) request;
		final HttpSession session = theRequest.getSession();
		if (TRUE.equals(session.getAttribute(VERIFIED_COMMENT_ADMIN))) { // check
			// if
			// already
			// verified				
			// get back the setting and apply it to the context.
			CommentManagerContext.setUserRole((String) (session
					.getAttribute(IS_COMMENT_ADMIN)));
			chain.doFilter(request, response);
			return;
		} else if (shouldNotFilter(theRequest)) { // do .. not verify, it means
			// that it is not a valid end-user
			// operation.
			chain.doFilter(request, response);
			return;
		}

		// check out the actual status from the configuration
		final Properties settings = config
				.getSettings("SAS Application Infrastructure");
		final String policy = settings
				.getProperty("Policy.CommentAdministrationEnabled");
		String hasRole = "false";
		if (TRUE.equals(policy)) {
			final SecurityContext ctx = SecurityContextHolder
					.getSecurityContext();
			if ((ctx != null) && ctx.isUserInRole(COMMENT_ADMIN_ROLE)) {
				hasRole = TRUE;
			}
		}
		// at this section, it is assured that the comment admin role was not
		// yet verified.
		session.setAttribute(VERIFIED_COMMENT_ADMIN, TRUE);
		session.setAttribute(IS_COMMENT_ADMIN, hasRole);

		// update the result to the context.
		CommentManagerContext.setUserRole(hasRole);

		chain.doFilter(request, response);
	}

	/* (non-Javadoc)
	 * @see com.ralnoro.framework.webapp.servlet.OncePerRequestFilter#destroy()
	 */
	public void destroy() {

	}
}
