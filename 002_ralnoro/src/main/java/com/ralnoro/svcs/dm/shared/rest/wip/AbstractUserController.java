package com.ralnoro.svcs.dm.shared.rest.wip;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContext;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.web.bind.annotation.ExceptionHandler;

/**
 * Abstract super class for user controllers.  One of their responsibilities (and advantages)
 * is to check the passed in user name on all operations against the currently logged in user.
 */
public abstract class AbstractUserController {
    
    /**
     * A userid that differs from the logged-in user becomes 403 Forbidden for every controller
     * extending this class.
     */
    @ExceptionHandler(InvalidUserException.class)
    public void handleInvalidUser(InvalidUserException e, HttpServletResponse response) throws IOException {
        response.sendError(HttpServletResponse.SC_FORBIDDEN);
    }
    
    /**
     * A missing security context or authentication becomes 401 Unauthorized instead.
     */
    @ExceptionHandler(NoUserProvidedException.class)
    public void handleNoUser(NoUserProvidedException e, HttpServletResponse response) throws IOException {
        response.sendError(HttpServletResponse.SC_UNAUTHORIZED);
    }
    
    /**
     * Simple check to make sure the passed in userid is the logged in user
     */
    protected void checkUser(String userid) {
        SecurityContext securityContext = SecurityContextHolder.getContext();
        if (null == securityContext) {
            throw new NoUserProvidedException();
        }
        
        Authentication authentication = securityContext.getAuthentication();
        if (null == authentication) {
            throw new NoUserProvidedException();
        }
        
        String calculatedUserid = authentication.getName();
        // The match against the authentication name is exact and case-sensitive. A null userid
        // throws NullPointerException here, and neither handler covers it.
        if (!userid.equals(calculatedUserid)) {
            throw new InvalidUserException();
        }
    }
    
    static class InvalidUserException extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }
    
    static class NoUserProvidedException extends RuntimeException {
        private static final long serialVersionUID = 1L;
    }
}
