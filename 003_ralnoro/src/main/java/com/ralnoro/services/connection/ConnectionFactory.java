/*
 * Offers a set of getConnection and getAdminInterface overloads that fill in defaults (no user
 * name, no password, no domain, a wait of 0L) and end in a PasswordCredential. That credential is
 * passed to the inherited getConnection(Credential, long) or getAdminInterface(Credential) of
 * ConnectionFactoryShell.
 */
package com.ralnoro.services.connection;

import com.ralnoro.codepolicy.SASScope;

@SASScope
public class ConnectionFactory
       extends ConnectionFactoryShell
       implements ConnectionFactoryInterface {

    protected ConnectionFactory() {
    }

    public ConnectionInterface getConnection()
           throws ConnectionFactoryException {
        // Every overload forwards to the four-argument form, with null for any missing name,
        // password or domain and 0L for any missing wait.
        return getConnection(null, null, null, 0L);
    }

    public ConnectionInterface getConnection(String domain)
           throws ConnectionFactoryException {
        return getConnection(null, null, domain, 0L);
    }

    public ConnectionInterface getConnection(long waitMilliseconds)
           throws ConnectionFactoryException {
        return getConnection(null, null, null, waitMilliseconds);
    }

    public ConnectionInterface getConnection(String domain,
                                             long waitMilliseconds)
           throws ConnectionFactoryException {
        return getConnection(null, null, domain, waitMilliseconds);
    }

    public ConnectionInterface getConnection(String userName,
                                             String password)
           throws ConnectionFactoryException {
        return getConnection(userName, password, null, 0L);
    }

    public ConnectionInterface getConnection(String userName,
                                             String password,
                                             String domain)
           throws ConnectionFactoryException {
        return getConnection(userName, password, domain, 0L);
    }

    public ConnectionInterface getConnection(String userName,
                                             String password,
                                             long waitMilliseconds)
           throws ConnectionFactoryException {
        return getConnection(userName, password, null, waitMilliseconds);
    }

    public ConnectionInterface getConnection(String userName,
                                             String password,
                                             String domain,
                                             long waitMilliseconds)
           throws ConnectionFactoryException {
        // A null user name or password becomes an empty string.
        if (userName==null) {
            // A null domain is passed to the credential unchanged. Only the user name and password
            // are replaced by empty strings.
            userName = "";
        }
        if (password==null) {
            password = "";
        }
        // The inherited credential-based method does the actual connection work. This class adds
        // no state of its own.
        return getConnection(new PasswordCredential(userName, password, domain),
                             waitMilliseconds);
    }

    public ConnectionFactoryAdminInterface getAdminInterface()
           throws ConnectionFactoryException {
        return getAdminInterface(null, null);
    }

    public ConnectionFactoryAdminInterface getAdminInterface(String adminName,
                                                             String password)
           throws ConnectionFactoryException {
        // A null admin name or password becomes an empty string.
        if (adminName==null) {
            adminName = "";
        }
        if (password==null) {
            password = "";
        }
        // The admin credential is built without a domain, using the two-argument
        // PasswordCredential constructor.
        return getAdminInterface(new PasswordCredential(adminName, password));
    }
}
