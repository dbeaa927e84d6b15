/*
 * Drives the favorites service in the metadata server as a new user for every test. Because setUp
 * signs in a random user name, getUserFavoritesFolder has to make that user's folder the first
 * time it is called. report creates metadata records to add, and names joins any returned contents
 * list into a comma-separated string, so one assertion checks both members and order. The main
 * test walks one folder through adding, moving by index, grouping, removing, renaming and
 * deleting, each step relying on the state the previous step left.
 */
package com.ralnoro.svcs.content.favorites.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.favorites.client.FavoritesFolder;
import com.ralnoro.svcs.content.favorites.client.FavoritesGroup;
import com.ralnoro.svcs.content.favorites.client.FavoritesService;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.framework.client.ObjectNotFoundException;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.AuthenticationCredentialsNotFoundException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The caller's favorites in the metadata server, through the favorites service that the program
 * publishes: the user's favorites folder (made where missing), groups in it, objects added at the
 * end or at an index, read in their order, removed, and the containers renamed and deleted.
 */
class FavoritesServiceTest
{
	private FavoritesService favorites;

	@BeforeEach
	void setUp() throws Exception
	{
		favorites = TestServer.context().getBean(FavoritesService.class);
		// "fav" plus eight UUID characters, such as "fav1b4e28ba", gives each test a user with no
		// favorites yet.
		final String user = "fav" + UUID.randomUUID().toString().substring(0, 8);
		// An empty authority list; the service finds the user by name alone.
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken(user, user + "-ticket", Collections.emptyList()));
	}

	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	private static ObjectIdentity report(final String name)
	{
		final MetadataServer server = MetadataServer.get();
		// Creates a Transformation record marked with PublicType Report. The identity passes -1 as
		// the type, so the tests expect the service to find the object by its record id.
		final MdRecord record = server.create("Transformation", server.foundationRepositoryId(), null, name);
		record.setAttribute("PublicType", "Report");
		return new ObjectIdentity(-1L, record.getId());
	}

	private static String names(final List<ContentObjectDescriptor> contents)
	{
		final StringBuilder text = new StringBuilder();
		for (final ContentObjectDescriptor item : contents)
		{
			// A comma goes before every name except the first, so an empty list gives "".
			text.append(text.length() == 0 ? "" : ",").append(item.getContentObject().getName());
		}
		return text.toString();
	}

	@Test
	void favoritesAreKeptInTheirOrderAndGroups() throws Exception
	{
		final FavoritesFolder mine = favorites.getUserFavoritesFolder();
		assertEquals(76L, mine.getObjectType());
		// A second call returns the same id, so the folder is made only once and then found.
		assertEquals(mine.getId(), favorites.getUserFavoritesFolder().getId());
		assertTrue(mine.getPath().endsWith("/My Folder/My Favorites"));

		final ObjectIdentity sales = report("Sales");
		final ObjectIdentity costs = report("Costs");
		final ObjectIdentity plan = report("Plan");
		favorites.addToFavorites(mine, sales);
		favorites.addToFavorites(mine, costs);
		// Index 0 puts Plan before Sales and Costs. Adding Plan again at index 2 moves it rather
		// than duplicating it: without Plan the list is Sales(0), Costs(1), so index 2 gives
		// "Sales,Costs,Plan".
		assertEquals("Plan,Sales,Costs", names(favorites.addFavoritesItemAt(mine, 0, plan)));
		assertEquals("Sales,Costs,Plan", names(favorites.addFavoritesItemAt(mine, 2, plan)));

		final FavoritesGroup group = favorites.createFavoritesGroup(mine, "Quarter", "the quarter's");
		assertEquals(mine.getPath() + "/Quarter", group.getPath());
		// A second group with the same name in the same folder is refused.
		assertThrows(ObjectExistsException.class, () -> favorites.createFavoritesGroup(mine, "Quarter", null));
		// Adding Sales to the group leaves it in the folder as well, as the next check of mine
		// shows.
		favorites.addToFavorites(group, sales);
		assertEquals("Quarter", favorites.getFavoritesGroups(mine).get(0).getName());
		// getFavorites lists the folder's items only; the Quarter group is not among them.
		assertEquals("Sales,Costs,Plan", names(favorites.getFavorites(mine)));
		assertEquals("Sales", names(favorites.getFavorites(group)));

		assertEquals("Sales,Plan", names(favorites.removeFavoritesItem(mine, costs)));
		final FavoritesGroup renamed = favorites.renameFavoritesContainer(group, "Year");
		// The renamed group is read back by its unchanged id with object type 78.
		assertEquals("Year", favorites.getFavoritesGroup(new ObjectIdentity(78L, group.getId())).getName());
		favorites.deleteFavoritesContainer(renamed);
		// Once the group is deleted, getFavoritesGroup returns null rather than throwing.
		assertNull(favorites.getFavoritesGroup(new ObjectIdentity(78L, group.getId())));
		assertFalse(favorites.favoritesContainerExistsById(new ObjectIdentity(78L, group.getId())));

		// Clears the folder's remaining items, Sales and Plan.
		favorites.removeAllFavorites(mine);
		assertTrue(favorites.getFavorites(mine).isEmpty());
	}

	@Test
	void missingContainersAndUnknownCallersAreRefused() throws Exception
	{
		final FavoritesFolder mine = favorites.getUserFavoritesFolder();
		// An object id that names no record is refused with ObjectNotFoundException, as is a
		// folder whose id names none.
		assertThrows(ObjectNotFoundException.class, () -> favorites.addToFavorites(mine, new ObjectIdentity(-1L, "A0000001.BXXXXXXX")));
		final FavoritesFolder missing = new FavoritesFolder();
		missing.setId("A0000001.BYYYYYYY");
		missing.setObjectType(76L);
		assertThrows(ObjectNotFoundException.class, () -> favorites.getFavorites(missing));
		// Without an authentication in the context there is no caller, so the service refuses
		// instead of making a folder.
		SecurityContextHolder.clearContext();
		assertThrows(AuthenticationCredentialsNotFoundException.class, () -> favorites.getUserFavoritesFolder());
	}
}
