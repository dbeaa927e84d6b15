/*
 * Stand-in for the platform's profile of a user's preferences for the applications: the user's
 * locale (the profile's own, else the application's default, else the client's).
 */
package com.ralnoro.preferences;

import com.ralnoro.services.user.ProfileInterface;

import java.util.Locale;
import java.util.Properties;

public interface SASProfileInterface extends ProfileInterface
{
    void setClientLocale(Locale locale);

    /** The application settings that stand for preferences the user has not set. */
    void setDefaultProperties(Properties properties);

    Locale getLocale();
}
