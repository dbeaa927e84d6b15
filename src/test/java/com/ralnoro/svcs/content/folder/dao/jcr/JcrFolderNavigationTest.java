/*
 * Makes a folder in the content repository through JcrTemplate, gives the signed-in user a list on
 * it, and then creates a child through the folder service. The child is found by identity and by
 * path through the navigation service. The parent passed to createFolder is a hand-built Folder
 * carrying only id, type and name, and the parent node handed to getChildren is also built by
 * hand. The final switch to a user with no entry shows that getChildren filters out what the
 * caller may not read instead of failing.
 */
package com.ralnoro.svcs.content.folder.dao.jcr;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry;
import com.ralnoro.svcs.authorization.acl.client.AccessControlEntry.PermissionValue;
import com.ralnoro.svcs.authorization.acl.client.AccessControlList;
import com.ralnoro.svcs.authorization.acl.client.AclService;
import com.ralnoro.svcs.authorization.client.AuthorizationPrincipal;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrCallback;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.navigation.client.ContainerNode;
import com.ralnoro.svcs.content.navigation.client.NavigationNode;
import com.ralnoro.svcs.content.navigation.client.NavigationService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.jcr.Node;
import javax.jcr.Session;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The content repository's folders through the folder and navigation services that the program
 * publishes: a folder made where the parent's access control list grants create gets its own list
 * under the parent's; the navigation service finds it by identity and path and lists it among its
 * parent's children (JcrFolderNavigationService), but only to a user who may read it.
 */
class JcrFolderNavigationTest
{
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	private static void signIn(String user)
	{
		SecurityContextHolder.getContext().setAuthentication(new UsernamePasswordAuthenticationToken(user,
			user + "-contentnav-ticket", AuthorityUtils.createAuthorityList("ROLE_USER")));
	}

	@Test
	void repositoryFoldersAreMadeFoundAndListedToTheirReaders() throws Exception
	{
		signIn("sasdemo");
		final AuthorizationPrincipal sasdemo = new AuthorizationPrincipal("sasdemo");
		final String name = "contentnav-" + UUID.randomUUID();
		// The random name keeps runs apart and is part of every path checked below.
		final String parentId = TestServer.context().getBean("jcrTemplate", JcrTemplate.class)
			.execute(new JcrCallback<String>()
			{
				@Override
				public String doInJcr(Session session) throws javax.jcr.RepositoryException
				{
					final Node node = session.getRootNode().addNode(name, "nt:folder");
					// mix:referenceable gives the node a stable identifier. It is added before
					// save() so the identifier returned is the one that is stored.
					node.addMixin("mix:referenceable");
					session.save();
					return node.getIdentifier();
				}
			});
		// The entry grants the first, second and fifth values and leaves the third and fourth
		// unset.
		TestServer.context().getBean("aclService", AclService.class).createAcl(new ObjectIdentity(79L, parentId),
			new AccessControlList(Collections.singletonList(new AccessControlEntry(sasdemo, PermissionValue.GRANTED,
				PermissionValue.GRANTED, PermissionValue.UNSET, PermissionValue.UNSET, PermissionValue.GRANTED)),
				sasdemo, null, true));
		final Folder parent = new Folder();
		parent.setId(parentId);
		parent.setObjectType(79L);
		parent.setName(name);

		final Folder plans = TestServer.context().getBean("folderContentService", FolderService.class)
			.createFolder(parent, "Plans", "the plans");
		// The child comes back with type 79, the same type as the parent.
		assertEquals(79L, plans.getObjectType());

		final NavigationService navigation = TestServer.context().getBean("navigationContentService",
			NavigationService.class);
		final NavigationNode byId = navigation.getObjectById(new ObjectIdentity(79L, plans.getId()));
		assertTrue(byId instanceof ContainerNode);
		assertEquals("Plans", byId.getName());
		// The navigation path is the parent's root-level name followed by the child's name, for
		// example "/contentnav-<uuid>/Plans".
		assertEquals("/" + name + "/Plans", byId.getNavigationPath());
		assertEquals(plans.getId(), navigation.getObjectByPath("/" + name + "/Plans", 79L).getId());

		// A node built from the parent's path and Folder, with null as its third argument, is
		// enough for getChildren.
		final ContainerNode parentNode = new ContainerNode("/" + name, parent, null);
		final List<NavigationNode> children = navigation.getChildren(parentNode);
		// The parent was made fresh in this test, so Plans is its only child.
		assertEquals(1, children.size());
		assertEquals("Plans", children.get(0).getName());

		signIn("sastrust");
		// The second user has no entry, so the child is left out and the list comes back empty
		// rather than an error being thrown.
		assertTrue(navigation.getChildren(parentNode).isEmpty());
	}
}
