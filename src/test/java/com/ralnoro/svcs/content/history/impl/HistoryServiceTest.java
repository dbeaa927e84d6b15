/*
 * Drives the per-caller application history through the HistoryService bean of the test server.
 * setUp looks up the service and puts a new random user into the Spring security context before
 * each test, which is why the test can expect no Viewer folder at first; tearDown removes that
 * user again. The single test creates a folder of size 2 and fills it with reports made as
 * metadata records. It checks the order of names after each addition, then shrinks the size,
 * clears the folder and deletes it.
 */
package com.ralnoro.svcs.content.history.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ObjectExistsException;
import com.ralnoro.svcs.content.history.client.ApplicationHistoryFolder;
import com.ralnoro.svcs.content.history.client.HistoryService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The caller's history of an application, through the history service that the program publishes:
 * the history folder holds the objects used last, newest first, at most its size of them.
 */
class HistoryServiceTest
{
	private HistoryService history;

	@BeforeEach
	void setUp() throws Exception
	{
		history = TestServer.context().getBean(HistoryService.class);
		// The eight random characters give each run a user name of its own, so a Viewer folder
		// left under an earlier name cannot make the first existence check fail.
		final String user = "hist" + UUID.randomUUID().toString().substring(0, 8);
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken(user, user + "-ticket", Collections.emptyList()));
	}

	@AfterEach
	void tearDown()
	{
		// Clearing the context keeps the random user from carrying over into later tests on the
		// same thread.
		SecurityContextHolder.clearContext();
	}

	private static ObjectIdentity report(final String name)
	{
		final MetadataServer server = MetadataServer.get();
		final MdRecord record = server.create("Transformation", server.foundationRepositoryId(), null, name);
		// Each call creates a new Transformation record under the given name and wraps only its
		// id, so the report can be passed to the history methods.
		return new ObjectIdentity(-1L, record.getId());
	}

	private static String names(final List<ContentObjectDescriptor> contents)
	{
		final StringBuilder text = new StringBuilder();
		for (final ContentObjectDescriptor item : contents)
		{
			// Puts a comma before every name but the first: A then B gives A,B, and an empty list
			// gives the empty string.
			text.append(text.length() == 0 ? "" : ",").append(item.getContentObject().getName());
		}
		return text.toString();
	}

	@Test
	void theHistoryKeepsTheNewestUpToItsSize() throws Exception
	{
		assertFalse(history.historyFolderExistsForApplication("Viewer"));
		final ApplicationHistoryFolder folder = history.createHistoryFolderForApplication("Viewer", "viewed reports", 2);
		assertTrue(history.historyFolderExistsForApplication("Viewer"));
		assertThrows(ObjectExistsException.class, () -> history.createHistoryFolderForApplication("Viewer", null, 5));
		assertEquals("Viewer", folder.getContextName());
		assertEquals(2, folder.getMaxSize());

		final ObjectIdentity a = report("A");
		final ObjectIdentity b = report("B");
		history.addToHistoryFolder(folder, a);
		history.addToHistoryFolder(folder, b);
		// After adding a then b, the newest-first order is B,A. Adding a again moves A to the
		// front and gives A,B, with no duplicate entry.
		assertEquals("A,B", names(history.addHistoryItem(folder, a)));
		assertEquals("A,B", names(history.getHistoryFolderContents(folder)));
		// C goes to the front, and with room for only 2 the oldest entry B drops out, leaving C,A.
		assertEquals("C,A", names(history.addHistoryItem(folder, report("C"))));
		assertEquals(2, history.getHistoryFolderContentsCount(folder));

		// Lowering the size to 1 and saving trims the held items to the newest one, C.
		folder.setMaxSize(1);
		assertEquals(1, history.updateHistoryFolder(folder).getMaxSize());
		assertEquals("C", names(history.getHistoryFolderContents(folder)));
		history.clearHistoryFolderContents(folder);
		assertEquals(0, history.getHistoryFolderContentsCount(folder));

		history.deleteHistoryFolderForApplication("Viewer");
		assertFalse(history.historyFolderExistsForApplication("Viewer"));
	}
}
