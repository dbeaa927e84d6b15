package com.ralnoro.svcs.content.document.impl;

import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.document.client.Document;
import com.ralnoro.svcs.content.document.client.DocumentService;
import com.ralnoro.svcs.content.folder.client.Folder;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;
import java.util.UUID;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.access.AccessDeniedException;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The document service that the program publishes checks the caller's permission on each folder and
 * document; the program has no permission evaluator of the content repository's access controls
 * yet, so every check refuses.
 */
class DocumentServiceTest
{
	@AfterEach
	void tearDown()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void everyPermissionCheckIsInForce() throws Exception
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("g10user", "g10-ticket", Collections.emptyList()));
		final DocumentService documents = TestServer.context().getBean("documentContentService", DocumentService.class);
		final Folder folder = new Folder();
		folder.setId(UUID.randomUUID().toString());
		folder.setObjectType(79L);
		final Document doc = new Document();
		doc.setName("a.txt");
		assertThrows(AccessDeniedException.class, () -> documents.createDocument(folder, doc));
		assertThrows(AccessDeniedException.class,
			() -> documents.getDocumentById(new ObjectIdentity(82L, UUID.randomUUID().toString())));
	}
}
