/*
 * Stand-in for the platform's resolver of its services for a web application.
 */
package com.ralnoro.framework.services;

import com.ralnoro.services.session.SessionServiceInterface;

public interface PlatformServiceResolverInterface
{
    SessionServiceInterface getSessionService();
}
