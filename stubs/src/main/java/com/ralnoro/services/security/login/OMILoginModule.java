/*
 * Stand-in for the platform's JAAS login module of the metadata server (the server is not rebuilt):
 * it checks the name and password of the callback handler against the program's sign-in users (the
 * option "users", a file or classpath: location of name={noop}password,authority... lines, the
 * program's signin/users.properties) and, on commit, puts the user's OMIServerPrincipal (login id
 * and person, both the name) in the subject, and the name and password as a PFSCredential (domain:
 * the option "domain") in its private credentials. The user's authorities GROUP_name and ROLE_name
 * are the user's groups and roles (_groups, _roles), which subclasses put in the subject. The logon
 * server's JAAS authentication handler (254's SasJaasAuthenticationHandler) signs its users in
 * through it.
 */
package com.ralnoro.services.security.login;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.callback.UnsupportedCallbackException;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

public class OMILoginModule implements LoginModule {

    private Subject subject;

    private CallbackHandler callbackHandler;

    private String users;

    private String domain;

    /** The user's principals (the OMIServerPrincipal), groups, roles and credentials of the last login. */
    protected Set<PFSPrincipal> _principals = new LinkedHashSet<>();

    protected Set<PFSPrincipal> _groups = new LinkedHashSet<>();

    protected Set<PFSPrincipal> _roles = new LinkedHashSet<>();

    protected Set<PFSCredential> _credentials = new LinkedHashSet<>();

    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.users = (String) options.get("users");
        this.domain = (String) options.get("domain");
    }

    @Override
    public boolean login() throws LoginException {
        NameCallback name = new NameCallback("name");
        PasswordCallback password = new PasswordCallback("password", false);
        try {
            callbackHandler.handle(new Callback[] { name, password });
        } catch (IOException | UnsupportedCallbackException e) {
            throw new LoginException(e.toString());
        }
        String line = users().getProperty(String.valueOf(name.getName()));
        String given = password.getPassword() == null ? "" : new String(password.getPassword());
        if (line == null || !line.split(",")[0].replaceFirst("^\\{noop\\}", "").equals(given)) {
            throw new FailedLoginException("The user name or password is not valid");
        }
        _principals.add(new OMIServerPrincipal(name.getName(), name.getName()));
        for (String authority : line.split(",")) {
            if (authority.startsWith("GROUP_")) {
                _groups.add(new PFSPrincipal(authority.substring("GROUP_".length())));
            } else if (authority.startsWith("ROLE_")) {
                _roles.add(new PFSPrincipal(authority.substring("ROLE_".length())));
            }
        }
        _credentials.add(new PFSCredential(name.getName(), given, domain));
        return true;
    }

    private Properties users() throws LoginException {
        Properties properties = new Properties();
        try (InputStream in = users.startsWith("classpath:")
                ? OMILoginModule.class.getClassLoader().getResourceAsStream(users.substring("classpath:".length()))
                : Files.newInputStream(Paths.get(users))) {
            if (in == null) {
                throw new LoginException("No users at " + users);
            }
            properties.load(in);
        } catch (IOException e) {
            throw new LoginException("No users at " + users + ": " + e);
        }
        return properties;
    }

    @Override
    public boolean commit() throws LoginException {
        if (_principals.isEmpty()) {
            return false;
        }
        subject.getPrincipals().addAll(_principals);
        subject.getPrivateCredentials().addAll(_credentials);
        return true;
    }

    @Override
    public boolean abort() {
        clear();
        return true;
    }

    @Override
    public boolean logout() {
        subject.getPrincipals().removeAll(_principals);
        subject.getPrivateCredentials().removeAll(_credentials);
        clear();
        return true;
    }

    private void clear() {
        _principals.clear();
        _groups.clear();
        _roles.clear();
        _credentials.clear();
    }
}
