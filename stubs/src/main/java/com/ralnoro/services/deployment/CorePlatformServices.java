/*
 * Stand-in for the platform's local services of a stand-alone program: the information, user and
 * session services, started and ended as one. The services reach the in-process metadata-server
 * stand-in, whatever host the environment names.
 */
package com.ralnoro.services.deployment;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.InformationService;
import com.ralnoro.services.information.InformationServiceInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.services.user.UserService;
import com.ralnoro.services.user.UserServiceInterface;

import java.util.Properties;

public final class CorePlatformServices
{
    private static Properties environment;
    private static InformationServiceInterface informationService;
    private static UserServiceInterface userService;
    private static SessionServiceInterface sessionService;

    private CorePlatformServices()
    {
    }

    public static synchronized void setEnvironment(Properties value)
    {
        environment = value;
    }

    public static synchronized Properties getEnvironment()
    {
        return environment;
    }

    /** The stand-in's services have one configuration; nothing is to be chosen. */
    public static void setDefaultServicesConfigurationWithMinimumLogging()
    {
    }

    public static synchronized void startLocalServices() throws ServiceException
    {
        if (environment == null)
        {
            throw new ServiceException("The platform environment is not set.");
        }
        informationService = new InformationService();
        userService = new UserService();
        sessionService = new SessionService();
    }

    public static synchronized InformationServiceInterface getInformationService()
    {
        return informationService;
    }

    public static synchronized UserServiceInterface getUserService()
    {
        return userService;
    }

    public static synchronized SessionServiceInterface getSessionService()
    {
        return sessionService;
    }

    public static synchronized void terminateServices()
    {
        informationService = null;
        userService = null;
        sessionService = null;
    }
}
