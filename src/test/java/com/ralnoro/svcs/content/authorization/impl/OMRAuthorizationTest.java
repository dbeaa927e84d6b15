/*
 * Checks the effective permissions that the content authorization service reports on
 * metadata-server folders for different signed-in users. objects() builds one top folder and one
 * subfolder for the whole class, and gives one user access control entries on the top folder only.
 * Each test then signs a user in through permissionsOf and queries the service. tearDown clears
 * the security context, so no user carries over into the next test.
 */
package com.ralnoro.svcs.content.authorization.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.authorization.client.AuthorizationService;
import com.ralnoro.svcs.content.authorization.client.EffectivePermissions;
import com.ralnoro.svcs.server.TestServer;

import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content authorization service that the program publishes, on metadata-server folders: the
 * folders' access controls (inherited by their subfolders) decide read, write and administration;
 * adding to a folder needs WriteMemberMetadata on it, deleting a top folder needs write on it; a
 * user whom nothing grants is allowed nothing. (The stand-in's folders are all also views of the
 * root folder, so the rule for a subfolder's deletion, WriteMemberMetadata on its parent, is not
 * reached.) The shipped metadata's access controls (metadata/access.xml) grant the
 * administrators the top folders and each user their My Folder.
 */
class OMRAuthorizationTest
{
	/**
	 * Static because objects() fills it once for the whole class before any test runs.
	 */
	private static AuthorizationService authorization;

	/**
	 * The only folder that carries entries of its own. The tests only read it, so sharing it
	 * between them is harmless.
	 */
	private static MdRecord folder;

	/**
	 * Has no access controls of its own, so anything it allows can only come through its
	 * ParentTree link to folder.
	 */
	private static MdRecord sub;

	@BeforeAll
	static void objects() throws Exception
	{
		// getBean with a type fails fast if the named bean does not implement
		// AuthorizationService.
		authorization = TestServer.context().getBean("contentAuthorizationServiceImpl", AuthorizationService.class);
		final MetadataServer server = MetadataServer.get();
		final String repository = server.foundationRepositoryId();
		// get(0) throws when no Person record has this name, which fails the setup and so every
		// test in the class.
		final MdRecord sasdemo = server.search("Person", r -> "sasdemo".equals(r.getName())).get(0);
		// The first eight characters of a random UUID give names such as "content auth 1b4e28ba",
		// which keeps repeated runs from sharing a folder name.
		folder = server.create("Tree", repository, null, "content auth " + UUID.randomUUID().toString().substring(0, 8));
		folder.setAttribute("PublicType", "Folder");
		// Makes one AccessControlEntry per permission, each with a single GRANT Permission and a
		// single identity, and attaches both entries to folder. With two entries, read and write
		// are granted separately.
		for (String permission : new String[] { "ReadMetadata", "WriteMetadata" })
		{
			final MdRecord control = server.create("AccessControlEntry", repository, null, permission);
			final MdRecord p = server.create("Permission", repository, null, permission);
			p.setAttribute("Type", "GRANT");
			server.associate(control, "Permissions", p);
			server.associate(control, "Identities", sasdemo);
			server.associate(folder, "AccessControls", control);
		}
		sub = server.create("Tree", repository, null, "sub");
		sub.setAttribute("PublicType", "Folder");
		// This association is the only tie between sub and folder, so the inheritance checks below
		// depend on it.
		server.associate(sub, "ParentTree", folder);
	}

	@AfterEach
	void tearDown()
	{
		// Each test signs its users in again, so clearing the context here keeps a previous test's
		// user from answering for the next one.
		SecurityContextHolder.clearContext();
	}

	/**
	 * ROLE_USER is the only authority, so any grant has to come from access controls rather than
	 * from a role. The identity uses type 28, which FolderServiceTest asserts for metadata
	 * folders, and the record id followed by "/Tree".
	 */
	private static EffectivePermissions permissionsOf(String user, MdRecord tree) throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user,
			user + "-contentauth-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
		return authorization.getEffectivePermissions(new ObjectIdentity(28L, tree.getId() + "/Tree"));
	}

	@Test
	void theFoldersAccessControlsDecide() throws Exception
	{
		// Write is granted, yet add is expected false, because the entries made in objects() grant
		// only ReadMetadata and WriteMetadata.
		final EffectivePermissions top = permissionsOf("sasdemo", folder);
		assertTrue(top.isReadAllowed());
		assertTrue(top.isWriteAllowed());
		assertTrue(top.isAdminAllowed());
		assertFalse(top.isAddAllowed());
		assertTrue(top.isDeleteAllowed());

		// sub has no entries, so these true values show the grants inherited from folder.
		final EffectivePermissions inherited = permissionsOf("sasdemo", sub);
		assertTrue(inherited.isReadAllowed());
		assertTrue(inherited.isWriteAllowed());
		assertFalse(inherited.isAddAllowed());
	}

	@Test
	void aUserWhomNothingGrantsIsAllowedNothing() throws Exception
	{
		// A name with no entry anywhere, so all five flags must be false.
		final EffectivePermissions none = permissionsOf("contentnobody", folder);
		assertFalse(none.isReadAllowed());
		assertFalse(none.isWriteAllowed());
		assertFalse(none.isAdminAllowed());
		assertFalse(none.isAddAllowed());
		assertFalse(none.isDeleteAllowed());
	}

	@Test
	void theShippedAccessControlsGrantTheAdministratorsTheTopFoldersAndEachUserTheirMyFolder() throws Exception
	{
		final MetadataServer server = MetadataServer.get();
		// The System folder is picked as the one with that name and no parent. get(0) throws if
		// there is none.
		final MdRecord system = server.search("Tree", r -> "System".equals(r.getName()) && r.association("ParentTree").isEmpty()).get(0);
		// The user's own My Folder is the one whose parent tree carries the user's name.
		final MdRecord myFolder = server.search("Tree", r -> "My Folder".equals(r.getName())
			&& r.association("ParentTree").stream().anyMatch(p -> "sasdemo".equals(p.getName()))).get(0);

		// The administrator gets read, write and add on the System top folder only through the
		// shipped access controls.
		final EffectivePermissions admin = permissionsOf("sasadm", system);
		assertTrue(admin.isReadAllowed());
		assertTrue(admin.isWriteAllowed());
		assertTrue(admin.isAddAllowed());
		// The ordinary user may not even read the same top folder.
		assertFalse(permissionsOf("sasdemo", system).isReadAllowed());
		final MdRecord sharedData = server.search("Tree", r -> "Shared Data".equals(r.getName())).get(0);
		assertTrue(permissionsOf("sasadm", sharedData).isAddAllowed());
		// A further object, fetched by its id in the foundation repository, must also let the
		// administrator add.
		assertTrue(permissionsOf("sasadm", server.getObject(server.foundationRepositoryId() + ".TR050003")).isAddAllowed());

		// The owner reads and adds in their own My Folder, and the administrator may still write
		// it.
		final EffectivePermissions mine = permissionsOf("sasdemo", myFolder);
		assertTrue(mine.isReadAllowed());
		assertTrue(mine.isAddAllowed());
		assertTrue(permissionsOf("sasadm", myFolder).isWriteAllowed());
	}
}
