/*
 * Stand-in for the platform's user context: a user known to the platform's services, and the
 * metadata server as that user reaches it (the metadata-server stand-in,
 * com.ralnoro.metadata.server.MetadataServer).
 */
package com.ralnoro.services.user;

import com.ralnoro.services.session.SessionContextInterface;
import java.util.List;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.ServerInterface;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Locale;

public interface UserContextInterface extends com.ralnoro.metadata.remote.CredentialResolver
{
    /** The metadata servers the user reaches: the one that authenticated the user. */
    List getServers() throws ServiceException, RemoteException;

    /** The user's identities (UserIdentityInterface). */
    List getIdentities() throws RemoteException;

    /** The user's login in the authentication domain, or null. */
    UserIdentityInterface getIdentityByDomain(String domain) throws RemoteException;

    /** The metadata server that authenticated the user. */
    ServerInterface getAuthServer() throws ServiceException, RemoteException;

    /** The user's name. */
    String getName() throws RemoteException;

    /** The user's id as the metadata server resolved it. */
    String getResolvedUserId() throws RemoteException;

    /** Lets the user act as an administrator of the local services, in the domain. */
    void enableLocalAdminMode(String domain) throws ServiceException, RemoteException;

    void destroy() throws RemoteException;

    void addIdentity(UserIdentityInterface identity) throws RemoteException;

    void removeIdentity(UserIdentityInterface identity) throws RemoteException;

    /** The user's profile (preferences kept with the user's Person in metadata). */
    ProfileInterface getProfile() throws ServiceException, RemoteException;

    /** The user's default locale (the profile's Locale.DefaultLocale), or null when none is set. */
    Locale getLocale() throws ServiceException, RemoteException;

    /** The repositories the user is connected to. */
    List getRepositories() throws RemoteException;

    /** The user's session (a new one once the last is destroyed). */
    SessionContextInterface getSessionContext() throws RemoteException;

    /** The user's Person in metadata (by the user's name), or null. */
    default com.ralnoro.services.information.metadata.IdentityInterface getPerson() throws ServiceException, RemoteException
    {
        String name = getName();
        List<com.ralnoro.metadata.server.MdRecord> persons = com.ralnoro.metadata.server.MetadataServer.get()
                .search("Person", r -> name != null && name.equals(r.getName()));
        return persons.isEmpty() ? null
                : (com.ralnoro.services.information.metadata.IdentityInterface) com.ralnoro.metadata.server.MdTypes.soi(persons.get(0));
    }

    /** The user's id: the Person's metadata id, else the user's name. */
    default String getUniqueId() throws ServiceException, RemoteException
    {
        com.ralnoro.services.information.metadata.IdentityInterface person = getPerson();
        return person == null ? getName() : com.ralnoro.metadata.server.MdTypes.record(person).getId();
    }

    /** The names of the roles (identity groups of public type Role) the user is a member of, to any depth. */
    default List getRoles() throws ServiceException, RemoteException
    {
        return UserMemberships.of(this, true);
    }

    /** The names of the groups (identity groups other than roles) the user is a member of, to any depth. */
    default List getGroups() throws ServiceException, RemoteException
    {
        return UserMemberships.of(this, false);
    }

    /**
     * The actions (capabilities) of the application (the software component of the action's
     * tree, or of a parent tree) with the user's authorization: granted where an access control of
     * the action grants Execute to the user or a group of the user's, denied where one denies it.
     */
    default List<com.ralnoro.services.security.ApplicationAuthorization> getActions(String application)
            throws ServiceException, RemoteException
    {
        return UserMemberships.actions(this, application);
    }

    /**
     * The principals of the user's sign-in to the metadata server: the user's (OMIServerPrincipal:
     * login id, person name) and one per group and role of the user's (PFSPrincipal: name,
     * repository id).
     */
    default java.util.Set<java.security.Principal> getPrincipals() throws RemoteException
    {
        java.util.Set<java.security.Principal> principals = new java.util.LinkedHashSet<java.security.Principal>();
        try
        {
            com.ralnoro.services.information.metadata.IdentityInterface person = getPerson();
            principals.add(new com.ralnoro.services.security.login.OMIServerPrincipal(getName(),
                    person == null ? getName() : com.ralnoro.metadata.server.MdTypes.record(person).getName()));
            java.util.List<String> groups = new java.util.ArrayList<String>(getGroups());
            groups.addAll(getRoles());
            for (String group : groups)
            {
                principals.add(new com.ralnoro.services.security.login.PFSPrincipal(group, null,
                        com.ralnoro.metadata.server.MetadataServer.get().foundationRepositoryId()));
            }
        }
        catch (ServiceException e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
        return principals;
    }

    /** Makes the session the user's session. */
    void setSessionContext(SessionContextInterface sessionContext) throws RemoteException, com.ralnoro.services.InitializationException;

    /** The user's identities in the domain (only the authenticated ones, when asked). */
    List getIdentitiesByDomain(String domain, boolean authenticatedOnly, Object options)
            throws ServiceException, RemoteException;

    /** The user as bytes, for UserServiceInterface.fromByteArray. */
    byte[] toByteArray() throws RemoteException;

    /** As a credential resolver: the user's logins in the authentication domain. */
    default List<com.ralnoro.metadata.remote.MdCredential> requestCredentialList(String authDomain, boolean issueChallenge,
            String prompt) throws RemoteException
    {
        List<com.ralnoro.metadata.remote.MdCredential> credentials = new java.util.ArrayList<com.ralnoro.metadata.remote.MdCredential>();
        for (Object identity : getIdentities())
        {
            UserIdentityInterface login = (UserIdentityInterface) identity;
            if (authDomain == null || authDomain.equals(login.getDomain()))
            {
                com.ralnoro.metadata.remote.MdCredential credential = new com.ralnoro.metadata.remote.MdCredential(
                        String.valueOf(login.getPrincipal()), login.getCredential() == null ? null : String.valueOf(login.getCredential()));
                credential.setAuthDomain(login.getDomain());
                credentials.add(credential);
            }
        }
        return credentials;
    }

    /** As a credential resolver: the user's first login in the authentication domain, or null. */
    default com.ralnoro.metadata.remote.MdCredential requestCredentials(String authDomain, boolean issueChallenge, String prompt)
            throws RemoteException
    {
        List<com.ralnoro.metadata.remote.MdCredential> credentials = requestCredentialList(authDomain, issueChallenge, prompt);
        return credentials.isEmpty() ? null : credentials.get(0);
    }

    /** The actions of the applications (see getActions) with the user's authorization, by action identifier. */
    default java.util.Map<String, com.ralnoro.services.security.ApplicationAuthorization> getGrantedApplicationActions(
            String[] applications) throws ServiceException, RemoteException
    {
        java.util.Map<String, com.ralnoro.services.security.ApplicationAuthorization> actions =
                new java.util.LinkedHashMap<String, com.ralnoro.services.security.ApplicationAuthorization>();
        for (String application : applications)
        {
            for (com.ralnoro.services.security.ApplicationAuthorization action : getActions(application))
            {
                actions.put(action.getActionIdentifier(), action);
            }
        }
        return actions;
    }
}
