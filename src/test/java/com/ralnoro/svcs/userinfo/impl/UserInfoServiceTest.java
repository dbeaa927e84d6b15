/*
 * Reads users, groups and roles through the userInfoService bean against the identities the test
 * server provides. The first test registers the infrastructure application before any call. The
 * second sets the client application name in a thread-bound holder and clears it in a finally
 * block, because the capability lookups depend on that name and it would otherwise carry into
 * later tests.
 */
package com.ralnoro.svcs.userinfo.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.framework.commons.holders.ClientApplicationNameHolder;
import com.ralnoro.svcs.server.TestServer;
import com.ralnoro.svcs.userinfo.client.IdentityDetails;
import com.ralnoro.svcs.userinfo.client.UserDetails;
import com.ralnoro.svcs.userinfo.client.UserInfoServiceInterface;
import com.ralnoro.svcs.userinfo.client.UserNotFoundException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class UserInfoServiceTest {

    private static List<String> names(List<IdentityDetails> identities) {
        // Sorting the names makes the comparisons independent of the order in which a search
        // returns its results.
        return identities.stream().map(IdentityDetails::getName).sorted().collect(Collectors.toList());
    }

    @Test
    void peopleGroupsAndRolesComeFromMetadata() throws Exception {
        // Registers the application only when it is missing, so the test can run again, or after
        // another test, without creating it twice.
        InfrastructureApplication.ensureRegistered();
        UserInfoServiceInterface users = TestServer.context().getBean("userInfoService", UserInfoServiceInterface.class);

        UserDetails demo = users.getDetails("sasdemo");
        assertEquals("SAS Demo User", demo.getName());
        assertEquals("Analyst", demo.getTitle());
        assertEquals(Collections.singletonList("sasdemo@localhost"), demo.getEmailAddresses());
        assertEquals(Collections.singletonList("5550100@localhost"), demo.getSmsAddresses());
        assertEquals(Collections.singletonList("555-0100"), demo.getPhoneNumbers());
        assertEquals("Business", demo.getPreferences().get("Notifications.EmailType"));
        // This user's preferred locale comes out as France, not the en_US default that is
        // registered for the application.
        assertEquals(Locale.FRANCE, users.getPreferredLocale("sasdemo"));
        assertEquals("sasadm@localhost", users.getContactInfo("sasadm").getEmailAddresses().get(0));
        // An unknown user name throws UserNotFoundException rather than returning null.
        assertThrows(UserNotFoundException.class, () -> users.getDetails("nobody"));

        assertEquals(new HashSet<String>(Arrays.asList("sasadm", "sasdemo")), new HashSet<String>(users.getMembers("Report Administrators")));
        assertEquals(Arrays.asList("sasdemo"), names(users.searchUsers("demo")));
        // Searches match part of the name regardless of case, so report finds a group and a role
        // whose names begin with Report.
        assertEquals(Arrays.asList("Report Authors"), names(users.searchGroups("report")));
        assertEquals(Arrays.asList("Report Administrators"), names(users.searchRoles("report")));
        assertTrue(names(users.searchIdentities("sas")).containsAll(Arrays.asList("sasadm", "sasdemo")));
    }

    @Test
    void capabilitiesOfTheClientApplicationNameTheirRolesAndUsers() throws Exception {
        UserInfoServiceInterface users = TestServer.context().getBean("userInfoService", UserInfoServiceInterface.class);
        ClientApplicationNameHolder.setName("Web Infra Platform Services 9.4");
        try {
            assertEquals(Collections.singletonMap("Report Administrators", "Report Administrators"),
                    users.getCapableRoles(Collections.singletonList("SendNotifications")));
            Map<String, String> capable = users.getCapableUsers(Collections.singletonList("SendNotifications"));
            assertEquals(new HashSet<String>(Arrays.asList("sasadm", "sasdemo")), capable.keySet());
            assertEquals("SAS Demo User", capable.get("sasdemo"));
            // An unknown capability yields an empty map, not an exception.
            assertTrue(users.getCapableUsers(Collections.singletonList("NoSuchCapability")).isEmpty());
        } finally {
            ClientApplicationNameHolder.clear();
        }
        // Once the holder is cleared, the same capability finds no users, so the lookup depends on
        // the client application name being set.
        assertTrue(users.getCapableUsers(Collections.singletonList("SendNotifications")).isEmpty());
    }
}
