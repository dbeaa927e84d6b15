/*
 * Exercises the identity information and administration beans from the shared context as an
 * authenticated caller. The tests cover lookups, group membership, paging, administrative create,
 * update and delete, the administrator role, and remote calls over HTTP. Each test starts signed
 * in as sasdemo through the thread's security context and clears that context afterwards, and
 * several tests switch or drop the caller partway through to test authorization.
 */
package com.ralnoro.svcs.identity.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.commons.expr.SortKey;
import com.ralnoro.commons.restsupport.query.QueryResult;
import com.ralnoro.svcs.identity.client.Group;
import com.ralnoro.svcs.identity.client.GroupMember;
import com.ralnoro.svcs.identity.client.IdentityAdminService;
import com.ralnoro.svcs.identity.client.IdentityExistsException;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory;
import com.ralnoro.svcs.identity.client.IdentityExpressionFactory.ExpressionOperator;
import com.ralnoro.svcs.identity.client.IdentityInformationService;
import com.ralnoro.svcs.identity.client.IdentityNotFoundException;
import com.ralnoro.svcs.identity.client.IdentityQueryOptions;
import com.ralnoro.svcs.identity.client.IdentityType;
import com.ralnoro.svcs.identity.client.IllegalOperationException;
import com.ralnoro.svcs.identity.client.MembershipOptions;
import com.ralnoro.svcs.identity.client.ResourceNotFoundException;
import com.ralnoro.svcs.identity.client.User;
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
 * The identity information and administration services as the program creates them, over the
 * metadata server's users and groups (the "omr" provider).
 */
class IdentityServicesTest {

	/**
	 * Re-fetched before every test, and both fields come from the same context, so they see the
	 * same provider.
	 */
	private IdentityInformationService info;
	private IdentityAdminService admin;

	@BeforeEach
	void caller() throws Exception {
		info = TestServer.context().getBean(IdentityInformationService.class);
		admin = TestServer.context().getBean(IdentityAdminService.class);
		// The services need an authenticated caller, so without this step every call would fail
		// the way the last test shows.
		signIn("sasdemo");
	}

	/**
	 * Places a username/password token with an empty authority list in the current thread's
	 * context, so later service calls on this thread run as that user.
	 */
	static void signIn(String user) {
		SecurityContextHolder.getContext().setAuthentication(
				new UsernamePasswordAuthenticationToken(user, "identity-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller() {
		// Clears the thread's context so that a user signed in by one test does not carry over to
		// the next.
		SecurityContextHolder.clearContext();
	}

	@Test
	void readsUsersGroupsAndMembershipsOfTheDefaultProvider() {
		User user = info.getUser("sasdemo");
		assertEquals("SAS Demo User", user.getDisplayName());
		assertEquals("Analyst", user.getTitle());
		assertEquals("sasdemo@localhost", user.getUserEmailAddresses().get(0).getValue());
		assertEquals(admin.getDefaultIdentityProvider().getId(), user.getProviderId());
		assertEquals("omr", admin.getDefaultIdentityProvider().getName());
		// An unknown user comes back as null here, whereas the group lookup at the end of this
		// test throws.
		assertNull(info.getUser("nobody"));
		assertEquals("sasdemo", info.getCurrentUser().getId());

		assertTrue(info.getGroupsForUser("sasdemo").stream().anyMatch(g -> "Report Authors".equals(g.getId())));
		// Report Authors has exactly one member, so the list prints as a single identifier.
		assertEquals("[sasdemo]", info.getGroupMembership("Report Authors").stream().map(User::getId)
				.collect(Collectors.toList()).toString());
		assertTrue(info.searchUsers("demo").stream().anyMatch(u -> "sasdemo".equals(u.getId())));
		// getUsers takes a set of identifiers and returns the users that exist, here one.
		assertEquals(1, info.getUsers(Collections.singleton("sasadm")).size());
		assertTrue(info.userExists("sasadm"));
		assertThrows(IdentityNotFoundException.class, () -> info.getGroupMembers("No Such Group", new MembershipOptions()));
	}

	@Test
	void searchesArePagedAndCounted() {
		IdentityQueryOptions options = new IdentityQueryOptions();
		// With a limit of 1 the page holds one user, but its count is the total of all users,
		// which equals the size of the unpaged list.
		options.setLimit(1);
		QueryResult<User> page = info.getAllUsers(options);
		assertEquals(1, page.getResultList().size());
		assertEquals(info.getAllUsers().size(), page.getCount());
	}

	@Test
	void administersUsersAndMemberships() {
		User user = new User("identity-new-user", "New User");
		user.setTitle("Tester");
		User created = admin.createUser(user);
		assertEquals("Tester", created.getTitle());
		assertNotNull(created.getProviderId());
		// A second create with the same identifier is refused even though its display name
		// differs.
		assertThrows(IdentityExistsException.class, () -> admin.createUser(new User("identity-new-user", "Again")));

		Group group = admin.createGroup(new Group("identity-new-group", "New Group"));
		admin.addMembership(group, created);
		QueryResult<GroupMember> members = info.getGroupMembers("identity-new-group", new MembershipOptions());
		assertEquals("identity-new-user", members.getResultList().get(0).getIdentity().getId());
		// Adding a membership that already exists is an illegal operation, not a no-op.
		assertThrows(IllegalOperationException.class, () -> admin.addMembership(group, created));
		admin.removeMembership(group, created);
		assertTrue(info.getGroupMembers("identity-new-group", new MembershipOptions()).getResultList().isEmpty());

		created.setDisplayName("Renamed User");
		assertEquals("Renamed User", admin.updateUser(created).getDisplayName());
		// A user created through the provider has no internal account, and asking for that account
		// throws.
		assertFalse(admin.internalAccountExists(created));
		assertThrows(ResourceNotFoundException.class, () -> admin.getInternalAccount(created));

		admin.deleteUser(created);
		admin.deleteGroup(group);
		assertNull(info.getUser("identity-new-user"));
		// After the delete, an update of the same object cannot find the user.
		assertThrows(IdentityNotFoundException.class, () -> admin.updateUser(created));
	}

	@Test
	void identityAdministratorsAreTheMembersOfTheUserAdministrationRole() {
		// sasdemo is not an identity administrator.
		assertFalse(admin.isIdentityAdministrator(info.getUser("sasdemo")));
		// Sign in as sasadm before asking about sasadm, so that the role check runs as that
		// caller.
		signIn("sasadm");
		assertTrue(admin.isIdentityAdministrator(info.getUser("sasadm")));
	}

	@Test
	void isPublishedOverHttpAndRefusesACallerWhoIsNotSignedIn() throws Exception {
		// A client proxy that reaches the same service over HTTP, so its results must match the
		// local bean's.
		IdentityInformationService remote = TestServer.remote(IdentityInformationService.class);
		assertEquals("SAS Demo User", remote.getUser("sasdemo").getDisplayName());
		// the queries' options and pages travel too
		IdentityQueryOptions options = new IdentityQueryOptions();
		options.setFilter(IdentityExpressionFactory.createDisplayNameExpression("Demo", ExpressionOperator.CONTAINS));
		// Sort keys travel with the filter, and only sasdemo's display name contains "Demo".
		options.setSortKeys(Collections.singletonList(new SortKey("name", true)));
		assertEquals("[sasdemo]", remote.searchUsers(options).getResultList().stream().map(User::getId)
				.collect(Collectors.toList()).toString());
		assertEquals("sasdemo", remote.getGroupMembers("Report Authors", new MembershipOptions()).getResultList().get(0)
				.getIdentity().getId());
		assertTrue(remote.getMemberships("sasdemo", IdentityType.USER, new MembershipOptions()).getCount() > 0);

		// With no caller on the thread, even the local bean refuses the request through Spring
		// Security's missing-credentials exception.
		SecurityContextHolder.clearContext();
		assertThrows(AuthenticationCredentialsNotFoundException.class, () -> info.getUser("sasdemo"));
	}
}
