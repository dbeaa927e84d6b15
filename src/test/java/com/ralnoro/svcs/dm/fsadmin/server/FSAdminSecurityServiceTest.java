/*
 * Calls the security service bean in process, signed in through the security context with a
 * username and password token. The test checks identity search by name fragment with a type
 * selector, group membership in both directions, exact lookup by display name, and the list of
 * domains. The assertions need the user sasdemo, the group Report Authors and the domain
 * DefaultAuth to exist in the identities the test server reads.
 */
package com.ralnoro.svcs.dm.fsadmin.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.dm.fsadmin.client.IFSAdminSecurityService;
import com.ralnoro.svcs.dm.fsadmin.client.model.UserGroup;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

class FSAdminSecurityServiceTest {

    /**
     * Looked up anew before each test, after the sign-in.
     */
    private IFSAdminSecurityService service;

    @BeforeEach
    void signIn() throws Exception {
        // The token has no authorities; the context is cleared after each test.
        SecurityContextHolder.getContext().setAuthentication(
                new UsernamePasswordAuthenticationToken("sasdemo", "fsadmin-ticket", Collections.emptyList()));
        service = TestServer.context().getBean("fsAdminSecurityService", IFSAdminSecurityService.class);
    }

    @AfterEach
    void signOut() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void listsUsersGroupsMembershipsAndDomains() throws Exception {
        // The second argument selects identity types: 1 returns only users, 3 includes groups, and
        // 0 returns an empty array, as the lines below check.
        UserGroup[] users = service.getUsersAndGroups("Demo", 1);
        UserGroup demo = Arrays.stream(users).filter(u -> "sasdemo".equals(u.id)).findFirst().get();
        assertEquals("SAS Demo User", demo.name);
        assertFalse(demo.isGroup);
        assertTrue(Arrays.stream(users).noneMatch(u -> u.isGroup));
        assertTrue(Arrays.stream(service.getUsersAndGroups("Report", 3)).anyMatch(g -> g.isGroup && "Report Authors".equals(g.id)));
        assertEquals(0, service.getUsersAndGroups("Demo", 0).length);

        // sasdemo is listed in Report Authors, and Report Authors lists sasdemo as a user.
        assertTrue(Arrays.stream(service.getMemberOfGroups("sasdemo", false)).anyMatch(g -> g.isGroup && "Report Authors".equals(g.id)));
        assertTrue(Arrays.stream(service.getGroupMembers("Report Authors")).anyMatch(u -> !u.isGroup && "sasdemo".equals(u.id)));

        // An exact match on the display name returns the identity, and a name that matches nothing
        // returns null rather than throwing.
        assertEquals("sasdemo", service.queryExactMatch("SAS Demo User").id);
        assertNull(service.queryExactMatch("No Such Identity"));

        assertTrue(Arrays.asList(service.getDomains()).contains("DefaultAuth"));
    }
}
