/*
 * Each test fetches the "navigationContentService" bean and runs as a new random user. The test
 * builds "Plans" inside that user's "My Folder" and files a report record in Plans. It then walks
 * the tree: from "/" down to the top folders, from My Folder's path to its children and
 * grandchildren (also filtered by name), and back up through getObjectById and getAncestors. The
 * paths come from the FolderService, so the navigation results are compared with them directly.
 */
package com.ralnoro.svcs.content.navigation.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.common.client.ContentFilterCriteria;
import com.ralnoro.svcs.common.client.ContentMatchType;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.server.TestServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The navigation tree of the metadata server's folders through the navigation service that the
 * program publishes: from the root folder to its top folders (no trees that are no folders), a user's folder and its children
 * (filtered by name or type), and back up by the ancestors.
 */
class NavigationServiceTest
{
	private NavigationService navigation;

	/**
	 * The user name is kept in a field because it appears as a folder in the ancestor chain
	 * checked at the end.
	 */
	private String user;

	@BeforeEach
	void setUp() throws Exception
	{
		navigation = TestServer.context().getBean("navigationContentService", NavigationService.class);
		user = "nav" + UUID.randomUUID().toString().substring(0, 8);
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken(user, user + "-ticket", Collections.emptyList()));
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	/**
	 * Reduces the nodes to their names, in order, so that whole lists can be compared with
	 * assertEquals.
	 */
	private static List<String> names(final List<NavigationNode> nodes)
	{
		final List<String> names = new ArrayList<String>();
		for (final NavigationNode node : nodes)
		{
			names.add(node.getName());
		}
		return names;
	}

	@Test
	void theFolderTreeIsWalkedDownAndUp() throws Exception
	{
		final FolderService folders = TestServer.context().getBean("folderContentService", FolderService.class);
		final Folder mine = folders.getUserFolder(UserFolderType.MY_FOLDER, true);
		final Folder plans = folders.createFolder(mine, "Plans", null);
		final MetadataServer server = MetadataServer.get();
		final MdRecord report = server.create("Transformation", server.foundationRepositoryId(), null, "Sales Plan");
		report.setAttribute("PublicType", "Report");
		// Associating the report through "Members" makes it a child of Plans in the navigation
		// tree.
		server.associate(MetadataServer.get().getObject(plans.getId()), "Members", report);

		// The path "/" requested with 29L yields the root, which is a ContainerNode and so can be
		// listed.
		final NavigationNode root = navigation.getObjectByPath("/", 29L);
		assertTrue(root instanceof ContainerNode);
		final List<String> tops = names(navigation.getChildren((ContainerNode)root));
		assertTrue(tops.contains("User Folders"));
		// a tree that is no folder (a server's machine group) is none of the root's children
		assertFalse(tops.contains("MachineGroup"));

		final NavigationNode myFolder = navigation.getObjectByPath(mine.getPath(), 85L);
		assertEquals("My Folder", myFolder.getName());
		assertEquals(85L, myFolder.getObjectType());
		// Asking for the same path with 28L still returns type 85L, so the type argument does not
		// change the type reported for My Folder.
		assertEquals(85L, navigation.getObjectByPath(mine.getPath(), 28L).getObjectType());
		// A path with no folder at its end returns null instead of throwing.
		assertNull(navigation.getObjectByPath(mine.getPath() + "/Missing", 28L));

		final List<NavigationNode> kids = navigation.getChildren((ContainerNode)myFolder);
		// Only Plans is listed here, because the report is filed one level deeper.
		assertEquals(Collections.singletonList("Plans"), names(kids));
		final ContainerNode plansNode = (ContainerNode)kids.get(0);
		assertEquals(28L, plansNode.getObjectType());
		// The navigation path is the parent's path followed by "/" and the child's name.
		assertEquals(mine.getPath() + "/Plans", plansNode.getNavigationPath());
		final List<NavigationNode> plansKids = navigation.getChildren(plansNode);
		assertEquals(Collections.singletonList("Sales Plan"), names(plansKids));
		// The report record comes back with the type id 98L.
		assertEquals(98L, plansKids.get(0).getObjectType());

		final ContentFilterCriteria byName = new ContentFilterCriteria();
		byName.setName("sales");
		// "sales" with MATCH_STARTSWITH matches "Sales Plan", so this filter ignores case.
		byName.setNameTypeMatch(ContentMatchType.MATCH_STARTSWITH);
		assertEquals(1, navigation.getChildren(plansNode, byName).size());
		byName.setName("costs");
		// A prefix that matches no child gives an empty list, not null.
		assertTrue(navigation.getChildren(plansNode, byName).isEmpty());

		// The parent id of Plans leads back to My Folder.
		final NavigationNode found = navigation.getObjectById(plansNode.getParentId());
		assertNotNull(found);
		assertEquals("My Folder", found.getName());
		final List<String> up = new ArrayList<String>();
		for (final ContainerNode ancestor : navigation.getAncestors(plansNode))
		{
			up.add(ancestor.getName());
		}
		// The ancestors run from the root down: the root with an empty name, "User Folders", the
		// user's own folder, then My Folder; Plans itself is not included.
		assertEquals(java.util.Arrays.asList("", "User Folders", user, "My Folder"), up);
	}
}
