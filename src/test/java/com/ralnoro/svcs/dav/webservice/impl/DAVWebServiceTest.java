/*
 * Checks the web-service layer over the DAV service in two ways. The first test takes the
 * davWebService bean from the running server, signs in as the administrator and runs a full
 * create, read and delete round trip on a folder with a random name. The second test builds the
 * web-service class directly around a proxy whose every method throws, to see how a DAV content
 * error reaches the caller.
 */
package com.ralnoro.svcs.dav.webservice.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dav.client.DAVContentException;
import com.ralnoro.svcs.dav.webservice.client.DAVExceptionHolder;
import com.ralnoro.svcs.dav.webservice.client.DAVServiceInterface;
import com.ralnoro.svcs.server.TestServer;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

class DAVWebServiceTest {

    /**
     * Random for each instance, so a folder left over from an earlier run can't make createFolder
     * fail.
     */
    private final String folder = "/Notes-" + UUID.randomUUID();

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void callsReachTheProgramsDavService() throws Exception {
        // The class has no BeforeEach sign-in: only this test reaches the real service, so only it
        // needs a caller, and signOut clears it afterwards.
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("sasadm", "pw", AuthorityUtils.createAuthorityList("ROLE_USER")));
        DAVServiceInterface dav = TestServer.context().getBean("davWebService", DAVServiceInterface.class);

        dav.createFolder(folder);
        dav.createItem(folder + "/a.txt", "A".getBytes(StandardCharsets.UTF_8));
        assertTrue(dav.itemExists(folder + "/a.txt"));
        assertArrayEquals("A".getBytes(StandardCharsets.UTF_8), dav.getItem(folder + "/a.txt"));
        dav.deleteItem(folder + "/a.txt");
        assertTrue(dav.folderEmpty(folder));
        dav.deleteFolder(folder);
        assertFalse(dav.folderExists(folder));
    }

    @Test
    void davContentErrorsComeBackAsFaultsWithTheirMessage() {
        DAVService service = new DAVService();
        // Every call on this proxy throws DAVContentException with a message built from the call's
        // first argument, here the path "/x".
        service.setWipDAVService((com.ralnoro.svcs.dav.client.DAVServiceInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { com.ralnoro.svcs.dav.client.DAVServiceInterface.class },
                (proxy, method, args) -> {
                    throw new DAVContentException("no content at " + args[0]);
                }));

        // getItem turns the DAVContentException into a DAVExceptionHolder fault whose held
        // exception keeps the message "no content at /x".
        DAVExceptionHolder fault = assertThrows(DAVExceptionHolder.class, () -> service.getItem("/x"));
        assertEquals("no content at /x", fault.getDAVException().getMessage());
    }
}
