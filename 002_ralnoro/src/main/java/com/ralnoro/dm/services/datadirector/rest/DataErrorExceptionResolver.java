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
 * An exception resolver class to prevent the propagation of database
 * error information.
 * <br>
 * If the exception is related to data access (or is a MutatedException),
 * a generic 500 server error will be returned.
 *
 *
 */
public class DataErrorExceptionResolver extends AbstractHandlerExceptionResolver {
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Override
    protected ModelAndView doResolveException(HttpServletRequest httpServletRequest,
                                              HttpServletResponse httpServletResponse,
                                              Object handler, Exception ex) {
        try {
            if (ex instanceof DataAccessException || ex instanceof MutatedException
                    || ex != null && ex.getCause() instanceof DataAccessException) {
                logger.debug("Removed content from error {} before returning response. Original message: {}",
                        ex.getClass(), ex.getMessage());
                httpServletResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                return new ModelAndView();
            }
        } catch (IOException ioException) {
            // pass the control to the next resolver;
        }
        return null;
    }
}
