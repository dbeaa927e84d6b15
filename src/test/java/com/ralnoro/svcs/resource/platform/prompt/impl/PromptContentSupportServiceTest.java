/*
 * Creates a prompt record directly in the metadata server's foundation repository. It then checks,
 * through the remote lifecycle service, that type 143 lists DELETE and that deleting by that type
 * and the record's id removes the record. The caller is set before each test and cleared after it.
 */
package com.ralnoro.svcs.resource.platform.prompt.impl;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralnoro.metadata.server.MdRecord;
import com.ralnoro.metadata.server.MetadataServer;
import com.ralnoro.svcs.commons.ObjectIdentity;
import com.ralnoro.svcs.content.lifecycle.client.LifecycleService;
import com.ralnoro.svcs.content.lifecycle.client.OperationName;
import com.ralnoro.svcs.server.TestServer;

import java.util.Collections;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * The lifecycle support service of prompts and prompt groups as the program creates it: a prompt of
 * the metadata server is deleted through the lifecycle service at /remote (object type Prompt, 143).
 */
class PromptContentSupportServiceTest
{
	@BeforeEach
	void caller()
	{
		SecurityContextHolder.getContext().setAuthentication(
			new UsernamePasswordAuthenticationToken("sasdemo", "resources-ticket", Collections.emptyList()));
	}

	@AfterEach
	void noCaller()
	{
		SecurityContextHolder.clearContext();
	}

	@Test
	void aPromptIsDeleted() throws Exception
	{
		MdRecord prompt = MetadataServer.get().create("Prompt", MetadataServer.get().foundationRepositoryId(), null, "Region");
		// PublicType is set on the new record before any lifecycle call reads it.
		prompt.setAttribute("PublicType", "Prompt");
		LifecycleService lifecycle = TestServer.remote(LifecycleService.class);

		// Supported operations are checked first, so a missing DELETE fails on its own assertion
		// instead of inside the delete.
		assertTrue(lifecycle.getSupportedOperations(143L).contains(OperationName.DELETE));
		assertTrue(lifecycle.deleteObject(new ObjectIdentity(143L, prompt.getId())));
		// A deleted record is looked up again; getObject returns null once it is gone.
		assertNull(MetadataServer.get().getObject(prompt.getId()));
	}
}
