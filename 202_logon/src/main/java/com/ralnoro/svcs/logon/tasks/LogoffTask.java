package com.ralnoro.svcs.logon.tasks;

import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import org.apache.log4j.Logger;

/**
 * Logs off the given security context when run, so that the logoff can be
 * executed apart from the user's request.
 */
public class LogoffTask implements Runnable {
    private static final Logger logger = Logger.getLogger(LogoffTask.class);
    private AuthenticationServiceInterface authService;
    private SecurityContext securityContext;
    public LogoffTask (AuthenticationServiceInterface auth, SecurityContext sc){
        this.authService = auth;
        this.securityContext = sc;
    }
    public void run() {
        if(logger.isDebugEnabled())
            logger.debug("Logging off security context: "+securityContext.getKey());
        authService.logoff(securityContext);
    }
}
