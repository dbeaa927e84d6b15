/*
 * Creates a document in a fresh JCR folder through the "documentDao" bean and looks it up by an
 * identity that pairs 82L with the new node's id. The test checks the fields and path from a
 * single lookup. It also runs a batch lookup in which one id exists and one does not. Finally, it
 * checks that an identity whose type has no lookup throws ServiceNotFoundException. Authentication
 * is set inside the test and cleared in tearDown.
 */
package com.ralnoro.svcs.content.lookup.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.common.client.dao.ContentNodeDAO;
import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.framework.client.ContentNode;
import com.ralnoro.svcs.content.framework.client.ContentObjectDescriptor;
import com.ralnoro.svcs.content.framework.client.ServiceNotFoundException;
import com.ralnoro.svcs.content.lookup.client.LookupService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;

import javax.jcr.Node;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Objects found by identity through the lookup service that the program publishes: the content
 * repository's lookup serves documents by the alias of the document service.
 */
class LookupServiceTest
{
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	@SuppressWarnings("unchecked")
	void documentsAreFoundByIdentity() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("contentuser", "content-ticket", Collections.emptyList()));
		// The random folder name avoids clashing with folders left by earlier runs.
		final String folderName = "lookup-" + UUID.randomUUID();
		final String folderId = TestServer.context().getBean(JcrTemplate.class).execute(session -> {
			final Node folder = session.getRootNode().addNode(folderName, "nt:davcollection");
			// The folder gets 79L, which matches the type id of the parent identity passed to
			// create below.
			new JcrContentUtils().initNewNode(folder, Calendar.getInstance(), 79L);
			session.save();
			return folder.getIdentifier();
		});
		final Document doc = new Document();
		doc.setName("plan.txt");
		doc.setDescription("the plan");
		// A single byte is enough content to create the document.
		doc.setContentStream(new byte[] { 1 });
		// The id of the node returned by create, paired with 82L, is the identity given to the
		// lookup.
		final ObjectIdentity id = new ObjectIdentity(82L, TestServer.context().getBean("documentDao", ContentNodeDAO.class)
			.create(new ObjectIdentity(79L, folderId), doc).getId());

		final LookupService lookup = TestServer.context().getBean(LookupService.class);
		// The lookup returns a descriptor, and its content object is cast to ContentNode so that
		// the path can be read.
		final ContentNode found = (ContentNode) lookup.getContentObjectById(id).getContentObject();
		assertEquals("plan.txt", found.getName());
		assertEquals("the plan", found.getDescription());
		assertEquals(82L, found.getObjectType());
		// The path ends with the document's name, directly under the folder.
		assertTrue(found.getPath().endsWith("/plan.txt"));

		final ObjectIdentity missing = new ObjectIdentity(82L, UUID.randomUUID().toString());
		// The map is keyed by the identities that were passed in.
		final Map<ObjectIdentity, ContentObjectDescriptor> both = lookup.getContentObjectsById(Arrays.asList(id, missing));
		assertEquals("plan.txt", both.get(id).getContentObject().getName());
		// An id with no object has no entry in the map, so get returns null and the batch call
		// does not fail.
		assertNull(both.get(missing));

		// With 162L, no lookup serves the identity whatever its id is, and the call throws, unlike
		// the missing object above, which gave null.
		assertThrows(ServiceNotFoundException.class, () -> lookup.getContentObjectById(new ObjectIdentity(162L, "x")));
	}
}
