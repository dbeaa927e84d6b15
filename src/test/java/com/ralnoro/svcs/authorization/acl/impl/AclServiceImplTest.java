/*
 * Calls the ACL service bean directly from the shared test server's context. The caller is set in
 * Spring Security's thread-bound SecurityContextHolder before the calls and cleared after each
 * test. Each test works on a fresh object identity with a random UUID, so one test's lists never
 * collide with another's. The tests cover creating, reading, updating and deleting a list as its
 * owner, refusal of another user, a group grant that reaches a child through its parent's list,
 * and refusal of principals the identity service does not know.
 */
package com.ralnoro.svcs.authorization.acl.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.AuthenticationManager;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The ACL service as the program joins it: access control lists in the program's database, owners
 * and principals checked against the identity service, every read and change checked by the
 * program's permission evaluator on the lists themselves.
 */
class AclServiceImplTest {

	/**
	 * Short aliases for the two permission values used in the entry constructors below.
	 */
	static final PermissionValue G = PermissionValue.GRANTED;

	static final PermissionValue U = PermissionValue.UNSET;

	static AclService acls;

	@BeforeAll
	static void service() throws Exception {
		acls = TestServer.context().getBean("aclService", AclService.class);
	}

	@AfterEach
	void signOut() {
		// Clears the thread's authentication after every test, so no test runs as the user that
		// another test signed in.
		SecurityContextHolder.clearContext();
	}

	static void signIn(String user) {
		// Sets an authenticated token directly, without going through the authentication manager,
		// so the service's checks see only this name and ROLE_USER.
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user, "pw",
				AuthorityUtils.createAuthorityList("ROLE_USER")));
	}

	static ObjectIdentity newObject() {
		// The first argument is the same for every test object, and the random UUID makes each
		// identity new.
		return new ObjectIdentity(201L, UUID.randomUUID().toString());
	}

	static AccessControlList acl(AuthorizationPrincipal owner, ObjectIdentity parent, AccessControlEntry... aces) {
		// Collects the given entries into a list with the given owner and parent; the parent is
		// null where a test needs none.
		return new AccessControlList(Arrays.asList(aces), owner, parent, true);
	}

	@Test
	void theOwnerGrantsAndReadsThePermissionsOfItsObject() {
		signIn("sasdemo");
		AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		ObjectIdentity object = newObject();
		AccessControlList created = acls.createAcl(object,
				acl(sasdemo, null, new AccessControlEntry(sasdemo, G, U, G, G, U)));

		assertTrue(acls.aclExists(object));
		assertEquals(object, created.getSecuredObjectId());
		// the list always shows the authenticated users, unset where nothing is said of them
		assertEquals(2, created.getAces().size());
		assertEquals(AuthorizationPrincipal.AUTHENTICATED_USERS_GROUP, created.getAces().get(1).getPrincipal().getName());

		// Effective permissions are computed for a named principal, not for the signed-in caller,
		// and here they follow the owner's own entry: read and administration granted, write left
		// unset.
		AccessControlEntry mine = acls.getEffectivePermissions(sasdemo, object);
		assertEquals(G, mine.getReadPermission());
		assertEquals(G, mine.getAdministrationPermission());
		assertEquals(U, mine.getWritePermission());
		assertEquals("sasdemo", acls.getAcl(object).getOwner().getName());

		// the owner changes the list: write for the authenticated users
		AccessControlList changed = acls.getAcl(object);
		// The change is made on the fetched copy and takes effect only once updateAcl stores it,
		// as the re-read shows.
		authenticatedUsers(changed).setWritePermission(G);
		acls.updateAcl(changed);
		assertEquals(G, authenticatedUsers(acls.getAcl(object)).getWritePermission());

		acls.deleteAcl(object, false);
		assertFalse(acls.aclExists(object));
	}

	static AccessControlEntry authenticatedUsers(AccessControlList acl) {
		for (AccessControlEntry ace : acl.getAces()) {
			if (AuthorizationPrincipal.AUTHENTICATED_USERS_GROUP.equals(ace.getPrincipal().getName())) {
				return ace;
			}
		}
		// Failing here with the whole list keeps a missing entry from surfacing later as a
		// NullPointerException.
		throw new AssertionError("no entry of the authenticated users: " + acl);
	}

	@Test
	void anotherUserWithoutPermissionIsRefused() {
		signIn("sasdemo");
		AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		ObjectIdentity object = newObject();
		acls.createAcl(object, acl(sasdemo, null, new AccessControlEntry(sasdemo, G, U, G, U, U)));

		signIn("sasadm");
		assertThrows(AccessDeniedException.class, () -> acls.getAcl(object));
		// The change names a different owner and carries no entries, and it is refused because
		// sasadm holds no permission on the existing list.
		AccessControlList change = acl(new AuthorizationPrincipal("sasadm"), null);
		change.setSecuredObjectId(object);
		assertThrows(AccessDeniedException.class, () -> acls.updateAcl(change));
	}

	@Test
	void anEntryOfAllAuthenticatedUsersAppliesToAUserOfTheProgramsSignIn() throws Exception {
		signIn("sasdemo");
		AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		ObjectIdentity object = newObject();
		acls.createAcl(object, acl(sasdemo, null, new AccessControlEntry(sasdemo, G, U, G, U, U), new AccessControlEntry(
				new AuthorizationPrincipal(AuthorizationPrincipal.AUTHENTICATED_USERS_GROUP, AuthorizationPrincipal.PrincipalType.Group), G, U, U, U, U)));

		// Unlike signIn, this authenticates through the program's authentication manager with a
		// real password. The read grant to all authenticated users then lets sasadm read the list.
		SecurityContextHolder.getContext().setAuthentication(TestServer.context().getBean("authenticationManager", AuthenticationManager.class)
				.authenticate(new UsernamePasswordAuthenticationToken("sasadm", "sasadm-pw")));
		assertEquals("sasdemo", acls.getAcl(object).getOwner().getName());
	}

	@Test
	void aGroupsPermissionReachesItsMembersThroughTheParentsList() {
		signIn("sasadm");
		AuthorizationPrincipal sasadm = new AuthorizationPrincipal("sasadm");
		AuthorizationPrincipal authors = new AuthorizationPrincipal("Report Authors", AuthorizationPrincipal.PrincipalType.Group);
		ObjectIdentity parent = newObject();
		acls.createAcl(parent, acl(sasadm, null, new AccessControlEntry(sasadm, G, U, G, U, U),
				new AccessControlEntry(authors, G, U, U, U, U)));
		ObjectIdentity child = newObject();
		// The child list has no entries of its own, so sasdemo's read can only come through the
		// parent's grant to the group.
		acls.createAcl(child, acl(sasadm, parent));

		// sasdemo is a member of Report Authors (the identity service's groups)
		AccessControlEntry sasdemos = acls.getEffectivePermissions(new AuthorizationPrincipal("sasdemo"), child);
		assertEquals(G, sasdemos.getReadPermission());
		assertEquals(U, sasdemos.getAdministrationPermission());
		// sastrust gets nothing from the group grant, so read stays unset on the child.
		assertEquals(U, acls.getEffectivePermissions(new AuthorizationPrincipal("sastrust"), child).getReadPermission());
	}

	@Test
	void anOwnerOrPrincipalThatTheIdentityServiceDoesNotKnowIsRefused() {
		signIn("sasdemo");
		assertThrows(IllegalArgumentException.class, () -> acls.createAcl(newObject(),
				acl(new AuthorizationPrincipal("nobody"), null)));
		// An unknown principal is refused inside an entry as well as in the owner's place.
		assertThrows(IllegalArgumentException.class, () -> acls.createAcl(newObject(),
				new AccessControlList(Collections.singletonList(new AccessControlEntry(new AuthorizationPrincipal("nobody"), G, U, U, U, U)),
						new AuthorizationPrincipal("sasdemo"), null, true)));
	}
}
