package com.ralnoro.svcs.remoting.httpinvoker.stateful;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import java.util.UUID;

import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

public final class SessionUtils {
	private SessionUtils() {
		// utility class
	}
	/**
	 * Store the object in the user session and get
	 * back the UUID String that represents that object.
	 */
	public static String putObjectInSession(final Object obj) {
		final String uuid = UUID.randomUUID().toString();
		getSession(true).setAttribute(uuid, obj);
		return uuid;
	}
	
	public static String putObjectInSession(final String uuid, final Object obj) {
		getSession(true).setAttribute(uuid, obj);
		return uuid;
	}	
	
	/**
	 * Given a UUID String, get back the object associated
	 * with that UUID.
	 */
	public static Object getObjectFromSession(final String uuid) {
		return getSession(true).getAttribute(uuid);
	}
	
	/**
	 * Given a UUID String, remove the object from the current
	 * session if the UUID maps to anything in the session.
	 */
	public static void removeObjectFromSession(final String uuid) {
		getSession(true).removeAttribute(uuid);	
	}
	
	public static void touchSessionIfExists() {
		String attr = "TOUCH_ATTR";	
		HttpSession session = getSession(false);
		if(null != session){
			session.getAttribute(attr);
		}
	}
	
	public static HttpSession getSession(final boolean create) {
		RequestAttributes requestAttr = RequestContextHolder.getRequestAttributes();
		if (!(requestAttr instanceof ServletRequestAttributes)) {
			throw new IllegalStateException("Current request is not a servlet request");
		}
		HttpServletRequest request = ((ServletRequestAttributes) requestAttr).getRequest();
	    return request.getSession(create);	
	}

}
