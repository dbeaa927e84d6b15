/*
 * Signs a user in through the JAAS login module the way a real LoginContext would load it, from a
 * configuration file written to a temporary path, and then checks the principals and credential
 * left on the Subject. The login helper answers the name and password callbacks itself. names()
 * turns one principal type into a sorted list string, so the assertions do not depend on set
 * order.
 */
package com.ralnoro.svcs.authentication.jaas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.services.security.login.OMIServerPrincipal;
import com.ralnoro.services.security.login.PFSCredential;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.URIParameter;
import java.util.stream.Collectors;

import javax.security.auth.Subject;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginContext;

import org.junit.jupiter.api.Test;

/**
 * 052's login module, loaded by the JAAS configuration line that README gives: the program's sign-in
 * users sign in with their groups and roles as group and role principals.
 */
class RoleOMILoginModuleTest {

    @Test
    void aUserSignsInWithGroupAndRolePrincipals() throws Exception {
        Path file = Files.createTempFile("jaas", ".conf");
        // The entry name Services must match the name passed to LoginContext in login(), and the
        // users option points the module at the sign-in users file on the classpath.
        Files.writeString(file, "Services { com.ralnoro.svcs.authentication.jaas.RoleOMILoginModule required"
                + " users=\"classpath:signin/users.properties\"; };");
        Configuration configuration = Configuration.getInstance("JavaLoginConfig", new URIParameter(file.toUri()));

        Subject subject = login(configuration, "sasadm-pw");
        assertEquals("sasadm", subject.getPrincipals(OMIServerPrincipal.class).iterator().next().getUserId());
        assertEquals("[SASAdministrators]", names(subject, GroupPrincipal.class));
        assertTrue(names(subject, RolePrincipal.class).contains("PRIV_EDIT_COMMENT"), names(subject, RolePrincipal.class));
        // The module keeps the entered password as a private PFSCredential, so the signed-in
        // subject carries it.
        assertEquals("sasadm-pw", subject.getPrivateCredentials(PFSCredential.class).iterator().next().getPassword());

        assertThrows(FailedLoginException.class, () -> login(configuration, "guess"));
    }

    private static Subject login(Configuration configuration, String password) throws Exception {
        Subject subject = new Subject();
        // The handler assumes the module asks for the name first and the password second; any
        // other callback order would fail the casts.
        new LoginContext("Services", subject, callbacks -> {
            ((NameCallback) callbacks[0]).setName("sasadm");
            ((PasswordCallback) callbacks[1]).setPassword(password.toCharArray());
        }, configuration).login();
        return subject;
    }

    private static String names(Subject subject, Class<? extends java.security.Principal> type) {
        return subject.getPrincipals(type).stream().map(java.security.Principal::getName).sorted()
                .collect(Collectors.toList()).toString();
    }
}
