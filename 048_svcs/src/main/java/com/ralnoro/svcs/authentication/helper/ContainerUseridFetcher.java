package com.ralnoro.svcs.authentication.helper;

import java.lang.reflect.Method;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * <p>
 * Encapsulate fetching the container user id from the Servlet API. We first get the
 * request from Spring's RequestContextHolder, then reflectively call getRemoteUser()
 * on the request object. Doing so reflectively avoids a compile-time dependency on
 * the Servlet API.
 * </p>
 */
public class ContainerUseridFetcher {

	private static final Logger logger = LogManager
			.getLogger(ContainerUseridFetcher.class);

	/**
	 * <p>
	 * Use HttpServletRequest to fetch the user id using reflection.
	 * </p>
	 * 
	 * @return the user id or null
	 */
	public String getUserid() {
		RequestAttributes ra = RequestContextHolder.getRequestAttributes();
		// RequestContextHolder returns null when no request is bound to this thread. The call on
		// the result sits outside the try, so that case is not turned into a null return.
		Class<? extends RequestAttributes> requestAttributesClass = ra.getClass();
		// Any reflective failure is logged and becomes a null result, including a missing
		// getRequest or getRemoteUser method or a null request object.
		try {
			Method getRequestMethod = requestAttributesClass.getMethod(
					"getRequest", (Class<?>[]) null);
			Object request = getRequestMethod.invoke(ra,
					(Object[]) null);
			Class<? extends Object> requestClass = request.getClass();
			Method getRemoteUserMethod = requestClass.getMethod(
					"getRemoteUser", (Class<?>[]) null);
			// Under the Servlet API this is null when the container has not authenticated the
			// request.
			return (String) getRemoteUserMethod.invoke(request, (Object[]) null);
		} catch (Exception e) {
			logger.error("Unable to fetch remote user information..." + e);
		}
		return null;
	}
}
