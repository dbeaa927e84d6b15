/*
 * Each test fetches the LookupService and runs as a new random user, so getUserFolder returns a
 * "My Folder" that belongs to that user alone. The first test creates two channel records on the
 * metadata server and files one of them in the folder through "Members". It then looks up the
 * folder by a 28L identity and the channels by identities of the form record id plus
 * "/SASChannel", both singly and in a batch. The second test checks that a lookup that fails for
 * one id does not stop a later lookup of the same type id from succeeding.
 */
package com.ralnoro.svcs.content.lookup.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.content.folder.client.FolderService;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ExtendedContentObject;
import com.ralnoro.svcs.content.framework.client.ServiceNotFoundException;
import com.ralnoro.svcs.content.framework.client.UserFolderType;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Objects of the metadata server found by identity through the lookup service that the program
 * publishes: folders by the folder service's lookup, other objects by the metadata server's lookup
 * (one at a time or many at once), as descriptors with their type and path.
 */
class MetadataLookupTest
{
	private LookupService lookup;

	@BeforeEach
	void setUp() throws Exception
	{
		lookup = TestServer.context().getBean(LookupService.class);
		// An eight-character random user name keeps each test's user folders apart from those of
		// other runs.
		final String user = "look" + UUID.randomUUID().toString().substring(0, 8);
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken(user, user + "-ticket", Collections.emptyList()));
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void foldersAndObjectsAreFoundByIdentity() throws Exception
	{
		final Folder mine = TestServer.context().getBean("folderContentService", FolderService.class)
			.getUserFolder(UserFolderType.MY_FOLDER, true);
		final MetadataServer server = MetadataServer.get();
		final MdRecord channel = server.create("SASChannel", server.foundationRepositoryId(), null, "News");
		channel.setAttribute("PublicType", "Channel");
		channel.setAttribute("Desc", "the news");
		final MdRecord inFolder = server.create("SASChannel", server.foundationRepositoryId(), null, "Filed");
		inFolder.setAttribute("PublicType", "Channel");
		// Associating the record through "Members" files it in the user's folder, which gives it
		// the path checked below.
		server.associate(server.getObject(mine.getId()), "Members", inFolder);

		final ContentNode folder = (ContentNode)lookup.getContentObjectById(new ObjectIdentity(28L, mine.getId()))
			.getContentObject();
		// The folder is named "My Folder" for every user, while its path differs from user to
		// user.
		assertEquals("My Folder", folder.getName());
		assertEquals(mine.getPath(), folder.getPath());

		// An object id here is the record id followed by "/SASChannel", the record's type name.
		final ObjectIdentity news = new ObjectIdentity(43L, channel.getId() + "/SASChannel");
		final ContentObjectDescriptor found = lookup.getContentObjectById(news);
		// A channel comes back as an ExtendedContentObject, and the record's attributes provide
		// its name and description.
		assertTrue(found.getContentObject() instanceof ExtendedContentObject);
		assertEquals("News", found.getContentObject().getName());
		assertEquals("the news", found.getContentObject().getDescription());
		assertEquals(43L, found.getContentObject().getObjectType());

		final ObjectIdentity filed = new ObjectIdentity(43L, inFolder.getId() + "/SASChannel");
		// This id uses the real repository prefix with a record id that was never created, so the
		// lookup finds nothing.
		final ObjectIdentity missing = new ObjectIdentity(43L, server.foundationRepositoryId() + ".BZZZZZZZ/SASChannel");
		final Map<ObjectIdentity, ContentObjectDescriptor> both = lookup.getContentObjectsById(Arrays.asList(news, filed, missing));
		assertEquals("News", both.get(news).getContentObject().getName());
		// The filed channel's path is its folder's path followed by its own name, for example
		// mine.getPath() + "/Filed".
		assertEquals(mine.getPath() + "/Filed", ((ContentNode)both.get(filed).getContentObject()).getPath());
		// The missing id is absent from the map, and the other two ids are still returned.
		assertNull(both.get(missing));
	}

	@Test
	void anIdThatNoStoreServesLeavesTheTypesOtherIdsFound() throws Exception
	{
		final MetadataServer server = MetadataServer.get();
		// The record is created before the failing call so that the second lookup has a real
		// object to find.
		final MdRecord channel = server.create("SASChannel", server.foundationRepositoryId(), null, "Later");
		channel.setAttribute("PublicType", "Channel");

		// a repository's id of the type: no lookup serves it, and that is not kept for the type
		assertThrows(ServiceNotFoundException.class,
			() -> lookup.getContentObjectById(new ObjectIdentity(43L, UUID.randomUUID().toString())));
		// The same type id, 43L, still resolves the real record after the failure above.
		assertEquals("Later", lookup.getContentObjectById(new ObjectIdentity(43L, channel.getId() + "/SASChannel"))
			.getContentObject().getName());
	}
}
