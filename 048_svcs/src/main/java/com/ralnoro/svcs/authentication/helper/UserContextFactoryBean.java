package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserServiceInterface;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.FactoryBean;
import org.springframework.beans.factory.InitializingBean;

/**
 * This class allows for the creation of a UserContext object in a declarative fashion
 * in a Spring context.
 * 
 */
public class UserContextFactoryBean implements FactoryBean<UserContextInterface>, InitializingBean, DisposableBean
{
    private static final Logger LOGGER = LogManager.getLogger(UserContextFactoryBean.class);
    
    private UserServiceInterface userService;
    private SessionServiceInterface sessionService;
    private String userid;
    private String password;
    private String domain;
    /**
     * Defaults to true, so a session created in afterPropertiesSet is marked as a system session
     * unless this is set to false.
     */
    private boolean systemUser = true;
    
    private UserContextInterface user;
    
    /**
     * Service responsible for creating the UserContext object.
     * 
     * @param userService
     */
    public void setUserService(final UserServiceInterface userService)
    {
        this.userService = userService;
    }
    
    /**
     * Service responsible for creating the session object.
     * 
     * @param sessionService
     */
    public void setSessionService(final SessionServiceInterface sessionService)
    {
        this.sessionService = sessionService;
    }
    
    /**
     * (required) Login domain.
     * 
     * @param domain Domain.
     */
    public void setDomain(final String domain)
    {
        this.domain = domain;
    }
    
    /**
     * (required) User id.
     * 
     * <p>Use multiple context objects if multiple identities/credentials are required.
     * 
     * @param userid User id.
     */
    public void setUserid(final String userid)
    {
        this.userid = userid;
    }
    
    /**
     * (required) User password.
     * 
     * @param password Password.
     */
    public void setPassword(final String password)
    {
        this.password = password;
    }
    
    /**
     * (optional) Whether or not this user is a system user.
     * 
     * <p>Optional, defaults to true.
     * 
     * @param systemUser
     */
    public void setSystemUser(final boolean systemUser)
    {
        this.systemUser = systemUser;
    }
    
    /* (non-Javadoc)
     * @see org.springframework.beans.factory.FactoryBean#getObject()
     */
    @Override
    public UserContextInterface getObject() throws Exception
    {
        // Returns the single user built in afterPropertiesSet; it is null until that has run.
        return user;
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.FactoryBean#getObjectType()
     */
    @Override
    public Class<UserContextInterface> getObjectType()
    {
        return UserContextInterface.class;
    }

    /* (non-Javadoc)
     * @see org.springframework.beans.factory.FactoryBean#isSingleton()
     */
    @Override
    public boolean isSingleton()
    {
        return true;
    }
    
    /* (non-Javadoc)
     * @see org.springframework.beans.factory.InitializingBean#afterPropertiesSet()
     */
    @Override
    public void afterPropertiesSet() throws Exception
    {
        // Null or empty credentials fail here, before any call to the user service.
        if (null == userid || userid.length() == 0)
            throw new IllegalStateException("No userid specified.");
        
        if (null == password || password.length() == 0)
            throw new IllegalStateException("No password specified.");
        
        if (null == domain || domain.length() == 0)
            throw new IllegalStateException("No domain specified.");
        
        try
        {
            // The password is never written to the log; only a mask is.
            if (LOGGER.isInfoEnabled())
                LOGGER.info("Creating user with id: " + userid + " password: ****** domain: " + domain);
            
            user = userService.newUser(userid, password, domain);
            
            // With no session service, no session context is created and systemUser has no effect.
            if (null != sessionService)
            {
                SessionContextInterface sci = sessionService.newSessionContext(user);
                
                if (systemUser)
                {
                    // A system user's session carries this marker and has its timeout disabled so
                    // it does not expire.
                    sci.setAttribute("__sas__system__user__", Boolean.TRUE);
                    sci.setTimeoutDisabled(true);
                }
            }
        }
        catch (Exception e)
        {
            // The cause is logged here; the thrown exception carries only a fixed message, and it
            // stops startup of this bean.
            LOGGER.error(e.getMessage(), e);
            throw new RuntimeException("Unable to initialize user.");
        }
    }
    
    /* (non-Javadoc)
     * @see org.springframework.beans.factory.DisposableBean#destroy()
     */
    @Override
    public void destroy() throws Exception
    {
        // Failures while destroying are logged and not rethrown, so shutdown of the other beans
        // goes on.
        try
        {
            if (null != user)
            {
                user.destroy();
            }
            
            if (LOGGER.isInfoEnabled())
                LOGGER.info("User " + userid + " destroyed.");
        }
        catch (Exception e)
        {
            LOGGER.error("An error occurred destroying user, " + userid + ". The Platform Services VM should be restarted.");
        }
    }
}
