/*
 * Stand-in for the platform's user service. Logon is not rebuilt: a user context names the user
 * and reaches the metadata-server stand-in (com.ralnoro.metadata.server.MetadataServer) in its
 * name and holds the logins of the user's Person there as identities. The program's trusted user
 * ("metadataUser") is made here.
 */
package com.ralnoro.services.user;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIServer;
import com.ralnoro.services.information.ServerInterface;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionService;
import com.ralnoro.util.xmlpersist.XmlUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * newUser with a server checks the password against the first comma-separated field, without a
 * leading {noop}, of the user's entry in signin/users.properties, and throws the context inside a
 * UserInitializationException when no Person record matches the name. Each UserContext takes the
 * logins of Person records with its name as identities, builds its session lazily from the shared
 * SessionService, and round-trips its id and domain as two UTF-8 lines. Profile buffers locale
 * changes until persist writes them into the Profile and Profile/SAS property sets, creating
 * missing records and deleting on null; SASProfile falls back to defaults, then the client locale.
 */
public class UserService implements UserServiceInterface
{
    /** The sessions of the users' own (getSessionContext). */
    private static final SessionService SESSIONS = new SessionService();

    /** The session service of the users' sessions (the platform's session service). */
    public static SessionService sessionService()
    {
        return SESSIONS;
    }

    /**
     * Logs the user on: the user id and password must be those of a user of the sign-in stand-in
     * (signin/users.properties, name={noop}password,authority...), else the credentials are
     * refused. A user without a Person of that name in metadata is a public user (the
     * UserInitializationException carries the user's context).
     */
    @Override
    public UserContextInterface newUser(ServerInterface server, String userid, String password, String domain,
            String mechanism, String clientApplication, Map options) throws ServiceException, RemoteException
    {
        String entry = null == userid ? null : signInUsers().getProperty(userid);
        String known = null == entry ? null : entry.split(",")[0].replaceFirst("^\\{noop\\}", "");
        if (null == known || !known.equals(password))
        {
            throw new com.ralnoro.services.security.CredentialLoginServiceException("Bad user id or password for " + userid + ".");
        }
        UserContext user = new UserContext(userid, domain);
        user.addIdentity(new SimpleUserIdentity(userid, password, domain, true));
        if (null == user.getPerson())
        {
            throw new UserInitializationException("The user " + userid + " is a public user.", user);
        }
        return user;
    }

    /** Logon by the tokens of the client's desktop sign-in: not rebuilt. */
    @Override
    public UserContextInterface newUser(ServerInterface server, String clientApplication, Map options)
            throws ServiceException
    {
        throw new ServiceException("Integrated desktop sign-in is not available.");
    }

    @Override
    public UserIdentityInterface newUserIdentity(Object principal, Object credential, String domain, String mechanism)
    {
        return new SimpleUserIdentity(String.valueOf(principal), null == credential ? null : String.valueOf(credential),
                domain, false, mechanism);
    }

    /** The user of the bytes of UserContextInterface.toByteArray (user id, domain). */
    @Override
    public UserContextInterface fromByteArray(byte[] bytes)
    {
        String[] parts = new String(bytes, java.nio.charset.StandardCharsets.UTF_8).split("\n", -1);
        return new UserContext(parts[0], parts[1].isEmpty() ? null : parts[1]);
    }

    private static java.util.Properties signInUsers() throws RemoteException
    {
        java.util.Properties users = new java.util.Properties();
        try (java.io.InputStream in = UserService.class.getClassLoader().getResourceAsStream("signin/users.properties"))
        {
            if (null != in)
            {
                users.load(in);
            }
        }
        catch (java.io.IOException e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
        return users;
    }

    /** The user; one logged on with a password holds it as its primary identity in the domain. */
    @Override
    public UserContextInterface newUser(String userid, String password, String domain)
            throws ServiceException, RemoteException
    {
        if (userid == null || userid.trim().length() == 0)
        {
            throw new ServiceException("No user id.");
        }
        UserContext user = new UserContext(userid, domain);
        if (password != null && !password.isEmpty())
        {
            user.addIdentity(new SimpleUserIdentity(userid, password, domain, true));
        }
        return user;
    }

    @Override
    public UserContextInterface getUser(String userid) throws RemoteException
    {
        try
        {
            return newUser(userid, null, null);
        }
        catch (ServiceException e)
        {
            throw new RemoteException(e.getMessage(), e);
        }
    }

    /** A user and the metadata server as the user reaches it. */
    static final class UserContext implements UserContextInterface
    {
        private final String userid;
        private final String domain;
        private final OMIServer server;
        private String localAdminDomain;
        private boolean destroyed;
        private final List<UserIdentityInterface> identities = new ArrayList<UserIdentityInterface>();
        private SessionContextInterface session;

        UserContext(String userid, String domain)
        {
            this.userid = userid;
            this.domain = domain;
            this.server = new OMIServer(userid);
            // the logins of the user's Person in metadata, each an identity in its domain
            for (MdRecord person : MetadataServer.get().search("Person", r -> userid.equals(r.getName())))
            {
                for (MdRecord login : person.association("Logins"))
                {
                    for (MdRecord loginDomain : login.association("Domain"))
                    {
                        identities.add(new SimpleUserIdentity(login.attribute("UserId"), login.attribute("Password"),
                                loginDomain.getName()));
                    }
                }
            }
        }

        @Override
        public ServerInterface getAuthServer()
        {
            return server;
        }

        @Override
        public String getName()
        {
            return userid;
        }

        @Override
        public String getResolvedUserId()
        {
            return userid;
        }

        @Override
        public void enableLocalAdminMode(String adminDomain)
        {
            localAdminDomain = adminDomain;
        }

        @Override
        public void destroy()
        {
            destroyed = true;
        }

        @Override
        public void addIdentity(UserIdentityInterface identity)
        {
            identities.add(identity);
        }

        @Override
        public void removeIdentity(UserIdentityInterface identity)
        {
            identities.remove(identity);
        }

        @Override
        public List getRepositories() throws RemoteException
        {
            try
            {
                return server.getRepositories();
            }
            catch (ServiceException e)
            {
                throw new RemoteException(e.getMessage(), e);
            }
        }

        @Override
        public synchronized void setSessionContext(SessionContextInterface sessionContext)
        {
            session = sessionContext;
        }

        @Override
        public List getIdentitiesByDomain(String wanted, boolean authenticatedOnly, Object options)
        {
            List<UserIdentityInterface> found = new ArrayList<UserIdentityInterface>();
            for (UserIdentityInterface identity : identities)
            {
                if (wanted != null && wanted.equals(identity.getDomain())
                        && (!authenticatedOnly || identity.isAuthenticated()))
                {
                    found.add(identity);
                }
            }
            return found;
        }

        @Override
        public byte[] toByteArray()
        {
            return (userid + "\n" + (domain == null ? "" : domain)).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        }

        @Override
        public synchronized SessionContextInterface getSessionContext() throws RemoteException
        {
            if (session == null || session.isDestroyPending())
            {
                session = SESSIONS.newSessionContext(this);
            }
            return session;
        }

        @Override
        public ProfileInterface getProfile()
        {
            return new Profile(userid);
        }

        @Override
        public Locale getLocale()
        {
            return new Profile(userid).getLocale();
        }

        @Override
        public String toString()
        {
            return "UserContext[" + userid + (domain == null ? "" : "@" + domain) + "]";
        }

        @Override
        public List getServers()
        {
            return Collections.singletonList(server);
        }

        @Override
        public List getIdentities()
        {
            return identities;
        }

        @Override
        public UserIdentityInterface getIdentityByDomain(String wanted)
        {
            for (UserIdentityInterface identity : identities)
            {
                if (wanted != null && wanted.equals(identity.getDomain()))
                {
                    return identity;
                }
            }
            return null;
        }
    }

    /**
     * The profile of a user: the property "Locale.DefaultLocale" of the property set "Profile/SAS"
     * in the global profile "Profile" of the Person of the user's name (both made when missing).
     */
    static final class Profile implements ProfileInterface
    {
        private static final String LOCALE = "Locale.DefaultLocale";

        private final String userid;
        private final Map<String, String> changes = new LinkedHashMap<String, String>();

        Profile(String userid)
        {
            this.userid = userid;
        }

        @Override
        public void setLocale(String scope, Locale locale)
        {
            changes.put(LOCALE, locale == null ? null : locale.toString());
        }

        @Override
        public void persist(String scope, boolean replace) throws ServiceException
        {
            MetadataServer server = MetadataServer.get();
            synchronized (server)
            {
                List<MdRecord> persons = server.search("Person", r -> userid.equals(r.getName()));
                if (persons.isEmpty())
                {
                    throw new ServiceException("No person " + userid + " in metadata.");
                }
                MdRecord person = persons.get(0);
                MdRecord profile = child(server, person, "PropertySets", "PropertySet", "Profile");
                MdRecord sasProfile = child(server, profile, "PropertySets", "PropertySet", "Profile/SAS");
                for (Map.Entry<String, String> change : changes.entrySet())
                {
                    MdRecord property = null;
                    for (MdRecord p : sasProfile.association("SetProperties"))
                    {
                        if (change.getKey().equals(p.attribute("PropertyName")))
                        {
                            property = p;
                        }
                    }
                    if (change.getValue() == null)
                    {
                        if (property != null)
                        {
                            server.delete(property.getId());
                        }
                        continue;
                    }
                    if (property == null)
                    {
                        property = server.create("Property", sasProfile.getRepositoryId(), null, change.getKey());
                        property.setAttribute("PropertyName", change.getKey());
                        server.associate(sasProfile, "SetProperties", property);
                    }
                    property.setAttribute("DefaultValue", change.getValue());
                }
                changes.clear();
            }
        }

        /** The named part of the profile: "SAS", the preferences of the applications. */
        @Override
        public ProfileInterface getProfile(String name) throws ServiceException
        {
            if (!"SAS".equals(name))
            {
                throw new ServiceException("No profile " + name + ".");
            }
            return new SASProfile(this);
        }

        /** The persisted Locale.DefaultLocale of the user's profile, or null. */
        Locale getLocale()
        {
            MetadataServer server = MetadataServer.get();
            synchronized (server)
            {
                for (MdRecord person : server.search("Person", r -> userid.equals(r.getName())))
                {
                    for (MdRecord profile : person.association("PropertySets"))
                    {
                        for (MdRecord sasProfile : profile.association("PropertySets"))
                        {
                            for (MdRecord p : sasProfile.association("SetProperties"))
                            {
                                if (LOCALE.equals(p.attribute("PropertyName")))
                                {
                                    return XmlUtil.xmlToLocale(p.attribute("DefaultValue"));
                                }
                            }
                        }
                    }
                }
            }
            return null;
        }

        private static MdRecord child(MetadataServer server, MdRecord owner, String association, String type, String name)
        {
            for (MdRecord r : owner.association(association))
            {
                if (name.equals(r.getName()))
                {
                    return r;
                }
            }
            MdRecord r = server.create(type, owner.getRepositoryId(), null, name);
            server.associate(owner, association, r);
            return r;
        }
    }

    /**
     * The applications' part of a user's profile: the user's locale, else the applications'
     * default (Locale.DefaultLocale of the default properties), else the client's locale.
     */
    static final class SASProfile implements com.ralnoro.preferences.SASProfileInterface
    {
        private final Profile profile;
        private Locale clientLocale;
        private java.util.Properties defaults;

        SASProfile(Profile profile)
        {
            this.profile = profile;
        }

        @Override
        public void setClientLocale(Locale locale)
        {
            clientLocale = locale;
        }

        @Override
        public void setDefaultProperties(java.util.Properties properties)
        {
            defaults = properties;
        }

        @Override
        public Locale getLocale()
        {
            Locale locale = profile.getLocale();
            if (null == locale && null != defaults && null != defaults.getProperty("Locale.DefaultLocale"))
            {
                locale = XmlUtil.xmlToLocale(defaults.getProperty("Locale.DefaultLocale"));
            }
            return null == locale ? clientLocale : locale;
        }

        @Override
        public void setLocale(String scope, Locale locale) throws ServiceException, RemoteException
        {
            profile.setLocale(scope, locale);
        }

        @Override
        public void persist(String scope, boolean replace) throws ServiceException, RemoteException
        {
            profile.persist(scope, replace);
        }

        @Override
        public ProfileInterface getProfile(String name) throws ServiceException
        {
            return profile.getProfile(name);
        }
    }
}
