package com.ralnoro.svcs.authentication.helper;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.framework.commons.holders.PublicUserPolicyHolder;
import com.ralnoro.services.user.UserContextInterface;
import com.ralnoro.services.user.UserInitializationException;
import com.ralnoro.svcs.config.client.ApplicationNotFoundException;
import com.ralnoro.svcs.config.client.ConfigurationServiceInterface;

import java.util.Properties;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.authentication.InsufficientAuthenticationException;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.GrantedAuthority;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Helper methods for handling SAS public users.  
 * 
 * This class can be configured in a spring context as shown below.  Note that 
 * {@link #setConfigService(ConfigurationServiceInterface)} will be automatically 
 * called by Spring's @Autowired annotation processing (for example using the 
 * context:annotation-config tag). 
 * A bean of this type needs to be configured to use the instance methods that check the 
 * {@link #PUBLIC_USER_SETTING_NAME} setting at application level.
 * 
 * <pre>
 * &lt;bean id="publicUserHelper" class="com.ralnoro.svcs.authentication.helper.PublicUserHelper"/&gt;
 * </pre>
 */
public class PublicUserHelper {
    // setting name for determining if an application allows public users (i.e. SAS Public ID)
    public static final String PUBLIC_USER_SETTING_NAME = "App.PublicIdAllowed";


    // standard name for spring bean
    public static final String BEAN_NAME = "publicUserHelper";
    // user role used to identify a Public User.
    public static final String PUBLIC_USER_ROLE = "ROLE_PUBLIC";

    /**
     * Starts out as not allowed, with no reason. reasonNotAllowed stays null when public users are
     * allowed or when the caller passed false.
     */
    private static final class PublicUserStatus {
        boolean allowed;
        String reasonNotAllowed;
    }
    
    private static final Logger logger = LogManager.getLogger(PublicUserHelper.class);
    
    /**
     * Helper used by the authentication services that throw {@link UserInitializationException}
     * to determine if the Public User should be allowed.
     * <p>
     * It uses the policy set in {@link PublicUserPolicyHolder}.  If no policy is set, it
     * uses the supplied configuration service and the currently
     * set application name to make the determination of whether or not public users
     * should be allowed.  (If there is no configuration service or application
     * name then this will indicate that public users are NOT allowed).
     * <p>
     * If public users are allowed the method will switch the user to local admin mode 
     * using the supplied domain parameter and return the public user context.
     * <p>
     * If public users are not allowed then the public user context is destroyed
     * and an InsufficientAuthenticationException is thrown
     * instead.
     * <p>
     * Applications are responsible for arranging to use this helper method by placing 
     * calls to it in the authentication services that may produce a user initialization 
     * exception.</p>
     * 
     * @param e UserInitializationException containing the public user context
     * @param configurationService
     * @param domain
     * @return the Public User context if allowed
     * @throws InsufficientAuthenticationException if Public Users are not allowed by the current application
     */
    public static UserContextInterface handlePublicUser(
            final UserInitializationException e,
            final ConfigurationServiceInterface configurationService,
            final String domain) {

        // A non-null policy from PublicUserPolicyHolder overrides the application setting; null
        // defers to the configuration service.
        return handlePublicUser(e, configurationService, domain,
                PublicUserPolicyHolder.getAllowsPublicUsers());
    }
    
    /**
     * This gives applications a little bit of control over how public users 
     * are handled.  
     * <br>
     * An application can state whether or not it allows public users by passing 
     * a non-null Boolean in the last parameter of the call.  If this Boolean is
     * null then the method will check the current application settings.
     * <br>
     * This method will use that application preference to determine whether or
     * not public user use is allowed.
     * 
     * @param e UserInitializationException containing the public user context
     * @param configurationService Only used if allowsPublic is null.
     * @param domain
     * @param allowsPublic If null then check the application configuration to
     * determine if public users are allowed.  If non-null then use this as the
     * the boolean that determines if public users are allowed.
     * @return the public user context if allowed
     * @throws InsufficientAuthenticationException if Public Users are not allowed
     */
    public static UserContextInterface handlePublicUser(
            final UserInitializationException e,
            final ConfigurationServiceInterface configurationService,
            final String domain,
            final Boolean allowsPublic) {
        
        PublicUserStatus status = new PublicUserStatus();
        
        // If an explicit preference is passed in by the caller use it
        if (null != allowsPublic) {
            // The flag is unboxed and the configuration service is not consulted, so that service
            // may be null on this path.
            status.allowed = allowsPublic;
        } else {
            // otherwise check the application's policy preference
            try {
                status = doesCurrentAppAllowPublicUsers(configurationService);
            } catch (RuntimeException re) {
                cleanUpUser(e.getUser());
                throw re;
            }
        }

        // The public user context arrives inside the exception. On every path, it is either
        // returned enabled or destroyed before the exception is thrown.
        UserContextInterface publicUser = e.getUser();
        
        if (status.allowed) {
            try {
                // Any failure destroys the context and is reported as
                // InsufficientAuthenticationException. This includes the NullPointerException
                // raised when the exception carried no user. The original cause is logged but not
                // chained.
                publicUser.enableLocalAdminMode(domain);
            } catch (Exception e1) {
                cleanUpUser(publicUser);
                String message = "Error initializing public user";
                logger.error("Error initializing public user", e1);
                throw new InsufficientAuthenticationException(message);
            }
            return publicUser;
        } else {
            // not allowed so get rid of public user context and raise exception.
            cleanUpUser(publicUser);
            
            if (null == status.reasonNotAllowed) {
                status.reasonNotAllowed = "Caller indicated public users are not allowed";
            }
            logger.warn(status.reasonNotAllowed);
            throw new InsufficientAuthenticationException(status.reasonNotAllowed);
        }
    }

    
    /**
     * Quietly destroy the user context (i.e. eat any exception)
     * @param uci to clean up
     */
    private static void cleanUpUser(final UserContextInterface uci) {
        // Catches Throwable so that a failing destroy never replaces the
        // InsufficientAuthenticationException the caller is about to throw.
        if (null != uci) {
            try {
                uci.destroy();
            } catch (Throwable t) {
                // eat any exceptions for this...
                logger.warn("Error destroying public user", t);
            }
        }
    }
    

    
    /**
     * Checks the configuration service to determine if the current
     * application allows SAS Public Users
     * 
     * @param configurationService which is used to check application settings
     * @return the status, with a reason if public users are not allowed
     */
    private static PublicUserStatus doesCurrentAppAllowPublicUsers(final ConfigurationServiceInterface configurationService) {
        String applicationName = ClientApplicationNameHolder.get();
        
        PublicUserStatus status = new PublicUserStatus();
        // Without a service, or without an application name bound to the current thread, public
        // users are denied.
        if (null == configurationService || null == applicationName) {
            status.reasonNotAllowed = 
                "No configuration service or application name available to check for public user support";
        } else {
          
            // Default is that it's not allowed if we don't have any way to find
            // out what the setting should be
            try {
                Properties settings = 
                    configurationService.getSettings(applicationName);
                if(null != settings) {
                    String allowPublic = settings.getProperty(PUBLIC_USER_SETTING_NAME);
                    // Only "true", in any letter case, allows public users. A missing setting or
                    // null settings leave allowed false.
                    status.allowed = Boolean.parseBoolean(allowPublic);
                }
                if (!status.allowed) {
                    // Return message for informational purposes for interested applications
                    status.reasonNotAllowed = "Application "+applicationName+" does not allow public users";
                }
            } catch(ApplicationNotFoundException anf) {
                // An unknown application denies public users. Other exceptions from the
                // configuration service propagate to the caller.
                status.reasonNotAllowed = 
                    "Could not find application '"+applicationName+"' to check for public user support";
            }
        }
        return status;
    }


    
    private ConfigurationServiceInterface configService;

    /**
     * Called by Spring to make the current configuration service available to 
     * other methods in this helper.
     * @param configService the ConfigurationServiceInterface to use for checking settings
     */
    @Autowired
    public void setConfigService(final ConfigurationServiceInterface configService) {
        this.configService = configService;
    }

    /**
     * Calls {@link #doesCurrentAppAllowPublicUsers(ConfigurationServiceInterface)}
     * using the class's configuration service object to check to see if
     * currently authenticated user is not a Public User or if the application
     * allows Public Users.
     * @return true if the current user is a non-public user or if the public
     * user is allowed for this application.  False otherwise.
     */
    public boolean isCurrentUserNonPublicOrAllowed() {
        
        // With no authentication, the user counts as non-public, so this returns true.
        Authentication currentAuth = SecurityContextHolder.getContext().getAuthentication();
        return isAuthenticationNonPublicOrAllowed(currentAuth);
    }
    
    /**
     * See {@link #isCurrentUserNonPublicOrAllowed()} but check the provided authentication.
     * @param authentication object to check
     * @return if authentication is non-public or the public user is allowed.
     */
    public boolean isAuthenticationNonPublicOrAllowed(final Authentication authentication) {
        if (isAuthenticationPublic(authentication)) {
            // Uses the injected service and the application name bound to this thread;
            // PublicUserPolicyHolder is not consulted here. If no service was injected, public
            // users are denied.
            return doesCurrentAppAllowPublicUsers(configService).allowed;
        }
        // Not a public user.  
        else {
            return true;
        }
    }
    
    /**
     * See {@link #isAuthenticationPublic(Authentication)}.  This version
     * operates on the current user.
     * @return true if the user is a public user
     */
    public static boolean isCurrentUserPublic() {
        Authentication auth = SecurityContextHolder.getContext().getAuthentication();
        return isAuthenticationPublic(auth);
    }
    
    /**
     * @param authentication whose public user status is to be checked
     * @return true if the user is a public user.  False otherwise. 
     */
    public static boolean isAuthenticationPublic(final Authentication authentication) {
        boolean isPublic = false;
        // A null authentication is not public. The role must match "ROLE_PUBLIC" exactly,
        // including case.
        if (null != authentication) {
            for (GrantedAuthority ga : authentication.getAuthorities()) {
                if (PUBLIC_USER_ROLE.equals(ga.getAuthority())) {
                    isPublic = true;
                    break;
                }
            }
        }
        return isPublic;
    }

}
