/*
 * Exercises canCreate against a real folder node in the test JCR repository. The test runs as
 * "contentuser", saves a uniquely named folder with one child named "taken" through JcrTemplate,
 * and then calls canCreate with several names, type ids and parent identities. Each call checks
 * one outcome: true, a specific exception, or false. The security context is thread-local, so
 * tearDown clears it after every test.
 */
package com.ralnoro.svcs.content.lifecycle.impl;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.svcs.common.client.dao.jcr.JcrContentUtils;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.commons.springextensions.jcr.JcrTemplate;
import com.ralnoro.svcs.content.framework.client.InvalidNameException;
import com.ralnoro.svcs.content.framework.client.InvalidParentException;
import com.ralnoro.svcs.content.framework.client.NameInUseException;
import com.ralnoro.svcs.content.lifecycle.client.ContentValidationService;
import com.ralnoro.svcs.server.TestServer;

import java.util.Calendar;
import java.util.Collections;
import java.util.UUID;

import javax.jcr.Node;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Whether an object can be made under a name, through the validation service that the program
 * publishes: documents are validated by the content repository's validation (by the document
 * service's alias); a type without validation is never created.
 */
class ContentValidationServiceTest
{
	@AfterEach
	void tearDown()
	{
		// Removes the authentication set by the test so that later tests on the same thread do not
		// run as "contentuser".
		SecurityContextHolder.clearContext();
	}

	@Test
	void namesAreCheckedAgainstTheContainer() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("contentuser", "content-ticket", Collections.emptyList()));
		// The random suffix keeps the folder name unique, because the repository may still hold
		// folders from earlier runs.
		final String folderName = "validation-" + UUID.randomUUID();
		final String folderId = TestServer.context().getBean(JcrTemplate.class).execute(session -> {
			final Node folder = session.getRootNode().addNode(folderName, "nt:davcollection");
			// The folder is initialised with the type id 79L, the same type id used below in the
			// parent identity passed to canCreate.
			new JcrContentUtils().initNewNode(folder, Calendar.getInstance(), 79L);
			// This child exists only so that the name "taken" is already in use under the folder.
			folder.addNode("taken", "nt:davcollection");
			// The node must be saved before the lambda returns, or the service would not find it
			// in its own session.
			session.save();
			return folder.getIdentifier();
		});
		final ObjectIdentity folder = new ObjectIdentity(79L, folderId);
		final ContentValidationService validation = TestServer.context().getBean(ContentValidationService.class);

		assertTrue(validation.canCreate("free", 82L, folder));
		assertThrows(NameInUseException.class, () -> validation.canCreate("taken", 82L, folder));
		assertThrows(InvalidNameException.class, () -> validation.canCreate("a/b", 82L, folder));
		// The node id is the same, but the identity carries 82L instead of the folder's 79L, so
		// the parent no longer matches and the call throws instead of answering.
		assertThrows(InvalidParentException.class, () -> validation.canCreate("free", 82L, new ObjectIdentity(82L, folderId)));
		// An unknown type id makes the call return false instead of throwing.
		assertFalse(validation.canCreate("free", 99999L, folder));
	}
}
