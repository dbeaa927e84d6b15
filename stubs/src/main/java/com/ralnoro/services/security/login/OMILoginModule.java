/*
 * Stand-in for the platform's JAAS login module of the metadata server (the server is not rebuilt):
 * it checks the name and password of the callback handler against the program's sign-in users (the
 * option "users", a file or classpath: location of name={noop}password,authority... lines, the
 * program's signin/users.properties) and, on commit, puts the user's OMIServerPrincipal (login id
 * and person, both the name) in the subject. The logon server's JAAS authentication handler (254's
 * SasJaasAuthenticationHandler) signs its users in through it.
 */
package com.ralnoro.services.security.login;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;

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

    private OMIServerPrincipal principal;

    @Override
    public void initialize(Subject subject, CallbackHandler callbackHandler, Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.callbackHandler = callbackHandler;
        this.users = (String) options.get("users");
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
        principal = new OMIServerPrincipal(name.getName(), name.getName());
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
    public boolean commit() {
        if (principal == null) {
            return false;
        }
        subject.getPrincipals().add(principal);
        return true;
    }

    @Override
    public boolean abort() {
        principal = null;
        return true;
    }

    @Override
    public boolean logout() {
        if (principal != null) {
            subject.getPrincipals().remove(principal);
        }
        principal = null;
        return true;
    }
}
