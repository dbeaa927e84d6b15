/*
 * Converts data-access failures into an HTTP 500 status with no exception details. Spring's
 * handler exception resolver chain calls doResolveException, and a null result passes the
 * exception on to the next resolver.
 */
package com.ralnoro.dm.services.profile.server.rest.controllers;

import com.ralnoro.svcs.exceptions.MutatedException;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.dao.DataAccessException;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.handler.AbstractHandlerExceptionResolver;

public class DataErrorExceptionResolver extends AbstractHandlerExceptionResolver {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    // Data access errors are answered with a bare 500 so their details do not reach the client.
    @Override
    protected ModelAndView doResolveException(HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse, Object handler, Exception e) {
        try {
            // Only the immediate cause is inspected, so a DataAccessException nested two levels
            // deep is not matched; the null check guards getCause.
            if (e instanceof DataAccessException || e instanceof MutatedException || (e != null && e.getCause() instanceof DataAccessException)) {
                logger.debug("Removed content from error {} before returning response. Original message: {}", e.getClass(), e.getMessage());
                httpServletResponse.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
                // An empty ModelAndView marks the exception as handled, so no view renders and
                // later resolvers are skipped.
                return new ModelAndView();
            } else {
                return null;
            }
        } catch (IOException ex) {
            // If sendError fails, returning null lets another resolver try to handle the
            // exception.
            return null;
        }
    }
}
