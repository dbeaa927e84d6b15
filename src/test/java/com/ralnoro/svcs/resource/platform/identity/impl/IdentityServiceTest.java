/*
 * Tests the IdentityService bean from the test server's Spring context. Each test runs with a
 * caller placed in SecurityContextHolder beforehand and cleared afterwards, so authentication
 * never carries from one test to the next. The read tests depend on users, groups and roles
 * already in the metadata fixture, including their list order. The write tests delete what they
 * create, so the fixture the read tests expect stays unchanged. The last two tests call the
 * service through a remote proxy and check that a call with no caller is refused.
 */
package com.ralnoro.svcs.resource.platform.identity.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.resource.platform.identity.client.Identity;
import com.ralnoro.svcs.resource.platform.identity.client.IdentityService;
import com.ralnoro.svcs.resource.platform.identity.client.Role;
import com.ralnoro.svcs.resource.platform.identity.client.User;
import com.ralnoro.svcs.resource.platform.identity.client.UserGroup;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The identity service as the program creates it: users, groups and roles of the metadata server,
 * read and written as the caller.
 */
class IdentityServiceTest {

	private IdentityService service;

	@BeforeEach
	void caller() throws Exception {
		service = TestServer.context().getBean(IdentityService.class);
		// The authority list is empty; these tests depend only on the principal name and
		// credentials.
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken("resourcesuser", "resources-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller() {
		SecurityContextHolder.clearContext();
	}

	@Test
	void readsUsersWithTheirMembershipsAndAddresses() {
		assertTrue(service.getAllUsers().stream().anyMatch(u -> "sasdemo".equals(u.getName())));
		User user = service.getUserByName("sasdemo");
		assertEquals("SAS Demo User", user.getDisplayName());
		assertEquals("Analyst", user.getJobTitle());
		// 151 is the object type the service reports for users, and the same number is paired with
		// the user's id for the lookup by id below.
		assertEquals(151L, user.getObjectType());
		// get(0) relies on this group being the first membership and this address the first email
		// in the fixture.
		assertEquals("Report Authors", user.getMemberships().get(0).getName());
		assertEquals("sasdemo@localhost", user.getEmails().get(0).getEmailAddress());
		assertEquals("Business", user.getEmails().get(0).getRole());
		assertEquals(user.getName(), service.getUserById(new ObjectIdentity(151L, user.getId())).getName());
		// An unknown name yields null rather than an exception.
		assertNull(service.getUserByName("nobody"));
	}

	@Test
	void readsGroupsAndRolesWithTheirMembers() {
		UserGroup authors = service.getUserGroupByName("Report Authors");
		assertEquals("sasdemo", authors.getMembers().get(0).getName());
		Role administrators = service.getRoleByName("Report Administrators");
		assertEquals(148L, administrators.getObjectType());
		// Names are sorted so the check does not depend on the order members come back in. The
		// list holds both a group and a user, and List.toString gives the bracketed form.
		assertEquals("[Report Authors, sasadm]", administrators.getMembers().stream().map(Identity::getName).sorted()
				.collect(Collectors.toList()).toString());
		// a role is not a group: the group lookup does not find it
		assertNull(service.getUserGroupByName("Report Administrators"));
		assertTrue(service.getAllRoles().stream().anyMatch(r -> "Report Administrators".equals(r.getName())));
	}

	@Test
	void createsUpdatesAndDeletesAUser() throws Exception {
		User user = new User();
		user.setName("resources-new-user");
		user.setDisplayName("New User");
		user.setJobTitle("Tester");
		User created = service.createUser(user);
		assertEquals("New User", created.getDisplayName());
		// The same User object is submitted again, so its name is now a duplicate and creation
		// throws ObjectExistsException.
		assertThrows(ObjectExistsException.class, () -> service.createUser(user));

		created.setDisplayName("Renamed User");
		assertEquals("Renamed User", service.updateUser(created).getDisplayName());
		// Reading back by name confirms the update was stored, not just echoed in the returned
		// object.
		assertEquals("Renamed User", service.getUserByName("resources-new-user").getDisplayName());

		service.deleteIdentity(created);
		assertNull(service.getUserByName("resources-new-user"));
	}

	@Test
	void aRoleUpdatedWithoutADisplayNameKeepsItsOwn() throws Exception {
		Role role = new Role();
		role.setName("resources-new-role");
		role.setDisplayName("New Role");
		Role created = service.createRole(role);
		try {
			// A null display name on update leaves the stored one in place, so the result still
			// says "New Role". The finally block deletes the role even if this check fails.
			created.setDisplayName(null);
			assertEquals("New Role", service.updateRole(created).getDisplayName());
		} finally {
			service.deleteIdentity(created);
		}
	}

	@Test
	void isPublishedOverHttpAndCalledAsTheCaller() throws Exception {
		// The remote proxy is called under the caller set in caller().
		IdentityService remote = TestServer.remote(IdentityService.class);
		assertEquals("SAS Demo User", remote.getUserByName("sasdemo").getDisplayName());
	}

	@Test
	void refusesACallerWhoIsNotSignedIn() {
		// The context is cleared inside the test, so the refusal comes from missing credentials
		// and not from anything the call does.
		SecurityContextHolder.clearContext();
		assertThrows(AuthenticationCredentialsNotFoundException.class, () -> service.getAllUsers());
	}
}
