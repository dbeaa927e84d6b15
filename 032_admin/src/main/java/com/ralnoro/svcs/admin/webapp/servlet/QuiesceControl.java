/*
 * When this object is unbound from an HTTP session, it asks the session service whether it is
 * quiesced and, if it is, resumes it as the configured metadata user. The facade and user live in
 * static fields, so the setters on any instance configure every instance, and they must be called
 * before an unbind occurs. Errors are logged, never rethrown.
 */
package com.ralnoro.svcs.admin.webapp.servlet;

import com.ralnoro.framework.commons.SASFrameworkException;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.svcs.webapp.servlet.WebappServicesFacadeInterface;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * HttpSessionBindingListener implementation which resumes the
 * Session Service when unbound if the Session Service is quiesced.
 */
public class QuiesceControl implements HttpSessionBindingListener, Serializable {

    private static final long serialVersionUID = 7127923895283568033L;
    private static final Logger logger = LogManager.getLogger( QuiesceControl.class);
    /**
     * Static fields are not part of Java serialization, so these values are not carried with a
     * serialized instance.
     */
    private static WebappServicesFacadeInterface services;
    private static UserContextInterface metadataUser;
    
    public void setWebappServicesFacade(WebappServicesFacadeInterface s){
        services = s;
    }
    
    public void setMetadataUser(UserContextInterface u){
        metadataUser = u;
    }
    
    /**
     * Binding does nothing; only removal from the session triggers the resume.
     */
    public void valueBound(HttpSessionBindingEvent event) {
    }

    public void valueUnbound(HttpSessionBindingEvent event) {
        // Set only once the service reports quiesced, so the catch blocks add the restart advice
        // only when a resume was attempted and failed.
        boolean paused = false;
        try {
            SessionServiceInterface ssi = services.getSessionService();
            if (ssi.isQuiesced() ) {
                paused = true;
                ssi.resume(metadataUser);                
            }
        } catch( SASFrameworkException sse) {
            logger.error( "Error checking quiesced state in QuiesceControl: " + sse.getMessage(),
                        sse);
        } catch( IOException re){
            if ( paused){
                logger.error("Unable to resume a quiesced Session Service. It is recommended that you restart the environment.");
            }
            logger.error( "Error trying to resume Session Service in QuiesceControl: " + re.getMessage(),
                        re);
        } catch( ServiceException se){
            if ( paused){
                logger.error("Unable to resume a quiesced Session Service. It is recommended that you restart the environment.");
            }
            logger.error( "Error trying to resume Session Service in QuiesceControl: " + se.getMessage(),
                        se);
        }
    }
}
