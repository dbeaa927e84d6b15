/*
 * Drives the authentication service and the local session service through refused logons and
 * through one session's lifetime; both services are fetched by bean name from the shared test
 * server. The second test follows one session. Logon creates it. An application reconnects under
 * the name held in ClientApplicationNameHolder and gets a lock in the session's attribute map, and
 * that lock blocks destroy. Disconnect removes the application's entry, and logoff removes the
 * session, so a later reconnect returns null and a second logoff does not throw.
 */
package com.ralnoro.svcs.authentication.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.services.session.LockingException;
import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.services.session.SessionServiceInterface;
import com.ralnoro.svcs.authentication.client.AuthenticationException;
import com.ralnoro.svcs.authentication.client.AuthenticationServiceInterface;
import com.ralnoro.svcs.authentication.client.SecurityContext;
import com.ralnoro.svcs.server.TestServer;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The rules of the program's authentication service (003): which logons it refuses and why, and
 * how applications connect to a user's session (each holds a lock that keeps the session) until
 * they disconnect or the user logs off.
 */
class AuthenticationServiceTest {

    private static AuthenticationServiceInterface service() throws Exception {
        return TestServer.context().getBean("authenticationService", AuthenticationServiceInterface.class);
    }

    private static SessionServiceInterface sessions() throws Exception {
        return TestServer.context().getBean("localSessionService", SessionServiceInterface.class);
    }

    @Test
    void refusedLogonsSayWhy() throws Exception {
        // A wrong password and an unknown user both give code 1, so the exception does not reveal
        // which of the two was wrong.
        assertEquals(1, assertThrows(AuthenticationException.class, () -> service().logon("sasdemo", "wrong")).getCode());
        assertEquals(1, assertThrows(AuthenticationException.class, () -> service().logon("nobody", "x")).getCode());
        // valid credentials of no person of the metadata: a public user, whom no application here allows
        assertEquals(6, assertThrows(AuthenticationException.class, () -> service().logon("svcsuser", "svcsuser-pw")).getCode());
        // While the session service is quiesced, even a valid logon fails with code 5. The resume
        // sits in finally so that a failed assertion does not leave later tests unable to log on.
        sessions().quiesce(null);
        try {
            assertEquals(5, assertThrows(AuthenticationException.class, () -> service().logon("sasdemo", "sasdemo-pw")).getCode());
        } finally {
            sessions().resume(null);
        }
    }

    @Test
    void applicationsHoldTheSessionUntilTheUserLogsOff() throws Exception {
        SecurityContext sc = service().logon("sasadm", "sasadm-pw");
        assertEquals("SAS Administrator", sc.getName());
        assertTrue(sc.isUserInGroup("SASAdministrators"));
        SessionContextInterface session = sessions().getSessionContext(sc.getKey());
        assertNotNull(session);

        // The reconnect records its lock under the application name held here, and the finally
        // clears the name so it does not carry over into later calls on this thread.
        ClientApplicationNameHolder.setName("Web Application Infrastructure");
        try {
            SecurityContext reconnected = service().reconnect(new SecurityContext(sc.getKey()));
            assertEquals(sc.getKey(), reconnected.getKey());
            // The locks attribute maps each application name to a list of its locks, and one
            // reconnect adds exactly one.
            assertEquals(1, ((List<?>) ((Map<?, ?>) session.getAttribute("sas.authentication.locks")).get("Web Application Infrastructure")).size());
            // a locked session stays
            assertThrows(LockingException.class, session::destroy);

            service().disconnect(reconnected);
            assertFalse(((Map<?, ?>) session.getAttribute("sas.authentication.locks")).containsKey("Web Application Infrastructure"));
        } finally {
            ClientApplicationNameHolder.setName(null);
        }

        service().logoff(sc);
        assertNull(sessions().getSessionContext(sc.getKey()));
        // a session that is gone is neither reconnected nor logged off again
        assertNull(service().reconnect(new SecurityContext(sc.getKey())));
        service().logoff(sc);
    }
}
