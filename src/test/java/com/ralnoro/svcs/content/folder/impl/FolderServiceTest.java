/*
 * Works through the folder service on metadata-server folders as one fixed user, whose My Folder
 * the shipped access controls cover. setUp signs that user in with no authorities, and tearDown
 * clears the context. Each test starts from the user's My Folder and makes children with random
 * names, so repeated runs against the same metadata do not collide. The first test takes one
 * folder through creating, finding, updating, renaming and deleting, each step depending on the
 * one before; the second checks the refusals for names and types.
 */
package com.ralnoro.svcs.content.folder.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContainerNotEmptyException;
import com.ralnoro.svcs.content.framework.client.InvalidNameException;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The metadata server's folders through the folder service that the program publishes (it finds
 * the folder DAO by the folder's object type): the user's folders, folders made in them, found by
 * identity and path, described, renamed and deleted, with the rules on names and contents.
 */
class FolderServiceTest
{
	private FolderService folders;

	private String user;

	@BeforeEach
	void setUp() throws Exception
	{
		folders = TestServer.context().getBean("folderContentService", FolderService.class);
		// a person of the metadata, whose My Folder's access controls (metadata/access.xml) grant
		// them what they do in it
		user = "sasdemo";
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken(user, user + "-ticket", Collections.emptyList()));
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void foldersAreMadeFoundChangedAndDeleted() throws Exception
	{
		final Folder mine = folders.getUserFolder(UserFolderType.MY_FOLDER, true);
		// The path is "/User Folders/", then the signed-in user name, then "/My Folder".
		assertEquals("/User Folders/" + user + "/My Folder", mine.getPath());
		assertEquals(28L, mine.getObjectType());

		final String name = "Plans " + UUID.randomUUID();
		final Folder plans = folders.createFolder(mine, name, "the plans");
		assertEquals(mine.getPath() + "/" + name, plans.getPath());
		assertEquals("the plans", folders.getFolderById(new ObjectIdentity(28L, plans.getId())).getDescription());
		// Finding the folder by its path and object type gives the same id as creating it.
		assertEquals(plans.getId(), folders.getFolderByPath(plans.getPath(), 28L).getId());
		assertTrue(folders.childExists(mine, name, 28L));
		assertTrue(folders.hasChildren(mine));

		final Folder year = folders.createFolder(plans, "2026", null);
		// plans still holds year, so deleting it is refused. Removing year first is what lets the
		// renamed folder be deleted at the end.
		assertThrows(ContainerNotEmptyException.class, () -> folders.deleteFolder(plans));
		folders.deleteFolder(year);

		plans.setDescription("old plans");
		// updateFolder returns the stored folder, so the new description comes from the store.
		assertEquals("old plans", folders.updateFolder(plans).getDescription());
		final Folder renamed = folders.renameFolder(plans, "Old " + name);
		assertEquals(mine.getPath() + "/Old " + name, renamed.getPath());
		// After the rename, the old path finds nothing and returns null rather than throwing.
		assertNull(folders.getFolderByPath(mine.getPath() + "/" + name, 28L));
		assertTrue(folders.canDeleteFolder(renamed));
		folders.deleteFolder(renamed);
		// renamed and plans share one id, so looking up the old id after the delete must give
		// null.
		assertNull(folders.getFolderById(new ObjectIdentity(28L, plans.getId())));
	}

	@Test
	void namesAreCheckedAndTypesMustBeFolders() throws Exception
	{
		final Folder mine = folders.getUserFolder(UserFolderType.MY_FOLDER, true);
		final String reports = "Reports " + UUID.randomUUID();
		folders.createFolder(mine, reports, null);
		// A second child with the same name in the same parent is refused.
		assertThrows(ObjectExistsException.class, () -> folders.createFolder(mine, reports, null));
		// A slash and a leading space each make the name invalid.
		assertThrows(InvalidNameException.class, () -> folders.createFolder(mine, "a/b", null));
		assertThrows(InvalidNameException.class, () -> folders.createFolder(mine, " padded", null));
		final Folder notAFolder = new Folder();
		notAFolder.setId(mine.getId());
		// The id is My Folder's but the type is 82. The service picks the DAO by type, so it fails
		// to find the folder rather than creating the child.
		notAFolder.setObjectType(82L);
		assertThrows(ObjectNotFoundException.class, () -> folders.createFolder(notAFolder, "x", null));
		assertFalse(folders.childExists(mine, "Missing", 28L));
	}
}
