package com.ralnoro.dm.services.datadirector.rest;

import com.ralnoro.svcs.exceptions.MutatedException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.AbstractHandlerExceptionResolver;

/**
 * Spring MVC exception resolver for exceptions of type DataAccessException or
 * MutatedException, or exceptions caused by a DataAccessException, where the
 * actual error message for the underlying exception is removed from the
 * response.
 * 
 * It is an instance of AbstractHandlerExceptionResolver, i.e. a generic
 * exception resolver. Exceptions it does not handle are left to other
 * resolvers.
 */
public class DataErrorExceptionResolver extends AbstractHandlerExceptionResolver {
	private Logger logger = LoggerFactory.getLogger(getClass());

	@Override
	protected ModelAndView doResolveException(HttpServletRequest httpServletRequest,
			HttpServletResponse httpServletResponse, Object handler, Exception ex) {
		try {
			if (ex instanceof DataAccessException
					|| ex instanceof MutatedException
					|| (ex != null && ex.getCause() instanceof DataAccessException)) {
				logger.debug("Removed content from error {} before returning response. Original message: {}", 
						ex.getClass(), ex.getMessage());
				// Only the 500 status is sent, so the original message stays out of the response.
				httpServletResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
				
				// An empty ModelAndView marks the exception as handled and stops the resolver
				// chain without rendering a view.
				return new ModelAndView();
			}
		}
		catch(IOException ioe) {
			// Do nothing
		}
		// Null leaves the exception to the next resolver, including when sendError threw an
		// IOException.
		return null;
	}
}
