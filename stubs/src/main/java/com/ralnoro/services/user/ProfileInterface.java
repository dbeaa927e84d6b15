/*
 * Stand-in for the platform's user profile: the preferences of a user that the metadata server
 * keeps with the user's Person (the metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer), in the property set "Profile/SAS" of the person's
 * global profile "Profile". Changes are kept until persist writes them.
 */
package com.ralnoro.services.user;

import com.ralnoro.services.ServiceException;

import java.rmi.RemoteException;
import java.util.Locale;

public interface ProfileInterface
{
    /** Sets the user's locale (null: none) in the scope (null: the user's own profile). */
    void setLocale(String scope, Locale locale) throws ServiceException, RemoteException;

    /** Writes the changes to the metadata server; the scope is as for setLocale. */
    void persist(String scope, boolean replace) throws ServiceException, RemoteException;

    /** A named part of the profile ("SAS": the applications' preferences). */
    ProfileInterface getProfile(String name) throws ServiceException, RemoteException;
}
